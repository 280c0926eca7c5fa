package com.genexus.ui;

import com.genexus.uifactory.IMouseListener;

/**
 * Element of a workpanel's focus order.
 */
public interface IFocusableControl
{
	/**
	 * The object that the toolkit's events report as their source.
	 */
	public Object getUIPeer();
	public boolean isEventSource(Object source);
	public void requestFocus();
	public boolean isEnabled();
	public boolean isVisible();
	public void setEnabled(boolean enabled);
	public void setFocusTraversable(boolean traversable);
	public void addMouseListener(IMouseListener listener);
}
