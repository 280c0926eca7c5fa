package com.genexus.ui;

import com.genexus.uifactory.UIFactory;

/**
 * A GXComboBox shown as a list. It keeps style 0, so its description is the stored text of the
 * selected row (a list has no text of its own).
 */
public class GXListBox extends GXComboBox
{
	public GXListBox()
	{
		super(UIFactory.getList());
	}
}
