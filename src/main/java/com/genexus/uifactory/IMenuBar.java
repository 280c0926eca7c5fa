package com.genexus.uifactory;

/**
 * Menu bar of a frame.
 */
public interface IMenuBar
{
	public Object getUIPeer();
	public void add(IMenu menu);
}
