package com.genexus.uifactory.jfc;

import com.genexus.uifactory.awt.AWTTabControl;

/**
 * Tab control: the lightweight AWTTabControl, pages numbered from 1, holding the JFCPanels of
 * its pages.
 */
public class JFCTabControl extends AWTTabControl
{
	public JFCTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
	{
		super(width, height, borderStyle, alignment, tabPlacement, visible);
	}
}
