/*
 * Drives a modal desktop form that reads one section of a configuration file into on-screen
 * controls, lets the user edit server, logging, namespace and service settings, and writes them
 * back. Each setting lives twice: in an AV field and in its control. ControlsToVariables and
 * VariablesToControls copy between the two, and every event handler first pulls control values
 * into the fields. Start-up runs E13V072, which loads the file through S112 and then hides or
 * disables controls. The S-routines S122, S142 and S152 recompute which controls are visible from
 * the current field values. Saving goes through S132, which needs the section name that S112 sets,
 * so a load must come before any save.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.distributed.dcom.server.DComApplicationServer;
import com.genexus.platform.NativeFunctions;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectInt;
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
import com.genexus.uifactory.IGXRadioButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.IniFile;

/**
 * Form state is held in protected AV fields, which event handlers read after eventLevelContext has
 * refreshed them from the controls.
 */
public final  class usrvcfg extends GXWorkpanel
{
   /**
    * Pressing Enter on the form runs the same save handler as the Save button.
    */
   public void GXEnter( )
   {
      /* Execute user event: E24V072 */
      E24V072 ();
   }

   public boolean getRefreshTimeoutAlways()
   {
      return true;
   }

   protected boolean isModal()
   {
      return true;
   }

   /**
    * Runs once when the form starts; all initial loading and visibility setup happens in E13V072.
    */
   protected void GXStart( )
   {
      /* Execute user event: E13V072 */
      E13V072 ();
   }

   protected int getFrmHeight()
   {
      return 331;
   }

   /**
    * Start-up handler: fixes the caption base, loads the file named by AV22Inifil, then adjusts
    * the NT service controls and the logging controls.
    */
   public void E13V072( )
   {
      /* Start Routine */
      eventNoLevelContext();
      // Must be set before S112, because S112 builds the window caption as this text plus " - "
      // plus the file name.
      AV31Frmcap = "Genexus Application Server Configuration" ;
      // The file is loaded before the operating-system check, so the check below can override an
      // IsNTService value of 1 read from the file.
      S112 ();
      if ( returnInSub )
      {
         return;
      }
      // Unless NativeFunctions.isMicrosoft() is true and os.name is exactly "Windows NT", the
      // registry update button and the service checkbox are disabled and the service flag is
      // forced to 0.
      if ( ! ( NativeFunctions.isMicrosoft() && System.getProperty("os.name").equals("Windows NT") ) )
      {
         bttUpdate.setGXEnabled( 0 );
         chkNtservice.setEnabled( 0 );
         AV12Ntserv = (byte)(0) ;
         chkNtservice.setValue( AV12Ntserv );
      }
      // A byte flag of 1 shows and 0 hides each service-only control, so these follow the service
      // checkbox directly.
      radNtsstartup.setVisible( (int)((AV12Ntserv)) );
      chkSystemac.setVisible( (int)((AV12Ntserv)) );
      lblServerpath.setGXVisible( AV12Ntserv );
      edtServerpath.setVisible( (int)((AV12Ntserv)) );
      bttButtsrv.setGXVisible( AV12Ntserv );
      // When the server is not a service, the account flag is cleared as well, so the user and
      // password fields below also end up hidden.
      if ( AV12Ntserv == 0 )
      {
         AV27System = (byte)(0) ;
         chkSystemac.setValue( AV27System );
      }
      // AV27System of 1 means a named account rather than the system account, so only then are the
      // user and password fields shown.
      edtNtpass.setVisible( (int)((AV27System)) );
      edtNtuser.setVisible( (int)((AV27System)) );
      lblNtuser.setGXVisible( AV27System );
      lblNtpassword.setGXVisible( AV27System );
      rctLogas.setGXVisible( AV12Ntserv );
      rctLogas.setCaption( " Log on as " );
      // Same outcome as S122: the console box shows only with logging on, and the log file field
      // only when logging is on and console logging is off (Orblog=1, console=0 gives a visible
      // file field).
      chkOrblogcon.setVisible( (int)((AV18Orblog)) );
      if ( AV18Orblog == 1 )
      {
         if ( AV19Orblog == 1 )
         {
            lblLogfile.setGXVisible( 0 );
            edtOrblogfile.setVisible( 0 );
         }
         else
         {
            lblLogfile.setGXVisible( 1 );
            edtOrblogfile.setVisible( 1 );
         }
      }
      else
      {
         lblLogfile.setGXVisible( 0 );
         edtOrblogfile.setVisible( 0 );
      }
   }

   /**
    * Runs when the service checkbox changes. It reapplies the same visibility rules as start-up,
    * including clearing the account flag when the service is switched off.
    */
   public void E16V072( )
   {
      /* Ntservice_Click Routine */
      eventLevelContext();
      radNtsstartup.setVisible( (int)((AV12Ntserv)) );
      chkSystemac.setVisible( (int)((AV12Ntserv)) );
      rctLogas.setGXVisible( AV12Ntserv );
      lblServerpath.setGXVisible( AV12Ntserv );
      edtServerpath.setVisible( (int)((AV12Ntserv)) );
      bttButtsrv.setGXVisible( AV12Ntserv );
      if ( AV12Ntserv == 0 )
      {
         AV27System = (byte)(0) ;
         chkSystemac.setValue( AV27System );
      }
      edtNtpass.setVisible( (int)((AV27System)) );
      edtNtuser.setVisible( (int)((AV27System)) );
      lblNtuser.setGXVisible( AV27System );
      lblNtpassword.setGXVisible( AV27System );
      eventLevelResetContext();
   }

