package com.genexus.uifactory;

/**
 * Receives action events.
 */
public interface IActionListener
{
	public void actionPerformed(IActionEvent event);
}
