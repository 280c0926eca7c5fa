/*
 * Declares a single radio button that is both a component and a radio item, with a caption, action
 * listeners that can be added or removed, and mouse listeners.
 */
package com.genexus.uifactory;

public interface IRadioButton extends IComponent, IRadioItem
{
	public String getCaption();
	public void setCaption(String caption);
	public void removeActionListener(IActionListener listener);
	public void addMouseListener(IMouseListener listener);
	public void addActionListener(IActionListener listener);
}
