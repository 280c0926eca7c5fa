/*
 * Keeps the check box and its item listeners in step through the quiet flag: setState raises it
 * around setSelected, and each wrapped IItemListener drops events while it is up. setStateEvent
 * first changes the state quietly and then fires its own event. drawValue paints a subfile cell
 * from the current selection.
 */
package com.genexus.uifactory.jfc;

import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.awt.AWTCheckbox;
import com.genexus.uifactory.awt.AWTItemEvent;
import com.genexus.uifactory.awt.AWTSubfileControl;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * Check box without margins, so that in a subfile it is only its box. setState changes it
 * silently; setStateEvent also tells the item listeners, as a click does.
 */
public class JFCCheckbox extends JCheckBox implements ICheckbox, AWTSubfileControl
{
	/**
	 * True only while setSelected runs inside setState.
	 */
	private boolean quiet;

	public JFCCheckbox(String caption)
	{
		super(caption);
		setBorder(BorderFactory.createEmptyBorder());
	}

	public void addMouseListener(IMouseListener listener)
	{
		AWTSubfileControl.super.addMouseListener(listener);
	}

	public void setState(boolean state)
	{
		quiet = true;
		// JCheckBox fires item events synchronously here, and only when the state actually
		// changes.
		setSelected(state);
		quiet = false;
	}

	public boolean getState()
	{
		return isSelected();
	}

	public void setStateEvent(boolean state)
	{
		setState(state);
		// Fired after quiet is back to false, so listeners hear it even when the state was already
		// equal and setSelected fired nothing.
		fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	public void addItemListener(final IItemListener listener)
	{
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				if (!quiet)
					listener.itemStateChanged(new AWTItemEvent(JFCCheckbox.this));
			}
		});
	}

	/**
	 * The size of the box the look draws.
	 */
	public int getRealHeight()
	{
		// Measured from the look's CheckBox.icon, so the caption does not count.
		return UIManager.getIcon("CheckBox.icon").getIconHeight();
	}

	public int getRealWidth()
	{
		return UIManager.getIcon("CheckBox.icon").getIconWidth();
	}

	public void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		AWTCheckbox.drawCell((Graphics) graphics.getUIPeer(), isSelected(), getForeground(), x, y, width, height);
	}
}
