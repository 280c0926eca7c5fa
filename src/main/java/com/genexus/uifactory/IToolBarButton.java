package com.genexus.uifactory;

/**
 * Button of a tool bar.
 */
public interface IToolBarButton
{
	public String getName();
	public Object getUIPeer();
	public void addActionListener(IActionListener listener);
	public void setTooltip(String tooltip);
}
