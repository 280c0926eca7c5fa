// Stand-in for the Microsoft VM class com.ms.wfc.ui.RadioButton: checking one unchecks the radio buttons beside it; a click checks it.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class RadioButton extends ButtonBase
{
	private boolean checked;

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean value)
	{
		if (value == checked)
			return;
		checked = value;
		if (value && parent != null)
			for (Control c : parent.getControls())
				if (c != this && c instanceof RadioButton)
					((RadioButton) c).setChecked(false);
	}

	public void performClick()
	{
		if (getEnabled())
			onClick(new Event());
	}

	protected void onClick(Event e)
	{
		setChecked(true);
		super.onClick(e);
	}
}
