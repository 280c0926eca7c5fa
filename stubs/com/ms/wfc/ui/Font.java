// Stand-in for the Microsoft VM class com.ms.wfc.ui.Font: a font description (name, size, units, weight, styles) with approximate metrics; no font is loaded.
package com.ms.wfc.ui;

public class Font
{
	private final String name;
	private final float size;
	private final int units, weight;
	private final boolean italic, underline, strikeout;

	public Font(String name, float size, int units, int weight, boolean italic, boolean underline, boolean strikeout)
	{
		this.name = name;
		this.size = size;
		this.units = units;
		this.weight = weight;
		this.italic = italic;
		this.underline = underline;
		this.strikeout = strikeout;
	}

	public Font(Font base, int weight, boolean italic, boolean underline, boolean strikeout)
	{
		this(base.name, base.size, base.units, weight, italic, underline, strikeout);
	}

	public Font(Font base, float size, int units)
	{
		this(base.name, size, units, base.weight, base.italic, base.underline, base.strikeout);
	}

	public String getName()
	{
		return name;
	}

	public float getSize()
	{
		return size;
	}

	public int getUnits()
	{
		return units;
	}

	public int getWeight()
	{
		return weight;
	}

	public boolean getBold()
	{
		return weight >= 600;
	}

	public boolean getItalic()
	{
		return italic;
	}

	public boolean getUnderline()
	{
		return underline;
	}

	public boolean getStrikeout()
	{
		return strikeout;
	}

	/**
	 * Metrics of a typical proportional font of this size in points at 96 dpi (8 points give height
	 * 13 and average width 5, as MS Sans Serif).
	 */
	public FontMetrics getFontMetrics()
	{
		float px = size * 96 / 72;
		return new FontMetrics(Math.round(px * 1.2f), Math.max(1, Math.round(px * 0.45f)));
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Font))
			return false;
		Font f = (Font) o;
		return name.equals(f.name) && size == f.size && units == f.units && weight == f.weight && italic == f.italic
				&& underline == f.underline && strikeout == f.strikeout;
	}

	public int hashCode()
	{
		return name.hashCode() ^ Float.floatToIntBits(size) ^ weight;
	}
}
