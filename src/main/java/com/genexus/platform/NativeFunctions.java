package com.genexus.platform;

/**
 * Tells which virtual machine the program runs on and gives the INativeFunctions for it.
 */
public class NativeFunctions
{
	private static final String vendor = System.getProperty("java.vendor", "");
	private static INativeFunctions instance;

	/**
	 * The implementation is loaded by name, so that this class does not need the deployment
	 * classes it calls in order to build.
	 */
	public static synchronized INativeFunctions getInstance()
	{
		if (instance == null)
		{
			try
			{
				instance = (INativeFunctions) Class.forName("com.genexus.platform.StandardNativeFunctions").getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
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
