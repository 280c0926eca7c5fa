/*
 * Date-valued wrapper whose empty value is GXutil.nullDate(): getItemValue returns it for controls
 * that aren't combo boxes, Empty compares with it using equals, and Clear stores it before the
 * control's own Clear.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.uifactory.IFont;

import java.util.Date;

public class GUIObjectDate extends GUIObject
{
	//Constructor
	public GUIObjectDate(GXComponent control)
	{
		super(control);
	}
	public GUIObject getNewInstance(GXComponent control) { return new GUIObjectDate(control);}

	public GUIObjectDate(GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		super(control, panel, x, y, w, h, bg, fg, ifont, enabled, cursor);
	}

	public Date getValue() { return this.control.getDateValue();}

	public Date getItemValue(int index) {
		if (this.control instanceof GXComboBox)
		{
			return((GXComboBox)this.control).getDateValue(index);
		}
		else
		{
			return GXutil.nullDate();
		}
	}

	public boolean Empty() {   return this.control.getDateValue().equals(GXutil.nullDate()); }

	public void Clear()
	{
		this.control.setValue(GXutil.nullDate());
		this.control.Clear();
	}

     /**
      * Looked up from the application's client messages under the key invaliddate on each call,
      * replacing the empty base message.
      */
     public String getInvalidMessage()     
     {
          return  Application.getClientMessages().getMessage("invaliddate");
     }

}
