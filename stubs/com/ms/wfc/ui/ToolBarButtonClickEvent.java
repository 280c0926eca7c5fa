// Stand-in for the Microsoft VM class com.ms.wfc.ui.ToolBarButtonClickEvent: which tool bar button was clicked.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class ToolBarButtonClickEvent extends Event
{
	public ToolBarButton button;

	public ToolBarButtonClickEvent(ToolBarButton button)
	{
		this.button = button;
	}
}
