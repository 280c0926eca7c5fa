/*
 * Five callbacks: button press, release and click, and the pointer entering or leaving a
 * component.
 */
package com.genexus.uifactory;

/**
 * Receives mouse events.
 */
public interface IMouseListener
{
	public void mouseClicked(IMouseEvent event);
	public void mousePressed(IMouseEvent event);
	public void mouseReleased(IMouseEvent event);
	public void mouseEntered(IMouseEvent event);
	public void mouseExited(IMouseEvent event);
}
