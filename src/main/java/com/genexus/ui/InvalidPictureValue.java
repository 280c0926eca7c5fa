package com.genexus.ui;

/**
 * A picture that no editor can take, such as a numeric picture with two decimal points.
 */
public class InvalidPictureValue extends Exception
{
	public InvalidPictureValue(String picture)
	{
		super(picture);
	}
}
