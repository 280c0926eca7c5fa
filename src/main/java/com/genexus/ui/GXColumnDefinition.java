package com.genexus.ui;

import com.genexus.uifactory.IFont;

/**
 * A subfile column as the generated code describes it: the cell editor, the title with its
 * colours and font, the width, and whether the column accepts input and is visible.
 */
public class GXColumnDefinition
{
	GUIObject editor;
	String title;
	int titleForeColor;
	int titleBackColor;
	IFont titleFont;
	boolean visible;
	private int width;
	private boolean accept;

	public GXColumnDefinition(GUIObject editor, String title, int titleForeColor, int titleBackColor, int width,
							  IFont titleFont, boolean accept, boolean visible)
	{
		this.editor= editor;
		this.title= title;
		this.titleForeColor= titleForeColor;
		this.titleBackColor= titleBackColor;
		this.width= width;
		this.titleFont= titleFont;
		this.accept= accept;
		this.visible= visible;
	}

	public boolean getAccept()
	{
		return accept;
	}

	public int getWidth()
	{
		return width;
	}
}
