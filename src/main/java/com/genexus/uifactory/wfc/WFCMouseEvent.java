package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMouseEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.MouseButton;
import com.ms.wfc.ui.MouseEvent;

/**
 * Mouse event, with coordinates relative to the control that received it. The right button is
 * the popup trigger.
 */
public class WFCMouseEvent implements IMouseEvent
{
	private Object source;
	private int x, y, clickCount;
	private boolean popupTrigger;

	public WFCMouseEvent(Object source, MouseEvent e)
	{
		this.source = source;
		x = e.x;
		y = e.y;
		clickCount = e.clicks;
		popupTrigger = (e.button & MouseButton.RIGHT) != 0;
	}

	/**
	 * An event without a position (click, double click, enter, leave): clickCount is given by
	 * the caller, 0 for enter and leave.
	 */
	public WFCMouseEvent(Object source, Event e, int clickCount)
	{
		this.source = source;
		this.clickCount = clickCount;
	}

	public Object getSource()
	{
		return source;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getClickCount()
	{
		return clickCount;
	}

	public boolean isPopupTrigger()
	{
		return popupTrigger;
	}

	/**
	 * WFC mouse events go to every handler, so there is nothing to stop.
	 */
	public void consume()
	{
	}
}
