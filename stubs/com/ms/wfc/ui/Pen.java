// Stand-in for the Microsoft VM class com.ms.wfc.ui.Pen: the colour, style and width lines are drawn with.
package com.ms.wfc.ui;

public class Pen
{
	public static final int SOLID = 0, DASH = 1, DOT = 2;
	final Color color;
	final int style, width;

	public Pen(Color color)
	{
		this(color, SOLID, 1);
	}

	public Pen(Color color, int style, int width)
	{
		this.color = color;
		this.style = style;
		this.width = width;
	}
}
