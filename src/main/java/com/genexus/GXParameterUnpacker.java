package com.genexus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.zip.InflaterInputStream;

/**
 * Reads back, in the same order, what a GXParameterPacker wrote.
 */
public class GXParameterUnpacker
{
	private ByteBuffer data;

	public GXParameterUnpacker(byte[] packed)
	{
		try
		{
			InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(packed));
			try
			{
				data = ByteBuffer.wrap(in.readAllBytes());
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public boolean readBoolean()
	{
		return data.get() != 0;
	}

	public byte readByte()
	{
		return data.get();
	}

	/**
	 * One byte, as the writer's writeByte((byte) c) sends a date separator or other ASCII char.
	 */
	public char readChar()
	{
		return (char) (data.get() & 0xFF);
	}

	public int readInt()
	{
		return data.getInt();
	}

	public long readLong()
	{
		return data.getLong();
	}

	public String readString()
	{
		byte[] value = new byte[data.getInt()];
		data.get(value);
		return new String(value, StandardCharsets.UTF_8);
	}

	public Date readDate()
	{
		return new Date(data.getLong());
	}

	public byte[] readLongByteArray()
	{
		byte[] value = new byte[(int) data.getLong()];
		data.get(value);
		return value;
	}

	/**
	 * True when everything has been read.
	 */
	public boolean eof()
	{
		return !data.hasRemaining();
	}
}
