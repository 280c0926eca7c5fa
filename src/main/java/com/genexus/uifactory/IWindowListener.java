/*
 * Seven callbacks for a window: opening, closing, closed, iconified, restored, activated and
 * deactivated.
 */
package com.genexus.uifactory;

/**
 * Receives window events.
 */
public interface IWindowListener
{
	public void windowOpened(IWindowEvent event);
	/**
	 * Calling cancelEvent on this event keeps the window open.
	 */
	public void windowClosing(IWindowEvent event);
	public void windowClosed(IWindowEvent event);
	public void windowIconified(IWindowEvent event);
	public void windowDeiconified(IWindowEvent event);
	public void windowActivated(IWindowEvent event);
	public void windowDeactivated(IWindowEvent event);
}
