/*
 * Declares a radio group control that adds buttons one at a time with a caption and returns each
 * one as an IRadioItem by index. It can also be refreshed and placed by left, top, width and
 * height.
 */
package com.genexus.uifactory;

import com.genexus.ui.GXComponent;
import com.genexus.ui.IGUIObjectDescription;

public interface IGXRadioButton extends IComponent, GXComponent, IGUIObjectDescription
{
	public void addButton(Object comp, String caption);
	public IRadioItem getItem(int index);
	public void removeActionListener(IActionListener listener);
	public void refresh();
	public void setLeft(int x);
	public void setWidth(int w);
	public void setTop(int y);
	public void setHeight(int h);
}
