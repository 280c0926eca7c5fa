package com.genexus.uifactory;

/**
 * Receives scroll bar changes.
 */
public interface IAdjustmentListener
{
	public void adjustmentValueChanged(IAdjustmentEvent event);
}
