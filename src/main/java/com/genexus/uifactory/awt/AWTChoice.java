package com.genexus.uifactory.awt;

import com.genexus.GXutil;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IItemListener;

import java.awt.Choice;
import java.awt.Graphics;

/**
 * Drop-down list. Item i stays the caller's row i (GXComboBox keeps the rows beside the items),
 * so items keep their order and inserts keep the selected item selected. Selecting from code
 * tells no item listener; a user's pick does.
 */
public class AWTChoice extends Choice implements IChoice, AWTSubfileControl
{
	/**
	 * Trailing blanks are dropped.
	 */
	public void addItem(String item)
	{
		insert(GXutil.rtrim(item), getItemCount());
	}

	public void insertItemAt(int index, String item)
	{
		int selected = getSelectedIndex();
		insert(item, index);
		if (selected >= 0)
			select(selected >= index ? selected + 1 : selected);
	}

	public void changeItemAt(int index, String item)
	{
		int selected = getSelectedIndex();
		remove(index);
		insert(item, index);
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

	/**
	 * A java.awt.Choice has fixed item heights.
	 */
	public void setItemHeight(int h)
	{
	}

	/**
	 * 0 is a drop-down list, 1 an editable one; a java.awt.Choice cannot be edited, so both are
	 * the list, and getText is the selected item.
	 */
	public void setGXStyle(int style)
	{
	}

	/**
	 * The selected item, or "" when there is none.
	 */
	public String getText()
	{
		String item = getSelectedItem();
		return item == null ? "" : item;
	}

	public void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		AWTTextField.drawCell((Graphics) graphics.getUIPeer(), getText(), getFont(), getForeground(), 0, x, y, width, height);
	}
}
