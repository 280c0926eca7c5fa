// Stand-in for the Microsoft VM class com.ms.wfc.ui.Label: a static text that keeps its settings.
package com.ms.wfc.ui;

public class Label extends Control
{
	private int textAlign, borderStyle;
	private boolean autoSize;

	public void setTextAlign(int value)
	{
		textAlign = value;
	}

	public void setBorderStyle(int value)
	{
		borderStyle = value;
	}

	public void setAutoSize(boolean value)
	{
		autoSize = value;
	}
}
