package com.genexus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens resources the program ships (images, templates).
 */
public class ResourceReader
{
	/**
	 * A resource on the class path, else a file of that name in the working directory; null when
	 * neither is there.
	 */
	public static InputStream getResourceAsStream(String name)
	{
		InputStream in = ResourceReader.class.getClassLoader().getResourceAsStream(name);
		if (in == null && new File(name).isFile())
		{
			try
			{
				in = new FileInputStream(name);
			}
			catch (IOException e)
			{
			}
		}
		return in;
	}

	/**
	 * A resource next to the given class, else as getResourceAsStream(name).
	 */
	public static InputStream getResourceAsStream(Class cls, String name)
	{
		InputStream in = cls.getResourceAsStream(name);
		return in != null ? in : getResourceAsStream(name);
	}
}
