package com.genexus.uifactory;

import com.genexus.PrivateUtilities;
import com.genexus.ui.GXPanel;

import java.util.Enumeration;

/**
 * What the GX buttons of every toolkit do alike on their button, a control placed on their panel
 * and the source of their events. A caption that names an image file ("next1.bmp") shows that
 * image. The panel's key listeners hear the button too, so Enter and Space on it reach the
 * workpanel. The properties the toolkit cannot show are kept for the program to read.
 */
public abstract class GXButtonBase implements IGXButton
{
	private final GXPanel panel;
	private final IComponent button;
	private String caption;
	private String bitmap = "";
	private String tooltip = "";
	private String tag = "";
	private int defaultButton;
	private boolean firesEvents = true;

	/**
	 * Takes caption as it is, without showing it: the subclass has made button for it.
	 */
	protected GXButtonBase(GXPanel panel, IComponent button, String caption)
	{
		this.panel = panel;
		this.button = button;
		this.caption = caption;
		if (isImageName(caption))
			bitmap = caption;
	}

	/**
	 * Gives the button the font (null keeps its own), places it on the panel and lets the panel's
	 * key listeners hear it.
	 */
	protected void place(int left, int top, int width, int height, IFont font)
	{
		if (font != null)
			button.setIFont(font);
		panel.add(button, left, top, width, height);
		for (Enumeration listeners = panel.getKeyListeners(); listeners.hasMoreElements(); )
			button.addKeyListener((IKeyListener) listeners.nextElement());
	}

	protected static boolean isImageName(String name)
	{
		String[] extensions = { "bmp", "gif", "jpg", "jpeg", "png" };
		for (int i = 0; i < extensions.length; i++)
			if (PrivateUtilities.hasExtension(name.trim(), extensions[i]))
				return true;
		return false;
	}

	/**
	 * Shows the caption, whose '&' marks the mnemonic.
	 */
	protected abstract void showCaption(String caption);

	/**
	 * Shows the image named bitmap on the button face; null shows none.
	 */
	protected abstract void showBitmap(String bitmap);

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
			bitmap = "";
			showBitmap(null);
			showCaption(caption);
		}
	}

	public String getCaption()
	{
		return caption;
	}

	public void setBitmap(String bitmap)
	{
		this.bitmap = bitmap;
		showCaption("");
		showBitmap(bitmap);
	}

	public String getBitmap()
	{
		return bitmap;
	}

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
