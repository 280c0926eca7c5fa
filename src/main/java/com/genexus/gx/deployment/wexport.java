/*
 * Builds a JAR of the last reorganization program from settings the user edits in a non-modal
 * panel. The start event fills in defaults: the filename Reorg.jar, the JDBC driver, URL, user and
 * password read from ReorganizationPacker, and the include checkbox checked. The Create JAR button
 * runs E12V0I2. It reads the controls into fields, pushes the four connection values into
 * ReorganizationPacker, saves its configuration, sets the include flag, and calls pack with the
 * client package name and the chosen filename. On success it shows a message and closes. On
 * IOException it shows the error and stays open for another try. Each bound field is kept in step
 * with its control through VariablesToControls, ControlsToVariables and updateAttributes.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.UIFactory;

import java.io.IOException;

public final  class wexport extends GXWorkpanel
{
	public wexport( int remoteHandle ,
								   ModelContext context )
	{
		super( remoteHandle , context);
	}

	public wexport( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( wexport.class ));
	}

	protected String getFrmTitle( )
	{
		return "Export Reorganization" ;
	}

	protected com.genexus.ui.GXMenuBar getMenuBar( )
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
		return 511 ;
	}

	protected int getFrmHeight( )
	{
		return 341 ;
	}

	protected String getHelpId( )
	{
		return "HLP_Wexport.htm";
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
		return false;
	}

	/**
	 * Not modal, so execute returns nothing and there is no result to pass back; the only effects
	 * are the saved configuration and the JAR file.
	 */
	protected boolean isModal( )
	{
		return false;
	}

	protected boolean hasDBAccess()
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
		return 2;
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

	public  void execute( )
	{
		execute_int();
	}

	private  void execute_int( )
	{
		start() ;
	}

	protected void standAlone( )
	{
		// E11V0I2 only calls the empty nextLoad, so a refresh just pushes the current field values
		// back into the controls.
		E11V0I2 ();
	}

	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected void GXRefreshCommand( )
	{
		standAlone( );
		VariablesToControls();
	}

	/**
	 * Create JAR handler. eventLevelContext runs first so values typed into the controls are
	 * copied into the AV fields before they are passed on.
	 */
	public  void E12V0I2 ()
	{
		eventLevelContext();
		/* Jdbc_driver Set Property */
		ReorganizationPacker.setJDBC_DRIVER( AV10Driver );
		/* Db_url Set Property */
		ReorganizationPacker.setDB_URL( AV9Url );
		/* User_id Set Property */
		ReorganizationPacker.setUSER_ID( AV11User );
		/* User_password Set Property */
		ReorganizationPacker.setUSER_PASSWORD( AV12Passwo );
		/* Save To File Method */
		ReorganizationPacker.getReorgCFG().save() ;
		// The checkbox stores 1 when checked and 0 when unchecked (see its construction in
		// screen), so any nonzero value means the configuration file is included.
		ReorganizationPacker.setIncludeCFG( AV8Include != 0);
		try
		{
			// The package name comes from the client preferences, not from this panel; AV5Filenam
			// is passed exactly as typed, for example the default Reorg.jar.
			ReorganizationPacker.pack( Application.getClientContext().getClientPreferences().getPACKAGE() , AV5Filenam );
			GXutil.msg(me(), "The file was successfuly created.");
			// The panel closes only on success; an IOException skips these lines.
			returnInSub =true;
			cleanup();
		}
		catch (IOException e)
		{
			// The configuration was already saved above, so the new connection settings persist
			// even when packing fails; the panel stays open so the user can change the filename or
			// settings and click Create JAR again.
			Gx_msg = "Error : " + e.getMessage() ;
			GXutil.msg(me(), Gx_msg);
		}
	}

	protected void GXStart( )
	{
		E13V0I2 ();
	}

	/**
	 * Start event. Each connection value goes from a ReorganizationPacker getter through AV13Aux
	 * into its field and straight into its edit control, so the form opens showing the current
	 * configuration.
	 */
	public  void E13V0I2 ()
	{
		eventNoLevelContext();
		AV5Filenam = "Reorg.jar" ;
		edtFilename.setValue( AV5Filenam );
		/* Jdbc_driver Get Property */
		AV13Aux = ReorganizationPacker.getJDBC_DRIVER();
		this.AV10Driver = AV13Aux ;
		edtDriver.setValue( AV10Driver );
		/* Db_url Get Property */
		AV13Aux = ReorganizationPacker.getDB_URL();
		this.AV9Url = AV13Aux ;
		edtUrl.setValue( AV9Url );
		/* User_id Get Property */
		AV13Aux = ReorganizationPacker.getUSER_ID();
		this.AV11User = AV13Aux ;
		edtUser.setValue( AV11User );
		/* User_password Get Property */
		AV13Aux = ReorganizationPacker.getUSER_PASSWORD();
		this.AV12Passwo = AV13Aux ;
		edtPassword.setValue( AV12Passwo );
		// 1 is the checkbox's checked value, so the include option starts switched on.
		AV8Include = (byte)(1) ;
		chkInclude.setValue( AV8Include );
	}

	protected void nextLoad( )
	{
	}

	protected void E11V0I2 ()
	{
		nextLoad();
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel(this, 3 , 21 , 511 , 341 );
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		// The four text edits bound to AV5Filenam, AV9Url, AV10Driver and AV11User are built the
		// same way, with different lengths and positions.
		edtFilename = new GUIObjectString ( new GXEdit(40, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" , UIFactory.getFont( "MS Sans Serif", 0, 9), 91 , 141 , 210 , 19 , GXPanel1 , false , 2 , GXTypeConstants.CHAR , false), GXPanel1 , 91 , 141 , 210 , 19 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 0, 9), true ,"AV5Filenam") ;
		 ((GXEdit)edtFilename.getGXComponent()).setAlignment(   0 );
		edtFilename.addFocusListener(this);
		edtFilename.getGXComponent().setHelpId("HLP_Wexport.htm");
		edtUrl = new GUIObjectString ( new GXEdit(50, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" , UIFactory.getFont( "MS Sans Serif", 0, 9), 91 , 171 , 260 , 19 , GXPanel1 , false , 2 , GXTypeConstants.CHAR , false), GXPanel1 , 91 , 171 , 260 , 19 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 0, 9), true ,"AV9Url") ;
		 ((GXEdit)edtUrl.getGXComponent()).setAlignment(   0 );
		edtUrl.addFocusListener(this);
		edtUrl.getGXComponent().setHelpId("HLP_Wexport.htm");
		edtDriver = new GUIObjectString ( new GXEdit(50, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" , UIFactory.getFont( "MS Sans Serif", 0, 9), 91 , 201 , 260 , 19 , GXPanel1 , false , 2 , GXTypeConstants.CHAR , false), GXPanel1 , 91 , 201 , 260 , 19 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 0, 9), true ,"AV10Driver") ;
		 ((GXEdit)edtDriver.getGXComponent()).setAlignment(   0 );
		edtDriver.addFocusListener(this);
		edtDriver.getGXComponent().setHelpId("HLP_Wexport.htm");
		edtUser = new GUIObjectString ( new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" , UIFactory.getFont( "MS Sans Serif", 0, 9), 91 , 231 , 160 , 19 , GXPanel1 , false , 2 , GXTypeConstants.CHAR , false), GXPanel1 , 91 , 231 , 160 , 19 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 0, 9), true ,"AV11User") ;
		 ((GXEdit)edtUser.getGXComponent()).setAlignment(   0 );
		edtUser.addFocusListener(this);
		edtUser.getGXComponent().setHelpId("HLP_Wexport.htm");
		// Built like the user edit except that one boolean argument of the GXEdit constructor is
		// true here and false for every other edit.
		edtPassword = new GUIObjectString ( new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" , UIFactory.getFont( "MS Sans Serif", 0, 9), 91 , 261 , 160 , 19 , GXPanel1 , true , 2 , GXTypeConstants.CHAR , false), GXPanel1 , 91 , 261 , 160 , 19 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont( "MS Sans Serif", 0, 9), true ,"AV12Passwo") ;
		 ((GXEdit)edtPassword.getGXComponent()).setAlignment(   0 );
		edtPassword.addFocusListener(this);
		edtPassword.getGXComponent().setHelpId("HLP_Wexport.htm");
		// Checked maps to byte 1 and unchecked to byte 0; E12V0I2 relies on this when it compares
		// AV8Include with 0.
		chkInclude = new GUIObjectByte(new GXCheckBox("Include configuration file in JAR",new Byte((byte)1),new Byte((byte)0)), GXPanel1 ,10,301,204 ,15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), true, "AV8Include");
		chkInclude.addFocusListener(this);
		chkInclude.getGXComponent().setHelpId("HLP_Wexport.htm");
		// The only action control; actionEventDispatch sends its clicks to E12V0I2.
		bttbtt4 = UIFactory.getGXButton( GXPanel1 , "Create JAR", 395, 295 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8 )) ;
		bttbtt4.setTooltip("Create JAR");
		bttbtt4.addActionListener(this);
		lbllbl2 = UIFactory.getLabel( GXPanel1, "This process will create a .jar file with the last reorganization program.",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 11, 20, 399, 13);
		lbllbl5 = UIFactory.getLabel( GXPanel1, "To execute it you must run the <package>.Reorganization class with the -force flag, ",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 11, 41, 482, 13);
		lbllbl6 = UIFactory.getLabel( GXPanel1, "adding this .jar, the gxclassr.zip file and the JDBC drivers to the classpath.",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 11, 57, 425, 13);
		lbllbl7 = UIFactory.getLabel( GXPanel1, "For example:\njview /cp:p myreorg.jar;gxclassr.zip;jdbcdriver.jar mypackage.Reorganization -force",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 11, 82, 473, 39);
		lbllbl12 = UIFactory.getLabel( GXPanel1, "Filename :",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 144, 59, 13);
		lbllbl14 = UIFactory.getLabel( GXPanel1, "JDBC URL:",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 174, 65, 13);
		lbllbl15 = UIFactory.getLabel( GXPanel1, "JDBC Driver:",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 204, 74, 13);
		lbllbl16 = UIFactory.getLabel( GXPanel1, "User .:",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 234, 39, 13);
		lbllbl17 = UIFactory.getLabel( GXPanel1, "Password :",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 264, 63, 13);
		// Tab order runs down the form: filename, URL, driver, user, password, checkbox, then the
		// button.
		focusManager.setControlList(new IFocusableControl[] {
			   edtFilename, edtUrl, edtDriver, edtUser, edtPassword, chkInclude, bttbtt4
		});
	}

	protected void setFocusFirst( )
	{
		// The filename edit gets focus first when the panel opens.
		setFocus(edtFilename, true);
	}

	public  void reloadDynamicLists( int refreshCmpCntx )
	{
	}

	/**
	 * Field-to-control sync for all six bound values; ControlsToVariables and updateAttributes
	 * must list the same pairs.
	 */
	protected void VariablesToControls( )
	{
		edtFilename.setValue( AV5Filenam );
		edtPassword.setValue( AV12Passwo );
		edtUser.setValue( AV11User );
		edtDriver.setValue( AV10Driver );
		edtUrl.setValue( AV9Url );
		chkInclude.setValue( AV8Include );
	}

	protected void ControlsToVariables( )
	{
		AV5Filenam = edtFilename.getValue();
		AV12Passwo = edtPassword.getValue();
		AV11User = edtUser.getValue();
		AV10Driver = edtDriver.getValue();
		AV9Url = edtUrl.getValue();
		AV8Include = chkInclude.getValue() ;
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

	protected void actionEventDispatch( Object eventSource )
	{
			// Clicks from any other source are ignored.
			if ( bttbtt4.isEventSource(eventSource) )
			{
				E12V0I2();
						return ;
			}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
			// Finds which bound control raised the event and makes its cursor the current one;
			// unknown sources leave the cursor unchanged.
			if ( edtFilename.isEventSource(eventSource) )
			{
				setGXCursor( edtFilename.getGXCursor() );
						return ;
			}
			if ( edtPassword.isEventSource(eventSource) )
			{
				setGXCursor( edtPassword.getGXCursor() );
						return ;
			}
			if ( edtUser.isEventSource(eventSource) )
			{
				setGXCursor( edtUser.getGXCursor() );
						return ;
			}
			if ( edtDriver.isEventSource(eventSource) )
			{
				setGXCursor( edtDriver.getGXCursor() );
						return ;
			}
			if ( edtUrl.isEventSource(eventSource) )
			{
				setGXCursor( edtUrl.getGXCursor() );
						return ;
			}
			if ( chkInclude.isEventSource(eventSource) )
			{
				setGXCursor( chkInclude.getGXCursor() );
						return ;
			}
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Copies only the control that raised the event into its field, instead of syncing all six as
	 * ControlsToVariables does.
	 */
	protected void updateAttributes( Object eventSource )
	{
			if ( edtFilename.isEventSource(eventSource) )
			{
				AV5Filenam = edtFilename.getValue();
						return ;
			}
			if ( edtPassword.isEventSource(eventSource) )
			{
				AV12Passwo = edtPassword.getValue();
						return ;
			}
			if ( edtUser.isEventSource(eventSource) )
			{
				AV11User = edtUser.getValue();
						return ;
			}
			if ( edtDriver.isEventSource(eventSource) )
			{
				AV10Driver = edtDriver.getValue();
						return ;
			}
			if ( edtUrl.isEventSource(eventSource) )
			{
				AV9Url = edtUrl.getValue();
						return ;
			}
			if ( chkInclude.isEventSource(eventSource) )
			{
				AV8Include = chkInclude.getValue();
						return ;
			}
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource, int modifier )
	{
	}

	public boolean  keyEventDispatch( Object eventSource, int keyCode )
	{
					// The Enter key is reported as handled but runs no event, so pressing Enter
					// never builds the JAR; only the button does.
					if ( triggerEventEnter( eventSource, keyCode ) )
					{
						return true;
					}
		return false ;
	}

	public boolean menuActionPerformed( String vMenuName )
	{
		return false;
	}

	public  void refreshArray( String array )
	{
	}

	protected void cleanup( )
	{
	 		// Nothing is copied out here, since this panel takes no output arrays.
	 		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}


	public   void initialize( )
	{
		// Empty or zero defaults that exist only until the start event replaces them with the
		// filename, the ReorganizationPacker values and the checked include flag.
		AV10Driver = "" ;
		AV9Url = "" ;
		AV11User = "" ;
		AV12Passwo = "" ;
		AV8Include = (byte)(0) ;
		AV5Filenam = "" ;
		returnInSub = false;
		Gx_msg = "" ;
		AV13Aux = "" ;
		reloadDynamicLists( 0 );
		Gx_err = (short)(0) ;
	}

	/**
	 * Include flag bound to chkInclude: 1 when checked, 0 when not.
	 */
	protected byte AV8Include ;
	protected short Gx_err ;
	protected String AV10Driver ;
	protected String AV9Url ;
	protected String AV11User ;
	protected String AV12Passwo ;
	protected String AV5Filenam ;
	protected String Gx_msg ;
	/**
	 * Scratch holder that takes each ReorganizationPacker getter result before it is copied to its
	 * own field.
	 */
	protected String AV13Aux ;
	protected boolean returnInSub ;
	protected GXPanel GXPanel1 ;
	protected GUIObjectString edtFilename ;
	protected GUIObjectString edtUrl ;
	protected GUIObjectString edtDriver ;
	protected GUIObjectString edtUser ;
	protected GUIObjectString edtPassword ;
	protected com.genexus.ui.GUIObjectByte chkInclude ;
	protected com.genexus.uifactory.IGXButton bttbtt4 ;
	protected com.genexus.uifactory.ILabel lbllbl2 ;
	protected com.genexus.uifactory.ILabel lbllbl5 ;
	protected com.genexus.uifactory.ILabel lbllbl6 ;
	protected com.genexus.uifactory.ILabel lbllbl7 ;
	protected com.genexus.uifactory.ILabel lbllbl12 ;
	protected com.genexus.uifactory.ILabel lbllbl14 ;
	protected com.genexus.uifactory.ILabel lbllbl15 ;
	protected com.genexus.uifactory.ILabel lbllbl16 ;
	protected com.genexus.uifactory.ILabel lbllbl17 ;
}
