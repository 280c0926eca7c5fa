/*
 * A modal work panel whose screen method lays out four tab pages (application, VM and
 * dependencies, CD setup, advanced), with a message box and Exit and Build buttons below the tabs.
 * Each control has a matching field: ControlsToVariables copies every control into its field and
 * VariablesToControls copies the fields back. Every button event first runs ControlsToVariables
 * through eventLevelContext, so handlers work on what is on screen. onStart loads the stored
 * values into the fields and then into the controls, and saveSettings writes them back before each
 * build. The five DCOM fields have no control here; they are edited only through the separate
 * wdcom panel.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXCommonDialogs;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXTabControl;
import com.genexus.ui.GXTabPage;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

/**
 * Work panel of the Web Start output processor. It edits the settings GXWSSettings holds, keeps
 * them in the "Web Start Deployment" section (the dependency list as Deps{i}obj/dsc), and Build
 * saves them and runs GXClientDeployment2.buildJar, whose messages go to the message box.
 */
public final  class ugxwsset extends GXWorkpanel
{
	/**
	 * Every key read in onStart and written in saveSettings lives under this one section, so
	 * renaming it stops onStart from finding values saved under the old name.
	 */
	private static final String SECTION = "Web Start Deployment";

	/**
	 * Check box fields hold 1 when checked and 0 when not, matching the two Byte values each
	 * GXCheckBox gets in screen; onBuild turns each into a boolean by comparing it with 1.
	 */
	protected byte includeDeps;
	/**
	 * Holds the value of the selected cmbTargetvm item, 0 for Microsoft or 1 for Sun, and is
	 * passed to GXWSSettings as a byte, not a boolean.
	 */
	protected byte targetVm;
	protected byte instVm;
	protected byte instCurrentVm;
	protected byte includeCfg;
	protected byte useGxclassd;
	protected byte splitJar;
	protected byte allUsers;
	protected byte cdSetup;
	protected byte cdInstVm;
	protected byte cdCurrentVm;
	protected byte cdAskUrl;
	protected byte cdOverwrite;
	protected byte useCustomTarget;
	protected byte useCustomAppDir;
	/**
	 * No control shows these five DCOM values; only onDcomConfig changes them. dcomAuth goes to
	 * GXWSSettings as a byte and the other four as booleans.
	 */
	protected byte dcomAuth;
	protected byte dcomConf;
	protected byte dcomTcp;
	protected byte dcomHttp;
	protected byte dcomHttpFirst;
	/**
	 * One-element arrays created once in initialize, so that wdcom.execute can hand changed values
	 * back, which plain byte arguments cannot do.
	 */
	protected byte[] authHolder;
	protected byte[] dcomConfHolder;
	protected byte[] tcpHolder;
	protected byte[] httpHolder;
	protected byte[] httpFirstHolder;
	protected String appName;
	protected String version;
	protected String vendor;
	protected String description;
	/**
	 * The item selected in lstDeps, set by ControlsToVariables; onRemoveDependency removes the
	 * list entry equal to it.
	 */
	protected String dependency;
	protected String depsPath;
	protected String userVm;
	protected String cdTargetDir;
	protected String cdUserVm;
	protected String cdVmLocation;
	protected String cdAppUrl;
	protected String runtimeArgs;
	protected String properties;
	protected String customTarget;
	protected String customAppDir;
	/**
	 * Text of the last exception caught by onBuild, shown in a message and in the status bar.
	 */
	protected String message;
	/**
	 * One-element array that gxselfile fills with the chosen path; onAddDependency treats an empty
	 * string as no choice.
	 */
	protected String[] outText;
	/**
	 * Main panel holding the tab control, the message box and the Exit and Build buttons; all four
	 * tab pages hang off tctrlSettings.
	 */
	protected GXPanel GXPanel1 ;
	protected GXTabControl tctrlSettings ;
	protected GXTabPage tpageApplication ;
	protected GXTabPage tpageVm ;
	protected GXTabPage tpageCd ;
	protected GXTabPage tpageAdvanced ;
	/**
	 * Wrappers whose getValue and setValue are the only path between these controls and their
	 * fields, used by the two copy methods.
	 */
	protected GUIObjectString edtAppname ;
	protected GUIObjectString edtVersion ;
	protected GUIObjectString edtVendor ;
	protected GUIObjectString edtDescription ;
	protected GUIObjectByte chkInccfg ;
	protected GUIObjectByte chkGxclassd ;
	protected GUIObjectByte chkSplit ;
	protected GUIObjectByte chkAllusers ;
	protected GUIObjectByte cmbTargetvm ;
	protected GUIObjectByte chkInstvm ;
	protected GUIObjectByte chkCurrentvm ;
	protected GUIObjectString edtUservm ;
	protected GUIObjectByte chkIncdeps ;
	protected GUIObjectString lstDeps ;
	protected GUIObjectString edtDepspath ;
	protected GUIObjectByte chkCdsetup ;
	protected GUIObjectString edtCdtarget ;
	protected GUIObjectByte chkCdinstvm ;
	protected GUIObjectByte chkCdcurrentvm ;
	protected GUIObjectString edtCduservm ;
	protected GUIObjectString edtCdvmlocation ;
	protected GUIObjectString edtCdappurl ;
	protected GUIObjectByte chkCdaskurl ;
	protected GUIObjectByte chkCdoverwrite ;
	protected GUIObjectString edtRuntimeargs ;
	protected GUIObjectString edtProperties ;
	protected GUIObjectByte chkCustomtarget ;
	protected GUIObjectString edtCustomtarget ;
	protected GUIObjectByte chkCustomappdir ;
	protected GUIObjectString edtCustomappdir ;
	/**
	 * Passed to buildJar as its GXEdit so the build can write its messages there; onBuild empties
	 * it before each build.
	 */
	protected GUIObjectString edtMessages ;
	/**
	 * Each button registers this panel as its action listener in screen, and actionEventDispatch
	 * tells them apart with isEventSource.
	 */
	protected IGXButton bttAdddep ;
	protected IGXButton bttRemovedep ;
	protected IGXButton bttDcom ;
	protected IGXButton bttBuild ;
	protected IGXButton bttExit ;
	/**
	 * Class objects cached on first use by the conditional expressions in main and the
	 * constructors, so loadClass runs at most once per field while the field stays non-null.
	 */
	static Class gxcfgClass ;
	static Class ugxwssetClass ;

