/*
 * Static wrappers that delegate file, directory, color, font, printer and calculator dialogs to
 * UIFactory, plus a file copy. Results come back through caller-supplied arrays. gxselfile
 * normalizes its filename and filter before delegating.
 */
package com.genexus.ui;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.UIFactory;

import java.io.File;
import java.io.IOException;

public final class GXCommonDialogs
{
    public static String[] gxselmulfiles(String dir, String filter, String title, String button, long flags) 
	{
		return UIFactory.gxselmulfiles(dir, filter, title, button, flags);
    }

    public static void gxselcolor(int[] color, long rgb) 
	{
		// The rgb value is narrowed to int; the double overload drops any fraction first.
		UIFactory.gxselcolor(color, (int)rgb);
    }

    public static void gxselcolor(int[] color, double rgb) 
	{
		UIFactory.gxselcolor(color, (int)rgb);
    }

	public static void gxselfont(String name[], double[] size, String[] style)
	{
		UIFactory.gxselfont(name, size, style);
	}
    
	public static void gxseldir(String dir[], String initialDir, String title) 
	{
		UIFactory.gxseldir(dir, initialDir, title);
	}

	public static void gxselfile(String str[], String filename, String filter, String title, String button, int flags) 
	{
		// Keep only the directory part, ending with a backslash
		if (filename.lastIndexOf('\\') > 0)
		{
			// For example, "C:\data\a.txt" becomes "C:\data\"; a backslash at index 0 alone is not
			// enough to trim.
			filename = filename.substring(0, filename.lastIndexOf('\\'))+"\\";
		}	

		// Set default filter
		if (filter.trim().length() == 0)
		{
			filter = "*.*|*.*";
		}
		// Assume empty extension if no extensions provided
		else if (filter.indexOf('.') == -1)
		{
			// A bare extension such as "txt" becomes "txt| *.txt"; any filter containing a dot,
			// such as "*.doc", passes unchanged.
			filter = filter + "| *." + filter;
		}
			
			
		UIFactory.gxselfile(str, filename, filter, title, button, flags);
	}

	public static void gxnewfile(String file[], String dir, String fileName, String filter, String title) 
	{
		UIFactory.gxnewfile(file, dir, fileName, filter, title);
	}

	public static void gxselpict(String str[], String dir, String filter, String title, String button) 
	{
		// Calls UIFactory directly with flags 0, so the filename and filter adjustments in
		// gxselfile are not applied.
		UIFactory.gxselfile(str, dir, filter, title, button, 0L);
	}
	
	public static void gxselprn(String[] str)
	{
		UIFactory.gxselprn(str);
	}

	public static void gxcopyfile(String fromPath, String toPath)
	{
		try
		{
			// An IOException is printed to standard error and not rethrown, so callers cannot tell
			// the copy failed.
			PrivateUtilities.copyFile(new File(fromPath), new File(toPath));
		} catch (IOException e)
		{
			System.err.println("Error copying file "+e.getMessage());
		}
	}
    
    public static void gxcalculate(double val[])
    {
		// The result goes into val[0], so val needs at least one element.
		val[0] = UIFactory.gxcalculate();
    }	

}
