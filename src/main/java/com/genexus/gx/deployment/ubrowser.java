/*
 * Runs a three-page modal wizard that checks the settings for a signed CAB package and a plug-in
 * JAR package, writes one HTML launch page per client main object from a template, builds the
 * packages and hands the resulting file list to a transfer dialog. onStart loads every setting
 * through getvariables into the fields and pushes them to the controls. Each event handler first
 * pulls all control values back into the fields, so the fields are the working copy and the
 * controls only display them. onNext drives the flow: it checks the active page, advances, and on
 * a click made while the button reads "&Finish" it renders the pages, saves settings, packs the
 * JAR and/or CAB and fills row 0 of files. The block flag carries a failed check or write through
 * onNext, and returnInSub ends handlers once cleanup has run; process loads browserClasses and
 * mains, which the build step reads.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ResourceReader;
import com.genexus.Version;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectShort;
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

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Modal main-program window (isModal and isMainProgram both return true). All working state lives
 * in the fields below and is shared by the event handlers, which the framework reaches through the
 * dispatch methods.
 */
final public class ubrowser extends GXWorkpanel
{
   /**
    * Queried through getVMVersion for the VM version used when the "Current" option is checked or
    * the VM version field is left blank.
    */
   private BrowserTabMS browser1 = new BrowserTabMS();
   /**
    * Loaded by process from LocationClasses, then handed as the file list to the JAR builder and
    * to docabinetfile.make.
    */
   private Vector browserClasses;
   /**
    * Client main objects read by process. generateHtmlFiles writes one page per entry, and onNext
    * lists each entry as its name plus ".html".
    */
   private Vector mains;
   /**
    * Checkbox-backed flags such as this one hold 1 when checked and 0 when cleared, the two values
    * given to each GXCheckBox in screen(). The visibility code multiplies these flags to combine
    * conditions.
    */
   protected byte Gxclsns ;
   protected byte timestamp ;
   protected byte versionMajor ;
   protected byte versionMinor ;
   protected byte versionRelease ;
   protected byte microsoft ;
   protected byte plugin ;
   protected byte pluginIe ;
   protected byte Gxclasses ;
   protected byte installVm ;
   protected byte installCab ;
   protected byte currentVm ;
   protected byte autoIncrement ;
   protected byte installJar ;
   protected byte dcomAuth ;
   protected byte dcomConf ;
   protected byte dcomHttp ;
   protected byte dcomTcp ;
   protected byte dcomHttpFirst ;
   /**
    * Set to 1 by any failed check in onNext or by a write error in generateHtmlFiles. While it is
    * 1, onNext neither advances the page nor runs packaging and transfer.
    */
   protected byte block ;
   /**
    * Result of the VM version format check in onNext. It starts at 1 for each check, and any bad
    * token clears it.
    */
   protected byte vmVersionOk ;
   /**
    * One-element arrays used as in/out parameters for wdcom and wtransfi. Values are copied into
    * index 0 before the call and, for wdcom, read back after it.
    */
   protected byte[] authHolder ;
   protected byte[] dcomConfHolder ;
   protected byte[] tcpHolder ;
   protected byte[] httpHolder ;
   protected byte[] httpFirstHolder ;
   /**
    * 1 only when the plug-in is on and the signature type is "N". It decides whether the sign
    * inputs are shown.
    */
   protected byte signNeeded ;
   protected short rowIndex ;
   protected short colIndex ;
   protected short versionBuild ;
   /**
    * newVersionBuild is the build plus one when auto-increment is on; savedVersionBuild is the
    * value saveSettings stores in place of versionBuild.
    */
   protected short newVersionBuild ;
   protected short savedVersionBuild ;
   /**
    * 1-based position of the next free slot in row 0 of files. Each entry is written at index
    * fileIndex-1, then fileIndex moves on by one.
    */
   protected short fileIndex ;
   protected short listIndex ;
   protected short errorCode ;
   /**
    * Taken from the client location's file name in onStart. It names the .jar and .cab outputs and
    * ends the PLUGIN_CLASSES list.
    */
   protected String packageName ;
   /**
    * Carriage return plus line feed, built in onStart and used to separate steps in the message
    * log.
    */
   protected String newLine ;
   protected String language ;
   /**
    * The model package with dots turned into slashes. It prefixes client.cfg in the file list.
    */
   protected String packageDir ;
   /**
    * 10 rows by 300 columns, every cell set to an empty string. onNext fills only row 0 and hands
    * the whole array to wtransfi.
    */
   protected String[][] files ;
   protected String modelUrl ;
   protected String credentials ;
   protected String privateKey ;
   protected String container ;
   protected String kSign ;
   protected String pluginVersion ;
   protected String signCodePath ;
   protected String security ;
   protected String profileDir ;
   protected String password ;
   protected String certificate ;
   protected String signToolPath ;
   protected String libraryName ;
   protected String vmVersion ;
   /**
    * Last error found on pages 1 and 2. A later failing check overwrites an earlier one.
    */
   protected String msg ;
   protected String depCab ;
   /**
    * Cache of browser1.getVMVersion(). It is filled by onInstallVmChanged, or by onNext the first
    * time it is needed.
    */
   protected String currentVmVersion ;
   protected String depJar ;
   protected String mainClass ;
   protected String packageBase ;
   protected String tempText ;
   protected String depCabFile ;
   protected String auxList ;
   protected String depJarFile ;
   /**
    * Single slot passed to gxselfile. It is seeded with the current path, and the chosen path is
    * read back from the same slot.
    */
   protected String[] outText ;
   protected String auxVersion ;
   protected String auxClass ;
   /**
    * Set true once onQuit or the transfer step has started cleanup. The checks after subroutine
    * calls then return without further work.
    */
   protected boolean returnInSub ;
   protected String pluginVmUrl ;
   protected String pluginNsUrl ;
   /**
    * Running log shown in edtMensaje. The package builders write into that control, so message is
    * reread from it after each build step.
    */
   protected String message ;
   protected GXPanel GXPanel1 ;
   protected IGXButton bttbtt69 ;
   protected IGXButton bttAnt ;
   protected IGXButton bttProximo ;
   /**
    * Holds three pages in creation order: page 1 with the CAB settings, page 2 with the plug-in
    * settings and page 3 with the name, version and log.
    */
   protected GXTabControl tctrlWiz ;
   protected IGXRectangle rctrct70 ;
   protected GXTabPage tpagetpage3 ;
   protected GUIObjectByte chkMicrosoft ;
   protected GUIObjectString edtVmver ;
   protected GUIObjectByte chkInsmaqvir ;
   protected GUIObjectByte chkCurrentvm ;
   protected GUIObjectString lstDepcab ;
   protected GUIObjectByte chkInscab ;
   protected GUIObjectString edtCredential ;
   protected GUIObjectString edtContainer ;
   protected GUIObjectString edtClave ;
   protected GUIObjectString edtSigncode ;
   protected GUIObjectString cmbSecurity ;
   protected GUIObjectByte chkTimestamp ;
   protected GUIObjectByte chkGxclasses ;
   protected GUIObjectString edtMurl ;
   protected IGXButton bttDcom ;
   protected IGXButton bttBms0 ;
   protected IGXButton bttBms4 ;
   protected IGXButton bttBms1 ;
   protected IGXButton bttBms2 ;
   protected IGXButton bttBms3 ;
   protected ILabel lblMtext01 ;
   protected ILabel lblMtext1 ;
   protected ILabel lblMtext5 ;
   protected ILabel lblMtext2 ;
   protected ILabel lblMtext3 ;
   protected ILabel lblMtext4 ;
   protected ILabel lblMtext6 ;
   protected GXTabPage tpagetpage31 ;
   protected GUIObjectByte chkPlugin ;
   protected GUIObjectByte chkPluginie ;
   protected GUIObjectString cmbPluginve ;
   protected GUIObjectByte chkGxclsns ;
   protected GUIObjectString lstDepjar ;
   protected GUIObjectByte chkInsjar ;
   protected GUIObjectString edtPluginnsvm ;
   protected GUIObjectString edtPluginvm ;
   protected GUIObjectString cmbKsign ;
   protected GUIObjectString edtProfile ;
   protected GUIObjectString edtPassword ;
   protected GUIObjectString edtCertificad ;
   protected GUIObjectString edtSigntool ;
   protected IGXButton bttBns8 ;
   protected IGXButton bttBns7 ;
   protected IGXButton bttBns5 ;
   protected IGXButton bttBns6 ;
   protected ILabel lblPluginvers ;
   protected ILabel lblNsurl ;
   protected ILabel lblMsurl ;
   protected ILabel lblStext ;
   protected ILabel lblPtext1 ;
   protected ILabel lblPtext2 ;
   protected ILabel lblPtext3 ;
   protected ILabel lblPtext4 ;
   protected GXTabPage tpagetpage57 ;
   protected GUIObjectString edtLibname ;
   protected GUIObjectByte edtVersionmaj ;
   protected GUIObjectByte edtVersionmin ;
   protected GUIObjectByte edtVersionrel ;
   protected GUIObjectShort edtVersionbld ;
   protected GUIObjectByte chkAutoincver ;
   protected GUIObjectString edtMensaje ;
   protected ILabel lbllbl60 ;
   protected ILabel lbllbl58 ;
   /**
    * All browse handlers follow one pattern. They refresh the fields, seed outText with the
    * current path, let gxselfile replace it, then copy the result to the field and to its edit
    * control.
    */
   public void onBrowseSigntool( )
   {
      eventLevelContext( ) ;
      outText[0] = signToolPath ;
      GXCommonDialogs.gxselfile( outText, signToolPath, "Signtool executable (signtool.exe)|signtool.exe", "Select signtool file", "Open", 0) ;
      signToolPath = outText[0] ;
      edtSigntool.setValue( signToolPath );
      eventLevelResetContext( ) ;
   }

   /**
    * Every event handler calls this first, so the fields reflect what the user has typed before
    * any check or visibility rule reads them.
    */
   protected void eventLevelContext( )
   {
      ControlsToVariables( ) ;
   }

   public boolean getRefreshTimeoutAlways( )
   {
      return true ;
   }

   protected boolean isModal( )
   {
      return true ;
   }

   protected void GXStart( )
   {
      onStart( ) ;
   }

   /**
    * Steps back one page, never below page 1. It also restores the "&Next" caption, so the next
    * click on that button validates again instead of building.
    */
   public void onPrevious( )
   {
      eventLevelContext( ) ;
      if ( tctrlWiz.getActivePage() > 1 )
      {
         tctrlWiz.setActivePage( (short)(tctrlWiz.getActivePage()-1) );
      }
      if ( GXutil.strcmp(bttProximo.getCaption(), "&Finish") == 0 )
      {
         bttProximo.setCaption( "&Next") ;
      }
      updateStepCaption( ) ;
      if ( returnInSub )
      {
         return  ;
      }
      eventLevelResetContext( ) ;
   }

   /**
    * Removes the entry equal to depJar, which eventLevelContext has just set to the list's current
    * value.
    */
   public void onRemoveDepJar( )
   {
      eventLevelContext( ) ;
      ((GXListBox)lstDepjar.getGXComponent()).removeItem(depJar);
      eventLevelResetContext( ) ;
   }

   public void onCleanup( )
   {
      eventLevelContext( ) ;
   }

   /**
    * The plug-in checkbox was toggled. updatePluginVisibility shows or hides the plug-in page's
    * inputs, including the sign inputs.
    */
   public void onPluginChanged( )
   {
      eventLevelContext( ) ;
      updatePluginVisibility( ) ;
      if ( returnInSub )
      {
         return  ;
      }
   }

   /**
    * The signature type changed. Only the sign inputs depend on it, so only updateSignVisibility
    * runs.
    */
   public void onKsignChanged( )
   {
      eventLevelContext( ) ;
      updateSignVisibility( ) ;
      if ( returnInSub )
      {
         return  ;
      }
   }

   protected void onLoad( )
   {
      nextLoad( ) ;
   }

   /**
    * Same height as GXPanel1, which screen() builds 436 pixels high.
    */
   protected int getFrmHeight( )
   {
      return 436 ;
   }

   protected void setFocusFirst( )
   {
      setFocus(chkMicrosoft, true);
   }

   public void reloadDynamicLists( int Gx_refresh )
   {
   }

