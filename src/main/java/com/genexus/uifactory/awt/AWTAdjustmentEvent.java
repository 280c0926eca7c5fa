package com.genexus.uifactory.awt;

import com.genexus.uifactory.IAdjustmentEvent;

/**
 * Scroll bar change, with the types of java.awt.event.AdjustmentEvent.
 */
public class AWTAdjustmentEvent implements IAdjustmentEvent
{
	private final int type;
	private final int value;

	public AWTAdjustmentEvent(int type, int value)
	{
		this.type = type;
		this.value = value;
	}

	public int getAdjustmentType()
	{
		return type;
	}

	public int getValue()
	{
		return value;
	}
}
