package com.genexus.uifactory.awt;

import com.genexus.uifactory.IRadioButton;
import com.genexus.uifactory.IRadioButtonGroup;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;

/**
 * The java.awt.CheckboxGroup of some AWTRadioButtons: one of them is selected at a time.
 */
public class AWTRadioButtonGroup implements IRadioButtonGroup
{
	private final CheckboxGroup group = new CheckboxGroup();

	public void add(IRadioButton radioItem)
	{
		((Checkbox) radioItem).setCheckboxGroup(group);
	}

	public void setSelected(IRadioButton radioItem)
	{
		group.setSelectedCheckbox((Checkbox) radioItem);
	}

	public boolean isSelected(IRadioButton radioItem)
	{
		return group.getSelectedCheckbox() == radioItem;
	}
}
