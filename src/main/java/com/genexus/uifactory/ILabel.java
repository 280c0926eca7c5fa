package com.genexus.uifactory;

/**
 * Text label placed on a panel.
 */
public interface ILabel extends IComponent
{
	public void setCaption(String caption);
	public String getCaption();
	public void setGXVisible(int visible);
	/**
	 * 0 is transparent.
	 */
	public void setBackstyle(int backstyle);
	public void setAutoresize(int autoresize);
}
