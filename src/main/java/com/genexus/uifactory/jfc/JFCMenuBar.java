/*
 * Swing menu bar that is its own UI peer and holds the JMenus wrapped by the menus added to it.
 */
package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar of a frame.
 */
public class JFCMenuBar extends JMenuBar implements IMenuBar
{
	public Object getUIPeer()
	{
		return this;
	}

	public void add(IMenu menu)
	{
		add((JMenu) menu.getUIPeer());
	}
}
