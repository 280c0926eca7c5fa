package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IItemEvent;
import com.ms.wfc.core.Event;

/**
 * Selection or check change of a list, combo box or check box.
 */
public class WFCItemEvent implements IItemEvent
{
	private Object source;

	public WFCItemEvent(Object source, Event e)
	{
		this(source);
	}

	public WFCItemEvent(Object source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
