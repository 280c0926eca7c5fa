package com.genexus.ui;

/**
 * Where the focus of a subfile is: on the grid itself or on the editor of one of its cells.
 */
public class FocusContainer
{
	private boolean subfileFocus;
	private boolean componentFocus;

	public void setSubfileFocus(boolean focus)
	{
		subfileFocus = focus;
	}

	public void setComponentFocus(boolean focus)
	{
		componentFocus = focus;
	}

	/**
	 * True while either the grid or a cell editor has the focus.
	 */
	public boolean hasFocus()
	{
		return subfileFocus || componentFocus;
	}
}
