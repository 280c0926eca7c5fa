/*
 * Shows a small non-modal About window that its OK button closes. Screen creates the labels with
 * fixed text. The start event E12V062 then replaces the window caption, the second and third
 * labels and the button caption. The window caption and button text come from the application's
 * client messages, and the third label names the UI toolkit in use and the ORB name. No fields are
 * tied to controls, so the copies between controls and variables do nothing, and a refresh only
 * reaches the empty nextLoad through E11V062.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;
import com.genexus.distributed.ORBClientFactory;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

 public final  class wabout extends GXWorkpanel
 {

        protected short errorCode ;
        protected GXPanel GXPanel1 ;
        protected IGXButton bttCancel ;
        protected ILabel lblLbl1 ;
        protected ILabel lblLbl2 ;
        protected ILabel lblLbl3 ;
        protected IGXImage imgimg4 ;
        protected IGXRectangle rctrct3 ;
	/**
	 * Loaded once by loadClass the first time the one-argument constructor runs.
	 */
	static Class waboutClass ;

        public wabout( int remoteHandle )
	{
		// Builds its own ModelContext from wabout, while the other constructor reuses the caller's
		// context.
		super( remoteHandle , new ModelContext( waboutClass==null?waboutClass=loadClass("com.genexus.gx.deployment.wabout"):waboutClass ));
	}

        public wabout( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context);
	}

	protected String getFrmTitle( )
	{
		return "About" ;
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
		return 302 ;
	}

	protected int getFrmHeight( )
	{
		return 138 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WAbout.htm";
	}

	protected int getFrmBackground( )
	{
		return UIFactory.getColor(15) ;
	}

	protected int getFrmForeground( )
	{
		return UIFactory.getColor(6) ;
	}

	/**
	 * Returning false here and in isModal marks this as a secondary, non-modal window.
	 */
	protected boolean isMainProgram( )
	{
		return false;
	}

	protected boolean isModal( )
	{
		return false;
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
		return 3 ;
	}

	protected boolean getMaxButton( )
	{
		return false ;
	}

	protected boolean getMinButton( )
	{
		return false ;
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
     // Runs E11V062, which only calls the empty nextLoad.
     E11V062( ) ;
  }

	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected void GXRefreshCommand( )
	{
		standAlone();
		VariablesToControls();
	}

	protected void GXStart( )
	{
		// The start event for this panel is E12V062.
		E12V062( ) ;
	}

	/**
	 * Handles events outside level
	 */
	public void E12V062( )
	{
		eventNoLevelContext() ;
		Messages clientMessages = com.genexus.Application.getClientMessages();
    	// The mnemonic marker is stripped from the "mnuAbout" message before it becomes the window
    	// caption.
    	setCaption(PrivateUtilities.removeMnemonicKey(clientMessages.getMessage("mnuAbout")));
    	lblLbl2.setCaption("Generator Build 666");
        // Picks WFC if UIFactory reports it, else "JFC - Swing" if JFC is in use, else AWT, then
        // appends the ORB name; under Swing the label reads "Using JFC - Swing, " followed by that
        // name.
        lblLbl3.setCaption( "Using " + ( UIFactory.isWFC() ? "WFC" : ( UIFactory.isJFC() ? "JFC - Swing" : "AWT" )) + ", " + ORBClientFactory.getORBName());
    	// The "button_ok" client message replaces the "&Ok" caption set in screen.
    	bttCancel.setCaption(clientMessages.getMessage("button_ok"));
	}

	protected void nextLoad( )
	{
	}

	/**
	 * Handles events inside level for this level
	 */
	protected void E11V062( )
	{
		nextLoad();
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel( this, 3, 21, getFrmWidth(), getFrmHeight());
		setIBackground( UIFactory.getColor(15) );
		setIForeground( UIFactory.getColor(6) );
		GXPanel1.refreshFrame();
        	bttCancel = UIFactory.getGXButton( GXPanel1 , "&Ok", 223, 106, 71, 23,  UIFactory.getFont("MS Sans Serif", 0, 8) );
        	bttCancel.setTooltip( "Ok" );
        	bttCancel.addActionListener(this);
        	lblLbl1 = UIFactory.getLabel( GXPanel1, "GeneXus Java Application", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 21, 150, 13);
        	// The captions given to this label and the next one are overwritten in E12V062.
        	lblLbl2 = UIFactory.getLabel( GXPanel1, "XXXXXXXXXXXXXXXXXXX", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 45, 153, 13);
        	lblLbl3 = UIFactory.getLabel( GXPanel1, "XXXXXXXXXXXXXXXXXXX", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 70, 153, 13);
        	imgimg4 = UIFactory.getGXImage( GXPanel1 , "logochico1.jpg", 223, 9, 72, 84 );
        	rctrct3 = UIFactory.getGXRectangle( GXPanel1, 1, 0, 8, 209, 120, Integer.MAX_VALUE , UIFactory.getColor(8), 2);
		// The OK button is the only focusable control.
		focusManager.setControlList(new IFocusableControl[] {
			bttCancel }) ;
	}

	protected void setFocusFirst( )
	{
		setFocus(this.bttCancel, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void VariablesToControls( )
	{
	}

	protected void ControlsToVariables( )
	{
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
	 * OK closes the window only when canCleanup allows it.
	 */
	protected void actionEventDispatch( Object eventSource )
	{
		if ( bttCancel.isEventSource(eventSource) )
		{
			if ( canCleanup() )
			{
				cleanup();
			}
			return;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	protected void updateAttributes( Object eventSource )
	{
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource, int modifier )
	{
	}

	public boolean keyEventDispatch( Object eventSource, int keyCode )
	{
		if ( triggerEventEnter( eventSource, keyCode ) )
		{
			return true;
		}
		return false;
	}

	public boolean menuActionPerformed( String action )
	{
		return false;
	}

	/**
	 * The OK button also serves as the cancel button.
	 */
	public IGXButton getCancelButton( )
	{
		return bttCancel ;
	}

	public void refreshArray( String array )
	{
	}

	/**
	 * Base cleanup runs before Application.cleanup is called with this panel's context and handle.
	 */
	protected void cleanup( )
	{
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	public void initialize( )
	{
		reloadDynamicLists(0);
		errorCode = (short)(0) ;
	}

	/**
	 * Turns a missing class into a NoClassDefFoundError with the same message.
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
