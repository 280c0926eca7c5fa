/*
 * Long wrapper: getValue reads the control as a long, getItemValue reads one combo box item or 0L
 * for other controls, and Empty means exactly 0L.
 */
package com.genexus.ui;

import com.genexus.uifactory.IFont;

public class GUIObjectLong extends GUIObject
{
	public GUIObjectLong(GXComponent control)
	{
		super(control);
	}

	public GUIObjectLong(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectLong(control);}

	public long getValue()
	{
		return this.control.getLongValue();
	}

	public long getItemValue(int index)
	{
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getLongValue(index);
		}
		else
		{
			return 0L;
		}
	}

	public boolean Empty()
	{
		return (this.control.getLongValue() == 0L) ;
	}

	public void Clear()
	{
		// Writes the same 0L that Empty tests for, so a cleared control reports empty.
		this.control.setValue(0L);
		this.control.Clear();
	}

}
