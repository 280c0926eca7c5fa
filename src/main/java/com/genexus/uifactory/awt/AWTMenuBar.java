/*
 * An AWT menu bar exposed as IMenuBar, which is its own peer and takes menus by their peers.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;

import java.awt.Menu;
import java.awt.MenuBar;

/**
 * Menu bar of a frame.
 */
public class AWTMenuBar extends MenuBar implements IMenuBar
{
	public Object getUIPeer()
	{
		return this;
	}

	public void add(IMenu menu)
	{
		// Each menu's peer must be a java.awt.Menu, or this cast throws.
		add((Menu) menu.getUIPeer());
	}
}
