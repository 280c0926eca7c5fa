package com.genexus.uifactory;

/**
 * List of text items with one selection (-1 for none).
 */
public interface IItemCollection extends IComponent
{
	public void addItem(String item);
	public void insertItemAt(int index, String item);
	public void changeItemAt(int index, String item);
	public void removeItem(int index);
	public void removeAll();
	/**
	 * Selects from code: item listeners are not told.
	 */
	public void select(int index);
	public int getSelectedIndex();
	public void setSorted(boolean sorted);
	public void addItemListener(IItemListener listener);
}
