// Stand-in for the Microsoft VM class com.ms.wfc.ui.PictureBox (added for the missing WFC classes: images): a control that holds an image.
package com.ms.wfc.ui;

public class PictureBox extends Control
{
	private Image image;
	private int sizeMode;

	public Image getImage()
	{
		return image;
	}

	public void setImage(Image value)
	{
		image = value;
		invalidate();
	}

	public void setSizeMode(int value)
	{
		sizeMode = value;
	}
}
