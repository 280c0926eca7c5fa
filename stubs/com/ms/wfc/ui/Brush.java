// Stand-in for the Microsoft VM class com.ms.wfc.ui.Brush: the colour Graphics.fill paints with.
package com.ms.wfc.ui;

public class Brush
{
	final Color color;

	public Brush(Color color)
	{
		this.color = color;
	}
}
