// Stand-in for the Microsoft VM class com.ms.wfc.ui.ScrollEvent: the kind of scroll (Win32 SB_ code) and the value it moves to.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class ScrollEvent extends Event
{
	public int type, newValue;

	public ScrollEvent(int type, int newValue)
	{
		this.type = type;
		this.newValue = newValue;
	}
}
