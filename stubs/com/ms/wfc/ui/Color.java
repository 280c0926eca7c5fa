// Stand-in for the Microsoft VM class com.ms.wfc.ui.Color: a colour value, a Win32 COLORREF (0x00BBGGRR) or a system colour (0x80000000 | index).
package com.ms.wfc.ui;

public class Color
{
	/** Classic Windows system colours by index, as COLORREFs. */
	private static final int[] SYSTEM = {0xC0C0C0, 0x808000, 0x800000, 0x808080, 0xC0C0C0, 0xFFFFFF, 0, 0, 0,
		0xFFFFFF, 0xC0C0C0, 0xC0C0C0, 0x808080, 0x800000, 0xFFFFFF, 0xC0C0C0, 0x808080, 0x808080, 0, 0xC0C0C0,
		0xFFFFFF, 0, 0xDFDFDF, 0, 0xE1FFFF};

	public static final Color CONTROL = new Color(0x8000000F);
	public static final Color CONTROLTEXT = new Color(0x80000012);
	public static final Color HIGHLIGHT = new Color(0x8000000D);
	public static final Color WINDOW = new Color(0x80000005);
	public static final Color WINDOWTEXT = new Color(0x80000008);
	/** Used by the WFC grid, as the three below it. */
	public static final Color HIGHLIGHTTEXT = new Color(0x8000000E);
	public static final Color CONTROLDARK = new Color(0x80000010);
	public static final Color CONTROLLIGHTLIGHT = new Color(0x80000014);
	public static final Color CONTROLDARKDARK = new Color(0x80000015);

	private final int value;

	public Color(int value)
	{
		this.value = value;
	}

	public Color(int red, int green, int blue)
	{
		this(red & 0xFF | (green & 0xFF) << 8 | (blue & 0xFF) << 16);
	}

	/**
	 * The value as given, system colours included.
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * The COLORREF; a system colour gives its classic Windows value.
	 */
	public int getRGB()
	{
		if ((value & 0xFF000000) == 0x80000000)
		{
			int index = value & 0xFFFFFF;
			return index < SYSTEM.length ? SYSTEM[index] : 0;
		}
		return value;
	}

	java.awt.Color toAWT()
	{
		int rgb = getRGB();
		return new java.awt.Color(rgb & 0xFF, rgb >> 8 & 0xFF, rgb >> 16 & 0xFF);
	}

	public boolean equals(Object o)
	{
		return o instanceof Color && ((Color) o).value == value;
	}

	public int hashCode()
	{
		return value;
	}
}
