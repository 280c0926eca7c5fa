package com.ms.util.cab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.Deflater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CabDecoderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

	public CabDecoderTest()
	{
		byte[] chunk = new byte[5000];
		new Random(1).nextBytes(chunk);
		byte[] big = new byte[100000];
		for (int i = 0; i < big.length; i++)
			big[i] = chunk[i % chunk.length];
		files.put("a.txt", "skipped".getBytes());
		files.put("sub\\x.osd", "<SOFTPKG NAME=\"pkg\" VERSION=\"1,0,0,1\">".getBytes());
		files.put("big.bin", big);
	}

	/**
	 * Stored and MSZIP cabinets, made here and by gcab when it is installed; the big file spans
	 * several 32 KB blocks, and its MSZIP blocks refer back into the blocks before them.
	 */
	@Test
	public void decodesStoredAndMszipCabinets() throws Exception
	{
		List<byte[]> cabinets = new ArrayList<byte[]>(Arrays.asList(cabinet(false), cabinet(true)));
		File dir = tmp.newFolder();
		Files.write(new File(dir, "a.txt").toPath(), files.get("a.txt"));
		new File(dir, "sub").mkdir();
		Files.write(new File(dir, "sub/x.osd").toPath(), files.get("sub\\x.osd"));
		Files.write(new File(dir, "big.bin").toPath(), files.get("big.bin"));
		for (String option : new String[]{"-c", "-cz"})
		{
			try
			{
				if (new ProcessBuilder("gcab", option, "t.cab", "a.txt", "sub/x.osd", "big.bin").directory(dir).inheritIO().start().waitFor() == 0)
					cabinets.add(Files.readAllBytes(new File(dir, "t.cab").toPath()));
			}
			catch (IOException e)
			{
				// no gcab here: the cabinets made above stand alone
			}
		}
		for (byte[] cab : cabinets)
		{
			Map<String, byte[]> out = decode(cab);
			assertEquals(Arrays.asList("sub\\x.osd", "big.bin"), new ArrayList<String>(out.keySet()));
			assertArrayEquals(files.get("sub\\x.osd"), out.get("sub\\x.osd"));
			assertArrayEquals(files.get("big.bin"), out.get("big.bin"));
		}
		Calendar date = Calendar.getInstance();
		date.clear();
		date.set(2003, Calendar.MAY, 17, 10, 20, 30);
		assertEquals(date.getTime(), dates.get(0));
	}

	@Test
	public void rejectsWhatItCannotRead() throws Exception
	{
		byte[] lzx = cabinet(true);
		lzx[36 + 6] = 3;
		byte[] truncated = Arrays.copyOf(cabinet(true), 2000);
		for (byte[] cab : new byte[][]{"not a cabinet at all, just some text".getBytes(), lzx, truncated})
		{
			try
			{
				decode(cab);
				fail();
			}
			catch (CabException e)
			{
			}
		}
	}

	private final List<java.util.Date> dates = new ArrayList<java.util.Date>();

	/**
	 * Decodes the cabinet, skipping a.txt; only the files given a stream are closed.
	 */
	private Map<String, byte[]> decode(byte[] cab) throws IOException, CabException
	{
		final Map<String, byte[]> out = new LinkedHashMap<String, byte[]>();
		new CabDecoder(new ByteArrayInputStream(cab), new CabDecoderInterface()
		{
			public InputStream openCabinet(String cabName, String diskName)
			{
				return null;
			}

			public OutputStream openOutputStream(CabFileEntry entry)
			{
				dates.add(entry.getDate());
				return entry.getName().equals("a.txt") ? null : new ByteArrayOutputStream((int) entry.getSize());
			}

			public boolean closeOutputStream(OutputStream stream, CabFileEntry entry, boolean extracted)
			{
				out.put(entry.getName(), ((ByteArrayOutputStream) stream).toByteArray());
				return true;
			}

			public boolean reservedAreaData(int type, byte[] data, int size, byte[] extra, int extraSize)
			{
				return false;
			}

			public Object progress(int type, long done, long total, Object[] data)
			{
				return null;
			}
		}).extract();
		return out;
	}

	/**
	 * A one-folder cabinet of the files, dated 2003-05-17 10:20:30. Each MSZIP block is deflated
	 * with the 32 KB before it as dictionary.
	 */
	private byte[] cabinet(boolean mszip)
	{
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (byte[] f : files.values())
			data.write(f, 0, f.length);
		byte[] all = data.toByteArray();
		ByteArrayOutputStream blocks = new ByteArrayOutputStream();
		int count = 0;
		for (int at = 0; at < all.length; at += 32768, count++)
		{
			int length = Math.min(32768, all.length - at);
			byte[] packed = Arrays.copyOfRange(all, at, at + length);
			if (mszip)
			{
				Deflater deflater = new Deflater(9, true);
				if (at > 0)
					deflater.setDictionary(all, Math.max(0, at - 32768), Math.min(at, 32768));
				deflater.setInput(packed);
				deflater.finish();
				byte[] buffer = new byte[40000];
				buffer[0] = 'C';
				buffer[1] = 'K';
				packed = Arrays.copyOf(buffer, 2 + deflater.deflate(buffer, 2, buffer.length - 2));
				deflater.end();
			}
			blocks.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putShort((short) packed.length).putShort((short) length).array(), 0, 8);
			blocks.write(packed, 0, packed.length);
		}
		int names = 0;
		for (String name : files.keySet())
			names += 16 + name.length() + 1;
		ByteBuffer b = ByteBuffer.allocate(44 + names + blocks.size()).order(ByteOrder.LITTLE_ENDIAN);
		b.put("MSCF".getBytes()).putInt(0).putInt(b.capacity()).putInt(0).putInt(44).putInt(0).put((byte) 3).put((byte) 1);
		b.putShort((short) 1).putShort((short) files.size()).putShort((short) 0).putShort((short) 0).putShort((short) 0);
		b.putInt(44 + names).putShort((short) count).putShort((short) (mszip ? 1 : 0));
		int offset = 0;
		for (Map.Entry<String, byte[]> f : files.entrySet())
		{
			b.putInt(f.getValue().length).putInt(offset).putShort((short) 0);
			b.putShort((short) ((2003 - 1980) << 9 | 5 << 5 | 17)).putShort((short) (10 << 11 | 20 << 5 | 15)).putShort((short) 0x20);
			b.put(f.getKey().getBytes()).put((byte) 0);
			offset += f.getValue().length;
		}
		b.put(blocks.toByteArray());
		return b.array();
	}
}
