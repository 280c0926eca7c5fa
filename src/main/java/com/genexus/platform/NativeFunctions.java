package com.genexus.platform;

/**
 * Tells which virtual machine the program runs on and gives the INativeFunctions for it.
 */
public class NativeFunctions
{
	private static final String vendor = System.getProperty("java.vendor", "");
	private static INativeFunctions instance;

	/**
	 * The functions of a standard Java VM, the only kind this program runs on.
	 */
	public static synchronized INativeFunctions getInstance()
	{
		if (instance == null)
			instance = new StandardNativeFunctions();
		return instance;
	}

	/**
	 * Every supported VM is 1.4 or later.
	 */
	public static boolean is14orGreater()
	{
		return true;
	}

	public static boolean isMicrosoft()
	{
		return vendor.startsWith("Microsoft");
	}

	public static boolean isNetscape()
	{
		return vendor.startsWith("Netscape");
	}
}
