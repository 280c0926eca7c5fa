package com.genexus.uifactory.awt;

import com.genexus.uifactory.IMouseEvent;

import java.awt.event.MouseEvent;

/**
 * Mouse event, with coordinates relative to the AWT component that received it.
 */
public class AWTMouseEvent implements IMouseEvent
{
	private final MouseEvent event;
	private final Object source;

	public AWTMouseEvent(MouseEvent event, Object source)
	{
		this.event = event;
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}

	public int getX()
	{
		return event.getX();
	}

	public int getY()
	{
		return event.getY();
	}

	public int getClickCount()
	{
		return event.getClickCount();
	}

	/**
	 * The right button counts on press, release and click alike: AWT reports the trigger on press
	 * on some systems and on release on others, and workpanels read it on release.
	 */
	public boolean isPopupTrigger()
	{
		return event.isPopupTrigger() || event.getButton() == MouseEvent.BUTTON3;
	}

	public void consume()
	{
		event.consume();
	}
}
