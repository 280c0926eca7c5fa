// Stand-in for the Microsoft VM class com.ms.wfc.ui.ColorDialog: the colour dialog, keeping the colour it was given (see CommonDialog: it answers Cancel).
package com.ms.wfc.ui;

public class ColorDialog extends CommonDialog
{
	private Color color = new Color(0);
	private boolean allowFullOpen;

	public void setAllowFullOpen(boolean value)
	{
		allowFullOpen = value;
	}

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color value)
	{
		color = value;
	}
}
