package com.genexus.uifactory.awt;

import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IList;

import java.awt.List;

/**
 * Single-selection list box. Item i stays the caller's row i, so items keep their order and
 * inserts keep the selected item selected. Selecting from code tells no item listener; a user's
 * pick does.
 */
public class AWTList extends List implements IList, AWTComponent
{
	public void insertItemAt(int index, String item)
	{
		int selected = getSelectedIndex();
		add(item, index);
		if (selected >= 0)
			select(selected >= index ? selected + 1 : selected);
	}

	public void changeItemAt(int index, String item)
	{
		int selected = getSelectedIndex();
		replaceItem(item, index);
		if (selected >= 0)
			select(selected);
	}

	public void removeItem(int index)
	{
		remove(index);
	}

	/**
	 * Items keep the order they were added in, which the caller's rows follow.
	 */
	public void setSorted(boolean sorted)
	{
	}

	public void addItemListener(IItemListener listener)
	{
		addItemListener(new AWTListener(listener, this));
	}
}
