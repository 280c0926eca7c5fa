package com.genexus.uifactory;

/**
 * Scroll bar change. Types as in java.awt.event.AdjustmentEvent: 1 unit increment, 2 unit
 * decrement, 3 block decrement, 4 block increment, 5 track.
 */
public interface IAdjustmentEvent
{
	public int getAdjustmentType();
	public int getValue();
}
