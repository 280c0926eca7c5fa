// Stand-in for the Microsoft VM class com.ms.wfc.ui.FontMetrics: the height and average character width of a font.
package com.ms.wfc.ui;

public class FontMetrics
{
	public int height, averageWidth;

	FontMetrics(int height, int averageWidth)
	{
		this.height = height;
		this.averageWidth = averageWidth;
	}
}
