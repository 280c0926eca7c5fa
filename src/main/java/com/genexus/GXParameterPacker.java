package com.genexus;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.zip.Deflater;

/**
 * Writes parameters into a byte array, in order; GXParameterUnpacker reads them back in the same
 * order. Numbers are big-endian, strings UTF-8 with an int length, and toByteArray compresses.
 */
public class GXParameterPacker
{
	private ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	private void put(long value, int length)
	{
		for (int shift = 8 * (length - 1); shift >= 0; shift -= 8)
			bytes.write((int) (value >>> shift));
	}

	public void writeBoolean(boolean value)
	{
		put(value ? 1 : 0, 1);
	}

	public void writeByte(byte value)
	{
		put(value, 1);
	}

	/**
	 * An int length, then the bytes.
	 */
	public void writeByte(byte[] value)
	{
		put(value.length, 4);
		bytes.write(value, 0, value.length);
	}

	public void writeInt(int value)
	{
		put(value, 4);
	}

	public void writeLong(long value)
	{
		put(value, 8);
	}

	public void writeString(String value)
	{
		writeByte(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	public void writeDate(Date value)
	{
		put(value.getTime(), 8);
	}

	/**
	 * A long length, then the bytes (a whole file).
	 */
	public void writeLongByte(byte[] value)
	{
		put(value.length, 8);
		bytes.write(value, 0, value.length);
	}

	/**
	 * The uncompressed length.
	 */
	public int size()
	{
		return bytes.size();
	}

	/**
	 * What was written, deflated.
	 */
	public byte[] toByteArray()
	{
		Deflater deflater = new Deflater();
		deflater.setInput(bytes.toByteArray());
		deflater.finish();
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (!deflater.finished())
			packed.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		return packed.toByteArray();
	}
}
