/*
 * Builds BMP files byte by byte and checks that BitmapsReader decodes ones that ImageIO rejects,
 * with the right row order and palette lookup. Also checks that it scales an image to a requested
 * size.
 */
package com.genexus.uifactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BitmapsReaderTest
{
	/**
	 * A bitmap with header, palette and pixel rows (bottom row first when height > 0).
	 */
	private static byte[] bitmap(int bpp, int width, int height, int dataOffset, int[] palette, int... rowBytes)
	{
		// The 14-byte file header plus the 40-byte info header make 54 bytes, followed by 4 bytes
		// per palette entry and the pixel bytes as given, all little-endian as the format
		// requires.
		ByteBuffer b = ByteBuffer.allocate(54 + palette.length * 4 + rowBytes.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'B').put((byte) 'M').putInt(b.capacity()).putInt(0).putInt(dataOffset);
		b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) bpp);
		// Compression 0, image size and resolutions 0, and the colours-used count equal to the
		// palette length.
		b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(palette.length).putInt(0);
		for (int rgb : palette)
			b.putInt(rgb);
		for (int v : rowBytes)
			b.put((byte) v);
		return b.array();
	}

	private static BufferedImage read(byte[] data, int width, int height) throws IOException
	{
		return (BufferedImage) BitmapsReader.getInstance().getImage(new ByteArrayInputStream(data), width, height);
	}

	@Test
	public void decodesBitmapsImageIORefuses() throws IOException
	{
		// 4 bits, 2x2, data offset left 0: rows bottom-up, palette 0 red, 1 green, 2 blue, 3 white
		byte[] four = bitmap(4, 2, 2, 0, new int[] {0xff0000, 0x00ff00, 0x0000ff, 0xffffff}, 0x01, 0, 0, 0, 0x23, 0, 0, 0);
		try
		{
			ImageIO.read(new ByteArrayInputStream(four));
			fail("ImageIO reads it itself");
		}
		catch (IOException expected)
		{
		}
		BufferedImage image = read(four, -1, -1);
		assertEquals(2, image.getWidth());
		// The palette's 0x0000ff reads back as opaque blue at the top left, which is the first
		// pixel of the second stored row.
		assertEquals(0xff0000ff, image.getRGB(0, 0));
		assertEquals(0xffffffff, image.getRGB(1, 0));
		assertEquals(0xffff0000, image.getRGB(0, 1));
		assertEquals(0xff00ff00, image.getRGB(1, 1));

		// 24 bits, top-down, last row's padding cut off
		byte[] full = bitmap(24, 1, -2, 54, new int[0], 0x10, 0x20, 0x30, 0, 0x40, 0x50, 0x60, 0);
		// One 3-byte pixel per row plus 1 pad byte, stored as blue, green, red, so 10 20 30 reads
		// as 0x302010. The negative height puts the first stored row on top, and dropping the
		// final pad byte must still decode.
		image = read(Arrays.copyOf(full, full.length - 1), -1, -1);
		assertEquals(0xff302010, image.getRGB(0, 0));
		assertEquals(0xff605040, image.getRGB(0, 1));
	}

	@Test
	public void scalesToTheRequiredSize() throws IOException
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		// -1 leaves the height as it is: a 3x2 image asked for width 6 becomes 6x2, not 6x4.
		BufferedImage image = read(png.toByteArray(), 6, -1);
		assertEquals(6, image.getWidth());
		assertEquals(2, image.getHeight());
	}
}
