package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.awt.AWTTabPage;

/**
 * A page of a JFCTabControl: its caption and its panel.
 */
public class JFCTabPage extends AWTTabPage
{
	public JFCTabPage(ITabControl owner, GXPanel page, String caption, int width, int height)
	{
		super(owner, page, caption, width, height);
	}
}
