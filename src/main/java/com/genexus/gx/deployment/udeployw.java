/*
 * Runs a modal three-page deployment wizard. Page 1 moves main programs between an available list
 * and a to-deploy list, page 2 edits the files listed for each location, and page 3 sets
 * per-location transfer options. Control events reach actionEventDispatch, itemEventDispatch,
 * mouseEventDispatch and menuActionPerformed, which call the numbered E…V0M2 handlers; those share
 * the S… subroutines for loading the configuration (S112), saving it (S162), reloading page 2's
 * file list (S122) and refreshing the caption (S152). Control values are mirrored in AV fields:
 * each handler first copies controls into them through eventLevelContext, and VariablesToControls
 * pushes them back on refresh. Finish and Exit both end in cleanup, which runs E25V0M2 before the
 * base and application cleanup.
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
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.io.File;

public final  class udeployw extends GXWorkpanel
{
   /**
    * Built as fields rather than in screen(), so they exist before E13V0M2 runs; S112 fills both
    * through DeployWizE.initializeLocationsList, and lstSeleclocat is handed to both wizard2 and
    * wizard3 as the same selected-location list.
    */
   GUIObjectString lstSeleclocat = new GUIObjectString(new GXListBox());
   GUIObjectString lstAvaillocat = new GUIObjectString(new GXListBox());
   DWizardTabMains wizard1 = new DWizardTabMains();
   /**
    * wizard2 drives page 2's controls and wizard3 drives page 3's; E13V0M2 wires their controls,
    * and the Next, Previous and Finish handlers call their startTab and endTab steps.
    */
   DWizardTabObjects wizard2 = new DWizardTabObjects();
   DWizardTabTransfer wizard3 = new DWizardTabTransfer();
   /**
    * Holds the numeric command-line argument passed to execute, or 0 when none was given.
    */
   protected byte AV13Batch;
   /**
    * Receives wizard2.canDelete for the highlighted file and goes straight into the Remove
    * button's enabled state, 1 enabling it and 0 disabling it.
    */
   protected byte AV30Enable;
   protected byte AV32Addfro;
   /**
    * Mirrors chkTransfer, 1 when checked and 0 when not; S182 passes it directly as the visibility
    * flag of the transfer controls.
    */
   protected byte AV28Transf;
   /**
    * Result of the werrorli dialog in S122; a 0 leaves only Previous enabled.
    */
   protected byte AV47Ok;
   /**
    * GXv_int3 and GXv_char1 are one-element arrays used as in/out parameters for the file dialogs
    * and werrorli. initialize allocates them, so it must run before any handler that writes index
    * 0.
    */
   protected byte [] GXv_int3;
   protected short Gx_err;
   protected String AV8Selecma;
   protected String AV6Availma;
   protected String AV10Object;
   /**
    * Mirrors edtTargetdir; E34V0M2 also seeds the directory chooser with it.
    */
   protected String AV20Target;
   protected String tempString;
   protected String AV35Mens;
   protected String [] GXv_char1;
   protected String AV16Tipotr;
   protected String AV17Host;
   protected String AV18User;
   protected String AV19Passwo;
   protected String AV9Locatio;
   protected String AV15Tlocat;
   protected String AV27Locnam;
   /**
    * Set by the Exit and Finish handlers just before cleanup; each S… call is followed by a check
    * so the caller stops once the flag is set.
    */
   protected boolean returnInSub;
   /**
    * Path of the current configuration file. S112 opens it, S152 shows its file name in the
    * caption, and the open and save-as handlers replace it.
    */
   protected String AV44Conffi;
   /**
    * Scratch value: the path returned by a file dialog in E31V0M2 and E33V0M2, and the bare file
    * name in S152.
    */
   protected String AV43Tempco;
   protected String AV46Aux;
   protected GXPanel GXPanel1;
   protected IGXButton bttbtt41;
   protected IGXButton bttBprev;
   protected IGXButton bttBnext;
   protected IGXButton bttBfinish;
   protected GXTabControl tctrlTab;
   protected IGXRectangle rctrct42;
   protected GXTabPage tpagetpage3;
   protected GUIObjectString lstAvailmains;
   protected GUIObjectString lstSelecmains;
   protected IGXButton bttbtt8;
   protected IGXButton bttbtt7;
   protected ILabel lbllbl9;
   protected ILabel lbllbl10;
   protected IGXRectangle rctrct4;
   protected GXTabPage tpagetpage11;
   protected GUIObjectString cmbLocation;
   protected GUIObjectByte chkAddfrom;
   protected GUIObjectString lstObjects;
   protected IGXButton bttSelfile;
   protected IGXButton bttAddimages;
   protected IGXButton bttbtt16;
   protected IGXButton bttBtndel;
   protected ILabel lbllbl14;
   protected ILabel lblFname;
   protected GXTabPage tpagetpage21;
   protected GUIObjectString lstTlocations;
   protected GUIObjectString edtLocname;
   protected GUIObjectByte chkTransfer;
   protected GUIObjectString cmbTipotransf;
   protected GUIObjectString edtTargetdir;
   protected GUIObjectString edtHost;
   protected GUIObjectString edtUser;
   protected GUIObjectString edtPassword;
   protected IGXButton bttBtntargetdirectory;
   protected ILabel lbllbl23;
   protected ILabel lblLfn;
   protected ILabel lblTm;
   protected ILabel lblTd;
   protected ILabel lblHost;
   protected ILabel lblUser;
   protected ILabel lblPassword;
   protected IGXRectangle rctFtprect;

   static Class gxcfgClass;
   static Class udeploywClass;

	public static void main(String args[])
	{
		// GXcfg is loaded by name once and cached in the static field; loadClass turns a missing
		// class into NoClassDefFoundError.
		Application.init(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass);
		udeployw pgm = new udeployw (-1);
		Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);
	}

	public void executeCmdLine(String args[])
	{
        // Defaults to 0 so that running without arguments still starts the wizard; the empty catch
        // covers a missing args[0].
        byte batch = 0;
		try
		{
				// The first argument is converted with GXutil.val and narrowed to a byte, so "1"
				// gives 1.
				batch = (byte)(GXutil.val( args[0]));
		}
		catch ( ArrayIndexOutOfBoundsException e)
		{
		}
       	execute( batch);
	}

	public  udeployw( int remoteHandle )
	{
		// The context is built from this class, loaded by name on first use and cached in
		// udeploywClass for later instances.
		super( remoteHandle , new ModelContext( udeployw.udeploywClass==null?(udeployw.udeploywClass=loadClass("com.genexus.gx.deployment.udeployw")):udeployw.udeploywClass));
	}

	public  udeployw( int remoteHandle ,
					  ModelContext context )
	{
		super( remoteHandle , context);
	}

	/**
	 * This and the following get… overrides give fixed form settings: the title, the menu bar,
	 * position 0,0, and a size of 576 by 404 that matches GXPanel1 in screen(). The colours are
	 * UIFactory colour indices. The form is a modal main program with no database access.
	 */
	protected String getFrmTitle( )
	{
		return "Deployment Wizard" ;
	}

	protected GXMenuBar getMenuBar( )
	{
		// The menu's open, save and save-as commands come back through menuActionPerformed by
		// their id strings.
		return new bwizardm (this) ;
	}

	protected int getFrmTop( )
	{
		return 0 ;
	}

	protected int getFrmLeft( )
	{
		return 0 ;
	}

	protected int getFrmWidth( )
	{
		return 576 ;
	}

	protected int getFrmHeight( )
	{
		return 404 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WDeployW.htm";
	}

	protected int getFrmBackground( )
	{
		return UIFactory.getColor(15) ;
	}

	protected int getFrmForeground( )
	{
		return UIFactory.getColor(6) ;
	}

	protected boolean isMainProgram( )
	{
		return true;
	}

	protected boolean isModal( )
	{
		return true;
	}

	protected boolean hasDBAccess( )
	{
		return false ;
	}

	protected int getRefreshTimeout( )
	{
		return 0 ;
	}

	public boolean getRefreshTimeoutAlways( )
	{
		return true ;
	}

	protected boolean getPaintAfterStart( )
	{
		return true;
	}

	protected int getBorderStyle( )
	{
		return 1;
	}

	protected boolean getMaxButton( )
	{
		return true;
	}

	protected boolean getMinButton( )
	{
		return true;
	}

	protected boolean getCtrlBox( )
	{
		return true;
	}

	protected boolean getShowInTaskbar( )
	{
		return true;
	}

	protected String getFormIcon( )
	{
		return "";
	}

	public  void execute ( byte Gx_Barg )
	{
		execute_int( Gx_Barg) ;
	}

	private  void execute_int ( byte Gx_Barg )
	{
		// Stored before start() so that the value is in place before any event handler runs.
		AV13Batch = Gx_Barg ;
		start();
	}

	/**
	 * E11V0M2 only calls the empty nextLoad, so a refresh just round-trips values between the
	 * controls and the AV fields.
	 */
	protected  void standAlone( )
	{
		E11V0M2( ) ;
	}

	protected  void GXRefresh( )
	{
		// Controls are read first, so any edit made on screen survives the VariablesToControls
		// write-back in GXRefreshCommand.
		ControlsToVariables() ;
		GXRefreshCommand( ) ;
		return  ;
	}

	protected  void GXRefreshCommand( )
	{
		standAlone( ) ;
		VariablesToControls() ;
	}

	public  void E12V0M2( )
	{
		eventLevelContext() ;
	}

	private  void dummy( )
	{
	}

	/**
	 * Startup hook; E13V0M2 wires the page helpers and loads the last-used configuration.
	 */
	protected  void GXStart( )
	{
		E13V0M2( ) ;
	}

	public  void E13V0M2( )
	{
		eventNoLevelContext() ;
		// The controls only exist after screen() has run, so the helpers receive them here rather
		// than when the fields are initialised.
		wizard2.selectedLocations = (GXListBox)lstSeleclocat.getGXComponent();
		wizard2.selectedMains = (GXListBox)lstSelecmains.getGXComponent();
		wizard2.locationCombo = (GXComboBox)cmbLocation.getGXComponent();
		wizard2.locationObjects = (GXListBox)lstObjects.getGXComponent();
		wizard2.classListFile = lblFname;
		wizard2.addFromFile = (GXCheckBox)chkAddfrom.getGXComponent();
		wizard2.statusBar = statusBar;
		wizard2.setupButton(bttAddimages);
		wizard3.selectedLocations = (GXListBox)lstSeleclocat.getGXComponent();
		wizard3.locations = (GXListBox)lstTlocations.getGXComponent();
		wizard3.transferLocation = chkTransfer;
		wizard3.locationName = edtLocname;
		wizard3.transferType = cmbTipotransf;
		wizard3.targetDir = edtTargetdir;
		wizard3.ftpHost = edtHost;
		wizard3.ftpUser = edtUser;
		wizard3.ftpPassword = edtPassword;
		wizard3.statusBar = statusBar;
		// The wizard opens on page 1, where there is nothing to go back to.
		bttBprev.setGXEnabled( 0);
		rctFtprect.setCaption( " FTP Information ");
		rctFtprect.setFontBold( 1);
		// Loads the last-used configuration through S112, which also resets the page, lists,
		// caption and buttons.
		AV44Conffi = getvariables.getLastConfigurationFileName() ;
		S112 ();
		if (returnInSub) return;
	}

	/**
	 * Handler for the "<" button (bttbtt7): moves the highlighted to-deploy main back to the
	 * available list.
	 */
	public  void E14V0M2( )
	{
		eventLevelContext() ;
		// Skipped when nothing is highlighted. The description is read from lstSelecmains before
		// removeItem, because the item is gone afterwards; both lists are then re-sorted.
		if ( GXutil.strcmp("", GXutil.rtrim( AV8Selecma)) != 0 )
		{
			((GXListBox)lstAvailmains.getGXComponent()).addItem(AV8Selecma, lstSelecmains.getDescription(), 0);
			((GXListBox)lstSelecmains.getGXComponent()).removeItem(AV8Selecma);
			getvariables.sortListBox(lstAvailmains);
			getvariables.sortListBox(lstSelecmains);
		}
		// With no mains left to deploy, Next and Finish are disabled, since there would be nothing
		// to process.
		if ( ((GXListBox)lstSelecmains.getGXComponent()).getItemCount() == 0 )
		{
			bttBnext.setGXEnabled( 0);
			bttBfinish.setGXEnabled( 0);
		}
		eventLevelResetContext() ;
	}

	/**
	 * Handler for the ">" button (bttbtt8), the mirror of E14V0M2: moves the highlighted available
	 * main into the to-deploy list and re-enables Next and Finish once that list has at least one
	 * item.
	 */
	public  void E15V0M2( )
	{
		eventLevelContext() ;
		if ( GXutil.strcmp("", GXutil.rtrim( AV6Availma)) != 0 )
		{
			((GXListBox)lstSelecmains.getGXComponent()).addItem(AV6Availma, lstAvailmains.getDescription(), 0);
			((GXListBox)lstAvailmains.getGXComponent()).removeItem(AV6Availma);
			getvariables.sortListBox(lstAvailmains);
			getvariables.sortListBox(lstSelecmains);
		}
		if ( ((GXListBox)lstSelecmains.getGXComponent()).getItemCount() > 0 )
		{
			bttBnext.setGXEnabled( 1);
			bttBfinish.setGXEnabled( 1);
		}
		eventLevelResetContext() ;
	}

	/**
	 * Add images, then S122 reloads and re-sorts the file list for the current location so it
	 * shows the additions.
	 */
	public  void E16V0M2( )
	{
		eventLevelContext() ;
		wizard2.addImages();
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Runs when the location combo changes; S122 reloads the file list for the newly chosen
	 * location.
	 */
	public  void E17V0M2( )
	{
		eventLevelContext() ;
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Add classes, followed by the same reload as Add images.
	 */
	public  void E18V0M2( )
	{
		eventLevelContext() ;
		wizard2.addObjects();
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Removes the file highlighted in lstObjects (AV10Object), then reloads the list.
	 */
	public  void E19V0M2( )
	{
		eventLevelContext() ;
		wizard2.deleteFile(AV10Object);
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Runs on each selection change in lstObjects, so the Remove button follows whether wizard2
	 * allows deleting the current item.
	 */
	public  void E20V0M2( )
	{
		eventLevelContext() ;
		AV30Enable = wizard2.canDelete(AV10Object);
		bttBtndel.setGXEnabled( AV30Enable);
		eventLevelResetContext() ;
	}

	/**
	 * Step from page 1 to page 2: the remaining locations are set up, wizard2 starts its tab and
	 * unused locations are dropped before the reload. ControlsToVariables then picks up what the
	 * helpers put into the controls, and S172 shows or hides the class-list file controls.
	 */
	public  void S132( )
	{
		DeployWizE.setupRemainingLocations();
		wizard2.startTab();
		DeployWizE.removeUnusedLocationsFromList(wizard2);
		S122 ();
		if (returnInSub) return;
		ControlsToVariables() ;
		S172 ();
		if (returnInSub) return;
	}

	/**
	 * Step from page 2 to page 3: wizard2 ends its tab before wizard3 starts its own, and S182
	 * then sets which transfer controls are visible.
	 */
	public  void S142( )
	{
		wizard2.endTab();
		wizard3.startTab();
		ControlsToVariables() ;
		S182 ();
		if (returnInSub) return;
	}

	/**
	 * Next: pages are numbered from 1. On page 1, S132 runs and Previous is enabled; the page-2
	 * test that follows does not match, because the page only advances at the end. On page 2, S142
	 * runs and Next is disabled, since page 3 is the last. Finally the page moves forward by one
	 * while it is below getPageCount.
	 */
	public  void E21V0M2( )
	{
		eventLevelContext() ;
		if ( tctrlTab.getActivePage() == 1 )
		{
			S132 ();
			if (returnInSub) return;
			bttBprev.setGXEnabled( 1);
		}
		if ( tctrlTab.getActivePage() == 2 )
		{
			S142 ();
			if (returnInSub) return;
			bttBnext.setGXEnabled( 0);
		}
		if ( tctrlTab.getActivePage() < tctrlTab.getPageCount() )
		{
			tctrlTab.setActivePage( (short)(tctrlTab.getActivePage()+1));
		}
		// Updates the caption to the new page, for example "… 2/3 - app.ini".
		S152 ();
		if (returnInSub) return;
		eventLevelResetContext() ;
	}

	/**
	 * Previous: leaving page 3 first calls wizard3.locationChange and syncs, and leaving page 2
	 * resets the remaining locations set up by S132. The page then steps back one, never below 1.
	 * Arriving on page 1 disables Previous, and arriving on page 2 re-enables Next.
	 */
	public  void E22V0M2( )
	{
		eventLevelContext() ;
		if ( tctrlTab.getActivePage() == 3 )
		{
			wizard3.locationChange();
			ControlsToVariables() ;
		}
		if ( tctrlTab.getActivePage() == 2 )
		{
			DeployWizE.resetRemainingLocations();
		}
		if ( tctrlTab.getActivePage() > 1 )
		{
			tctrlTab.setActivePage( (short)(tctrlTab.getActivePage()-1));
		}
		S152 ();
		if (returnInSub) return;
		if ( tctrlTab.getActivePage() == 1 )
		{
			bttBprev.setGXEnabled( 0);
		}
		if ( tctrlTab.getActivePage() == 2 )
		{
			bttBnext.setGXEnabled( 1);
		}
		eventLevelResetContext() ;
	}

	/**
	 * Exit: on page 3, the current location is passed through wizard3.locationChange; S162 then
	 * saves the configuration, which first returns the wizard to page 1 if needed, and cleanup
	 * closes the window.
	 */
	public  void E23V0M2( )
	{
		eventLevelContext() ;
		if ( tctrlTab.getActivePage() == 3 )
		{
			wizard3.locationChange();
			ControlsToVariables() ;
		}
		S162 ();
		if (returnInSub) return;
		returnInSub = true;
		cleanup();
	}

	/**
	 * Finish: runs every page transition that was skipped, in order, so that from page 1 both S132
	 * and S142 run and from page 2 only S142 does. It then moves to page 3, saves the
	 * configuration, runs the processors and closes the window.
	 */
	public  void E24V0M2( )
	{
		eventLevelContext() ;
		if ( tctrlTab.getActivePage() == 1 )
		{
			S132 ();
			if (returnInSub) return;
			S142 ();
			if (returnInSub) return;
		}
		if ( tctrlTab.getActivePage() == 2 )
		{
			S142 ();
			if (returnInSub) return;
		}
		tctrlTab.setActivePage( 3);
		if ( tctrlTab.getActivePage() == 3 )
		{
			wizard3.locationChange();
			ControlsToVariables() ;
		}
		DeployWizE.saveConfigurationFile();
		DeployWizE.callProcessors();
		returnInSub = true;
		cleanup();
	}

	/**
	 * Exit hook; E25V0M2 cleans up all LocationClasses.
	 */
	protected  void GXExit( )
	{
		E25V0M2( ) ;
	}

	public  void E25V0M2( )
	{
		eventLevelContext() ;
		LocationClasses.cleanupAll();
	}

	/**
	 * The "..." button lets the user pick the class-list file, then the file list is reloaded.
	 */
	public  void E26V0M2( )
	{
		eventLevelContext() ;
		wizard2.selectClassListFile();
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Runs when the "Add classes from file" box is toggled; AV32Addfro (1 or 0) goes to wizard2,
	 * S172 shows or hides the file button and label, and the list is reloaded.
	 */
	public  void E27V0M2( )
	{
		eventLevelContext() ;
		wizard2.setClassListFile(AV32Addfro);
		S172 ();
		if (returnInSub) return;
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Visibility follows lblFname's caption: with any caption set by wizard2, the "..." button and
	 * the label are shown; with an empty caption, both are hidden.
	 */
	public  void S172( )
	{
		if ( GXutil.strcmp(lblFname.getCaption(), "") != 0 )
		{
			bttSelfile.setGXVisible( 1);
			lblFname.setGXVisible( 1);
		}
		else
		{
			bttSelfile.setGXVisible( 0);
			lblFname.setGXVisible( 0);
		}
	}

	/**
	 * Runs for a mouse event with modifier 1 on page 3's location list; it switches wizard3 to the
	 * location and refreshes the transfer controls for it.
	 */
	public  void E28V0M2( )
	{
		eventLevelContext() ;
		wizard3.locationChange();
		ControlsToVariables() ;
		S182 ();
		if (returnInSub) return;
	}

	/**
	 * Runs when the transfer type changes; S192 shows or clears the FTP fields.
	 */
	public  void E29V0M2( )
	{
		eventLevelContext() ;
		S192 ();
		if (returnInSub) return;
	}

	/**
	 * Runs when "Transfer location files" is toggled; S182 reapplies visibility from AV28Transf.
	 */
	public  void E30V0M2( )
	{
		eventLevelContext() ;
		S182 ();
		if (returnInSub) return;
	}

	/**
	 * Open configuration: the dialog is seeded with the current path through GXv_char1[0]. Only a
	 * different result acts: the path is replaced, the current lists are saved through S162, and
	 * S112 loads the chosen file. An unchanged result does nothing.
	 */
	public  void E31V0M2( )
	{
		eventLevelContext() ;
		GXv_char1[0] = AV44Conffi;
		GXCommonDialogs.gxselfile( GXv_char1,  AV46Aux, "Configuration files (*.ini)|*.ini|All files (*.*)|*.*",  "Select Configuration File",  "Open",  0);
		AV43Tempco = GXv_char1[0];
		if ( GXutil.strcmp(AV43Tempco, AV44Conffi) != 0 )
		{
			AV44Conffi = AV43Tempco ;
			S162 ();
			if (returnInSub) return;
			S112 ();
			if (returnInSub) return;
		}
		eventLevelResetContext() ;
	}

	/**
	 * Save configuration, through S162.
	 */
	public  void E32V0M2( )
	{
		eventLevelContext() ;
		S162 ();
		if (returnInSub) return;
	}

	/**
	 * Save As: a new path is saved with getvariables.saveAs and then reloaded through S112, so the
	 * caption and lists follow the new file. Keeping the same path falls back to a plain save
	 * through S162.
	 */
	public  void E33V0M2( )
	{
		eventLevelContext() ;
		GXv_char1[0] = AV44Conffi;
		GXCommonDialogs.gxnewfile( GXv_char1,  AV46Aux,  AV44Conffi, "Configuration files (*.ini)|*.ini|All files (*.*)|*.*",  "Save Configuration File As...");
		AV43Tempco = GXv_char1[0];
		if ( GXutil.strcmp(AV43Tempco, AV44Conffi) != 0 )
		{
			AV44Conffi = AV43Tempco ;
			getvariables.saveAs(AV44Conffi);
			S112 ();
			if (returnInSub) return;
		}
		else
		{
			S162 ();
			if (returnInSub) return;
		}
		eventLevelResetContext() ;
	}

	/**
	 * The chosen directory is also written into edtTargetdir; otherwise the next
	 * ControlsToVariables would put the old text back into AV20Target.
	 */
	public  void E34V0M2( )
	{
		eventLevelContext() ;
		GXv_char1[0] = AV20Target;
		GXCommonDialogs.gxseldir( GXv_char1,  AV20Target,  "Select Target Directory");
		AV20Target = GXv_char1[0];
		edtTargetdir.setValue(AV20Target);
		eventLevelResetContext() ;
	}

	/**
	 * AV28Transf (1 or 0) drives the visibility of the transfer mode, target directory, their
	 * labels and the browse button. S192 must run after this, because it tests whether
	 * cmbTipotransf is visible.
	 */
	public  void S182( )
	{
		cmbTipotransf.setVisible(AV28Transf);
		edtTargetdir.setVisible(AV28Transf);
		lblTm.setGXVisible( AV28Transf);
		lblTd.setGXVisible( AV28Transf);
		bttBtntargetdirectory.setGXVisible( AV28Transf);
		S192 ();
		if (returnInSub) return;
	}

	/**
	 * Builds the caption from the active page and the file name only. For page 2 and AV44Conffi
	 * "cfg/app.ini", GXutil.str(2,1,0) gives "2" and the caption ends with "2/3 - app.ini".
	 */
	public  void S152( )
	{
		AV43Tempco = new File(AV44Conffi).getName() ;
		this.setCaption( "GeneXus Deployment Wizard "+GXutil.str( tctrlTab.getActivePage(), 1, 0)+"/3"+" - "+AV43Tempco);
	}

	/**
	 * A LoadException from the reload is shown through werrorli, with the message and AV47Ok
	 * passed as in/out arrays. A returned 0 leaves only Previous enabled, so the wizard cannot go
	 * forward on a location that failed to load.
	 */
	public  void S122( )
	{
		try
		{
			// The object list is sorted before any load error is reported
			try
			{
				wizard2.reloadSelectedLocation();
			}
			finally 
			{
				getvariables.sortListBox(lstObjects);
			}
		}
		catch (LoadException aLoadException) 
		{
			AV35Mens = aLoadException.getMessage();
			GXv_char1[0] = AV35Mens;
			GXv_int3[0] = AV47Ok;
			new werrorli(remoteHandle, context).execute( GXv_char1, GXv_int3 );
			AV35Mens = GXv_char1[0];
			AV47Ok = GXv_int3[0];
			if ( AV47Ok == 0 )
			{
				bttBprev.setGXEnabled( 1);
				bttBnext.setGXEnabled( 0);
				bttBfinish.setGXEnabled( 0);
			}
		}
	}

	/**
	 * The FTP host, user and password fields appear only when the type is "F" and the type combo
	 * itself is visible. In every other case, such as type "C" or an unchecked transfer box, they
	 * are hidden and blanked in both the variables and the controls, so the next
	 * ControlsToVariables does not restore the old values.
	 */
	public  void S192( )
	{
		if ( GXutil.strcmp(AV16Tipotr, "F") == 0 && cmbTipotransf.getVisible()==1 )
		{
			edtHost.setVisible(1);
			edtUser.setVisible(1);
			edtPassword.setVisible(1);
			lblHost.setGXVisible( 1);
			lblUser.setGXVisible( 1);
			lblPassword.setGXVisible( 1);
			rctFtprect.setGXVisible( 1);
		}
		else
		{
			AV17Host = "";
			edtHost.setValue(AV17Host);
			AV18User = "";
			edtUser.setValue(AV18User);
			AV19Passwo = "";
			edtPassword.setValue(AV19Passwo);
			edtHost.setVisible(0);
			edtUser.setVisible(0);
			edtPassword.setVisible(0);
			lblHost.setGXVisible( 0);
			lblUser.setGXVisible( 0);
			lblPassword.setGXVisible( 0);
			rctFtprect.setGXVisible( 0);
		}
	}

	/**
	 * Loads AV44Conffi: the wizard returns to page 1 and the main and file lists are cleared
	 * before openProperties, so no items from the previous file remain. The location and main
	 * lists are then refilled and the caption updated.
	 */
	public  void S112( )
	{
		tctrlTab.setActivePage( 1);
		// Next and Finish are enabled first and disabled again at the end if the loaded
		// configuration selects no mains, so the buttons always match the new file.
		bttBnext.setGXEnabled( 1);
		bttBfinish.setGXEnabled( 1);
		((GXListBox)lstAvailmains.getGXComponent()).removeAllItems();
		((GXListBox)lstSelecmains.getGXComponent()).removeAllItems();
		((GXListBox)lstObjects.getGXComponent()).removeAllItems();
		getvariables.openProperties(AV44Conffi);
		DeployWizE.initializeLocationsList(lstAvaillocat, lstSeleclocat, lstAvailmains, lstSelecmains);
		S152 ();
		if (returnInSub) return;
		bttBprev.setGXEnabled( 0);
		if ( ((GXListBox)lstSelecmains.getGXComponent()).getItemCount() == 0 )
		{
			bttBnext.setGXEnabled( 0);
			bttBfinish.setGXEnabled( 0);
		}
	}

	/**
	 * Saving always happens from page 1: any other page first resets the remaining locations and
	 * goes back to page 1. Both main lists are then stored under the "General" section and written
	 * through getvariables.save.
	 */
	public  void S162( )
	{
		if ( tctrlTab.getActivePage() != 1 )
		{
			DeployWizE.resetRemainingLocations();
			tctrlTab.setActivePage( 1);
			bttBnext.setGXEnabled( 1);
			bttBprev.setGXEnabled( 0);
			S152 ();
			if (returnInSub) return;
		}
		getvariables.setListBoxProperty("General", "SelectedMains", lstSelecmains);
		getvariables.setListBoxProperty("General", "AvailableMains", lstAvailmains);
		getvariables.save();
	}

	protected  void nextLoad( )
	{
	}

	protected  void E11V0M2( )
	{
		nextLoad( ) ;
	}

	/**
	 * Builds the 576×404 panel and its controls. The three tab pages are created in order, which
	 * gives the page numbers 1, 2 and 3 tested by the handlers. The last argument of each data
	 * control names the AV field it mirrors.
	 */
	protected  void screen( )
	{
		GXPanel1 = new GXPanel(this, 3, 21, 576, 404);
		this.setIBackground(UIFactory.getColor(15));
		this.setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		bttbtt41 = UIFactory.getGXButton( GXPanel1,  "E&xit",  10,  373,  72,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttbtt41.setTooltip("Exit");
		bttbtt41.addActionListener(this);
		bttBprev = UIFactory.getGXButton( GXPanel1,  "&Previous",  332,  373,  72,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttBprev.setTooltip("Previous");
		bttBprev.addActionListener(this);
		bttBnext = UIFactory.getGXButton( GXPanel1,  "&Next",  410,  373,  72,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttBnext.setTooltip("Next");
		bttBnext.addActionListener(this);
		bttBfinish = UIFactory.getGXButton( GXPanel1,  "&Finish",  490,  373,  72,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttBfinish.setTooltip("Finish");
		bttBfinish.addActionListener(this);
		tctrlTab = new GXTabControl( this, GXPanel1, 10,13,552,347, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, true);
		rctrct42 = UIFactory.getGXRectangle( GXPanel1,  1,  5,  9,  562,  357,  Integer.MAX_VALUE,  UIFactory.getColor(8),  2 );
		tpagetpage3 = new GXTabPage( tctrlTab,"Page 1",5,6,547,341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		lstAvailmains = new GUIObjectString(new GXListBox(), tpagetpage3.getGXPanel(), 14,76,226,166, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV6Availma");
		((GXListBox)lstAvailmains.getGXComponent()).addItem("", "");
		lstAvailmains.addFocusListener(this);
		lstAvailmains.getGXComponent().setHelpId("HLP_WDeployW.htm");
		lstSelecmains = new GUIObjectString(new GXListBox(), tpagetpage3.getGXPanel(), 296,76,226,166, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV8Selecma");
		((GXListBox)lstSelecmains.getGXComponent()).addItem("", "");
		lstSelecmains.addFocusListener(this);
		lstSelecmains.getGXComponent().setHelpId("HLP_WDeployW.htm");
		bttbtt8 = UIFactory.getGXButton( tpagetpage3.getGXPanel() ,  "next1.bmp",  256,  137,  27,  23 );
		bttbtt8.setTooltip(">");
		bttbtt8.addActionListener(this);
		bttbtt7 = UIFactory.getGXButton( tpagetpage3.getGXPanel() ,  "prev1.bmp",  256,  165,  27,  23 );
		bttbtt7.setTooltip("<");
		bttbtt7.addActionListener(this);
		lbllbl9 = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Available mains", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 19, 61, 89, 13);
		lbllbl10 = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Mains to deploy", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 301, 61, 90, 13);
		rctrct4 = UIFactory.getGXRectangle( tpagetpage3.getGXPanel(),  1,  4,  56,  532,  195,  Integer.MAX_VALUE,  UIFactory.getColor(8),  2 );
		tpagetpage11 = new GXTabPage( tctrlTab,"Page 2",5,6,547,341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		cmbLocation = new GUIObjectString(new GXComboBox(), tpagetpage11.getGXPanel(), 77,9,164,21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV9Locatio");
		((GXComboBox)cmbLocation.getGXComponent()).addItem("", "");
		cmbLocation.addFocusListener(this);
		cmbLocation.addItemListener(this);
		cmbLocation.getGXComponent().setHelpId("HLP_WDeployW.htm");
		// The checkbox reports 1 when checked and 0 when not, the values stored in AV32Addfro.
		chkAddfrom = new GUIObjectByte(new GXCheckBox("Add classes from file", new Byte( (byte)(1)), new Byte( (byte)(0))), tpagetpage11.getGXPanel(), 263,12,139,15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV32Addfro");
		chkAddfrom.addFocusListener(this);
		chkAddfrom.addItemListener(this);
		chkAddfrom.getGXComponent().setHelpId("HLP_WDeployW.htm");
		lstObjects = new GUIObjectString(new GXListBox(), tpagetpage11.getGXPanel(), 16,70,513,256, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV10Object");
		((GXListBox)lstObjects.getGXComponent()).addItem("", "");
		lstObjects.addFocusListener(this);
		lstObjects.addItemListener(this);
		lstObjects.getGXComponent().setHelpId("HLP_WDeployW.htm");
		bttSelfile = UIFactory.getGXButton( tpagetpage11.getGXPanel(),  "...",  413,  8,  19,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttSelfile.setTooltip("...");
		bttSelfile.addActionListener(this);
		bttAddimages = UIFactory.getGXButton( tpagetpage11.getGXPanel(),  "Add &images ...",  258,  40,  77,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttAddimages.setTooltip("Add images ...");
		bttAddimages.addActionListener(this);
		bttbtt16 = UIFactory.getGXButton( tpagetpage11.getGXPanel(),  "Add &classes ...",  355,  40,  77,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttbtt16.setTooltip("Add classes ...");
		bttbtt16.addActionListener(this);
		bttBtndel = UIFactory.getGXButton( tpagetpage11.getGXPanel(),  "&Remove File",  452,  40,  77,  23, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttBtndel.setTooltip("Remove File");
		bttBtndel.addActionListener(this);
		lbllbl14 = UIFactory.getLabel(tpagetpage11.getGXPanel(), "Location:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 16, 13, 54, 13);
		lblFname = UIFactory.getLabel(tpagetpage11.getGXPanel(), "FileName", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 452, 13, 89, 13);
		tpagetpage21 = new GXTabPage( tctrlTab,"Page 3",5,6,547,341, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		lstTlocations = new GUIObjectString(new GXListBox(), tpagetpage21.getGXPanel(), 19,36,151,280, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV15Tlocat");
		((GXListBox)lstTlocations.getGXComponent()).addItem("", "");
		lstTlocations.addFocusListener(this);
		lstTlocations.addMouseListener(this);
		lstTlocations.getGXComponent().setHelpId("HLP_WDeployW.htm");
		// Edit controls pass the maximum length and a picture of the same length; here both are 50
		// characters.
		edtLocname = new GUIObjectString(new GXEdit(50, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311,41,209,22, tpagetpage21.getGXPanel() , false, 2, GXTypeConstants.CHAR, false), tpagetpage21.getGXPanel(), 311,41,209,22, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV27Locnam");
		((GXEdit)edtLocname.getGXComponent()).setAlignment(0);
		edtLocname.addFocusListener(this);
		edtLocname.getGXComponent().setHelpId("HLP_WDeployW.htm");
		chkTransfer = new GUIObjectByte(new GXCheckBox("Transfer location files", new Byte( (byte)(1)), new Byte( (byte)(0))), tpagetpage21.getGXPanel(), 190,83,145,15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV28Transf");
		chkTransfer.addFocusListener(this);
		chkTransfer.addItemListener(this);
		chkTransfer.getGXComponent().setHelpId("HLP_WDeployW.htm");
		// The stored code is the first argument; S192 tests for "F".
		cmbTipotransf = new GUIObjectString(new GXComboBox(), tpagetpage21.getGXPanel(), 311,117,84,23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV16Tipotr");
		((GXComboBox)cmbTipotransf.getGXComponent()).addItem("F", "FTP");
		((GXComboBox)cmbTipotransf.getGXComponent()).addItem("C", "Copy");
		cmbTipotransf.addFocusListener(this);
		cmbTipotransf.addItemListener(this);
		cmbTipotransf.getGXComponent().setHelpId("HLP_WDeployW.htm");
		edtTargetdir = new GUIObjectString(new GXEdit(100, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311,156,201,22, tpagetpage21.getGXPanel() , false, 2, GXTypeConstants.CHAR, false), tpagetpage21.getGXPanel(), 311,156,201,22, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV20Target");
		((GXEdit)edtTargetdir.getGXComponent()).setAlignment(0);
		edtTargetdir.addFocusListener(this);
		edtTargetdir.getGXComponent().setHelpId("HLP_WDeployW.htm");
		edtHost = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311,208,220,21, tpagetpage21.getGXPanel() , false, 2, GXTypeConstants.CHAR, false), tpagetpage21.getGXPanel(), 311,208,220,21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV17Host");
		((GXEdit)edtHost.getGXComponent()).setAlignment(0);
		edtHost.addFocusListener(this);
		edtHost.getGXComponent().setHelpId("HLP_WDeployW.htm");
		edtUser = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311,239,86,21, tpagetpage21.getGXPanel() , false, 2, GXTypeConstants.CHAR, false), tpagetpage21.getGXPanel(), 311,239,86,21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV18User");
		((GXEdit)edtUser.getGXComponent()).setAlignment(0);
		edtUser.addFocusListener(this);
		edtUser.getGXComponent().setHelpId("HLP_WDeployW.htm");
		edtPassword = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 311,269,89,21, tpagetpage21.getGXPanel() , true, 2, GXTypeConstants.CHAR, false), tpagetpage21.getGXPanel(), 311,269,89,21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV19Passwo");
		((GXEdit)edtPassword.getGXComponent()).setAlignment(0);
		edtPassword.addFocusListener(this);
		edtPassword.getGXComponent().setHelpId("HLP_WDeployW.htm");
		bttBtntargetdirectory = UIFactory.getGXButton( tpagetpage21.getGXPanel(),  "...",  519,  157,  18,  21, UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttBtntargetdirectory.setTooltip("...");
		bttBtntargetdirectory.addActionListener(this);
		lbllbl23 = UIFactory.getLabel(tpagetpage21.getGXPanel(), "Locations", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 13, 56, 13);
		lblLfn = UIFactory.getLabel(tpagetpage21.getGXPanel(), "Location File Name:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 190, 45, 114, 13);
		lblTm = UIFactory.getLabel(tpagetpage21.getGXPanel(), "Transfer Mode :", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 190, 122, 91, 13);
		lblTd = UIFactory.getLabel(tpagetpage21.getGXPanel(), "Target Directory:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 190, 160, 97, 13);
		lblHost = UIFactory.getLabel(tpagetpage21.getGXPanel(), "Host:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 213, 211, 31, 13);
		lblUser = UIFactory.getLabel(tpagetpage21.getGXPanel(), "User:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 213, 242, 31, 13);
		lblPassword = UIFactory.getLabel(tpagetpage21.getGXPanel(), "Password:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 213, 272, 59, 13);
		rctFtprect = UIFactory.getGXRectangle( tpagetpage21.getGXPanel(),  1,  190,  192,  347,  110,  Integer.MAX_VALUE,  UIFactory.getColor(8),  2 );
		// The order of this list sets the focus order, from page 1's lists through page 3's fields
		// to the bottom buttons.
		focusManager.setControlList(new IFocusableControl[] {
				lstAvailmains, lstSelecmains,
				bttbtt8, bttbtt7,
				cmbLocation,
				chkAddfrom, lstObjects,
				bttSelfile, bttAddimages,
				bttbtt16, bttBtndel,
				lstTlocations, edtLocname,
				chkTransfer, cmbTipotransf, edtTargetdir, edtHost,
				edtUser, edtPassword, bttBtntargetdirectory, bttbtt41,
				bttBprev, bttBnext, bttBfinish
		});
	}

	protected  void setFocusFirst( )
	{
		setFocus(lstAvailmains, true);
	}

	public  void reloadDynamicLists( int soFar )
	{
	}

	/**
	 * Pushes every mirrored AV field into its control; a new data control needs an entry here, in
	 * ControlsToVariables, in updateAttributes and in setCurrentGXCursor.
	 */
	protected  void VariablesToControls( )
	{
		lstAvailmains.setValue(AV6Availma);
		lstSelecmains.setValue(AV8Selecma);
		cmbLocation.setValue(AV9Locatio);
		lstObjects.setValue(AV10Object);
		chkAddfrom.setValue(AV32Addfro);
		lstTlocations.setValue(AV15Tlocat);
		cmbTipotransf.setValue(AV16Tipotr);
		edtHost.setValue(AV17Host);
		edtUser.setValue(AV18User);
		edtPassword.setValue(AV19Passwo);
		edtTargetdir.setValue(AV20Target);
		edtLocname.setValue(AV27Locnam);
		chkTransfer.setValue(AV28Transf);
	}

	/**
	 * Reads every mirrored control into its AV field; each handler calls this at its start through
	 * eventLevelContext.
	 */
	protected  void ControlsToVariables( )
	{
		AV6Availma = lstAvailmains.getValue();
		AV8Selecma = lstSelecmains.getValue();
		AV9Locatio = cmbLocation.getValue();
		AV10Object = lstObjects.getValue();
		AV32Addfro = chkAddfrom.getValue();
		AV15Tlocat = lstTlocations.getValue();
		AV16Tipotr = cmbTipotransf.getValue();
		AV17Host = edtHost.getValue();
		AV18User = edtUser.getValue();
		AV19Passwo = edtPassword.getValue();
		AV20Target = edtTargetdir.getValue();
		AV27Locnam = edtLocname.getValue();
		AV28Transf = chkTransfer.getValue();
	}

	protected  void eventNoLevelContext( )
	{
		ControlsToVariables() ;
	}

	protected  void eventLevelContext( )
	{
		ControlsToVariables() ;
	}

	protected  void eventLevelResetContext( )
	{
	}

	/**
	 * Maps each button to its handler, and the first match returns. bttbtt8 ">" goes to E15V0M2,
	 * bttbtt7 "<" to E14V0M2, bttbtt16 to Add classes and bttbtt41 to Exit.
	 */
	protected  void actionEventDispatch( Object eventSource )
	{
		if (bttAddimages.isEventSource(eventSource)) {
       		E16V0M2();
       		return;
       	}
		if (bttBtndel.isEventSource(eventSource)) {
       		E19V0M2();
       		return;
       	}
		if (bttSelfile.isEventSource(eventSource)) {
       		E26V0M2();
       		return;
       	}
		if (bttBtntargetdirectory.isEventSource(eventSource)) {
       		E34V0M2();
       		return;
       	}
		if (bttBnext.isEventSource(eventSource)) {
       		E21V0M2();
       		return;
       	}
		if (bttBprev.isEventSource(eventSource)) {
       		E22V0M2();
       		return;
       	}
		if (bttBfinish.isEventSource(eventSource)) {
       		E24V0M2();
       		return;
       	}
		if (bttbtt7.isEventSource(eventSource)) {
       		E14V0M2();
       		return;
       	}
		if (bttbtt8.isEventSource(eventSource)) {
       		E15V0M2();
       		return;
       	}
		if (bttbtt16.isEventSource(eventSource)) {
       		E18V0M2();
       		return;
       	}
		if (bttbtt41.isEventSource(eventSource)) {
       		E23V0M2();
       		return;
       	}
	}

	/**
	 * Takes the cursor from whichever data control raised the event; buttons do not change it.
	 */
	protected  void setCurrentGXCursor( Object eventSource )
	{
		if ( lstAvailmains.isEventSource(eventSource) ) {
			setGXCursor(lstAvailmains.getGXCursor());
			return;
		}
		if ( lstSelecmains.isEventSource(eventSource) ) {
			setGXCursor(lstSelecmains.getGXCursor());
			return;
		}
		if ( cmbLocation.isEventSource(eventSource) ) {
			setGXCursor(cmbLocation.getGXCursor());
			return;
		}
		if ( lstObjects.isEventSource(eventSource) ) {
			setGXCursor(lstObjects.getGXCursor());
			return;
		}
		if ( chkAddfrom.isEventSource(eventSource) ) {
			setGXCursor(chkAddfrom.getGXCursor());
			return;
		}
		if ( lstTlocations.isEventSource(eventSource) ) {
			setGXCursor(lstTlocations.getGXCursor());
			return;
		}
		if ( cmbTipotransf.isEventSource(eventSource) ) {
			setGXCursor(cmbTipotransf.getGXCursor());
			return;
		}
		if ( edtHost.isEventSource(eventSource) ) {
			setGXCursor(edtHost.getGXCursor());
			return;
		}
		if ( edtUser.isEventSource(eventSource) ) {
			setGXCursor(edtUser.getGXCursor());
			return;
		}
		if ( edtPassword.isEventSource(eventSource) ) {
			setGXCursor(edtPassword.getGXCursor());
			return;
		}
		if ( edtTargetdir.isEventSource(eventSource) ) {
			setGXCursor(edtTargetdir.getGXCursor());
			return;
		}
		if ( edtLocname.isEventSource(eventSource) ) {
			setGXCursor(edtLocname.getGXCursor());
			return;
		}
		if ( chkTransfer.isEventSource(eventSource) ) {
			setGXCursor(chkTransfer.getGXCursor());
			return;
		}
	}

	protected  void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected  void focusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Copies only the source control's value into its field, rather than re-reading every control.
	 */
	protected  void updateAttributes( Object eventSource )
	{
		if ( lstAvailmains.isEventSource(eventSource) ) {
			AV6Availma = lstAvailmains.getValue();
			return;
		}
		if ( lstSelecmains.isEventSource(eventSource) ) {
			AV8Selecma = lstSelecmains.getValue();
			return;
		}
		if ( cmbLocation.isEventSource(eventSource) ) {
			AV9Locatio = cmbLocation.getValue();
			return;
		}
		if ( lstObjects.isEventSource(eventSource) ) {
			AV10Object = lstObjects.getValue();
			return;
		}
		if ( chkAddfrom.isEventSource(eventSource) ) {
			AV32Addfro = chkAddfrom.getValue();
			return;
		}
		if ( lstTlocations.isEventSource(eventSource) ) {
			AV15Tlocat = lstTlocations.getValue();
			return;
		}
		if ( cmbTipotransf.isEventSource(eventSource) ) {
			AV16Tipotr = cmbTipotransf.getValue();
			return;
		}
		if ( edtHost.isEventSource(eventSource) ) {
			AV17Host = edtHost.getValue();
			return;
		}
		if ( edtUser.isEventSource(eventSource) ) {
			AV18User = edtUser.getValue();
			return;
		}
		if ( edtPassword.isEventSource(eventSource) ) {
			AV19Passwo = edtPassword.getValue();
			return;
		}
		if ( edtTargetdir.isEventSource(eventSource) ) {
			AV20Target = edtTargetdir.getValue();
			return;
		}
		if ( edtLocname.isEventSource(eventSource) ) {
			AV27Locnam = edtLocname.getValue();
			return;
		}
		if ( chkTransfer.isEventSource(eventSource) ) {
			AV28Transf = chkTransfer.getValue();
			return;
		}
	}

	/**
	 * Selection and check changes: location combo, add-from-file box, transfer type, transfer box
	 * and the file list, in that order.
	 */
	protected  void itemEventDispatch( Object eventSource )
	{
		if (cmbLocation.isEventSource(eventSource)) {
       		E17V0M2();
       		return;
       	}
		if (chkAddfrom.isEventSource(eventSource)) {
       		E27V0M2();
       		return;
       	}
		if (cmbTipotransf.isEventSource(eventSource)) {
       		E29V0M2();
       		return;
       	}
		if (chkTransfer.isEventSource(eventSource)) {
       		E30V0M2();
       		return;
       	}
		if (lstObjects.isEventSource(eventSource)) {
       		E20V0M2();
       		return;
       	}
	}

	public  void mouseEventDispatch( Object eventSource ,  int modifier )
	{
		if (lstTlocations.isEventSource(eventSource) && modifier == 1) {
       		E28V0M2();
       		return;
       	}
	}

	public  boolean keyEventDispatch( Object eventSource ,  int keyCode )
	{
		// Returns true when triggerEventEnter handles the key, and false otherwise.
		if (triggerEventEnter(eventSource, keyCode)) {
     		return true;
     	}
		return false ;
	}

	public static Object refClasses( )
	{
		new wdeployw (0);
		return new GXcfg() ;
	}

	/**
	 * Menu ids for open, save and save-as map to E31V0M2, E32V0M2 and E33V0M2; an unknown id
	 * returns false.
	 */
	public boolean menuActionPerformed( String CmpContext )
	{
		if ( CmpContext.equals("id_open_configuration_file")) 
		{
			E31V0M2( ) ;
			return true ;
		}
		else if ( CmpContext.equals("id_save_configuration_file")) 
		{
			E32V0M2( ) ;
			return true ;
		}
		else if ( CmpContext.equals("id_save_as")) 
		{
			E33V0M2( ) ;
			return true ;
		}
		return false ;
	}

	public  void refreshArray( String array )
	{
		if (array.equals("GXv_int3")) {
		}
		if (array.equals("GXv_char1")) {
		}
		if (array.equals("Rlocation")) {
		}
		if (array.equals("Rmsg")) {
		}
	}

	/**
	 * Location classes are cleaned up before the base cleanup and before the application releases
	 * this program's context.
	 */
	protected  void cleanup( )
	{
		E25V0M2( ) ;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	/**
	 * Resets every AV field and allocates the one-element parameter arrays; all handlers that
	 * write GXv_char1[0] or GXv_int3[0] depend on this having run.
	 */
	public  void initialize( )
	{
		AV44Conffi = "";
		returnInSub = false;
		AV8Selecma = "";
		AV6Availma = "";
		AV10Object = "";
		AV30Enable = (byte)(0);
		AV32Addfro = (byte)(0);
		AV43Tempco = "";
		AV46Aux = "";
		AV20Target = "";
		AV28Transf = (byte)(0);
		tempString = "";
		AV35Mens = "";
		GXv_char1 = new String[1];
		AV47Ok = (byte)(0);
		GXv_int3 = new byte[1];
		AV16Tipotr = "";
		AV17Host = "";
		AV18User = "";
		AV19Passwo = "";
		AV9Locatio = "";
		AV15Tlocat = "";
		AV27Locnam = "";
		reloadDynamicLists( 0) ;
		Gx_err = (short)(0);
	}

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError, so the callers in main and the
	 * constructor need no checked-exception handling.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
