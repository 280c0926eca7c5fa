package com.genexus.uifactory.awt;

import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IMouseListener;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ItemEvent;

/**
 * Check box. setState changes it silently, as java.awt does; setStateEvent also tells the item
 * listeners, as a click does. In a subfile it is only its box, BOX pixels square.
 */
public class AWTCheckbox extends Checkbox implements ICheckbox, AWTSubfileControl
{
	/**
	 * Side of the box, as on Windows.
	 */
	public static final int BOX = 13;

	public AWTCheckbox(String caption)
	{
		super(caption);
	}

	public void addMouseListener(IMouseListener listener)
	{
		AWTSubfileControl.super.addMouseListener(listener);
	}

	public void setStateEvent(boolean state)
	{
		setState(state);
		processItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	public void addItemListener(IItemListener listener)
	{
		addItemListener(new AWTListener(listener, this));
	}

	public int getRealHeight()
	{
		return BOX;
	}

	public int getRealWidth()
	{
		return BOX;
	}

	public void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		drawCell((Graphics) graphics.getUIPeer(), getState(), getForeground(), x, y, width, height);
	}

	/**
	 * Paints a check box cell: the cell in the graphics' current colour, then a BOX-sized box
	 * centred in it, ticked in the foreground colour when state is set.
	 */
	public static void drawCell(Graphics g, boolean state, Color foreground, int x, int y, int width, int height)
	{
		g.fillRect(x, y, width, height);
		int bx = x + (width - BOX) / 2, by = y + (height - BOX) / 2;
		g.setColor(Color.white);
		g.fillRect(bx, by, BOX, BOX);
		g.setColor(Color.gray);
		g.drawRect(bx, by, BOX - 1, BOX - 1);
		if (state)
		{
			g.setColor(foreground);
			for (int i = 0; i < 3; i++)
			{
				g.drawLine(bx + 3, by + 5 + i, bx + 5, by + 7 + i);
				g.drawLine(bx + 5, by + 7 + i, bx + 9, by + 3 + i);
			}
		}
	}
}
