package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IWindowEvent;
import com.ms.wfc.core.CancelEvent;

/**
 * Window event; only a closing one (a CancelEvent) can be vetoed.
 */
public class WFCWindowEvent implements IWindowEvent
{
	private CancelEvent closing;

	public WFCWindowEvent(CancelEvent closing)
	{
		this.closing = closing;
	}

	/**
	 * Keeps the window open when this is its Closing event.
	 */
	public void cancelEvent()
	{
		if (closing != null)
			closing.cancel = true;
	}
}
