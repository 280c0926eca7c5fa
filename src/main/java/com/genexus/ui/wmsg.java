/*
 * Shows a modal message dialog and reports which button closed it. The caller passes a title, a
 * label, a detail text, a retry-allowed flag and a byte array, and execute stores them before
 * start(). Retry, or Enter when retry is allowed, sets the answer to 1; Quit sets it to 2. A close
 * without a button leaves AV14Res at 0, which E14V012 maps to 2. cleanup() computes AV11Result and
 * writes it into the caller's array. The Details button toggles between a 140-pixel collapsed
 * height and an expanded height that shows the detail text in edtText.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.Messages;
import com.genexus.ModelContext;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

final
public class wmsg extends GXWorkpanel
{
	/**
	 * A nonzero value enables the Retry button and lets Enter act as Retry; 0 disables both.
	 */
	protected byte AV10Canret;
	/**
	 * Final answer that cleanup copies into resultOut[0]; E14V012 sets it to AV14Res, or to 2 when
	 * no button was pressed.
	 */
	protected byte AV11Result;
	/**
	 * Stays 0 until a button is pressed: Retry sets 1 and Quit sets 2.
	 */
	protected byte AV14Res;

	protected short Gx_err;

	/**
	 * Collapsed window height, set to 140 in E13V012; S112 restores it, and the expanded layout
	 * places edtText's top at this value.
	 */
	protected int AV8Height;

	protected String AV13Title;
	protected String AV12Label;
	protected String AV6Details;
	protected String AV16Quit;
	protected String AV15Retry;
	protected String GXt_char1;

	protected boolean returnInSub;

	protected String AV5Text;
	/**
	 * Caller-owned output array, kept by reference; it must be non-null with at least one element,
	 * or cleanup fails when it writes index 0.
	 */
	protected byte[] resultOut;
	protected GXPanel GXPanel1;
	protected GUIObjectString edtText;
	protected IGXButton bttRetry;
	protected IGXButton bttQuit;
	protected IGXButton bttDetails;
	protected ILabel lblLabel;
	protected IGXImage imgimg5;
	static Class wmsgClass;

	/**
	 * Constructor que crea su propio ModelContext
	 *
	 * @param   remoteHandle
	 */

	public wmsg( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( (wmsgClass==null)?(wmsgClass=classForName("com.genexus.ui.wmsg")):wmsgClass ));
	}

	/**
	 * Constructor utilizado por otras clases Gen
	 *
	 * @param   remoteHandle  The Handle of the remote object
	 * @param   context  The ModelContext of this GXWorkpanel
	 */

	public wmsg( int remoteHandle , ModelContext context)
	{
		super( remoteHandle , context ) ;
	}

	/**
	 * Datos de Inicializacion de la Ventana
	 *
	 */

	protected String getFrmTitle( )
	{
		return "msg" ;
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
		return 380 ;
	}

	protected int getFrmHeight( )
	{
		return 140 ;
	}

	protected String getHelpId( )
	{
		return "HLP_Wmsg.htm";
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
		return false ;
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

	public void execute( String aP0 ,
			String aP1 ,
			String aP2 ,
			byte aP3 ,
			byte[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int( String aP0 ,
			String aP1 ,
			String aP2 ,
			byte aP3 ,
			byte[] aP4 )
	{
		AV13Title = aP0 ;
		AV12Label = aP1 ;
		AV5Text = aP2 ;
		AV10Canret = aP3 ;
		// The array is stored as given, so the caller sees the answer in aP4[0] once cleanup runs.
		resultOut = aP4;
		start() ;
	}

	protected void standAlone( )
	{
		E11V012( ) ;
	}

	/**
	 * Ejecutar el Refresh the ventana<BR>
	 * Actualiza los valores de las variables en el formulario y
	 * luego ejecuta standAlone<BR>
	 */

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
	public void E12V012( )
	{
		eventLevelContext();

		// Visibility is compared as an int; 1 means the detail editor is showing, so this branch
		// expands it.
		if ( ! ( edtText.getVisible() == 1 ) )
		{
			// 155|0 is 155, so a 140-pixel window grows to 295. In the width below, '-' binds
			// tighter than '|', so 380 gives 365. The editor then starts at AV8Height (140) and is
			// 295 - 140 - 10 = 145 tall.
			setHeight( getHeight() + 155|0 );
			bttDetails.setCaption( "<< "+AV6Details );
			edtText.setVisible( 1 );
			edtText.setLeft( 5 );
			edtText.setWidth( getWidth() - 15|0 );
			edtText.setTop( AV8Height );
			edtText.setHeight( getHeight() - edtText.getTop() - 10|0 );
		}
		else
		{
			// When the details are already showing, S112 collapses them back to AV8Height.
			S112();
			if (returnInSub) return;
		}
	}

	public boolean isMDI()
	{
		return false;
	}

	private void resetLevelContext()
	{
		eventLevelResetContext();
	}

	protected void nextLoad( )
	{
	}

	protected void E11V012( )
	{
		nextLoad();
	}

	protected void GXStart( )
	{
		E13V012( ) ;
	}

	public void E13V012( )
	{
		eventNoLevelContext();
		Messages messages = localUtil.getMessages();
		// The captions come from localUtil's messages, so they replace the fixed English captions
		// given in screen().
		AV6Details = messages.getMessage( "err_details" );
		AV16Quit = messages.getMessage( "err_quit" );
		AV15Retry = messages.getMessage( "err_retry" );
		bttQuit.setCaption( AV16Quit );
		bttRetry.setCaption( AV15Retry );
		bttDetails.setCaption( AV6Details + " >>" );
		// The byte flag goes straight to setGXEnabled, so 0 disables Retry.
		bttRetry.setGXEnabled( AV10Canret );
		// AV8Height must be set before S112 runs below, because S112 resizes the window to it; 140
		// matches getFrmHeight.
		AV8Height = 140|0;
		setCaption( AV13Title );
		lblLabel.setCaption( AV12Label );
		// The dialog opens collapsed: S112 hides the editor and shrinks it to a height of 10 at
		// top 0.
		S112();
		if (returnInSub) return;
	}
	protected void GXExit( )
	{
		E14V012( ) ;
	}

	public void E14V012( )
	{
		eventLevelContext();
		// A 0 means the window closed without Retry or Quit, which counts as Quit (2).
		if ( AV14Res == 0 )
		{
			AV11Result = 2;
		}
		else
		{
			AV11Result = AV14Res;
		}
	}

	public void GXEnter( )
	{
		E15V012( );
	}

	public void E15V012( )
	{
		eventLevelContext();
		AV14Res = 1;
		returnInSub = true;
		// cleanup() runs E14V012, so AV11Result becomes 1 here and is written to the caller's
		// array.
		cleanup();
	}

	public void E16V012( )
	{
		eventLevelContext();
		AV14Res = 2;
		returnInSub = true;
		// Same path as Retry, but the answer written to the caller is 2.
		cleanup();
	}

	/**
	 * Oculta el detalle y vuelve la ventana a su altura inicial
	 */

	public void S112( )
	{
		edtText.setVisible( 0 );
		bttDetails.setCaption( AV6Details + " >>" );
		setHeight( AV8Height );
		edtText.setTop( 0 );
		edtText.setHeight( 10 );
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel(this, 3, 21, 380, 140);
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		// The editor is bound to AV5Text; its initial geometry is overwritten by S112 at start and
		// by E12V012 when expanded.
		edtText = new GUIObjectString(new GXEdit(40, "", UIFactory.getFont("MS Sans Serif", 0, 9), 293, 99, 87, 37, GXPanel1, false, 2, GXTypeConstants.LONGVARCHAR, false), GXPanel1, 293, 99, 87, 37, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 0, 9), false, "AV5Text");
		((GXEdit)edtText.getGXComponent()).setAlignment(0);
		edtText.addFocusListener(this);
		edtText.getGXComponent().setHelpId("HLP_Wmsg.htm");
		bttRetry = UIFactory.getGXButton(GXPanel1, "&Retry", 43, 108, 95, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttRetry.setTooltip("Retry");
		bttRetry.addActionListener(this);
		bttQuit = UIFactory.getGXButton(GXPanel1, "&Quit", 146, 108, 95, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttQuit.setTooltip("Quit");
		bttQuit.addActionListener(this);
		bttDetails = UIFactory.getGXButton(GXPanel1, "&Details >>", 248, 108, 95, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttDetails.setTooltip("Details >>");
		bttDetails.addActionListener(this);
		// E13V012 replaces this caption with the caller's AV12Label.
		lblLabel = UIFactory.getLabel(GXPanel1, "An unhandled exception has ocurred in your application. If you\nclick Continue, the application will ignore this error and attemp\nto continue", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 0, 8), false, 0, 87, 10, 288, 83);
		imgimg5 = UIFactory.getGXImage(GXPanel1, "err_as.jpg", 0, 29, 85, 47);

		// Tab order runs through the editor, Retry, Quit and Details, in that order.
		focusManager.setControlList( new IFocusableControl[] {
			edtText, bttRetry, bttQuit, bttDetails
		});
	}

	protected void setFocusFirst( )
	{

		setFocus( bttRetry, true );
		return  ;
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void VariablesToControls()
	{
		// Pushes the caller's detail text into the editor during a refresh.
		edtText.setValue( AV5Text );
	}

	protected void ControlsToVariables()
	{
		AV5Text = edtText.getValue();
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
		// Exactly one button handler runs for each action event; an unknown source is ignored.
		if ( bttRetry.isEventSource(eventSource) )
		{
			E15V012();
			return;
		}
		if ( bttQuit.isEventSource(eventSource) )
		{
			E16V012();
			return;
		}
		if ( bttDetails.isEventSource(eventSource) )
		{
			E12V012();
			return;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if ( edtText.isEventSource(eventSource) )
		{
			setGXCursor( edtText.getGXCursor() );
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
		// Keeps AV5Text in step with edits made in the detail editor.
		if ( edtText.isEventSource(eventSource) )
		{
			AV5Text = edtText.getValue();
			return;
		}
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource , int modifier )
	{
	}

	public boolean keyEventDispatch( Object eventSource , int keyCode )
	{
		if (triggerEventEnter( eventSource, keyCode) && AV10Canret != 0) {
			// When Retry is enabled, Enter acts like Retry: the result becomes 1 and the window closes.
			E15V012();
			return true;
		};
		// With Retry disabled, Enter is not consumed, and the dialog stays open.
		return false;
	}

	public boolean menuActionPerformed( String action )
	{
		return false;
	}

	public void refreshArray( String array )
	{
	}

	protected void cleanup( )
	{
		// E14V012 must run before the write below so that AV11Result reflects the pressed button,
		// or 2 when none was pressed; the release steps follow.
		E14V012() ;
		resultOut[0] = AV11Result;
		super.cleanup( );
		Application.cleanup( context , this, remoteHandle) ;
	}

	public void initialize( )
	{
		// Resets the answer fields and the captions before the window starts.
		AV11Result = 0 ;
		returnInSub = false ;
		AV6Details = "" ;
		AV8Height = 0 ;
		AV16Quit = "" ;
		AV15Retry = "" ;
		AV14Res = 0 ;
		GXt_char1 = "" ;
		reloadDynamicLists(0) ;
		Gx_err = (short)(0) ;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
