/*
 * Builds the menu bar for an application server monitor. The Actions menu lists read-only and
 * read-write pool information, then reset namespace and server shutdown, and File/Exit and
 * Help/About go alongside it. A single toolbar button maps to About. menuActionPerformed returns
 * false for every id, so the commands are only registered here.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final  class bmonitor extends GXMenuBar
{
	public bmonitor(GXWorkpanel workpanel)
	{
		super(workpanel);
	}

	public bmonitor(Object remoteHandle)
	{
		super(remoteHandle);
	}

	protected void initMenuBar()
	{
 	IMenu gx_file = UIFactory.getMenu("&File", "gx_file", "", 0, true);
 	add(gx_file);
 	addMenuItem(gx_file, "E&xit", "gx_exit", "", 0, false, true, false);

 	IMenu gx_actions = UIFactory.getMenu("&Actions", "gx_actions", "", 0, true);
 	add(gx_actions);
 	addMenuItem(gx_actions, "Read/&Only Pool Information", "ro_pool", "", 0, false, true, false);
 	addMenuItem(gx_actions, "Read/&Write Pool Information", "rw_pool", "", 0, false, true, false);
 	// Entry with empty text and id and the last flag true, between the pool-information items and
 	// the server-wide actions.
 	addMenuItem(gx_actions, "", "", "", 0, false, true, true);
 	addMenuItem(gx_actions, "Reset &Namespace", "reset_ns", "", 0, false, true, false);
 	addMenuItem(gx_actions, "&Shut down Application Server", "shut_down_as", "", 0, false, true, false);

 	IMenu gx_help = UIFactory.getMenu("&Help", "gx_help", "", 0, true);
 	add(gx_help);
 	addMenuItem(gx_help, "&About", "gx_about", "", 0, false, true, false);

	//TOOL_BAR "Help|gx_about|Help.bmp|Y|N"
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
