/*
 * Builds a menu bar and toolbar for a work panel. initMenuBar creates the File, Edit, View,
 * Actions and Help menus through UIFactory and fills each one with items whose captions come from
 * the client message catalog. Unlike GXMenuBarDefault, it lists Exit before Close, adds record
 * navigation under View and record commands under Actions, and has no Window menu or MDI check, so
 * the same five menus appear on every call. The toolbar buttons reuse the menu items' gx_ action
 * strings, and menuActionPerformed returns false for any action.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final class GXMenuBarDefaultTRN extends GXMenuBar
{
//=========================================================================================

	public GXMenuBarDefaultTRN(GXWorkpanel workpanel)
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
		// Every caption and toolbar tooltip is read by key from this one catalog.
		Messages clientMessages = Application.getClientMessages	();
    	IMenu menuFile = UIFactory.getMenu(clientMessages.getMessage("mnuFile"), "gx_file", "", 0, true);
		add(menuFile);
		// Exit comes before Close here, the reverse of the order in GXMenuBarDefault.
		addMenuItem(menuFile, clientMessages.getMessage("mnuExit"), 	"gx_exit", "", 0, false, true, false);
		addMenuItem(menuFile, clientMessages.getMessage("mnuClose"),  	"gx_close","", 0, false, true, false);

    	IMenu menuEdit = UIFactory.getMenu(clientMessages.getMessage("mnuEdit"), "gx_edit", "", 0, true);
		add(menuEdit);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuCut"), 		"gx_cut", 		"", 0, false, true, false);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuCopy"), 	"gx_copy", 		"", 0, false, true, false);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuPaste"), 	"gx_paste", 	"", 0, false, true, false);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuDelete"), 	"gx_delete", 	"", 0, false, true, false);
		// The entry with an empty caption and action and true as its last argument sits between
		// the clipboard items and Select all.
		addMenuItem(menuEdit, "", "", "", 0, false, true, true);
		addMenuItem(menuEdit, clientMessages.getMessage("mnuSelectall"),"gx_selectall", "", 0, false, true, false);

    	// View holds the navigation actions gx_prev, gx_first, gx_next and gx_last, in that order,
    	// with gx_prev placed ahead of gx_first.
    	IMenu menuView = UIFactory.getMenu(clientMessages.getMessage("mnuView"), "gx_view", "", 0, true);
		add(menuView);
		addMenuItem(menuView, clientMessages.getMessage("mnuPrev"), 	"gx_prev", 	"", 0, false, true, false);
		addMenuItem(menuView, clientMessages.getMessage("mnuFirst"), 	"gx_first", "", 0, false, true, false);
		addMenuItem(menuView, clientMessages.getMessage("mnuNext"), 	"gx_next", 	"", 0, false, true, false);
		addMenuItem(menuView, clientMessages.getMessage("mnuLast"), 	"gx_last", 	"", 0, false, true, false);

    	IMenu menuActions = UIFactory.getMenu(clientMessages.getMessage("mnuActions"), "gx_actions", "", 0, true);
		add(menuActions);
    	// Actions adds gx_confirm, gx_select and gx_delrec around gx_refresh; of these four, only
    	// gx_refresh also gets a toolbar button.
    	addMenuItem(menuActions, clientMessages.getMessage("mnuConfirm"), "gx_confirm", "", 0, false, true, false);
		addMenuItem(menuActions, clientMessages.getMessage("mnuSelect"), "gx_select", 	"", 0, false, true, false);
		addMenuItem(menuActions, clientMessages.getMessage("mnuRefresh"), 	"gx_refresh", "", 0, false, true, false);
		addMenuItem(menuActions, clientMessages.getMessage("mnuDelrec"), 	"gx_delrec", 	"", 0, false, true, false);

    	IMenu menuHelp = UIFactory.getMenu(clientMessages.getMessage("mnuHelp"), "gx_help", "", 0, true);
		add(menuHelp);
		addMenuItem(menuHelp, clientMessages.getMessage("mnuIndex"), 	"gx_index", 	"", 0, false, true, false);
		addMenuItem(menuHelp, clientMessages.getMessage("mnuSearch"), 	"gx_search", "", 0, false, true, false);
		// Same empty entry with true as the last argument, placed between Search and About.
		addMenuItem(menuHelp, "", "", "", 0, false, true, true);
		addMenuItem(menuHelp, clientMessages.getMessage("mnuAbout"), 	"gx_about", 	"", 0, false, true, false);

		//Add ToolBar
		addToolBarButton("cut.gif",		"gx_cut",		clientMessages.getMessage("toolCut"),		true, false);
		addToolBarButton("copy.gif",	"gx_copy", 		clientMessages.getMessage("toolCopy"),		true, false);
		addToolBarButton("paste.gif",	"gx_paste", 	clientMessages.getMessage("toolPaste"),		true, false);
		addToolBarButton("", "", "", true, true);
		addToolBarButton("paint.gif",	"gx_refresh", 	clientMessages.getMessage("toolRefresh"),	true, false);
		addToolBarButton("", "", "", true, true);
		addToolBarButton("help.gif",	"gx_help",		clientMessages.getMessage("toolHelp"),		true, false);
	}
//=========================================================================================

	//To add support for menu options and submenu items:
	//- Create your menu in the initMenuBar() method

	public boolean menuActionPerformed(String action)
	{
		// Returns false whatever the action string, so no menu or toolbar action is handled in
		// this class.
		return false;
	}
}
