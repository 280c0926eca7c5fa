// Stand-in for the Microsoft VM class com.ms.wfc.ui.Point: a point or a size.
package com.ms.wfc.ui;

public class Point
{
	public int x, y;

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
