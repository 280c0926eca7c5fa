/*
 * Declares a grid control that reports whether it can take focus and paints either in full or
 * clipped to a java.awt.Rectangle. It also draws button borders pressed or not, accepts mouse, key
 * and action listeners, and switches cursors.
 */
package com.genexus.uifactory;

import java.awt.Rectangle;





public interface ISubfile extends IComponent
{

	public boolean canGetFocusVisible();
	public boolean canGetFocus();
	public void requestFocus();
	public void paintClipped(Rectangle r);
	public void paint();
	public void drawButtonBorder(Rectangle bounds, boolean isPressed);
	public void addMouseListener(IMouseListener listener);
	public void addKeyListener(IKeyListener listener);
	public void addActionListener(IActionListener listener);
	public int getHeight();
	public int getWidth();
	public void setWaitCursor();
	public void setNormalCursor();
}
