/*
 * Declares a drop-down item collection usable in a subfile, with a row height, a style code and
 * its current text.
 */
package com.genexus.uifactory;

public interface IChoice extends IItemCollection, ISubfileControl
{
	public void setItemHeight(int h);
	public void setGXStyle(int style);
	public String getText();
}
