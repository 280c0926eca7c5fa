/*
 * Gives three named colours, each built from red, green and blue values and returned in the
 * colour's int form.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IColorConstants;
import com.ms.wfc.ui.Color;

/**
 * Named colours as WFC colour ints (COLORREF, 0x00BBGGRR).
 */
public class WFCColorConstants implements IColorConstants
{
	public int getWhite()
	{
		// A new Color is made on each call; nothing is cached.
		return new Color(255, 255, 255).getRGB();
	}

	public int getBlack()
	{
		return new Color(0, 0, 0).getRGB();
	}

	public int getLightGray()
	{
		return new Color(192, 192, 192).getRGB();
	}
}
