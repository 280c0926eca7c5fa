/*
 * Maps a color by adding Integer.MIN_VALUE, which flips its sign bit.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.Colors;

public class WFCColors implements Colors
{
    public static int mapColor( int color )
    {
		return Integer.MIN_VALUE + color;
    }
}