   /**
    * Console-logging checkbox change; only the visibility of the log file field can change,
    * through S122.
    */
   public void E18V072( )
   {
      /* Orblogcon_Click Routine */
      eventLevelContext();
      S122 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E22V072( )
   {
      eventLevelContext();
   }

   /**
    * Menu save: writes all current values to the file without touching the registry.
    */
   public void E25V072( )
   {
      /* Save_cfg_file_Click Routine */
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   /**
    * Command-line entry point. The first argument, if any, is the configuration file path.
    */
   public static void main( String args[] )
   {
      Application.init(com.genexus.gx.deployment.GXcfg.class);
      // The -1 remote handle is passed through to the constructor that creates a fresh
      // ModelContext for this class.
      usrvcfg program = new usrvcfg(-1);
      Application.realMainProgram = program;
      program.executeCmdLine(args);
   }

   protected int getFrmBackground()
   {
      return UIFactory.getColor(15);
   }

   /**
    * Re-runs the load step, which here only calls the empty nextLoad, and then pushes all fields
    * back into their controls.
    */
   protected void GXRefreshCommand( )
   {
      standAlone();
      VariablesToControls();
   }

   /**
    * Opens another configuration file and reloads every control from it.
    */
   public void E27V072( )
   {
      /* Open_cfg_file_Click Routine */
      eventLevelContext();
      // Keeps the name that was current before getpath runs; it becomes the second argument of the
      // file dialog.
      AV23Aux = AV22Inifil ;
      // GXv_char2 is a one-element array used as a by-reference argument: the value is copied in
      // before the call and read back after it.
      GXv_char2[0] = AV22Inifil ;
      new getpath(remoteHandle, context).execute( GXv_char2) ;
      usrvcfg.this.AV22Inifil = GXv_char2[0] ;
      GXv_char2[0] = AV22Inifil ;
      // The dialog writes the chosen name back into GXv_char2[0], and that value replaces
      // AV22Inifil.
      GXCommonDialogs.gxselfile(GXv_char2, AV23Aux, "Configuration Files (*.cfg)|*.cfg|All files (*.*)|*.*", "Select Configuration File", "Select", 0) ;
      usrvcfg.this.AV22Inifil = GXv_char2[0] ;
      // Reloads from the newly chosen file, replacing every control value and the whole namespace
      // list.
      S112 ();
      if ( returnInSub )
      {
         return;
      }
      eventLevelResetContext();
   }

   /**
    * Protocol combo change: recomputes the RMI port and CORBA name visibility. At most one of them
    * can show, because the protocol cannot be both SUN_RMI and CORBA/VBROKER.
    */
   public void E31V072( )
   {
      /* Servers_Click Routine */
      eventLevelContext();
      S142 ();
      if ( returnInSub )
      {
         return;
      }
      S152 ();
      if ( returnInSub )
      {
         return;
      }
   }

   protected void setFocusFirst( )
   {
      setFocus(edtLocation, true);
   }

   protected String getHelpId( )
   {
      return "HLP_Wsrvcfg.htm";
   }

   protected GXMenuBar getMenuBar( )
   {
      return new bcfgmenu(this);
   }

   protected int getRefreshTimeout()
   {
      return 0;
   }

   /**
    * Writes every field into section AV33Sectio of the file, rewrites the NameSpace keys from the
    * list box and deletes stale ones, then saves the file.
    */
   public void S132( )
   {
      /* 'SAVE_CFG_FILE' Routine */
      setCaption( AV31Frmcap + " - " + AV22Inifil );
      // The caption is updated first, so after a save it names the file that was just written.
      IniFile iniFile1 = new IniFile(AV22Inifil);
      // Location is lowercased before writing, and the control is updated so the form shows
      // exactly what was stored.
      AV5Locatio = GXutil.lower( AV5Locatio) ;
      edtLocation.setValue( AV5Locatio );
      // AV33Sectio is only set to "Server" in S112; before any load it is the empty string set in
      // initialize.
      iniFile1.setProperty(AV33Sectio, "Location", AV5Locatio);
      iniFile1.setProperty(AV33Sectio, "NAME_HOST", AV6Nameser);
      // The byte flags are written as their numeric values, for example 1 or 0, matching the val()
      // parsing used when S112 reads them.
      iniFile1.setProperty(AV33Sectio, "IsNTService", AV12Ntserv);
      iniFile1.setProperty(AV33Sectio, "NTServiceStartup", AV13Ntssta);
      iniFile1.setProperty(AV33Sectio, "NTServiceSystem", AV27System);
      iniFile1.setProperty(AV33Sectio, "NTServiceUser", AV28Ntuser);
      // Written with the encrypted setter and read back in S112 with getPropertyEncrypted, so the
      // two must stay paired.
      iniFile1.setPropertyEncrypted(AV33Sectio, "NTServicePassword", AV29Ntpass);
      iniFile1.setProperty(AV33Sectio, "NTServicePath", AV30Server);
      iniFile1.setProperty(AV33Sectio, "LogEnabled", AV18Orblog);
      iniFile1.setProperty(AV33Sectio, "LogConsole", AV19Orblog);
      iniFile1.setProperty(AV33Sectio, "RemoteAdmin", AV38Remote);
      iniFile1.setProperty(AV33Sectio, "RemoteAdminPort", AV39Port);
      iniFile1.setProperty(AV33Sectio, "ORB_LOG", AV20Orblog);
      iniFile1.setProperty(AV33Sectio, "ServerProtocol", AV46Server);
      iniFile1.setProperty(AV33Sectio, "RMI_SERVER_PORT", AV41Rmipor);
      iniFile1.setProperty(AV33Sectio, "CORBA_SERVER_NAME", AV42Corban);
      // Writes keys NameSpace1 up to NameSpaceN, where N is the list's item count, taking each
      // key's value from getItemText at the same counter.
      AV21I = (short)(1) ;
      while ( AV21I <= ((GXListBox)lstNamespace.getGXComponent()).getItemCount() )
      {
         // GXutil.str pads the number to width 3 and the trims remove the padding, so a counter of
         // 7 gives the key "NameSpace7".
         AV23Aux = "NameSpace" + GXutil.ltrim( GXutil.rtrim( GXutil.str( AV21I, 3, 0))) ;
         AV24Auxnam = ((GXListBox)lstNamespace.getGXComponent()).getItemText(AV21I) ;
         iniFile1.setProperty(AV33Sectio, AV23Aux, AV24Auxnam);
         AV21I = (short)(AV21I+1) ;
      }
      // Deletes leftover keys after the written ones. If the list now has 3 items and the file had
      // 5, keys 4 and 5 are removed, stopping at the first key that reads as blank.
      AV26Aux1 = "" ;
      while ( true )
      {
         AV23Aux = "NameSpace" + GXutil.ltrim( GXutil.rtrim( GXutil.str( AV21I, 3, 0))) ;
         AV26Aux1 = iniFile1.getProperty(AV33Sectio, AV23Aux, "");
         if ( GXutil.strcmp(GXutil.rtrim( AV26Aux1), "") == 0 )
         {
            break ;
         }
         iniFile1.removeProperty(AV33Sectio, AV23Aux);
         AV21I = (short)(AV21I+1) ;
      }
      // Nothing reaches the file until this call; every setProperty above only changes the
      // in-memory IniFile.
      iniFile1.save();
   }

   /**
    * Sets the form cursor to the one of whichever bound control raised the event; an unmatched
    * source leaves the cursor unchanged.
    */
   protected void setCurrentGXCursor( Object eventSource )
   {
      if ( edtLocation.isEventSource(eventSource) )
      {
         setGXCursor( edtLocation.getGXCursor() );
         return;
      }
      if ( chkOrblog.isEventSource(eventSource) )
      {
         setGXCursor( chkOrblog.getGXCursor() );
         return;
      }
      if ( chkOrblogcon.isEventSource(eventSource) )
      {
         setGXCursor( chkOrblogcon.getGXCursor() );
         return;
      }
      if ( edtOrblogfile.isEventSource(eventSource) )
      {
         setGXCursor( edtOrblogfile.getGXCursor() );
         return;
      }
      if ( chkRemoteadm.isEventSource(eventSource) )
      {
         setGXCursor( chkRemoteadm.getGXCursor() );
         return;
      }
      if ( edtPort.isEventSource(eventSource) )
      {
         setGXCursor( edtPort.getGXCursor() );
         return;
      }
      if ( edtRmiport.isEventSource(eventSource) )
      {
         setGXCursor( edtRmiport.getGXCursor() );
         return;
      }
      if ( edtCorbaname.isEventSource(eventSource) )
      {
         setGXCursor( edtCorbaname.getGXCursor() );
         return;
      }
      if ( cmbServerprotocol.isEventSource(eventSource) )
      {
         setGXCursor( cmbServerprotocol.getGXCursor() );
         return;
      }
      if ( lstNamespace.isEventSource(eventSource) )
      {
         setGXCursor( lstNamespace.getGXCursor() );
         return;
      }
      if ( chkNtservice.isEventSource(eventSource) )
      {
         setGXCursor( chkNtservice.getGXCursor() );
         return;
      }
      if ( radNtsstartup.isEventSource(eventSource) )
      {
         setGXCursor( radNtsstartup.getGXCursor() );
         return;
      }
      if ( chkSystemac.isEventSource(eventSource) )
      {
         setGXCursor( chkSystemac.getGXCursor() );
         return;
      }
      if ( edtNtpass.isEventSource(eventSource) )
      {
         setGXCursor( edtNtpass.getGXCursor() );
         return;
      }
      if ( edtNtuser.isEventSource(eventSource) )
      {
         setGXCursor( edtNtuser.getGXCursor() );
         return;
      }
      if ( edtServerpath.isEventSource(eventSource) )
      {
         setGXCursor( edtServerpath.getGXCursor() );
         return;
      }
   }

   protected String getFormIcon( )
   {
      return "";
   }

   public void mouseEventDispatch( Object eventSource ,  int modifier )
   {
   }

   /**
    * Entry used by callers. aP0[0] is the file path on input and receives the last used path on
    * cleanup.
    */
   public void execute( String aP0[] )
   {
      execute_int(aP0);
   }

   /**
    * Wraps a single path in a one-element array; the updated path on exit is not visible to this
    * caller.
    */
   public void execute( String aP0 )
   {
      String aP0_local[];
      aP0_local = new String[1];
      aP0_local[0] = aP0;
      this.execute(aP0_local);
   }

   protected boolean isMainProgram( )
   {
      return true;
   }

   protected boolean getPaintAfterStart( )
   {
      return true;
   }

   /**
    * Routes button clicks to their handlers. Exit only closes the form when canCleanup() allows
    * it.
    */
   protected void actionEventDispatch( Object eventSource )
   {
      if ( bttbtt39.isEventSource(eventSource) )
      {
         if (canCleanup())
         {
            cleanup();
         }
         return;
      }
      // The "..." button next to the service path opens the executable picker.
      if ( bttButtsrv.isEventSource(eventSource) )
      {
         E28V072 ();
         return;
      }
      if ( bttUpdate.isEventSource(eventSource) )
      {
         E29V072 ();
         return;
      }
      // The Namespaces tab buttons map to Add (E14), Edit (E19), Remove (E20) and Rename (E23).
      if ( bttbtt23.isEventSource(eventSource) )
      {
         E14V072 ();
         return;
      }
      if ( bttbtt24.isEventSource(eventSource) )
      {
         E19V072 ();
         return;
      }
      if ( bttbtt25.isEventSource(eventSource) )
      {
         E20V072 ();
         return;
      }
      if ( bttbtt26.isEventSource(eventSource) )
      {
         E23V072 ();
         return;
      }
      if ( bttbtt41.isEventSource(eventSource) )
      {
         E24V072 ();
         return;
      }
   }

   /**
    * Enter is consumed and saves the file; any other key returns false so it is handled elsewhere.
    */
   public boolean keyEventDispatch( Object eventSource ,  int keyCode )
   {
      if (triggerEventEnter( eventSource, keyCode)){
         /* Execute user event: E24V072 */
         E24V072 ();
         return true;
      }
      return false;
   }

   /**
    * Hands the current file name back through the caller's array before the framework cleanup, so
    * a caller sees any file chosen through Open or Save As.
    */
   protected void cleanup( )
   {
      aP0[0] = usrvcfg.this.AV22Inifil;
      super.cleanup();
      Application.cleanup(context, this,  remoteHandle);
   }

   protected boolean getCtrlBox( )
   {
      return true;
   }

   protected int getFrmWidth()
   {
      return 482;
   }

   protected int getBorderStyle( )
   {
      return 1;
   }

   public void E12V072( )
   {
      eventLevelContext();
   }

   /**
    * System-account checkbox change. It shows the user and password fields when the flag is 1,
    * which is the checkbox's unchecked value.
    */
   public void E15V072( )
   {
      /* Systemac_Click Routine */
      eventLevelContext();
      edtNtpass.setVisible( (int)((AV27System)) );
      edtNtuser.setVisible( (int)((AV27System)) );
      lblNtuser.setGXVisible( AV27System );
      lblNtpassword.setGXVisible( AV27System );
      eventLevelResetContext();
   }

   /**
    * Logging checkbox change; S122 shows or hides the console box and the log file field.
    */
   public void E17V072( )
   {
      /* Orblog_Click Routine */
      eventLevelContext();
      S122 ();
      if ( returnInSub )
      {
         return;
      }
   }

   protected boolean getMinButton( )
   {
      return true;
   }

   public void E21V072( )
   {
      eventLevelContext();
   }

   /**
    * Save button and Enter handler; it only writes the file through S132.
    */
   public void E24V072( )
   {
      /* 'btt41' Routine */
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   /**
    * Shows the RMI port label and field only for the exact protocol code "SUN_RMI"; any other
    * value, including an empty one, hides them.
    */
   public void S142( )
   {
      /* 'UPDATE_RMI' Routine */
      if ( GXutil.strcmp(AV46Server, "SUN_RMI") == 0 )
      {
         AV14Rmi = (byte)(1) ;
      }
      else
      {
         AV14Rmi = (byte)(0) ;
      }
      lblRmiport.setGXVisible( AV14Rmi );
      edtRmiport.setVisible( (int)((AV14Rmi)) );
   }

   protected boolean getMaxButton( )
   {
      return false;
   }

   /**
    * Opens the namespace dialog with an empty name and appends whatever non-blank name it returns.
    */
   public void E14V072( )
   {
      /* 'ADD' Routine */
      eventLevelContext();
      AV25Auxns = "" ;
      GXv_char1[0] = AV25Auxns ;
      GXv_char2[0] = AV22Inifil ;
      // Arguments are passed by reference: GXv_char1 carries the namespace name and GXv_char2 the
      // file path, and both are read back after the call.
      new wnamespa(remoteHandle, context).execute( GXv_char1, GXv_char2) ;
      usrvcfg.this.AV25Auxns = GXv_char1[0] ;
      usrvcfg.this.AV22Inifil = GXv_char2[0] ;
      // A blank result, for example when the dialog is cancelled, adds nothing. A name already in
      // the list is added again, since no duplicate check is made.
      if ( GXutil.strcmp(GXutil.rtrim( AV25Auxns), "") != 0 )
      {
         ((GXListBox)lstNamespace.getGXComponent()).addItem(AV25Auxns, AV25Auxns, 0);
      }
      eventLevelResetContext();
   }

   protected int getFrmTop()
   {
      return 0;
   }

   /**
    * Load step reached through standAlone during refresh; it only delegates to nextLoad.
    */
   protected void E11V072( )
   {
      nextLoad();
   }

   /**
    * Saves the file, then passes the service settings to DComApplicationServer.configureServer
    * along with the saved file path.
    */
   public void E29V072( )
   {
      /* 'UPDATE_REGISTRY' Routine */
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
      AV23Aux = AV28Ntuser ;
      // With the system account chosen (flag 0), the literal "LocalSystem" replaces the typed
      // user; the typed password is passed either way.
      if ( AV27System == 0 )
      {
         AV23Aux = "LocalSystem" ;
      }
      // The first argument is true only for the exact protocol "DCOM", and the second only when
      // the service flag is 1.
      DComApplicationServer.configureServer(AV46Server.equals("DCOM"), AV12Ntserv == 1, AV13Ntssta, AV23Aux, AV29Ntpass, AV30Server, AV22Inifil);
      eventLevelResetContext();
   }

   /**
    * Copies the current file to a new name chosen by the user and makes that new file the current
    * one.
    */
   public void E30V072( )
   {
      /* 'SAVE_AS' Routine */
      eventLevelContext();
      AV23Aux = AV22Inifil ;
      GXv_char2[0] = AV37Newini ;
      // The dialog writes the chosen name into GXv_char2[0]; a cancelled dialog is treated as a
      // blank name.
      GXCommonDialogs.gxnewfile(GXv_char2, AV23Aux, AV22Inifil, "Configuration Files (*.cfg)|*.cfg|All files (*.*)|*.*", "Save As ...") ;
      usrvcfg.this.AV37Newini = GXv_char2[0] ;
      // The copy comes from an IniFile opened on the current path; values on the form are not
      // written into it first.
      IniFile iniFile1 = new IniFile(AV22Inifil);
      // With a blank new name, neither the current file nor the caption changes.
      if ( GXutil.strcmp(GXutil.rtrim( AV37Newini), "") != 0 )
      {
         iniFile1.saveAs(AV37Newini);
         AV22Inifil = AV37Newini ;
         setCaption( AV31Frmcap + " - " + AV22Inifil );
      }
      eventLevelResetContext();
   }

   protected int getFrmLeft()
   {
      return 0;
   }

   /**
    * Copies all 16 bound controls into their fields; AV6Nameser has no control and keeps whatever
    * S112 loaded.
    */
   protected void ControlsToVariables( )
   {
      AV5Locatio = edtLocation.getValue();
      AV18Orblog = chkOrblog.getValue();
      AV19Orblog = chkOrblogcon.getValue();
      AV20Orblog = edtOrblogfile.getValue();
      AV38Remote = chkRemoteadm.getValue();
      AV39Port = edtPort.getValue();
      AV41Rmipor = edtRmiport.getValue();
      AV42Corban = edtCorbaname.getValue();
      AV46Server = cmbServerprotocol.getValue();
      AV7Namespa = lstNamespace.getValue();
      AV12Ntserv = chkNtservice.getValue();
      AV13Ntssta = radNtsstartup.getValue();
      AV27System = chkSystemac.getValue();
      AV29Ntpass = edtNtpass.getValue();
      AV28Ntuser = edtNtuser.getValue();
      AV30Server = edtServerpath.getValue();
   }

   /**
    * Resets every field to empty or zero before the form is built, so lookups run on empty strings
    * instead of null.
    */
   public void initialize( )
   {
      AV31Frmcap = "" ;
      returnInSub = false;
      AV12Ntserv = (byte)(0) ;
      AV27System = (byte)(0) ;
      AV18Orblog = (byte)(0) ;
      AV19Orblog = (byte)(0) ;
      AV25Auxns = "" ;
      AV7Namespa = "" ;
      // One-element arrays that carry by-reference string arguments to getpath, wnamespa and the
      // file dialogs.
      GXv_char1 = new String[1] ;
      AV23Aux = "" ;
      AV30Server = "" ;
      AV28Ntuser = "" ;
      AV46Server = "" ;
      AV13Ntssta = (byte)(0) ;
      AV29Ntpass = "" ;
      AV37Newini = "" ;
      GXv_char2 = new String[1] ;
      AV33Sectio = "" ;
      AV5Locatio = "" ;
      AV6Nameser = "" ;
      AV38Remote = (byte)(0) ;
      AV39Port = 0 ;
      AV20Orblog = "" ;
      AV41Rmipor = 0 ;
      AV42Corban = "" ;
      AV21I = (short)(0) ;
      AV14Rmi = (byte)(0) ;
      AV16Corba = (byte)(0) ;
      GXt_char3 = "" ;
      AV24Auxnam = "" ;
      AV26Aux1 = "" ;
      reloadDynamicLists(0);
      Gx_err = (short)(0) ;
   }

   protected boolean hasDBAccess( )
   {
      return false;
   }

   /**
    * Used by the start-up event, so E13V072 also sees current control values before it runs.
    */
   protected void eventNoLevelContext( )
   {
      ControlsToVariables();
   }

   public void reloadDynamicLists( int id )
   {
   }

   protected void gotFocusEventDispatch( Object eventSource )
   {
   }

   /**
    * Routes checkbox and combo changes to their visibility handlers. Controls without an item
    * listener in screen() never reach this method.
    */
   protected void itemEventDispatch( Object eventSource )
   {
      if ( chkSystemac.isEventSource(eventSource) )
      {
         E15V072 ();
         return;
      }
      if ( chkNtservice.isEventSource(eventSource) )
      {
         E16V072 ();
         return;
      }
      if ( chkOrblog.isEventSource(eventSource) )
      {
         E17V072 ();
         return;
      }
      if ( chkOrblogcon.isEventSource(eventSource) )
      {
         E18V072 ();
         return;
      }
      if ( cmbServerprotocol.isEventSource(eventSource) )
      {
         E31V072 ();
         return;
      }
   }

   /**
    * With no arguments the array lookup throws and is ignored, so aP0[0] stays null and the form
    * starts with a null file path.
    */
   public void executeCmdLine( String args[] )
   {
      String[] aP0 = new String[1];

      try
      {
         aP0[0] = args[0];
      }
      catch (ArrayIndexOutOfBoundsException i)
      {
         ;
      }

      execute(aP0);
   }

   protected void nextLoad( )
   {
   }

   /**
    * Maps menu ids to handlers and returns false for any unknown id so the caller can handle it.
    */
   public boolean menuActionPerformed( String id )
   {
      if (id.equals("id_save_cfg_file"))
      {
         E25V072 ();
         return true;
      }
      else if (id.equals("id_save_as_"))
      {
         // "id_save_as_" runs E26V072, which only refreshes fields from the controls; the working
         // Save As is the "id_save_as" entry.
         E26V072 ();
         return true;
      }
      else if (id.equals("id_open_cfg_file"))
      {
         E27V072 ();
         return true;
      }
      else if (id.equals("id_save_as"))
      {
         E30V072 ();
         return true;
      }
      return false;
   }

   /**
    * Recomputes the logging controls from the two logging flags. The if/else at the end decides
    * the final state of the log file field.
    */
   public void S122( )
   {
      /* 'UPDATE_ORBLOG' Routine */
      chkOrblogcon.setVisible( (int)((AV18Orblog)) );
      // With console logging on, the file field is hidden here; the following else branch hides it
      // again, giving the same result.
      if ( AV19Orblog == 1 )
      {
         lblLogfile.setGXVisible( 0 );
         edtOrblogfile.setVisible( 0 );
      }
      // Truth table: enabled 1 and console 0 shows the file field; every other combination hides
      // it.
      if ( ( AV18Orblog == 1 ) && ( AV19Orblog == 0 ) )
      {
         lblLogfile.setGXVisible( 1 );
         edtOrblogfile.setVisible( 1 );
      }
      else
      {
         lblLogfile.setGXVisible( 0 );
         edtOrblogfile.setVisible( 0 );
      }
   }

   /**
    * Copies only the value of the control that raised the event into its field; other fields keep
    * their previous values.
    */
   protected void updateAttributes( Object eventSource )
   {
      if ( edtLocation.isEventSource(eventSource) )
      {
         AV5Locatio = edtLocation.getValue();
         return;
      }
      if ( chkOrblog.isEventSource(eventSource) )
      {
         AV18Orblog = chkOrblog.getValue();
         return;
      }
      if ( chkOrblogcon.isEventSource(eventSource) )
      {
         AV19Orblog = chkOrblogcon.getValue();
         return;
      }
      if ( edtOrblogfile.isEventSource(eventSource) )
      {
         AV20Orblog = edtOrblogfile.getValue();
         return;
      }
      if ( chkRemoteadm.isEventSource(eventSource) )
      {
         AV38Remote = chkRemoteadm.getValue();
         return;
      }
      if ( edtPort.isEventSource(eventSource) )
      {
         AV39Port = edtPort.getValue();
         return;
      }
      if ( edtRmiport.isEventSource(eventSource) )
      {
         AV41Rmipor = edtRmiport.getValue();
         return;
      }
      if ( edtCorbaname.isEventSource(eventSource) )
      {
         AV42Corban = edtCorbaname.getValue();
         return;
      }
      if ( cmbServerprotocol.isEventSource(eventSource) )
      {
         AV46Server = cmbServerprotocol.getValue();
         return;
      }
      if ( lstNamespace.isEventSource(eventSource) )
      {
         AV7Namespa = lstNamespace.getValue();
         return;
      }
      if ( chkNtservice.isEventSource(eventSource) )
      {
         AV12Ntserv = chkNtservice.getValue();
         return;
      }
      if ( radNtsstartup.isEventSource(eventSource) )
      {
         AV13Ntssta = radNtsstartup.getValue();
         return;
      }
      if ( chkSystemac.isEventSource(eventSource) )
      {
         AV27System = chkSystemac.getValue();
         return;
      }
      if ( edtNtpass.isEventSource(eventSource) )
      {
         AV29Ntpass = edtNtpass.getValue();
         return;
      }
      if ( edtNtuser.isEventSource(eventSource) )
      {
         AV28Ntuser = edtNtuser.getValue();
         return;
      }
      if ( edtServerpath.isEventSource(eventSource) )
      {
         AV30Server = edtServerpath.getValue();
         return;
      }
   }

   protected boolean getShowInTaskbar( )
   {
      return true;
   }

   /**
    * The Exit button acts as the form's cancel button.
    */
   public IGXButton getCancelButton( )
   {
      return bttbtt39;
   }

   /**
    * Creates a new ModelContext bound to this class for standalone use.
    */
   public usrvcfg( int remoteHandle )
   {
      this( remoteHandle,  new ModelContext(usrvcfg.class));
   }

   public usrvcfg( int remoteHandle ,
                   ModelContext context )
   {
      super( remoteHandle , context);
   }

   protected int getFrmForeground()
   {
      return UIFactory.getColor(6);
   }

   /**
    * Stores the caller's array so cleanup can write the final path into it, then starts the form;
    * start-up loads the file from AV22Inifil.
    */
   private void execute_int( String aP0[] )
   {
      usrvcfg.this.AV22Inifil = aP0[0];
      usrvcfg.this.aP0 = aP0;
      start();
   }

   /**
    * Called by GXRefreshCommand before controls are refreshed; it only runs the load step.
    */
   protected void standAlone( )
   {
      E11V072 ();
   }

   /**
    * Builds the three tab pages (General, Namespaces, NT Service) and the shared bottom buttons.
    * Every control used by the handlers is created here, so handlers can only run after this
    * method.
    */
   protected void screen( )
   {
      GXPanel1 = new GXPanel(this, 3, 21, 482, 331);
      setIBackground(UIFactory.getColor(15));
      setIForeground(UIFactory.getColor(6));
      GXPanel1.refreshFrame();
      // The three bottom buttons sit outside the tab control, so they are reachable from every
      // tab.
      bttUpdate = UIFactory.getGXButton( GXPanel1 , "Save and &Update Registry Settings" , 7 , 298 , 188 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttUpdate.setTooltip("Save and Update Registry Settings");
      bttUpdate.addActionListener(this);
      bttbtt41 = UIFactory.getGXButton( GXPanel1 , "&Save" , 215 , 298 , 118 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttbtt41.setTooltip("Save");
      bttbtt41.addActionListener(this);
      bttbtt39 = UIFactory.getGXButton( GXPanel1 , "&Exit" , 353 , 298 , 118 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttbtt39.setTooltip("Exit");
      bttbtt39.addActionListener(this);
      // Tab control holding the three pages; all pages use the same bounds inside it.
      tctrltctrl2 = new GXTabControl(this, GXPanel1, 5, 10, 468, 275, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, false);
      tpagetpage3 = new GXTabPage(tctrltctrl2, "General", 5, 29, 463, 246, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
      edtLocation = new GUIObjectString (new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", 0, 9),  214, 16, 150, 21,  tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 214, 16, 150, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV5Locatio");
      ((GXEdit)edtLocation.getGXComponent()).setAlignment(0);
      edtLocation.addFocusListener(this);
      edtLocation.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      // Each combo item has a stored code and a shown text; AV46Server holds the code, for example
      // "SUN_RMI" for the item shown as "RMI".
      cmbServerprotocol = new GUIObjectString (new GXComboBox(), tpagetpage3.getGXPanel(), 214, 48, 124, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV46Server");
      ((GXComboBox)cmbServerprotocol.getGXComponent()).addItem("HTTP_STATEFUL", "HTTP Stateful");
      ((GXComboBox)cmbServerprotocol.getGXComponent()).addItem("SUN_RMI", "RMI");
      ((GXComboBox)cmbServerprotocol.getGXComponent()).addItem("DCOM", "DCOM");
      ((GXComboBox)cmbServerprotocol.getGXComponent()).addItem("CORBA", "CORBA");
      ((GXComboBox)cmbServerprotocol.getGXComponent()).addItem("VBROKER", "Visibroker");
      ((GXComboBox)cmbServerprotocol.getGXComponent()).addItem("HTTP_STATELESS", "HTTP Stateless");
      cmbServerprotocol.addFocusListener(this);
      cmbServerprotocol.addItemListener(this);
      cmbServerprotocol.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      // The RMI port field and the CORBA name field use the same row at y=82. S142 and S152 ensure
      // at most one of them is visible at a time.
      edtRmiport = new GUIObjectInt (new GXEdit(5, "ZZZZ9", UIFactory.getFont( "Courier New", 0, 9),  213, 82, 45, 21,  tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage3.getGXPanel(), 213, 82, 45, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV41Rmipor");
      ((GXEdit)edtRmiport.getGXComponent()).setAlignment(1);
      edtRmiport.addFocusListener(this);
      edtRmiport.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      edtCorbaname = new GUIObjectString (new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", 0, 9),  214, 82, 150, 21,  tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 214, 82, 150, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV42Corban");
      ((GXEdit)edtCorbaname.getGXComponent()).setAlignment(0);
      edtCorbaname.addFocusListener(this);
      edtCorbaname.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      // Logging checkboxes store 1 when checked and 0 when not; S122 depends on exactly these
      // values.
      chkOrblog = new GUIObjectByte ( new GXCheckBox("Enable Logging", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 21, 143, 110, 15,  2147483647, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), true, "AV18Orblog");
      chkOrblog.addFocusListener(this);
      chkOrblog.addItemListener(this);
      chkOrblog.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      chkOrblogcon = new GUIObjectByte ( new GXCheckBox("Log to console", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 135, 143, 104, 15,  2147483647, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), true, "AV19Orblog");
      chkOrblogcon.addFocusListener(this);
      chkOrblogcon.addItemListener(this);
      chkOrblogcon.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      chkRemoteadm = new GUIObjectByte ( new GXCheckBox("Enable Remote Monitoring", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 258, 144, 171, 15,  2147483647, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 9), true, "AV38Remote");
      chkRemoteadm.addFocusListener(this);
      chkRemoteadm.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      edtOrblogfile = new GUIObjectString (new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", 0, 9),  84, 173, 150, 21,  tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 84, 173, 150, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV20Orblog");
      ((GXEdit)edtOrblogfile.getGXComponent()).setAlignment(0);
      edtOrblogfile.addFocusListener(this);
      edtOrblogfile.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      edtPort = new GUIObjectInt (new GXEdit(5, "ZZZZ9", UIFactory.getFont( "Courier New", 0, 9),  301, 174, 45, 21,  tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage3.getGXPanel(), 301, 174, 45, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV39Port");
      ((GXEdit)edtPort.getGXComponent()).setAlignment(1);
      edtPort.addFocusListener(this);
      edtPort.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      lbllbl4 = UIFactory.getLabel( tpagetpage3.getGXPanel() , "Location" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 20 , 19 , 50 , 13);
      lbllbl20 = UIFactory.getLabel( tpagetpage3.getGXPanel() , "Server Protocol" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 20 , 52 , 89 , 13);
      lblRmiport = UIFactory.getLabel( tpagetpage3.getGXPanel() , "Port for RMI objects" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 20 , 86 , 115 , 13);
      lblCorbaname = UIFactory.getLabel( tpagetpage3.getGXPanel() , "CORBA/VisiBroker Server Name" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 21 , 88 , 183 , 13);
      lblLogfile = UIFactory.getLabel( tpagetpage3.getGXPanel() , "Log File" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 21 , 176 , 46 , 15);
      lbllbl13 = UIFactory.getLabel( tpagetpage3.getGXPanel() , "Port :" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 258 , 178 , 32 , 13);
      rctrct10 = UIFactory.getGXRectangle( tpagetpage3.getGXPanel() , 1 , 10 , 130 , 234 , 80 , 2147483647 , UIFactory.getColor(8) , 2 );
      rctrct11 = UIFactory.getGXRectangle( tpagetpage3.getGXPanel() , 1 , 251 , 131 , 195 , 80 , 2147483647 , UIFactory.getColor(8) , 2 );
      tpagetpage21 = new GXTabPage(tctrltctrl2, "Namespaces", 5, 29, 463, 246, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
      // List of namespace names. Its selected value is bound to AV7Namespa, which Edit and Remove
      // act on.
      lstNamespace = new GUIObjectString (new GXListBox(), tpagetpage21.getGXPanel(), 25, 20, 220, 199,   UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV7Namespa");
      ((GXListBox)lstNamespace.getGXComponent()).addItem("", "12345678901234567890");
      lstNamespace.addFocusListener(this);
      lstNamespace.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      bttbtt23 = UIFactory.getGXButton( tpagetpage21.getGXPanel() , "&Add" , 285 , 65 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttbtt23.setTooltip("Add");
      bttbtt23.addActionListener(this);
      bttbtt24 = UIFactory.getGXButton( tpagetpage21.getGXPanel() , "&Edit" , 285 , 100 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttbtt24.setTooltip("Edit");
      bttbtt24.addActionListener(this);
      bttbtt26 = UIFactory.getGXButton( tpagetpage21.getGXPanel() , "&Rename" , 285 , 135 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttbtt26.setTooltip("Rename");
      bttbtt26.addActionListener(this);
      bttbtt25 = UIFactory.getGXButton( tpagetpage21.getGXPanel() , "Re&move" , 285 , 170 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttbtt25.setTooltip("Remove");
      bttbtt25.addActionListener(this);
      // NT Service tab: service flag, startup mode, account choice and the path to the service
      // executable.
      tpagetpage27 = new GXTabPage(tctrltctrl2, "NT Service", 5, 29, 463, 246, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
      chkNtservice = new GUIObjectByte ( new GXCheckBox("Install as an NT Service", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage27.getGXPanel(), 17, 24, 159, 15,  2147483647, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), true, "AV12Ntserv");
      chkNtservice.addFocusListener(this);
      chkNtservice.addItemListener(this);
      chkNtservice.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      // Rectangle created without a parent and passed to the radio group as its frame.
      rct29 = UIFactory.getGXRectangle( null , 1 , 12 , 56 , 140 , 118 , 2147483647 , UIFactory.getColor(8) , 2 );
      // Startup codes stored in AV13Ntssta: 1 Automatic, 2 Manual, 3 Disabled. The file default of
      // "1" selects Automatic.
      radNtsstartup = new GUIObjectByte ( UIFactory.getGXRadioButton( " Startup "  ,  3 , rct29 , tpagetpage27.getGXPanel() , 12 , 56 , 140 , 118) ,  tpagetpage27.getGXPanel() , 12 , 56 , 140 , 118 ,  2147483647, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), true, "AV13Ntssta");
      ((IGXRadioButton)radNtsstartup.getGXComponent()).addButton(new Byte((byte)(1)), "Automatic");
      ((IGXRadioButton)radNtsstartup.getGXComponent()).addButton(new Byte((byte)(2)), "Manual");
      ((IGXRadioButton)radNtsstartup.getGXComponent()).addButton(new Byte((byte)(3)), "Disabled");
      radNtsstartup.addFocusListener(this);
      radNtsstartup.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      // This checkbox stores 0 when checked and 1 when unchecked, so a checked System Account
      // means AV27System is 0.
      chkSystemac = new GUIObjectByte ( new GXCheckBox("System Account", new Byte((byte)(0)), new Byte((byte)(1))), tpagetpage27.getGXPanel(), 173, 78, 113, 15,  2147483647, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), true, "AV27System");
      chkSystemac.addFocusListener(this);
      chkSystemac.addItemListener(this);
      chkSystemac.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      edtNtuser = new GUIObjectString (new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", 0, 9),  257, 107, 177, 21,  tpagetpage27.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage27.getGXPanel(), 257, 107, 177, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV28Ntuser");
      ((GXEdit)edtNtuser.getGXComponent()).setAlignment(0);
      edtNtuser.addFocusListener(this);
      edtNtuser.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      edtNtpass = new GUIObjectString (new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", 0, 9),  257, 139, 177, 21,  tpagetpage27.getGXPanel(), true, 2, GXTypeConstants.CHAR, false), tpagetpage27.getGXPanel(), 257, 139, 177, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV29Ntpass");
      ((GXEdit)edtNtpass.getGXComponent()).setAlignment(0);
      edtNtpass.addFocusListener(this);
      edtNtpass.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      edtServerpath = new GUIObjectString (new GXEdit(50, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", 0, 9),  125, 195, 298, 21,  tpagetpage27.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage27.getGXPanel(), 125, 195, 298, 21,  UIFactory.getColor(5), UIFactory.getColor(8),UIFactory.getFont( "Courier New", 0, 9), true, "AV30Server");
      ((GXEdit)edtServerpath.getGXComponent()).setAlignment(0);
      edtServerpath.addFocusListener(this);
      edtServerpath.getGXComponent().setHelpId("HLP_Wsrvcfg.htm");
      bttButtsrv = UIFactory.getGXButton( tpagetpage27.getGXPanel() , "..." , 428 , 195 , 21 , 21 , UIFactory.getFont( "MS Sans Serif", 0, 8) );
      bttButtsrv.setTooltip("...");
      bttButtsrv.addActionListener(this);
      lblNtuser = UIFactory.getLabel( tpagetpage27.getGXPanel() , "Domain\\User" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 173 , 111 , 75 , 13);
      lblNtpassword = UIFactory.getLabel( tpagetpage27.getGXPanel() , "Password" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 173 , 143 , 55 , 13);
      lblServerpath = UIFactory.getLabel( tpagetpage27.getGXPanel() , "Service EXE Path:" , 0 , 2147483647 , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 1, 8) , false , 0 , 12 , 199 , 106 , 13);
      rctLogas = UIFactory.getGXRectangle( tpagetpage27.getGXPanel() , 1 , 159 , 62 , 290 , 112 , 2147483647 , UIFactory.getColor(8) , 2 );
      // Sets keyboard focus order: General controls first, then Namespaces, NT Service and the
      // bottom buttons.
      focusManager.setControlList(new IFocusableControl[] {
      edtLocation, cmbServerprotocol, edtRmiport, edtCorbaname, chkOrblog, chkOrblogcon, chkRemoteadm, edtOrblogfile, edtPort, lstNamespace, bttbtt23, bttbtt24, bttbtt26, bttbtt25, chkNtservice, radNtsstartup, chkSystemac, edtNtuser, edtNtpass, edtServerpath, bttButtsrv, bttUpdate, bttbtt41, bttbtt39
      });
   }

   /**
    * Opens the namespace dialog on the selected name; the returned name becomes the list's
    * selected value.
    */
   public void E19V072( )
   {
      /* 'EDIT' Routine */
      eventLevelContext();
      GXv_char2[0] = AV7Namespa ;
      GXv_char1[0] = AV22Inifil ;
      // Here the arrays swap roles compared with E14V072: GXv_char2 carries the name and GXv_char1
      // the file path.
      new wnamespa(remoteHandle, context).execute( GXv_char2, GXv_char1) ;
      usrvcfg.this.AV7Namespa = GXv_char2[0] ;
      lstNamespace.setValue( AV7Namespa );
      usrvcfg.this.AV22Inifil = GXv_char1[0] ;
      eventLevelResetContext();
   }

   /**
    * Removes the selected namespace after confirmation. Nothing changes in the file until the next
    * save.
    */
   public void E20V072( )
   {
      /* 'REMOVE' Routine */
      eventLevelContext();
      // GXutil.Confirmed holds the user's answer after this call and decides whether the item is
      // removed.
      GXutil.confirm(me() , "Do you really want to delete the Namespace" , true);
      if ( GXutil.Confirmed )
      {
         ((GXListBox)lstNamespace.getGXComponent()).removeItem(AV7Namespa);
      }
      eventLevelResetContext();
   }

   /**
    * Rename button handler; it only refreshes fields from the controls.
    */
   public void E23V072( )
   {
      /* 'RENAME' Routine */
      eventLevelContext();
   }

   public void E26V072( )
   {
      /* Save_as__Click Routine */
      eventLevelContext();
   }

   /**
    * Lets the user choose the service executable for the path field. The control is refreshed
    * after getpath and again after the dialog.
    */
   public void E28V072( )
   {
      /* 'FILENAME' Routine */
      eventLevelContext();
      AV23Aux = AV30Server ;
      GXv_char2[0] = AV30Server ;
      new getpath(remoteHandle, context).execute( GXv_char2) ;
      usrvcfg.this.AV30Server = GXv_char2[0] ;
      edtServerpath.setValue( AV30Server );
      GXv_char2[0] = AV30Server ;
      // The filter allows only the one executable name given in the pattern.
      GXCommonDialogs.gxselfile(GXv_char2, AV23Aux, "Java Service (gxjvsrv75.exe)|gxjvsrv75.exe", "Select Service Executable File", "Select", 0) ;
      usrvcfg.this.AV30Server = GXv_char2[0] ;
      edtServerpath.setValue( AV30Server );
      eventLevelResetContext();
   }

   /**
    * Loads every setting from section "Server" of AV22Inifil into fields and controls, rebuilds
    * the namespace list, then reapplies visibility rules.
    */
   public void S112( )
   {
      /* 'GET_CFG_FILE' Routine */
      setCaption( AV31Frmcap + " - " + AV22Inifil );
      IniFile iniFile1 = new IniFile(AV22Inifil);
      AV23Aux = "" ;
      // The section name is fixed here; S132 later writes to the same section.
      AV33Sectio = "Server" ;
      AV23Aux = iniFile1.getProperty(AV33Sectio, "Location", "");
      AV5Locatio = AV23Aux ;
      edtLocation.setValue( AV5Locatio );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "NAME_HOST", "");
      AV6Nameser = AV23Aux ;
      // Numeric keys are parsed with val() and cast to byte, so "1" gives 1 and a missing key
      // falls back to the stated default.
      AV23Aux = iniFile1.getProperty(AV33Sectio, "LogEnabled", "0");
      AV18Orblog = (byte)((int)(GXutil.val( AV23Aux)));
      chkOrblog.setValue( AV18Orblog );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "LogConsole", "1");
      AV19Orblog = (byte)((int)(GXutil.val( AV23Aux)));
      chkOrblogcon.setValue( AV19Orblog );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "RemoteAdmin", "1");
      AV38Remote = (byte)((int)(GXutil.val( AV23Aux)));
      chkRemoteadm.setValue( AV38Remote );
      // Port values stay int, so a default of 1999 or a value over 127 keeps its full value,
      // unlike the byte flags.
      AV23Aux = iniFile1.getProperty(AV33Sectio, "RemoteAdminPort", "1999");
      AV39Port = (int)(GXutil.val( AV23Aux));
      edtPort.setValue( AV39Port );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "ORB_LOG", "gxapsrv.log");
      AV20Orblog = AV23Aux ;
      edtOrblogfile.setValue( AV20Orblog );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "ServerProtocol", "");
      AV46Server = AV23Aux ;
      cmbServerprotocol.setValue( AV46Server );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "RMI_SERVER_PORT", "0");
      AV41Rmipor = (int)(GXutil.val( AV23Aux));
      edtRmiport.setValue( AV41Rmipor );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "CORBA_SERVER_NAME", "");
      AV42Corban = AV23Aux ;
      edtCorbaname.setValue( AV42Corban );
      // When keys are missing, a server defaults to being a service with Automatic startup and the
      // system account.
      AV23Aux = iniFile1.getProperty(AV33Sectio, "IsNTService", "1");
      AV12Ntserv = (byte)((int)(GXutil.val( AV23Aux)));
      chkNtservice.setValue( AV12Ntserv );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "NTServiceStartup", "1");
      AV13Ntssta = (byte)((int)(GXutil.val( AV23Aux)));
      radNtsstartup.setValue( AV13Ntssta );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "NTServiceSystem", "0");
      AV27System = (byte)((int)(GXutil.val( AV23Aux)));
      chkSystemac.setValue( AV27System );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "NTServiceUser", "");
      AV28Ntuser = AV23Aux ;
      edtNtuser.setValue( AV28Ntuser );
      // Read with the encrypted getter, matching setPropertyEncrypted in S132.
      AV23Aux = iniFile1.getPropertyEncrypted(AV33Sectio, "NTServicePassword", "");
      AV29Ntpass = AV23Aux ;
      edtNtpass.setValue( AV29Ntpass );
      AV23Aux = iniFile1.getProperty(AV33Sectio, "NTServicePath", "");
      AV30Server = AV23Aux ;
      edtServerpath.setValue( AV30Server );
      ((GXListBox)lstNamespace.getGXComponent()).removeAllItems();
      AV21I = (short)(1) ;
      // Reads NameSpace1, NameSpace2 and so on until a key is blank. With keys 1, 2 and 4 present,
      // only two items load, because key 3 stops the loop.
      while (true)
      {
         AV23Aux = "NameSpace" + GXutil.ltrim( GXutil.rtrim( GXutil.str( AV21I, 3, 0))) ;
         AV23Aux = iniFile1.getProperty(AV33Sectio, AV23Aux, "");
         if ( GXutil.strcmp(GXutil.rtrim( AV23Aux), "") == 0 )
         {
            break ;
         }
         ((GXListBox)lstNamespace.getGXComponent()).addItem(AV23Aux, AV23Aux, 0);
         AV21I = (short)(AV21I+1) ;
      }
      // Visibility routines run after all fields are loaded, because each reads the loaded
      // protocol or logging flags.
      S142 ();
      if ( returnInSub )
      {
         return;
      }
      S152 ();
      if ( returnInSub )
      {
         return;
      }
      S122 ();
      if ( returnInSub )
      {
         return;
      }
   }

   /**
    * Pulls control values into fields, then re-runs the load step and pushes them back, so
    * controls end up showing the field values.
    */
   protected void GXRefresh( )
   {
      ControlsToVariables();
      GXRefreshCommand();
   }

   protected void VariablesToControls( )
   {
      edtLocation.setValue(AV5Locatio);
      chkOrblog.setValue(AV18Orblog);
      chkOrblogcon.setValue(AV19Orblog);
      edtOrblogfile.setValue(AV20Orblog);
      chkRemoteadm.setValue(AV38Remote);
      edtPort.setValue(AV39Port);
      edtRmiport.setValue(AV41Rmipor);
      edtCorbaname.setValue(AV42Corban);
      cmbServerprotocol.setValue(AV46Server);
      lstNamespace.setValue(AV7Namespa);
      chkNtservice.setValue(AV12Ntserv);
      radNtsstartup.setValue(AV13Ntssta);
      chkSystemac.setValue(AV27System);
      edtNtpass.setValue(AV29Ntpass);
      edtNtuser.setValue(AV28Ntuser);
      edtServerpath.setValue(AV30Server);
   }

   protected void eventLevelResetContext()
   {
   }

   /**
    * Both by-reference arrays need no extra handling when the framework asks for a refresh; any
    * other name is ignored too.
    */
   public void refreshArray( String array )
   {
      if ( array.equals( "GXv_char2"))
      {
         return;
      }
      if ( array.equals( "GXv_char1"))
      {
         return;
      }
   }

   protected void focusEventDispatch( Object eventSource )
   {
   }

   /**
    * Creates a wsrvcfg and a GXcfg and returns the GXcfg.
    */
   public static Object refClasses( )
   {
      new wsrvcfg(0);
      return new GXcfg() ;
   }

   /**
    * Shows the CORBA server name label and field only for protocol codes "CORBA" or "VBROKER".
    */
   public void S152( )
   {
      /* 'UPDATE_CORBA' Routine */
      if ( ( GXutil.strcmp(AV46Server, "CORBA") == 0 ) || ( GXutil.strcmp(AV46Server, "VBROKER") == 0 ) )
      {
         AV16Corba = (byte)(1) ;
      }
      else
      {
         AV16Corba = (byte)(0) ;
      }
      lblCorbaname.setGXVisible( AV16Corba );
      edtCorbaname.setVisible( (int)((AV16Corba)) );
   }

   /**
    * Runs at the start of each event handler so the handler reads what is currently on the form.
    */
   protected void eventLevelContext( )
   {
      ControlsToVariables();
   }

   protected String getFrmTitle( )
   {
      return "GeneXus Application Server Configuration";
   }

   protected GUIObjectString edtLocation ;
   protected GUIObjectString cmbServerprotocol ;
   protected GUIObjectInt edtRmiport ;
   protected GUIObjectString edtCorbaname ;
   protected GUIObjectByte chkOrblog ;
   protected GUIObjectByte chkOrblogcon ;
   protected GUIObjectByte chkRemoteadm ;
   protected GUIObjectString edtOrblogfile ;
   protected GUIObjectInt edtPort ;
   protected GUIObjectString lstNamespace ;
   protected GUIObjectByte chkNtservice ;
   protected GUIObjectByte radNtsstartup ;
   protected GUIObjectByte chkSystemac ;
   protected GUIObjectString edtNtpass ;
   protected GUIObjectString edtNtuser ;
   protected GUIObjectString edtServerpath ;
   /**
    * Service flag: 1 installs as a service. It is forced to 0 at start-up outside the required
    * Windows check.
    */
   protected byte AV12Ntserv ;
   /**
    * 0 means the system account and 1 a named account, because the checkbox's checked value is 0.
    */
   protected byte AV27System ;
   /**
    * Logging enabled flag; it shares its name root with AV19Orblog (console logging) and
    * AV20Orblog (log file name).
    */
   protected byte AV18Orblog ;
   protected byte AV19Orblog ;
   /**
    * Startup mode code 1, 2 or 3 from the radio group.
    */
   protected byte AV13Ntssta ;
   protected byte AV38Remote ;
   /**
    * Derived visibility flags recomputed by S142 and S152 from AV46Server; they are never saved.
    */
   protected byte AV14Rmi ;
   protected byte AV16Corba ;
   /**
    * Namespace key counter shared by the load and save loops; it is a short formatted to three
    * digits.
    */
   protected short AV21I ;
   protected short Gx_err ;
   protected int AV39Port ;
   protected int AV41Rmipor ;
   protected String AV31Frmcap ;
   protected String AV25Auxns ;
   protected String AV7Namespa ;
   protected String[] GXv_char1 ;
   /**
    * Scratch string reused for raw file values, key names, previous paths and the account name.
    */
   protected String AV23Aux ;
   protected String AV30Server ;
   protected String AV28Ntuser ;
   protected String AV46Server ;
   protected String AV29Ntpass ;
   protected String[] GXv_char2 ;
   /**
    * Section of the file that all reads and writes use; set only by S112.
    */
   protected String AV33Sectio ;
   protected String AV5Locatio ;
   /**
    * Loaded from NAME_HOST and written back unchanged, since no control edits it.
    */
   protected String AV6Nameser ;
   protected String AV20Orblog ;
   protected String AV42Corban ;
   protected String GXt_char3 ;
   protected String AV24Auxnam ;
   protected String AV26Aux1 ;
   /**
    * Checked after each S-routine call so the calling handler stops when it is true; it is set
    * false in initialize.
    */
   protected boolean returnInSub ;
   /**
    * Path of the configuration file being edited; it is changed by Open, Save As, the namespace
    * dialogs and the command line.
    */
   protected String AV22Inifil ;
   /**
    * Target name chosen in Save As; a blank value means nothing is copied.
    */
   protected String AV37Newini ;
   /**
    * The caller's array; cleanup writes AV22Inifil into its first slot.
    */
   protected String[] aP0 ;
   protected GXPanel GXPanel1 ;
   protected IGXButton bttUpdate ;
   protected IGXButton bttbtt41 ;
   protected IGXButton bttbtt39 ;
   protected GXTabControl tctrltctrl2 ;
   protected GXTabPage tpagetpage3 ;
   protected ILabel lbllbl4 ;
   protected ILabel lbllbl20 ;
   protected ILabel lblRmiport ;
   protected ILabel lblCorbaname ;
   protected ILabel lblLogfile ;
   protected ILabel lbllbl13 ;
   protected IGXRectangle rctrct10 ;
   protected IGXRectangle rctrct11 ;
   protected GXTabPage tpagetpage21 ;
   protected IGXButton bttbtt23 ;
   protected IGXButton bttbtt24 ;
   protected IGXButton bttbtt26 ;
   protected IGXButton bttbtt25 ;
   protected GXTabPage tpagetpage27 ;
   protected IGXRectangle rct29 ;
   protected IGXButton bttButtsrv ;
   protected ILabel lblNtuser ;
   protected ILabel lblNtpassword ;
   protected ILabel lblServerpath ;
   protected IGXRectangle rctLogas ;
}
