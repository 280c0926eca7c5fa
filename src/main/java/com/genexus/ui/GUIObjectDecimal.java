/*
 * BigDecimal wrapper: getValue and getItemValue read from the control, and DecimalUtil.ZERO stands
 * for items of controls that aren't combo boxes. Clear writes zero before the control's own Clear.
 */
package com.genexus.ui;

import com.genexus.DecimalUtil;
import com.genexus.uifactory.IFont;

import java.math.BigDecimal;

public class GUIObjectDecimal extends GUIObject
{

	public GUIObjectDecimal(GXComponent control)
	{
		super(control);
	}

	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectDecimal(control);}

	public GUIObjectDecimal(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public BigDecimal getValue() { return this.control.getDecimalValue();}

    /**
     * The index goes straight to the combo box, and no bounds check happens here.
     */
    public BigDecimal getItemValue(int index) {
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getDecimalValue(index);
		}
		else
		{
			return DecimalUtil.ZERO;
		}
	}

	/**
	 * Zero of any scale counts, so a value such as 0.00
	 * is reported empty.
	 */
	public boolean Empty() {   return this.control.getDecimalValue().signum() == 0; }

	public void Clear()
	{
		// Reset to zero, which Empty reports empty.
		this.control.setValue(new BigDecimal(0.0));
		this.control.Clear();
	}

}
