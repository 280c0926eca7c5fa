// Stand-in for the Microsoft VM class com.ms.dll.Root (J/Direct): a table that keeps objects alive under int handles.
package com.ms.dll;

import java.util.HashMap;

public class Root
{
	private static final HashMap objects = new HashMap();
	private static int lastHandle;

	public static synchronized int alloc(Object o)
	{
		objects.put(++lastHandle, o);
		return lastHandle;
	}

	public static synchronized void free(int handle)
	{
		objects.remove(handle);
	}
}
