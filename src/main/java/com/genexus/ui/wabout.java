/*
 * Shows a non-modal, fixed-size About window with a logo, three bold labels, a framed rectangle
 * and one button, and it never touches the database. execute() hands control to the inherited
 * start(). GXStart fills in the title, the button caption and two labels, one of which reports
 * which UI toolkit is active and the ORB name. Pressing the button, if canCleanup() allows it,
 * runs cleanup(), which releases the window through the base class and then through
 * Application.cleanup. No variables are bound to controls, so the two transfer methods are empty
 * and a refresh changes nothing on screen.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;
import com.genexus.distributed.ORBClientFactory;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

final
public class wabout extends GXWorkpanel
{
	protected short Gx_err;
	protected GXPanel GXPanel1;
	protected IGXButton bttCancel;
	protected ILabel lblLbl1;
	protected ILabel lblLbl2;
	protected ILabel lblLbl3;
	protected IGXImage imgimg4;
	protected IGXRectangle rctrct3;
	/**
	 * Class object used as the ModelContext key by the one-argument constructor; it stays null
	 * until the first such construction resolves it through classForName. It is not synchronized,
	 * so two threads could both resolve it, but both get the class already loaded.
	 */
	static Class waboutClass;

	/**
	 * Constructor que crea su propio ModelContext
	 *
	 * @param   remoteHandle
	 */

	public wabout( int remoteHandle )
	{
		// The class literal is resolved by name and cached in waboutClass, so only the first
		// construction pays for Class.forName.
		super( remoteHandle, new ModelContext( (waboutClass==null)?(waboutClass=classForName("com.genexus.ui.wabout")):waboutClass ));
	}

	/**
	 * Constructor utilizado por otras clases Gen
	 *
	 * @param   remoteHandle  The Handle of the remote object
	 * @param   context  The ModelContext of this GXWorkpanel
	 */

	public wabout( int remoteHandle , ModelContext context)
	{
		super( remoteHandle , context ) ;
	}

	/**
	 * Datos de Inicializacion de la Ventana
	 *
	 */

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
		return "" ;
	}

	/**
	 * Pone a ejecutar la ventana
	 *
	 */

	public void execute( )
	{
		execute_int();
	}

	private void execute_int( )
	{
		// start() is inherited; GXStart, which sets the captions, is reached from there.
		start() ;
	}

	protected void standAlone( )
	{
		// standAlone runs on every refresh through GXRefreshCommand, but E11V062 only calls the
		// empty nextLoad, so a refresh has no visible effect here.
		E11V062( ) ;
	}

	/**
	 * Ejecutar el Refresh the ventana<BR>
	 * Actualiza los valores de las variables en el formulario y
	 * luego ejecuta standAlone<BR>
	 */

	protected void GXRefresh( )
	{
		// Control values must be read into variables before the refresh command recomputes and
		// pushes them back; otherwise user edits would be overwritten.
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
		E12V062( ) ;
	}

	public void E12V062( )
	{
		eventNoLevelContext();

		Messages messages = Application.getClientMessages();
		// The window caption reuses the client message under key mnuAbout, passed through
		// removeMnemonicKey, instead of the fixed "About" from getFrmTitle.
		setCaption( PrivateUtilities.removeMnemonicKey( messages.getMessage("mnuAbout") ) );
		// This label needs screen() to have created it first; the initial caption set in screen()
		// is replaced here.
		lblLbl2.setCaption( "Generator Build 666" );
		// WFC is tested before JFC, and AWT is the fallback; for example, under Swing the label
		// reads "Using JFC - Swing, " followed by the ORB name.
		lblLbl3.setCaption( "Using " + (UIFactory.isWFC() ? "WFC" : (UIFactory.isJFC()? "JFC - Swing" : "AWT")) + ", " + ORBClientFactory.getORBName());
		bttCancel.setCaption( messages.getMessage( "button_ok" ) );
	}

	protected void nextLoad( )
	{
	}

	protected void E11V062( )
	{
		nextLoad();
	}

	protected void screen( )
	{
		// Every control created below takes this panel as its parent and positions itself by the
		// coordinates passed to it.
		GXPanel1 = new GXPanel(this, 3, 21, 302, 138);
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		// Although it is named bttCancel and returned by getCancelButton, this is the only button;
		// GXStart replaces its caption with the message button_ok.
		bttCancel = UIFactory.getGXButton(GXPanel1, "&Ok", 223, 106, 71, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttCancel.setTooltip("Ok");
		bttCancel.addActionListener(this);
		lblLbl1 = UIFactory.getLabel(GXPanel1, "GeneXus Java Application", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 21, 150, 13);
		lblLbl2 = UIFactory.getLabel(GXPanel1, "XXXXXXXXXXXXXXXXXXX", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 45, 153, 13);
		lblLbl3 = UIFactory.getLabel(GXPanel1, "XXXXXXXXXXXXXXXXXXX", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 70, 153, 13);
		imgimg4 = UIFactory.getGXImage(GXPanel1, "logochico1.jpg", 223, 9, 72, 84);
		rctrct3 = UIFactory.getGXRectangle(GXPanel1, 1, 0, 8, 209, 120, Integer.MAX_VALUE, UIFactory.getColor(8), 2);

		// Only the button can take focus, so tabbing never lands on the labels, the image or the
		// rectangle.
		focusManager.setControlList( new IFocusableControl[] {
			bttCancel
		});
	}

	protected void setFocusFirst( )
	{

		setFocus( bttCancel, true );
		return  ;
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void VariablesToControls()
	{
	}

	protected void ControlsToVariables()
	{
	}

	protected void eventNoLevelContext()
	{
		ControlsToVariables();
	}

	protected void eventLevelContext()
	{
		ControlsToVariables();
	}

	protected void eventLevelResetContext()
	{
	}

	protected void actionEventDispatch( Object eventSource )
	{
		if ( bttCancel.isEventSource(eventSource) )
		{
			// The window closes only if the base class allows cleanup; the event counts as handled
			// either way.
			if (canCleanup())
				cleanup();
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

	public void mouseEventDispatch( Object eventSource , int modifier )
	{
	}

	public boolean keyEventDispatch(Object eventSource, int keyCode)
	{
		// Enter is handled by triggerEventEnter; when it does not consume the key, false lets
		// other handling proceed.
		if (triggerEventEnter( eventSource, keyCode)) { return true; };
		return false;
	}

	public boolean menuActionPerformed( String action )
	{
		return false;
	}

	public IGXButton getCancelButton()
	{
		return bttCancel;
	}

	public void refreshArray( String array )
	{
	}

	protected void cleanup( )
	{
		super.cleanup( );
		// Base-class cleanup runs first, then the application-level release for this context and
		// remote handle.
		Application.cleanup( context , this, remoteHandle) ;
	}

	public void initialize( )
	{
		reloadDynamicLists(0) ;
		Gx_err = (short)(0) ;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error so this helper can be called inside the
			// constructor's super(...) argument, where it cannot be caught.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
