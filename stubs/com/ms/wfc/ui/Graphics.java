// Stand-in for the Microsoft VM class com.ms.wfc.ui.Graphics: draws shapes and pixels into an in-memory bitmap; text is not rendered.
package com.ms.wfc.ui;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Graphics
{
	private final BufferedImage target;
	private final Graphics2D g;
	private Color textColor = Color.WINDOWTEXT, backColor = Color.WINDOW;
	private Brush brush;
	private Pen pen = new Pen(new Color(0));
	private Font font;

	Graphics(BufferedImage target)
	{
		this.target = target;
		this.g = target.createGraphics();
	}

	public void setTextColor(Color c)
	{
		textColor = c;
	}

	public void setBackColor(Color c)
	{
		backColor = c;
	}

	public void setBrush(Brush b)
	{
		brush = b;
	}

	public void setFont(Font f)
	{
		font = f;
	}

	/**
	 * Fills with the brush, or with the back colour while no brush is set.
	 */
	public void fill(int x, int y, int width, int height)
	{
		g.setColor((brush != null ? brush.color : backColor).toAWT());
		g.fillRect(x, y, width, height);
	}

	public void fill(Rectangle r)
	{
		fill(r.x, r.y, r.width, r.height);
	}

	public void drawString(String s, int x, int y, int format)
	{
	}

	public void drawString(String s, Rectangle r, int format)
	{
	}

	public void setPixel(int x, int y, Color c)
	{
		if (x >= 0 && y >= 0 && x < target.getWidth() && y < target.getHeight())
			target.setRGB(x, y, c.toAWT().getRGB());
	}

	/**
	 * The colour drawn at a point, which the WFCSubfile grid test reads.
	 */
	public Color getPixel(int x, int y)
	{
		int rgb = target.getRGB(x, y);
		return new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
	}

	/**
	 * Used by the WFC frames, lines, images and clipping, as are the methods below.
	 */
	public void setPen(Pen p)
	{
		pen = p;
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		g.setColor(pen.color.toAWT());
		g.setStroke(new BasicStroke(pen.width));
		g.drawLine(x1, y1, x2, y2);
	}

	public void drawRect(Rectangle r)
	{
		g.setColor(pen.color.toAWT());
		g.setStroke(new BasicStroke(pen.width));
		g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
	}

	public void drawImage(Image image, int x, int y)
	{
		if (image.pixels != null)
			g.drawImage(image.pixels, x, y, null);
	}

	public void setClip(Rectangle r)
	{
		g.setClip(r.x, r.y, r.width, r.height);
	}

	public void resetClip()
	{
		g.setClip(null);
	}
}
