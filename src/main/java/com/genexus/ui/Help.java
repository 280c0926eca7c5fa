package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.net.URL;

/**
 * Help pages: each help id is the name of an .htm file of the model.
 */
public class Help
{
	/**
	 * Opens the page in the browser: the file next to the program (the working directory), or
	 * else the one in the model's directory, beside its GXcfg class. A page that is not there or
	 * cannot be shown is reported in a message to the context's current workpanel.
	 */
	public static void showHelp(ModelContext context, Object framePeer, String helpId)
	{
		URI page = null;
		try
		{
			File file = new File(helpId);
			URL inModel = Application.gxCfg == null ? null : Application.gxCfg.getResource(helpId);
			if (file.exists())
				page = file.toURI();
			else if (inModel != null)
				page = inModel.toURI();
			if (page != null)
			{
				Desktop.getDesktop().browse(page);
				return;
			}
		}
		catch (Exception e)
		{
			// No browser here: the message below says so.
		}
		GXutil.msg(((GUIContext) context.getGUIContext()).getWorkpanel(),
			page == null ? "Help page " + helpId + " not found" : "Cannot show the help page " + page);
	}
}
