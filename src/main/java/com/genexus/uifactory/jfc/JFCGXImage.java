package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.awt.AWTGXImage;

/**
 * Image control: the lightweight AWT one, which Swing panels hold as they hold the labels.
 */
public class JFCGXImage extends AWTGXImage
{
	public JFCGXImage(GXPanel panel, String image, int left, int top, int width, int height)
	{
		super(panel, image, left, top, width, height);
	}
}
