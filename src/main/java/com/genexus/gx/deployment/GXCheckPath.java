/*
 * Resolves a dotted or separator-based path to an existing file. It turns the dots before the
 * final dot into the platform separator, then tries the result relative to the working directory
 * and then under each classpath entry in order. It returns the first match, or null.
 */
package com.genexus.gx.deployment;

import java.io.File;
import java.util.Vector;

public class GXCheckPath
{
	/**
	 * An empty path, or one found in no location, yields null; "com.acme.Foo.class" is looked up
	 * as "com/acme/Foo.class" on a '/' system.
	 */
	public static String getTruePath(String path)
	{
		File f;
		String checkPath;
		boolean res = false;
		if(path.length() > 0)
		{
			checkPath = changeSeparator(path);
	               		
			f = new File(checkPath);
			if (f.exists()) res = true;
			else
			{
                   // hay que BUSCAR en todos los paths que tiene el classpath a ver si existe el archivo
               	Vector paths = getPaths();
               	for (int i = 0; i < paths.size() && !res; i++)
               	{
               		f = new File(paths.elementAt(i).toString()  + checkPath);
               		res = f.exists();
               	}                   

               }	                    		            	
               if(res)
                {
               		return (f.getPath());
                }
               	else
               		return null;
		}
		return null;
		
	}
	
	/**
	 * Splits java.class.path on the first character of path.separator, keeping entry order so
	 * earlier classpath entries win in getTruePath.
	 */
	private static Vector getPaths()
	{
		Vector paths = new Vector();
		String pathLeft = "";
		String llSep = System.getProperty("path.separator");
		String CP = System.getProperty("java.class.path");
		int inx = 0;
		
		while (inx < CP.length())
		{
			char current = CP.charAt(inx);
			if ((current == llSep.charAt(0)) || (inx == CP.length()))
			{
				// Every entry gets a trailing file separator so the checked path can be appended
				// directly.
				if(!pathLeft.endsWith(File.separator))
					pathLeft = pathLeft + File.separator;
				paths.addElement(pathLeft);
				pathLeft = "";
			}
			else
			{
				pathLeft = pathLeft + current;
			}
			inx++;
		}
		// the last classpath entry has no trailing separator
		if (pathLeft.length() > 0)
		{
			if(!pathLeft.endsWith(File.separator))
				pathLeft = pathLeft + File.separator;
			paths.addElement(pathLeft);
		}
		paths.trimToSize();
		return paths;
	}
	
	/**
	 * Only dots before the last dot are replaced, so "a.b.c" gives "a/b.c" with '/' as separator
	 * and keeps the extension; a name with no dot is returned unchanged.
	 */
	private static String changeSeparator(String path)
	{
		char sep = System.getProperty("file.separator").charAt(0);
		String retPath = "";
		int i;
		int lastpoint;
		
		lastpoint = (path.lastIndexOf(".") == -1) ? path.length() : path.lastIndexOf(".");
		
		for(i = 0; i < lastpoint; i++)
		{
			retPath= retPath + ((path.charAt(i) == '.') ? sep : path.charAt(i));			
		}		
		
		retPath = retPath + path.substring(i);
		
		return retPath;
		
	}
}
