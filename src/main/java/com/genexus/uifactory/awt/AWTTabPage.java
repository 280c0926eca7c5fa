package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.ITabPage;

import java.awt.Component;

/**
 * A page of an AWTTabControl: its caption and the panel shown when it is active, with the
 * panel's design size.
 */
public class AWTTabPage implements ITabPage
{
	final String caption;
	final Component panel;
	final int width;
	final int height;

	public AWTTabPage(ITabControl owner, GXPanel page, String caption, int width, int height)
	{
		this.caption = caption;
		this.panel = (Component) page.getIPanel().getUIPeer();
		this.width = width;
		this.height = height;
	}
}
