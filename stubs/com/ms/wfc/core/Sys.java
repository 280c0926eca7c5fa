// Stand-in for the Microsoft VM class com.ms.wfc.core.Sys: message texts; without the VM's resources the key and argument are the text.
package com.ms.wfc.core;

public class Sys
{
	public static String getString(String key, String arg)
	{
		return key + ": " + arg;
	}
}
