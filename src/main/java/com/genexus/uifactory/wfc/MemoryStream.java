package com.genexus.uifactory.wfc;

import com.ms.wfc.io.WinIOException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of a stream, read to its end, to be read again from memory.
 */
class MemoryStream extends ByteArrayInputStream
{
	MemoryStream(InputStream in)
	{
		super(readAll(in));
	}

	/**
	 * A read error is the toolkit's unchecked WinIOException.
	 */
	private static byte[] readAll(InputStream in)
	{
		try
		{
			return in.readAllBytes();
		}
		catch (IOException e)
		{
			throw new WinIOException(e.getMessage());
		}
	}
}
