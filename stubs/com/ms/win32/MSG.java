// Stand-in for the Microsoft VM class com.ms.win32.MSG: the Win32 message structure, which nothing fills here.
package com.ms.win32;

public class MSG
{
	public int hwnd, message, wParam, lParam, time, pt_x, pt_y;
}
