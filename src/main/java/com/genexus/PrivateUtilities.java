package com.genexus;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

/**
 * File, stream and text helpers used by the runtime and the tools.
 */
public class PrivateUtilities
{
	/**
	 * Copies a file, replacing the target.
	 */
	public static void copyFile(File from, File to) throws IOException
	{
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Deletes a directory with everything in it.
	 */
	public static void delTree(String dir) throws IOException
	{
		File file = new File(dir);
		File[] children = file.listFiles();
		if (children != null)
			for (int i = 0; i < children.length; i++)
				delTree(children[i].getPath());
		if (file.exists() && !file.delete())
			throw new IOException("Can't delete " + file);
	}

	public static String getStackTraceAsString(Throwable e)
	{
		StringWriter out = new StringWriter();
		e.printStackTrace(new PrintWriter(out, true));
		return out.toString();
	}

	public static long getDateAsTime(Date date)
	{
		return date.getTime();
	}

	/**
	 * True when name ends in "." + ext, ignoring case.
	 */
	public static boolean hasExtension(String name, String ext)
	{
		return name.toLowerCase().endsWith("." + ext.toLowerCase());
	}

	/**
	 * Replaces the extension of name ("a.bmp", "gif" gives "a.gif"), or adds one when it has none.
	 */
	public static String setExtension(String name, String ext)
	{
		int dot = name.lastIndexOf('.');
		if (dot <= Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')))
			dot = name.length();
		return name.substring(0, dot) + "." + ext;
	}

	/**
	 * True when the class can be loaded.
	 */
	public static boolean isClassPresent(String className)
	{
		try
		{
			Class.forName(className);
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	/**
	 * Prints the current call stack to standard error.
	 */
	public static void printTrace()
	{
		new Throwable().printStackTrace();
	}

	/**
	 * Reads exactly len bytes into buf at off; EOFException when the stream ends first.
	 */
	public static void readFully(InputStream in, byte[] buf, int off, int len) throws IOException
	{
		while (len > 0)
		{
			int n = in.read(buf, off, len);
			if (n < 0)
				throw new EOFException();
			off += n;
			len -= n;
		}
	}

	/**
	 * Reads the stream to its end.
	 */
	public static byte[] readToByteArray(InputStream in) throws IOException
	{
		return in.readAllBytes();
	}

	/**
	 * Drops the mnemonic marker from a menu text: "&About" gives "About".
	 */
	public static String removeMnemonicKey(String text)
	{
		int amp = text.indexOf('&');
		return amp == -1 ? text : text.substring(0, amp) + text.substring(amp + 1);
	}

	/**
	 * Replaces every occurrence of what with with.
	 */
	public static String replaceString(String text, String what, String with)
	{
		return text.replace(what, with);
	}

	/**
	 * Removes every blank: "  /  /    " gives "//".
	 */
	public static String trimSpaces(String text)
	{
		return text.replace(" ", "");
	}
}