   /**
    * Command-line entry point. It initializes the application with GXcfg, creates the window with
    * remote handle -1, registers it as the real main program and runs it. executeCmdLine ignores
    * its arguments.
    */
   static public void main( String args[] )
   {
      Application.init(GXcfg.class);
      ubrowser pgm = new ubrowser (-1);
      Application.realMainProgram = pgm;
      pgm.executeCmdLine(args);
   }

   protected int getFrmBackground( )
   {
      return UIFactory.getColor(15) ;
   }

   /**
    * Refresh cycle. onLoad and standAlone run before VariablesToControls, so anything they change
    * in the fields reaches the controls.
    */
   protected void GXRefreshCommand( )
   {
      onLoad( ) ;
      standAlone( ) ;
      VariablesToControls( ) ;
   }

   protected String getHelpId( )
   {
      return "HLP_Wbrowser.htm";
   }

   protected GXMenuBar getMenuBar( )
   {
      return null ;
   }

   protected int getRefreshTimeout( )
   {
      return 0 ;
   }

   /**
    * Builds the window title from the active page and the page count, for example "Browser
    * Deployment Wizard - Step 2/3" on the plug-in page.
    */
   public void updateStepCaption( )
   {
      setCaption( "Browser Deployment Wizard - Step "+GXutil.str( tctrlWiz.getActivePage(), 1, 0)+"/"+GXutil.str( tctrlWiz.getPageCount(), 1, 0)) ;
   }

   /**
    * Finds the control that raised the event by testing each input in turn, and makes that
    * control's cursor current. The first match returns; a control missing from this chain leaves
    * the cursor unchanged.
    */
   protected void setCurrentGXCursor( Object eventSource )
   {
      if ( chkMicrosoft.isEventSource(eventSource) )
      {
         setGXCursor( chkMicrosoft.getGXCursor() );
         return  ;
      }
      if ( edtCredential.isEventSource(eventSource) )
      {
         setGXCursor( edtCredential.getGXCursor() );
         return  ;
      }
      if ( edtClave.isEventSource(eventSource) )
      {
         setGXCursor( edtClave.getGXCursor() );
         return  ;
      }
      if ( edtSigncode.isEventSource(eventSource) )
      {
         setGXCursor( edtSigncode.getGXCursor() );
         return  ;
      }
      if ( cmbSecurity.isEventSource(eventSource) )
      {
         setGXCursor( cmbSecurity.getGXCursor() );
         return  ;
      }
      if ( edtContainer.isEventSource(eventSource) )
      {
         setGXCursor( edtContainer.getGXCursor() );
         return  ;
      }
      if ( chkInsmaqvir.isEventSource(eventSource) )
      {
         setGXCursor( chkInsmaqvir.getGXCursor() );
         return  ;
      }
      if ( edtVmver.isEventSource(eventSource) )
      {
         setGXCursor( edtVmver.getGXCursor() );
         return  ;
      }
      if ( chkInscab.isEventSource(eventSource) )
      {
         setGXCursor( chkInscab.getGXCursor() );
         return  ;
      }
      if ( chkCurrentvm.isEventSource(eventSource) )
      {
         setGXCursor( chkCurrentvm.getGXCursor() );
         return  ;
      }
      if ( lstDepcab.isEventSource(eventSource) )
      {
         setGXCursor( lstDepcab.getGXCursor() );
         return  ;
      }
      if ( edtMurl.isEventSource(eventSource) )
      {
         setGXCursor( edtMurl.getGXCursor() );
         return  ;
      }
      if ( chkGxclasses.isEventSource(eventSource) )
      {
         setGXCursor( chkGxclasses.getGXCursor() );
         return  ;
      }
      if ( chkTimestamp.isEventSource(eventSource) )
      {
         setGXCursor( chkTimestamp.getGXCursor() );
         return  ;
      }
      if ( edtSigntool.isEventSource(eventSource) )
      {
         setGXCursor( edtSigntool.getGXCursor() );
         return  ;
      }
      if ( edtCertificad.isEventSource(eventSource) )
      {
         setGXCursor( edtCertificad.getGXCursor() );
         return  ;
      }
      if ( edtPassword.isEventSource(eventSource) )
      {
         setGXCursor( edtPassword.getGXCursor() );
         return  ;
      }
      if ( edtProfile.isEventSource(eventSource) )
      {
         setGXCursor( edtProfile.getGXCursor() );
         return  ;
      }
      if ( lstDepjar.isEventSource(eventSource) )
      {
         setGXCursor( lstDepjar.getGXCursor() );
         return  ;
      }
      if ( chkInsjar.isEventSource(eventSource) )
      {
         setGXCursor( chkInsjar.getGXCursor() );
         return  ;
      }
      if ( chkGxclsns.isEventSource(eventSource) )
      {
         setGXCursor( chkGxclsns.getGXCursor() );
         return  ;
      }
      if ( chkPlugin.isEventSource(eventSource) )
      {
         setGXCursor( chkPlugin.getGXCursor() );
         return  ;
      }
      if ( chkPluginie.isEventSource(eventSource) )
      {
         setGXCursor( chkPluginie.getGXCursor() );
         return  ;
      }
      if ( cmbKsign.isEventSource(eventSource) )
      {
         setGXCursor( cmbKsign.getGXCursor() );
         return  ;
      }
      if ( edtPluginnsvm.isEventSource(eventSource) )
      {
         setGXCursor( edtPluginnsvm.getGXCursor() );
         return  ;
      }
      if ( edtPluginvm.isEventSource(eventSource) )
      {
         setGXCursor( edtPluginvm.getGXCursor() );
         return  ;
      }
      if ( cmbPluginve.isEventSource(eventSource) )
      {
         setGXCursor( cmbPluginve.getGXCursor() );
         return  ;
      }
      if ( edtVersionmaj.isEventSource(eventSource) )
      {
         setGXCursor( edtVersionmaj.getGXCursor() );
         return  ;
      }
      if ( edtLibname.isEventSource(eventSource) )
      {
         setGXCursor( edtLibname.getGXCursor() );
         return  ;
      }
      if ( edtMensaje.isEventSource(eventSource) )
      {
         setGXCursor( edtMensaje.getGXCursor() );
         return  ;
      }
      if ( edtVersionmin.isEventSource(eventSource) )
      {
         setGXCursor( edtVersionmin.getGXCursor() );
         return  ;
      }
      if ( edtVersionrel.isEventSource(eventSource) )
      {
         setGXCursor( edtVersionrel.getGXCursor() );
         return  ;
      }
      if ( edtVersionbld.isEventSource(eventSource) )
      {
         setGXCursor( edtVersionbld.getGXCursor() );
         return  ;
      }
      if ( chkAutoincver.isEventSource(eventSource) )
      {
         setGXCursor( chkAutoincver.getGXCursor() );
         return  ;
      }
   }

   /**
    * Entry that loads the class list and the main list from LocationClasses before opening the
    * window. A LoadException only reaches the status bar, and the main list is still read and the
    * window still opens.
    */
   public void process( )
   {
      getvariables.getStringProperty("<Client>", "LocationName");
      String location = "<Client>";
      try
      {
         browserClasses = LocationClasses.getBrowserClasses();
      }
      catch (LoadException e)
      {
         msgStatus("Error: "+e.getMessage());
      }
      mains = LocationClasses.getClientLocation().getMainList();
      execute();
   }

   protected String getFormIcon( )
   {
      return "" ;
   }

   public void mouseEventDispatch( Object eventSource ,
                                   int modifier )
   {
   }

   public void execute( )
   {
      execute_int();
   }

   protected void GXExit( )
   {
      onCleanup( ) ;
   }

   protected boolean isMainProgram( )
   {
      return true ;
   }

   protected boolean getPaintAfterStart( )
   {
      return true ;
   }

   /**
    * Maps each button to its handler; the tests run in order and the first match returns. On page
    * 1, bttBms1, bttBms2 and bttBms3 browse for credentials, private key and signcode, while
    * bttBms0 and bttBms4 add and remove CAB dependencies. On page 2, bttBns5 and bttBns6 browse
    * for profile and signtool, while bttBns8 and bttBns7 add and remove JARs.
    */
   protected void actionEventDispatch( Object eventSource )
   {
      /* Actions */
      if ( bttBms1.isEventSource(eventSource) )
      {
         onBrowseCredentials( ) ;
         return  ;
      }
      if ( bttBms2.isEventSource(eventSource) )
      {
         onBrowsePrivateKey( ) ;
         return  ;
      }
      if ( bttBms3.isEventSource(eventSource) )
      {
         onBrowseSigncode( ) ;
         return  ;
      }
      if ( bttBms0.isEventSource(eventSource) )
      {
         onBrowseDepCab( ) ;
         return  ;
      }
      if ( bttBms4.isEventSource(eventSource) )
      {
         onRemoveDepCab( ) ;
         return  ;
      }
      if ( bttDcom.isEventSource(eventSource) )
      {
         onDcomConfig( ) ;
         return  ;
      }
      if ( bttBns5.isEventSource(eventSource) )
      {
         onBrowseProfile( ) ;
         return  ;
      }
      if ( bttBns6.isEventSource(eventSource) )
      {
         onBrowseSigntool( ) ;
         return  ;
      }
      if ( bttBns7.isEventSource(eventSource) )
      {
         onRemoveDepJar( ) ;
         return  ;
      }
      if ( bttBns8.isEventSource(eventSource) )
      {
         onBrowseDepJar( ) ;
         return  ;
      }
      if ( bttProximo.isEventSource(eventSource) )
      {
         onNext( ) ;
         return  ;
      }
      if ( bttAnt.isEventSource(eventSource) )
      {
         onPrevious( ) ;
         return  ;
      }
      if ( bttbtt69.isEventSource(eventSource) )
      {
         onQuit( ) ;
         return  ;
      }
   }

   /**
    * Returns true only when triggerEventEnter handles the key. Any other key is reported as not
    * consumed.
    */
   public boolean keyEventDispatch( Object keyEventSource ,
                                    int keyCode )
   {
      if ( triggerEventEnter( keyEventSource , (int)(keyCode) ) )
      {
         return true ;
      }
      return false ;
   }

   /**
    * The order matters. onCleanup pulls control values into the fields while the controls still
    * exist, then super.cleanup runs, and finally Application.cleanup runs with this window's
    * context and remote handle.
    */
   protected void cleanup( )
   {
      onCleanup( ) ;
      super.cleanup();
      Application.cleanup(context, this, remoteHandle);
   }

   protected boolean getCtrlBox( )
   {
      return true ;
   }

   /**
    * Same width as GXPanel1, which screen() builds 543 pixels wide.
    */
   protected int getFrmWidth( )
   {
      return 543 ;
   }

   public static Object refClasses( )
   {
      new wbrowser(0);
      return new GXcfg ();
   }

   protected boolean hasStatusBar( )
   {
      return true ;
   }

   /**
    * Same browse pattern as onBrowseSigntool, filtered to signcode.exe. Page 1 requires this path
    * when microsoft is 1.
    */
   public void onBrowseSigncode( )
   {
      eventLevelContext( ) ;
      outText[0] = signCodePath ;
      GXCommonDialogs.gxselfile( outText, signCodePath, "Signcode executable (signcode.exe)|signcode.exe", "Select signcode file", "Open", 0) ;
      signCodePath = outText[0] ;
      edtSigncode.setValue( signCodePath );
      eventLevelResetContext( ) ;
   }

   /**
    * The Current checkbox is shown only when both microsoft and installVm are 1. The version field
    * and its label also need currentVm to be 0, since 1-currentVm turns that 0/1 flag into its
    * inverse.
    */
   public void onInstallVmChanged( )
   {
      eventLevelContext( ) ;
      chkCurrentvm.setVisible(microsoft*installVm);
      edtVmver.setVisible(microsoft*installVm*(1-currentVm));
      lblMtext01.setGXVisible(microsoft*installVm*(1-currentVm));
      // A blank version field is prefilled with the running VM's version, which is also cached in
      // currentVmVersion so onNext can reuse it.
      if ( GXutil.strcmp("", GXutil.rtrim( vmVersion)) == 0 )
      {
         currentVmVersion = browser1.getVMVersion() ;
         vmVersion = currentVmVersion ;
         edtVmver.setValue( vmVersion );
      }
      eventLevelResetContext( ) ;
   }

