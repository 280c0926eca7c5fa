package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IAdjustmentEvent;

/**
 * Scroll bar change: 1 unit increment, 2 unit decrement, 3 block decrement, 4 block increment
 * (as java.awt.event.AdjustmentEvent) and 200 for a move of the thumb, the WFC track.
 */
public class WFCAdjustmentEvent implements IAdjustmentEvent
{
	private int type;
	private int value;

	public WFCAdjustmentEvent(int type, int value)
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
