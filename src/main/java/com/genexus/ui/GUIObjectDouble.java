/*
 * Double wrapper: getItemValue reads one combo box item, or 0.0 for other controls. Clear writes
 * 0.0 and then calls the control's own Clear.
 */
package com.genexus.ui;

import com.genexus.uifactory.IFont;

public class GUIObjectDouble extends GUIObject
{

	public GUIObjectDouble(GXComponent control)
	{
		super(control);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectDouble(control);}

	public GUIObjectDouble(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public double getValue() { return this.control.getDoubleValue();}

	public double getItemValue(int index) {
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getDoubleValue(index);
		}
		else
		{
			return 0.0;
		}
	}

	/**
	 * Exact equality, so a tiny nonzero value such as 1e-12 does not count as empty.
	 */
	public boolean Empty() {   return this.control.getDoubleValue() == 0.0; }

	public void Clear()
	{
		this.control.setValue(0.0);
		this.control.Clear();
	}

}