   /**
    * The model URL and its label follow microsoft times the sum of Gxclasses and installCab. The
    * result is 0 when microsoft is 0 or both flags are 0, and 1 or 2 otherwise.
    */
   public void onGxClassesChanged( )
   {
      eventLevelContext( ) ;
      lblMtext6.setGXVisible(microsoft*(Gxclasses+installCab));
      edtMurl.setVisible(microsoft*(Gxclasses+installCab));
      eventLevelResetContext( ) ;
   }

   /**
    * Appends the chosen .jar to the JAR dependency list through DeploymentUtil.addStringToListbox.
    * depJarFile keeps the last pick to seed the next dialog.
    */
   public void onBrowseDepJar( )
   {
      eventLevelContext( ) ;
      outText[0] = depJarFile ;
      GXCommonDialogs.gxselfile( outText, auxList, "Dependencies JAR (.jar)|*.jar", "Select dependencies JAR file", "Open", 0) ;
      depJarFile = outText[0] ;
      DeploymentUtil.addStringToListbox(( GXListBox ) lstDepjar.getGXComponent(), depJarFile) ;
      eventLevelResetContext( ) ;
   }

   /**
    * Copies every bound control into its field. It is the inverse of VariablesToControls, and the
    * two must list the same pairs or a value will stop flowing in one direction.
    */
   protected void ControlsToVariables( )
   {
      microsoft = chkMicrosoft.getValue();
      credentials = edtCredential.getValue();
      privateKey = edtClave.getValue();
      signCodePath = edtSigncode.getValue();
      security = cmbSecurity.getValue();
      container = edtContainer.getValue();
      installVm = chkInsmaqvir.getValue();
      vmVersion = edtVmver.getValue();
      installCab = chkInscab.getValue();
      currentVm = chkCurrentvm.getValue();
      depCab = lstDepcab.getValue();
      modelUrl = edtMurl.getValue();
      Gxclasses = chkGxclasses.getValue();
      timestamp = chkTimestamp.getValue();
      signToolPath = edtSigntool.getValue();
      certificate = edtCertificad.getValue();
      password = edtPassword.getValue();
      profileDir = edtProfile.getValue();
      depJar = lstDepjar.getValue();
      installJar = chkInsjar.getValue();
      Gxclsns = chkGxclsns.getValue();
      plugin = chkPlugin.getValue();
      pluginIe = chkPluginie.getValue();
      kSign = cmbKsign.getValue();
      pluginNsUrl = edtPluginnsvm.getValue();
      pluginVmUrl = edtPluginvm.getValue();
      pluginVersion = cmbPluginve.getValue();
      versionMajor = edtVersionmaj.getValue();
      libraryName = edtLibname.getValue();
      message = edtMensaje.getValue();
      versionMinor = edtVersionmin.getValue();
      versionRelease = edtVersionrel.getValue();
      versionBuild = edtVersionbld.getValue();
      autoIncrement = chkAutoincver.getValue();
   }

   /**
    * Gives every field its empty or zero value and allocates the arrays. outText and the five
    * holders get a single slot each, because the dialogs read and write only index 0.
    */
   public void initialize( )
   {
      packageName = "" ;
      newLine = "" ;
      language = "" ;
      packageDir = "" ;
      rowIndex = (short)(0) ;
      colIndex = (short)(0) ;
      // rowIndex and colIndex count from 1 and every write goes to index minus one, so the loops
      // cover rows 0 to 9 and columns 0 to 299.
      files = new String [10][300] ;
      rowIndex = (short)(1) ;
      while ( rowIndex <= 10 )
      {
         colIndex = (short)(1) ;
         while ( colIndex <= 300 )
         {
            files[rowIndex-1][colIndex-1] = "" ;
            colIndex = (short)(colIndex+1) ;
         }
         rowIndex = (short)(rowIndex+1) ;
      }
      modelUrl = "" ;
      Gxclsns = (byte)(0) ;
      credentials = "" ;
      privateKey = "" ;
      container = "" ;
      kSign = "" ;
      pluginVmUrl = "" ;
      pluginNsUrl = "" ;
      pluginVersion = "" ;
      signCodePath = "" ;
      security = "" ;
      profileDir = "" ;
      password = "" ;
      certificate = "" ;
      signToolPath = "" ;
      libraryName = "" ;
      timestamp = (byte)(0) ;
      versionMajor = (byte)(0) ;
      versionMinor = (byte)(0) ;
      versionRelease = (byte)(0) ;
      versionBuild = (short)(0) ;
      vmVersion = "" ;
      microsoft = (byte)(0) ;
      plugin = (byte)(0) ;
      pluginIe = (byte)(0) ;
      Gxclasses = (byte)(0) ;
      installVm = (byte)(0) ;
      installCab = (byte)(0) ;
      currentVm = (byte)(0) ;
      autoIncrement = (byte)(0) ;
      installJar = (byte)(0) ;
      dcomAuth = (byte)(0) ;
      dcomConf = (byte)(0) ;
      dcomHttp = (byte)(0) ;
      dcomTcp = (byte)(0) ;
      dcomHttpFirst = (byte)(0) ;
      returnInSub = false ;
      block = (byte)(0) ;
      msg = "" ;
      depCab = "" ;
      vmVersionOk = (byte)(0) ;
      currentVmVersion = "" ;
      depJar = "" ;
      message = "" ;
      newVersionBuild = (short)(0) ;
      savedVersionBuild = (short)(0) ;
      fileIndex = (short)(0) ;
      mainClass = "" ;
      packageBase = "" ;
      listIndex = (short)(0) ;
      tempText = "" ;
      depCabFile = "" ;
      auxList = "" ;
      depJarFile = "" ;
      outText = new String [1] ;
      authHolder = new byte[1] ;
      dcomConfHolder = new byte[1] ;
      tcpHolder = new byte[1] ;
      httpHolder = new byte[1] ;
      httpFirstHolder = new byte[1] ;
      signNeeded = (byte)(0) ;
      auxVersion = "" ;
      auxClass = "" ;
      reloadDynamicLists(0) ;
      errorCode = (short)(0) ;
   }

   /**
    * Only signature type "N" with the plug-in on needs the profile, password, certificate and
    * signtool inputs; "D" and "S" hide them. This mirrors the page 2 checks in onNext, which test
    * the same four values only for "N".
    */
   public void updateSignVisibility( )
   {
      if ( GXutil.strcmp(kSign, "N") == 0 && plugin == 1 )
      {
         signNeeded = (byte)(1) ;
      }
      else
      {
         signNeeded = (byte)(0) ;
      }
      lblPtext1.setGXVisible(signNeeded);
      lblPtext2.setGXVisible(signNeeded);
      lblPtext3.setGXVisible(signNeeded);
      lblPtext4.setGXVisible(signNeeded);
      edtProfile.setVisible(signNeeded);
      edtPassword.setVisible(signNeeded);
      edtCertificad.setVisible(signNeeded);
      edtSigntool.setVisible(signNeeded);
      bttBns5.setGXVisible(signNeeded);
      bttBns6.setGXVisible(signNeeded);
   }

   protected boolean hasDBAccess( )
   {
      return false ;
   }

   /**
    * Used by onStart. It does the same copy from controls to fields as eventLevelContext.
    */
   protected void eventNoLevelContext( )
   {
      ControlsToVariables( ) ;
   }

   /**
    * Default constructor: remote handle -1 with a context built from GXcfg. The int-only
    * constructor further down builds its context from ubrowser instead.
    */
   public ubrowser( )
   {
      super(-1, new ModelContext(GXcfg.class));
   }

   public ubrowser( int remoteHandle ,
                    ModelContext context )
   {
      super(remoteHandle, context);
   }

   protected void gotFocusEventDispatch( Object eventSource )
   {
   }

   /**
    * Routes checkbox and combo changes to the handler that recomputes visibility. Only controls
    * given an item listener in screen() raise these events; chkPluginie, chkGxclsns, chkTimestamp
    * and chkAutoincver have none, so they have no branch here.
    */
   protected void itemEventDispatch( Object eventSource )
   {
      if ( chkMicrosoft.isEventSource(eventSource) )
      {
         onMicrosoftChanged( ) ;
         return  ;
      }
      if ( chkInsmaqvir.isEventSource(eventSource) )
      {
         onInstallVmChanged( ) ;
         return  ;
      }
      if ( chkCurrentvm.isEventSource(eventSource) )
      {
         onCurrentVmChanged( ) ;
         return  ;
      }
      if ( chkInscab.isEventSource(eventSource) )
      {
         onInstallCabChanged( ) ;
         return  ;
      }
      if ( chkGxclasses.isEventSource(eventSource) )
      {
         onGxClassesChanged( ) ;
         return  ;
      }
      if ( chkPlugin.isEventSource(eventSource) )
      {
         onPluginChanged( ) ;
         return  ;
      }
      if ( cmbKsign.isEventSource(eventSource) )
      {
         onKsignChanged( ) ;
         return  ;
      }
      if ( chkInsjar.isEventSource(eventSource) )
      {
         onInstallJarChanged( ) ;
         return  ;
      }
   }

   public void executeCmdLine( String args[] )
   {
      execute();
   }

   protected void focusEventDispatch( Object eventSource )
   {
   }

   protected void nextLoad( )
   {
   }

   public boolean menuActionPerformed( String action )
   {
      return false ;
   }

