package com.genexus.uifactory.wfc;

import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IMouseListener;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Rectangle;

/**
 * Check box. setState changes it silently; setStateEvent and a click also tell the item
 * listeners. In a subfile it is only its box, BOX pixels square.
 */
public class WFCCheckbox extends CheckBox implements ICheckbox, WFCControl
{
	static final int BOX = 13;
	private WFCItemListener itemListener;
	private boolean settingState;

	public WFCCheckbox(String caption)
	{
		setAnchor(WFCUIFactory.defaultAnchor);
		setTabStop(false);
		setText(caption);
	}

	public void setState(boolean state)
	{
		settingState = true;
		setChecked(state);
		settingState = false;
	}

	public boolean getState()
	{
		return getChecked();
	}

	/**
	 * The listeners hear of a change, as they do of a click.
	 */
	public void setStateEvent(boolean state)
	{
		setChecked(state);
	}

	public String getLabel()
	{
		return getText();
	}

	public void setLabel(String label)
	{
		setText(label);
	}

	public void addItemListener(final IItemListener listener)
	{
		if (itemListener == null)
			itemListener = new WFCItemListener(this);
		itemListener.addListener(new IItemListener()
		{
			public void itemStateChanged(IItemEvent e)
			{
				if (!settingState)
					listener.itemStateChanged(e);
			}
		});
	}

	public void addMouseListener(IMouseListener listener)
	{
		WFCControl.super.addMouseListener(listener);
	}

	public int getRealHeight()
	{
		return BOX;
	}

	public int getRealWidth()
	{
		return BOX;
	}

	/**
	 * Paints the cell with the graphics' current brush, then a BOX-sized box centred in it,
	 * ticked in the foreground colour when checked.
	 */
	public void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		Graphics g = (Graphics) graphics.getUIPeer();
		g.fill(x, y, width, height);
		int bx = x + (width - BOX) / 2, by = y + (height - BOX) / 2;
		g.setBrush(new Brush(new Color(255, 255, 255)));
		g.fill(bx, by, BOX, BOX);
		g.setPen(new Pen(new Color(128, 128, 128)));
		g.drawRect(new Rectangle(bx, by, BOX, BOX));
		if (getChecked())
		{
			g.setPen(new Pen(getForeColor()));
			for (int i = 0; i < 3; i++)
			{
				g.drawLine(bx + 3, by + 5 + i, bx + 5, by + 7 + i);
				g.drawLine(bx + 5, by + 7 + i, bx + 9, by + 3 + i);
			}
		}
	}

	public int getTopMargin()
	{
		return 0;
	}

	public int getLeftMargin()
	{
		return 0;
	}

	public int getBottomMargin()
	{
		return 0;
	}

	/**
	 * drawValue gets the cell's width with each call, so nothing is kept.
	 */
	public void setColWidth(int width)
	{
	}

	/**
	 * Repaints the form after the cell editor has been hidden.
	 */
	public void parentUpdate()
	{
		if (getForm() != null)
			getForm().update();
	}
}
