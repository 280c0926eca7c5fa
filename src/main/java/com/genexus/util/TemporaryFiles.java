package com.genexus.util;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Hands out temporary files and deletes the files queued with it when cleanup() is called.
 */
public class TemporaryFiles
{
	private static TemporaryFiles instance = new TemporaryFiles();

	private Vector files = new Vector();

	public static TemporaryFiles getInstance()
	{
		return instance;
	}

	/**
	 * A new empty file in the working directory, so that it can be renamed to an output file
	 * there. It is queued for cleanup.
	 */
	public String getTemporaryFile(String extension) throws IOException
	{
		String name = File.createTempFile("gxtmp", "." + extension, new File(".")).getPath();
		addFile(name);
		return name;
	}

	public synchronized void addFile(String fileName)
	{
		files.addElement(fileName);
	}

	public synchronized void cleanup()
	{
		for (Enumeration e = files.elements(); e.hasMoreElements(); )
			new File((String) e.nextElement()).delete();
		files.removeAllElements();
	}
}
