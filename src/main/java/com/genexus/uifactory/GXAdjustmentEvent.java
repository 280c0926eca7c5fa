package com.genexus.uifactory;

/**
 * Scroll bar change of any toolkit, with the types of java.awt.event.AdjustmentEvent; a WFC bar
 * reports 200 for a move of the thumb, its track.
 */
public class GXAdjustmentEvent implements IAdjustmentEvent
{
	private final int type;
	private final int value;

	public GXAdjustmentEvent(int type, int value)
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
