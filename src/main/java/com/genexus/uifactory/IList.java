/*
 * Declares a list control: an item collection that also reports item changes through item
 * listeners.
 */
package com.genexus.uifactory;

public interface IList extends IItemCollection
{
	public void addItemListener(IItemListener listener);
}
