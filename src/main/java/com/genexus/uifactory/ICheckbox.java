/*
 * Declares a check box control. It holds a boolean state and a label, reports mouse and item
 * events through listeners, and exposes its real rendered width and height.
 */
package com.genexus.uifactory;

public interface ICheckbox extends IComponent, ISubfileControl
{
	public void setState(boolean state);
	public boolean getState();
	public void setStateEvent(boolean state);
	public String getLabel();
	public void setLabel(String label);

	public void addMouseListener(IMouseListener listener);
	public void addItemListener(IItemListener listener);
	public int getRealHeight();
	public int getRealWidth();
}
