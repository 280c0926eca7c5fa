/*
 * Called as a component gains focus, and again as it loses it.
 */
package com.genexus.uifactory;

/**
 * Receives focus changes.
 */
public interface IFocusListener
{
	public void focusGained(IFocusEvent event);
	public void focusLost(IFocusEvent event);
}
