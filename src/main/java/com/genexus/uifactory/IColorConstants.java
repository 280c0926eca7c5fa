package com.genexus.uifactory;

/**
 * Named colors as the toolkit's color ints.
 */
public interface IColorConstants
{
	public int getWhite();
	public int getBlack();
	public int getLightGray();
}
