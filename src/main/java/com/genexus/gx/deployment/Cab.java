package com.genexus.gx.deployment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Vector;
import java.util.zip.Deflater;

/**
 * Writes a Microsoft cabinet file of the listed files, read from the working directory and stored
 * under their names as given (Windows paths such as com\app\A.class), in one folder that is
 * compressed with MSZIP or stored, leaving space in the header for the signature signcode adds.
 */
class Cab
{
	/** What signcode needs for its signature (cabarc -s 6144). */
	private static final int SIGNATURE_RESERVE = 6144;
	private static final int BLOCK = 32768;

	private Vector fileNames;
	private String cabPath;
	private boolean mszip;
	private int headerReserve;

	Cab(Vector fileNames, String cabPath)
	{
		this(fileNames, cabPath, true, SIGNATURE_RESERVE);
	}

	Cab(Vector fileNames, String cabPath, boolean mszip, int headerReserve)
	{
		this.fileNames = fileNames;
		this.cabPath = cabPath;
		this.mszip = mszip;
		this.headerReserve = headerReserve;
	}

	void create() throws IOException
	{
		ByteArrayOutputStream entries = new ByteArrayOutputStream(), data = new ByteArrayOutputStream();
		Calendar c = Calendar.getInstance();
		for (int i = 0; i < fileNames.size(); i++)
		{
			String name = (String) fileNames.elementAt(i);
			File file = new File(name.replace('\\', File.separatorChar));
			byte[] content = Files.readAllBytes(file.toPath());
			byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
			c.setTimeInMillis(file.lastModified());
			ByteBuffer entry = littleEndian(17 + bytes.length).putInt(content.length).putInt(data.size()).putShort((short) 0)
				.putShort((short) ((c.get(Calendar.YEAR) - 1980) << 9 | (c.get(Calendar.MONTH) + 1) << 5 | c.get(Calendar.DAY_OF_MONTH)))
				.putShort((short) (c.get(Calendar.HOUR_OF_DAY) << 11 | c.get(Calendar.MINUTE) << 5 | c.get(Calendar.SECOND) / 2))
				// archive attribute, and 0x80 when the name is not plain ASCII (then it is UTF-8)
				.putShort((short) (bytes.length == name.length() ? 0x20 : 0xA0)).put(bytes);
			entries.write(entry.array());
			data.write(content);
		}
		byte[] all = data.toByteArray();
		ByteArrayOutputStream blocks = new ByteArrayOutputStream();
		int count = 0;
		for (int at = 0; at < all.length; at += BLOCK, count++)
		{
			int length = Math.min(BLOCK, all.length - at), packed = length;
			byte[] block = all;
			int from = at;
			if (mszip)
			{
				// "CK" and a deflate stream of its own, which may refer back to the previous block
				Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
				if (at > 0)
					deflater.setDictionary(all, at - BLOCK, BLOCK);
				deflater.setInput(all, at, length);
				deflater.finish();
				block = new byte[length + 64];
				block[0] = 'C';
				block[1] = 'K';
				for (packed = 2; !deflater.finished(); )
					packed += deflater.deflate(block, packed, block.length - packed);
				deflater.end();
				from = 0;
			}
			ByteBuffer head = littleEndian(8).putInt(checksum(block, from, packed) ^ (packed | length << 16)).putShort((short) packed).putShort((short) length);
			blocks.write(head.array());
			blocks.write(block, from, packed);
		}
		int reserve = headerReserve > 0 ? 4 + headerReserve : 0, filesAt = 36 + reserve + 8, dataAt = filesAt + entries.size();
		ByteBuffer header = littleEndian(filesAt).putInt(0x4643534D).putInt(0).putInt(dataAt + blocks.size()).putInt(0).putInt(filesAt).putInt(0)
			.put((byte) 3).put((byte) 1).putShort((short) 1).putShort((short) fileNames.size()).putShort((short) (reserve > 0 ? 4 : 0)).putInt(0);
		if (reserve > 0)
			header.putShort((short) headerReserve).putShort((short) 0).position(header.position() + headerReserve);
		header.putInt(dataAt).putShort((short) count).putShort((short) (mszip ? 1 : 0));
		try (OutputStream out = new FileOutputStream(cabPath))
		{
			out.write(header.array());
			entries.writeTo(out);
			blocks.writeTo(out);
		}
	}

	private static ByteBuffer littleEndian(int size)
	{
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	/**
	 * The cabinet checksum of a block's data: its 32-bit little-endian words XORed together, the
	 * last 1 to 3 bytes taken as one big-endian word.
	 */
	private static int checksum(byte[] b, int off, int length)
	{
		int sum = 0, rest = 0, i = 0;
		for (; i + 4 <= length; i += 4)
			sum ^= (b[off + i] & 0xFF) | (b[off + i + 1] & 0xFF) << 8 | (b[off + i + 2] & 0xFF) << 16 | b[off + i + 3] << 24;
		for (; i < length; i++)
			rest = rest << 8 | b[off + i] & 0xFF;
		return sum ^ rest;
	}
}
