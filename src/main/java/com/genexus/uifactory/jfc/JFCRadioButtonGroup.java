/*
 * Swing ButtonGroup over JFCRadioButtons, so selecting one deselects the others. A selection made
 * from code stays hidden from action listeners.
 */
package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IRadioButton;
import com.genexus.uifactory.IRadioButtonGroup;

import javax.swing.ButtonGroup;

/**
 * The ButtonGroup of some JFCRadioButtons: one of them is selected at a time.
 */
public class JFCRadioButtonGroup implements IRadioButtonGroup
{
	private final ButtonGroup group = new ButtonGroup();

	public void add(IRadioButton radioItem)
	{
		group.add((JFCRadioButton) radioItem);
	}

	public void setSelected(IRadioButton radioItem)
	{
		JFCRadioButton button = (JFCRadioButton) radioItem;
		// The group fires the item event within setSelected, so the flag must be up before the
		// call and lowered after it.
		button.quiet = true;
		group.setSelected(button.getModel(), true);
		button.quiet = false;
	}

	public boolean isSelected(IRadioButton radioItem)
	{
		return group.isSelected(((JFCRadioButton) radioItem).getModel());
	}
}
