package com.genexus.ui;

import com.genexus.uifactory.IFont;

/**
 * String-typed view of a control, where blank text is the empty value.
 */
public class GUIObjectString extends GUIObject
{

	public GUIObjectString(GXComponent control)
	{
		super(control);
	}

	/**
	 * The last argument names the bound variable and becomes the control's GX cursor.
	 */
	public GUIObjectString(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectString(control);}

	public String getValue() { return this.control.getStringValue();}

	public String getItemValue(int index) {
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getStringValue(index);
		}
		else
		{
			return "";
		}
	}

	public boolean Empty() {   return this.control.getStringValue().trim().length() == 0; }

	public void Clear()
	{
		this.control.setValue("");
		this.control.Clear();
	}

}
