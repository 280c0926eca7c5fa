package com.genexus.gx.deployment;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Defines classes from bytes read out of the listed jars, and falls back to the system loader.
 */
public class JARClassLoader extends ClassLoader
{
	private static final char JARSeparatorChar = '/';
	Hashtable cache = new Hashtable();
	Vector jarFiles;

	// This Loader loads from a list of jarFiles
	public JARClassLoader(Vector jfiles)
	{
		super();
		jarFiles = jfiles;
	}

	// Returns the list of names of jarFiles
	public Vector getModules()
	{
		// A shallow copy, so callers can change the returned list without changing the jars this
		// loader searches.
		return (Vector) jarFiles.clone();
	}

	/**
	 * Lookup order: own cache, then findLoadedClass, then the jars in list order, then
	 * findSystemClass.
	 */
	public synchronized Class loadClass(String className, boolean resolve)
		throws ClassNotFoundException
	{
		Class clazz = (Class) cache.get(className);

		try
		{
			if (clazz == null)
			{
				clazz = findLoadedClass(className);
			}
		}
		catch (Exception e)
		{
			clazz = null;
		}
		catch (Error e)
		{
			clazz = null;
		}

		try
		{
			if (clazz == null)
			{
				// For example, "a.b.C" becomes the entry "a/b/C.class".
				byte[] classData = loadClassData(className.replace('.', JARSeparatorChar) + ".class");
				// A null name lets the class bytes supply the class name.
				clazz = defineClass(null, classData, 0, classData.length);
				if (clazz == null)
				{
					throw new ClassNotFoundException(className);
				}
				cache.put(className, clazz);
			}
		}
		catch (ClassNotFoundException e)
		{
			try
			{
				clazz = findSystemClass(className);
			}
			catch (Error e2)
			{
				// When the system loader also fails, the jar lookup's exception is the one thrown.
				throw e;
			}
			catch (Exception e2)
			{
				throw e;
			}
		}
		if (resolve)
		{
			resolveClass(clazz);
		}
		return clazz;
	}

	/**
	Looks for a ClassFile into the jarfiles
	@param className The the name of the ClassFile (pkg/pkg/className.class) or resource to find
	@return The data from this ClassFile
	@exception ClassNotFoundException The class cannot be found
	*/
	private byte[] loadClassData(String className) throws ClassNotFoundException
	{
		ZipEntry entry;
		String jar;
		Enumeration jars = jarFiles.elements();
		while (jars.hasMoreElements())
		{
			jar = (String) jars.nextElement();
			try
			{
				ZipFile zipFile = new ZipFile(jar);
				if (((entry = zipFile.getEntry(className)) != null) && !entry.isDirectory())
				{
					int size = (int) entry.getSize();
					byte buffer[] = new byte[size];
					DataInputStream in = new DataInputStream(zipFile.getInputStream(entry));
					int totalRead = 0;
					while (totalRead < size)
					{
						buffer[totalRead++] = in.readByte();
					}
					zipFile.close();
					return buffer;
				}
				zipFile.close();
			}
			catch (IOException e)
			{}
		}

		throw new ClassNotFoundException(className);
	}

}
