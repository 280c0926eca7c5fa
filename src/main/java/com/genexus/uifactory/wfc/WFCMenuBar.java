package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.ms.wfc.ui.MainMenu;
import com.ms.wfc.ui.MenuItem;

/**
 * Menu bar of a frame: a WFC MainMenu holding the menus' items.
 */
public class WFCMenuBar implements IMenuBar
{
	private MainMenu menu = new MainMenu();

	public Object getUIPeer()
	{
		return menu;
	}

	public void add(IMenu item)
	{
		menu.add((MenuItem) item.getUIPeer());
	}
}
