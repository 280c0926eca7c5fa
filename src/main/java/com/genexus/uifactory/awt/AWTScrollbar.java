package com.genexus.uifactory.awt;

import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IScrollbar;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

/**
 * Scroll bar of a subfile. It takes no focus, so clicking it leaves the focus on the grid.
 */
public class AWTScrollbar extends Scrollbar implements IScrollbar, AWTComponent
{
	public AWTScrollbar(int orientation, int value, int visible, int min, int max)
	{
		super(orientation, value, visible, min, max);
		setFocusable(false);
	}

	/**
	 * When the code asks for another value, the listeners get one track event, as from the bars
	 * of the other toolkits: the subfile counts on it to skip the move it made itself
	 * (isManualScrolling).
	 */
	public void setValues(int value, int visible, int min, int max)
	{
		boolean moved = value != getValue();
		super.setValues(value, visible, min, max);
		if (moved)
			processEvent(new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, getValue()));
	}

	public void addAdjustmentListener(IAdjustmentListener listener)
	{
		addAdjustmentListener(new AWTListener(listener, this));
	}
}
