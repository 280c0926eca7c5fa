package com.genexus.uifactory.jfc;

import com.genexus.ui.Colors;
import com.genexus.uifactory.awt.AWTColors;

/**
 * Windows system colour indices as RGB, the same on Swing as on AWT.
 */
public class JFCColors implements Colors
{
	public static int mapColor(int color)
	{
		return AWTColors.mapColor(color);
	}
}
