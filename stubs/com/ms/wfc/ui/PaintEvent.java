// Stand-in for the Microsoft VM class com.ms.wfc.ui.PaintEvent: the graphics a control paints with and the area to paint.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class PaintEvent extends Event
{
	public Graphics graphics;
	public Rectangle clipRect;

	public PaintEvent(Graphics graphics, Rectangle clipRect)
	{
		this.graphics = graphics;
		this.clipRect = clipRect;
	}
}
