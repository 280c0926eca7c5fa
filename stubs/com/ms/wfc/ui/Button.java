// Stand-in for the Microsoft VM class com.ms.wfc.ui.Button: a push button; performClick raises Click as a user's click does.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class Button extends ButtonBase
{
	public void performClick()
	{
		if (getEnabled())
			onClick(new Event());
	}
}
