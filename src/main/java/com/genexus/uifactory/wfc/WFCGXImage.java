/*
 * Image control with no window of its own, drawn by its panel. The constructor joins it to the
 * panel's WFCPanel and loads the bitmap. paint asks ScrollPanel for the visible part and fills it
 * with the background unless the control is transparent. It then draws the image clipped to that
 * part, shifted by the panel's scroll offset.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXImage;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Rectangle;

/**
 * Image control that its WFCPanel paints: the image at its natural size from the top left
 * corner, over the background colour unless it is transparent.
 */
public class WFCGXImage extends WFCLightweightComponent implements IGXImage
{
	private String bitmap;
	Bitmap image;
	private int transparent;
	private String tag = "";

	public WFCGXImage(GXPanel panel, String bitmap, int left, int top, int width, int height)
	{
		super(left, top, width, height);
		setParent((WFCPanel) panel.getIPanel().getUIPeer());
		setFont(getParent().getFont());
		setBitmap(bitmap);
		setBounds(left, top, width, height);
	}

	public void paint(Graphics g)
	{
		Rectangle r = ScrollPanel.paintRect(this);
		// Nothing is drawn while the control is scrolled out of sight.
		if (r == null)
			return;
		if (transparent == 0 && getBackColor() != null)
		{
			g.setBrush(new Brush(getBackColor()));
			g.fill(r);
		}
		if (image != null)
		{
			g.setClip(r);
			// dx and dy are 0 or negative, so on a panel scrolled 20 down the image is drawn 20
			// above its unscrolled top.
			g.drawImage(image, getLeft() + ((ScrollPanel) getParent()).dx, getTop() + ((ScrollPanel) getParent()).dy);
			g.resetClip();
		}
	}

	public void setBitmap(String bitmap)
	{
		this.bitmap = bitmap;
		image = WFCUIFactory.getImage(bitmap);
		invalidate();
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
		invalidate();
	}

	public int getTransparent()
	{
		return transparent;
	}
}
