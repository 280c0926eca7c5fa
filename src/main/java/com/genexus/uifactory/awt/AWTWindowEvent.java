package com.genexus.uifactory.awt;

import com.genexus.uifactory.IWindowEvent;

/**
 * Window event. The frames of this toolkit never close by themselves: a listener closes the
 * window in windowClosing (GXWorkpanel.cleanup disposes the frame).
 */
public class AWTWindowEvent implements IWindowEvent
{
	/**
	 * Vetoing a close leaves the window as it is, since it only closes when a listener disposes it.
	 */
	public void cancelEvent()
	{
	}
}
