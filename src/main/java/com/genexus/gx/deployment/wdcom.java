/*
 * Shows a modal dialog in which five byte flags passed in by the caller are edited and then handed
 * back through the same arrays. execute keeps each one-element array and copies its first byte
 * into a parameter field. When the panel starts, these values are copied into working fields and
 * onto the four checkboxes and the authentication combo. Control values are read back into the
 * working fields before events run, and S112 reapplies visibility when the DCOM or HTTP checkbox
 * changes. Closing with Ok runs cleanup, which copies the working fields out and writes each into
 * element zero of its array.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

public final  class wdcom extends GXWorkpanel
{
	protected  String getFrmTitle( )
	{
		return "DCOM Client Configuration";
	}

	protected  GXMenuBar getMenuBar( )
	{
		return null;
	}

	protected  int getFrmTop( )
	{
		return 0;
	}

	protected  int getFrmLeft( )
	{
		return 0;
	}

	protected  int getFrmWidth( )
	{
		return 403;
	}

	protected  int getFrmHeight( )
	{
		return 197;
	}

	protected  String getHelpId( )
	{
		return "HLP_Wdcom.htm";
	}

	protected  int getFrmBackground( )
	{
		return UIFactory.getColor(15);
	}

	protected  int getFrmForeground( )
	{
		return UIFactory.getColor(6);
	}

	protected  boolean isMainProgram( )
	{
		return false;
	}

	protected  boolean isModal( )
	{
		return true;
	}

	protected  boolean hasDBAccess( )
	{
		return false;
	}

	protected  int getRefreshTimeout( )
	{
		return 0;
	}

	public  boolean getRefreshTimeoutAlways( )
	{
		return true;
	}

	protected  boolean getPaintAfterStart( )
	{
		return true;
	}

	protected  int getBorderStyle( )
	{
		return 3;
	}

	protected  boolean getMaxButton( )
	{
		return false;
	}

	protected  boolean getMinButton( )
	{
		return false;
	}

	protected  boolean getCtrlBox( )
	{
		return true;
	}

	protected  boolean getShowInTaskbar( )
	{
		return true;
	}

	protected  String getFormIcon( )
	{
		return "";
	}

	public wdcom( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( wdcomClass==null?(wdcomClass = loadClass("com.genexus.gx.deployment.wdcom")):wdcomClass)) ;
	}

	public wdcom( int remoteHandle ,
				  ModelContext context )
	{
		super( remoteHandle, context) ;
	}

	/**
	 * Each argument must be a non-null array with at least one element. Element zero carries the
	 * value in and, after cleanup, the edited value out: aP0 is the authentication mode, aP1 the
	 * DCOM update flag, aP2 TCP, aP3 HTTP tunneling and aP4 HTTP as the default protocol.
	 */
	public  void execute( byte[] aP0 ,
						  byte[] aP1 ,
						  byte[] aP2 ,
						  byte[] aP3 ,
						  byte[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private  void execute_int( byte[] aP0 ,
							   byte[] aP1 ,
							   byte[] aP2 ,
							   byte[] aP3 ,
							   byte[] aP4 )
	{
		AV9Pauth = aP0[0];
		// The array reference is kept so that cleanup can write the result back into the caller's
		// array.
		this.aP0 = aP0;
		AV10Pdcomc = aP1[0];
		this.aP1 = aP1;
		AV14Ptcp = aP2[0];
		this.aP2 = aP2;
		AV11Phttp = aP3[0];
		this.aP3 = aP3;
		AV12Phttpf = aP4[0];
		this.aP4 = aP4;
		// All five parameter fields are set before the inherited start is called, because E15V0B2
		// reads them when the panel starts.
		start();
	}

	protected  void standAlone( )
	{
	}

	protected  void GXRefresh( )
	{
		// Control values are read into the working fields first, so the refresh works on what the
		// user has set; VariablesToControls then writes them back at the end.
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected  void GXRefreshCommand( )
	{
		E11V0B2 ();
		standAlone( ) ;
		VariablesToControls();
	}

	/**
	 * Item-changed handler for the DCOM checkbox. It reads all control values, then re-evaluates
	 * which protocol controls are visible.
	 */
	public  void E12V0B2( )
	{
		eventLevelContext();
		S112( ) ;
		if (returnInSub) return;
	}

	/**
	 * Same as E12V0B2 but raised by the HTTP checkbox, so the HTTP-default checkbox appears or
	 * disappears as tunneling is toggled.
	 */
	public  void E13V0B2( )
	{
		eventLevelContext();
		S112( ) ;
		if (returnInSub) return;
	}

	protected  void GXExit( )
	{
		E14V0B2();
	}

	/**
	 * Copies the working fields back into the parameter fields, after eventLevelContext pulls in
	 * the current control values. Both cleanup and GXExit run it.
	 */
	public  void E14V0B2( )
	{
		eventLevelContext();
		AV9Pauth = AV8Auth;
		AV10Pdcomc = AV5Dcomcon;
		AV11Phttp = AV6Http;
		AV12Phttpf = AV7Httpfir;
		AV14Ptcp = AV13Tcp;
	}

	protected  void GXStart( )
	{
		E15V0B2();
	}

	/**
	 * eventNoLevelContext reads the controls first, but each working field is then overwritten
	 * from its parameter field and pushed to its control, so the caller's values win. S112 then
	 * sets the initial visibility.
	 */
	public  void E15V0B2( )
	{
		eventNoLevelContext();
		AV8Auth = AV9Pauth;
		cmbAuth.setValue(AV8Auth);
		AV5Dcomcon = AV10Pdcomc;
		chkDcomconfig.setValue(AV5Dcomcon);
		AV6Http = AV11Phttp;
		chkHttp.setValue(AV6Http);
		AV7Httpfir = AV12Phttpf;
		chkHttpfirst.setValue(AV7Httpfir);
		AV13Tcp = AV14Ptcp;
		chkTcp.setValue(AV13Tcp);
		S112( ) ;
		if (returnInSub) return;
	}

	public  void S112( )
	{
		/* Shows the protocol options only when the DCOM configuration is to be updated */
		chkHttp.setVisible(AV5Dcomcon);
		// The byte flag is passed straight in as the visibility value: 1 shows each control and 0
		// hides it.
		lblDcomaut.setGXVisible(AV5Dcomcon);
		cmbAuth.setVisible(AV5Dcomcon);
		chkTcp.setVisible(AV5Dcomcon);
		// The HTTP-default checkbox needs both conditions. With DCOM update 1 and HTTP 0 it is
		// hidden; with DCOM update 0 and HTTP 1 the HTTP checkbox itself is hidden, so it is
		// hidden too. Only DCOM 1 with HTTP 1 shows it.
		if ((chkHttp.getVisible()==1) && (AV6Http == 1))
		{
			chkHttpfirst.setVisible(1);
		}
		else
		{
			chkHttpfirst.setVisible(0);
		}
	}

	protected  void nextLoad( )
	{
	}

	protected  void E11V0B2( )
	{
		/* Refresh Routine */
		nextLoad( ) ;
	}

	protected  void screen( )
	{
		GXPanel1 = new GXPanel(this, 3, 21, 403, 197);
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		// Each checkbox maps checked to byte 1 and unchecked to byte 0, and the last argument
		// names the working field it is bound to. Only this checkbox and the HTTP one get an item
		// listener, which is how their changes reach itemEventDispatch.
		chkDcomconfig = new GUIObjectByte(new GXCheckBox("Update Client's DCOM Configuration", new Byte((byte)1), new Byte((byte)0)), GXPanel1, 13, 13, 227, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV5Dcomcon");
		chkDcomconfig.addFocusListener(this);
		chkDcomconfig.addItemListener(this);
		chkDcomconfig.getGXComponent().setHelpId("HLP_Wdcom.htm");
		chkTcp = new GUIObjectByte(new GXCheckBox("Enable Connection-oriented TCP/IP", new Byte((byte)1), new Byte((byte)0)), GXPanel1, 13, 40, 225, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV13Tcp");
		chkTcp.addFocusListener(this);
		chkTcp.getGXComponent().setHelpId("HLP_Wdcom.htm");
		chkHttp = new GUIObjectByte(new GXCheckBox("Enable HTTP Tunneling", new Byte((byte)1), new Byte((byte)0)), GXPanel1, 13, 67, 158, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV6Http");
		chkHttp.addFocusListener(this);
		chkHttp.addItemListener(this);
		chkHttp.getGXComponent().setHelpId("HLP_Wdcom.htm");
		chkHttpfirst = new GUIObjectByte(new GXCheckBox("Make HTTP Tunneling the default protocol", new Byte((byte)1), new Byte((byte)0)), GXPanel1, 13, 93, 265, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV7Httpfir");
		chkHttpfirst.addFocusListener(this);
		chkHttpfirst.getGXComponent().setHelpId("HLP_Wdcom.htm");
		// The combo stores 1 for None and 2 for Connect in AV8Auth.
		cmbAuth = new GUIObjectByte(new GXComboBox(), GXPanel1, 180, 119, 75, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV8Auth");
		((GXComboBox)cmbAuth.getGXComponent()).addItem(new Byte((byte)1), "None");
		((GXComboBox)cmbAuth.getGXComponent()).addItem(new Byte((byte)2), "Connect");
		cmbAuth.addFocusListener(this);
		cmbAuth.getGXComponent().setHelpId("HLP_Wdcom.htm");
		// The Ok button is the only source handled in actionEventDispatch, and getCancelButton
		// also returns it.
		bttbtt2 = UIFactory.getGXButton(GXPanel1 , "&Ok", 297, 151, 89, 23,  UIFactory.getFont("MS Sans Serif", 0, 8) );
		bttbtt2.setTooltip("Ok");
		bttbtt2.addActionListener(this);
		lblDcomaut = UIFactory.getLabel(GXPanel1, "DCOM Authentication Mode", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 119, 158, 13);
		// Registers the input controls with the focus manager in this order; the label is not
		// included. setFocusFirst starts on the DCOM checkbox.
		focusManager.setControlList(new IFocusableControl[] {
				chkDcomconfig ,
				chkTcp ,
				chkHttp ,
				chkHttpfirst ,
				cmbAuth ,
				bttbtt2
		});
	}

	protected  void setFocusFirst( )
	{
		setFocus(chkDcomconfig, true);
	}

	public  void reloadDynamicLists( int Id )
	{
	}

	/**
	 * VariablesToControls and ControlsToVariables mirror each other over the same five field and
	 * control pairs. A new control has to be added to both, and also to updateAttributes and
	 * setCurrentGXCursor.
	 */
	protected  void VariablesToControls( )
	{
		chkDcomconfig.setValue(AV5Dcomcon);
		chkHttpfirst.setValue(AV7Httpfir);
		chkHttp.setValue(AV6Http);
		cmbAuth.setValue(AV8Auth);
		chkTcp.setValue(AV13Tcp);
	}

	protected  void ControlsToVariables( )
	{
		AV5Dcomcon = chkDcomconfig.getValue();
		AV7Httpfir = chkHttpfirst.getValue();
		AV6Http = chkHttp.getValue();
		AV8Auth = cmbAuth.getValue();
		AV13Tcp = chkTcp.getValue();
	}

	protected  void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	protected  void eventLevelContext( )
	{
		ControlsToVariables();
	}

	protected  void eventLevelResetContext( )
	{
	}

	protected  void actionEventDispatch( Object eventSource )
	{
		if (bttbtt2.isEventSource(eventSource)) {
			// If canCleanup returns false, the click has no effect here.
			if (canCleanup())
			{
				cleanup();
			}
			return;
		}
	}

	protected  void setCurrentGXCursor( Object eventSource )
	{
		if (chkDcomconfig.isEventSource(eventSource)) {
			setGXCursor(chkDcomconfig.getGXCursor());
			return;
		}
		if (chkHttpfirst.isEventSource(eventSource)) {
			setGXCursor(chkHttpfirst.getGXCursor());
			return;
		}
		if (chkHttp.isEventSource(eventSource)) {
			setGXCursor(chkHttp.getGXCursor());
			return;
		}
		if (cmbAuth.isEventSource(eventSource)) {
			setGXCursor(cmbAuth.getGXCursor());
			return;
		}
		if (chkTcp.isEventSource(eventSource)) {
			setGXCursor(chkTcp.getGXCursor());
			return;
		}
	}

	protected  void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected  void focusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Copies only the value of the control that raised the event into its working field, unlike
	 * ControlsToVariables, which reads all five.
	 */
	protected  void updateAttributes( Object eventSource )
	{
		if (chkDcomconfig.isEventSource(eventSource))
		{
			AV5Dcomcon = chkDcomconfig.getValue();
			return;
		}
		if (chkHttpfirst.isEventSource(eventSource))
		{
			AV7Httpfir = chkHttpfirst.getValue();
			return;
		}
		if (chkHttp.isEventSource(eventSource))
		{
			AV6Http = chkHttp.getValue();
			return;
		}
		if (cmbAuth.isEventSource(eventSource))
		{
			AV8Auth = cmbAuth.getValue();
			return;
		}
		if (chkTcp.isEventSource(eventSource))
		{
			AV13Tcp = chkTcp.getValue();
			return;
		}
	}

	protected  void itemEventDispatch( Object eventSource )
	{
		// Only the DCOM and HTTP checkboxes raise item events here, so changes to TCP,
		// HTTP-default or the combo do not recompute visibility.
		if (chkDcomconfig.isEventSource(eventSource))
		{
			E12V0B2(); /*Item Changed*/ 
			return;
		}
		if (chkHttp.isEventSource(eventSource))
		{
			E13V0B2(); /*Item Changed*/ 
			return;
		}
	}

	public  void mouseEventDispatch( Object eventSource ,
									 int mouseEventCode )
	{
	}

	public  boolean keyEventDispatch( Object eventSource ,
									  int keyCode )
	{
		// Returns true only when triggerEventEnter reports that it handled the key.
		if (triggerEventEnter(eventSource, keyCode)) {
			return true;
		}
		return false;
	}

	public  boolean menuActionPerformed( String actionCommand )
	{
		return false;
	}

	public  IGXButton getCancelButton( )
	{
		return bttbtt2;
	}

	public  void refreshArray( String array )
	{
	}

	protected  void cleanup( )
	{
		// E14V0B2 must run before the array writes; otherwise the caller would get back the values
		// it passed in. The writes happen before super.cleanup and Application.cleanup.
		E14V0B2();
		aP0[0] = AV9Pauth;
		aP1[0] = AV10Pdcomc;
		aP2[0] = AV14Ptcp;
		aP3[0] = AV11Phttp;
		aP4[0] = AV12Phttpf;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);

	}

	public  void initialize( )
	{
		returnInSub = false;
		// Working fields start at 0, which matches neither combo item (1 or 2), until E15V0B2
		// copies in the caller's values.
		AV8Auth = (byte)(0) ;
		AV5Dcomcon = (byte)(0) ;
		AV6Http = (byte)(0) ;
		AV7Httpfir = (byte)(0) ;
		AV13Tcp = (byte)(0) ;
		reloadDynamicLists(0) ;
		Gx_err = (short)(0) ;
	}

	/**
	 * Parameter fields hold the caller's values. E14V0B2 overwrites them and cleanup writes them
	 * back to the arrays.
	 */
	protected byte AV9Pauth;
	protected byte AV10Pdcomc;
	protected byte AV14Ptcp;
	protected byte AV11Phttp;
	protected byte AV12Phttpf;
	protected short Gx_err;
	/**
	 * Working fields are bound by name to the controls in screen; AV5Dcomcon also drives
	 * visibility in S112.
	 */
	protected byte AV8Auth;
	protected byte AV5Dcomcon;
	protected byte AV6Http;
	protected byte AV7Httpfir;
	protected byte AV13Tcp;
	/**
	 * The caller's arrays, kept so that results can be returned through element zero.
	 */
	protected byte[] aP0;
	protected byte[] aP1;
	protected byte[] aP2;
	protected byte[] aP3;
	protected byte[] aP4;
	protected boolean returnInSub;
	protected GXPanel GXPanel1;
	protected GUIObjectByte chkDcomconfig;
	protected GUIObjectByte chkTcp;
	protected GUIObjectByte chkHttp;
	protected GUIObjectByte chkHttpfirst;
	protected GUIObjectByte cmbAuth;
	protected IGXButton bttbtt2;
	protected ILabel lblDcomaut;
	static private Class wdcomClass;

   /**
    * Turns the checked exception into an unchecked error, so the lookup can run inside the
    * super(...) call in the constructor.
    */
   static private Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch ( ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
