/*
 * Byte-valued wrapper: getValue reads the control as a byte, getItemValue reads one combo box item
 * and returns 0 for any other control, Empty means zero, and Clear writes 0L before the control's
 * own Clear.
 */
package com.genexus.ui;

import com.genexus.uifactory.IFont;

public class GUIObjectByte extends GUIObject
{

	public GUIObjectByte(GXComponent control)
	{
		super(control);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectByte(control);}

	public GUIObjectByte(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public byte getValue() { return this.control.getByteValue();}

	public byte getItemValue(int index) {
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getByteValue(index);
		}
		else
		{
			return 0;
		}
	}

	public boolean Empty() {   return this.control.getByteValue() == 0 ; }
	public void Clear()
	{
		this.control.setValue(0L);
		this.control.Clear();
	}

}
