package com.genexus.ui;

/**
 * Application-wide user-interface choices.
 */
public class ApplicationUI
{
	/**
	 * The standard menu bar of a workpanel: the transaction variant, with record navigation, for
	 * a transaction.
	 */
	public static GXMenuBar getDefaultMenuBar(GXWorkpanel workpanel)
	{
		if (workpanel instanceof GXTransaction)
			return new GXMenuBarDefaultTRN(workpanel);
		return new GXMenuBarDefault(workpanel);
	}
}
