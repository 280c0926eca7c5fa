/*
 * Groups radio buttons: each button is added, one can be set as selected, and any of them can be
 * asked whether it is selected.
 */
package com.genexus.uifactory;

public interface IRadioButtonGroup
{
	public void add(IRadioButton radioItem);
	public void setSelected(IRadioButton radioItem);
	public boolean isSelected(IRadioButton radioItem);
}
