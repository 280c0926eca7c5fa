package com.genexus.uifactory;

/**
 * Mouse event; coordinates are relative to the source.
 */
public interface IMouseEvent
{
	public Object getSource();
	public int getX();
	public int getY();
	public int getClickCount();
	public boolean isPopupTrigger();
	public void consume();
}
