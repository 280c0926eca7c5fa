/*
 * Wraps a WFC radio button for the GX interface: the caption is the button's text, and each action
 * listener gets a WFCActionEvent carrying that caption when the button's Click event fires.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IRadioButton;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.RadioButton;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Radio button, an option of a WFCGXRadioButton; checking it unchecks the others of its parent.
 * Action listeners hear the user click it.
 */
public class WFCRadioButton extends RadioButton implements IRadioButton, WFCControl
{
	private Vector actionList = new Vector();
	private boolean clickAdded = false;

	public WFCRadioButton(String caption)
	{
		setAnchor(WFCUIFactory.defaultAnchor);
		setTabStop(false);
		setText(caption);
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
		actionList.addElement(listener);
		// The Click handler is attached only once, with the first listener; removeActionListener
		// leaves it attached.
		if (!clickAdded)
		{
			clickAdded = true;
			addOnClick(new EventHandler(this, "click"));
		}
	}

	public void removeActionListener(IActionListener listener)
	{
		actionList.removeElement(listener);
	}

	private void click(Object sender, Event e)
	{
		// Going through a clone lets a listener add or remove listeners while a click is being
		// delivered.
		for (Enumeration en = ((Vector) actionList.clone()).elements(); en.hasMoreElements(); )
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(this, 0, getText()));
	}

	public void addMouseListener(IMouseListener listener)
	{
		WFCControl.super.addMouseListener(listener);
	}
}
