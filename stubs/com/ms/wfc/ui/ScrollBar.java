// Stand-in for the Microsoft VM class com.ms.wfc.ui.ScrollBar: keeps value and range; WM_HSCROLL/WM_VSCROLL (wParam = Win32 SB_ code | position << 16) raise Scroll and move the value as the user would.
package com.ms.wfc.ui;

import com.ms.wfc.app.Message;

public class ScrollBar extends Control
{
	private int value, minimum, maximum = 100, largeChange = 10, smallChange = 1;

	public int getValue()
	{
		return value;
	}

	public void setValue(int v)
	{
		value = v;
	}

	public void setMinimum(int v)
	{
		minimum = v;
	}

	public void setMaximum(int v)
	{
		maximum = v;
	}

	public int getLargeChange()
	{
		return largeChange;
	}

	public void setLargeChange(int v)
	{
		largeChange = v;
	}

	public void setSmallChange(int v)
	{
		smallChange = v;
	}

	/**
	 * Used by the WFC adjustment listener.
	 */
	public void addOnScroll(ScrollEventHandler h)
	{
		addEventHandler("Scroll", h);
	}

	/**
	 * The type is the SB_ code (0 line up, 1 line down, 2 page up, 3 page down, 4 and 5 thumb,
	 * 6 top, 7 bottom, 8 end); the new value stays within minimum .. maximum - largeChange + 1.
	 */
	protected void wndProc(Message m)
	{
		if (m.msg != 0x0114 && m.msg != 0x0115)
		{
			super.wndProc(m);
			return;
		}
		int type = m.wParam & 0xFFFF, top = Math.max(minimum, maximum - largeChange + 1);
		int[] moves = {-smallChange, smallChange, -largeChange, largeChange};
		int v = type < 4 ? value + moves[type] : type < 6 ? m.wParam >>> 16 : type == 6 ? minimum : type == 7 ? top : value;
		ScrollEvent e = new ScrollEvent(type, Math.max(minimum, Math.min(v, top)));
		raiseEvent("Scroll", e);
		setValue(e.newValue);
	}
}
