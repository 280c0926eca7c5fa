package com.genexus.uifactory.awt;

import com.genexus.uifactory.ISubfileControl;

import java.awt.Component;
import java.awt.Container;

/**
 * The ISubfileControl members that the AWT and Swing cell editors work alike: no margins, and no
 * column width to keep, as drawValue gets the cell's width with each call.
 */
public interface AWTSubfileControl extends ISubfileControl, AWTComponent
{
	public default int getTopMargin()
	{
		return 0;
	}

	public default int getLeftMargin()
	{
		return 0;
	}

	public default int getBottomMargin()
	{
		return 0;
	}

	public default void setColWidth(int width)
	{
	}

	/**
	 * Repaints the container of the editor, which has just been hidden.
	 */
	public default void parentUpdate()
	{
		Container parent = ((Component) getUIPeer()).getParent();
		if (parent != null)
			parent.repaint();
	}
}
