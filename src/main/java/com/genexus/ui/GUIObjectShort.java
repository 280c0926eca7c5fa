/*
 * Short wrapper: getValue reads the control as a short, and getItemValue reads one combo box item
 * or a short zero for other controls. Empty means zero.
 */
package com.genexus.ui;

import com.genexus.uifactory.IFont;

public class GUIObjectShort extends GUIObject
{

	public GUIObjectShort(GXComponent control)
	{
		super(control);
	}

	public GUIObjectShort(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectShort(control);}

	public short getValue() { return this.control.getShortValue();}

	public short getItemValue(int index) {
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getShortValue(index);
		}
		else
		{
			return (short) 0;
		}
	}

	public boolean Empty() {   return this.control.getShortValue() == 0; }

	public void Clear()
	{
		// Zero is passed as a long, like the byte, int and long wrappers, before the control's own
		// Clear.
		this.control.setValue(0L);
		this.control.Clear();
	}

}
