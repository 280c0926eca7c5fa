// Stand-in for the Microsoft VM class com.ms.wfc.ui.Bitmap: an in-memory bitmap, decoded with javax.imageio (BMP, GIF, JPEG, PNG).
package com.ms.wfc.ui;

import com.ms.wfc.core.WFCException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Bitmap extends Image
{
	public Bitmap(String fileName)
	{
		try
		{
			pixels = ImageIO.read(new File(fileName));
		}
		catch (IOException e)
		{
			throw new WFCException(fileName + ": " + e.getMessage());
		}
		if (pixels == null)
			throw new WFCException(fileName + ": unsupported image format");
	}

	/**
	 * Reads an image from the stream, which stays open; a format it cannot decode throws
	 * WFCException.
	 */
	public Bitmap(InputStream in)
	{
		try
		{
			pixels = ImageIO.read(in);
		}
		catch (IOException e)
		{
			throw new WFCException(e.getMessage());
		}
		if (pixels == null)
			throw new WFCException("unsupported image format");
	}

	public Bitmap(int width, int height)
	{
		pixels = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * The bits are not read: the bitmap starts black.
	 */
	public Bitmap(int width, int height, int planes, int bitsPerPixel, short[] bits)
	{
		this(width, height);
	}

	public Graphics getGraphics()
	{
		return new Graphics(pixels);
	}
}
