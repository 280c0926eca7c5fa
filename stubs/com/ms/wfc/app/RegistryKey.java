// Stand-in for the Microsoft VM class com.ms.wfc.app.RegistryKey: a key of the plain registry stand-in; keys and values persist in ~/.registry-standin (a properties file), so a value one run writes reads back in the next.
package com.ms.wfc.app;

import com.ms.wfc.core.WFCException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Names are case-insensitive, as in the Windows registry. Values are strings or Integers (DWORD).
 * Every call reads the file again (under the user.home of the moment) and every change writes it.
 */
public final class RegistryKey
{
	private static final Object LOCK = new Object();
	private final String path;
	private final boolean writable;

	RegistryKey(String path, boolean writable)
	{
		this.path = path;
		this.writable = writable;
	}

	/**
	 * Returns null when the key does not exist.
	 */
	public RegistryKey getSubKey(String name, boolean writable)
	{
		String sub = path + "\\" + name;
		return load().containsKey(keyEntry(sub)) ? new RegistryKey(sub, writable) : null;
	}

	public RegistryKey getSubKey(String name)
	{
		return getSubKey(name, false);
	}

	/**
	 * Creates the key and any missing keys on its path, and opens it writable.
	 */
	public RegistryKey createSubKey(String name)
	{
		checkWritable();
		synchronized (LOCK)
		{
			Properties p = load();
			String sub = path;
			for (String part : name.split("\\\\"))
				p.setProperty(keyEntry(sub = sub + "\\" + part), "");
			store(p);
			return new RegistryKey(sub, true);
		}
	}

	/**
	 * Returns null when the value does not exist; "" names the key's default value.
	 */
	public Object getValue(String name)
	{
		String v = load().getProperty(valueEntry(name));
		if (v == null)
			return null;
		return v.startsWith("i:") ? (Object) Integer.valueOf(v.substring(2)) : v.substring(2);
	}

	public void setValue(String name, Object value)
	{
		checkWritable();
		synchronized (LOCK)
		{
			Properties p = load();
			p.setProperty(valueEntry(name), (value instanceof Integer ? "i:" : "s:") + value);
			store(p);
		}
	}

	/**
	 * Deletes the key, its values and all keys below it.
	 */
	public void deleteSubKeyTree(String name)
	{
		checkWritable();
		synchronized (LOCK)
		{
			Properties p = load();
			String sub = (path + "\\" + name).toLowerCase();
			for (Object k : p.keySet().toArray())
			{
				String rest = ((String) k).substring(2);
				if (rest.equals(sub) || rest.startsWith(sub + "\\") || rest.startsWith(sub + "|"))
					p.remove(k);
			}
			store(p);
		}
	}

	public void close()
	{
	}

	public String toString()
	{
		return path;
	}

	private String keyEntry(String keyPath)
	{
		return "k|" + keyPath.toLowerCase();
	}

	private String valueEntry(String name)
	{
		return "v|" + path.toLowerCase() + "|" + name.toLowerCase();
	}

	private void checkWritable()
	{
		if (!writable)
			throw new WFCException("Registry key opened read-only: " + path);
	}

	private static File file()
	{
		return new File(System.getProperty("user.home"), ".registry-standin");
	}

	private static Properties load()
	{
		Properties p = new Properties();
		synchronized (LOCK)
		{
			if (file().exists())
			{
				try (InputStream in = new FileInputStream(file()))
				{
					p.load(in);
				}
				catch (IOException e)
				{
					throw new WFCException(file() + ": " + e.getMessage());
				}
			}
		}
		return p;
	}

	private static void store(Properties p)
	{
		try (OutputStream out = new FileOutputStream(file()))
		{
			p.store(out, "Registry stand-in");
		}
		catch (IOException e)
		{
			throw new WFCException(file() + ": " + e.getMessage());
		}
	}
}