   /**
    * Checks the active page and advances one page. block starts at 1, and each page's branch
    * clears it only if its checks pass, so on page 3 nothing clears it before the Finish branch.
    * The build runs only when the caption already reads "&Finish" on entry: with three pages, Next
    * on page 2 moves to page 3 and sets the caption at the end, and the following click builds.
    */
   public void onNext( )
   {
      eventLevelContext( ) ;
      block = (byte)(1) ;
      // Page 1 checks apply only when microsoft is 1. Otherwise block is cleared and the page
      // passes without checks.
      if ( tctrlWiz.getActivePage() == 1 )
      {
         if ( microsoft == 1 )
         {
            block = (byte)(0) ;
            // Each check below is independent and overwrites msg, so every failure sets block but
            // only the last one is shown. For example, empty credentials together with an empty
            // signcode path shows "Signcode path invalid".
            if ( GXutil.strcmp("", GXutil.rtrim( credentials)) == 0 )
            {
               msg = "Public credential file invalid" ;
               block = (byte)(1) ;
            }
            // Exactly one of private key file and key container must be filled. Both blank is
            // rejected here, and both filled by the next check.
            if ( GXutil.strcmp("", GXutil.rtrim( privateKey)) == 0 && GXutil.strcmp("", GXutil.rtrim( container)) == 0 )
            {
               msg = "You must enter Private key or Container name" ;
               block = (byte)(1) ;
            }
            if ( GXutil.strcmp("", GXutil.rtrim( privateKey)) != 0 && GXutil.strcmp("", GXutil.rtrim( container)) != 0 )
            {
               msg = "You must enter only one of both: Private key or Container name" ;
               block = (byte)(1) ;
            }
            if ( GXutil.strcmp("", GXutil.rtrim( signCodePath)) == 0 )
            {
               msg = "Signcode path invalid" ;
               block = (byte)(1) ;
            }
            // depCab is replaced by the list's first item, so the CAB check below asks whether
            // that first entry is blank, not what the user has selected.
            depCab = lstDepcab.getItemValue(1) ;
            lstDepcab.setValue( depCab );
            if ( installCab == 1 && GXutil.strcmp("", GXutil.rtrim( depCab)) == 0 )
            {
               msg = "Cabinet file invalid" ;
               block = (byte)(1) ;
            }
            if ( installVm == 1 && currentVm == 0 )
            {
               /* The VM version must be four comma separated numbers of at most four digits */
               vmVersionOk = (byte)(1) ;
               vmVersion = GXutil.trim( vmVersion) ;
               edtVmver.setValue( vmVersion );
               // Traces: "5,0,3234,0" gives four tokens, each at most four digits and within
               // 0..9999, so it passes. "5,0,3234" fails with three tokens, "5,0,32345,0" fails on
               // a five-digit token, and "5, 0,3234,0" fails because " 0" keeps its space and new
               // Integer throws.
               StringTokenizer st = new StringTokenizer( vmVersion, ",");
               if ( st.countTokens() == 4 )
               {
                  while ( st.hasMoreElements() )
                  {
                     try
                     {
                        String token = (String)st.nextElement() ;
                        if ( ( token.length() > 4 ) )
                        {
                           vmVersionOk = (byte)(0) ;
                        }
                        Integer arg = new Integer(token); 
                        if ( ( arg.intValue() < 0 ) || ( arg.intValue() > 9999 ) )
                        {
                           vmVersionOk = (byte)(0) ;
                        }
                     }
                     catch ( Exception e )
                     {
                        vmVersionOk = (byte)(0) ;
                     }
                  }
               }
               else
               {
                  vmVersionOk = (byte)(0) ;
               }
               if ( vmVersionOk == 0 )
               {
                  msg = "Virtual Machine version invalid" ;
                  block = (byte)(1) ;
               }
            }
            if ( installVm == 1 && currentVm == 1 )
            {
               // With "Current" checked, the typed version is replaced by the current VM version,
               // read from browser1 here when onInstallVmChanged has not already stored it.
               if ( GXutil.strcmp("", GXutil.rtrim( currentVmVersion)) == 0 )
               {
                  currentVmVersion = browser1.getVMVersion() ;
               }
               vmVersion = currentVmVersion ;
               edtVmver.setValue( vmVersion );
            }
            if ( block == 1 )
            {
               GXutil.msg( me(), msg );
            }
         }
         else
         {
            block = (byte)(0) ;
         }
      }
      // Page 2 checks run only when plugin is 1. The sign checks form an else-if chain, so only
      // the first blank value is reported, and a missing JAR dependency then overwrites that
      // message.
      if ( tctrlWiz.getActivePage() == 2 )
      {
         block = (byte)(0) ;
         msg = "" ;
         if ( plugin == 1 )
         {
            if ( GXutil.strcmp(kSign, "N") == 0 )
            {
               if ( GXutil.strcmp("", GXutil.rtrim( profileDir)) == 0 )
               {
                  msg = "Profile directory invalid" ;
               }
               else if ( GXutil.strcmp("", GXutil.rtrim( password)) == 0 )
               {
                  msg = "Password invalid" ;
               }
               else if ( GXutil.strcmp("", GXutil.rtrim( certificate)) == 0 )
               {
                  msg = "Public certificate invalid" ;
               }
               else if ( GXutil.strcmp("", GXutil.rtrim( signToolPath)) == 0 )
               {
                  msg = "Signtool path invalid" ;
               }
            }
            // depJar holds the list value read by eventLevelContext. With installJar on, a blank
            // value there counts as missing.
            if ( installJar == 1 && GXutil.strcmp("", GXutil.rtrim( depJar)) == 0 )
            {
               msg = "JAR file invalid" ;
            }
         }
         if ( GXutil.strcmp(msg, "") != 0 )
         {
            GXutil.msg( me(), msg );
            block = (byte)(1) ;
         }
      }
      // Advances only after the checks pass, and never past the last page.
      if ( block == 0 && tctrlWiz.getActivePage() < tctrlWiz.getPageCount() )
      {
         tctrlWiz.setActivePage( (short)(tctrlWiz.getActivePage()+1) );
      }
      // Build step. The three checks below only show a message and leave block at 1, so packaging
      // and transfer are skipped, but the file list below is still filled.
      if ( GXutil.strcmp(bttProximo.getCaption(), "&Finish") == 0 )
      {
         if ( plugin == 0 && microsoft == 0 )
         {
            GXutil.msg( me(), "You must select generate a package for Microsoft VM or the Plugin VM or both" );
         }
         else if ( versionMajor == 0 && versionMinor == 0 && versionRelease == 0 && versionBuild == 0 )
         {
            GXutil.msg( me(), "Version invalid" );
         }
         else if ( GXutil.strcmp("", GXutil.rtrim( libraryName)) == 0 )
         {
            GXutil.msg( me(), "Application name invalid" );
         }
         else
         {
            block = (byte)(0) ;
            packageName = GXutil.trim( packageName) ;
            libraryName = GXutil.trim( libraryName) ;
            edtLibname.setValue( libraryName );
            // The log is built up in message and pushed to edtMensaje after each step, so progress
            // shows while the steps run.
            message = message + "Creating html files ..." ;
            edtMensaje.setValue( message );
            generateHtmlFiles( ) ;
            if ( returnInSub )
            {
               return  ;
            }
            message = message + "done." + newLine ;
            edtMensaje.setValue( message );
            // Example: build 41 with auto-increment gives newVersionBuild 42. The pages just
            // written used 41, and docabinetfile.make below still receives versionBuild 41; only
            // saveSettings stores 42 for the next run. At 32767 the short cast wraps to -32768.
            if ( autoIncrement == 1 )
            {
               newVersionBuild = (short)(versionBuild+1) ;
               savedVersionBuild = newVersionBuild ;
            }
            saveSettings( ) ;
            if ( returnInSub )
            {
               return  ;
            }
         }
         // Row 0 of files is the transfer list. Index 0 names the location, then comes one .html
         // per main, then the package files. Example with package "app", two mains, plug-in with
         // Gxclsns and one JAR, and microsoft on: <Client>, m1.html, m2.html, app.jar,
         // gxclassp.jar, the JAR, app.cab, then client.cfg, gxclassm.cab if Gxclasses is set, and
         // the CAB list. Every entry must fit in the row's 300 columns.
         files[0][0] = "<Client>";
         refreshArray("Files") ;
         fileIndex = (short)(2) ;
         for (int i=0; i<mains.size(); i++)
         {
            mainClass = mains.elementAt(i).toString() ;
            files[0][fileIndex-1] = mainClass + ".html" ;
            refreshArray("Files") ;
            fileIndex = (short)(fileIndex+1) ;
         }
         // The plug-in inputs are trimmed and echoed back to their controls before packing, so the
         // window shows the values actually passed to the builder.
         if ( plugin == 1 && block == 0 )
         {
            profileDir = GXutil.trim( profileDir) ;
            edtProfile.setValue( profileDir );
            password = GXutil.trim( password) ;
            edtPassword.setValue( password );
            certificate = GXutil.trim( certificate) ;
            edtCertificad.setValue( certificate );
            packageBase = GXutil.trim( packageBase) ;
            signToolPath = GXutil.trim( signToolPath) ;
            edtSigntool.setValue( signToolPath );
            PackageBuilder signer;
            // Signature type "D" packs without signing. Any other value, "S" included, uses
            // NetscapePackageBuilder with the four sign settings, although page 2 checks them only
            // for "N".
            if ( GXutil.strcmp(kSign, "D") == 0 )
            {
               signer = new UnsignedPackageBuilder();
            }
            else
            {
               signer = new NetscapePackageBuilder();
               signer.setProperty("profile",profileDir);
               signer.setProperty("password",password);
               signer.setProperty("certificate",certificate);
               signer.setProperty("sign-path",signToolPath);
            }
            // The builder receives the log control itself as its output, browserClasses as its
            // contents and packageName plus ".jar" as its output name.
            signer.setProperty("msg-output",edtMensaje.getGXComponent());
            signer.setProperty("file-list",browserClasses);
            signer.setProperty("file-name",packageName + ".jar");
            try
            {
               signer.pack();
            }
            catch (IOException e)
            {
               // A pack failure is logged to the control and to the status bar but does not set
               // block, so the .jar entry is still listed and the transfer below still runs.
               edtMensaje.setValue( edtMensaje.getValue( )+e.getMessage() );
               msgStatus(e.getMessage());
            }
            // The log is reread because the builder was given the control as its output and may
            // have appended to it.
            message = edtMensaje.getValue( ) ;
            files[0][fileIndex-1] = packageName + ".jar" ;
            refreshArray("Files") ;
            fileIndex = (short)(fileIndex+1) ;
            if ( Gxclsns == 1 )
            {
               files[0][fileIndex-1] = "gxclassp.jar" ;
               refreshArray("Files") ;
               fileIndex = (short)(fileIndex+1) ;
            }
            listIndex = (short)(1) ;
            // List items are read from index 1 up to getItemCount().
            while ( listIndex <= ((GXListBox)lstDepjar.getGXComponent()).getItemCount() )
            {
               files[0][fileIndex-1] = lstDepjar.getItemValue(listIndex) ;
               refreshArray("Files") ;
               fileIndex = (short)(fileIndex+1) ;
               listIndex = (short)(listIndex+1) ;
            }
         }
         if ( microsoft == 1 && block == 0 )
         {
            credentials = GXutil.trim( credentials) ;
            edtCredential.setValue( credentials );
            privateKey = GXutil.trim( privateKey) ;
            edtClave.setValue( privateKey );
            libraryName = GXutil.trim( libraryName) ;
            edtLibname.setValue( libraryName );
            signCodePath = GXutil.trim( signCodePath) ;
            edtSigncode.setValue( signCodePath );
            security = GXutil.trim( security) ;
            cmbSecurity.setValue( security );
            container = GXutil.trim( container) ;
            edtContainer.setValue( container );
            message = message + newLine + "Creating cabinet file ..." ;
            edtMensaje.setValue( message );
            // The CAB step receives the DCOM settings set through onDcomConfig, the version parts
            // before any auto-increment, and the CAB dependency list control itself.
            docabinetfile.make(edtMensaje, browserClasses, lstDepcab, credentials, privateKey, container, libraryName, versionMajor, versionMinor, versionRelease, versionBuild, signCodePath, security, installCab, Gxclasses, modelUrl, timestamp, dcomConf, dcomTcp, dcomHttp, dcomHttpFirst, dcomAuth, language);
            message = edtMensaje.getValue( ) ;
            files[0][fileIndex-1] = packageName + ".cab" ;
            refreshArray("Files") ;
            fileIndex = (short)(fileIndex+1) ;
         }
         // These entries do not depend on the microsoft flag. packageDir is the model package with
         // dots turned into slashes, so package "a.b" gives "a/b/client.cfg".
         files[0][fileIndex-1] = packageDir + "/client.cfg" ;
         refreshArray("Files") ;
         fileIndex = (short)(fileIndex+1) ;
         if ( Gxclasses == 1 )
         {
            files[0][fileIndex-1] = "gxclassm.cab" ;
            refreshArray("Files") ;
            fileIndex = (short)(fileIndex+1) ;
         }
         listIndex = (short)(1) ;
         while ( listIndex <= ((GXListBox)lstDepcab.getGXComponent()).getItemCount() )
         {
            files[0][fileIndex-1] = lstDepcab.getItemValue(listIndex) ;
            refreshArray("Files") ;
            fileIndex = (short)(fileIndex+1) ;
            listIndex = (short)(listIndex+1) ;
         }
         // After a build without failure, Previous and Next stay disabled, so the wizard can only
         // be left through Exit or the transfer path.
         if ( block == 0 )
         {
            bttAnt.setGXEnabled( 0);
            bttProximo.setGXEnabled( 0);
            // When the client location has transfer enabled, wtransfi gets the file array and
            // zeroed holders. The window then cleans up, and returnInSub plus the return end
            // onNext here.
            if ( LocationClasses.getClientLocation().getTransferOptions().getTransferFiles() != 0 )
            {
               dcomConfHolder[0] = (byte)(0) ;
               authHolder[0] = (byte)(0) ;
               new wtransfi(remoteHandle, context).execute( files, dcomConfHolder, authHolder );
               returnInSub = true ;
               cleanup();
               if (true) return;
            }
         }
      }
      // Reaching the last page turns Next into Finish; onPrevious turns it back.
      if ( tctrlWiz.getActivePage() == tctrlWiz.getPageCount() )
      {
         bttProximo.setCaption( "&Finish") ;
      }
      updateStepCaption( ) ;
      if ( returnInSub )
      {
         return  ;
      }
      eventLevelResetContext( ) ;
   }

   /**
    * Exit button. returnInSub is set before cleanup, and cleanup runs onCleanup first.
    */
   public void onQuit( )
   {
      eventLevelContext( ) ;
      returnInSub = true ;
      cleanup();
   }

   /**
    * Same browse pattern, filtered to .pvk files. The result lands in privateKey, which page 1
    * requires unless a container name is given.
    */
   public void onBrowsePrivateKey( )
   {
      eventLevelContext( ) ;
      outText[0] = privateKey ;
      GXCommonDialogs.gxselfile( outText, privateKey, "Private Key Files (*.pvk)|*.pvk", "Select Private Key File", "Open", 0) ;
      privateKey = outText[0] ;
      edtClave.setValue( privateKey );
      eventLevelResetContext( ) ;
   }

