// Stand-in for the Microsoft VM class com.ms.wfc.ui.Image: base of bitmaps and icons; a bitmap keeps its pixels in memory.
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public abstract class Image
{
	BufferedImage pixels;

	/**
	 * Used by the WFC images for their sizes.
	 */
	public Point getSize()
	{
		return pixels == null ? new Point(0, 0) : new Point(pixels.getWidth(), pixels.getHeight());
	}
}
