/*
 * Declares a font wrapper whose style parts, name and size are set and read one at a time, and
 * whose getUIPeer returns the toolkit font behind it.
 */
package com.genexus.uifactory;

public interface IFont
{
	/**
	 * Each constant is a distinct single bit, so styles combine with OR without overlap, for
	 * example BOLD | UNDERLINE = 1 | 4 = 5.
	 */
	public static final int BOLD          = 1;
	public static final int ITALIC        = 1 << 1;
	public static final int UNDERLINE     = 1 << 2;
	public static final int STRIKETHRU    = 1 << 3;

	/**
	 * The style setters take an int, while the matching getters return a byte, so any value read
	 * back is in the range -128 to 127.
	 */
	public void setGXItalic(int italic);
	public void setGXBold(int bold );
	public void setGXUnderline(int underline);
	public void setGXStrikethru(int strikethru);
	public void setGXSize(int size);
	public void setGXName(String name);
	public byte getGXItalic();
	public byte getGXBold();
	public byte getGXUnderline();
	public byte getGXStrikethru();
	public int getGXSize();
	public String getName();
	public Object getUIPeer();
}
