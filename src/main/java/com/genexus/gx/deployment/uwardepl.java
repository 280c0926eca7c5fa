/*
 * Runs a modal window that edits per-location WAR deployment settings and builds the WAR files
 * through WarDeployment. Start-up (E13V0J2) fills the location and descriptor-type combos, then
 * S112 loads the saved settings for the selected location and S122 shows either a generated or a
 * custom deployment descriptor. Every event handler first copies control values into the AV fields
 * (ControlsToVariables), and VariablesToControls pushes them back. Settings are written under the
 * key "War Deployment - <location>" for the location held in AV28Lastlo, so switching location
 * saves the old one before loading the new one. A custom descriptor lives in a file named "War
 * Deployment - <location>.xml".
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;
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
import com.genexus.xml.XMLWriter;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final  class uwardepl extends GXWorkpanel
{

	/**
	 * 'Remove Directory': removes the selected directory node and everything under it from both
	 * the visible tree and the hidden mapping combo, so no orphan disk mappings remain.
	 */
	public  void E18V0J2( )
	{
		/* Event routine */
		eventLevelContext();
		/* 'Remove Directory' Routine */
		AV15Aux1 = AV22Additi ;
		// An empty selection is the root entry, which cannot be removed, so nothing happens.
		if ( GXutil.strcmp(AV15Aux1, "") != 0 )
		{
			// Directory keys always end with the platform separator (see E17V0J2), which is how a
			// directory is told apart from a file key.
			if ( AV15Aux1.trim().endsWith(AV24Separa) )
			{
				WarDeployment.removeSubTree( (GUIObjectString)cmbAdditionalfilesstub, AV15Aux1) ;
				WarDeployment.removeSubTree( (GUIObjectString)cmbAdditionalfilesmapping, AV15Aux1) ;
			}
			else
			{
				GXutil.msg( me(), "You must select a directory") ;
			}
		}
		eventLevelResetContext();
	}

	/**
	 * Location changed: the settings of the previous location (AV28Lastlo) must be written before
	 * S112 overwrites the AV fields with the new location's values. AV28Lastlo is moved forward
	 * only after both steps, so a failed read leaves the old key in place.
	 */
	public  void E22V0J2( )
	{
		/* Location_Click Routine */
		eventLevelContext();
		/* 'WriteLastLocationXML' Routine */
		S132 ();
		if (returnInSub) return;
		/* 'ReadConfigFileForLocation' Routine */
		S112 ();
		if (returnInSub) return;
		AV28Lastlo = AV5Locatio ;
		eventLevelResetContext();
	}

	protected void eventLevelContext( )
	{
		ControlsToVariables();
	}

	public  boolean getRefreshTimeoutAlways( )
	{
		return true;
	}

	protected  boolean isModal( )
	{
		return true;
	}

	protected  void GXStart( )
	{
		E13V0J2 ();
	}

	protected  int getFrmHeight( )
	{
		return 459 ;
	}

	protected  void setFocusFirst( )
	{
		setFocus((IFocusableControl)cmbLocation, true);
	}

	/**
	 * Stand-alone entry point: initialises the application with the configuration class, builds
	 * the form with remote handle -1, and runs it. executeCmdLine ignores its arguments.
	 */
	public static void main( String args[] )
	{
		Application.init(gxcfgClass == null ? gxcfgClass = loadClass("com.genexus.gx.deployment.GXcfg") : gxcfgClass);
		uwardepl mainForm = new uwardepl( -1);
		Application.realMainProgram = mainForm;
		mainForm.executeCmdLine(args);
	}

	protected  int getFrmBackground( )
	{
		return UIFactory.getColor(15) ;
	}

	protected  void GXRefreshCommand( )
	{
		// E11V0J2 only calls nextLoad, which is empty here, so a refresh in effect just pushes the
		// AV fields back into the controls.
		E11V0J2 ();
		standAlone();
		VariablesToControls();
	}

	protected String getHelpId( )
	{
		return "HLP_WWarDepl.htm";
	}

	protected  GXMenuBar getMenuBar( )
	{
		return null;
	}

	protected int getRefreshTimeout( )
	{
		return 0 ;
	}

	/**
	 * 'WriteConfigFile': saves the on-screen settings under the key of the location last loaded,
	 * not the one now selected. With no last location it sets returnInSub and runs cleanup, so a
	 * caller that checks the flag stops at once.
	 */
	public  void S132( )
	{
		/* 'WRITECONFIGFILE' Routine */
		if ( GXutil.strcmp(AV28Lastlo, "") == 0 )
		{
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		AV15Aux1 = "War Deployment" + " - " + AV28Lastlo ;
		getvariables.setByteProperty( AV15Aux1, "DeployLocation", AV18Deploy) ;
		getvariables.setByteProperty( AV15Aux1, "CustomWebXml", AV20Custom) ;
		// The custom descriptor text is flushed to its file only when the custom checkbox is on.
		// Otherwise the file on disk is left untouched.
		if ( AV20Custom == 1 )
		{
			/* 'WriteCustomXmlFile' Routine */
			S152 ();
			if (returnInSub) return;
		}
		getvariables.setStringProperty( AV15Aux1, "ContainerName", AV26Servle) ;
		// DescriptorType is stored only when descriptor types could be loaded. An empty combo
		// would otherwise overwrite a saved type with an empty value.
		if ( ((GXComboBox)cmbDeploydescriptortype.getGXComponent()).getItemCount() != 0 )
		{
			getvariables.setStringProperty( AV15Aux1, "DescriptorType", AV31Deploy) ;
		}
		// Additional files are stored as two lists that share keys: the tree holds the virtual
		// paths, and the mapping combo maps each key to a file on disk.
		getvariables.setListBoxProperty( AV15Aux1, "AdditionalFiles", (GUIObjectString)cmbAdditionalfilesstub) ;
		getvariables.setListBoxProperty( AV15Aux1, "AdditionalFilesMapping", (GUIObjectString)cmbAdditionalfilesmapping) ;
		getvariables.setListBoxProperty( AV15Aux1, "Libraries", (GUIObjectString)lstLibs) ;
	}

	/**
	 * Picks the cursor of whichever control raised the event. Controls not listed here leave the
	 * cursor unchanged.
	 */
	protected  void setCurrentGXCursor( Object eventSource )
	{
		if ( cmbLocation.isEventSource(eventSource) )
		{
			setGXCursor( cmbLocation.getGXCursor() );
			return;
		}
		if ( chkDeploylocation.isEventSource(eventSource) )
		{
			setGXCursor( chkDeploylocation.getGXCursor() );
			return;
		}
		if ( lstLibs.isEventSource(eventSource) )
		{
			setGXCursor( lstLibs.getGXCursor() );
			return;
		}
		if ( cmbAdditionalfilesstub.isEventSource(eventSource) )
		{
			setGXCursor( cmbAdditionalfilesstub.getGXCursor() );
			return;
		}
		if ( edtServletcontainername.isEventSource(eventSource) )
		{
			setGXCursor( edtServletcontainername.getGXCursor() );
			return;
		}
		if ( cmbDeploydescriptortype.isEventSource(eventSource) )
		{
			setGXCursor( cmbDeploydescriptortype.getGXCursor() );
			return;
		}
		if ( cmbAdditionalfilesmapping.isEventSource(eventSource) )
		{
			setGXCursor( cmbAdditionalfilesmapping.getGXCursor() );
			return;
		}
		if ( chkCustomwebxml.isEventSource(eventSource) )
		{
			setGXCursor( chkCustomwebxml.getGXCursor() );
			return;
		}
		if ( edtDeploymentdescriptor.isEventSource(eventSource) )
		{
			setGXCursor( edtDeploymentdescriptor.getGXCursor() );
			return;
		}
	}

	public void process( )
	{
		execute();
	}

	protected String getFormIcon( )
	{
		return "";
	}

	public  void mouseEventDispatch( Object eventSource ,  int modifier )
	{
	}

	public  void execute( )
	{
		execute_int();
	}

	protected  boolean isMainProgram( )
	{
		return true;
	}

	public  void E12V0J2( )
	{
		eventLevelContext();
	}

	/**
	 * Validate: writes the editor text to the custom file first, so validation checks what is on
	 * screen and not an older saved copy. The result message from WarDeployment.validateXML is
	 * shown as is.
	 */
	public  void E15V0J2( )
	{
		/* Btnvalidate_Click Routine */
		eventLevelContext();
		if ( AV20Custom == 1 )
		{
			/* 'WriteCustomXmlFile' Routine */
			S152 ();
			if (returnInSub) return;
			AV14Aux = WarDeployment.validateXML( "War Deployment" + " - " + WarDeployment.getValidFilename( AV5Locatio) + ".xml") ;
			GXutil.msg( me(), AV14Aux);
		}
	}

	/**
	 * 'Add Directory': the new directory is created under the selected node, which must itself be
	 * a directory (its key ends in a separator) or the root (empty key).
	 */
	public  void E17V0J2( )
	{
		/* 'Add Directory' Routine */
		eventLevelContext();
		AV14Aux = AV22Additi ;
		if ( ! ( AV14Aux.equals("") || AV14Aux.endsWith("/") || AV14Aux.endsWith("\\") ) )
		{
			GXutil.msg( me(), "You can only create directories ontop of another directory");
		}
		else
		{
			AV15Aux1 = "";
			GXv_svchar1[0] = AV15Aux1 ;
			GXv_char2[0] = "Create Directory Structure" ;
			// wgetstri prompts for a name and returns it through the one-element array. An empty
			// answer leaves AV15Aux1 empty and adds nothing.
			new wgetstri(remoteHandle, context).execute( GXv_svchar1, GXv_char2 );
			AV15Aux1 = GXv_svchar1[0] ;
			// '/' is turned into the platform separator first, so a nested entry like "a/b" is
			// then caught by the check below, and only one level is added at a time. Input that
			// is just a separator counts as empty.
			AV15Aux1 = GXutil.strReplace( AV15Aux1, "/", AV24Separa) ;
			if ( ( GXutil.strcmp(AV15Aux1, "") != 0 ) && ( GXutil.strcmp(AV15Aux1, AV24Separa) != 0 ) )
			{
				if ( AV15Aux1.indexOf('\\') != -1 || AV15Aux1.indexOf(AV24Separa) != -1 )
				{
					GXutil.msg( me(), "You must create only 1 directory at a time");
				}
				else
				{
					// Example with separator "\": selected "lib\" and input "images" give the key
					// "lib\images\" and the label "images\". The trailing separator marks the new
					// entry as a directory for the other handlers.
					AV32Aux4 = AV14Aux + AV15Aux1 + AV24Separa ;
					((GXComboBox)cmbAdditionalfilesstub.getGXComponent()).addItem(AV32Aux4, AV15Aux1 + AV24Separa, 0);
				}
			}
		}
		eventLevelResetContext();
	}

	/**
	 * Custom checkbox toggled: eventLevelContext has already read the new value, so 0 means it was
	 * just unchecked. The hand-edited text is then saved before S122 replaces the editor with the
	 * generated default.
	 */
	public  void E21V0J2( )
	{
		/* Customwebxml_Click Routine */
		eventLevelContext();
		if ( AV20Custom == 0 )
		{
			/* 'WriteCustomXmlFile' Routine */
			S152 ();
			if (returnInSub) return;
		}
		/* 'UpdateControlsCustomXML' Routine */
		S122 ();
		if (returnInSub) return;
	}

	protected  boolean getPaintAfterStart( )
	{
		return true;
	}

	/**
	 * Adds a JAR to the library list. The selected path goes through GXv_char2 because gxselfile
	 * returns it by writing into the array.
	 */
	public  void E24V0J2( )
	{
		/* Bns8_Click Routine */
		eventLevelContext();
		GXv_char2[0] = AV15Aux1 ;
		GXCommonDialogs.gxselfile( GXv_char2, AV23Aux2, "JAR files (*.jar)|*.jar|All files (*.*)|*.*", "Select library", "Open", 0) ;
		AV15Aux1 = GXv_char2[0] ;
		DeploymentUtil.addStringToListbox( (GXListBox)lstLibs.getGXComponent(), AV15Aux1) ;
		eventLevelResetContext();
	}

	/**
	 * Routes button clicks to their handlers by checking each button as the event source in turn.
	 * Only the first match runs.
	 */
	protected  void actionEventDispatch( Object eventSource )
	{
		if ( bttBtnbuild.isEventSource(eventSource) )
		{
			E14V0J2 ();
			return;
		}
		if ( bttBns8.isEventSource(eventSource) )
		{
			E24V0J2 ();
			return;
		}
		if ( bttBns7.isEventSource(eventSource) )
		{
			E25V0J2 ();
			return;
		}
		if ( bttAdddir.isEventSource(eventSource) )
		{
			E17V0J2 ();
			return;
		}
		if ( bttRemovedir.isEventSource(eventSource) )
		{
			E18V0J2 ();
			return;
		}
		if ( bttAddfiles.isEventSource(eventSource) )
		{
			E19V0J2 ();
			return;
		}
		if ( bttRemovefiles.isEventSource(eventSource) )
		{
			E20V0J2 ();
			return;
		}
		if ( bttBtngetdefault.isEventSource(eventSource) )
		{
			E16V0J2 ();
			return;
		}
		if ( bttBtnvalidate.isEventSource(eventSource) )
		{
			E15V0J2 ();
			return;
		}
		if ( bttbtt3.isEventSource(eventSource) )
		{
			E23V0J2 ();
			return;
		}
	}

	/**
	 * Enter is handled by the framework's triggerEventEnter. Any other key is reported as not
	 * consumed.
	 */
	public  boolean keyEventDispatch( Object eventSource ,  int keyCode )
	{
		if (triggerEventEnter(eventSource, keyCode))
		{
			return true;
		}
		return false;
	}

	/**
	 * Closes the form and releases the application resources tied to this context and remote
	 * handle.
	 */
	protected  void cleanup( )
	{
		super.cleanup();
		Application.cleanup( context, this, remoteHandle );
	}

	protected  boolean getCtrlBox( )
	{
		return true ;
	}

	protected  int getFrmWidth( )
	{
		return 499 ;
	}

	/**
	 * Build: the current location's settings are written first, so createWarFiles in S142 works
	 * from what is on screen.
	 */
	public  void E14V0J2( )
	{
		/* 'Btnbuild_Click' Routine */
		eventLevelContext();
		S132 ();
		if (returnInSub) return;
		S142 ();
		if (returnInSub) return;
	}

	protected  void E11V0J2( )
	{
		nextLoad();
	}

	protected  int getBorderStyle( )
	{
		return 2 ;
	}

	/**
	 * Persists the settings and generates the WAR files. Warnings and errors are collected inside
	 * WarDeployment and shown in the wwarning dialog. The results come out as follows: no warnings
	 * means only a status message; warnings mean a dialog with "completed with warnings"; a
	 * DeploymentException adds its toString text as an error; any other exception adds its full
	 * stack trace.
	 */
	public  void S142( )
	{
		// Saved before the build, so the settings reach storage even when the build fails.
		getvariables.save() ;
		try {
			WarDeployment.createWarFiles() ;
			AV14Aux = WarDeployment.getWarningsAsString() ;
			if ( GXutil.strcmp(AV14Aux, "") != 0 )
			{
				context.msgStatus( "Deployment completed with warnings");
				GXv_char2[0] = "War Deployment" ;
				GXv_svchar1[0] = "Deployment completed with warnings" ;
				GXv_vchar4[0] = AV14Aux ;
				new wwarning(remoteHandle, context).execute( GXv_char2, GXv_svchar1, GXv_vchar4 );
				AV14Aux = GXv_vchar4[0] ;
			}
			else
			{
				context.msgStatus( "Deployment succeded");
			}
		}
		catch (DeploymentException e) {
			WarDeployment.addError( e.toString());
			AV14Aux = WarDeployment.getWarningsAsString() ;
			context.msgStatus( "Deployment failed");
			GXv_vchar4[0] = "War Deployment" ;
			GXv_char2[0] = "Could not complete deployment" ;
			GXv_svchar1[0] = AV14Aux ;
			new wwarning(remoteHandle, context).execute( GXv_vchar4, GXv_char2, GXv_svchar1 );
			AV14Aux = GXv_svchar1[0] ;
		}
		catch (Exception e) {
			WarDeployment.addError( PrivateUtilities.getStackTraceAsString(e));
			AV14Aux = WarDeployment.getWarningsAsString() ;
			context.msgStatus( "Deployment failed");
			GXv_vchar4[0] = "War Deployment" ;
			GXv_char2[0] = "Could not complete deployment" ;
			GXv_svchar1[0] = AV14Aux ;
			new wwarning(remoteHandle, context).execute( GXv_vchar4, GXv_char2, GXv_svchar1 );
			AV14Aux = GXv_svchar1[0] ;
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * lookup can sit inside constructor argument expressions and in main.
	 */
	private static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	protected  boolean getMinButton( )
	{
		return true ;
	}

	protected  boolean getMaxButton( )
	{
		return true ;
	}

	protected  int getFrmLeft( )
	{
		return 0 ;
	}

	protected  int getFrmTop( )
	{
		return 0 ;
	}

	protected  boolean hasStatusBar( )
	{
		return true ;
	}

	/**
	 * Copies every bound control into its AV field. Handlers rely on this running first, so they
	 * read the user's latest input and not stale values.
	 */
	protected  void ControlsToVariables( )
	{
		AV5Locatio = cmbLocation.getValue();
		AV18Deploy = chkDeploylocation.getValue();
		AV19Libs = lstLibs.getValue();
		AV22Additi = cmbAdditionalfilesstub.getValue();
		AV26Servle = edtServletcontainername.getValue();
		AV31Deploy = cmbDeploydescriptortype.getValue();
		AV29Additi = cmbAdditionalfilesmapping.getValue();
		AV20Custom = chkCustomwebxml.getValue();
		AV21Deploy = edtDeploymentdescriptor.getValue();
	}

	/**
	 * Resets every AV field and creates the one-element arrays used to pass strings by reference
	 * to called dialogs such as wgetstri and wwarning.
	 */
	public  void initialize( )
	{
		AV24Separa = "";
		returnInSub = false;
		AV28Lastlo = "";
		AV5Locatio = "";
		AV20Custom = (byte)(0) ;
		AV14Aux = "";
		AV22Additi = "";
		AV15Aux1 = "";
		AV32Aux4 = "";
		AV23Aux2 = "";
		AV30Aux3 = "";
		AV29Additi = "";
		AV19Libs = "";
		AV25Xml = new XMLWriter();
		AV26Servle = "";
		AV31Deploy = "";
		AV21Deploy = "";
		AV18Deploy = (byte)(0) ;
		tempString = "";
		GXv_vchar4 = new String[1];
		GXv_char2 = new String[1];
		GXv_svchar1 = new String[1];
		reloadDynamicLists(0);
		Gx_err = (short)(0) ;
	}

	/**
	 * 'GetDefaultXML': WarDeployment builds the standard deployment descriptor from location,
	 * container name and descriptor type. The result passes through fixString before it replaces
	 * the editor contents.
	 */
	public  void S162( )
	{
		/* 'GETDEFAULTXMLFILE' Routine */
		WarDeployment.getWebXML( AV25Xml, AV5Locatio, AV26Servle, AV31Deploy) ;
		AV15Aux1 = AV25Xml.getResultingString() ;
		AV15Aux1 = WarDeployment.fixString( AV15Aux1) ;
		AV21Deploy = AV15Aux1 ;
		edtDeploymentdescriptor.setValue( AV21Deploy);
	}

	protected  boolean hasDBAccess( )
	{
		return false;
	}

	protected  void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected  void gotFocusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Item (selection) changes: the custom checkbox, location, additional-files tree and
	 * descriptor type each run their own handler. Other controls get no item handler.
	 */
	protected  void itemEventDispatch( Object eventSource )
	{
		if ( chkCustomwebxml.isEventSource(eventSource) )
		{
			E21V0J2 ();
			return;
		}
		if ( cmbLocation.isEventSource(eventSource) )
		{
			E22V0J2 ();
			return;
		}
		if ( cmbAdditionalfilesstub.isEventSource(eventSource) )
		{
			E26V0J2 ();
			return;
		}
		if ( cmbDeploydescriptortype.isEventSource(eventSource) )
		{
			E27V0J2 ();
			return;
		}
	}

	public  void executeCmdLine( String args[] )
	{
		execute();
	}

	protected  void nextLoad( )
	{
	}

	public boolean menuActionPerformed( String name )
	{
		return false;
	}

	/**
	 * 'UpdateControlsCustomXML': with no descriptor types there is nothing to generate a default
	 * from, so custom mode is forced on and its checkbox locked. The byte 0/1 in AV20Custom then
	 * doubles as the enabled flag for the editor and both buttons.
	 */
	public  void S122( )
	{
		/* 'UpdateControlsCustomXML' Routine */
		if ( ((GXComboBox)cmbDeploydescriptortype.getGXComponent()).getItemCount() == 0 )
		{
			AV20Custom = (byte)(1) ;
			chkCustomwebxml.setValue( AV20Custom);
			chkCustomwebxml.setEnabled( 0);
		}
		edtDeploymentdescriptor.setEnabled( AV20Custom);
		bttBtngetdefault.setGXEnabled( AV20Custom);
		bttBtnvalidate.setGXEnabled( AV20Custom);
		// Custom off shows the generated descriptor; custom on loads the saved file, which itself
		// falls back to the default when the file can't be read.
		if ( AV20Custom == 0 )
		{
			/* 'GetDefaultXML' Routine */
			S162 ();
			if (returnInSub) return;
		}
		else
		{
			/* 'GetCustomXml' Routine */
			S17196 ();
			if (returnInSub) return;
		}
	}

	/**
	 * Syncs only the one control that raised the event into its AV field, unlike
	 * ControlsToVariables, which copies them all.
	 */
	protected  void updateAttributes( Object eventSource )
	{
		if ( cmbLocation.isEventSource(eventSource) )
		{
			AV5Locatio = cmbLocation.getValue();
			return;
		}
		if ( chkDeploylocation.isEventSource(eventSource) )
		{
			AV18Deploy = chkDeploylocation.getValue();
			return;
		}
		if ( lstLibs.isEventSource(eventSource) )
		{
			AV19Libs = lstLibs.getValue();
			return;
		}
		if ( cmbAdditionalfilesstub.isEventSource(eventSource) )
		{
			AV22Additi = cmbAdditionalfilesstub.getValue();
			return;
		}
		if ( edtServletcontainername.isEventSource(eventSource) )
		{
			AV26Servle = edtServletcontainername.getValue();
			return;
		}
		if ( cmbDeploydescriptortype.isEventSource(eventSource) )
		{
			AV31Deploy = cmbDeploydescriptortype.getValue();
			return;
		}
		if ( cmbAdditionalfilesmapping.isEventSource(eventSource) )
		{
			AV29Additi = cmbAdditionalfilesmapping.getValue();
			return;
		}
		if ( chkCustomwebxml.isEventSource(eventSource) )
		{
			AV20Custom = chkCustomwebxml.getValue();
			return;
		}
		if ( edtDeploymentdescriptor.isEventSource(eventSource) )
		{
			AV21Deploy = edtDeploymentdescriptor.getValue();
			return;
		}
	}

	/**
	 * 'Add Files': files can only be attached to a directory node or the root. Each chosen file
	 * becomes a key of directory plus file name.
	 */
	public  void E19V0J2( )
	{
		/* 'Add Files' Routine */
		eventLevelContext();
		AV14Aux = AV22Additi ;
		if ( ! ( AV14Aux.equals("") || AV14Aux.endsWith("/") || AV14Aux.endsWith("\\") ) )
		{
			GXutil.msg( me(), "You only can add Files to a directory");
		}
		else
		{
			// gxselmulfiles returns the chosen paths. The loop below handles each one the same
			// way.
			String[] vfiles = GXCommonDialogs.gxselmulfiles( AV23Aux2, "All files (*.*)|*.*", "Select Files", "Open", 0L);
			int i = 0;
			while ( i < vfiles.length )
			{
				AV15Aux1 = new File(vfiles[i]).getName() ;
				AV30Aux3 = new File(vfiles[i]).getAbsolutePath() ;
				// Example: directory "img\" and file "C:\x\logo.png" give the key "img\logo.png".
				// The tree item is labelled "logo.png", and the mapping item keeps the absolute
				// disk path as its description.
				AV29Additi = AV14Aux + AV15Aux1 ;
				// Duplicate test: the key is set into the mapping combo and read back. A read-back
				// equal to the key, ignoring case, counts as an existing entry and is reported
				// instead of being added.
				cmbAdditionalfilesmapping.setValue( AV29Additi);
				if ( ! cmbAdditionalfilesmapping.getValue().equalsIgnoreCase( AV14Aux + AV15Aux1) )
				{
					AV32Aux4 = AV14Aux + AV15Aux1 ;
					AV32Aux4 = AV14Aux + AV15Aux1 ;
					((GXComboBox)cmbAdditionalfilesstub.getGXComponent()).addItem(AV32Aux4, AV15Aux1, 0);
					((GXComboBox)cmbAdditionalfilesmapping.getGXComponent()).addItem(AV32Aux4, AV30Aux3, 0);
				}
				else
				{
					AV30Aux3 = AV14Aux ;
					if ( GXutil.strcmp(AV30Aux3, "") == 0 )
					{
						// An empty directory key means the root, shown by name in the message.
						AV30Aux3 = "<Root>" ;
					}
					GXutil.msg( me(), "An additional file '" + AV15Aux1 + "' already exists in virtual directory" + " '" + " " + AV30Aux3 + "'");
				}
				i = i + 1;
			}
		}
		eventLevelResetContext();
	}

	/**
	 * 'Remove File': a key that ends in the separator is a directory, so it is refused here.
	 * Otherwise the same key is dropped from both the tree and the mapping combo, keeping the two
	 * in step.
	 */
	public  void E20V0J2( )
	{
		/* 'Remove Files' Routine */
		eventLevelContext();
		AV15Aux1 = AV22Additi ;
		if ( GXutil.strcmp(AV15Aux1, "") != 0 )
		{
			if ( AV15Aux1.trim().endsWith(AV24Separa) )
			{
				GXutil.msg( me(), "You must select a file");
			}
			else
			{
				((GXComboBox)cmbAdditionalfilesmapping.getGXComponent()).removeItem(AV15Aux1);
				((GXComboBox)cmbAdditionalfilesstub.getGXComponent()).removeItem(AV15Aux1);
			}
		}
		eventLevelResetContext();
	}

	/**
	 * Exit: saves the current location's settings and then closes. If S132 stopped because no
	 * location was loaded, the explicit save and close here are skipped.
	 */
	public  void E23V0J2( )
	{
		/* Btt3_Click Routine */
		eventLevelContext();
		S132 ();
		if (returnInSub) return;
		getvariables.save() ;
		returnInSub = true;
		cleanup();
	}

	/**
	 * Tree selection changed: the mapping combo is moved to the same key, so its description (the
	 * path on disk) can be shown in the status bar for files.
	 */
	public  void E26V0J2( )
	{
		/* Additionalfilesstub_Click Routine */
		eventLevelContext();
		AV29Additi = AV22Additi ;
		cmbAdditionalfilesmapping.setValue( AV29Additi);
		if ( AV29Additi.endsWith(AV24Separa) )
		{
			context.msgStatus( "Virual Directory: " + AV29Additi);
		}
		else
		{
			if ( GXutil.strcmp(AV29Additi, AV22Additi) == 0 )
			{
				context.msgStatus( "Virtual File: " + AV22Additi + " - File in Disk: " + cmbAdditionalfilesmapping.getDescription());
			}
			else
			{
				context.msgStatus( "");
			}
		}
		eventLevelResetContext();
	}

	protected  boolean getShowInTaskbar( )
	{
		return true;
	}

	/**
	 * 'GetCustomXml': reads the whole custom descriptor file into the editor, with the buffer
	 * sized from File.length. A missing or unreadable file falls back to the generated default.
	 */
	public  void S17196( )
	{
		/* 'GetCustomXml' Routine */
		try {
			byte [] buf = new byte[(int)(new File( "War Deployment" + " - " + WarDeployment.getValidFilename( AV5Locatio) + ".xml").length())];
			FileInputStream myInputStream = new FileInputStream( "War Deployment" + " - " + WarDeployment.getValidFilename( AV5Locatio) + ".xml");
			try {
				PrivateUtilities.readFully( myInputStream, buf, 0, buf.length);
			}
			finally {
				myInputStream.close();
			}
			AV21Deploy = new String( buf);
		}
		catch (Throwable e) {
			System.out.println( "Custom 'web.xml' file not found, retrieving default XML file");
			/* 'GetDefaultXML' Routine */
			S162 ();
			if (returnInSub) return;
		}
		// Runs on both paths, so the editor shows whichever text ended up in AV21Deploy.
		VariablesToControls();
	}

	public uwardepl( int remoteHandle ,
	                 ModelContext context )
	{
		super( remoteHandle , context);
	}

	protected  int getFrmForeground( )
	{
		return UIFactory.getColor(6) ;
	}

	private  void execute_int( )
	{
		start();
	}

	protected  void standAlone( )
	{
	}

	public uwardepl( int remoteHandle )
	{
		// Builds the model context from this class, loaded once and cached in uwardeplClass. The
		// no-argument constructor uses the configuration class instead.
		super( remoteHandle , new ModelContext( uwardeplClass == null ? (( uwardeplClass = loadClass("com.genexus.gx.deployment.uwardepl"))) : uwardeplClass ));
	}

	public uwardepl( )
	{
		super( -1 , new ModelContext( gxcfgClass == null ? (( gxcfgClass = loadClass("com.genexus.gx.deployment.GXcfg"))) : gxcfgClass ));
	}

	/**
	 * Builds two tab pages ('General' and 'Deployment Descriptor') with their controls, and
	 * registers this form as listener. The mapping combo is only 6x6 pixels, so it serves as a
	 * key-to-disk-path store rather than a visible field. The placeholder items added here are
	 * removed again in E13V0J2.
	 */
	protected  void screen( )
	{
		GXPanel1 = new GXPanel ( this, 3, 21, 499, 459);
		setIBackground( UIFactory.getColor(15) ) ;
		setIForeground( UIFactory.getColor(6) ) ;
		GXPanel1.refreshFrame();
		bttBtnbuild = UIFactory.getGXButton( GXPanel1 , "&Build WARs", 398, 424, 66, 28, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttBtnbuild.setTooltip( "Build WARs");
		bttBtnbuild.addActionListener(this);
		bttbtt3 = UIFactory.getGXButton( GXPanel1 , "Exit", 23, 426, 66, 28, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttbtt3.setTooltip( "Exit");
		bttbtt3.addActionListener(this);
		tctrltctrl4 = new GXTabControl ( this, GXPanel1, 0, 1, 499, 417, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, false);
		tpagetpage5 = new GXTabPage ( tctrltctrl4, "General", 5, 29, 494, 388, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		cmbLocation = new GUIObjectString ( new GXComboBox() , tpagetpage5.getGXPanel(), 79, 5, 170, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV5Locatio") ;
		((GXComboBox)cmbLocation.getGXComponent()).addItem("", "Location");
		cmbLocation.addFocusListener(this);
		cmbLocation.addItemListener(this);
		cmbLocation.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		cmbDeploydescriptortype = new GUIObjectString ( new GXComboBox() , tpagetpage5.getGXPanel(), 278, 34, 212, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV31Deploy") ;
		((GXComboBox)cmbDeploydescriptortype.getGXComponent()).addItem("", " ");
		cmbDeploydescriptortype.addFocusListener(this);
		cmbDeploydescriptortype.addItemListener(this);
		cmbDeploydescriptortype.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		chkDeploylocation = new GUIObjectByte ( new GXCheckBox("Deploy this Location", new Byte((byte)1), new Byte((byte)0)) , tpagetpage5.getGXPanel(), 7, 39, 138, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV18Deploy") ;
		chkDeploylocation.addFocusListener(this);
		chkDeploylocation.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		edtServletcontainername = new GUIObjectString ( new GXEdit( 255,"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , 147, 64, 291, 23, tpagetpage5.getGXPanel(), false, 2, GXTypeConstants.VARCHAR, false) , tpagetpage5.getGXPanel(), 147, 64, 291, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV26Servle") ;
		((GXEdit)edtServletcontainername.getGXComponent()).setAlignment(0);
		edtServletcontainername.addFocusListener(this);
		edtServletcontainername.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		lstLibs = new GUIObjectString ( new GXListBox() , tpagetpage5.getGXPanel(), 127, 94, 293, 69, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New", Font.PLAIN, 9) , true ,"AV19Libs") ;
		((GXListBox)lstLibs.getGXComponent()).addItem("", "");
		lstLibs.addFocusListener(this);
		lstLibs.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		cmbAdditionalfilesstub = new GUIObjectString ( new GXComboBox() , tpagetpage5.getGXPanel(), 6, 181, 374, 200, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV22Additi") ;
		((GXComboBox)cmbAdditionalfilesstub.getGXComponent()).addItem("", "<ROOT>");
		cmbAdditionalfilesstub.addFocusListener(this);
		cmbAdditionalfilesstub.addItemListener(this);
		cmbAdditionalfilesstub.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		bttBns8 = UIFactory.getGXButton( tpagetpage5.getGXPanel() , "+", 427, 94, 19, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttBns8.setTooltip( "+");
		bttBns8.addActionListener(this);
		bttBns7 = UIFactory.getGXButton( tpagetpage5.getGXPanel() , "-", 427, 130, 19, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttBns7.setTooltip( "-");
		bttBns7.addActionListener(this);
		bttAdddir = UIFactory.getGXButton( tpagetpage5.getGXPanel() , "Add Directory", 388, 210, 94, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttAdddir.setTooltip( "Add Directory");
		bttAdddir.addActionListener(this);
		bttRemovedir = UIFactory.getGXButton( tpagetpage5.getGXPanel() , "Remove Directory", 388, 238, 94, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttRemovedir.setTooltip( "Remove Directory");
		bttRemovedir.addActionListener(this);
		bttAddfiles = UIFactory.getGXButton( tpagetpage5.getGXPanel() , "Add Files", 388, 266, 94, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttAddfiles.setTooltip( "Add Files");
		bttAddfiles.addActionListener(this);
		bttRemovefiles = UIFactory.getGXButton( tpagetpage5.getGXPanel() , "Remove File", 388, 294, 94, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttRemovefiles.setTooltip( "Remove File");
		bttRemovefiles.addActionListener(this);
		lbllbl6 = UIFactory.getLabel( tpagetpage5.getGXPanel(), "Location:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , false, 0, 8, 9, 54, 13) ;
		lbllbl21 = UIFactory.getLabel( tpagetpage5.getGXPanel(), "Descriptor Type:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , false, 0, 174, 39, 95, 13) ;
		lbllbl19 = UIFactory.getLabel( tpagetpage5.getGXPanel(), "Web Application Name:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , false, 0, 6, 69, 134, 13) ;
		lbllbl12 = UIFactory.getLabel( tpagetpage5.getGXPanel(), "Additional Libraries:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , false, 0, 6, 98, 113, 13) ;
		lbllbl13 = UIFactory.getLabel( tpagetpage5.getGXPanel(), "Additional Files:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , false, 0, 7, 162, 91, 13) ;
		tpagetpage23 = new GXTabPage ( tctrltctrl4, "Deployment Descriptor", 5, 29, 494, 388, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		chkCustomwebxml = new GUIObjectByte ( new GXCheckBox("Use Custom Deployment Descriptor", new Byte((byte)1), new Byte((byte)0)) , tpagetpage23.getGXPanel(), 11, 12, 221, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV20Custom") ;
		chkCustomwebxml.addFocusListener(this);
		chkCustomwebxml.addItemListener(this);
		chkCustomwebxml.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		edtDeploymentdescriptor = new GUIObjectString ( new GXEdit( 32768,"", UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , 2, 33, 488, 294, tpagetpage23.getGXPanel(), false, 2, GXTypeConstants.LONGVARCHAR, false) , tpagetpage23.getGXPanel(), 2, 33, 488, 294, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV21Deploy") ;
		((GXEdit)edtDeploymentdescriptor.getGXComponent()).setAlignment(0);
		edtDeploymentdescriptor.addFocusListener(this);
		edtDeploymentdescriptor.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		cmbAdditionalfilesmapping = new GUIObjectString ( new GXComboBox() , tpagetpage23.getGXPanel(), 18, 43, 6, 6, Integer.MAX_VALUE, UIFactory.getColor(15), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8) , true ,"AV29Additi") ;
		((GXComboBox)cmbAdditionalfilesmapping.getGXComponent()).addItem("", " ");
		cmbAdditionalfilesmapping.addFocusListener(this);
		cmbAdditionalfilesmapping.getGXComponent().setHelpId("HLP_WWarDepl.htm");
		bttBtnvalidate = UIFactory.getGXButton( tpagetpage23.getGXPanel() , "Validate", 372, 335, 79, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttBtnvalidate.setTooltip( "Validate");
		bttBtnvalidate.addActionListener(this);
		bttBtngetdefault = UIFactory.getGXButton( tpagetpage23.getGXPanel() , "Get Default", 13, 337, 79, 23, UIFactory.getFont( "MS Sans Serif", Font.PLAIN, 8) ) ;
		bttBtngetdefault.setTooltip( "Get Default");
		bttBtngetdefault.addActionListener(this);
		// Tab order follows this array, not the position of the controls on screen.
		focusManager.setControlList(new IFocusableControl[] {
					cmbLocation ,
					cmbDeploydescriptortype ,
					chkDeploylocation ,
					edtServletcontainername ,
					lstLibs ,
					cmbAdditionalfilesstub ,
					bttBns8 ,
					bttBns7 ,
					bttAdddir ,
					bttRemovedir ,
					bttAddfiles ,
					bttRemovefiles ,
					chkCustomwebxml ,
					edtDeploymentdescriptor ,
					cmbAdditionalfilesmapping ,
					bttBtnvalidate ,
					bttBtngetdefault ,
					bttBtnbuild ,
					bttbtt3
		});
	}

	/**
	 * 'ReadConfigFileForLocation': loads the saved settings of the selected location, with
	 * DeployLocation defaulting to 1 and CustomWebXml to 0. The three lists are cleared first so
	 * entries of the previous location don't carry over.
	 */
	public  void S112( )
	{
		/* 'READCONFIGFILEFORLOCATION' Routine */
		AV15Aux1 = "War Deployment" + " - " + AV5Locatio ;
		AV18Deploy = getvariables.getByteProperty( AV15Aux1, "DeployLocation", (byte)(1)) ;
		AV20Custom = getvariables.getByteProperty( AV15Aux1, "CustomWebXml", (byte)(0)) ;
		AV26Servle = getvariables.getStringProperty( AV15Aux1, "ContainerName") ;
		// Pushes the values read so far into the controls before the descriptor-type check below,
		// which reads the controls back through ControlsToVariables.
		VariablesToControls();
		AV23Aux2 = getvariables.getStringProperty( AV15Aux1, "DescriptorType", null) ;
		if ( AV23Aux2 != null )
		{
			AV31Deploy = AV23Aux2 ;
			// The saved type is set into the combo and read back. If the combo no longer offers
			// it, the read-back differs and the user is told the type is no longer valid.
			cmbDeploydescriptortype.setValue( AV31Deploy);
			ControlsToVariables();
			if ( GXutil.strcmp(AV31Deploy, AV23Aux2) != 0 )
			{
				GXutil.msg( me(), "Web Descriptor Type " + AV23Aux2 + " is no longer valid");
			}
		}
		else
		{
			AV23Aux2 = "" ;
		}
		((GXComboBox)cmbAdditionalfilesstub.getGXComponent()).removeAllItems();
		((GXComboBox)cmbAdditionalfilesmapping.getGXComponent()).removeAllItems();
		((GXListBox)lstLibs.getGXComponent()).removeAllItems();
		// The additional files are loaded as a tree, which needs the tree control that E13V0J2
		// installed on cmbAdditionalfilesstub.
		getvariables.getTreeProperty( AV15Aux1, "AdditionalFiles", (GUIObjectString)cmbAdditionalfilesstub) ;
		getvariables.getListBoxProperty( AV15Aux1, "AdditionalFilesMapping", (GUIObjectString)cmbAdditionalfilesmapping) ;
		getvariables.getListBoxProperty( AV15Aux1, "Libraries", (GUIObjectString)lstLibs) ;
		/* 'UpdateControlsCustomXML' Routine */
		S122 ();
		if (returnInSub) return;
		VariablesToControls();
	}

	/**
	 * Pulls the controls into the AV fields before the refresh pushes them back, so a refresh
	 * never discards input.
	 */
	protected  void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	/**
	 * Reverse of ControlsToVariables: writes every AV field into its bound control.
	 */
	protected  void VariablesToControls( )
	{
		cmbLocation.setValue( AV5Locatio );
		chkDeploylocation.setValue( AV18Deploy );
		lstLibs.setValue( AV19Libs );
		cmbAdditionalfilesstub.setValue( AV22Additi );
		edtServletcontainername.setValue( AV26Servle );
		cmbDeploydescriptortype.setValue( AV31Deploy );
		cmbAdditionalfilesmapping.setValue( AV29Additi );
		chkCustomwebxml.setValue( AV20Custom );
		edtDeploymentdescriptor.setValue( AV21Deploy );
	}

	protected  void eventLevelResetContext( )
	{
	}

	public  void refreshArray( String array )
	{
		if ( array.equals("GXv_vchar4") )
		{
		}
		if ( array.equals("GXv_char2") )
		{
		}
		if ( array.equals("GXv_svchar1") )
		{
		}
		if ( array.equals("Files") )
		{
		}
	}

	protected  void focusEventDispatch( Object eventSource )
	{
	}

	public static Object refClasses( )
	{
		 new wwardepl(0);
		 return new GXcfg();
	}

	/**
	 * 'WriteCustomXml': writes the editor text, using the platform default charset, to the file of
	 * the location in AV28Lastlo. Failures are shown to the user as a message, not thrown.
	 */
	public  void S152( )
	{
		/* 'WRITECUSTOMXML' Routine */
		try {
			FileOutputStream myOutputStream = new FileOutputStream( "War Deployment" + " - " + WarDeployment.getValidFilename( AV28Lastlo) + ".xml");
			myOutputStream.write(AV21Deploy.getBytes());
			myOutputStream.close();
		}
		catch (Throwable e) {
			AV23Aux2 = e.toString() ;
			GXutil.msg( me(), AV23Aux2);
		}
	}

	/**
	 * Removes the selected library from the list. An empty selection matches only an empty item,
	 * if there is one.
	 */
	public  void E25V0J2( )
	{
		/* Bns7_Click Routine */
		eventLevelContext();
		((GXListBox)lstLibs.getGXComponent()).removeItem(AV19Libs);
		eventLevelResetContext();
	}

	/**
	 * A new descriptor type changes the generated descriptor only; custom text is left as it is.
	 */
	public  void E27V0J2( )
	{
		/* Deploydescriptortype_Click Routine */
		eventLevelContext();
		if ( AV20Custom == 0 )
		{
			/* 'UpdateControlsCustomXML' Routine */
			S122 ();
			if (returnInSub) return;
		}
	}

	/**
	 * Start: the lists are emptied of the placeholder items added in screen(), and WarDeployment
	 * is handed the status bar for its messages. The tree control must replace
	 * cmbAdditionalfilesstub before S112, which loads the saved files into it.
	 */
	public  void E13V0J2( )
	{
		/* Start Routine */
		eventNoLevelContext();
		context.msgStatus( "");
		((GXComboBox)cmbAdditionalfilesstub.getGXComponent()).removeAllItems();
		((GXListBox)lstLibs.getGXComponent()).removeAllItems();
		((GXComboBox)cmbLocation.getGXComponent()).removeAllItems();
		((GXComboBox)cmbAdditionalfilesmapping.getGXComponent()).removeAllItems();
		WarDeployment.statusBar = statusBar ;
		AV24Separa = File.separator ;
		/* GXTREE Object creation */
		cmbAdditionalfilesstub = GXTreeControl.setTreeControl( (GUIObjectString)cmbAdditionalfilesstub,"<Root>" , 200, new IGXButton[] {bttAdddir, bttRemovedir, bttAddfiles, bttRemovefiles}, this) ;
		WarDeployment.loadLocationsList( (GXComboBox)cmbLocation.getGXComponent()) ;
		WarDeployment.loadDeploymentDescriptorTypes( (GXComboBox)cmbDeploydescriptortype.getGXComponent()) ;
		ControlsToVariables();
		// With no eligible locations the form cannot work, so it reports why and closes.
		// returnInSub stops the rest of start-up.
		if ( ((GXComboBox)cmbLocation.getGXComponent()).getItemCount() == 0 )
		{
			GXutil.msg( me(), "You should select 'Transfer Location Files' for at least one location in tab 3 of Deployment Wizard to use WAR Deployment");
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		// Records the selected location as loaded, so the next location change or build writes its
		// settings under the correct key.
		AV28Lastlo = AV5Locatio ;
		if ( ((GXComboBox)cmbDeploydescriptortype.getGXComponent()).getItemCount() == 0 )
		{
			cmbDeploydescriptortype.setEnabled( 0);
			GXutil.msg( me(), "Warning: Invalid 'WARDeploymentDT.xml' file. Descriptor Types not available.") ;
		}
		VariablesToControls();
		/* 'ReadConfigFileForLocation' Routine */
		S112 ();
		if (returnInSub) return;
		/* 'UpdateControlsCustomXML' Routine */
		S122 ();
		if (returnInSub) return;
	}

	public  void E16V0J2( )
	{
		/* Btngetdefault_Click Routine */
		eventLevelContext();
		/* 'GetDefaultXML' Routine */
		S162 ();
		if (returnInSub) return;
	}

	protected String getFrmTitle( )
	{
		return "WAR Deployment" ;
	}

	protected com.genexus.uifactory.ILabel lbllbl6;
	protected com.genexus.uifactory.ILabel lbllbl21;
	protected com.genexus.uifactory.ILabel lbllbl19;
	protected com.genexus.uifactory.ILabel lbllbl12;
	protected com.genexus.uifactory.ILabel lbllbl13;
	/**
	 * Custom-descriptor flag: 1 edits and stores a custom file, 0 shows the generated default. It
	 * also serves as the enabled state of the descriptor controls.
	 */
	protected byte AV20Custom;
	protected byte AV18Deploy;
	protected short Gx_err;
	/**
	 * Platform file separator, set in E13V0J2. Directory keys in the additional-files tree end
	 * with it.
	 */
	protected String AV24Separa;
	/**
	 * Location whose settings are currently loaded on screen, and the key that S132 and S152 write
	 * under.
	 */
	protected String AV28Lastlo;
	protected String AV5Locatio;
	protected String AV14Aux;
	protected String AV15Aux1;
	protected String AV23Aux2;
	protected String AV30Aux3;
	protected String AV19Libs;
	protected String tempString;
	protected String[] GXv_char2;
	/**
	 * Set by a subroutine to stop its caller. Once set after cleanup, every later caller that
	 * checks it returns without further work.
	 */
	protected boolean returnInSub;
	protected String AV31Deploy;
	protected String AV21Deploy;
	protected String[] GXv_vchar4;
	protected String AV22Additi;
	protected String AV32Aux4;
	protected String AV29Additi;
	protected String AV26Servle;
	protected String[] GXv_svchar1;
	protected GXPanel GXPanel1;
	protected com.genexus.uifactory.IGXButton bttBtnbuild;
	protected com.genexus.uifactory.IGXButton bttbtt3;
	protected GXTabControl tctrltctrl4;
	protected GXTabPage tpagetpage5;
	protected GUIObjectString cmbLocation;
	protected GUIObjectString cmbDeploydescriptortype;
	protected GUIObjectByte chkDeploylocation;
	protected GUIObjectString edtServletcontainername;
	protected GUIObjectString lstLibs;
	protected GUIObjectString cmbAdditionalfilesstub;
	protected com.genexus.uifactory.IGXButton bttBns8;
	protected com.genexus.uifactory.IGXButton bttBns7;
	protected com.genexus.uifactory.IGXButton bttAdddir;
	protected com.genexus.uifactory.IGXButton bttRemovedir;
	protected com.genexus.uifactory.IGXButton bttAddfiles;
	protected com.genexus.uifactory.IGXButton bttRemovefiles;
	protected GXTabPage tpagetpage23;
	protected GUIObjectByte chkCustomwebxml;
	protected GUIObjectString edtDeploymentdescriptor;
	protected GUIObjectString cmbAdditionalfilesmapping;
	protected com.genexus.uifactory.IGXButton bttBtnvalidate;
	protected com.genexus.uifactory.IGXButton bttBtngetdefault;
	protected XMLWriter AV25Xml;
	/**
	 * Lazily cached results of loadClass, filled on first use by main and the constructors.
	 */
	private static Class gxcfgClass;
	private static Class uwardeplClass;
}
