package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;

/**
 * Multi-line text field. Enter types a line break; it raises no GX event (GXWorkpanel).
 */
public class WFCTextArea extends WFCTextField
{
	/**
	 * scrollbars are java.awt.TextArea's: 1 vertical only, 3 none. rows and columns are the
	 * design size, which the bounds GXEdit gives the area already hold.
	 */
	public WFCTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
	{
		super(0);
		setMultiline(true);
		setAcceptsReturn(true);
		setWordWrap(true);
		// WFC ScrollBars: 0 none, 2 vertical
		setScrollBars(scrollbars == 1 ? 2 : 0);
		setText(text);
	}
}
