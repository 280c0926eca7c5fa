package com.genexus.ui;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.UIFactory;

import java.io.File;
import java.io.IOException;

/**
 * Static pass-throughs to UIFactory dialogs; results come back through the array arguments.
 */
public final class GXCommonDialogs
{
    public static String[] gxselmulfiles(String title, String filename, String filter, String initialDir, long type) 
	{
		return UIFactory.gxselmulfiles(title, filename, filter, initialDir, type);
    }

    public static void gxselcolor(int[] color, long rgb) 
	{
		// The long is narrowed to its low 32 bits.
		UIFactory.gxselcolor(color, (int)rgb);
    }

    public static void gxselcolor(int[] color, double rgb) 
	{
		// Narrowing a double to int turns NaN into 0 and clamps values outside the int range.
		UIFactory.gxselcolor(color, (int)rgb);
    }

	public static void gxselfont(String fonts[], double[] bttns, String[] inputParams)
	{
		UIFactory.gxselfont(fonts, bttns, inputParams);
	}
    
	public static void gxseldir(String path[], String message, String root) 
	{
		UIFactory.gxseldir(path, message, root);
	}

	public static void gxselfile(String str[], String filename, String filter, String title, String initialDir, int type) 
	{
		// Keep only the directory part, ending with a backslash
		if (filename.lastIndexOf('\\') > 0)
		{
			// "C:\dir\a.txt" becomes "C:\dir\". A name whose only backslash is at position 0
			// passes unchanged.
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
			// "txt" becomes "txt| *.txt".
			filter = filter + "| *." + filter;
		}
			
			
		UIFactory.gxselfile(str, filename, filter, title, initialDir, type);
	}

	public static void gxnewfile(String str[], String name, String filename, String title, String initialDir) 
	{
		UIFactory.gxnewfile(str, name, filename, title, initialDir);
	}

	public static void gxselpict(String str[], String filter, String path, String caption, String picDir) 
	{
		// Calls UIFactory directly with type 0, so the filename and filter adjustments in
		// gxselfile are not applied.
		UIFactory.gxselfile(str, filter, path, caption, picDir, 0L);
	}
	
	public static void gxselprn(String[] str)
	{
		UIFactory.gxselprn(str);
	}

	public static void gxcopyfile(String fromPath, String toPath)
	{
		try
		{
			PrivateUtilities.copyFile(new File(fromPath), new File(toPath));
		} catch (IOException e)
		{
			// The failure is only logged; the caller is not told.
			System.err.println("Error copying file "+e.getMessage());
		}
	}
    
    public static void gxcalculate(double val[])
    {
		// val must have at least one element.
		val[0] = (double) UIFactory.gxcalculate();
    }	

}
