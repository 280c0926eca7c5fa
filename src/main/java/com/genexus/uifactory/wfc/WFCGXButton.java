package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.UIFactory;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;

import java.util.Enumeration;
import java.util.Vector;

/**
 * GX button: a WFCButton placed on its panel, which is also the source of its events. A caption
 * that names an image file ("next1.bmp") makes a WFCGXButtonImage. The panel's key listeners hear
 * the button too, so Enter and Space on it reach the workpanel.
 */
public class WFCGXButton implements IGXButton
{
	private GXPanel panel;
	private WFCButton button;
	private String caption;
	private String bitmap = "";
	private String tooltip = "";
	private String tag = "";
	private int defaultButton;
	private boolean firesEvents = true;
	private Vector actionList = new Vector();

	public WFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height)
	{
		this(panel, caption, left, top, width, height, null);
	}

	public WFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		this.panel = panel;
		this.caption = caption;
		if (isImageName(caption))
		{
			bitmap = caption;
			button = new WFCGXButtonImage(caption);
		}
		else
			button = new WFCButton(caption);
		if (font != null)
			button.setIFont(font);
		panel.add(button, left, top, width, height);
		for (Enumeration listeners = panel.getKeyListeners(); listeners.hasMoreElements(); )
			button.addKeyListener((IKeyListener) listeners.nextElement());
	}

	private static boolean isImageName(String name)
	{
		return name.trim().toLowerCase().matches(".*\\.(bmp|gif|jpg|jpeg|png)");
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

	/**
	 * The listeners hear each click, with the button as source.
	 */
	public void addActionListener(IActionListener listener)
	{
		actionList.addElement(listener);
		if (actionList.size() == 1)
			button.addOnClick(new EventHandler(this, "click"));
	}

	private void click(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) actionList.clone()).elements(); en.hasMoreElements(); )
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(button, e));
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
			button.setImage(null);
			button.setText(caption);
		}
	}

	public String getCaption()
	{
		return caption;
	}

	public void setBitmap(String bitmap)
	{
		this.bitmap = bitmap;
		button.setText("");
		button.setImage(WFCUIFactory.getImage(bitmap));
	}

	public String getBitmap()
	{
		return bitmap;
	}

	/**
	 * The flag is kept for the program to read.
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
		return (byte) (button.getEnabled() ? 1 : 0);
	}

	public void setGXVisible(int visible)
	{
		button.setVisible(visible != 0);
	}

	public byte getGXVisible()
	{
		return (byte) (button.getVisible() ? 1 : 0);
	}

	public void setHeight(int height)
	{
		button.setHeight(height);
	}

	public int getHeight()
	{
		return button.getHeight();
	}

	public void setLeft(int left)
	{
		button.setLeft(left);
	}

	public int getLeft()
	{
		return button.getLeft();
	}

	public void setTop(int top)
	{
		button.setTop(top);
	}

	public int getTop()
	{
		return button.getTop();
	}

	public void setWidth(int width)
	{
		button.setWidth(width);
	}

	public int getWidth()
	{
		return button.getWidth();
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
		return button.getFont().getName();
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
	 * Shown by the button's frame once the button is on one.
	 */
	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
		Form form = button.getForm();
		if (form instanceof WFCFrame)
			((WFCFrame) form).setTooltip(button, tooltip);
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
		return button.getEnabled();
	}

	public boolean isVisible()
	{
		return button.getVisible();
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
