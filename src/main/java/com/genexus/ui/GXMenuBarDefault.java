/*
 * Builds the default menu bar and toolbar for a work panel. initMenuBar creates the File, Edit,
 * Actions, optional Window and Help menus through UIFactory, adds each one to the bar, and then
 * fills it with items whose captions come from the client message catalog by keys such as mnuCut.
 * Each menu item and toolbar button carries an action string, and the toolbar reuses the menu
 * items' gx_cut, gx_copy, gx_paste, gx_refresh and gx_help strings. menuActionPerformed returns
 * false for any action, so the class supplies menu content but does no handling of its own.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final class GXMenuBarDefault extends GXMenuBar
{
//=========================================================================================

	public GXMenuBarDefault(GXWorkpanel workpanel)
	{
		super(workpanel);
	}
//=========================================================================================

	protected void initialize()
	{
	}
//=========================================================================================

	protected void initMenuBar()
	{
		// Every caption and toolbar tooltip below is read by key from this one catalog, so wording
		// changes belong in the catalog and not here.
		Messages clientMessages = Application.getClientMessages	();
		IMenu menuFile = UIFactory.getMenu(clientMessages.getMessage("mnuFile"), "gx_file", "", 0, true);
		// Menus are added in the order File, Edit, Actions, Window, Help, and each one is added
		// before its items are filled in.
		add(menuFile);
		addMenuItem(menuFile, clientMessages.getMessage("mnuClose"), "gx_close", "", 0, false, true, false);
		addMenuItem(menuFile, clientMessages.getMessage("mnuExit"),  "gx_exit",  "", 0, false, true, false);

		IMenu menuEdit = UIFactory.getMenu(clientMessages.getMessage("mnuEdit"), "gx_edit", "", 0, true);
		add(menuEdit);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuCut"), 		"gx_cut", 		"", 0, false, true, false);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuCopy"), 	"gx_copy", 		"", 0, false, true, false);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuPaste"), 	"gx_paste", 	"", 0, false, true, false);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuDelete"), 	"gx_delete", 	"", 0, false, true, false);
		// This call passes an empty caption and action with true as its last argument, and sits
		// between the clipboard items and Select all; Help repeats it before About.
		addMenuItem(menuEdit, "", "", "", 0, false, true, true);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuSelectall"), "gx_selectall", "", 0, false, true, false);

		IMenu menuActions = UIFactory.getMenu(clientMessages.getMessage("mnuActions"), "gx_actions", "", 0, true);
		add(menuActions);
		addMenuItem(menuActions, clientMessages.getMessage("mnuRefresh"), "gx_refresh", "", 0, false, true, false);

		//Menu Options for Multiple Document Interface (MDI)
		if (Application.getClientPreferences().getMDI_FORMS())
		{
			IMenu menuWindow = UIFactory.getMenu(clientMessages.getMessage("mnuWindow"), "gx_window", "", 0, true);
			add(menuWindow);
			addMenuItem(menuWindow, clientMessages.getMessage("mnuArrange"), "gx_arrange", "", 0, false, true, false);
			addMenuItem(menuWindow, clientMessages.getMessage("mnuCascade"), "gx_cascade", "", 0, false, true, false);
		}

		IMenu menuHelp = UIFactory.getMenu(clientMessages.getMessage("mnuHelp"), "gx_help", "", 0, true);
		add(menuHelp);
		addMenuItem(menuHelp, clientMessages.getMessage("mnuIndex"), 	"gx_index", "", 0, false, true, false);
		addMenuItem(menuHelp, clientMessages.getMessage("mnuSearch"), 	"gx_search", "", 0, false, true, false);
		addMenuItem(menuHelp, "", "", "", 0, false, true, true);
		addMenuItem(menuHelp, clientMessages.getMessage("mnuAbout"), 	"gx_about", "", 0, false, true, false);

		//Add ToolBar
		addToolBarButton("cut.gif",		"gx_cut",		clientMessages.getMessage("toolCut"),		true, false);
		addToolBarButton("copy.gif",	"gx_copy", 		clientMessages.getMessage("toolCopy"),		true, false);
		addToolBarButton("paste.gif",	"gx_paste", 	clientMessages.getMessage("toolPaste"),		true, false);
		addToolBarButton("", "", "", true, true);
		addToolBarButton("paint.gif",	"gx_refresh", 	clientMessages.getMessage("toolRefresh"),	true, false);
		addToolBarButton("", "", "", true, true);
		addToolBarButton("help.gif",	"gx_help",		clientMessages.getMessage("toolHelp"),		true, false);	}
//=========================================================================================

	public boolean menuActionPerformed(String action)
	{
		// Always false: no action string is handled here.
		return false;
	}
}
