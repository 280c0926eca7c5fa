package com.genexus.ui;

/**
 * Control that shows a description for its value.
 */
public interface IGUIObjectDescription
{
	public String getDescription();
	public void setDescription(String description);
}
