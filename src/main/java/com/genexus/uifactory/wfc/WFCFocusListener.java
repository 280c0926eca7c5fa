/*
 * Forwards one control's GotFocus and LostFocus to its listeners. The handlers attach once, on the
 * first addListener, and stay attached after removals. Each event walks a copy of the list, so
 * listeners added or removed during dispatch count from the next event.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusListener;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sends GotFocus and LostFocus of one WFC control to every IFocusListener added for it.
 */
public class WFCFocusListener
{
	private Vector list = new Vector();
	private Control control;
	/**
	 * Set on the first addListener so that later listeners do not attach the handlers a second
	 * time.
	 */
	private boolean handlersAttached;

	public WFCFocusListener(Control control)
	{
		this.control = control;
	}

	public void addListener(IFocusListener listener)
	{
		list.addElement(listener);
		if (!handlersAttached)
		{
			handlersAttached = true;
			control.addOnGotFocus(new EventHandler(this, "gotFocus"));
			control.addOnLostFocus(new EventHandler(this, "lostFocus"));
		}
	}

	public void removeListener(IFocusListener listener)
	{
		list.removeElement(listener);
	}

	private void gotFocus(Object sender, Event e)
	{
		// Each listener gets its own event, with the control as its source.
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IFocusListener) en.nextElement()).focusGained(new WFCFocusEvent(sender));
	}

	private void lostFocus(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IFocusListener) en.nextElement()).focusLost(new WFCFocusEvent(sender));
	}
}
