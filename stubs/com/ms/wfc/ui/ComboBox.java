// Stand-in for the Microsoft VM class com.ms.wfc.ui.ComboBox: a combo box whose text follows the selected item; an owner-drawn one raises DrawItem when painted.
package com.ms.wfc.ui;

public class ComboBox extends ListControl
{
	private int style = 1, drawMode, itemHeight = 13;
	private boolean droppedDown;

	void selected()
	{
		changeText(getSelectedIndex() < 0 ? "" : String.valueOf(getItem(getSelectedIndex())));
	}

	public void addOnDrawItem(DrawItemEventHandler h)
	{
		addEventHandler("DrawItem", h);
	}

	boolean paints()
	{
		return super.paints() || drawMode != 0 && hasEventHandler("DrawItem");
	}

	/**
	 * An owner-drawn box draws its face (index = selection, state 4096 | 17 with the focus) and,
	 * dropped down, each item below it (state 17 for the selected one).
	 */
	void onPaint(PaintEvent e)
	{
		super.onPaint(e);
		if (drawMode == 0)
			return;
		int w = getWidth(), h = getHeight(), selected = getSelectedIndex();
		raiseEvent("DrawItem", new DrawItemEvent(e.graphics, getFont(), new Rectangle(0, 0, w, h), selected, getFocused() ? 4113 : 4096, getBackColor()));
		for (int i = 0; droppedDown && i < getItemCount(); i++)
			raiseEvent("DrawItem", new DrawItemEvent(e.graphics, getFont(), new Rectangle(0, h + i * itemHeight, w, itemHeight), i, i == selected ? 17 : 0, getBackColor()));
	}

	/**
	 * 0 simple, 1 drop-down (editable), 2 drop-down list.
	 */
	public void setStyle(int value)
	{
		style = value;
	}

	/**
	 * 0 normal, 1 owner-drawn with fixed item height.
	 */
	public void setDrawMode(int value)
	{
		drawMode = value;
	}

	public void setItemHeight(int value)
	{
		itemHeight = value;
	}

	public void setDroppedDown(boolean value)
	{
		droppedDown = value;
	}
}
