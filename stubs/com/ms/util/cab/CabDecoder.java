// Stand-in for the Microsoft VM class com.ms.util.cab.CabDecoder: a decoder of single Microsoft cabinet files with stored or MSZIP folders (not LZX or Quantum), written from the cabinet file format.
package com.ms.util.cab;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Block checksums are not verified; a damaged MSZIP block fails to inflate instead. The callbacks
 * openCabinet, reservedAreaData and progress are not made.
 */
public class CabDecoder
{
	private final InputStream in;
	private final CabDecoderInterface callbacks;

	public CabDecoder(InputStream in, CabDecoderInterface callbacks)
	{
		this.in = in;
		this.callbacks = callbacks;
	}

	/**
	 * Hands each file, in the cabinet's order, to openOutputStream; when that gives a stream, writes
	 * the file's bytes to it and calls closeOutputStream. A folder is decoded when a file of it is
	 * first wanted. Reads the input to its end and closes it.
	 */
	public void extract() throws IOException, CabException
	{
		byte[] cab;
		try
		{
			cab = in.readAllBytes();
		}
		finally
		{
			in.close();
		}
		ByteBuffer b = ByteBuffer.wrap(cab).order(ByteOrder.LITTLE_ENDIAN);
		if (cab.length < 36 || b.getInt(0) != 0x4643534D)
			throw new CabException("Not a cabinet file");
		try
		{
			int folders = b.getShort(26) & 0xFFFF, files = b.getShort(28) & 0xFFFF, flags = b.getShort(30);
			int pos = 36, folderReserve = 0, dataReserve = 0;
			if ((flags & 4) != 0)
			{
				folderReserve = b.get(38) & 0xFF;
				dataReserve = b.get(39) & 0xFF;
				pos = 40 + (b.getShort(36) & 0xFFFF);
			}
			// names of the previous and next cabinets and disks of a set
			for (int strings = ((flags & 1) != 0 ? 2 : 0) + ((flags & 2) != 0 ? 2 : 0); strings > 0; strings--)
				while (cab[pos++] != 0);
			int[] folder = new int[folders * 3];
			for (int i = 0; i < folders; i++, pos += 8 + folderReserve)
			{
				folder[i * 3] = b.getInt(pos);
				folder[i * 3 + 1] = b.getShort(pos + 4) & 0xFFFF;
				folder[i * 3 + 2] = b.getShort(pos + 6) & 0x000F;
			}
			pos = b.getInt(16);
			int current = -1;
			byte[] data = null;
			for (int i = 0; i < files; i++)
			{
				long size = b.getInt(pos) & 0xFFFFFFFFL;
				int offset = b.getInt(pos + 4), f = b.getShort(pos + 8) & 0xFFFF, end = pos + 16;
				while (cab[end] != 0)
					end++;
				String name = new String(cab, pos + 16, end - pos - 16, (b.getShort(pos + 14) & 0x80) != 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
				CabFileEntry entry = new CabFileEntry(name, size, b.getShort(pos + 10) & 0xFFFF, b.getShort(pos + 12) & 0xFFFF);
				pos = end + 1;
				if (f >= folders)
					throw new CabException(name + ": continued in another cabinet");
				OutputStream out = callbacks.openOutputStream(entry);
				if (out == null)
					continue;
				if (f != current)
				{
					data = decodeFolder(cab, b, folder[f * 3], folder[f * 3 + 1], folder[f * 3 + 2], dataReserve);
					current = f;
				}
				if (offset < 0 || offset + size > data.length)
					throw new CabException(name + ": lies beyond its folder's data");
				out.write(data, offset, (int) size);
				callbacks.closeOutputStream(out, entry, true);
			}
		}
		catch (IndexOutOfBoundsException e)
		{
			throw new CabException("Truncated or damaged cabinet");
		}
	}

	/**
	 * Each CFDATA block holds up to 32 KB. An MSZIP block is "CK" and a deflate stream that may
	 * refer back to the previous 32 KB of the folder, so that history is its dictionary.
	 */
	private static byte[] decodeFolder(byte[] cab, ByteBuffer b, int pos, int blocks, int type, int reserve) throws CabException
	{
		if (type > 1)
			throw new CabException("Compression type " + type + " (Quantum or LZX) is not supported");
		byte[] data = new byte[0];
		int n = 0;
		for (int i = 0; i < blocks; i++)
		{
			int packed = b.getShort(pos + 4) & 0xFFFF, unpacked = b.getShort(pos + 6) & 0xFFFF, at = pos + 8 + reserve;
			pos = at + packed;
			if (pos > cab.length)
				throw new CabException("Truncated cabinet");
			if (n + unpacked > data.length)
				data = Arrays.copyOf(data, Math.max(2 * data.length, n + unpacked));
			if (type == 0)
				System.arraycopy(cab, at, data, n, unpacked);
			else
			{
				if (cab[at] != 'C' || cab[at + 1] != 'K')
					throw new CabException("Bad MSZIP block signature");
				Inflater inflater = new Inflater(true);
				try
				{
					inflater.setInput(cab, at + 2, Math.min(packed - 1, cab.length - at - 2));
					if (n > 0)
						inflater.setDictionary(data, Math.max(0, n - 32768), Math.min(n, 32768));
					int got = 0, k;
					while (got < unpacked && (k = inflater.inflate(data, n + got, unpacked - got)) > 0)
						got += k;
					if (got != unpacked)
						throw new CabException("MSZIP block gives " + got + " bytes instead of " + unpacked);
				}
				catch (DataFormatException e)
				{
					throw new CabException("Bad MSZIP data: " + e.getMessage());
				}
				finally
				{
					inflater.end();
				}
			}
			n += unpacked;
		}
		return Arrays.copyOf(data, n);
	}
}
