package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.IMouseListener;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Lightweight image control: the image at its natural size from the top left corner, over the
 * background colour unless it is transparent. Like the other lightweights of this package it lies
 * under the AWT controls it overlaps (it cuts no hole in them), as if painted by its panel.
 */
public class AWTGXImage extends Component implements IGXImage, AWTComponent
{
	private final GXPanel panel;
	private String bitmap;
	private Image image;
	private int transparent;
	private String tag = "";

	public AWTGXImage(GXPanel panel, String image, int left, int top, int width, int height)
	{
		this.panel = panel;
		setFocusable(false);
		setMixingCutoutShape(new Rectangle());
		setBitmap(image);
		panel.add(this, left, top, width, height);
	}

	public void addMouseListener(IMouseListener listener)
	{
		AWTComponent.super.addMouseListener(listener);
	}

	public void paint(Graphics g)
	{
		if (transparent == 0 && isBackgroundSet())
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		if (image != null)
			g.drawImage(image, 0, 0, this);
	}

	public void setBitmap(String bitmap)
	{
		this.bitmap = bitmap;
		image = AWTUIFactory.getImage(bitmap, this);
		repaint();
	}

	public String getBitmap()
	{
		return bitmap;
	}

	public void setGXVisible(int visible)
	{
		setVisible(visible != 0);
	}

	public byte getGXVisible()
	{
		return (byte) (isVisible() ? 1 : 0);
	}

	public void setHeight(int height)
	{
		panel.setComponentHeight(this, height);
	}

	public void setLeft(int left)
	{
		panel.setComponentLeft(this, left);
	}

	public int getLeft()
	{
		return panel.getComponentLeft(this);
	}

	public void setTop(int top)
	{
		panel.setComponentTop(this, top);
	}

	public int getTop()
	{
		return panel.getComponentTop(this);
	}

	public void setWidth(int width)
	{
		panel.setComponentWidth(this, width);
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}

	/**
	 * Non-zero leaves the background unpainted.
	 */
	public void setTransparent(int transparent)
	{
		this.transparent = transparent;
		repaint();
	}

	public int getTransparent()
	{
		return transparent;
	}
}
