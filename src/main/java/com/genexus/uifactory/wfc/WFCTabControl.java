package com.genexus.uifactory.wfc;

import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.ITabPage;
import com.ms.wfc.ui.TabControl;
import com.ms.wfc.ui.TabPage;

/**
 * Tab control whose pages (numbered from 1) are WFCTabPages. Each page sits at the design offset
 * the generator left for it: a 468 x 275 control with 463 x 246 pages puts them at (5, 29), under
 * the row of tabs, and fills the rest of the control inside its border.
 */
public class WFCTabControl extends TabControl implements ITabControl, WFCControl
{
	private int designWidth;
	private int designHeight;

	public WFCTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
	{
		setAnchor(WFCUIFactory.defaultAnchor);
		designWidth = width;
		designHeight = height;
		setSize(width, height);
		setVisible(visible);
	}

	public void add(ITabPage tabPage)
	{
		WFCTabPage page = (WFCTabPage) tabPage;
		int x = Math.max(0, designWidth - page.designWidth);
		int y = Math.max(0, designHeight - page.designHeight);
		add((TabPage) page);
		page.setBounds(x, y, getWidth() - x - 2, getHeight() - y - 2);
	}

	public void setActivePage(int page)
	{
		setSelectedIndex(page - 1);
	}

	/**
	 * The page the user or the program selected last.
	 */
	public int getActivePage()
	{
		return getSelectedIndex() + 1;
	}
}
