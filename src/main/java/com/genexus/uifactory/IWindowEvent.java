package com.genexus.uifactory;

/**
 * Window event.
 */
public interface IWindowEvent
{
	/**
	 * Vetoes the closing of the window.
	 */
	public void cancelEvent();
}