   /**
    * Appends the chosen .cab to the CAB dependency list. That list's items later feed the file
    * list, and the list control is passed to docabinetfile.make.
    */
   public void onBrowseDepCab( )
   {
      eventLevelContext( ) ;
      outText[0] = depCabFile ;
      GXCommonDialogs.gxselfile( outText, auxList, "Dependencies CAB (.cab)|*.cab", "Select dependencies CAB file", "Open", 0) ;
      depCabFile = outText[0] ;
      DeploymentUtil.addStringToListbox(( GXListBox ) lstDepcab.getGXComponent(), depCabFile) ;
      eventLevelResetContext( ) ;
   }

   /**
    * The add and remove buttons and the list are shown only when microsoft and installCab are both
    * 1. The model URL follows the same sum rule as in onGxClassesChanged.
    */
   public void onInstallCabChanged( )
   {
      eventLevelContext( ) ;
      bttBms0.setGXVisible(microsoft*installCab);
      bttBms4.setGXVisible(microsoft*installCab);
      lstDepcab.setVisible(microsoft*installCab);
      lblMtext6.setGXVisible(microsoft*(Gxclasses+installCab));
      edtMurl.setVisible(microsoft*(Gxclasses+installCab));
      eventLevelResetContext( ) ;
   }

   /**
    * Removes the entry equal to depCab, which eventLevelContext has just set to the list's current
    * value.
    */
   public void onRemoveDepCab( )
   {
      eventLevelContext( ) ;
      ((GXListBox)lstDepcab.getGXComponent()).removeItem(depCab);
      eventLevelResetContext( ) ;
   }

   /**
    * Copies the five DCOM flags into the holders, runs the wdcom dialog, and copies the holders
    * back, so whatever the dialog leaves at index 0 becomes the new setting. saveSettings persists
    * these flags, and docabinetfile.make receives them.
    */
   public void onDcomConfig( )
   {
      eventLevelContext( ) ;
      authHolder[0] = (byte)(dcomAuth) ;
      dcomConfHolder[0] = (byte)(dcomConf) ;
      tcpHolder[0] = (byte)(dcomTcp) ;
      httpHolder[0] = (byte)(dcomHttp) ;
      httpFirstHolder[0] = (byte)(dcomHttpFirst) ;
      new wdcom(remoteHandle, context).execute( authHolder, dcomConfHolder, tcpHolder, httpHolder, httpFirstHolder );
      dcomAuth = authHolder[0] ;
      dcomConf = dcomConfHolder[0] ;
      dcomTcp = tcpHolder[0] ;
      dcomHttp = httpHolder[0] ;
      dcomHttpFirst = httpFirstHolder[0] ;
      eventLevelResetContext( ) ;
   }

   /**
    * Filtered to .db files. The chosen path becomes profileDir, one of the four values page 2
    * requires for signature type "N".
    */
   public void onBrowseProfile( )
   {
      eventLevelContext( ) ;
      outText[0] = profileDir ;
      GXCommonDialogs.gxselfile( outText, profileDir, "Certificates databases (*.db)|*.db", "Select profile directory", "Open", 0) ;
      profileDir = outText[0] ;
      edtProfile.setValue( profileDir );
      eventLevelResetContext( ) ;
   }

   /**
    * The JAR add and remove buttons and the list are shown only when plugin and installJar are
    * both 1.
    */
   public void onInstallJarChanged( )
   {
      eventLevelContext( ) ;
      bttBns8.setGXVisible(plugin*installJar);
      bttBns7.setGXVisible(plugin*installJar);
      lstDepjar.setVisible(plugin*installJar);
      eventLevelResetContext( ) ;
   }

   /**
    * The plain plug-in controls follow plugin directly, and the JAR list follows plugin times
    * installJar. The sign inputs are left to updateSignVisibility, whose rule also needs plugin,
    * so turning the plug-in off hides them too.
    */
   public void updatePluginVisibility( )
   {
      chkGxclsns.setVisible(plugin);
      chkPluginie.setVisible(plugin);
      chkInsjar.setVisible(plugin);
      lblStext.setGXVisible(plugin);
      cmbKsign.setVisible(plugin);
      edtPluginvm.setVisible(plugin);
      edtPluginnsvm.setVisible(plugin);
      lblPluginvers.setGXVisible(plugin);
      cmbPluginve.setVisible(plugin);
      lblNsurl.setGXVisible(plugin);
      lblMsurl.setGXVisible(plugin);
      lstDepjar.setVisible(plugin*installJar);
      bttBns7.setGXVisible(plugin*installJar);
      bttBns8.setGXVisible(plugin*installJar);
      updateSignVisibility( ) ;
      if ( returnInSub )
      {
         return  ;
      }
   }

   /**
    * Checking Current hides the typed VM version and its label, because onNext then takes the
    * version from browser1 instead.
    */
   public void onCurrentVmChanged( )
   {
      eventLevelContext( ) ;
      edtVmver.setVisible(microsoft*installVm*(1-currentVm));
      lblMtext01.setGXVisible(microsoft*installVm*(1-currentVm));
      eventLevelResetContext( ) ;
   }

   public void refreshArray( String array )
   {
      if ( array.equals("GXv_int7") )
      {
      }
      if ( array.equals("GXv_int6") )
      {
      }
      if ( array.equals("GXv_int5") )
      {
      }
      if ( array.equals("GXv_char4") )
      {
      }
      if ( array.equals("GXv_int2") )
      {
      }
      if ( array.equals("GXv_int1") )
      {
      }
      if ( array.equals("Listarch") )
      {
      }
      if ( array.equals("Listzarc") )
      {
      }
      if ( array.equals("Todelete") )
      {
      }
      if ( array.equals("Files") )
      {
      }
   }

   /**
    * Startup. It reads the fields from the controls, resets the file array and both lists, loads
    * every setting under "Browser Deployment", then pushes the fields to the controls. The
    * visibility updates come after the setting reads because they use the loaded flags, and the
    * lists are filled after VariablesToControls.
    */
   public void onStart( )
   {
      eventNoLevelContext( ) ;
      context.msgStatus( "") ;
      // packageName comes from the client location, not from the Package value that saveSettings
      // writes.
      packageName = LocationClasses.getClientLocation().getLocationFileName();
      // Character 13 followed by character 10, that is, CR LF.
      newLine = GXutil.chr( (short)(13)) + GXutil.chr( (short)(10)) ;
      language = Application.getClientPreferences().getModelLANGUAGE();
      // Dots become slashes, so "a.b" becomes "a/b". This is the folder prefix used for
      // client.cfg in the file list.
      packageDir = Application.getClientPreferences().getPACKAGE().replace('.','/');
      rowIndex = (short)(1) ;
      while ( rowIndex <= 10 )
      {
         colIndex = (short)(1) ;
         while ( colIndex <= 300 )
         {
            files[rowIndex-1][colIndex-1] = "" ;
            refreshArray("Files") ;
            colIndex = (short)(colIndex+1) ;
         }
         rowIndex = (short)(rowIndex+1) ;
      }
      ((GXListBox)lstDepcab.getGXComponent()).removeAllItems();
      ((GXListBox)lstDepjar.getGXComponent()).removeAllItems();
      // Each key read here is written back by saveSettings under the same spelling, and
      // saveSettings also writes Package. The two dependency lists go through getListBoxProperty
      // and setListBoxProperty instead.
      modelUrl = getvariables.getStringProperty("Browser Deployment", "ModelURL");
      Gxclsns = (byte)(getvariables.getByteProperty("Browser Deployment", "GxClassesNS"));
      credentials = getvariables.getStringProperty("Browser Deployment", "Credentials");
      privateKey = getvariables.getStringProperty("Browser Deployment", "Clave");
      container = getvariables.getStringProperty("Browser Deployment", "Container");
      kSign = getvariables.getStringProperty("Browser Deployment", "KSign");
      pluginVmUrl = getvariables.getStringProperty("Browser Deployment", "PluginVM");
      pluginNsUrl = getvariables.getStringProperty("Browser Deployment", "PluginNSVM");
      pluginVersion = getvariables.getStringProperty("Browser Deployment", "PluginVE");
      signCodePath = getvariables.getStringProperty("Browser Deployment", "SignCode");
      security = getvariables.getStringProperty("Browser Deployment", "Security");
      profileDir = getvariables.getStringProperty("Browser Deployment", "Profile");
      password = getvariables.getStringProperty("Browser Deployment", "Password");
      certificate = getvariables.getStringProperty("Browser Deployment", "Certificate");
      signToolPath = getvariables.getStringProperty("Browser Deployment", "Signtool");
      libraryName = getvariables.getStringProperty("Browser Deployment", "LibName");
      timestamp = (byte)(getvariables.getByteProperty("Browser Deployment", "Timestamp"));
      versionMajor = (byte)(getvariables.getByteProperty("Browser Deployment", "VersionMaj"));
      versionMinor = (byte)(getvariables.getByteProperty("Browser Deployment", "VersionMin"));
      versionRelease = (byte)(getvariables.getByteProperty("Browser Deployment", "VersionRel"));
      versionBuild = (short)(getvariables.getShortProperty("Browser Deployment", "VersionBld"));
      vmVersion = getvariables.getStringProperty("Browser Deployment", "VMVersion");
      microsoft = (byte)(getvariables.getByteProperty("Browser Deployment", "Microsoft"));
      plugin = (byte)(getvariables.getByteProperty("Browser Deployment", "Plugin"));
      pluginIe = (byte)(getvariables.getByteProperty("Browser Deployment", "PluginIE"));
      Gxclasses = (byte)(getvariables.getByteProperty("Browser Deployment", "GxClasses"));
      installVm = (byte)(getvariables.getByteProperty("Browser Deployment", "InsertVM"));
      installCab = (byte)(getvariables.getByteProperty("Browser Deployment", "InsertCAB"));
      currentVm = (byte)(getvariables.getByteProperty("Browser Deployment", "CurrentVM"));
      autoIncrement = (byte)(getvariables.getByteProperty("Browser Deployment", "AutoIncVer"));
      installJar = (byte)(getvariables.getByteProperty("Browser Deployment", "InsertJAR"));
      dcomAuth = (byte)(getvariables.getByteProperty("Browser Deployment", "DCOMAuth"));
      dcomConf = (byte)(getvariables.getByteProperty("Browser Deployment", "DCOMConf"));
      dcomHttp = (byte)(getvariables.getByteProperty("Browser Deployment", "DCOMHTTP"));
      dcomTcp = (byte)(getvariables.getByteProperty("Browser Deployment", "DCOMTCP"));
      dcomHttpFirst = (byte)(getvariables.getByteProperty("Browser Deployment", "DCOMHTTPFirst"));
      VariablesToControls( ) ;
      getvariables.getListBoxProperty("Browser Deployment", "DepCab", lstDepcab);
      getvariables.getListBoxProperty("Browser Deployment", "DepJar", lstDepjar);
      // The wizard always opens on page 1.
      tctrlWiz.setActivePage( (short)(1) );
      updateMicrosoftVisibility( ) ;
      if ( returnInSub )
      {
         return  ;
      }
      updatePluginVisibility( ) ;
      if ( returnInSub )
      {
         return  ;
      }
      updateStepCaption( ) ;
      if ( returnInSub )
      {
         return  ;
      }
      // The two plug-in download addresses get built-in defaults only when nothing was stored for
      // them.
      if ( GXutil.strcmp(pluginNsUrl, "") == 0 )
      {
         pluginNsUrl = "http://java.sun.com/products/plugin/1.3/plugin-install.html" ;
         edtPluginnsvm.setValue( pluginNsUrl );
      }
      if ( GXutil.strcmp(pluginVmUrl, "") == 0 )
      {
         pluginVmUrl = "http://java.sun.com/products/plugin/1.3/jinstall-13-win32.cab#Version=1,3,0,0" ;
         edtPluginvm.setValue( pluginVmUrl );
      }
   }

   public void onMicrosoftChanged( )
   {
      eventLevelContext( ) ;
      updateMicrosoftVisibility( ) ;
      if ( returnInSub )
      {
         return  ;
      }
   }

   /**
    * Filtered to .spc files. The result becomes credentials, which page 1 requires when microsoft
    * is 1.
    */
   public void onBrowseCredentials( )
   {
      eventLevelContext( ) ;
      outText[0] = credentials ;
      GXCommonDialogs.gxselfile( outText, credentials, "Credential Files (*.spc)|*.spc", "Select Credentials File", "Open", 0) ;
      credentials = outText[0] ;
      edtCredential.setValue( credentials );
      eventLevelResetContext( ) ;
   }

