/*
 * Float wrapper: values come from getFloatValue, and items of controls other than combo boxes read
 * as 0F. Empty means exactly zero.
 */
package com.genexus.ui;

import com.genexus.uifactory.IFont;

public class GUIObjectFloat extends GUIObject
{
	public GUIObjectFloat(GXComponent control)
	{
		super(control);
	}

	public GUIObjectFloat(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectFloat(control);}

	public float getValue()
	{
		return this.control.getFloatValue();
	}

	public float getItemValue(int index)
	{
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getFloatValue(index);
		}
		else
		{
			return 0F;
		}
	}

	public boolean Empty()
	{
		return (this.control.getFloatValue() == 0F) ;
	}

	public void Clear()
	{
		// Zero goes in through the double overload of setValue, so that a float zero is read back
		// and Empty holds.
		this.control.setValue(0.0);
		this.control.Clear();
	}

}
