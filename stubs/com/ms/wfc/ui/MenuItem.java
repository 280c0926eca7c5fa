// Stand-in for the Microsoft VM class com.ms.wfc.ui.MenuItem: a menu item that keeps its text, state and shortcut; performClick raises Click as choosing it does.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class MenuItem extends Menu
{
	private String text = "";
	private boolean enabled = true, visible = true, checked, showShortcut = true;
	private int shortcut;

	public MenuItem()
	{
	}

	/**
	 * "-" makes a separator.
	 */
	public MenuItem(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean value)
	{
		checked = value;
	}

	public void setShortcut(int value)
	{
		shortcut = value;
	}

	public void setShowShortcut(boolean value)
	{
		showShortcut = value;
	}

	public void addOnClick(EventHandler h)
	{
		addEventHandler(Control.CLICK, h);
	}

	/**
	 * A disabled or hidden item cannot be chosen.
	 */
	public void performClick()
	{
		if (enabled && visible)
			raiseEvent(Control.CLICK, new Event());
	}
}
