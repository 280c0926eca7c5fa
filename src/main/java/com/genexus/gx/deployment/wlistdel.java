/*
 * Modal window with a list box and a Del button that returns the chosen list entry through a
 * one-element String array. execute keeps the array, puts its slot 0 into AV6Selecte and starts
 * the panel. The list box stays in step with AV5Filelis through ControlsToVariables and
 * VariablesToControls. Pressing Del copies the current selection into AV6Selecte and calls
 * cleanup, which writes it into the caller's aP0[0] before releasing the window.
 */
package com.genexus.gx.deployment;

import java.awt.Font;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.ui.ApplicationUI;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

public final  class wlistdel extends GXWorkpanel
{
	public   wlistdel( int remoteHandle )
   	{
      	// The class is looked up by name and cached in wlistdelClass on the first construction
      	// only.
      	super( remoteHandle , new ModelContext( wlistdelClass ==null?( wlistdelClass = loadClass("com.genexus.gx.deployment.wlistdel") ):wlistdelClass ));
   	}

	public    wlistdel( int remoteHandle ,
            ModelContext context )
	{
      	super( remoteHandle,context);
	}

	protected String getFrmTitle( )
	{
		return "Delete From files" ;
	}

	protected GXMenuBar getMenuBar( )
	{
		return ApplicationUI.getDefaultMenuBar(this);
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
		return 315 ;
	}

	protected int getFrmHeight( )
	{
		return 155 ;
	}

	protected String getHelpId( )
	{
		return "HLP_Wlistdel.htm";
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

	public void execute( String[] aP0 )
	{
		execute_int(aP0) ;
	}

	/**
	 * aP0 must be non-null and hold at least one element; the same array is kept so cleanup writes
	 * the result into the caller's slot.
	 */
	private void execute_int( String[] aP0 )
	{
		AV6Selecte = aP0[0] ;
		this.aP0 = aP0 ;
		start() ;
	}

	public void initialize( )
	{
		// Clears the list variable, so a refresh before any selection sets the list box value to
		// "".
		AV5Filelis = "" ;
		returnInSub = false ;
		reloadDynamicLists( 0) ;
		Gx_err = (short)(0) ;
	}

	protected void standAlone( )
	{
	}

	protected void GXRefresh( )
	{
		// Reads the selection before the refresh so GXRefreshCommand, which ends with
		// VariablesToControls, writes back the current selection rather than a stale one.
		ControlsToVariables( ) ;
		GXRefreshCommand( ) ;
	}

	protected void GXRefreshCommand( )
	{
		E11V0A2( ) ;
		standAlone( ) ;
		VariablesToControls( ) ;
	}

	public void E12V0A2( )
	{
		// Reads the list first so the result is the selection at the moment Del is pressed; if
		// AV5Filelis then holds "x", cleanup puts "x" into the caller's aP0[0].
		eventLevelContext( ) ;
		AV6Selecte = AV5Filelis ;
		returnInSub = true;
		cleanup();
	}

	protected void nextLoad( )
	{
	}

	protected void E11V0A2( )
	{
		nextLoad( ) ;
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel(this, 3, 21, 315, 155) ;
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame() ;
		// The list box is created with the variable name "AV5Filelis" and given one item built
		// from "" and "a"; reloadDynamicLists is empty, so nothing here adds more.
		lstFilelist = new GUIObjectString(new GXListBox(), GXPanel1, 11, 22, 250, 117, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", Font.PLAIN, 9), true, "AV5Filelis");
		((GXListBox)lstFilelist.getGXComponent()).addItem("", "a");
		lstFilelist.addFocusListener(this);
		lstFilelist.getGXComponent().setHelpId("HLP_Wlistdel.htm");
		bttbtt3 = UIFactory.getGXButton( GXPanel1 , "Del",268,63,37,26,UIFactory.getFont("MS Sans Serif", Font.PLAIN, 8));
		bttbtt3.setTooltip("Del");
		bttbtt3.addActionListener(this);
		// This list sets the tab order: list box, then Del.
		focusManager.setControlList(new IFocusableControl[] {
				lstFilelist,
				bttbtt3
		});
	}

	protected void setFocusFirst( )
	{
		setFocus(lstFilelist, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void VariablesToControls( )
	{
		lstFilelist.setValue(AV5Filelis) ;
	}

	protected void ControlsToVariables( )
	{
		AV5Filelis = lstFilelist.getValue() ;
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
		// Del is the only button, so an action from any other source does nothing.
		if (bttbtt3.isEventSource(eventSource)) {
			E12V0A2 ();
			return;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if (lstFilelist.isEventSource(eventSource)) {
			setGXCursor(lstFilelist.getGXCursor());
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
		// Keeps AV5Filelis current whenever the list box raises an attribute update.
		if (lstFilelist.isEventSource(eventSource)) {
			AV5Filelis = lstFilelist.getValue() ;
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
		// The selection goes into the caller's array before the base and Application cleanup, so
		// it is in place when control returns.
		this.aP0[0] = this.AV6Selecte;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	protected short Gx_err ;
	protected  String AV6Selecte ;
	protected  String AV5Filelis ;
	protected boolean returnInSub ;
	protected  String[] aP0 ;
	protected  GXPanel GXPanel1 ;
	protected  GUIObjectString lstFilelist ;
	protected  IGXButton bttbtt3 ;
	static Class wlistdelClass;
	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup fits inside
	 * the constructor's argument expression.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