	/**
	 * Standalone start: initializes Application with the GXcfg class, makes a panel with remote
	 * handle -1 and registers it as the real main program before running it.
	 */
	public static void main(String args[])
	{
		Application.init(gxcfgClass==null?gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg"):gxcfgClass);
		ugxwsset program = new ugxwsset(-1);
		Application.realMainProgram = program;
		program.executeCmdLine(args);
	}

	/**
	 * The arguments are ignored; this only runs execute.
	 */
	public void executeCmdLine( String args[] )
	{
		execute();
	}

	public ugxwsset(int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context);
	}

	/**
	 * Unlike the no-argument constructor, this one builds its ModelContext from this panel's own
	 * class instead of from GXcfg.
	 */
	public ugxwsset( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( ugxwssetClass==null?ugxwssetClass=loadClass("com.genexus.gx.deployment.ugxwsset"):ugxwssetClass ));
	}

	/**
	 * Used when the wizards run this output processor by name.
	 */
	public ugxwsset( )
	{
		// Takes remote handle -1 and a context built from GXcfg, the same class main passes to
		// Application.init.
		super( -1 , new ModelContext( gxcfgClass==null?gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg"):gxcfgClass ));
	}

	/**
	 * The method the wizards call on an output processor; it runs the same path as execute, which
	 * only calls start.
	 */
	public void process( )
	{
		execute();
	}

	public void execute( )
	{
		start();
	}

	protected String getFrmTitle( )
	{
		return "Web Start Deployment" ;
	}

	protected GXMenuBar getMenuBar( )
	{
		return null ;
	}

	protected int getFrmTop( )
	{
		return 0 ;
	}

	protected int getFrmLeft( )
	{
		return 0 ;
	}

	/**
	 * Width and height also size GXPanel1 in screen, so changing them resizes the main panel as
	 * well as the form.
	 */
	protected int getFrmWidth( )
	{
		return 549 ;
	}

	protected int getFrmHeight( )
	{
		return 520 ;
	}

	protected int getFrmBackground( )
	{
		return UIFactory.getColor(15) ;
	}

	protected int getFrmForeground( )
	{
		return UIFactory.getColor(6) ;
	}

	/**
	 * Reports the panel as a main program and, below, as modal.
	 */
	protected boolean isMainProgram( )
	{
		return true;
	}

	protected boolean isModal( )
	{
		return true;
	}

	protected int getRefreshTimeout( )
	{
		return 0 ;
	}

	protected boolean getPaintAfterStart( )
	{
		return true ;
	}

	protected int getBorderStyle( )
	{
		return 2 ;
	}

	protected boolean getMaxButton( )
	{
		return false ;
	}

	protected boolean getMinButton( )
	{
		return true ;
	}

	protected boolean getCtrlBox( )
	{
		return true ;
	}

	protected boolean getShowInTaskbar( )
	{
		return true ;
	}

	/**
	 * An empty string gives the form no icon file name.
	 */
	protected String getFormIcon( )
	{
		return "";
	}

	protected boolean hasStatusBar( )
	{
		return true;
	}

	/**
	 * Round trip from controls to fields and back; afterwards each control with a field shows
	 * exactly what that field holds.
	 */
	protected void GXRefresh( )
	{
		ControlsToVariables();
		VariablesToControls();
	}

	/**
	 * The start hook does nothing but run onStart.
	 */
	protected void GXStart( )
	{
		onStart( ) ;
	}

	/**
	 * Loads the stored settings; the target VM is Sun until another one is stored.
	 */
	public void onStart( )
	{
		// Of the fields this fills, only dependency survives the reads below; VariablesToControls
		// later puts it back as the list's selected value. It needs every control built by screen
		// first.
		ControlsToVariables();
		((GXListBox) lstDeps.getGXComponent()).removeAllItems();
		// The list is emptied on the line above before this refill, so running onStart again does
		// not duplicate entries.
		getvariables.getListBoxProperty( SECTION, "Deps", lstDeps );
		appName = getvariables.getStringProperty( SECTION, "AppName" );
		version = getvariables.getStringProperty( SECTION, "Version" );
		vendor = getvariables.getStringProperty( SECTION, "Vendor" );
		description = getvariables.getStringProperty( SECTION, "Description" );
		includeCfg = getvariables.getByteProperty( SECTION, "IncludeCFG" );
		useGxclassd = getvariables.getByteProperty( SECTION, "UseGXClassD" );
		splitJar = getvariables.getByteProperty( SECTION, "SplitMainJar" );
		allUsers = getvariables.getByteProperty( SECTION, "AllUsers" );
		// The explicit default 1 is the value of the Sun item that screen adds to cmbTargetvm.
		targetVm = getvariables.getByteProperty( SECTION, "TargetVM", 1 );
		instVm = getvariables.getByteProperty( SECTION, "InstallVM" );
		instCurrentVm = getvariables.getByteProperty( SECTION, "CurrentVM" );
		userVm = getvariables.getStringProperty( SECTION, "VMVersion" );
		includeDeps = getvariables.getByteProperty( SECTION, "IncludeDeps" );
		depsPath = getvariables.getStringProperty( SECTION, "DepsPath" );
		// The DCOM flags are loaded although no control shows them; VariablesToControls skips
		// them, so they reach only wdcom and onBuild.
		dcomAuth = getvariables.getByteProperty( SECTION, "DCOMAuth" );
		dcomConf = getvariables.getByteProperty( SECTION, "DCOMConf" );
		dcomTcp = getvariables.getByteProperty( SECTION, "DCOMTCP" );
		dcomHttp = getvariables.getByteProperty( SECTION, "DCOMHTTP" );
		dcomHttpFirst = getvariables.getByteProperty( SECTION, "DCOMHTTPFirst" );
		cdSetup = getvariables.getByteProperty( SECTION, "CDSetup" );
		cdTargetDir = getvariables.getStringProperty( SECTION, "CDSetupTargetDir" );
		cdInstVm = getvariables.getByteProperty( SECTION, "CDSetupInstallVM" );
		cdCurrentVm = getvariables.getByteProperty( SECTION, "CDSetupCurrentVM" );
		cdUserVm = getvariables.getStringProperty( SECTION, "CDSetupVMVersion" );
		cdVmLocation = getvariables.getStringProperty( SECTION, "CDSetupVMLocation" );
		cdAppUrl = getvariables.getStringProperty( SECTION, "CDSetupAppURL" );
		cdAskUrl = getvariables.getByteProperty( SECTION, "CDSetupAskAppURL" );
		cdOverwrite = getvariables.getByteProperty( SECTION, "CDSetupOverwrite" );
		runtimeArgs = getvariables.getStringProperty( SECTION, "RuntimeArgs" );
		properties = getvariables.getStringProperty( SECTION, "Properties" );
		useCustomTarget = getvariables.getByteProperty( SECTION, "UseCustomTargetDir" );
		customTarget = getvariables.getStringProperty( SECTION, "CustomTargetDir" );
		useCustomAppDir = getvariables.getByteProperty( SECTION, "UseCustomServerAppDir" );
		customAppDir = getvariables.getStringProperty( SECTION, "CustomServerAppDir" );
		// Without this push the controls would keep their old values, and the next event's
		// ControlsToVariables would overwrite the freshly loaded fields with them.
		VariablesToControls();
		// Clears the status bar after loading.
		msgStatus( "" );
	}

	/**
	 * Writes each field under the same key onStart reads it from; a key renamed on only one side
	 * leaves that setting unsaved or unread.
	 */
	public void saveSettings( )
	{
		// The dependency list is taken from the list control itself, since its items live only
		// there and not in any field.
		getvariables.setListBoxProperty( SECTION, "Deps", lstDeps );
		getvariables.setStringProperty( SECTION, "AppName", appName );
		getvariables.setStringProperty( SECTION, "Version", version );
		getvariables.setStringProperty( SECTION, "Vendor", vendor );
		getvariables.setStringProperty( SECTION, "Description", description );
		getvariables.setByteProperty( SECTION, "IncludeCFG", includeCfg );
		getvariables.setByteProperty( SECTION, "UseGXClassD", useGxclassd );
		getvariables.setByteProperty( SECTION, "SplitMainJar", splitJar );
		getvariables.setByteProperty( SECTION, "AllUsers", allUsers );
		getvariables.setByteProperty( SECTION, "TargetVM", targetVm );
		getvariables.setByteProperty( SECTION, "InstallVM", instVm );
		getvariables.setByteProperty( SECTION, "CurrentVM", instCurrentVm );
		getvariables.setStringProperty( SECTION, "VMVersion", userVm );
		getvariables.setByteProperty( SECTION, "IncludeDeps", includeDeps );
		getvariables.setStringProperty( SECTION, "DepsPath", depsPath );
		getvariables.setByteProperty( SECTION, "DCOMAuth", dcomAuth );
		getvariables.setByteProperty( SECTION, "DCOMConf", dcomConf );
		getvariables.setByteProperty( SECTION, "DCOMTCP", dcomTcp );
		getvariables.setByteProperty( SECTION, "DCOMHTTP", dcomHttp );
		getvariables.setByteProperty( SECTION, "DCOMHTTPFirst", dcomHttpFirst );
		getvariables.setByteProperty( SECTION, "CDSetup", cdSetup );
		getvariables.setStringProperty( SECTION, "CDSetupTargetDir", cdTargetDir );
		getvariables.setByteProperty( SECTION, "CDSetupInstallVM", cdInstVm );
		getvariables.setByteProperty( SECTION, "CDSetupCurrentVM", cdCurrentVm );
		getvariables.setStringProperty( SECTION, "CDSetupVMVersion", cdUserVm );
		getvariables.setStringProperty( SECTION, "CDSetupVMLocation", cdVmLocation );
		getvariables.setStringProperty( SECTION, "CDSetupAppURL", cdAppUrl );
		getvariables.setByteProperty( SECTION, "CDSetupAskAppURL", cdAskUrl );
		getvariables.setByteProperty( SECTION, "CDSetupOverwrite", cdOverwrite );
		getvariables.setStringProperty( SECTION, "RuntimeArgs", runtimeArgs );
		getvariables.setStringProperty( SECTION, "Properties", properties );
		getvariables.setByteProperty( SECTION, "UseCustomTargetDir", useCustomTarget );
		getvariables.setStringProperty( SECTION, "CustomTargetDir", customTarget );
		getvariables.setByteProperty( SECTION, "UseCustomServerAppDir", useCustomAppDir );
		getvariables.setStringProperty( SECTION, "CustomServerAppDir", customAppDir );
		// One save after every key is set, so the stored settings are written as a set.
		getvariables.save();
	}

	/**
	 * Saves the settings, then builds and transfers the application; any failure is shown in a
	 * message and in the status bar.
	 */
	public void onBuild( )
	{
		// Copies the controls into the fields so that the check and saveSettings use what is on
		// screen.
		eventLevelContext( ) ;
		// The name is trimmed before comparing, so "   " becomes "", strcmp returns 0, and the
		// panel shows the message, focuses the name and returns without saving or building.
		if ( GXutil.strcmp(GXutil.trim( appName), "") == 0 )
		{
			GXutil.msg( me(), "The application name can't be empty" ) ;
			setFocus( edtAppname, true );
			return ;
		}
		// Settings are saved before building, so they are kept even when the build then fails.
		saveSettings( ) ;
		// The message box is emptied so it shows only this build's messages.
		edtMessages.setValue( "" );
		try
		{
			// Arguments are positional and must follow the GXWSSettings constructor's order; each
			// flag becomes true only when exactly 1, while targetVm and dcomAuth go as bytes and
			// lstDeps goes as the control.
			GXClientDeployment2.buildJar(new GXWSSettings(appName, version, includeDeps == 1, lstDeps, depsPath, vendor, description, targetVm,
				dcomConf == 1, dcomTcp == 1, dcomHttp == 1, dcomHttpFirst == 1, dcomAuth, instVm == 1, instCurrentVm == 1, userVm,
				includeCfg == 1, cdSetup == 1, cdTargetDir, cdInstVm == 1, cdCurrentVm == 1, cdUserVm, cdVmLocation, cdAppUrl,
				cdAskUrl == 1, cdOverwrite == 1, runtimeArgs, useCustomTarget == 1, customTarget, useGxclassd == 1,
				useCustomAppDir == 1, customAppDir, properties, allUsers == 1, splitJar == 1), statusBar, (GXEdit) edtMessages.getGXComponent());
			// Reached only when buildJar returns without throwing.
			msgStatus( "Web Start deployment finished" );
		}
		catch (Exception e)
		{
			// Some exceptions carry no message; then toString is shown, e.g. a
			// NullPointerException with no message shows "java.lang.NullPointerException".
			message = (e.getMessage() == null) ? e.toString() : e.getMessage() ;
			GXutil.msg( me(), message ) ;
			msgStatus( "Error: " + message );
		}
		finally
		{
			// The logger is closed whether the build succeeded or threw.
			GXClientDeployment2.closeLogger();
		}
		// Reached after both outcomes, since the catch block does not rethrow.
		eventLevelResetContext( ) ;
	}

	public void onAddDependency( )
	{
		eventLevelContext( ) ;
		// Cleared first so a cancelled dialog leaves "" rather than the previous path, which would
		// otherwise be added again.
		outText[0] = "" ;
		// The filter string lists description and pattern pairs separated by "|": JAR and ZIP
		// files first, then all files.
		GXCommonDialogs.gxselfile( outText, "", "Dependencies (*.jar;*.zip)|*.jar;*.zip|All files (*.*)|*.*", "Select dependency", "Open", 0) ;
		// Only a non-empty path is added to the list.
		if ( GXutil.strcmp(outText[0], "") != 0 )
		{
			DeploymentUtil.addStringToListbox(( GXListBox ) lstDeps.getGXComponent(), outText[0]) ;
		}
		eventLevelResetContext( ) ;
	}

	public void onRemoveDependency( )
	{
		eventLevelContext( ) ;
		((GXListBox) lstDeps.getGXComponent()).removeItem(dependency);
		eventLevelResetContext( ) ;
	}

	/**
	 * wdcom edits the five DCOM flags through one-element arrays.
	 */
	public void onDcomConfig( )
	{
		eventLevelContext( ) ;
		// The holders are loaded with the current flags so wdcom starts from them.
		authHolder[0] = dcomAuth ;
		dcomConfHolder[0] = dcomConf ;
		tcpHolder[0] = dcomTcp ;
		httpHolder[0] = dcomHttp ;
		httpFirstHolder[0] = dcomHttpFirst ;
		// wdcom runs with this panel's remote handle and context.
		new wdcom(remoteHandle, context).execute( authHolder, dcomConfHolder, tcpHolder, httpHolder, httpFirstHolder );
		// Whatever wdcom left in the holders becomes the new flags; they reach the stored settings
		// only when onBuild calls saveSettings.
		dcomAuth = authHolder[0] ;
		dcomConf = dcomConfHolder[0] ;
		dcomTcp = tcpHolder[0] ;
		dcomHttp = httpHolder[0] ;
		dcomHttpFirst = httpFirstHolder[0] ;
		eventLevelResetContext( ) ;
	}

	protected void screen( )
	{
		// The main panel sits at 3,21 and takes the form's full width and height.
		GXPanel1 = new GXPanel( this, 3, 21, getFrmWidth(), getFrmHeight());
		setIBackground( UIFactory.getColor(15) );
		setIForeground( UIFactory.getColor(6) );
		GXPanel1.refreshFrame();
		// The tab control is 300 high from y 8, so it ends at y 308; each page below is 515 by 265
		// at 5,29 inside it.
		tctrlSettings = new GXTabControl(this, GXPanel1, 9, 8, 525, 300, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, false);
		tpageApplication = new GXTabPage(tctrlSettings, "Application", 5, 29, 515, 265, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		// p is reassigned to each new page's panel, so every control made after that belongs to
		// that page.
		GXPanel p = tpageApplication.getGXPanel();
		UIFactory.getLabel( p, "Application name:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 20, 118, 13);
		edtAppname = new GUIObjectString( new GXEdit( 60, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 16, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 16, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AppName");
		UIFactory.getLabel( p, "Version:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 48, 118, 13);
		edtVersion = new GUIObjectString( new GXEdit( 20, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 44, 150, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 44, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "Version");
		UIFactory.getLabel( p, "Vendor:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 76, 118, 13);
		edtVendor = new GUIObjectString( new GXEdit( 60, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 72, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 72, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "Vendor");
		UIFactory.getLabel( p, "Description:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 104, 118, 13);
		edtDescription = new GUIObjectString( new GXEdit( 100, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 100, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 100, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "Description");
		// The two Byte values, 1 and 0, are what this box stores, which the byte fields and
		// onBuild's == 1 tests rely on.
		chkInccfg = new GUIObjectByte( new GXCheckBox("Include the client configuration file in the JAR", new Byte((byte)1), new Byte((byte)0)), p, 10, 140, 400, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "IncludeCfg");
		chkGxclassd = new GUIObjectByte( new GXCheckBox("Use gxclassd.zip for the runtime classes", new Byte((byte)1), new Byte((byte)0)), p, 10, 165, 300, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "UseGxclassd");
		chkSplit = new GUIObjectByte( new GXCheckBox("Publish the main JAR class by class", new Byte((byte)1), new Byte((byte)0)), p, 10, 190, 300, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "SplitJar");
		chkAllusers = new GUIObjectByte( new GXCheckBox("Install the application for all users", new Byte((byte)1), new Byte((byte)0)), p, 10, 215, 300, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AllUsers");

		tpageVm = new GXTabPage(tctrlSettings, "VM and Dependencies", 5, 29, 515, 265, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		p = tpageVm.getGXPanel();
		UIFactory.getLabel( p, "Target VM:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 20, 118, 13);
		// Item values are bytes, 0 for Microsoft and 1 for Sun, and the selected value is what
		// targetVm holds and what is stored as TargetVM.
		cmbTargetvm = new GUIObjectByte( new GXComboBox(), p, 130, 16, 120, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "TargetVm");
		((GXComboBox) cmbTargetvm.getGXComponent()).addItem((byte)0, "Microsoft");
		((GXComboBox) cmbTargetvm.getGXComponent()).addItem((byte)1, "Sun");
		// The DCOM button sits on the VM page although the flags it edits have no control of their
		// own.
		bttDcom = UIFactory.getGXButton( p, "&DCOM Client Configuration", 300, 15, 200, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttDcom.setTooltip( "DCOM Client Configuration" );
		bttDcom.addActionListener(this);
		chkInstvm = new GUIObjectByte( new GXCheckBox("Install Virtual Machine", new Byte((byte)1), new Byte((byte)0)), p, 10, 50, 160, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "InstVm");
		chkCurrentvm = new GUIObjectByte( new GXCheckBox("Current", new Byte((byte)1), new Byte((byte)0)), p, 180, 50, 70, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "InstCurrentVm");
		UIFactory.getLabel( p, "Version:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 300, 51, 60, 13);
		edtUservm = new GUIObjectString( new GXEdit( 20, "@X", UIFactory.getFont("Courier New", 0, 9), 370, 47, 130, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 370, 47, 130, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "UserVm");
		chkIncdeps = new GUIObjectByte( new GXCheckBox("Include dependencies:", new Byte((byte)1), new Byte((byte)0)), p, 10, 85, 160, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "IncludeDeps");
		// The list's value is its selected string, read into dependency; its items come from
		// onStart, onAddDependency and onRemoveDependency.
		lstDeps = new GUIObjectString( new GXListBox(), p, 130, 84, 300, 130, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "Dependency");
		bttAdddep = UIFactory.getGXButton( p, "&Add", 440, 84, 60, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttAdddep.setTooltip( "Add a dependency" );
		bttAdddep.addActionListener(this);
		bttRemovedep = UIFactory.getGXButton( p, "&Remove", 440, 114, 60, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttRemovedep.setTooltip( "Remove the dependency" );
		bttRemovedep.addActionListener(this);
		UIFactory.getLabel( p, "Dependencies directory:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 230, 120, 13);
		edtDepspath = new GUIObjectString( new GXEdit( 60, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 226, 300, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 226, 300, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "DepsPath");

		tpageCd = new GXTabPage(tctrlSettings, "CD Setup", 5, 29, 515, 265, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		p = tpageCd.getGXPanel();
		chkCdsetup = new GUIObjectByte( new GXCheckBox("Create a CD setup", new Byte((byte)1), new Byte((byte)0)), p, 10, 18, 200, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "CdSetup");
		UIFactory.getLabel( p, "Target directory:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 48, 118, 13);
		edtCdtarget = new GUIObjectString( new GXEdit( 100, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 44, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 44, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "CdTargetDir");
		chkCdinstvm = new GUIObjectByte( new GXCheckBox("Install Virtual Machine", new Byte((byte)1), new Byte((byte)0)), p, 10, 80, 160, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "CdInstVm");
		chkCdcurrentvm = new GUIObjectByte( new GXCheckBox("Current", new Byte((byte)1), new Byte((byte)0)), p, 180, 80, 70, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "CdCurrentVm");
		UIFactory.getLabel( p, "Version:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 300, 81, 60, 13);
		edtCduservm = new GUIObjectString( new GXEdit( 20, "@X", UIFactory.getFont("Courier New", 0, 9), 370, 77, 130, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 370, 77, 130, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "CdUserVm");
		UIFactory.getLabel( p, "VM installer:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 112, 118, 13);
		edtCdvmlocation = new GUIObjectString( new GXEdit( 100, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 108, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 108, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "CdVmLocation");
		UIFactory.getLabel( p, "Application URL:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 144, 118, 13);
		edtCdappurl = new GUIObjectString( new GXEdit( 100, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 140, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 140, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "CdAppUrl");
		chkCdaskurl = new GUIObjectByte( new GXCheckBox("Ask for the application URL on install", new Byte((byte)1), new Byte((byte)0)), p, 10, 176, 300, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "CdAskUrl");
		chkCdoverwrite = new GUIObjectByte( new GXCheckBox("Overwrite the installed Web Start client", new Byte((byte)1), new Byte((byte)0)), p, 10, 201, 300, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "CdOverwrite");

		tpageAdvanced = new GXTabPage(tctrlSettings, "Advanced", 5, 29, 515, 265, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		p = tpageAdvanced.getGXPanel();
		UIFactory.getLabel( p, "Runtime arguments:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 20, 118, 13);
		edtRuntimeargs = new GUIObjectString( new GXEdit( 200, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 16, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 16, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "RuntimeArgs");
		UIFactory.getLabel( p, "Properties:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 48, 118, 13);
		edtProperties = new GUIObjectString( new GXEdit( 200, "@X", UIFactory.getFont("Courier New", 0, 9), 130, 44, 370, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 130, 44, 370, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "Properties");
		// Shows the format expected in the properties field.
		UIFactory.getLabel( p, "(/G:name=value;/C:name=value)", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 0, 8), false, 0, 130, 68, 250, 13);
		chkCustomtarget = new GUIObjectByte( new GXCheckBox("Custom client directory:", new Byte((byte)1), new Byte((byte)0)), p, 10, 104, 200, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "UseCustomTarget");
		edtCustomtarget = new GUIObjectString( new GXEdit( 100, "@X", UIFactory.getFont("Courier New", 0, 9), 210, 100, 290, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 210, 100, 290, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "CustomTarget");
		chkCustomappdir = new GUIObjectByte( new GXCheckBox("Custom server directory:", new Byte((byte)1), new Byte((byte)0)), p, 10, 136, 200, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "UseCustomAppDir");
		edtCustomappdir = new GUIObjectString( new GXEdit( 100, "@X", UIFactory.getFont("Courier New", 0, 9), 210, 132, 290, 21, p, false, 2, GXTypeConstants.CHAR, false), p, 210, 132, 290, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "CustomAppDir");

		// Placed on GXPanel1 at y 316, below the tab control's end at 308, so the messages stay
		// visible whichever page is open.
		edtMessages = new GUIObjectString( new GXEdit( 40, "", UIFactory.getFont("Arial", 1, 10), 9, 316, 525, 118, GXPanel1, false, 2, GXTypeConstants.LONGVARCHAR, false), GXPanel1, 9, 316, 525, 118, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Arial", 1, 10), false, "Message");
		((GXEdit) edtMessages.getGXComponent()).setAlignment(0);
		// Exit at the bottom left and Build at the bottom right, both on the main panel rather
		// than a page.
		bttExit = UIFactory.getGXButton( GXPanel1, "E&xit", 9, 444, 70, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttExit.setTooltip( "Exit" );
		bttExit.addActionListener(this);
		bttBuild = UIFactory.getGXButton( GXPanel1, "&Build", 464, 444, 70, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttBuild.setTooltip( "Build" );
		bttBuild.addActionListener(this);
		// Controls are listed in layout order, page by page, then the message box and the two main
		// buttons.
		focusManager.setControlList(new IFocusableControl[] {
		edtAppname ,
		edtVersion ,
		edtVendor ,
		edtDescription ,
		chkInccfg ,
		chkGxclassd ,
		chkSplit ,
		chkAllusers ,
		cmbTargetvm ,
		bttDcom ,
		chkInstvm ,
		chkCurrentvm ,
		edtUservm ,
		chkIncdeps ,
		lstDeps ,
		bttAdddep ,
		bttRemovedep ,
		edtDepspath ,
		chkCdsetup ,
		edtCdtarget ,
		chkCdinstvm ,
		chkCdcurrentvm ,
		edtCduservm ,
		edtCdvmlocation ,
		edtCdappurl ,
		chkCdaskurl ,
		chkCdoverwrite ,
		edtRuntimeargs ,
		edtProperties ,
		chkCustomtarget ,
		edtCustomtarget ,
		chkCustomappdir ,
		edtCustomappdir ,
		edtMessages ,
		bttExit ,
		bttBuild }) ;
	}

	protected void setFocusFirst( )
	{
		// The same field onBuild focuses when the name is empty.
		setFocus(edtAppname, true);
	}

	/**
	 * The DCOM flags and message have no control and are skipped.
	 */
	protected void VariablesToControls( )
	{
		edtAppname.setValue( appName );
		edtVersion.setValue( version );
		edtVendor.setValue( vendor );
		edtDescription.setValue( description );
		chkInccfg.setValue( includeCfg );
		chkGxclassd.setValue( useGxclassd );
		chkSplit.setValue( splitJar );
		chkAllusers.setValue( allUsers );
		cmbTargetvm.setValue( targetVm );
		chkInstvm.setValue( instVm );
		chkCurrentvm.setValue( instCurrentVm );
		edtUservm.setValue( userVm );
		chkIncdeps.setValue( includeDeps );
		// Sets only the selected item; the list's entries are not rebuilt from any field.
		lstDeps.setValue( dependency );
		edtDepspath.setValue( depsPath );
		chkCdsetup.setValue( cdSetup );
		edtCdtarget.setValue( cdTargetDir );
		chkCdinstvm.setValue( cdInstVm );
		chkCdcurrentvm.setValue( cdCurrentVm );
		edtCduservm.setValue( cdUserVm );
		edtCdvmlocation.setValue( cdVmLocation );
		edtCdappurl.setValue( cdAppUrl );
		chkCdaskurl.setValue( cdAskUrl );
		chkCdoverwrite.setValue( cdOverwrite );
		edtRuntimeargs.setValue( runtimeArgs );
		edtProperties.setValue( properties );
		chkCustomtarget.setValue( useCustomTarget );
		edtCustomtarget.setValue( customTarget );
		chkCustomappdir.setValue( useCustomAppDir );
		edtCustomappdir.setValue( customAppDir );
	}

	protected void ControlsToVariables( )
	{
		appName = edtAppname.getValue();
		version = edtVersion.getValue();
		vendor = edtVendor.getValue();
		description = edtDescription.getValue();
		includeCfg = chkInccfg.getValue();
		useGxclassd = chkGxclassd.getValue();
		splitJar = chkSplit.getValue();
		allUsers = chkAllusers.getValue();
		targetVm = cmbTargetvm.getValue();
		instVm = chkInstvm.getValue();
		instCurrentVm = chkCurrentvm.getValue();
		userVm = edtUservm.getValue();
		includeDeps = chkIncdeps.getValue();
		// Takes the selected item, not the whole list; the entries reach settings through
		// saveSettings reading the control.
		dependency = lstDeps.getValue();
		depsPath = edtDepspath.getValue();
		cdSetup = chkCdsetup.getValue();
		cdTargetDir = edtCdtarget.getValue();
		cdInstVm = chkCdinstvm.getValue();
		cdCurrentVm = chkCdcurrentvm.getValue();
		cdUserVm = edtCduservm.getValue();
		cdVmLocation = edtCdvmlocation.getValue();
		cdAppUrl = edtCdappurl.getValue();
		cdAskUrl = chkCdaskurl.getValue();
		cdOverwrite = chkCdoverwrite.getValue();
		runtimeArgs = edtRuntimeargs.getValue();
		properties = edtProperties.getValue();
		useCustomTarget = chkCustomtarget.getValue();
		customTarget = edtCustomtarget.getValue();
		useCustomAppDir = chkCustomappdir.getValue();
		customAppDir = edtCustomappdir.getValue();
	}

	/**
	 * Runs before each button handler so it sees current input.
	 */
	protected void eventLevelContext( )
	{
		ControlsToVariables();
	}

	protected void eventLevelResetContext( )
	{
	}

	/**
	 * Sources are checked in order and the first match returns; an event from any other source
	 * does nothing.
	 */
	protected void actionEventDispatch( Object eventSource )
	{
		if ( bttExit.isEventSource(eventSource) )
		{
			// Exit cleans up only when canCleanup returns true.
			if ( canCleanup() )
			{
				cleanup();
			}
			return;
		}
		if ( bttBuild.isEventSource(eventSource) )
		{
			onBuild( ) ;
			return ;
		}
		if ( bttAdddep.isEventSource(eventSource) )
		{
			onAddDependency( ) ;
			return ;
		}
		if ( bttRemovedep.isEventSource(eventSource) )
		{
			onRemoveDependency( ) ;
			return ;
		}
		if ( bttDcom.isEventSource(eventSource) )
		{
			onDcomConfig( ) ;
			return ;
		}
	}

	protected void updateAttributes( Object eventSource )
	{
		// Keeps the fields in step with the controls on every attribute update.
		ControlsToVariables();
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource, int modifier )
	{
	}

	public IGXButton getCancelButton( )
	{
		// Exit is the button reported as the cancel button.
		return bttExit ;
	}

	protected void cleanup( )
	{
		// Base cleanup runs first, then Application.cleanup with this panel's context and remote
		// handle.
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	public void initialize( )
	{
		// Strings start as "" so copies into controls and the trim in onBuild do not meet null;
		// the byte fields are not set here and keep Java's default 0.
		appName = "";
		version = "";
		vendor = "";
		description = "";
		dependency = "";
		depsPath = "";
		userVm = "";
		cdTargetDir = "";
		cdUserVm = "";
		cdVmLocation = "";
		cdAppUrl = "";
		runtimeArgs = "";
		properties = "";
		customTarget = "";
		customAppDir = "";
		message = "";
		// The holder arrays are created once and reused by each onDcomConfig and onAddDependency
		// call.
		outText = new String[1] ;
		authHolder = new byte[1] ;
		dcomConfHolder = new byte[1] ;
		tcpHolder = new byte[1] ;
		httpHolder = new byte[1] ;
		httpFirstHolder = new byte[1] ;
	}

	static Class loadClass( String className )
	{
		try
		{
			// Used inside super(...) arguments and static-field expressions, where no try block
			// can stand.
			return Class.forName(className);
		}
		catch ( ClassNotFoundException e )
		{
			// The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
			// the same message, so callers need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
