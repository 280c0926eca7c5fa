/*
 * Radio button that turns Swing's selection events into GX action events. It keeps its own list of
 * action listeners and a quiet flag that JFCRadioButtonGroup raises around a selection it makes
 * from code.
 */
package com.genexus.uifactory.jfc;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IRadioButton;
import com.genexus.uifactory.awt.AWTComponent;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JRadioButton;

/**
 * Radio button, grouped by JFCRadioButtonGroup. Action listeners hear the user select it;
 * a selection the group makes from code is not told.
 */
public class JFCRadioButton extends JRadioButton implements IRadioButton, AWTComponent
{
	private final Vector actionListeners = new Vector();
	/**
	 * Set only while the group selects this button from code.
	 */
	boolean quiet;

	public JFCRadioButton(String caption)
	{
		super(caption);
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				// Listeners are copied first, so one that adds or removes listeners while it is
				// told does not upset the loop.
				Vector listeners = (Vector) actionListeners.clone();
				// Only a selection is reported, never a deselection, and the caption is passed as
				// the command.
				if (!quiet && e.getStateChange() == ItemEvent.SELECTED)
					for (int i = 0; i < listeners.size(); i++)
						((IActionListener) listeners.elementAt(i)).actionPerformed(new GXActionEvent(JFCRadioButton.this, getText()));
			}
		});
	}

	public void addMouseListener(IMouseListener listener)
	{
		AWTComponent.super.addMouseListener(listener);
	}

	public String getCaption()
	{
		return getText();
	}

	public void setCaption(String caption)
	{
		setText(caption);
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
