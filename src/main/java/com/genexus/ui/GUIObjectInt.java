/*
 * Int wrapper: getValue reads the control as an int, getItemValue reads one combo box item or 0,
 * and Empty means zero.
 */
package com.genexus.ui;

import com.genexus.uifactory.IFont;

public class GUIObjectInt extends GUIObject
{
	public GUIObjectInt(GXComponent control)
	{
		super(control);
	}

	public GUIObjectInt(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectInt(control);}

	public int getValue()
	{
		return this.control.getIntValue();
	}

	public int getItemValue(int index)
	{
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getIntValue(index);
		}
		else
		{
			return 0;
		}
	}

	public boolean Empty()
	{
		return (this.control.getIntValue() == 0) ;
	}

	public void Clear()
	{
		// Zero is passed as a long, as in the other integral wrappers, and then the control runs
		// its own Clear.
		this.control.setValue(0L);
		this.control.Clear();
	}

}
