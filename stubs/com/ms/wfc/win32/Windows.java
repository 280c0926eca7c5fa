// Stand-in for the Microsoft VM class com.ms.wfc.win32.Windows: the few Win32 window calls the code makes, acting on the stand-in's controls through their handles.
package com.ms.wfc.win32;

import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;

public class Windows
{
	public static int GetActiveWindow()
	{
		Form f = Form.getActiveForm();
		return f == null ? 0 : f.getHandle();
	}

	/**
	 * Only index -8 (GWL_HWNDPARENT, the owner) is kept.
	 */
	public static int GetWindowLong(int hwnd, int index)
	{
		Control c = Control.fromHandle(hwnd);
		if (index != -8 || !(c instanceof Form) || ((Form) c).getOwner() == null)
			return 0;
		return ((Form) c).getOwner().getHandle();
	}

	public static int SetWindowLong(int hwnd, int index, int value)
	{
		int old = GetWindowLong(hwnd, index);
		Control c = Control.fromHandle(hwnd);
		Control owner = Control.fromHandle(value);
		if (index == -8 && c instanceof Form)
			((Form) c).setOwner(owner instanceof Form ? (Form) owner : null);
		return old;
	}

	/**
	 * 0 hides; 1 shows normal, 3 maximized, 6 minimized, any other shows.
	 */
	public static boolean ShowWindow(int hwnd, int cmd)
	{
		Control c = Control.fromHandle(hwnd);
		if (c == null)
			return false;
		boolean was = c.getVisible();
		if (c instanceof Form && (cmd == 1 || cmd == 3 || cmd == 6))
			((Form) c).setWindowState(cmd == 1 ? 0 : cmd == 3 ? 2 : 1);
		c.setVisible(cmd != 0);
		return was;
	}

	/**
	 * Returns the active window, not the previous focus.
	 */
	public static int SetFocus(int hwnd)
	{
		int old = GetActiveWindow();
		Control c = Control.fromHandle(hwnd);
		if (c != null)
			c.focus();
		return old;
	}

	public static boolean SetForegroundWindow(int hwnd)
	{
		SetActiveWindow(hwnd);
		return Control.fromHandle(hwnd) instanceof Form;
	}

	public static int SetActiveWindow(int hwnd)
	{
		int old = GetActiveWindow();
		Control c = Control.fromHandle(hwnd);
		if (c instanceof Form)
			((Form) c).activate();
		return old;
	}
}
