package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IContainer;
import com.genexus.uifactory.awt.AWTLayoutManager;

/**
 * DialogLayout of a Swing panel of the given design size, as the AWT toolkit's.
 */
public class JFCLayoutManager extends AWTLayoutManager
{
	public JFCLayoutManager(IContainer container, int width, int height)
	{
		super(container, width, height);
	}
}
