// Stand-in for the Microsoft VM class com.ms.wfc.ui.ButtonBase: base of buttons, check boxes and radio buttons.
package com.ms.wfc.ui;

public class ButtonBase extends Control
{
	private boolean autoSize;
	private Image image;

	/**
	 * Used by the WFC check box.
	 */
	public void setAutoSize(boolean value)
	{
		autoSize = value;
	}

	/**
	 * Used by the WFC image buttons.
	 */
	public void setImage(Image value)
	{
		image = value;
		invalidate();
	}
}
