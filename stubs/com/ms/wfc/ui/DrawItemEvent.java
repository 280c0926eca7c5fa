// Stand-in for the Microsoft VM class com.ms.wfc.ui.DrawItemEvent: what an owner-drawn item is drawn with.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class DrawItemEvent extends Event
{
	public Graphics graphics;
	public Font font;
	public Rectangle rect;
	public int index, state;
	private final Color backColor;

	public DrawItemEvent(Graphics graphics, Font font, Rectangle rect, int index, int state, Color backColor)
	{
		this.graphics = graphics;
		this.font = font;
		this.rect = rect;
		this.index = index;
		this.state = state;
		this.backColor = backColor;
	}

	/**
	 * Fills the item with the highlight colour when selected (state bit 1), else the back colour.
	 */
	public void drawBackground()
	{
		graphics.setBrush(new Brush((state & 1) != 0 ? Color.HIGHLIGHT : backColor));
		graphics.fill(rect);
	}

	public void drawFocusRect()
	{
		if ((state & 0x10) != 0)
			graphics.drawRect(rect);
	}
}
