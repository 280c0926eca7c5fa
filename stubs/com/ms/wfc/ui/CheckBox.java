// Stand-in for the Microsoft VM class com.ms.wfc.ui.CheckBox: a check box that keeps its state; a click toggles it, and a change raises CheckStateChanged.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class CheckBox extends ButtonBase
{
	private boolean checked;

	public void addOnCheckStateChanged(EventHandler h)
	{
		addEventHandler("CheckStateChanged", h);
	}

	/**
	 * Used by the WFC check box, as the two below.
	 */
	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean value)
	{
		if (value != checked)
		{
			checked = value;
			raiseEvent("CheckStateChanged", new Event());
		}
	}

	protected void onClick(Event e)
	{
		setChecked(!checked);
		super.onClick(e);
	}
}
