package com.genexus.util;

import java.io.OutputStream;

/**
 * Discards everything written to it, for passes that only need a checksum.
 */
public class NullOutputStream extends OutputStream
{
	public void write(int b)
	{
	}

	public void write(byte[] b, int off, int len)
	{
	}
}
