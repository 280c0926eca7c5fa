// Stand-in for the Microsoft VM class com.ms.win32.User32: there is no native message queue here, so GetMessage and PeekMessage return false at once (tasks for the UI thread run in com.ms.wfc.app.Application).
package com.ms.win32;

public class User32
{
	public static boolean GetMessage(MSG msg, int hwnd, int min, int max)
	{
		return false;
	}

	public static boolean PeekMessage(MSG msg, int hwnd, int min, int max, int remove)
	{
		return false;
	}

	public static void PostQuitMessage(int exitCode)
	{
	}

	public static boolean TranslateMessage(MSG msg)
	{
		return false;
	}

	public static int DispatchMessage(MSG msg)
	{
		return 0;
	}

	public static boolean LockWindowUpdate(int hwnd)
	{
		return true;
	}

	/**
	 * The folder dialog callback sends it: no native window takes it.
	 */
	public static int SendMessage(int hwnd, int msg, int wParam, String lParam)
	{
		return 0;
	}
}
