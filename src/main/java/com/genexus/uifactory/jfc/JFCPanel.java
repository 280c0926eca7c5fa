package com.genexus.uifactory.jfc;

import com.genexus.uifactory.awt.AWTContainer;

import javax.swing.JPanel;

/**
 * Swing panel whose children have bounds in design pixels: scaled with the panel by its
 * JFCLayoutManager once GXPanel has installed one, taken as they are before.
 */
public class JFCPanel extends JPanel implements AWTContainer
{
	private boolean mainPanel;

	public JFCPanel()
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
