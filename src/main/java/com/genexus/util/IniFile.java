package com.genexus.util;

import com.genexus.gx.deployment.OrderedParseINI;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A settings file in the INI format of OrderedParseINI. Changes stay in memory until save(); a
 * missing file reads as empty and is created by the first save.
 */
public class IniFile extends OrderedParseINI
{
	private static final String LIST_SEPARATOR = ";";
	private static final byte[] KEY = "4GL-runtime.ini".getBytes(StandardCharsets.US_ASCII);

	private String fileName;

	public IniFile(String fileName)
	{
		this.fileName = fileName;
		setAutoSave(false);
		try
		{
			load(new FileInputStream(fileName));
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void setProperty(String section, String key, int value)
	{
		setProperty(section, key, String.valueOf(value));
	}

	public void setProperty(String section, String key, long value)
	{
		setProperty(section, key, String.valueOf(value));
	}

	public void setProperty(String section, String key, double value)
	{
		setProperty(section, key, String.valueOf(value));
	}

	/**
	 * Reads a value stored by setPropertyEncrypted.
	 */
	public String getPropertyEncrypted(String section, String key, String def)
	{
		String value = getProperty(section, key, null);
		if (value == null)
			return def;
		byte[] data = new byte[value.length() / 2];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16) ^ mask(i));
		return new String(data, StandardCharsets.UTF_8);
	}

	/**
	 * Stores the value XORed with a fixed key, as hex digits.
	 */
	public void setPropertyEncrypted(String section, String key, String value)
	{
		byte[] data = value.getBytes(StandardCharsets.UTF_8);
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < data.length; i++)
			hex.append(String.format("%02X", (data[i] ^ mask(i)) & 0xFF));
		setProperty(section, key, hex.toString());
	}

	private static int mask(int i)
	{
		return KEY[i % KEY.length] + 7 * i;
	}

	/**
	 * The list is kept in one value, its items separated by ';'.
	 */
	public Vector getPropertyList(String section, String key)
	{
		return parseLine(getProperty(section, key), LIST_SEPARATOR);
	}

	public void setPropertyList(String section, String key, Vector list)
	{
		removeProperty(section, key);
		for (Enumeration e = list.elements(); e.hasMoreElements(); )
			addItemToProperty(section, key, (String) e.nextElement(), LIST_SEPARATOR);
	}

	/**
	 * Copies every key of source's section from into this file's section to.
	 */
	public void copySection(IniFile source, String from, String to)
	{
		Hashtable entries = source.getSection(from);
		if (entries == null)
			return;
		for (Enumeration e = entries.keys(); e.hasMoreElements(); )
		{
			String key = (String) e.nextElement();
			setProperty(to, key, (String) entries.get(key));
		}
	}

	public void save()
	{
		saveAs(fileName);
	}

	/**
	 * Writes a copy to fileName; later save() calls still write to this instance's own file.
	 */
	public void saveAs(String fileName)
	{
		try
		{
			save(new FileOutputStream(fileName));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