   /**
    * Per-control form of ControlsToVariables. It copies only the field bound to the control that
    * raised the event, using the same control-to-field pairs.
    */
   protected void updateAttributes( Object eventSource )
   {
      if ( chkMicrosoft.isEventSource(eventSource) )
      {
         microsoft = chkMicrosoft.getValue() ;
         return  ;
      }
      if ( edtCredential.isEventSource(eventSource) )
      {
         credentials = edtCredential.getValue() ;
         return  ;
      }
      if ( edtClave.isEventSource(eventSource) )
      {
         privateKey = edtClave.getValue() ;
         return  ;
      }
      if ( edtSigncode.isEventSource(eventSource) )
      {
         signCodePath = edtSigncode.getValue() ;
         return  ;
      }
      if ( cmbSecurity.isEventSource(eventSource) )
      {
         security = cmbSecurity.getValue() ;
         return  ;
      }
      if ( edtContainer.isEventSource(eventSource) )
      {
         container = edtContainer.getValue() ;
         return  ;
      }
      if ( chkInsmaqvir.isEventSource(eventSource) )
      {
         installVm = chkInsmaqvir.getValue() ;
         return  ;
      }
      if ( edtVmver.isEventSource(eventSource) )
      {
         vmVersion = edtVmver.getValue() ;
         return  ;
      }
      if ( chkInscab.isEventSource(eventSource) )
      {
         installCab = chkInscab.getValue() ;
         return  ;
      }
      if ( chkCurrentvm.isEventSource(eventSource) )
      {
         currentVm = chkCurrentvm.getValue() ;
         return  ;
      }
      if ( lstDepcab.isEventSource(eventSource) )
      {
         depCab = lstDepcab.getValue() ;
         return  ;
      }
      if ( edtMurl.isEventSource(eventSource) )
      {
         modelUrl = edtMurl.getValue() ;
         return  ;
      }
      if ( chkGxclasses.isEventSource(eventSource) )
      {
         Gxclasses = chkGxclasses.getValue() ;
         return  ;
      }
      if ( chkTimestamp.isEventSource(eventSource) )
      {
         timestamp = chkTimestamp.getValue() ;
         return  ;
      }
      if ( edtSigntool.isEventSource(eventSource) )
      {
         signToolPath = edtSigntool.getValue() ;
         return  ;
      }
      if ( edtCertificad.isEventSource(eventSource) )
      {
         certificate = edtCertificad.getValue() ;
         return  ;
      }
      if ( edtPassword.isEventSource(eventSource) )
      {
         password = edtPassword.getValue() ;
         return  ;
      }
      if ( edtProfile.isEventSource(eventSource) )
      {
         profileDir = edtProfile.getValue() ;
         return  ;
      }
      if ( lstDepjar.isEventSource(eventSource) )
      {
         depJar = lstDepjar.getValue() ;
         return  ;
      }
      if ( chkInsjar.isEventSource(eventSource) )
      {
         installJar = chkInsjar.getValue() ;
         return  ;
      }
      if ( chkGxclsns.isEventSource(eventSource) )
      {
         Gxclsns = chkGxclsns.getValue() ;
         return  ;
      }
      if ( chkPlugin.isEventSource(eventSource) )
      {
         plugin = chkPlugin.getValue() ;
         return  ;
      }
      if ( chkPluginie.isEventSource(eventSource) )
      {
         pluginIe = chkPluginie.getValue() ;
         return  ;
      }
      if ( cmbKsign.isEventSource(eventSource) )
      {
         kSign = cmbKsign.getValue() ;
         return  ;
      }
      if ( edtPluginnsvm.isEventSource(eventSource) )
      {
         pluginNsUrl = edtPluginnsvm.getValue() ;
         return  ;
      }
      if ( edtPluginvm.isEventSource(eventSource) )
      {
         pluginVmUrl = edtPluginvm.getValue() ;
         return  ;
      }
      if ( cmbPluginve.isEventSource(eventSource) )
      {
         pluginVersion = cmbPluginve.getValue() ;
         return  ;
      }
      if ( edtVersionmaj.isEventSource(eventSource) )
      {
         versionMajor = edtVersionmaj.getValue() ;
         return  ;
      }
      if ( edtLibname.isEventSource(eventSource) )
      {
         libraryName = edtLibname.getValue() ;
         return  ;
      }
      if ( edtMensaje.isEventSource(eventSource) )
      {
         message = edtMensaje.getValue() ;
         return  ;
      }
      if ( edtVersionmin.isEventSource(eventSource) )
      {
         versionMinor = edtVersionmin.getValue() ;
         return  ;
      }
      if ( edtVersionrel.isEventSource(eventSource) )
      {
         versionRelease = edtVersionrel.getValue() ;
         return  ;
      }
      if ( edtVersionbld.isEventSource(eventSource) )
      {
         versionBuild = edtVersionbld.getValue() ;
         return  ;
      }
      if ( chkAutoincver.isEventSource(eventSource) )
      {
         autoIncrement = chkAutoincver.getValue() ;
         return  ;
      }
   }

   protected int getFrmForeground( )
   {
      return UIFactory.getColor(6) ;
   }

   protected boolean getMinButton( )
   {
      return false ;
   }

   protected boolean getMaxButton( )
   {
      return false ;
   }

   protected int getFrmLeft( )
   {
      return 0 ;
   }

   protected int getFrmTop( )
   {
      return 0 ;
   }

   protected int getBorderStyle( )
   {
      return 3 ;
   }

   /**
    * Fills a Template with the settings and renders the deployment.htm resource once per main
    * object. Flags become the strings "true" or "false": ENABLE_PLUGIN_IE is "true" only when
    * plugin and pluginIe are both nonzero, and UPDATE_MS_VM only when installVm and microsoft are
    * both nonzero.
    */
   public void generateHtmlFiles( )
   {
      Template t = new Template();
      t.addPattern("TITLE",libraryName);
      t.addPattern("ENABLE_PLUGIN_NS",((plugin == 0) ? "false" : "true"));
      t.addPattern("ENABLE_PLUGIN_IE",((plugin == 0 || pluginIe == 0) ? "false" : "true"));
      t.addPattern("ENABLE_CAB_IE",((microsoft == 0) ? "false" : "true"));
      t.addPattern("IE_PLUGIN_URL",pluginVmUrl);
      t.addPattern("NS_PLUGIN_URL",pluginNsUrl);
      t.addPattern("PLUGIN_VERSION",pluginVersion);
      if ( plugin > 0 )
      {
         auxList = "" ;
         auxVersion = "" ;
         if ( Gxclsns > 0 )
         {
            auxList = "gxclassp.jar, " ;
            auxVersion = Version.getFullVersion() + ", " ;
         }
         if ( installJar > 0 )
         {
            listIndex = (short)(1) ;
            while ( listIndex <= ((GXListBox)lstDepjar.getGXComponent()).getItemCount() )
            {
               auxClass = lstDepjar.getItemValue(listIndex) ;
               // The list stores the dependencies as chosen paths; only the part that getFileName
               // returns for a backslash separator goes into the class list.
               auxClass = DeploymentUtil.getFileName( auxClass, "\\") ;
               auxList = auxList + auxClass + ", " ;
               listIndex = (short)(listIndex+1) ;
            }
         }
         auxList = auxList + packageName + ".jar" ;
         auxVersion = auxVersion + GXutil.trim( GXutil.str( versionMajor, 10, 0)) + "." + GXutil.trim( GXutil.str( versionMinor, 10, 0)) + "." + GXutil.trim( GXutil.str( versionRelease, 10, 0)) + "." + GXutil.trim( GXutil.str( versionBuild, 10, 0)) ;
         t.addPattern("PLUGIN_CLASSES",auxList);
         t.addPattern("PLUGIN_CLASSES_VERSION",auxVersion);
      }
      t.addPattern("CLIENT_LIBRARY_NAME",libraryName);
      t.addPattern("CLIENT_LIBRARY_CAB",packageName + ".cab");
      auxVersion = GXutil.trim( GXutil.str( versionMajor, 10, 0)) + "," + GXutil.trim( GXutil.str( versionMinor, 10, 0)) + "," + GXutil.trim( GXutil.str( versionRelease, 10, 0)) + "," + GXutil.trim( GXutil.str( versionBuild, 10, 0)) ;
      t.addPattern("CLIENT_LIBRARY_VER",auxVersion);
      t.addPattern("UPDATE_MS_VM",((installVm != 0 && microsoft != 0) ? "true" : "false"));
      t.addPattern("MS_VM_VERSION",vmVersion);
      // One IOException ends the loop, so no html file is written for the later mains. The error
      // goes to the status bar and sets block, so onNext skips packaging and transfer.
      try
      {
         for (Enumeration e = mains.elements(); e.hasMoreElements();)
         {
            String main = (String) e.nextElement();
            // MAIN_GXOBJECT is set again for each main, while all the other patterns stay the same
            // for every page.
            t.addPattern("MAIN_GXOBJECT", DeploymentUtil.getPackageName() + DeploymentUtil.getStubName(main));
            // The template is read as a resource relative to this class. Each page is written to a
            // relative path, so it lands in the working directory as the trimmed main name plus
            // ".html".
            t.applyTemplate(new BufferedReader(new InputStreamReader(ResourceReader.getResourceAsStream(this.getClass(),"deployment.htm"))),new BufferedWriter(new FileWriter(main.trim() + ".html")));
         }
      }
      catch (IOException e)
      {
         msgStatus(e.getMessage());
         block = (byte)(1) ;
      }
   }

   /**
    * Writes every setting back under the keys onStart reads, plus Package, and calls save once at
    * the end.
    */
   public void saveSettings( )
   {
      getvariables.setStringProperty("Browser Deployment", "ModelURL", modelUrl);
      getvariables.setByteProperty("Browser Deployment", "GxClassesNS", Gxclsns);
      getvariables.setStringProperty("Browser Deployment", "Credentials", credentials);
      getvariables.setStringProperty("Browser Deployment", "Clave", privateKey);
      getvariables.setStringProperty("Browser Deployment", "Container", container);
      getvariables.setStringProperty("Browser Deployment", "KSign", kSign);
      getvariables.setStringProperty("Browser Deployment", "PluginVM", pluginVmUrl);
      getvariables.setStringProperty("Browser Deployment", "PluginVE", pluginVersion);
      getvariables.setStringProperty("Browser Deployment", "PluginNSVM", pluginNsUrl);
      getvariables.setStringProperty("Browser Deployment", "SignCode", signCodePath);
      getvariables.setStringProperty("Browser Deployment", "Security", security);
      getvariables.setStringProperty("Browser Deployment", "Profile", profileDir);
      getvariables.setStringProperty("Browser Deployment", "Password", password);
      getvariables.setStringProperty("Browser Deployment", "Certificate", certificate);
      getvariables.setStringProperty("Browser Deployment", "Signtool", signToolPath);
      getvariables.setStringProperty("Browser Deployment", "Package", packageName);
      getvariables.setByteProperty("Browser Deployment", "Timestamp", timestamp);
      getvariables.setStringProperty("Browser Deployment", "LibName", libraryName);
      getvariables.setProperty("Browser Deployment", "VersionMaj", versionMajor);
      getvariables.setProperty("Browser Deployment", "VersionMin", versionMinor);
      getvariables.setProperty("Browser Deployment", "VersionRel", versionRelease);
      // With auto-increment on, the incremented build is stored, so the next session starts from
      // build plus one. savedVersionBuild stays 0 until the Finish branch sets it, and in that
      // case versionBuild is stored unchanged.
      if ( autoIncrement == 1 && savedVersionBuild != 0 )
      {
         getvariables.setProperty("Browser Deployment", "VersionBld", savedVersionBuild);
      }
      else
      {
         getvariables.setProperty("Browser Deployment", "VersionBld", versionBuild);
      }
      getvariables.setStringProperty("Browser Deployment", "VMVersion", vmVersion);
      getvariables.setByteProperty("Browser Deployment", "Microsoft", microsoft);
      getvariables.setByteProperty("Browser Deployment", "Plugin", plugin);
      getvariables.setByteProperty("Browser Deployment", "PluginIE", pluginIe);
      getvariables.setByteProperty("Browser Deployment", "GxClasses", Gxclasses);
      getvariables.setByteProperty("Browser Deployment", "InsertVM", installVm);
      getvariables.setByteProperty("Browser Deployment", "InsertCAB", installCab);
      getvariables.setByteProperty("Browser Deployment", "CurrentVM", currentVm);
      getvariables.setByteProperty("Browser Deployment", "AutoIncVer", autoIncrement);
      getvariables.setByteProperty("Browser Deployment", "InsertJAR", installJar);
      getvariables.setListBoxProperty("Browser Deployment", "DepCab", lstDepcab);
      getvariables.setListBoxProperty("Browser Deployment", "DepJar", lstDepjar);
      getvariables.setByteProperty("Browser Deployment", "DCOMAuth", dcomAuth);
      getvariables.setByteProperty("Browser Deployment", "DCOMConf", dcomConf);
      getvariables.setByteProperty("Browser Deployment", "DCOMHTTP", dcomHttp);
      getvariables.setByteProperty("Browser Deployment", "DCOMTCP", dcomTcp);
      getvariables.setByteProperty("Browser Deployment", "DCOMHTTPFirst", dcomHttpFirst);
      getvariables.save();
   }

