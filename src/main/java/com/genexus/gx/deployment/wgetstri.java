/*
 * Shows a modal one-line text prompt and hands the typed text back through array slots. The caller
 * passes two one-element String arrays to execute: slot 0 of the first carries a value in and the
 * result out, and slot 0 of the second gives the window caption. GXStart sets that caption, the
 * edit box stays in step with AV7Tmp through ControlsToVariables and VariablesToControls, and the
 * OK or Cancel button picks the result. Both buttons end in cleanup, which copies AV5Aux and
 * AV6Title into the caller's arrays.
 */
package com.genexus.gx.deployment;

import java.awt.Font;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

public final  class wgetstri extends GXWorkpanel
{
	public   wgetstri( int remoteHandle )
   	{
      	super( remoteHandle , new ModelContext( wgetstriClass ==null?( wgetstriClass = loadClass("com.genexus.gx.deployment.wgetstri") ):wgetstriClass ));
   	}

	public    wgetstri( int remoteHandle ,
            ModelContext context )
	{
      	super( remoteHandle,context);
	}

	protected String getFrmTitle( )
	{
		return "getString" ;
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
		return 356 ;
	}

	protected int getFrmHeight( )
	{
		return 53 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WgetStri.htm";
	}

	protected int getFrmBackground( )
	{
		return  UIFactory.getColor(15) ;
	}

	protected int getFrmForeground( )
	{
		return  UIFactory.getColor(6) ;
	}

	protected boolean isMainProgram( )
	{
		return false ;
	}

	protected boolean isModal( )
	{
		return true ;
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
		return "" ;
	}

	public void execute( String[] aP0 ,
	                     String[] aP1 )
	{
		execute_int(aP0, aP1) ;
	}

	/**
	 * Both arrays must be non-null with at least one element, or the reads of index 0 throw; the
	 * arrays themselves are kept so cleanup can write results into the same slots the caller
	 * holds.
	 */
	private void execute_int( String[] aP0 ,
	                          String[] aP1 )
	{
		AV5Aux = aP0[0] ;
		this.aP0 = aP0 ;
		AV6Title = aP1[0] ;
		this.aP1 = aP1 ;
		start() ;
	}

	public void initialize( )
	{
		AV7Tmp = "" ;
		returnInSub = false ;
		reloadDynamicLists( 0) ;
		Gx_err = (short)(0) ;
	}

	protected void standAlone( )
	{
	}

	protected void GXRefresh( )
	{
		// Reads the edit box first so the text typed so far survives, because GXRefreshCommand
		// ends by writing AV7Tmp back into the control.
		ControlsToVariables( ) ;
		GXRefreshCommand( ) ;
	}

	protected void GXRefreshCommand( )
	{
		E11V0K2( ) ;
		standAlone( ) ;
		VariablesToControls( ) ;
	}

	protected void GXStart( )
	{
		E12V0K2( ) ;
	}

	public void E12V0K2( )
	{
		eventNoLevelContext( ) ;
		setCaption( AV6Title) ;
	}

	public void E13V0K2( )
	{
		// OK reads the edit box again so the result is what is on screen at the click, then keeps
		// it in AV5Aux for cleanup; for example, typing "abc" and pressing OK leaves "abc" in the
		// caller's aP0[0].
		eventLevelContext( ) ;
		AV5Aux = AV7Tmp ;
		returnInSub = true;
		cleanup();
	}

	public void E14V0K2( )
	{
		// Cancel still syncs the controls but discards the text, so the caller's aP0[0] becomes ""
		// whatever it held before.
		eventLevelContext( ) ;
		AV5Aux = "" ;
		returnInSub = true;
		cleanup();
	}

	protected void nextLoad( )
	{
	}

	protected void E11V0K2( )
	{
		nextLoad( ) ;
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel(this, 3, 21, 356, 53) ;
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame() ;
		// The edit is created with the variable name "AV7Tmp", and its length argument 80 matches
		// the length of the picture string.
		edtTmp = new GUIObjectString(new GXEdit(80, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", Font.PLAIN, 9), 0, 16, 275, 21, GXPanel1, false, 2, GXTypeConstants.VARCHAR, false), GXPanel1, 0, 16, 275, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", Font.PLAIN, 9), true, "AV7Tmp");
		((GXEdit)edtTmp.getGXComponent()).setAlignment(0);
		edtTmp.addFocusListener(this);
		edtTmp.getGXComponent().setHelpId("HLP_WgetStri.htm");
		bttbtt3 = UIFactory.getGXButton( GXPanel1 , "&OK",285,4,63,18,UIFactory.getFont("MS Sans Serif", Font.PLAIN, 8));
		bttbtt3.setTooltip("OK");
		bttbtt3.addActionListener(this);
		bttbtt4 = UIFactory.getGXButton( GXPanel1 , "&Cancel",284,32,63,18,UIFactory.getFont("MS Sans Serif", Font.PLAIN, 8));
		bttbtt4.setTooltip("Cancel");
		bttbtt4.addActionListener(this);
		// This list sets the tab order: edit box, then OK, then Cancel.
		focusManager.setControlList(new IFocusableControl[] {
				edtTmp,
				bttbtt3,
				bttbtt4
		});
	}

	protected void setFocusFirst( )
	{
		setFocus(edtTmp, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void VariablesToControls( )
	{
		edtTmp.setValue(AV7Tmp) ;
	}

	protected void ControlsToVariables( )
	{
		AV7Tmp = edtTmp.getValue() ;
	}

	protected void eventNoLevelContext( )
	{
		ControlsToVariables( ) ;
	}

	protected void eventLevelContext( )
	{
		ControlsToVariables( ) ;
	}

	protected void eventLevelResetContext( )
	{
	}

	protected void actionEventDispatch( Object eventSource )
	{
		// The first button that matches the source runs its handler and returns, so one event runs
		// at most one of E13V0K2 or E14V0K2.
		if (bttbtt3.isEventSource(eventSource)) {
			E13V0K2 ();
			return;
		}
		if (bttbtt4.isEventSource(eventSource)) {
			E14V0K2 ();
			return;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if (edtTmp.isEventSource(eventSource)) {
			setGXCursor(edtTmp.getGXCursor());
			return;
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
		// Keeps AV7Tmp current whenever the edit box raises an attribute update, without waiting
		// for a button.
		if (edtTmp.isEventSource(eventSource)) {
			AV7Tmp = edtTmp.getValue() ;
			return;
		}
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource ,
	                                int modifiers )
	{
	}

	public boolean keyEventDispatch( Object eventSource ,
	                                 int keyCode )
	{
		// Reports a key as handled only when triggerEventEnter does.
		if (triggerEventEnter( eventSource , keyCode)) {
			return true;
		}
		return false;
	}

	public boolean menuActionPerformed( String id )
	{
		return false;
	}

	public void refreshArray( String array )
	{
	}

	protected void cleanup( )
	{
		// The results go into the caller's arrays before the base and Application cleanup run, so
		// they are in place when control returns; AV6Title goes back as it came in.
		this.aP0[0] = this.AV5Aux;
		this.aP1[0] = this.AV6Title;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	protected short Gx_err ;
	protected  String AV6Title ;
	protected boolean returnInSub ;
	protected  String AV5Aux ;
	protected  String AV7Tmp ;
	protected  String[] aP0 ;
	protected  String[] aP1 ;
	protected  GXPanel GXPanel1 ;
	protected  GUIObjectString edtTmp ;
	protected  IGXButton bttbtt3 ;
	protected  IGXButton bttbtt4 ;
	static Class wgetstriClass;
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
	 * inside a constructor argument without a try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
