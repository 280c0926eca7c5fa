package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Menu of a menu bar or a submenu.
 */
public class JFCMenu extends JFCMenuItem implements IMenu
{
	/**
	 * Menus take no accelerator; the '&' of the caption gives their mnemonic.
	 */
	public JFCMenu(String caption, String name, String shortcutText, int key, boolean enabled)
	{
		super(new JMenu(), caption, name, enabled);
	}

	public IMenuItem add(IMenuItem menuItem)
	{
		((JMenu) item).add((JMenuItem) menuItem.getUIPeer());
		return menuItem;
	}

	public void addSeparator()
	{
		((JMenu) item).addSeparator();
	}
}
