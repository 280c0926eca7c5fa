package com.genexus.uifactory;

/**
 * The IGXRectangle members that the rectangles of every toolkit work alike on themselves: the
 * visibility flag and the font properties.
 */
public interface GXRectangleProperties extends IGXRectangle
{
	public default void setGXVisible(int visible)
	{
		setVisible(visible != 0);
	}

	public default byte getGXVisible()
	{
		return (byte) (isVisible() ? 1 : 0);
	}

	public default void setFontBold(int bold)
	{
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
