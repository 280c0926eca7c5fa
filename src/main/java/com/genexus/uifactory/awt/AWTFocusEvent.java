package com.genexus.uifactory.awt;

import com.genexus.uifactory.IFocusEvent;

/**
 * Focus gained or lost by a control.
 */
public class AWTFocusEvent implements IFocusEvent
{
	private final Object source;

	public AWTFocusEvent(Object source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
