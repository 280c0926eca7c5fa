package com.genexus.uifactory;

/**
 * Menu that holds items.
 */
public interface IMenu extends IMenuItem
{
	public IMenuItem add(IMenuItem item);
	public void addSeparator();
}
