package com.genexus.uifactory.awt;

import com.genexus.uifactory.IColorConstants;

import java.awt.Color;

/**
 * Named colours as RGB ints, the colour ints of AWT and Swing.
 */
public class AWTColorConstants implements IColorConstants
{
	public int getWhite()
	{
		return Color.white.getRGB();
	}

	public int getBlack()
	{
		return Color.black.getRGB();
	}

	public int getLightGray()
	{
		return Color.lightGray.getRGB();
	}
}
