package com.genexus.uifactory.awt;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IRadioButton;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.util.Vector;

/**
 * Radio button, grouped by AWTRadioButtonGroup. Action listeners hear the user select it.
 */
public class AWTRadioButton extends Checkbox implements IRadioButton, AWTComponent
{
	private final Vector<IActionListener> actionListeners = new Vector<IActionListener>();

	public AWTRadioButton(String caption)
	{
		super(caption);
		addItemListener(e ->
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
				for (IActionListener listener : new Vector<IActionListener>(actionListeners))
					listener.actionPerformed(new GXActionEvent(this, getLabel()));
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
