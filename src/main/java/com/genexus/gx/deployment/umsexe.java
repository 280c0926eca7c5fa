/*
 * Shows a modal work panel for building a Windows executable with the JExeGen tool, and then runs
 * that build. On start, GXStart calls E13V0F2, which links the output helper to the main-program
 * combo and loads the saved path, main program and include-config flag from the "MSEXE Deployment"
 * properties into the controls. actionEventDispatch routes button clicks: Build saves the
 * properties and runs a MicrosoftEXEPackageBuilder, "..." opens a file chooser for jexegen.exe,
 * and Exit cleans up. The AV fields mirror the controls and are copied back and forth by
 * VariablesToControls and ControlsToVariables, so event handlers must sync first.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXCommonDialogs;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.io.IOException;
import java.util.Vector;

public final  class umsexe extends GXWorkpanel
{
   public static void main( String args[] )
	{
		 // The config class is loaded once and cached in the static field; later calls reuse the
		 // cached Class object.
		 Application.init(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass);
		 umsexe pgm = new umsexe (-1);
		 // The panel is registered as the application's real main program before its command-line
		 // entry runs.
		 Application.realMainProgram = pgm;
		 pgm.executeCmdLine(args) ;
	}

	public void executeCmdLine(String args[])
	{
		execute() ;
	}

	public umsexe(int context) {
		// This constructor builds its ModelContext from this panel's own class, while the
		// no-argument constructor below uses the GXcfg class.
		super( context , new ModelContext(umsexeClass==null?(umsexeClass=loadClass("com.genexus.gx.deployment.umsexe")):umsexeClass));
	}

	public umsexe(int context , ModelContext modelContext )
	{
		super(context,modelContext);
	}

   protected String getFrmTitle( )
   {
      return "Microsoft EXE";
   }

   protected GXMenuBar getMenuBar( )
   {
      return null;
   }

   protected int getFrmTop( )
   {
      return 0;
   }

   protected int getFrmLeft( )
   {
      return 0;
   }

   protected int getFrmWidth( )
   {
      return 506;
   }

   protected int getFrmHeight( )
   {
      return 376;
   }

   protected String getHelpId( )
   {
      return "HLP_WMSEXE.htm";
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
      return false;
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
      return 2 ;
   }

   protected boolean getMaxButton( )
   {
      return true ;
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

   protected String getFormIcon( )
   {
      return "";
   }

   protected boolean hasStatusBar( )
   {
      return true ;
   }

	public void execute()
	{
		execute_int();
	}

	private void execute_int()
	{
		start();
	}

	protected void standAlone( )
	{
	}

	/**
	 * Controls are read into the AV fields first, so the refresh command and the final
	 * VariablesToControls work on what the user has typed.
	 */
	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected void GXRefreshCommand( )
	{
		E11V0F2( ) ;
		standAlone( ) ;
		VariablesToControls();
	}

	public void E12V0F2( )
	{
		eventLevelContext();
	}

    public umsexe( )
    {
      super( -1, new ModelContext(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass) );
    }
    
    public void process()
    {
       try
       {
          // The class list is fetched before execute so a later Build can pass it as "file-list".
          // On LoadException only a status message is shown, locationClasses keeps its previous
          // value, and the panel still opens.
          locationClasses =LocationClasses.getClientLocation().getClassList()  ;
       }
       catch(LoadException le)
       {
          msgStatus("Error: " + le.getMessage());
       }
       execute();
    }

	protected void GXStart( )
	{
		E13V0F2( ) ;
	}

	public void E13V0F2( )
	{
		eventNoLevelContext();
		// The combo component is handed to the output helper before output.start() is called, so
		// the helper already has it when it starts.
		output.cmbMain = (GXComboBox) cmbMain.getGXComponent() ;
		output.start();
		setCaption("EXE for Microsoft Virtual Machine");
		// All three values come from the "MSEXE Deployment" property group; VariablesToControls
		// then shows them, and the status line is cleared.
		AV8Path = getvariables.getStringProperty("MSEXE Deployment","Path")  ;
		AV19Main = getvariables.getStringProperty("MSEXE Deployment","Main")  ;
		AV25Inccfg = getvariables.getStringProperty("MSEXE Deployment","IncCFG")  ;
		VariablesToControls();
		context.msgStatus( "");
	}

	public void E14V0F2( )
	{
		eventLevelContext();
		// The current values are written back and saved before building, so the next start of the
		// panel reloads them.
		getvariables.setStringProperty("MSEXE Deployment","Path", AV8Path)  ;
		getvariables.setStringProperty("MSEXE Deployment","Main", AV19Main)  ;
		getvariables.setStringProperty("MSEXE Deployment","IncCFG", AV25Inccfg)  ;
		getvariables.save();
		MicrosoftEXEPackageBuilder builder = new MicrosoftEXEPackageBuilder();
		builder.setProperty("msg-output",edtMensaje.getGXComponent());
		builder.setProperty("file-list",locationClasses);
		// The file and main-object names are both derived from the main program. For example, Main
		// "Menu" gives file-name "Menu.exe" and main-object DeploymentUtil.getPackageName()
		// followed by "Menu".
		builder.setProperty("file-name",AV19Main+".exe");
		builder.setProperty("inc-cfg",AV25Inccfg);
		builder.setProperty("jexegen-path",AV8Path);
		builder.setProperty("main-object",DeploymentUtil.getPackageName()+AV19Main);
		// The text is appended to the existing message contents, so repeated builds accumulate in
		// the message box.
		AV24Mensaj = AV24Mensaj + "Building EXE file ..." ;
		edtMensaje.setValue( AV24Mensaj);
		try
		{
			builder.pack();
		}
		catch(IOException ioe)
		{
			// Only IOException is caught. Its message is appended to the message box and shown in
			// the status bar, and eventLevelResetContext still runs afterwards.
			edtMensaje.setValue(edtMensaje.getValue() + ioe.getMessage());
			msgStatus(ioe.getMessage());
		}
		eventLevelResetContext();
	}

	public void E15V0F2( )
	{
		eventLevelContext();
		// GXv_char1 is a one-slot in/out parameter seeded with the current path. Whatever the
		// dialog leaves in slot 0 becomes AV8Path and is shown in edtPath.
		GXv_char1[0] = AV8Path ;
		GXCommonDialogs.gxselfile(GXv_char1, AV8Path, "JEXEGEN.EXE File (jexegen.exe)|jexegen.exe", "Select JExeGen Executable File", "Open", 0);
		AV8Path = GXv_char1[0] ;
		edtPath.setValue( AV8Path);
		eventLevelResetContext();
	}

	protected void nextLoad( )
	{
	}

	protected void E11V0F2( )
	{
		nextLoad( ) ;
	}

	protected void screen( )
	{
		// Every control below is placed at fixed pixel coordinates inside this panel.
		GXPanel1 = new GXPanel( this , 3, 21 ,506, 376) ;
		setIBackground( UIFactory.getColor(15) );
		setIForeground( UIFactory.getColor(6) );
		GXPanel1.refreshFrame() ;
		edtPath = new GUIObjectString (new GXEdit(40,"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 178, 25, 278, 21, GXPanel1, false, 2, GXTypeConstants.CHAR, false)
         , GXPanel1, 178, 25, 278, 21,UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV8Path" );
		((GXEdit)edtPath.getGXComponent()).setAlignment(0);
		edtPath.addFocusListener(this);
		edtPath.getGXComponent().setHelpId("HLP_WMSEXE.htm");
		cmbMain = new GUIObjectString (new GXComboBox()
         , GXPanel1, 178, 54, 306, 21,UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV19Main" );
		((GXComboBox)cmbMain.getGXComponent()).addItem("", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		cmbMain.addFocusListener(this);
		cmbMain.getGXComponent().setHelpId("HLP_WMSEXE.htm");
		// The checkbox value strings "S" and "N" are what AV25Inccfg stores and what Build passes
		// as "inc-cfg".
		chkInccfg = new GUIObjectString (new GXCheckBox ("", "S", "N" )
         , GXPanel1, 176, 85, 21, 16, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV25Inccfg" );
		chkInccfg.addFocusListener(this);
		chkInccfg.getGXComponent().setHelpId("HLP_WMSEXE.htm");
		edtMensaje = new GUIObjectString (new GXEdit(40,"", UIFactory.getFont("Courier New", 0, 9), 20, 119, 464, 187, GXPanel1, false, 2, GXTypeConstants.LONGVARCHAR, false)
         , GXPanel1, 20, 119, 464, 187,UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV24Mensaj" );
		((GXEdit)edtMensaje.getGXComponent()).setAlignment(0);
		edtMensaje.addFocusListener(this);
		edtMensaje.getGXComponent().setHelpId("HLP_WMSEXE.htm");
		bttbtt6 = UIFactory.getGXButton( GXPanel1 , "...", 465 , 24 , 19 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8));
		bttbtt6.setTooltip("...");
		bttbtt6.addActionListener(this);
		bttbtt3 = UIFactory.getGXButton( GXPanel1 , "E&xit", 20 , 333 , 49 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8));
		bttbtt3.setTooltip("Exit");
		bttbtt3.addActionListener(this);
		bttbtt2 = UIFactory.getGXButton( GXPanel1 , "&Build", 418 , 333 , 66 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8));
		bttbtt2.setTooltip("Build");
		bttbtt2.addActionListener(this);
		lbllbl4 = UIFactory.getLabel( GXPanel1, "JExeGen.exe Path", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 29, 105, 13);
		lbllbl8 = UIFactory.getLabel( GXPanel1, "Main program", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 58, 77, 13);
		lbllbl12 = UIFactory.getLabel( GXPanel1, "Include configuration file ", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 86, 146, 13);
		rctrct7 = UIFactory.getGXRectangle(GXPanel1, 1, 5, 8, 492, 313, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
		// The focus list fixes the tab order: path, combo, checkbox, message box, then the "...",
		// Exit and Build buttons.
		focusManager.setControlList(new IFocusableControl[] {edtPath ,cmbMain ,chkInccfg ,edtMensaje ,bttbtt6 ,bttbtt3 ,bttbtt2});
	}

	protected void setFocusFirst( )
	{
		setFocus(edtPath, true);
	}

	public void reloadDynamicLists(int rsToUse)
	{
	}

	/**
	 * Pushes every AV field into its control; this is the reverse of ControlsToVariables.
	 */
	protected void VariablesToControls( )
	{
		edtPath.setValue( AV8Path);
		cmbMain.setValue( AV19Main);
		edtMensaje.setValue( AV24Mensaj);
		chkInccfg.setValue( AV25Inccfg);
	}

	protected void ControlsToVariables( )
	{
		AV8Path = edtPath.getValue();
		AV19Main = cmbMain.getValue();
		AV24Mensaj = edtMensaje.getValue();
		AV25Inccfg = chkInccfg.getValue();
	}

	/**
	 * Both context hooks only copy the controls into the fields, so a handler that calls them
	 * first reads the user's current input.
	 */
	protected void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	protected void eventLevelContext( )
	{
		ControlsToVariables();
	}

	protected void eventLevelResetContext( )
	{
	}

	protected void actionEventDispatch(Object wbCtrl)
	{
		if (bttbtt3.isEventSource(wbCtrl)) {
			// Exit closes the panel only when canCleanup allows it; otherwise the click is
			// ignored.
			if (canCleanup()) {
				cleanup();
				return;
			}
			return;
		}
		if (bttbtt2.isEventSource(wbCtrl)) {
			E14V0F2 ();
			return;
		}
		if (bttbtt6.isEventSource(wbCtrl)) {
			E15V0F2 ();
			return;
		}
	}

	protected void setCurrentGXCursor(Object wbCtrl)
	{
		// Only the four data controls set the cursor; events from buttons fall through without any
		// change.
		if (edtPath.isEventSource(wbCtrl)) { setGXCursor( edtPath.getGXCursor() ); return; }
		if (cmbMain.isEventSource(wbCtrl)) { setGXCursor( cmbMain.getGXCursor() ); return; }
		if (edtMensaje.isEventSource(wbCtrl)) { setGXCursor( edtMensaje.getGXCursor() ); return; }
		if (chkInccfg.isEventSource(wbCtrl)) { setGXCursor( chkInccfg.getGXCursor() ); return; }
	}

	protected void gotFocusEventDispatch(Object wbCtrl)
	{
	}

	protected void focusEventDispatch(Object wbCtrl)
	{
	}

	protected void updateAttributes(Object wbCtrl)
	{
		// Only the field bound to the control that raised the event is refreshed; the other fields
		// keep their values.
		if (edtPath.isEventSource(wbCtrl)) { AV8Path = edtPath.getValue() ; return; }
		if (cmbMain.isEventSource(wbCtrl)) { AV19Main = cmbMain.getValue() ; return; }
		if (edtMensaje.isEventSource(wbCtrl)) { AV24Mensaj = edtMensaje.getValue() ; return; }
		if (chkInccfg.isEventSource(wbCtrl)) { AV25Inccfg = chkInccfg.getValue() ; return; }
	}

	protected void itemEventDispatch(Object wbCtrl)
	{
	}

	public  void mouseEventDispatch( Object wbCtrl, int modifier)
	{
	}

	public boolean keyEventDispatch(Object wbCtrl, int keyCode)
	{
		// Returns true only when triggerEventEnter handles the key, which tells the caller the key
		// was consumed.
		if (triggerEventEnter(wbCtrl, keyCode)) 
		{
			return true;
		}
		return false;
	}

	public static Object refClasses( )
	{
		// Constructs a wmsexe and a GXcfg and returns the GXcfg instance.
		new wmsexe (0) ;
		return (new GXcfg( )) ;
	}

	public boolean menuActionPerformed( String actionName )
	{
		return false;
	}

	public IGXButton getCancelButton( )
	{
		// The Exit button is also reported as the cancel button.
		return bttbtt3;
	}

	public void refreshArray(String array)
	{
		// Neither array name triggers any work here.
		if (array.equals("GXv_char1"))
		{
		}
		if (array.equals("Files"))
		{
		}
	}

	protected void cleanup()
	{
		super.cleanup();
		// The framework cleanup runs after the superclass cleanup, using this panel's context and
		// remote handle.
		Application.cleanup(context,this,remoteHandle);
	}

	public void initialize( )
	{
		// All bound strings start empty, and the one-slot array used by the file dialog in E15V0F2
		// is allocated here.
		AV8Path = "";
		AV19Main = "";
		AV25Inccfg = "";
		AV24Mensaj = "";
		GXv_char1 = new String [1] ;
		reloadDynamicLists(0) ;
		Gx_err = (short)(0) ;
	}
	protected GXPanel GXPanel1;
	protected short Gx_err ;
	protected String AV8Path ;
	protected String AV19Main ;
	protected String AV25Inccfg ;
	protected String [] GXv_char1 ;
	protected String AV24Mensaj ;
	protected GUIObjectString edtPath ;
	protected GUIObjectString cmbMain ;
	protected GUIObjectString chkInccfg ;
	protected GUIObjectString edtMensaje ;
	protected IGXButton bttbtt6 ;
	protected IGXButton bttbtt3 ;
	protected IGXButton bttbtt2 ;
	/**
	 * The output helper is created together with the panel and is started from E13V0F2.
	 */
	private OutputMicrosoftExe output = new OutputMicrosoftExe();
	/**
	 * Assigned only in process(); it stays null if the panel is run through execute() directly.
	 */
	private Vector locationClasses;
	protected ILabel lbllbl4 ;
	protected ILabel lbllbl8 ;
	protected ILabel lbllbl12 ;
	protected IGXRectangle rctrct7 ;
	static  Class gxcfgClass;
	static  Class umsexeClass;

	/**
	 * A missing class is rethrown as an unchecked NoClassDefFoundError, so the constructors and
	 * main, which call this inline, need no checked-exception handling.
	 */
	private static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className ) ;
		} 
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage( ) ) ;
		}
	}

}
