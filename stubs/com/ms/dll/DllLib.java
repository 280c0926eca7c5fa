// Stand-in for the Microsoft VM class com.ms.dll.DllLib (J/Direct): there is no native memory here; strings get a fake address and handles are their own address.
package com.ms.dll;

public class DllLib
{
	private static int lastAddress = 0x10000;

	public static synchronized int stringToCoTaskMemAnsi(String s)
	{
		return lastAddress += 0x100;
	}

	public static int addrOf(int handle)
	{
		return handle;
	}
}
