/*
 * Declares a command button as used on a GXPanel: caption or bitmap, geometry, font parts, enabled
 * and visible flags, tooltip and tag, plus action listeners. Flag setters take an int and the
 * matching getters return a byte. getUIPeer and getIComponent give access to the toolkit object
 * and to the component view of the same button.
 */
package com.genexus.uifactory;

import com.genexus.ui.IFocusableControl;

public interface IGXButton extends IFocusableControl, IGetPanel
{
	/**
	 * Takes the source object of an action event and answers whether it belongs to this button, so
	 * listener code can match events without knowing the toolkit type.
	 */
	public boolean isEventSource(Object actionPerformedSource);
	public IComponent getIComponent();
	public Object getUIPeer();

	public void addActionListener(IActionListener actionListener);
	public void setCaption(String caption);
	public String getCaption();
	public void setBitmap(String bitmap);
	public String getBitmap();
	public void setDefault(int defaultButton);
	public byte getDefault();
	public void setGXEnabled(int enabled);
	public byte getGXEnabled();
	public void setGXVisible(int visible);
	public byte getGXVisible();
	public void setHeight(int height);
	public int getHeight();
	public void setLeft(int left);
	public int getLeft();
	public void setTop(int top);
	public int getTop();
	public void setWidth(int width);
	public int getWidth();
	public void setFontBold(int bold);
	public byte getFontBold();
	public void setFontItalic(int italic);
	public byte getFontItalic();
	public void setFontName(String name);
	public String getFontName();
	public void setFontSize(int size);
	/**
	 * Font size is set as an int but read back as a byte, which holds only -128 to 127, so a size
	 * such as 200 cannot be returned unchanged.
	 */
	public byte getFontSize();
	public void setFontUnderline(int underline);
	public byte getFontUnderline();
	public void setFontStrikethru(int strikethru);
	public byte getFontStrikethru();
	public void setFocus();
	public void setTooltip(String tooltip);
	public String getTooltip();
	public void setTag(String tag);
	public String getTag();
	/**
	 * This is a boolean pair, unlike the byte-valued flags above.
	 */
	public void setFiresEvents(boolean fire);
	public boolean firesEvents();
}
