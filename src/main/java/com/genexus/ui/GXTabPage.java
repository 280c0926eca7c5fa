/*
 * Holds a tab page's title, bounds and colors and owns a w by h panel for its controls. The
 * constructor adds the page to its tab control, so building a page registers it.
 */
package com.genexus.ui;

import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;

public class GXTabPage
{
	private GXPanel panel;
	String	title;
	int		x;
	int		y;
	int		w;
	int		h;
	int		fore;
	int		back;

	public GXTabPage(GXTabControl gxTabControl, String title, int x, int y, int w, int h, int back, int fore, int layout, int debug) 
	{
		this.title = title;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.fore = fore;
		this.back = back;
		IPanel pan = UIFactory.getPanel();
		pan.setSize(w, h);
		panel = new GXPanel(pan, 0, 0, w, h);
		// The panel must exist first, because addTabPage reads it through getGXPanel.
		gxTabControl.addTabPage(this, title, w, h);
	}

	public int getIForeground()
	{
		return this.fore;
	}

	public int getIBackground()
	{
		return this.back;
	}

	public void setActive()
	{
	}

	public GXPanel getGXPanel()
	{
		return panel;
	}
}
