// Stand-in for the Microsoft VM class com.ms.win32.Ole32: there is no COM task memory here, so freeing it does nothing.
package com.ms.win32;

public class Ole32
{
	public static void CoTaskMemFree(int address)
	{
	}
}
