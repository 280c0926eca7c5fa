package com.genexus;

import com.genexus.gx.deployment.OrderedParseINI;

/**
 * Settings read from one section of a configuration file; a key that is absent gives the default.
 */
public class Preferences
{
	/** The model's configuration class, named by the developer menu before Application.init. */
	public static Class defaultResourceClass;

	private OrderedParseINI ini;
	private String section;

	Preferences(OrderedParseINI ini, String section)
	{
		this.ini = ini;
		this.section = section;
	}

	/**
	 * The model number of the client.cfg next to defaultResourceClass, or next to this class while
	 * no model has been named.
	 */
	public static byte getGXModelNum()
	{
		return (byte) ClientPreferences.getInstance(defaultResourceClass == null ? Preferences.class : defaultResourceClass).getMODEL_NUM();
	}

	String getProperty(String key, String defaultValue)
	{
		return ini.getProperty(section, key, defaultValue);
	}

	int getInt(String key, int defaultValue)
	{
		return (int) GXutil.val(getProperty(key, String.valueOf(defaultValue)));
	}
}
