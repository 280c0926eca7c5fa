package com.genexus;

import com.genexus.util.IniFile;

import java.io.File;

/**
 * Finds the configuration file the server runs with.
 */
public class ConfigFileFinder
{
	private static String configFilePrepend;

	/**
	 * The file set by setConfigFilePrepend when it exists, else fileName (relative to the working
	 * directory). The resource class and the default name are not consulted: every caller passes
	 * null for them.
	 */
	public static IniFile getConfigFile(Class resourceClass, String fileName, String defaultFileName)
	{
		if (configFilePrepend != null && new File(configFilePrepend).isFile())
			return new IniFile(configFilePrepend);
		return new IniFile(fileName);
	}

	/**
	 * Makes later look-ups find this file first (the servlet server's own server.cfg).
	 */
	public static void setConfigFilePrepend(String path)
	{
		configFilePrepend = path;
	}
}
