// Stand-in for the Microsoft VM class com.ms.wfc.ui.TabControl: keeps its pages and the selected one; only that page is visible, and a change raises SelectedIndexChanged.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.util.ArrayList;

public class TabControl extends Control
{
	private int selectedIndex = -1;

	public void addOnSelectedIndexChanged(EventHandler h)
	{
		addEventHandler("SelectedIndexChanged", h);
	}

	/**
	 * The first page added becomes the selected one.
	 */
	public void add(Control c)
	{
		super.add(c);
		if (c instanceof TabPage)
		{
			c.setVisible(selectedIndex < 0);
			if (selectedIndex < 0)
				selectedIndex = 0;
		}
	}

	public TabPage[] getTabPages()
	{
		ArrayList pages = new ArrayList();
		for (Control c : getControls())
			if (c instanceof TabPage)
				pages.add(c);
		return (TabPage[]) pages.toArray(new TabPage[0]);
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int index)
	{
		TabPage[] pages = getTabPages();
		if (index < -1 || index >= pages.length)
			throw new IllegalArgumentException("index " + index);
		if (index == selectedIndex)
			return;
		selectedIndex = index;
		for (int i = 0; i < pages.length; i++)
			pages[i].setVisible(i == index);
		raiseEvent("SelectedIndexChanged", new Event());
	}
}
