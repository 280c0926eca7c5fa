package com.genexus.uifactory.wfc;

/**
 * Push button that shows an image instead of a caption.
 */
public class WFCGXButtonImage extends WFCButton
{
	public WFCGXButtonImage(String bitmap)
	{
		super("");
		setImage(WFCUIFactory.getImage(bitmap));
	}
}
