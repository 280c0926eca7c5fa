// Stand-in for the Microsoft VM class com.ms.wfc.ui.ListControl: the items and selection of a list or combo box; changing the selection raises SelectedIndexChanged.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.util.ArrayList;

public abstract class ListControl extends Control
{
	private final ArrayList items = new ArrayList();
	private int selectedIndex = -1;
	private boolean sorted, integralHeight = true;

	Color defaultBackColor()
	{
		return Color.WINDOW;
	}

	Color defaultForeColor()
	{
		return Color.WINDOWTEXT;
	}

	public void addOnSelectedIndexChanged(EventHandler h)
	{
		addEventHandler("SelectedIndexChanged", h);
	}

	/**
	 * A sorted list puts the item in order of its text.
	 */
	public void addItem(Object item)
	{
		int i = items.size();
		if (sorted)
			while (i > 0 && String.valueOf(items.get(i - 1)).compareToIgnoreCase(String.valueOf(item)) > 0)
				i--;
		insertItem(i, item);
	}

	public void insertItem(int index, Object item)
	{
		items.add(index, item);
		if (index <= selectedIndex)
			selectedIndex++;
	}

	public void setItem(int index, Object item)
	{
		items.set(index, item);
		if (index == selectedIndex)
			selected();
	}

	public Object getItem(int index)
	{
		return items.get(index);
	}

	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Removing items moves the selection with them without raising SelectedIndexChanged.
	 */
	public void removeItem(int index)
	{
		items.remove(index);
		if (index < selectedIndex)
			selectedIndex--;
		else if (index == selectedIndex)
			selectedIndex = -1;
	}

	public void removeAll()
	{
		items.clear();
		selectedIndex = -1;
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int index)
	{
		if (index < -1 || index >= items.size())
			throw new IllegalArgumentException("index " + index);
		if (index != selectedIndex)
		{
			selectedIndex = index;
			selected();
			raiseEvent("SelectedIndexChanged", new Event());
		}
	}

	/**
	 * The selected item changed; a combo box shows its text.
	 */
	void selected()
	{
	}

	public void setSorted(boolean value)
	{
		sorted = value;
	}

	public void setIntegralHeight(boolean value)
	{
		integralHeight = value;
	}
}
