// Stand-in for the Microsoft VM class com.ms.wfc.app.Message: a window message as Control.sendMessage hands it to wndProc.
package com.ms.wfc.app;

public class Message
{
	public int hWnd, msg, wParam, lParam, result;

	public Message(int hWnd, int msg, int wParam, int lParam)
	{
		this.hWnd = hWnd;
		this.msg = msg;
		this.wParam = wParam;
		this.lParam = lParam;
	}
}
