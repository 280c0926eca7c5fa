/*
 * Builds the menu bar for a configuration wizard: File with open, save, save-as and Exit, Help
 * with About, and a three-button toolbar. It uses the addMenuItem overload with a trailing int.
 * menuActionPerformed handles no command.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final  class bwizardm extends GXMenuBar
{
	public bwizardm(GXWorkpanel workpanel)
	{
		super(workpanel);
	}

	public bwizardm(Object remoteHandle)
	{
		super(remoteHandle);
	}

	protected void initMenuBar()
	{
 	IMenu gx_file = UIFactory.getMenu("&File", "gx_file", "", 0, true);
 	add(gx_file);
 	// Open and Save carry a letter and two numeric values; the other items pass an empty letter
 	// and zeros.
 	addMenuItem(gx_file, "&Open Configuration File", "id_open_configuration_file", "O", 131072, false, true, false, 79);
 	addMenuItem(gx_file, "&Save Configuration File", "id_save_configuration_file", "S", 131072, false, true, false, 83);
 	addMenuItem(gx_file, "Save &As ...", "id_save_as", "", 0, false, true, false, 0);
 	addMenuItem(gx_file, "", "", "", 0, false, true, true, 0);
 	addMenuItem(gx_file, "E&xit", "gx_exit", "", 0, false, true, false, 0);

 	IMenu gx_help = UIFactory.getMenu("Help", "gx_help", "", 0, true);
 	add(gx_help);
 	addMenuItem(gx_help, "&About", "gx_about", "", 0, false, true, false, 0);

	// The button reuses id_open_configuration_file, so it raises the same command as the File menu
	// item.
	addToolBarButton("open.bmp", "id_open_configuration_file", "Cut", true, false);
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
