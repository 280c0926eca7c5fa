/*
 * Shows a modal panel with a multi-line text the caller supplies, and lets the user pick Ignore or
 * Cancel; the choice goes back through the caller's own arrays. execute copies slot 0 of each
 * array into AV5Errores and AV6Out, keeps both arrays, and calls start(). GXStart resets AV6Out to
 * 0. The Ignore button and the Enter key both set it to 1 and close the panel, while Cancel closes
 * it without touching it. cleanup writes AV5Errores and AV6Out back into slot 0 of the kept arrays
 * before the base-class cleanup, so that is where the caller reads the result.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

public final  class werrorli extends GXWorkpanel
{
	public werrorli( int remoteHandle ,
								   ModelContext context )
	{
		super( remoteHandle , context);
	}

	public werrorli( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( werrorli.class ));
	}

	protected String getFrmTitle( )
	{
		return "Classes not found" ;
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
		return 397 ;
	}

	protected int getFrmHeight( )
	{
		return 294 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WErrorLi.htm";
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

	protected boolean isModal( )
	{
		// Modal, unlike wexport, so the user has to answer Ignore or Cancel before going back to
		// the caller.
		return true;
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

	/**
	 * Both arrays must have at least one element: execute_int reads and later writes index 0, so
	 * an empty array fails with ArrayIndexOutOfBoundsException and a null one with
	 * NullPointerException.
	 */
	public  void execute( String[] aP0 ,
						  byte[] aP1 )
	{
		execute_int(aP0, aP1);
	}

	private  void execute_int( String[] aP0 ,
							   byte[] aP1 )
	{
		this.AV5Errores = aP0[0] ;
		// The array references are kept, not just their first values, so that cleanup can write
		// the results back into the caller's arrays.
		this.outStrings = aP0;
		this.AV6Out = aP1[0] ;
		this.outBytes = aP1;
		start() ;
	}

	protected void standAlone( )
	{
	}

	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected void GXRefreshCommand( )
	{
		// E11V0I2 only calls nextLoad, which is empty here, so a refresh in practice just re-syncs
		// AV5Errores between the variable and the edit control.
		E11V0I2 ();

		standAlone( );
		VariablesToControls();
	}

	protected void GXStart( )
	{
		E12V0I2 ();
	}

	/**
	 * Start event: pulls control values into fields, then sets AV6Out to 0, which overwrites
	 * whatever the caller passed in aP1[0]; Cancel or any other close therefore reports 0.
	 */
	public  void E12V0I2 ()
	{
		eventNoLevelContext();
		AV6Out = (byte)(0) ;
	}

	public  void GXEnter( )
	{
		E13V0I2 ();
	}

	/**
	 * Shared handler for the Ignore button and the Enter key: reads the controls, marks the result
	 * as 1, and closes the panel through cleanup, which copies both values out.
	 */
	public  void E13V0I2 ()
	{
		eventLevelContext();
		AV6Out = (byte)(1) ;
		returnInSub =true;
		cleanup();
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
		GXPanel1 = new GXPanel(this, 3 , 21 , 397 , 294 );
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		// The edit is bound to AV5Errores as a LONGVARCHAR field in a fixed-width font and fills
		// most of the panel above the two buttons.
		edtErrores = new GUIObjectString ( new GXEdit(40, "" , UIFactory.getFont( "Courier New", 0, 9), 12 , 40 , 368 , 207 , GXPanel1 , false , 2 , GXTypeConstants.LONGVARCHAR , false), GXPanel1 , 12 , 40 , 368 , 207 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont( "Courier New", 0, 9), false ,"AV5Errores") ;
		 ((GXEdit)edtErrores.getGXComponent()).setAlignment(   0 );
		edtErrores.addFocusListener(this);
		edtErrores.getGXComponent().setHelpId("HLP_WErrorLi.htm");
		bttBtn_enter = UIFactory.getGXButton( GXPanel1 , "&Ignore", 12, 257 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8 )) ;
		bttBtn_enter.setTooltip("Ignore");
		bttBtn_enter.addActionListener(this);
		bttBtn_cancel = UIFactory.getGXButton( GXPanel1 , "&Cancel", 291, 260 , 89 , 23 , UIFactory.getFont( "MS Sans Serif", 0, 8 )) ;
		bttBtn_cancel.setTooltip("Cancel");
		bttBtn_cancel.addActionListener(this);
		lblTitle = UIFactory.getLabel( GXPanel1, "The following classes weren't found :",   0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 14, 212, 13);
		// Sets the focus cycle: the text, then Ignore, then Cancel.
		focusManager.setControlList(new IFocusableControl[] {
			   edtErrores, bttBtn_enter, bttBtn_cancel
		});
	}

	protected void setFocusFirst( )
	{
	}

	public  void reloadDynamicLists( int refreshCmpCntx )
	{
	}

	protected void VariablesToControls( )
	{
		// VariablesToControls and ControlsToVariables move AV5Errores in opposite directions; both
		// must change together if another bound field is added.
		edtErrores.setValue( AV5Errores );
	}

	protected void ControlsToVariables( )
	{
		AV5Errores = edtErrores.getValue();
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
			// Cancel does not touch AV6Out, so the 0 set at start is what cleanup writes out; it
			// closes only if canCleanup allows it.
			if ( bttBtn_cancel.isEventSource(eventSource) )
			{
				if(canCleanup())
				{
					cleanup();
				}

						return ;
			}
			// Ignore runs the same handler as the Enter key in keyEventDispatch.
			if ( bttBtn_enter.isEventSource(eventSource) )
			{
				E13V0I2();
						return ;
			}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
			if ( edtErrores.isEventSource(eventSource) )
			{
				setGXCursor( edtErrores.getGXCursor() );
						return ;
			}
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	protected void updateAttributes( Object eventSource )
	{
			if ( edtErrores.isEventSource(eventSource) )
			{
				AV5Errores = edtErrores.getValue();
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
					// Enter gives the same result as clicking Ignore, and the key is reported as
					// handled.
					if ( triggerEventEnter( eventSource, keyCode ) )
					{
						E13V0I2();
						return true;
					}
		return false ;
	}

	public boolean menuActionPerformed( String vMenuName )
	{
		return false;
	}

	/**
	 * Gives the base class the Cancel button, the control it can treat as the panel's cancel
	 * action.
	 */
	public com.genexus.uifactory.IGXButton getCancelButton( )
	{
		return bttBtn_cancel;
	}

	public  void refreshArray( String array )
	{
	}

	protected void cleanup( )
	{
	 		// Results must be copied out before super.cleanup and Application.cleanup release the
	 		// panel, since the caller only sees what is in these array slots.
	 		outStrings[0] = AV5Errores;
	 		outBytes[0] = AV6Out;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}


	public   void initialize( )
	{
		// Clears returnInSub and Gx_err; AV5Errores and AV6Out are left to execute_int and the
		// start event.
		returnInSub = false;
		reloadDynamicLists( 0 );
		Gx_err = (short)(0) ;
	}

	/**
	 * Result code handed back in aP1[0]: 0 after start or Cancel, 1 after Ignore or Enter.
	 */
	protected byte AV6Out ;
	protected short Gx_err ;
	protected boolean returnInSub ;
	protected String AV5Errores ;
	protected String[] outStrings;
	protected byte[] outBytes;
	protected GXPanel GXPanel1 ;
	protected GUIObjectString edtErrores ;
	protected IGXButton bttBtn_enter ;
	protected IGXButton bttBtn_cancel ;
	protected com.genexus.uifactory.ILabel lblTitle ;
}
