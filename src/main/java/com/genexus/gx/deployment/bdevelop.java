/*
 * Builds the main menu of a development shell and starts its tools. initMenuBar registers
 * File/Exit, seven Utilities items and Help/About. menuActionPerformed matches five utility ids to
 * the E1xxxx handlers, and each handler launches one tool: the advanced wizard, the deployment
 * wizard, server configuration, the server monitor, or a program run by name. The AS/400
 * stored-procedure, export, Exit and About ids return false.
 */
package com.genexus.gx.deployment;

import com.genexus.ServerConfig;
import com.genexus.db.DynamicExecute;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final  class bdevelop extends GXMenuBar
{
	public bdevelop(GXWorkpanel workpanel)
	{
		super(workpanel);
	}

	public bdevelop(Object remoteHandle)
	{
		super(remoteHandle);
	}

	protected void initMenuBar()
	{
 	IMenu gx_file = UIFactory.getMenu("&File", "gx_file", "", 0, true);
 	add(gx_file);
 	addMenuItem(gx_file, "E&xit", "gx_exit", "", 0, false, true, false);

 	IMenu id_utilities = UIFactory.getMenu("&Utilities", "id_utilities", "", 0, true);
 	add(id_utilities);
 	addMenuItem(id_utilities, "&Deployment Wizard", "id_deployment_wizard", "", 0, false, true, false);
 	addMenuItem(id_utilities, "&Application Server Configuration", "id_aserver_conf", "", 0, false, true, false);
 	addMenuItem(id_utilities, "Application Server &Monitor", "id_aserver_mon", "", 0, false, true, false);
 	addMenuItem(id_utilities, "&Rebuild Redundancy", "id_rebuild", "", 0, false, true, false);
 	addMenuItem(id_utilities, "Create AS/400 &Stored Procedures", "id_as400_sp", "", 0, false, true, false);
 	addMenuItem(id_utilities, "&Export Reorganization", "id_export", "", 0, false, true, false);
 	addMenuItem(id_utilities, "Ad&vanced Deployment Wizard", "id_advanced", "", 0, false, true, false);

 	IMenu gx_help = UIFactory.getMenu("&Help", "gx_help", "", 0, true);
 	add(gx_help);
 	addMenuItem(gx_help, "&About", "gx_about", "", 0, false, true, false);
	}

	public boolean menuActionPerformed(String commandId)
	{
		// Ids are compared with equals, exactly and case-sensitively; the first match runs its
		// handler and returns true.
		if (commandId.equals("id_advanced"))
		{
			E11011();
			return true;
		}
		if (commandId.equals("id_deployment_wizard"))
		{
			E12011();
			return true;
		}
		if (commandId.equals("id_aserver_conf"))
		{
			E13011();
			return true;
		}
		if (commandId.equals("id_aserver_mon"))
		{
			E14011();
			return true;
		}
		if (commandId.equals("id_rebuild"))
		{
			E15011();
			return true;
		}
		return false;
	}

	public void E11011( )
	{
		uwizard wUWizard;
		// The wizard shares this menu bar's remoteHandle.
		wUWizard = new uwizard( remoteHandle );
		wUWizard.execute((byte) 1);
	}

	public void E12011( )
	{
		// Passes a one-element array holding an empty string as the program arguments.
		DeployWizE.main(new String[]{""});
	}

	public void E13011( )
	{
		ServerConfig.execute();
	}

	public void E14011( )
	{
		wmonitor wWMonitor;
		// The monitor gets both the remoteHandle and the context held by this menu bar.
		wWMonitor = new wmonitor( remoteHandle , context);
		wWMonitor.execute();
	}

	public void E15011( )
	{
		// Looks up "gxlred" by name at run time instead of through a compile-time reference.
		DynamicExecute.dynamicExecute(remoteHandle, "gxlred");
	}

	public void initialize()
	{
	}
}
