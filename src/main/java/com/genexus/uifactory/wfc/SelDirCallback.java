package com.genexus.uifactory.wfc;

import com.ms.dll.Callback;
import com.ms.win32.User32;

/**
 * Folder dialog callback: once the dialog is up, it selects dir.
 */
class SelDirCallback extends Callback
{
	private static final int BFFM_INITIALIZED = 1;
	private static final int BFFM_SETSELECTIONA = 0x466;
	String dir;

	public int callback(int hwnd, int uMsg, int lParam, int lpData)
	{
		if (uMsg == BFFM_INITIALIZED)
			User32.SendMessage(hwnd, BFFM_SETSELECTIONA, 1, dir);
		return 0;
	}
}
