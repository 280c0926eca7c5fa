package com.genexus.uifactory;

/**
 * Tool bar of a frame. Its buttons report their name as the action command.
 */
public interface IToolBar
{
	public Object getUIPeer();
	public void add(IToolBarButton button);
	public void addSeparator();
	public void addActionListener(IActionListener listener);
	/**
	 * Height it takes in the frame's client area.
	 */
	public int getHeight();
}
