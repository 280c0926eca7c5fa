/*
 * Writes to a file like FileOutputStream while adding the byte count of each write call to size,
 * so getSize reports how many bytes went out so far.
 */
package com.genexus.gx.deployment;

import java.io.FileOutputStream;
import java.io.IOException;

class CountOutputStream extends FileOutputStream
{
	long size = 0;

	public CountOutputStream(String path)
		throws IOException
	{
		super(path);
	}

	public long getSize()
	{
		return size;
	}

	public void write(int i)
		throws IOException
	{
		size++;
		super.write(i);
	}
	public void write(byte[] b)
		throws IOException
	{
		size+= b.length;
		super.write(b);
	}
	/**
	 * Only len is counted, not the whole array length.
	 */
	public void write(byte[] b, int off, int len)
		throws IOException
	{
		size+= len;
		super.write(b, off, len);
	}
}
