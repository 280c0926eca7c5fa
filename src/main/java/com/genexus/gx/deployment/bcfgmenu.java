/*
 * Builds the menu bar for a configuration-file editor: a File menu with open, save, save-as and
 * Exit, a Help menu with About, and a toolbar with open and about buttons. The items and buttons
 * are only registered here, with command ids. menuActionPerformed claims none of them, so no
 * command is acted on in this class.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final  class bcfgmenu extends GXMenuBar
{
	public bcfgmenu(GXWorkpanel workpanel)
	{
		super(workpanel);
	}

	public bcfgmenu(Object remoteHandle)
	{
		super(remoteHandle);
	}

	protected void initMenuBar()
	{
 	IMenu gx_file = UIFactory.getMenu("&File", "gx_file", "", 0, true);
 	add(gx_file);
 	addMenuItem(gx_file, "&Open Configuration File", "id_open_cfg_file", "", 0, false, true, false);
 	addMenuItem(gx_file, "&Save Configuration File", "id_save_cfg_file", "", 0, false, true, false);
 	addMenuItem(gx_file, "Save &As ...", "id_save_as", "", 0, false, true, false);
 	// Entry with empty text and id and the last flag true, between the save items and Exit.
 	addMenuItem(gx_file, "", "", "", 0, false, true, true);
 	addMenuItem(gx_file, "E&xit", "gx_exit", "", 0, false, true, false);

 	IMenu gx_help = UIFactory.getMenu("Help", "gx_help", "", 0, true);
 	add(gx_help);
 	addMenuItem(gx_help, "&About", "gx_about", "", 0, false, true, false);

 	//TOOL_BAR "Open Configuration File|id_open_cfg_file|Open.bmp|Y|N,|||Y|Y,Help|gx_about|Help.bmp|Y|N"
	addToolBarButton("Open.bmp", "id_open_cfg_file", "Open Configuration File", true, false);
	// Blank button with the last flag true, matching the "|||Y|Y" part of the toolbar spec above.
	addToolBarButton("", "", "", true, true);
	addToolBarButton("Help.bmp", "gx_about", "Help", true, false);
	}

	public boolean menuActionPerformed(String commandId)
	{
		return false;
	}

	public void initialize()
	{
	}
}
