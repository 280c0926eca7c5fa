// Stand-in for the Microsoft VM class com.ms.wfc.ui.MouseEvent: the button (MouseButton bits), clicks, position and wheel delta of a mouse event.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class MouseEvent extends Event
{
	public int button, clicks, x, y, delta;

	public MouseEvent(int button, int clicks, int x, int y, int delta)
	{
		this.button = button;
		this.clicks = clicks;
		this.x = x;
		this.y = y;
		this.delta = delta;
	}
}
