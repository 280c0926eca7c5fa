package com.genexus.uifactory.awt;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;

import java.awt.Menu;
import java.awt.MenuItem;

/**
 * Menu of a menu bar or a submenu.
 */
public class AWTMenu extends AWTMenuItem implements IMenu
{
	/**
	 * AWT menus take no shortcut.
	 */
	public AWTMenu(String caption, String name, String shortcutText, int key, boolean enabled)
	{
		super(new Menu(), caption, name, enabled);
	}

	public IMenuItem add(IMenuItem item)
	{
		((Menu) this.item).add((MenuItem) item.getUIPeer());
		return item;
	}

	public void addSeparator()
	{
		((Menu) item).addSeparator();
	}
}
