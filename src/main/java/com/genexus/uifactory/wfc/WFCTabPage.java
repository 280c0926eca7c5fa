package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.ITabPage;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.TabPage;

/**
 * A page of a WFCTabControl: a TabPage with the page's caption that holds the page's panel, and
 * the panel's design size.
 */
public class WFCTabPage extends TabPage implements ITabPage
{
	final int designWidth;
	final int designHeight;

	public WFCTabPage(ITabControl owner, GXPanel page, String caption, int width, int height)
	{
		setText(caption);
		designWidth = width;
		designHeight = height;
		Control panel = (Control) page.getIPanel().getUIPeer();
		add(panel);
		panel.setLocation(0, 0);
	}
}
