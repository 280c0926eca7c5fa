package com.genexus.uifactory;

/**
 * Receives selection changes of item controls.
 */
public interface IItemListener
{
	public void itemStateChanged(IItemEvent event);
}
