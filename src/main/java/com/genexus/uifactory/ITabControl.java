/*
 * Declares a tab control that takes pages one at a time and sets or reports the active page as an
 * int.
 */
package com.genexus.uifactory;

public interface ITabControl extends IComponent
{
	public void add(ITabPage tabPage);
	public void setActivePage(int page);
	public int getActivePage();
}
