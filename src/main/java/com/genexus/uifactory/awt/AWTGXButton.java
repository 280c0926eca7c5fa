package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXButtonBase;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFont;

import java.awt.Component;
import java.awt.Image;

/**
 * GX button: an AWTButton placed on its panel, which is also the source of its events. A
 * caption that names an image file ("next1.bmp") makes an image button. The panel's key
 * listeners hear the button too, so Enter, Space and Tab on it reach the workpanel. The Swing
 * GX button is this with a Swing button. AWT has no default button and its components show no
 * tool tips; both are kept for the program to read.
 */
public class AWTGXButton extends GXButtonBase
{
	public AWTGXButton(GXPanel panel, String caption, int left, int top, int width, int height)
	{
		this(panel, caption, left, top, width, height, null);
	}

	public AWTGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		this(panel, new AWTButton(""), caption, left, top, width, height, font);
	}

	/**
	 * button is the (java.awt) component of the button, which showCaption and showImage draw on.
	 */
	protected AWTGXButton(GXPanel panel, AWTComponent button, String caption, int left, int top, int width, int height, IFont font)
	{
		super(panel, button, caption);
		setCaption(caption);
		place(left, top, width, height, font);
	}

	public void addActionListener(IActionListener listener)
	{
		((AWTButton) getUIPeer()).addActionListener(new AWTListener(listener, getUIPeer()));
	}

	/**
	 * Shows the caption, whose '&' marks the mnemonic.
	 */
	protected void showCaption(String caption)
	{
		((AWTButton) getUIPeer()).setCaption(caption);
	}

	protected void showBitmap(String bitmap)
	{
		showImage(bitmap == null ? null : AWTUIFactory.getImage(bitmap, (Component) getUIPeer()));
	}

	/**
	 * Shows the image on the button face, or none.
	 */
	protected void showImage(Image image)
	{
		((AWTButton) getUIPeer()).setImage(image);
	}
}
