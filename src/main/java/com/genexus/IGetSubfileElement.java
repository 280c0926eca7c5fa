package com.genexus;

import com.genexus.ui.GXSubfileElement;

/**
 * Gives access to the elements of a subfile by number.
 */
public interface IGetSubfileElement
{
	GXSubfileElement getSubfileElement(int num);
}
