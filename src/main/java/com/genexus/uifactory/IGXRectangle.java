/*
 * Declares a drawn rectangle placed in a GXPanel. It has a border thickness, a line colour and a
 * fill style, plus an optional caption with its own font parts, and it is positioned by left, top,
 * width and height.
 */
package com.genexus.uifactory;

import com.genexus.ui.GXPanel;

public interface IGXRectangle extends IComponent
{
	/**
	 * These are border style codes 1 and 2; no constant here has the value 0.
	 */
	public static final int STYLE_3D     = 1;
	public static final int STYLE_SINGLE = 2;

	/**
	 * Fill style codes run from 0 for solid to 7 for diagonal cross, and all eight fit in the byte
	 * range returned by getFillstyle.
	 */
	public static final int FILLSTYLE_SOLID              = 0;
	public static final int FILLSTYLE_TRANSPARENT        = 1;
	public static final int FILLSTYLE_HORIZONTAL_LINE    = 2;
	public static final int FILLSTYLE_VERTICAL_LINE      = 3;
	public static final int FILLSTYLE_UPWARD_DIAGONAL    = 4;
	public static final int FILLSTYLE_DOWNWARD_DIAGONAL  = 5;
	public static final int FILLSTYLE_CROSS              = 6;
	public static final int FILLSTYLE_DIAGONAL_CROSS     = 7;

	public int  getThickness();
	public void setThickness(int thickness);
	/**
	 * Colours are plain ints, the same type that IUIFactory.getColor returns.
	 */
	public void setLineColor(int color);
	public void setFillstyle(int fillstyle);
	public byte getFillstyle();
	public void setPanel(GXPanel parent);
	public void setLeft(int left);
	public int  getLeft();
	public void setTop(int top);
	public int  getTop();
	public void setWidth(int width);
	public int  getWidth();
	public void setHeight(int height);
	public int  getHeight();
	/**
	 * Visibility has two setters, setVisible with a boolean and setGXVisible with an int. Only the
	 * int form has a getter, and that getter returns a byte.
	 */
	public void setVisible(boolean visible);
	public void setGXVisible(int visible);
	public byte getGXVisible();
	public void setTag(String tag);
	public String getTag();
	public void setCaption(String caption);
	public String getCaption();
	public void setFontBold(int bold);
	public byte getFontBold();
	public void setFontItalic(int italic);
	public byte getFontItalic();
	public void setFontName(String name);
	public String getFontName();
	public void setFontSize(int size);
	public byte getFontSize();
	public void setFontUnderline(int underline);
	public byte getFontUnderline();
	public void setFontStrikethru(int strikethru);
	public byte getFontStrikethru();
}
