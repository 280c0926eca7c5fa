// Stand-in for the Microsoft VM class com.ms.wfc.ui.Rectangle: a rectangle.
package com.ms.wfc.ui;

public class Rectangle
{
	public int x, y, width, height;

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The smallest rectangle holding both.
	 */
	public static Rectangle union(Rectangle a, Rectangle b)
	{
		int x = Math.min(a.x, b.x), y = Math.min(a.y, b.y);
		return new Rectangle(x, y, Math.max(a.x + a.width, b.x + b.width) - x, Math.max(a.y + a.height, b.y + b.height) - y);
	}
}
