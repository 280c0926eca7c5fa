package com.genexus.ui;

/**
 * One input row of a GXAsk dialog: its label, its control and the edit length in characters.
 */
public class GXAskObject
{
	private String text;
	private GUIObject guiObject;
	private int length;

	public GXAskObject(String text, GUIObject guiObject, int length)
	{
		this.text = text;
		this.guiObject = guiObject;
		this.length = length;
	}

	public String getText()
	{
		return text;
	}

	public GUIObject getGUIObject()
	{
		return guiObject;
	}

	public int getLength()
	{
		return length;
	}
}
