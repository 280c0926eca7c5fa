// Stand-in for the Microsoft VM class com.ms.wfc.ui.ToolBar: keeps its buttons and image list; WM_COMMAND with wParam = a button's index raises ButtonClick as a click on it would.
package com.ms.wfc.ui;

import com.ms.wfc.app.Message;

public class ToolBar extends Control
{
	private ToolBarButton[] buttons = new ToolBarButton[0];

	/**
	 * Used by the WFC tool bar, as the members below.
	 */
	public ToolBarButton[] getButtons()
	{
		return (ToolBarButton[]) buttons.clone();
	}

	public void setButtons(ToolBarButton[] value)
	{
		buttons = (ToolBarButton[]) value.clone();
	}

	public void addOnButtonClick(ToolBarButtonClickEventHandler h)
	{
		addEventHandler("ButtonClick", h);
	}

	protected void wndProc(Message m)
	{
		if (m.msg == 0x0111 && m.wParam >= 0 && m.wParam < buttons.length)
		{
			if (buttons[m.wParam].getEnabled() && buttons[m.wParam].getVisible())
				raiseEvent("ButtonClick", new ToolBarButtonClickEvent(buttons[m.wParam]));
		}
		else
			super.wndProc(m);
	}
}
