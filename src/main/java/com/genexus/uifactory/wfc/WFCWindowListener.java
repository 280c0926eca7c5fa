/*
 * Keeps the IWindowListeners of one WFCFrame and relays the frame's events to them. The frame
 * handlers are attached by the first addListener and stay attached after every listener is
 * removed; each event then reaches an empty list. Each relay method clones the list before walking
 * it and gives each listener its own WFCWindowEvent. Only closing wraps the frame's CancelEvent,
 * so cancelEvent has an effect only there.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IWindowListener;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sends the window events of a frame to every IWindowListener added for it: Load as opened,
 * Closing (which a listener may cancel), Closed, Activate and Deactivate.
 */
public class WFCWindowListener
{
	private Vector list = new Vector();
	private WFCFrame frame;
	/**
	 * Guards the registration, so a second addListener does not attach the five handlers again,
	 * which would make each event arrive twice.
	 */
	private boolean handlersAdded = false;

	public WFCWindowListener(WFCFrame frame)
	{
		this.frame = frame;
	}

	public void addListener(IWindowListener listener)
	{
		list.addElement(listener);
		if (!handlersAdded)
		{
			handlersAdded = true;
			frame.addOnLoad(new EventHandler(this, "opened"));
			frame.addOnClosing(new CancelEventHandler(this, "closing"));
			frame.addOnClosed(new EventHandler(this, "closed"));
			frame.addOnActivate(new EventHandler(this, "activated"));
			frame.addOnDeactivate(new EventHandler(this, "deactivated"));
		}
	}

	public void removeListener(IWindowListener listener)
	{
		// Removes only the first matching entry, so a listener added twice still receives each
		// event once.
		list.removeElement(listener);
	}

	private void opened(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IWindowListener) en.nextElement()).windowOpened(new WFCWindowEvent(null));
	}

	private void closing(Object sender, CancelEvent e)
	{
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IWindowListener) en.nextElement()).windowClosing(new WFCWindowEvent(e));
	}

	private void closed(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IWindowListener) en.nextElement()).windowClosed(new WFCWindowEvent(null));
	}

	private void activated(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IWindowListener) en.nextElement()).windowActivated(new WFCWindowEvent(null));
	}

	private void deactivated(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IWindowListener) en.nextElement()).windowDeactivated(new WFCWindowEvent(null));
	}
}
