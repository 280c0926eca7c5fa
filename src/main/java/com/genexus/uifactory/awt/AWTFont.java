package com.genexus.uifactory.awt;

import com.genexus.uifactory.IFont;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * IFont over a java.awt.Font, which is its own peer. Sizes are points on the 96 dpi screen the
 * forms were laid out for, so an 8 point font is about 11 pixels high as on Windows. The font
 * cannot change; the GX setters do nothing and the factory's setFont* methods make new fonts.
 */
public class AWTFont extends Font implements IFont
{
	/**
	 * Pixels per point: java.awt sizes are pixels (72 dpi), GX sizes are points at 96 dpi.
	 */
	static final float PIXELS_PER_POINT = 96f / 72f;

	/**
	 * style holds the IFont bits BOLD, ITALIC, UNDERLINE and STRIKETHRU.
	 */
	public AWTFont(String name, int style, int size)
	{
		super(attributes(name, style, size));
	}

	public AWTFont(Font font)
	{
		super(font);
	}

	private static Map attributes(String name, int style, int size)
	{
		Map a = new HashMap();
		a.put(TextAttribute.FAMILY, name);
		a.put(TextAttribute.SIZE, Float.valueOf(size * PIXELS_PER_POINT));
		a.put(TextAttribute.WEIGHT, (style & IFont.BOLD) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
		a.put(TextAttribute.POSTURE, (style & IFont.ITALIC) != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
		a.put(TextAttribute.UNDERLINE, (style & IFont.UNDERLINE) != 0 ? TextAttribute.UNDERLINE_ON : Integer.valueOf(-1));
		a.put(TextAttribute.STRIKETHROUGH, Boolean.valueOf((style & IFont.STRIKETHRU) != 0));
		return a;
	}

	public Object getUIPeer()
	{
		return this;
	}

	public void setGXItalic(int italic)
	{
	}

	public void setGXBold(int bold)
	{
	}

	public void setGXUnderline(int underline)
	{
	}

	public void setGXStrikethru(int strikethru)
	{
	}

	public void setGXSize(int size)
	{
	}

	public void setGXName(String name)
	{
	}

	public byte getGXItalic()
	{
		return (byte) (isItalic() ? 1 : 0);
	}

	public byte getGXBold()
	{
		return (byte) (isBold() ? 1 : 0);
	}

	public byte getGXUnderline()
	{
		return (byte) (TextAttribute.UNDERLINE_ON.equals(getAttributes().get(TextAttribute.UNDERLINE)) ? 1 : 0);
	}

	public byte getGXStrikethru()
	{
		return (byte) (Boolean.TRUE.equals(getAttributes().get(TextAttribute.STRIKETHROUGH)) ? 1 : 0);
	}

	public int getGXSize()
	{
		return Math.round(getSize2D() / PIXELS_PER_POINT);
	}
}
