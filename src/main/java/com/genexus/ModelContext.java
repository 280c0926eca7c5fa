package com.genexus;

import com.genexus.ui.GUIContext;

/**
 * The context a program runs in: the model its class belongs to (whose client.cfg gives the
 * settings) and a slot for the user interface's state.
 */
public class ModelContext
{
	private Class modelClass;
	private Object guiContext;

	public ModelContext(Class modelClass)
	{
		this.modelClass = modelClass;
	}

	public ClientPreferences getClientPreferences()
	{
		return ClientPreferences.getInstance(modelClass);
	}

	public String getNAME_SPACE()
	{
		return getClientPreferences().getNAME_SPACE();
	}

	/** The location of the remote GXDB (client.cfg GXDB_LOCATION). */
	public String getGXDB_LOCATION()
	{
		return getClientPreferences().getGXDB_LOCATION();
	}

	public Object getGUIContext()
	{
		return guiContext;
	}

	public void setGUIContext(Object guiContext)
	{
		this.guiContext = guiContext;
	}

	/**
	 * Shows text in the status bar of this context's current workpanel.
	 */
	public void msgStatus(String text)
	{
		if (guiContext instanceof GUIContext)
			((GUIContext) guiContext).getWorkpanel().msgStatus(text);
	}
}
