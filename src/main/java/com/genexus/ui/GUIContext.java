package com.genexus.ui;

/**
 * The user-interface state of a ModelContext: the workpanel that is current, which messages and
 * status texts go to.
 */
public class GUIContext
{
	private GXWorkpanel workpanel;

	public void setWorkpanel(GXWorkpanel workpanel)
	{
		this.workpanel = workpanel;
	}

	public GXWorkpanel getWorkpanel()
	{
		return workpanel;
	}
}
