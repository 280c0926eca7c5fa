/*
 * Wraps an AWT Checkbox as an IRadioButton whose action listeners hear only selection. An item
 * listener installed at construction turns each SELECTED item event into a GXActionEvent carrying
 * the current label and sends it to every listener registered through addActionListener.
 * Deselection reaches none of them. The caption is the checkbox label itself.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IRadioButton;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * Radio button, grouped by AWTRadioButtonGroup. Action listeners hear the user select it.
 */
public class AWTRadioButton extends Checkbox implements IRadioButton, AWTComponent
{
	private final Vector actionListeners = new Vector();

	public AWTRadioButton(String caption)
	{
		super(caption);
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				// The loop runs over a copy, so a listener that adds or removes listeners while
				// being told does not disturb it.
				Vector listeners = (Vector) actionListeners.clone();
				if (e.getStateChange() == ItemEvent.SELECTED)
					for (int i = 0; i < listeners.size(); i++)
						((IActionListener) listeners.elementAt(i)).actionPerformed(new GXActionEvent(AWTRadioButton.this, getLabel()));
			}
		});
	}

	public void addMouseListener(IMouseListener listener)
	{
		AWTComponent.super.addMouseListener(listener);
	}

	public String getCaption()
	{
		return getLabel();
	}

	public void setCaption(String caption)
	{
		setLabel(caption);
	}

	public void addActionListener(IActionListener listener)
	{
		actionListeners.add(listener);
	}

	public void removeActionListener(IActionListener listener)
	{
		actionListeners.remove(listener);
	}
}
