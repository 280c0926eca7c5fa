package com.genexus.uifactory.awt;

import java.awt.Panel;

/**
 * Panel whose children have bounds in design pixels: scaled with the panel by its
 * AWTLayoutManager once GXPanel has installed one, taken as they are before.
 */
public class AWTPanel extends Panel implements AWTContainer
{
	private boolean mainPanel;

	public AWTPanel()
	{
		super(null);
	}

	public void setMainPanel(boolean main)
	{
		mainPanel = main;
	}

	public boolean getMainPanel()
	{
		return mainPanel;
	}
}
