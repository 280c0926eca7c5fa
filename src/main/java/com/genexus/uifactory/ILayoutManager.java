package com.genexus.uifactory;

/**
 * Places the components of a container.
 */
public interface ILayoutManager
{
	public void removeAllComponents();
}
