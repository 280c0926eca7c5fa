package com.genexus.uifactory.jfc;

import com.genexus.uifactory.GXAdjustmentEvent;
import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IScrollbar;
import com.genexus.uifactory.awt.AWTComponent;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

import javax.swing.JScrollBar;

/**
 * Scroll bar of a subfile, reporting the types of java.awt.event.AdjustmentEvent as an AWT bar
 * does: a unit or block step from the arrows, the track or the keys, TRACK for the thumb. It
 * takes no focus, so clicking it leaves the focus on the grid.
 */
public class JFCScrollbar extends JScrollBar implements IScrollbar, AWTComponent
{
	private final Vector listeners = new Vector();
	/**
	 * The type of the change being made: the look asks for the increment of a step just before
	 * it sets the value.
	 */
	private int type = AdjustmentEvent.TRACK;
	private boolean quiet;

	public JFCScrollbar(int orientation, int value, int visible, int min, int max)
	{
		super(orientation, value, visible, min, max);
		setFocusable(false);
		addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				if (!quiet)
					fire(type, e.getValue());
			}
		});
	}

	private void fire(int type, int value)
	{
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++)
			((IAdjustmentListener) copy.elementAt(i)).adjustmentValueChanged(new GXAdjustmentEvent(type, value));
	}

	public int getUnitIncrement(int direction)
	{
		type = direction > 0 ? AdjustmentEvent.UNIT_INCREMENT : AdjustmentEvent.UNIT_DECREMENT;
		return super.getUnitIncrement(direction);
	}

	public int getBlockIncrement(int direction)
	{
		type = direction > 0 ? AdjustmentEvent.BLOCK_INCREMENT : AdjustmentEvent.BLOCK_DECREMENT;
		return super.getBlockIncrement(direction);
	}

	public void setValue(int value)
	{
		super.setValue(value);
		type = AdjustmentEvent.TRACK;
	}

	/**
	 * When the code asks for another value, the listeners get one track event, as from the bars
	 * of the other toolkits: the subfile counts on it to skip the move it made itself
	 * (isManualScrolling). A change of the range alone tells nothing.
	 */
	public void setValues(int value, int visible, int min, int max)
	{
		boolean moved = value != getValue();
		quiet = true;
		super.setValues(value, visible, min, max);
		quiet = false;
		if (moved)
			fire(AdjustmentEvent.TRACK, getValue());
	}

	public void addAdjustmentListener(IAdjustmentListener listener)
	{
		listeners.add(listener);
	}
}
