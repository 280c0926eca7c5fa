package com.genexus.uifactory.awt;

import com.genexus.uifactory.IItemEvent;

/**
 * Selection change of a list, choice or check box.
 */
public class AWTItemEvent implements IItemEvent
{
	private final Object source;

	public AWTItemEvent(Object source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