   protected boolean getShowInTaskbar( )
   {
      return true ;
   }

   protected String getFrmTitle( )
   {
      return "Browser Deployment Wizard" ;
   }

   /**
    * Full refresh: controls are copied to the fields, then GXRefreshCommand pushes the fields back
    * to the controls.
    */
   protected void GXRefresh( )
   {
      ControlsToVariables( ) ;
      GXRefreshCommand( ) ;
   }

   /**
    * Pushes every field into its control, using the same pairs and order as ControlsToVariables.
    */
   protected void VariablesToControls( )
   {
      chkMicrosoft.setValue( microsoft );
      edtCredential.setValue( credentials );
      edtClave.setValue( privateKey );
      edtSigncode.setValue( signCodePath );
      cmbSecurity.setValue( security );
      edtContainer.setValue( container );
      chkInsmaqvir.setValue( installVm );
      edtVmver.setValue( vmVersion );
      chkInscab.setValue( installCab );
      chkCurrentvm.setValue( currentVm );
      lstDepcab.setValue( depCab );
      edtMurl.setValue( modelUrl );
      chkGxclasses.setValue( Gxclasses );
      chkTimestamp.setValue( timestamp );
      edtSigntool.setValue( signToolPath );
      edtCertificad.setValue( certificate );
      edtPassword.setValue( password );
      edtProfile.setValue( profileDir );
      lstDepjar.setValue( depJar );
      chkInsjar.setValue( installJar );
      chkGxclsns.setValue( Gxclsns );
      chkPlugin.setValue( plugin );
      chkPluginie.setValue( pluginIe );
      cmbKsign.setValue( kSign );
      edtPluginnsvm.setValue( pluginNsUrl );
      edtPluginvm.setValue( pluginVmUrl );
      cmbPluginve.setValue( pluginVersion );
      edtVersionmaj.setValue( versionMajor );
      edtLibname.setValue( libraryName );
      edtMensaje.setValue( message );
      edtVersionmin.setValue( versionMinor );
      edtVersionrel.setValue( versionRelease );
      edtVersionbld.setValue( versionBuild );
      chkAutoincver.setValue( autoIncrement );
   }

   private void execute_int( )
   {
      start();
   }

   protected void standAlone( )
   {
   }

