package com.genexus.uifactory;

/**
 * Selection change of an item control.
 */
public interface IItemEvent
{
	public Object getSource();
}
