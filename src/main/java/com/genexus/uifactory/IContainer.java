/*
 * Adds and removes child components: placed by the layout manager, by a constraints string, or at
 * given bounds.
 */
package com.genexus.uifactory;

/**
 * Component that holds other components.
 */
public interface IContainer extends IComponent
{
	public IComponent add(IComponent component);
	public IComponent add(IComponent component, String constraints);
	public void add(IComponent component, int x, int y, int width, int height);
	public void remove(IComponent component);
	public void setLayout(ILayoutManager layout);
}
