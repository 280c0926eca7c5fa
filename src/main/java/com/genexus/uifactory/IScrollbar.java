/*
 * Scroll bar whose value, visible amount and range are set together through setValues, with
 * listeners told of adjustments.
 */
package com.genexus.uifactory;

/**
 * Scroll bar. Adjustment types follow java.awt.event.AdjustmentEvent.
 */
public interface IScrollbar extends IComponent
{
	public int getValue();
	public void setValues(int value, int visibleAmount, int minimum, int maximum);
	public int getBlockIncrement();
	public void setBlockIncrement(int increment);
	public void setUnitIncrement(int increment);
	public void addAdjustmentListener(IAdjustmentListener listener);
}