   /**
    * Used by main with -1. The context here is built from ubrowser rather than from GXcfg.
    */
   public ubrowser( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(ubrowser.class));
   }

   /**
    * Builds the window: the outer panel, the Exit, Previous and Next buttons, and the tab control
    * with pages tpagetpage3, tpagetpage31 and tpagetpage57, each holding its inputs at fixed pixel
    * positions. Each checkbox stores byte 1 when checked and 0 when cleared, which the visibility
    * arithmetic relies on. addItemListener feeds itemEventDispatch, and addActionListener feeds
    * actionEventDispatch.
    */
   protected void screen( )
   {
      GXPanel1 = new GXPanel( this, 3 ,21 ,543 ,436 );
      setIBackground( UIFactory.getColor(15) );
      setIForeground( UIFactory.getColor(6) );
      GXPanel1.refreshFrame();
      bttbtt69 = UIFactory.getGXButton( GXPanel1,"E&xit", 9 ,405 ,70 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttbtt69.setTooltip( "Exit");
      bttbtt69.addActionListener(this);
      bttAnt = UIFactory.getGXButton( GXPanel1,"&Previous", 393 ,405 ,70 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttAnt.setTooltip( "Previous");
      bttAnt.addActionListener(this);
      bttProximo = UIFactory.getGXButton( GXPanel1,"&Next", 468 ,405 ,70 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttProximo.setTooltip( "Next");
      bttProximo.addActionListener(this);
      tctrlWiz = new GXTabControl(this, GXPanel1 , 14 ,18 ,515 ,379 , UIFactory.getColor(5), UIFactory.getColor(8),0,0,0 , true );
      rctrct70 = UIFactory.getGXRectangle( GXPanel1,1 ,9 ,13 ,525 ,386 , Integer.MAX_VALUE , UIFactory.getColor(8),2);
      tpagetpage3 = new GXTabPage(tctrlWiz, "Microsoft",  5 , 6 ,510 ,373 ,UIFactory.getColor(15), UIFactory.getColor(18),0,0);
      chkMicrosoft = new GUIObjectByte( new GXCheckBox("Generate Microsoft CAB", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 8 ,21 ,214 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV8Microso");
      chkMicrosoft.addFocusListener(this);
      chkMicrosoft.addItemListener(this);
      chkMicrosoft.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtVmver = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 421, 48, 74, 21,tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 421 ,48 ,74 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV44Vmver");
      ((GXEdit)edtVmver.getGXComponent()).setAlignment(0);
      edtVmver.addFocusListener(this);
      edtVmver.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkInsmaqvir = new GUIObjectByte( new GXCheckBox("Install Virtual Machine", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 8 ,51 ,148 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV43Insmaq");
      chkInsmaqvir.addFocusListener(this);
      chkInsmaqvir.addItemListener(this);
      chkInsmaqvir.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkCurrentvm = new GUIObjectByte( new GXCheckBox("Current", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 259, 51, 63, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8), true,"AV48Curren");
      chkCurrentvm.addFocusListener(this);
      chkCurrentvm.addItemListener(this);
      chkCurrentvm.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      // Each list box starts with one empty item. onStart then clears both lists and refills them
      // from the settings.
      lstDepcab = new GUIObjectString( new GXListBox(), tpagetpage3.getGXPanel(), 184, 80, 297, 83, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New",0,9), true,"AV50Depcab");
      ((GXListBox)lstDepcab.getGXComponent()).addItem("", "");
      lstDepcab.addFocusListener(this);
      lstDepcab.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkInscab = new GUIObjectByte( new GXCheckBox("Install CAB dependencies :", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 8 ,83 ,175 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV45Inscab");
      chkInscab.addFocusListener(this);
      chkInscab.addItemListener(this);
      chkInscab.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtCredential = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 184, 170, 297, 21,tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 184 ,170 ,297 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV11Creden");
      ((GXEdit)edtCredential.getGXComponent()).setAlignment(0);
      edtCredential.addFocusListener(this);
      edtCredential.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtContainer = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 184, 192, 297, 21,tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 184 ,192 ,297 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV33Contai");
      ((GXEdit)edtContainer.getGXComponent()).setAlignment(0);
      edtContainer.addFocusListener(this);
      edtContainer.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtClave = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 184, 214, 297, 21,tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 184 ,214 ,297 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV12Clave");
      ((GXEdit)edtClave.getGXComponent()).setAlignment(0);
      edtClave.addFocusListener(this);
      edtClave.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtSigncode = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 184, 236, 297, 21,tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 184 ,236 ,297 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV26Signco");
      ((GXEdit)edtSigncode.getGXComponent()).setAlignment(0);
      edtSigncode.addFocusListener(this);
      edtSigncode.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      cmbSecurity = new GUIObjectString( new GXComboBox(), tpagetpage3.getGXPanel(), 184, 258, 68, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New",0,9), true,"AV29Securi");
      ((GXComboBox)cmbSecurity.getGXComponent()).addItem("high", "High");
      ((GXComboBox)cmbSecurity.getGXComponent()).addItem("medium", "Medium");
      ((GXComboBox)cmbSecurity.getGXComponent()).addItem("low", "Low");
      cmbSecurity.addFocusListener(this);
      cmbSecurity.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkTimestamp = new GUIObjectByte( new GXCheckBox("Timestamp CAB file", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 350, 261, 131, 15, Integer.MAX_VALUE,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,9), true,"AV63Timest");
      chkTimestamp.addFocusListener(this);
      chkTimestamp.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkGxclasses = new GUIObjectByte( new GXCheckBox("Include GeneXus Classes", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage3.getGXPanel(), 7 ,288 ,181 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"Gxclasses");
      chkGxclasses.addFocusListener(this);
      chkGxclasses.addItemListener(this);
      chkGxclasses.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtMurl = new GUIObjectString( new GXEdit( 100 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 183, 312, 297, 21,tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 183 ,312 ,297 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV42Murl");
      ((GXEdit)edtMurl.getGXComponent()).setAlignment(0);
      edtMurl.addFocusListener(this);
      edtMurl.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      bttDcom = UIFactory.getGXButton( tpagetpage3.getGXPanel(),"DCOM Client Configuration", 335 ,17 ,160 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttDcom.setTooltip( "DCOM Client Configuration");
      bttDcom.addActionListener(this);
      bttBms0 = UIFactory.getGXButton( tpagetpage3.getGXPanel(),"+", 490 ,79 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBms0.setTooltip( "+");
      bttBms0.addActionListener(this);
      bttBms4 = UIFactory.getGXButton( tpagetpage3.getGXPanel(),"-", 490 ,104 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBms4.setTooltip( "-");
      bttBms4.addActionListener(this);
      bttBms1 = UIFactory.getGXButton( tpagetpage3.getGXPanel(),"...", 490 ,169 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBms1.setTooltip( "...");
      bttBms1.addActionListener(this);
      bttBms2 = UIFactory.getGXButton( tpagetpage3.getGXPanel(),"...", 490 ,212 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBms2.setTooltip( "...");
      bttBms2.addActionListener(this);
      bttBms3 = UIFactory.getGXButton( tpagetpage3.getGXPanel(),"...", 490 ,237 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBms3.setTooltip( "...");
      bttBms3.addActionListener(this);
      lblMtext01 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"VM Ver:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,367 ,52 ,46 ,13);
      lblMtext1 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"Public credential file:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,174 ,121 ,13);
      lblMtext5 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"Key container name :",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,196 ,121 ,13);
      lblMtext2 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"Private key file:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,218 ,90 ,13);
      lblMtext3 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"SignCode path:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,240 ,88 ,13);
      lblMtext4 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"Security level:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,262 ,82 ,13);
      lblMtext6 = UIFactory.getLabel( tpagetpage3.getGXPanel(),"GeneXus model URL\n(not required for IE5)",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,11 ,316 ,119 ,26);
      tpagetpage31 = new GXTabPage(tctrlWiz, "Plug In",  5 , 6 ,510 ,373 ,UIFactory.getColor(15), UIFactory.getColor(18),0,0);
      chkPlugin = new GUIObjectByte( new GXCheckBox("Java Plug-In Support", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage31.getGXPanel(), 9 ,26 ,141 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV71Plugin");
      chkPlugin.addFocusListener(this);
      chkPlugin.addItemListener(this);
      chkPlugin.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkPluginie = new GUIObjectByte( new GXCheckBox("Use Plug-In in Internet Explorer", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage31.getGXPanel(), 185 ,26 ,200 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV72Plugin");
      chkPluginie.addFocusListener(this);
      chkPluginie.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      cmbPluginve = new GUIObjectString( new GXComboBox(), tpagetpage31.getGXPanel(), 341, 51, 47, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New",0,9), true,"AV79Plugin");
      ((GXComboBox)cmbPluginve.getGXComponent()).addItem("1.3", "1.3");
      ((GXComboBox)cmbPluginve.getGXComponent()).addItem("1.2", "1.2");
      cmbPluginve.addFocusListener(this);
      cmbPluginve.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkGxclsns = new GUIObjectByte( new GXCheckBox("Include GeneXus Classes", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage31.getGXPanel(), 9 ,55 ,166 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"Gxclsns");
      chkGxclsns.addFocusListener(this);
      chkGxclsns.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      lstDepjar = new GUIObjectString( new GXListBox(), tpagetpage31.getGXPanel(), 185, 85, 290, 83, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New",0,9), true,"AV57Depjar");
      ((GXListBox)lstDepjar.getGXComponent()).addItem("", "");
      lstDepjar.addFocusListener(this);
      lstDepjar.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkInsjar = new GUIObjectByte( new GXCheckBox("Install JAR dependencies:", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage31.getGXPanel(), 9 ,88 ,170 ,15 , Integer.MAX_VALUE ,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV56Insjar");
      chkInsjar.addFocusListener(this);
      chkInsjar.addItemListener(this);
      chkInsjar.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtPluginnsvm = new GUIObjectString( new GXEdit( 40 , "", UIFactory.getFont("Courier New", 0, 9), 185, 175, 290, 21,tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.LONGVARCHAR, false), tpagetpage31.getGXPanel(), 185 ,175 ,290 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV76Plugin");
      ((GXEdit)edtPluginnsvm.getGXComponent()).setAlignment(0);
      edtPluginnsvm.addFocusListener(this);
      edtPluginnsvm.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtPluginvm = new GUIObjectString( new GXEdit( 40 , "", UIFactory.getFont("Courier New", 0, 9), 185, 203, 290, 21,tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.LONGVARCHAR, false), tpagetpage31.getGXPanel(), 185 ,203 ,290 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV75Plugin");
      ((GXEdit)edtPluginvm.getGXComponent()).setAlignment(0);
      edtPluginvm.addFocusListener(this);
      edtPluginvm.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      // The first argument of each item is the value kept in kSign; onNext and
      // updateSignVisibility compare that value with "D" and "N".
      cmbKsign = new GUIObjectString( new GXComboBox(), tpagetpage31.getGXPanel(), 185, 230, 201, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New",0,9), true,"AV73Ksign");
      ((GXComboBox)cmbKsign.getGXComponent()).addItem("D", "Don't Sign");
      ((GXComboBox)cmbKsign.getGXComponent()).addItem("N", "Use Netscape's signatures");
      ((GXComboBox)cmbKsign.getGXComponent()).addItem("S", "Use Sun's Signatures");
      cmbKsign.addFocusListener(this);
      cmbKsign.addItemListener(this);
      cmbKsign.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtProfile = new GUIObjectString( new GXEdit( 100 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 185, 257, 290, 21,tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage31.getGXPanel(), 185 ,257 ,290 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV13Profil");
      ((GXEdit)edtProfile.getGXComponent()).setAlignment(0);
      edtProfile.addFocusListener(this);
      edtProfile.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtPassword = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 185, 285, 290, 21,tpagetpage31.getGXPanel(), true, 2, GXTypeConstants.CHAR, false), tpagetpage31.getGXPanel(), 185 ,285 ,290 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV14Passwo");
      ((GXEdit)edtPassword.getGXComponent()).setAlignment(0);
      edtPassword.addFocusListener(this);
      edtPassword.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtCertificad = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 185, 312, 290, 21,tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage31.getGXPanel(), 185 ,312 ,290 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV15Certif");
      ((GXEdit)edtCertificad.getGXComponent()).setAlignment(0);
      edtCertificad.addFocusListener(this);
      edtCertificad.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtSigntool = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 185, 340, 290, 22,tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage31.getGXPanel(), 185 ,340 ,290 ,22 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV25Signto");
      ((GXEdit)edtSigntool.getGXComponent()).setAlignment(0);
      edtSigntool.addFocusListener(this);
      edtSigntool.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      bttBns8 = UIFactory.getGXButton( tpagetpage31.getGXPanel(),"+", 483 ,84 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBns8.setTooltip( "+");
      bttBns8.addActionListener(this);
      bttBns7 = UIFactory.getGXButton( tpagetpage31.getGXPanel(),"-", 483 ,109 ,19 ,23 , UIFactory.getFont( "MS Sans Serif",0,8));
      bttBns7.setTooltip( "-");
      bttBns7.addActionListener(this);
      bttBns5 = UIFactory.getGXButton( tpagetpage31.getGXPanel(),"...", 479, 256, 19, 23, UIFactory.getFont( "MS Sans Serif",0,8));
      bttBns5.setTooltip( "...");
      bttBns5.addActionListener(this);
      bttBns6 = UIFactory.getGXButton( tpagetpage31.getGXPanel(),"...", 479, 339, 19, 23, UIFactory.getFont( "MS Sans Serif",0,8));
      bttBns6.setTooltip( "...");
      bttBns6.addActionListener(this);
      lblPluginvers = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Plugin Version",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,185 ,55 ,82 ,13);
      lblNsurl = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Netscape Plugin URL",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,179 ,123 ,13);
      lblMsurl = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Microsoft Plugin URL",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,207 ,121 ,13);
      lblStext = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Signature type:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,234 ,87 ,13);
      lblPtext1 = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Profile directory:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,261 ,94 ,13);
      lblPtext2 = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Password:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,289 ,59 ,13);
      lblPtext3 = UIFactory.getLabel( tpagetpage31.getGXPanel(),"Public certificate:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,316 ,101 ,13);
      lblPtext4 = UIFactory.getLabel( tpagetpage31.getGXPanel(),"SignTool path:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,9 ,344 ,84 ,13);
      tpagetpage57 = new GXTabPage(tctrlWiz, "Last",  5 , 6 ,510 ,373 ,UIFactory.getColor(15), UIFactory.getColor(18),0,0);
      edtLibname = new GUIObjectString( new GXEdit( 50 , "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 129, 15, 373, 21,tpagetpage57.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage57.getGXPanel(), 129 ,15 ,373 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV22Libnam");
      ((GXEdit)edtLibname.getGXComponent()).setAlignment(0);
      edtLibname.addFocusListener(this);
      edtLibname.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      // The version parts use two-digit numeric masks, and the build uses a four-digit mask.
      edtVersionmaj = new GUIObjectByte( new GXEdit( 2 , "Z9", UIFactory.getFont("Courier New", 0, 9), 129, 53, 24, 21,tpagetpage57.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage57.getGXPanel(), 129 ,53 ,24 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV21Versio");
      ((GXEdit)edtVersionmaj.getGXComponent()).setAlignment(1);
      edtVersionmaj.addFocusListener(this);
      edtVersionmaj.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtVersionmin = new GUIObjectByte( new GXEdit( 2 , "Z9", UIFactory.getFont("Courier New", 0, 9), 159, 53, 24, 21,tpagetpage57.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage57.getGXPanel(), 159 ,53 ,24 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV30Versio");
      ((GXEdit)edtVersionmin.getGXComponent()).setAlignment(1);
      edtVersionmin.addFocusListener(this);
      edtVersionmin.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtVersionrel = new GUIObjectByte( new GXEdit( 2 , "Z9", UIFactory.getFont("Courier New", 0, 9), 189, 53, 24, 21,tpagetpage57.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage57.getGXPanel(), 189 ,53 ,24 ,21 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV31Versio");
      ((GXEdit)edtVersionrel.getGXComponent()).setAlignment(1);
      edtVersionrel.addFocusListener(this);
      edtVersionrel.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      edtVersionbld = new GUIObjectShort( new GXEdit( 4 , "ZZZ9", UIFactory.getFont("Courier New", 0, 9), 220, 53, 38, 21,tpagetpage57.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage57.getGXPanel(), 220, 53, 38, 21,  UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Courier New",0,9), true,"AV32Versio");
      ((GXEdit)edtVersionbld.getGXComponent()).setAlignment(1);
      edtVersionbld.addFocusListener(this);
      edtVersionbld.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      chkAutoincver = new GUIObjectByte( new GXCheckBox("Autoincrement version", new Byte((byte)(1)), new Byte((byte)(0))), tpagetpage57.getGXPanel(), 354, 57, 148, 15, Integer.MAX_VALUE,  UIFactory.getColor(8),  UIFactory.getFont( "MS Sans Serif",1,8), true,"AV52Autoin");
      chkAutoincver.addFocusListener(this);
      chkAutoincver.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      // The log area. onNext and the package builders both write into this control.
      edtMensaje = new GUIObjectString( new GXEdit( 40 , "", UIFactory.getFont("Arial", 1, 10), 8, 89, 494, 258,tpagetpage57.getGXPanel(), false, 2, GXTypeConstants.LONGVARCHAR, false), tpagetpage57.getGXPanel(), 8 ,89 ,494 ,258 , UIFactory.getColor(5),  UIFactory.getColor(8),  UIFactory.getFont( "Arial",1,10), false,"AV27Mensaj");
      ((GXEdit)edtMensaje.getGXComponent()).setAlignment(0);
      edtMensaje.addFocusListener(this);
      edtMensaje.getGXComponent().setHelpId("HLP_Wbrowser.htm");
      lbllbl60 = UIFactory.getLabel( tpagetpage57.getGXPanel(),"Application name:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,19 ,102 ,13);
      lbllbl58 = UIFactory.getLabel( tpagetpage57.getGXPanel(),"Version:",0, Integer.MAX_VALUE ,  UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif",1,8) , false,0,8 ,57 ,47 ,13);
      // Control order handed to focusManager, running through the three pages in turn and ending
      // with Exit, Previous and Next.
      focusManager.setControlList(new IFocusableControl[] {
                chkMicrosoft ,
                edtVmver ,
                chkInsmaqvir ,
                chkCurrentvm ,
                lstDepcab ,
                chkInscab ,
                edtCredential ,
                edtContainer ,
                edtClave ,
                edtSigncode ,
                cmbSecurity ,
                chkTimestamp ,
                chkGxclasses ,
                edtMurl ,
                bttDcom ,
                bttBms0 ,
                bttBms4 ,
                bttBms1 ,
                bttBms2 ,
                bttBms3 ,
                chkPlugin ,
                chkPluginie ,
                cmbPluginve ,
                chkGxclsns ,
                lstDepjar ,
                chkInsjar ,
                edtPluginnsvm ,
                edtPluginvm ,
                cmbKsign ,
                edtProfile ,
                edtPassword ,
                edtCertificad ,
                edtSigntool ,
                bttBns8 ,
                bttBns7 ,
                bttBns5 ,
                bttBns6 ,
                edtLibname ,
                edtVersionmaj ,
                edtVersionmin ,
                edtVersionrel ,
                edtVersionbld ,
                chkAutoincver ,
                edtMensaje ,
                bttbtt69 ,
                bttAnt ,
                bttProximo
      }
               );
   }

   /**
    * Applies every page 1 visibility rule at once, using the same products and sums as the
    * individual change handlers. This lets the page match the saved flags after onStart loads
    * them.
    */
   public void updateMicrosoftVisibility( )
   {
      bttBms0.setGXVisible(microsoft*installCab);
      bttBms4.setGXVisible(microsoft*installCab);
      bttBms1.setGXVisible(microsoft);
      bttBms2.setGXVisible(microsoft);
      bttBms3.setGXVisible(microsoft);
      bttDcom.setGXVisible(microsoft);
      chkTimestamp.setVisible(microsoft);
      lblMtext01.setGXVisible(microsoft*installVm*(1-currentVm));
      lblMtext1.setGXVisible(microsoft);
      lblMtext2.setGXVisible(microsoft);
      lblMtext3.setGXVisible(microsoft);
      lblMtext4.setGXVisible(microsoft);
      lblMtext5.setGXVisible(microsoft);
      chkInscab.setVisible(microsoft);
      lstDepcab.setVisible(microsoft*installCab);
      chkCurrentvm.setVisible(microsoft*installVm);
      edtVmver.setVisible(microsoft*installVm*(1-currentVm));
      chkInsmaqvir.setVisible(microsoft);
      edtCredential.setVisible(microsoft);
      edtClave.setVisible(microsoft);
      edtSigncode.setVisible(microsoft);
      cmbSecurity.setVisible(microsoft);
      edtContainer.setVisible(microsoft);
      chkGxclasses.setVisible(microsoft);
      lblMtext6.setGXVisible(microsoft*(Gxclasses+installCab));
      edtMurl.setVisible(microsoft*(Gxclasses+installCab));
   }

   protected void eventLevelResetContext( )
   {
   }

}
