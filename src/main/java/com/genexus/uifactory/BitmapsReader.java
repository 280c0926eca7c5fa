package com.genexus.uifactory;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/**
 * Decodes image streams (BMP, GIF, JPEG, PNG) into AWT images. ImageIO reads them; Windows
 * bitmaps it refuses (a zero or wrong data offset, pixel data cut short) are decoded here.
 */
public class BitmapsReader
{
	private static final BitmapsReader instance = new BitmapsReader();

	public static BitmapsReader getInstance()
	{
		return instance;
	}

	/**
	 * Reads the image at the size required; -1 keeps its own width or height.
	 */
	public Image getImage(InputStream in, int widthRequired, int heightRequired) throws IOException
	{
		byte[] data = in.readAllBytes();
		BufferedImage image;
		try
		{
			image = ImageIO.read(new ByteArrayInputStream(data));
		}
		catch (IOException e)
		{
			image = null;
		}
		if (image == null)
			image = readBitmap(data);
		int width = widthRequired > 0 ? widthRequired : image.getWidth();
		int height = heightRequired > 0 ? heightRequired : image.getHeight();
		if (width == image.getWidth() && height == image.getHeight())
			return image;
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = scaled.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, width, height, null);
		g.dispose();
		return scaled;
	}

	/**
	 * Uncompressed 1, 4, 8 and 24 bit bitmaps, Windows or OS/2 header, bottom-up or top-down.
	 */
	private BufferedImage readBitmap(byte[] data) throws IOException
	{
		if (data.length < 26 || data[0] != 'B' || data[1] != 'M')
			throw new IOException("Unsupported image format");
		ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		int headerSize = b.getInt(14);
		int width, height, bpp, compression = 0, colors = 0, entrySize = 4;
		if (headerSize == 12)
		{
			width = b.getShort(18) & 0xffff;
			height = b.getShort(20);
			bpp = b.getShort(24);
			entrySize = 3;
		}
		else
		{
			width = b.getInt(18);
			height = b.getInt(22);
			bpp = b.getShort(28);
			compression = b.getInt(30);
			colors = b.getInt(46);
		}
		if (compression != 0 || (bpp != 1 && bpp != 4 && bpp != 8 && bpp != 24) || width <= 0 || height == 0)
			throw new IOException("Unsupported bitmap: " + bpp + " bits, compression " + compression);
		if (bpp <= 8 && colors <= 0)
			colors = 1 << bpp;
		int[] palette = new int[bpp <= 8 ? colors : 0];
		int pos = 14 + headerSize;
		for (int i = 0; i < palette.length; i++, pos += entrySize)
			palette[i] = 0xff000000 | byteAt(data, pos + 2) << 16 | byteAt(data, pos + 1) << 8 | byteAt(data, pos);
		// Some writers leave the data offset zero or wrong: the pixels then follow the palette
		int offset = b.getInt(10);
		if (offset < pos || offset >= data.length)
			offset = pos;
		int rows = Math.abs(height);
		int stride = (width * bpp + 31) / 32 * 4;
		BufferedImage image = new BufferedImage(width, rows, BufferedImage.TYPE_INT_RGB);
		for (int r = 0; r < rows; r++)
		{
			int base = offset + r * stride;
			int y = height > 0 ? rows - 1 - r : r;
			for (int x = 0; x < width; x++)
			{
				int rgb;
				if (bpp == 24)
					rgb = byteAt(data, base + 3 * x + 2) << 16 | byteAt(data, base + 3 * x + 1) << 8 | byteAt(data, base + 3 * x);
				else
				{
					int bit = x * bpp;
					int index = byteAt(data, base + bit / 8) >> (8 - bpp - bit % 8) & ((1 << bpp) - 1);
					rgb = index < palette.length ? palette[index] : 0;
				}
				image.setRGB(x, y, rgb);
			}
		}
		return image;
	}

	/**
	 * Bytes past the end read as 0, so a bitmap cut short still decodes.
	 */
	private static int byteAt(byte[] data, int i)
	{
		return i < data.length ? data[i] & 0xff : 0;
	}
}
