package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusEvent;

/**
 * Focus gained or lost by a control.
 */
public class WFCFocusEvent implements IFocusEvent
{
	private Object source;

	public WFCFocusEvent(Object source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
