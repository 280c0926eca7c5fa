package com.genexus.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * An input stream read through a buffer of the given size.
 */
public class FixedBufferedInputStream extends BufferedInputStream
{
	public FixedBufferedInputStream(InputStream in, int bufferSize)
	{
		super(in, bufferSize);
	}
}
