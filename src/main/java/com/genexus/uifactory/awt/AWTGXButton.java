package com.genexus.uifactory.awt;

import com.genexus.PrivateUtilities;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.UIFactory;

import java.awt.Component;
import java.awt.Image;
import java.util.Enumeration;

/**
 * GX button: an AWTButton placed on its panel, which is also the source of its events. A
 * caption that names an image file ("next1.bmp") makes an image button. The panel's key
 * listeners hear the button too, so Enter, Space and Tab on it reach the workpanel. The Swing
 * GX button is this with a Swing button.
 */
public class AWTGXButton implements IGXButton
{
	private final GXPanel panel;
	private final AWTComponent button;
	private String caption;
	private String bitmap = "";
	private String tooltip = "";
	private String tag = "";
	private int defaultButton;
	private boolean firesEvents = true;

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
		this.panel = panel;
		this.button = button;
		setCaption(caption);
		if (font != null)
			button.setIFont(font);
		panel.add(button, left, top, width, height);
		for (Enumeration listeners = panel.getKeyListeners(); listeners.hasMoreElements(); )
			button.addKeyListener((IKeyListener) listeners.nextElement());
	}

	private static boolean isImageName(String name)
	{
		String[] extensions = { "bmp", "gif", "jpg", "jpeg", "png" };
		for (int i = 0; i < extensions.length; i++)
			if (PrivateUtilities.hasExtension(name.trim(), extensions[i]))
				return true;
		return false;
	}

	public boolean isEventSource(Object source)
	{
		return source == button || source == this;
	}

	public IComponent getIComponent()
	{
		return button;
	}

	public Object getUIPeer()
	{
		return button;
	}

	public GXPanel getPanel()
	{
		return panel;
	}

	public void addActionListener(IActionListener listener)
	{
		((AWTButton) button).addActionListener(new AWTListener(listener, button));
	}

	public void addMouseListener(IMouseListener listener)
	{
		button.addMouseListener(listener);
	}

	/**
	 * An image file name shows that image; any other caption is the button's text.
	 */
	public void setCaption(String caption)
	{
		this.caption = caption;
		if (isImageName(caption))
			setBitmap(caption);
		else
		{
			showImage(null);
			showCaption(caption);
		}
	}

	/**
	 * Shows the caption, whose '&' marks the mnemonic.
	 */
	protected void showCaption(String caption)
	{
		((AWTButton) button).setCaption(caption);
	}

	/**
	 * Shows the image on the button face, or none.
	 */
	protected void showImage(Image image)
	{
		((AWTButton) button).setImage(image);
	}

	public String getCaption()
	{
		return caption;
	}

	public void setBitmap(String bitmap)
	{
		this.bitmap = bitmap;
		showCaption("");
		showImage(AWTUIFactory.getImage(bitmap, (Component) button));
	}

	public String getBitmap()
	{
		return bitmap;
	}

	/**
	 * AWT has no default button; the flag is kept for the program to read.
	 */
	public void setDefault(int defaultButton)
	{
		this.defaultButton = defaultButton;
	}

	public byte getDefault()
	{
		return (byte) defaultButton;
	}

	public void setGXEnabled(int enabled)
	{
		button.setEnabled(enabled != 0);
	}

	public byte getGXEnabled()
	{
		return (byte) (button.isEnabled() ? 1 : 0);
	}

	public void setGXVisible(int visible)
	{
		button.setVisible(visible != 0);
	}

	public byte getGXVisible()
	{
		return (byte) (button.isVisible() ? 1 : 0);
	}

	public void setHeight(int height)
	{
		panel.setComponentHeight(button, height);
	}

	public int getHeight()
	{
		return panel.getComponentHeight(button);
	}

	public void setLeft(int left)
	{
		panel.setComponentLeft(button, left);
	}

	public int getLeft()
	{
		return panel.getComponentLeft(button);
	}

	public void setTop(int top)
	{
		panel.setComponentTop(button, top);
	}

	public int getTop()
	{
		return panel.getComponentTop(button);
	}

	public void setWidth(int width)
	{
		panel.setComponentWidth(button, width);
	}

	public int getWidth()
	{
		return panel.getComponentWidth(button);
	}

	public void setFontBold(int bold)
	{
		UIFactory.setFontBold(button, bold);
	}

	public byte getFontBold()
	{
		return button.getIFont().getGXBold();
	}

	public void setFontItalic(int italic)
	{
		UIFactory.setFontItalic(button, italic);
	}

	public byte getFontItalic()
	{
		return button.getIFont().getGXItalic();
	}

	public void setFontName(String name)
	{
		UIFactory.setFontName(button, name);
	}

	public String getFontName()
	{
		return button.getIFont().getName();
	}

	public void setFontSize(int size)
	{
		UIFactory.setFontSize(button, size);
	}

	public byte getFontSize()
	{
		return (byte) button.getIFont().getGXSize();
	}

	public void setFontUnderline(int underline)
	{
		UIFactory.setFontUnderline(button, underline);
	}

	public byte getFontUnderline()
	{
		return button.getIFont().getGXUnderline();
	}

	public void setFontStrikethru(int strikethru)
	{
		UIFactory.setFontStrikethru(button, strikethru);
	}

	public byte getFontStrikethru()
	{
		return button.getIFont().getGXStrikethru();
	}

	public void setFocus()
	{
		button.requestFocus();
	}

	/**
	 * AWT components show no tool tips; the text is kept for the program to read.
	 */
	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public String getTooltip()
	{
		return tooltip;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}

	public void setFiresEvents(boolean fire)
	{
		firesEvents = fire;
	}

	public boolean firesEvents()
	{
		return firesEvents;
	}

	public void requestFocus()
	{
		button.requestFocus();
	}

	public boolean isEnabled()
	{
		return button.isEnabled();
	}

	public boolean isVisible()
	{
		return button.isVisible();
	}

	public void setEnabled(boolean enabled)
	{
		button.setEnabled(enabled);
	}

	public void setFocusTraversable(boolean traversable)
	{
		button.setFocusTraversable(traversable);
	}
}
