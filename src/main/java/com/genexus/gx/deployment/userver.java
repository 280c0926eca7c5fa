/*
 * Runs a modal window where the user moves location names between an available list (lstLocation)
 * and a to-build list (lstJarfiles), then builds JAR files for the chosen ones. On start, E13V032
 * wires both list boxes into the shared JarDeployment helper, restores the lists and two checkbox
 * values saved under the "Server Deployment" section of getvariables, and asks the helper to load
 * locations. The add and remove buttons move the current selection from one list to the other.
 * Build JAR saves the settings, calls createJarFiles, and passes a table of files to wtransfi when
 * any chosen location asks for file transfer. ControlsToVariables and VariablesToControls copy
 * values between controls and fields around each event.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

public final  class userver extends GXWorkpanel
{

	/**
	 * Shared with the event handlers: E13V032 gives it both list boxes and the status bar before
	 * calling loadLocations, and E14V032 asks it to build the JARs.
	 */
	private JarDeployment jarDeployment = new JarDeployment();


	/**
	 * 1 when "Transfer GeneXus classes" is checked and 0 when not, the values given to its
	 * checkbox in screen; when 1, each transfer row in AV11Files also names gxclassr.zip.
	 */
	protected byte Gxclassr;
	/**
	 * Set to 1 in E14V032 once any entry in the to-build list wants files transferred; it decides
	 * whether wtransfi runs.
	 */
	protected byte AV16Transf;
	/**
	 * One-element arrays created in initialize and passed to wtransfi; both are zeroed before the
	 * call.
	 */
	protected byte[] outParam1 ;
	protected byte[] outParam2 ;
	/**
	 * AV12I is the loop counter over lstJarfiles in E14V032 and AV17Loc counts the rows written to
	 * AV11Files.
	 */
	protected short AV12I;
	protected short AV17Loc;
	protected short itemIndex ;
	protected short colIndex ;
	protected short errorCode ;
	/**
	 * "S" when the include-configuration checkbox is checked and "N" when not; E14V032 passes it
	 * to createJarFiles.
	 */
	protected String AV18Inccfg;
	protected String AV14Aux;
	/**
	 * File table for wtransfi with one row per transferring location: column 0 is the location
	 * name, 1 its JAR file name, 2 gxclassr.zip or "".
	 */
	protected String[][] AV11Files;
	protected String AV15Aux1;
	/**
	 * Current selections of lstLocation and lstJarfiles; screen passes these names to the two list
	 * controls.
	 */
	protected String AV5Locatio;
	protected String AV10Jarfil;
	protected boolean returnInSub ;
	protected GXPanel GXPanel1 ;
	protected GUIObjectString lstLocation;
	protected GUIObjectString lstJarfiles;
	protected GUIObjectByte chkGxclassr;
	protected GUIObjectString chkInccfg;
	protected IGXButton bttbtt6;
	protected IGXButton bttbtt7;
	protected IGXButton bttbtt2;
	protected IGXButton bttbtt8;
	protected ILabel lbllbl4;
	protected IGXRectangle rctrct9;
	/**
	 * Each is loaded once by loadClass on first use, through the ternary assignments in main and
	 * the constructors.
	 */
	static Class gxcfgClass ;
	static Class userverClass ;

	public static void main(String args[])
	{
		// GXcfg is loaded and handed to Application.init before the panel is built, and the panel
		// is then recorded as Application.realMainProgram.
		Application.init(gxcfgClass==null?gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg"):gxcfgClass);
		userver program = new userver(-1);
		Application.realMainProgram = program;
		// Arguments are not read; executeCmdLine only calls execute, which opens the window
		// through start.
		program.executeCmdLine(args);
	}

	public void executeCmdLine( String args[] )
	{
		execute();
	}

	public userver(int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context);
	}

	public userver( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( userverClass==null?userverClass=loadClass("com.genexus.gx.deployment.userver"):userverClass ));
	}

	protected String getFrmTitle( )
	{
		return "JAR Deployment" ;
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

	protected int getFrmWidth( )
	{
		return 531 ;
	}

	protected int getFrmHeight( )
	{
		return 387 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WServer.htm";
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
		return true ;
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
		return true;
	}

	public void execute( )
	{
		execute_int();
	}

	private void execute_int( )
	{
		start();
	}

	protected void standAlone( )
	{
	}

	/**
	 * Copies controls into fields, runs the refresh command (E11V032 calls nextLoad, which is
	 * empty here), then writes the fields back to the controls.
	 */
	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected void GXRefreshCommand( )
	{
      E11V032( ) ;
		standAlone();
		VariablesToControls();
	}

	/**
	 * Handles events outside level for this level
	 */
	public void E12V032( )
	{
		eventLevelContext() ;
  }

	public userver( )
	{
		// Unlike the other constructors, this one builds its ModelContext from GXcfg rather than
		// from userver.
		super( -1 , new ModelContext( gxcfgClass==null?gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg"):gxcfgClass ));
	}


	public void process( )
	{
		execute();
	}

	protected void GXStart( )
	{
		// The start event for this panel is E13V032.
		E13V032( ) ;
	}

	/**
	 * Handles events outside level
	 */
	public void E13V032( )
	{
		eventNoLevelContext() ;
		// Clears any text left in the status bar.
		context.msgStatus("");

		// Cargo los controles de JarDeployment

	        jarDeployment.fileList = (GXListBox) this.lstJarfiles.getGXComponent();
	        // These links, with fileList above, are set before loadLocations runs further down.
	        jarDeployment.locationList = (GXListBox) this.lstLocation.getGXComponent();
	        jarDeployment.statusBar = statusBar;

	        // Limpio los controles gx
	        ((GXListBox) this.lstJarfiles.getGXComponent()).removeAllItems();
		((GXListBox) this.lstLocation.getGXComponent()).removeAllItems();

		// The blank rows added in screen were removed just above, so the lists hold only saved
		// entries plus whatever loadLocations adds.
		getvariables.getListBoxProperty( "Server Deployment", "Locations", lstLocation );
		getvariables.getListBoxProperty( "Server Deployment", "JarFiles", lstJarfiles );
		Gxclassr = getvariables.getByteProperty( "Server Deployment", "GxClassr" );
		AV18Inccfg = getvariables.getStringProperty( "Server Deployment", "IncludeCFG" );

		// Pushes the restored values into the controls before loadLocations adds to the lists.
		VariablesToControls( ) ;

		// Cargo las localizaciones
		jarDeployment.loadLocations();
		// The warning appears only when both lists are empty after loading; an item in either list
		// suppresses it.
		if ( (((GXListBox) this.lstLocation.getGXComponent()).getItemCount() == 0) && (((GXListBox) this.lstJarfiles.getGXComponent()).getItemCount() == 0) )
		{
			GXutil.msg( me() , "JAR Deployment has no Locations to deploy" );
		}
		// When the helper sets this flag, the include flag is forced to "N" and its checkbox
		// hidden, so the user cannot switch it back on.
		if ( JarDeployment.DO_NOT_INCLUDE_CLIENT_LOCATION )
		{
			AV18Inccfg = "N";
			this.chkInccfg.setValue(AV18Inccfg);
			this.chkInccfg.setVisible(0);
		}

	}

	/**
	 * Handles events outside level for this level
	 */
	public void E14V032( )
	{
		eventLevelContext() ;
		// All four settings are written and saved before building starts.
		getvariables.setListBoxProperty( "Server Deployment", "Locations", lstLocation );
		getvariables.setListBoxProperty( "Server Deployment", "JarFiles", lstJarfiles );
		getvariables.setByteProperty( "Server Deployment", "GxClassr", Gxclassr );
		getvariables.setStringProperty( "Server Deployment", "IncludeCFG", AV18Inccfg );
		getvariables.save();
		jarDeployment.createJarFiles( AV18Inccfg)	;


		// Example: with to-build items A (transfer on) and B (off) and Gxclassr 1, row 0 becomes
		// A, A's location file name plus ".jar", and "gxclassr.zip"; B is skipped, leaving AV17Loc
		// 1 and AV16Transf 1.
		AV12I = (short)(1);
		AV17Loc = (short)(0);
		AV16Transf = (byte)(0);
		// AV12I runs from 1 through the item count inclusive, and these indexes are passed to
		// getItemValue.
		while ( AV12I <= ((GXListBox) this.lstJarfiles.getGXComponent()).getItemCount() )
		{
			AV14Aux = lstJarfiles.getItemValue(AV12I);
			if ( LocationClasses.getLocationClasses(AV14Aux).getTransferOptions().getTransferFiles() != 0 )
			{
				AV17Loc = (short)(AV17Loc+1);
				AV16Transf = (byte)(1);
				AV11Files[AV17Loc-1][0] = AV14Aux ;
				// refreshArray does nothing for "Files", so these calls leave the table unchanged.
				refreshArray("Files") ;
				AV15Aux1 = LocationClasses.getLocationClasses(AV14Aux).getLocationFileName();
				AV11Files[AV17Loc-1][1] = AV15Aux1+".jar" ;
				refreshArray("Files") ;
				if ( (Gxclassr==1) )
				{
					AV11Files[AV17Loc-1][2] = "gxclassr.zip" ;
					refreshArray("Files") ;
				}
			}
			AV12I = (short)(AV12I+1);
		}

		// When at least one row was written, wtransfi receives the table, then the window is
		// closed through cleanup and eventLevelResetContext is skipped; otherwise the window stays
		// open.
		if ( AV16Transf != 0 )
		{
			outParam1[0] = (byte)(0);
			outParam2[0] = (byte)(0);
			new wtransfi(remoteHandle, context).execute( AV11Files, outParam1, outParam2) ;
			returnInSub = true;
			cleanup();
			return;
		}
		eventLevelResetContext();
  }

	/**
	 * Handles events outside level for this level
	 */
	public void E15V032( )
	{
		eventLevelContext() ;

		// Adds the selected location to lstJarfiles with the same text and value, then removes it
		// from lstLocation; an empty selection changes neither list.
		if (GXutil.strcmp(AV5Locatio, "") != 0)
		{
			((GXListBox) this.lstJarfiles.getGXComponent()).addItem(AV5Locatio,AV5Locatio,(short) 0);
			((GXListBox) this.lstLocation.getGXComponent()).removeItem(AV5Locatio);
		}
		eventLevelResetContext();
  }

	/**
	 * Handles events outside level for this level
	 */
	public void E16V032( )
	{
		eventLevelContext() ;

		// Mirror of E15V032, moving the selected to-build entry back to lstLocation; an empty
		// selection does nothing.
		if (GXutil.strcmp(AV10Jarfil, "") != 0)
		{
			((GXListBox) this.lstLocation.getGXComponent()).addItem(AV10Jarfil,AV10Jarfil,(short) 0);
			((GXListBox) this.lstJarfiles.getGXComponent()).removeItem(AV10Jarfil);
		}
		eventLevelResetContext();
  }

	protected void nextLoad( )
	{
	}

	/**
	 * Handles events inside level for this level
	 */
	protected void E11V032( )
	{
		nextLoad();
	}

	protected void screen( )
	{
		// Each GUIObject gets the field name it pairs with as its last argument: AV5Locatio,
		// AV10Jarfil, Gxclassr and AV18Inccfg.
		GXPanel1 = new GXPanel( this, 3, 21, getFrmWidth(), getFrmHeight());
		setIBackground( UIFactory.getColor(15) );
		setIForeground( UIFactory.getColor(6) );
		GXPanel1.refreshFrame();
		// The blank rows added here are removed again in E13V032 before the saved lists load.
		lstLocation = new GUIObjectString( new GXListBox(), GXPanel1, 29, 39, 202, 263, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5Locatio" );
		((GXListBox) this.lstLocation.getGXComponent()).addItem("", "");
		((GXListBox) this.lstLocation.getGXComponent()).addItem("", "");
		this.lstLocation.addFocusListener(this);
		this.lstLocation.getGXComponent().setHelpId("HLP_WServer.htm");
		lstJarfiles = new GUIObjectString( new GXListBox(), GXPanel1, 292, 39, 202, 263, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV10Jarfil" );
		((GXListBox) this.lstJarfiles.getGXComponent()).addItem("", "");
		this.lstJarfiles.addFocusListener(this);
		this.lstJarfiles.getGXComponent().setHelpId("HLP_WServer.htm");
		chkGxclassr = new GUIObjectByte( new GXCheckBox("Transfer GeneXus classes", new Byte((byte)1),new Byte((byte)0)), GXPanel1, 32, 318, 170, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "Gxclassr" );
		this.chkGxclassr.addFocusListener(this);
		this.chkGxclassr.getGXComponent().setHelpId("HLP_WServer.htm");
		// Checked stores "S" and unchecked stores "N".
		chkInccfg = new GUIObjectString( new GXCheckBox("Include client configuration file ", "S", "N"), GXPanel1, 292, 318, 202, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV18Inccfg" );
		this.chkInccfg.addFocusListener(this);
		this.chkInccfg.getGXComponent().setHelpId("HLP_WServer.htm");
		bttbtt6 = UIFactory.getGXButton( GXPanel1 , "next1.bmp", 247, 128, 28, 23 );
		bttbtt6.setTooltip( "add" );
		bttbtt6.addActionListener(this);
		bttbtt7 = UIFactory.getGXButton( GXPanel1 , "prev1.bmp", 247, 176, 28, 23 );
		bttbtt7.setTooltip( "remove" );
		bttbtt7.addActionListener(this);
		bttbtt2 = UIFactory.getGXButton( GXPanel1 , "&Build JAR", 445, 353, 66, 28,  UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttbtt2.setTooltip( "Build JAR" );
		bttbtt2.addActionListener(this);
		bttbtt8 = UIFactory.getGXButton( GXPanel1 , "E&xit", 7, 354, 66, 28,  UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttbtt8.setTooltip( "Exit" );
		bttbtt8.addActionListener(this);
		lbllbl4 = UIFactory.getLabel( GXPanel1, "Locations:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 30, 20, 60, 13);
		rctrct9 = UIFactory.getGXRectangle( GXPanel1, 1, 7, 8, 504, 339, Integer.MAX_VALUE , UIFactory.getColor(8), 2);
		// Focus order is both lists, both checkboxes, then add, remove, Build JAR and Exit.
		focusManager.setControlList(new IFocusableControl[] {
		lstLocation ,
		lstJarfiles ,
		chkGxclassr ,
		chkInccfg ,
		bttbtt6 ,
		bttbtt7 ,
		bttbtt2 ,
		bttbtt8 }) ;
	}

	protected void setFocusFirst( )
	{
		setFocus(this.lstLocation, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void VariablesToControls( )
	{
		lstLocation.setValue( AV5Locatio );
		lstJarfiles.setValue( AV10Jarfil );
		chkGxclassr.setValue( Gxclassr );
		chkInccfg.setValue( AV18Inccfg );
	}

	protected void ControlsToVariables( )
	{
		AV5Locatio = lstLocation.getValue();
		AV10Jarfil = lstJarfiles.getValue();
		Gxclassr = chkGxclassr.getValue();
		AV18Inccfg = chkInccfg.getValue();
	}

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

	/**
	 * Exit closes the window only when canCleanup allows it; Build JAR, add and remove map to
	 * E14V032, E15V032 and E16V032.
	 */
	protected void actionEventDispatch( Object eventSource )
	{

		if ( bttbtt8.isEventSource(eventSource) )
		{
			if ( canCleanup() )
			{
				cleanup();
			}
			return;
		}
		if ( bttbtt2.isEventSource(eventSource) )
		{
			E14V032( ) ;
			return ;
		}
		if ( bttbtt6.isEventSource(eventSource) )
		{
			E15V032( ) ;
			return ;
		}
		if ( bttbtt7.isEventSource(eventSource) )
		{
			E16V032( ) ;
			return ;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{

		if ( lstLocation.isEventSource(eventSource) )
		{
			setGXCursor( lstLocation.getGXCursor() );
			return;
		}
		if ( lstJarfiles.isEventSource(eventSource) )
		{
			setGXCursor( lstJarfiles.getGXCursor() );
			return;
		}
		if ( chkGxclassr.isEventSource(eventSource) )
		{
			setGXCursor( chkGxclassr.getGXCursor() );
			return;
		}
		if ( chkInccfg.isEventSource(eventSource) )
		{
			setGXCursor( chkInccfg.getGXCursor() );
			return;
		}
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Copies only the control that raised the event into its field and leaves the other fields as
	 * they were.
	 */
	protected void updateAttributes( Object eventSource )
	{

		if ( lstLocation.isEventSource(eventSource) )
		{
			AV5Locatio = lstLocation.getValue();
			return;
		}
		if ( lstJarfiles.isEventSource(eventSource) )
		{
			AV10Jarfil = lstJarfiles.getValue();
			return;
		}
		if ( chkGxclassr.isEventSource(eventSource) )
		{
			Gxclassr = chkGxclassr.getValue();
			return;
		}
		if ( chkInccfg.isEventSource(eventSource) )
		{
			AV18Inccfg = chkInccfg.getValue();
			return;
		}
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource, int modifier )
	{
	}

	public boolean keyEventDispatch( Object eventSource, int keyCode )
	{
		// Returns whatever triggerEventEnter reports for this key, so it is true only when that
		// call handled the key.
		if ( triggerEventEnter( eventSource, keyCode ) )
		{
			return true;
		}
		return false;
	}

	/**
	 * Constructs a wserver and returns a new GXcfg; neither object is used further here.
	 */
	public static Object refClasses( )
	{
		new wserver(0);
		return new GXcfg();
	}

	public boolean menuActionPerformed( String action )
	{
		return false;
	}

	/**
	 * The Exit button serves as the cancel button.
	 */
	public IGXButton getCancelButton( )
	{
		return bttbtt8 ;
	}

	public void refreshArray( String array )
	{
		if ( array.equals("GXv_int2") )
		{
		}
		if ( array.equals("GXv_int1") )
		{
		}
		if ( array.equals("Files") )
		{
		}
	}

	/**
	 * Base cleanup runs first, then Application.cleanup with this panel's context and handle.
	 */
	protected void cleanup( )
	{
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	public void initialize( )
	{
		Gxclassr = (byte)(0);
		AV18Inccfg = "";
		AV12I = (short)(0);
		AV17Loc = (short)(0);
		AV16Transf = (byte)(0);
		AV14Aux = "";
		// Ten rows of 300 empty strings, so any cell E14V032 does not write holds "" rather than
		// null.
		AV11Files = new String[10][300];
		itemIndex = (short)(1) ;
		while ( itemIndex <= 10 )
		{
			colIndex = (short)(1) ;
			while ( colIndex <= 300 )
			{
				AV11Files[itemIndex-1][colIndex-1] = "" ;
				colIndex = (short)(colIndex + 1) ;
			}
			itemIndex = (short)(itemIndex + 1) ;
		}
		AV15Aux1 = "";
		outParam1 = new byte[1] ;
		outParam2 = new byte[1] ;
		returnInSub = false;
		AV5Locatio = "";
		AV10Jarfil = "";
		// Both loop indexes are set back to 0 after the fill.
		itemIndex = (short)(colIndex = (short)(0)) ;
		reloadDynamicLists(0);
		errorCode = (short)(0) ;
	}

	/**
	 * Turns a missing class into a NoClassDefFoundError carrying the same message.
	 */
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName(className);
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
