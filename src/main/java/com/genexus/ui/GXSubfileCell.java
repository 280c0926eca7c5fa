package com.genexus.ui;

import com.genexus.uifactory.IMouseListener;

/**
 * One cell of a subfile as a focus target: focusing it makes the cell current and opens its
 * editor. Everything else is the subfile's.
 */
public class GXSubfileCell implements IFocusableControl
{
	private GXSubfileBase subfile;
	private int row;
	private int col;

	public GXSubfileCell(GXSubfileBase subfile, int row, int col)
	{
		this.subfile= subfile;
		this.row= row;
		this.col= col;
	}

	public void requestFocus()
	{
		subfile.setFocus(row, col);
	}

	public Object getUIPeer()
	{
		return subfile.getUIPeer();
	}

	public boolean isEventSource(Object source)
	{
		return subfile.isEventSource(source);
	}

	public boolean isEnabled()
	{
		return subfile.isEnabled();
	}

	public boolean isVisible()
	{
		return subfile.isVisible();
	}

	public void setEnabled(boolean enabled)
	{
		subfile.setEnabled(enabled);
	}

	public void setFocusTraversable(boolean traversable)
	{
		subfile.setFocusTraversable(traversable);
	}

	public void addMouseListener(IMouseListener listener)
	{
		subfile.addMouseListener(listener);
	}
}
