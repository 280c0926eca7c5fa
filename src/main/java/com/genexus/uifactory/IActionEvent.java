package com.genexus.uifactory;

/**
 * Action on a control or menu item.
 */
public interface IActionEvent
{
	public Object getSource();
	/**
	 * The command: a menu item or tool bar button reports its name.
	 */
	public String getActionCommand();
}
