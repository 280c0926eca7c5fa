/*
 * Keeps rectangle properties in the GXRectangleLook that look() returns, so look() must give the
 * same object on each call or a change would be lost. Each setter that alters what is painted
 * stores the value and then runs the look's repaint callback. Visibility maps GX's 0/1 bytes onto
 * setVisible and isVisible. Font properties are written through UIFactory and read back from the
 * component's IFont.
 */
package com.genexus.uifactory;

/**
 * The IGXRectangle members that the rectangles of every toolkit work alike on themselves: the
 * visibility flag, the font properties and what their look keeps. A change to the look paints the
 * rectangle again.
 */
public interface GXRectangleProperties extends IGXRectangle
{
	/**
	 * What the rectangle paints.
	 */
	public GXRectangleLook look();

	public default int getThickness()
	{
		return look().thickness;
	}

	public default void setThickness(int thickness)
	{
		look().thickness = thickness;
		// Repaint runs only after the field is stored, so the new paint sees the new thickness.
		look().repaint.run();
	}

	public default void setLineColor(int color)
	{
		look().lineColor = color;
		look().repaint.run();
	}

	public default void setFillstyle(int fillstyle)
	{
		look().fillstyle = fillstyle;
		look().repaint.run();
	}

	public default byte getFillstyle()
	{
		// Narrowed to byte for the GX property type; the look itself keeps the full int.
		return (byte) look().fillstyle;
	}

	public default void setTag(String tag)
	{
		// Unlike the other look setters, no repaint follows.
		look().tag = tag;
	}

	public default String getTag()
	{
		return look().tag;
	}

	public default void setCaption(String caption)
	{
		look().caption = caption;
		look().repaint.run();
	}

	public default String getCaption()
	{
		return look().caption;
	}

	public default void setGXVisible(int visible)
	{
		// Any non-zero value shows the rectangle and only 0 hides it, so 2 also shows it.
		setVisible(visible != 0);
	}

	public default byte getGXVisible()
	{
		// Reports just 1 or 0, so a rectangle shown by setGXVisible(2) reads back as 1.
		return (byte) (isVisible() ? 1 : 0);
	}

	public default void setFontBold(int bold)
	{
		// Font setters go through UIFactory; the matching getters read the result back from
		// getIFont().
		UIFactory.setFontBold(this, bold);
	}

	public default byte getFontBold()
	{
		return getIFont().getGXBold();
	}

	public default void setFontItalic(int italic)
	{
		UIFactory.setFontItalic(this, italic);
	}

	public default byte getFontItalic()
	{
		return getIFont().getGXItalic();
	}

	public default void setFontName(String name)
	{
		UIFactory.setFontName(this, name);
	}

	public default String getFontName()
	{
		return getIFont().getName();
	}

	public default void setFontSize(int size)
	{
		UIFactory.setFontSize(this, size);
	}

	public default byte getFontSize()
	{
		return (byte) getIFont().getGXSize();
	}

	public default void setFontUnderline(int underline)
	{
		UIFactory.setFontUnderline(this, underline);
	}

	public default byte getFontUnderline()
	{
		return getIFont().getGXUnderline();
	}

	public default void setFontStrikethru(int strikethru)
	{
		UIFactory.setFontStrikethru(this, strikethru);
	}

	public default byte getFontStrikethru()
	{
		return getIFont().getGXStrikethru();
	}
}
