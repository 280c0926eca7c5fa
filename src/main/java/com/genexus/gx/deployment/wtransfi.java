/*
 * A modal window lists deployment locations and the files to send to each one, then transfers
 * those files by FTP or by copy, or runs an AS400 sequence that can stop the server, upload,
 * compile and restart. `execute` stores the caller's file table and two one-element flag arrays,
 * then calls `start()`, which leads to `GXStart` and the start event `E12V052`. `E12V052` fills
 * the location combo and calls `S112`, which loads that location's transfer options and file list.
 * In batch mode every location is transferred and the panel closes itself. Otherwise the combo's
 * item event reruns `S112`, and the Transfer and Exit buttons run `E13V052` and `E15V052`.
 * `cleanup` writes both flags back into the caller's arrays.
 */
package com.genexus.gx.deployment;

import java.awt.Font;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

public final  class wtransfi extends GXWorkpanel
{
	protected String Gx_msg;
	protected byte AV22As400;
	protected byte AV19Batch;
	protected byte AV27Compil;
	protected byte AV28Reset;
	protected short AV8I;
	protected short AV20K;
	protected short AV9J;
	protected short AV23Num;

	protected short Gx_err;
	/**
	 * Each row holds a location name in element 0 and file names from element 1 on. An empty
	 * string marks a missing row or file.
	 */
	protected String[][] AV5Files;
	protected String AV17Nl;
	protected String AV10Tmp1;
	protected String AV7Locatio;
	protected String AV6Listfil;
	protected String AV12Tipotr;
	protected String AV13Host;
	protected String AV14User;
	protected String AV15Passwo;
	protected String AV16Target;
	protected String AV24Port;
	protected String AV25Optimi;
	protected String AV18Sectio;
	protected String GXt_char1;
	protected String AV11Tmp2;
	/**
	 * Set once the panel has closed itself, so that code calling `S112` returns instead of going
	 * on.
	 */
	protected boolean returnInSub;
	protected String AV21Displa;
	/**
	 * These are the caller's own arrays, kept so that `cleanup` can write the final flag values
	 * back into element 0.
	 */
	protected byte[] as400Bytes;
	protected byte[] batchBytes;
	protected GXPanel GXPanel1;
	protected GUIObjectString cmbLocation ;
	protected GUIObjectString lstListfiles ;
	protected GUIObjectString edtDisplay ;
	protected IGXButton bttbtt12 ;
	protected IGXButton bttbtt4 ;
	protected ILabel lbllbl3 ;
	protected ILabel lbllbl6 ;
	protected ILabel lblInfo ;
	protected ILabel lbllbl8 ;
	protected ILabel lblMensaje ;
	protected IGXRectangle rctrct9 ;
	protected IGXRectangle rctrct10 ;
	static Class wtransfiClass;

	public wtransfi( int remoteHandle )
	{
		// The class object is loaded on first use and cached in the static field, then wrapped in
		// a new `ModelContext`.
		super( remoteHandle , new ModelContext( (wtransfiClass == null)?(wtransfiClass=loadClass("com.genexus.gx.deployment.wtransfi")):wtransfiClass ));
	}
	public wtransfi( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle , context);
	}
	protected String getFrmTitle( )
	{
		return "Transfer Files";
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
		return 558;
	}

	protected int getFrmHeight( )
	{
		return 364;
	}

	protected String getHelpId( )
	{
		return "HLP_WTransfi.htm";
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
		return 0;
	}

	public boolean getRefreshTimeoutAlways( )
	{
		return true;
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
		return "" ;
	}

	public void execute( String[][] aP0 ,
						byte[] aP1 ,
						byte[] aP2 )
	{
		execute_int(aP0, aP1, aP2) ;
	}

	/**
	 * Both byte arrays must have at least one element, since element 0 is read as the flag.
	 * `start()` then drives the panel's lifecycle.
	 */
	private void execute_int( String[][] aP0 ,
							byte[] aP1 ,
							byte[] aP2 )
	{
		AV5Files = aP0 ;
		AV22As400 = aP1[0] ;
		as400Bytes = aP1 ;
		AV19Batch = aP2[0] ;
		batchBytes = aP2 ;
		 start ();
	}

	protected void standAlone( )
	{
	}

	/**
	 * Control values are copied into the variables before the load event runs, and pushed back to
	 * the controls afterwards.
	 */
	protected void GXRefresh( )
	{
		ControlsToVariables( );
		GXRefreshCommand( ) ;
	}

	protected void GXRefreshCommand( )
	{
		/* Execute user event: E11V052 */
		E11V052 ();
		standAlone( );
		VariablesToControls( );
	}

	protected void GXStart( )
	{
		/* Execute user event: E12V052 */
		E12V052 ();
	}

	/**
	 * The start event fills the combo and the first location's details. In batch mode it also
	 * transfers every location and closes the panel.
	 */
	public void E12V052( )
	{
		/* Start Routine */
		eventNoLevelContext( ) ;
		lblInfo.setCaption( "" );
		lblMensaje.setCaption( "" );
		AV21Displa = "" ;
		edtDisplay.setValue( AV21Displa );
		// This CR LF pair separates the lines of the information captions built in `S112`.
		AV17Nl = new StringBuffer().append(GXutil.chr((short)(13))).append(GXutil.chr((short)(10))).toString()  ;
		((GXComboBox) cmbLocation.getGXComponent()).removeAllItems();
		AV8I = (short)(1) ;
		// Only the first 10 rows are scanned, and rows with an empty name are skipped. For
		// example, rows "A", "", "B" give combo items A and B.
		while ( AV8I <= 10 )
		{
			if ( GXutil.strcmp(AV5Files[AV8I-1][0], "") != 0 )
			{
				AV10Tmp1 = AV5Files[AV8I-1][0] ;
				((GXComboBox) cmbLocation.getGXComponent()).addItem( AV10Tmp1,  AV10Tmp1,  0);
			}
			AV8I = (short)(AV8I+1) ;
		}
		// The combo was cleared above, so item 1 is the first non-empty location.
		AV7Locatio = cmbLocation.getItemValue(1) ;
		cmbLocation.setValue( AV7Locatio );
		/* Execute user subroutine: S112 */
		S112 ();
		if (returnInSub) return;
		// A batch flag of 1 runs every transfer without user input.
		if ( AV19Batch == 1 )
		{
			System.out.println( "Transfering files ..." );
			AV20K = (short)(1) ;
			// Rows are taken from row 1 until the first row with an empty name. Here an empty row
			// stops the loop, whereas the combo loop skips it.
			while ( true )
			{
				AV7Locatio = AV5Files[AV20K-1][0] ;
				cmbLocation.setValue( AV7Locatio );
				if ( GXutil.strcmp(AV7Locatio, "") == 0 )
				{
					break;
				}
				/* Execute user subroutine: S112 */
				S112 ();
				if (returnInSub) return;
				((GXListBox) lstListfiles.getGXComponent()).removeAllItems();
				AV9J = (short)(2) ;
				while ( true )
				{
					AV10Tmp1 = AV5Files[AV20K-1][AV9J-1] ;
					if ( GXutil.strcmp(AV10Tmp1, "") == 0 )
					{
						break;
					}
					((GXListBox) lstListfiles.getGXComponent()).addItem( AV10Tmp1,  AV10Tmp1,  0);
					AV9J = (short)(AV9J+1) ;
				}
				AV6Listfil = lstListfiles.getItemValue(1) ;
				lstListfiles.setValue( AV6Listfil );
				// An AS400 flag of 0 uses the location's own transfer type: "F" means FTP and any
				// other value means copy.
				if ( AV22As400 == 0 )
				{
					if ( GXutil.strcmp(AV12Tipotr, "F") == 0 )
					{
						transfer.ftp( lstListfiles,  edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target );
					}
					else
					{
						transfer.copy( lstListfiles,  edtDisplay,  AV19Batch, AV16Target );
					}
				}
				else
				{
					// The AS400 settings are reread for each row from the "AS400" section.
					AV24Port = getvariables.getStringProperty( "AS400",  "Port") ;
					AV25Optimi = getvariables.getStringProperty( "AS400",  "Optimize") ;
					AV27Compil = getvariables.getByteProperty( "AS400",  "Compile") ;
					AV28Reset = getvariables.getByteProperty( "AS400",  "Reset") ;
					// The port text is parsed by `GXutil.val` and narrowed to `short` for
					// `stopappserver`.
					AV23Num = (short)(GXutil.val( AV24Port)) ;
					// With Reset set to 1, the server is stopped before the upload and restarted
					// after it. With Compile set to 1, the compile runs between the upload and the
					// restart.
					if ( AV28Reset == 1 )
					{
						transfer.stopappserver( edtDisplay,  AV19Batch, AV13Host, AV23Num );
					}
					transfer.ftp( lstListfiles,  edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target );
					if ( AV27Compil == 1 )
					{
						transfer.compile( lstListfiles,  edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target, AV25Optimi );
					}
					if ( AV28Reset == 1 )
					{
						transfer.startappserver( edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target );
					}
				}
				AV20K = (short)(AV20K+1) ;
			}
			System.out.println( "...done" );
			// After the last row the panel closes itself, and the return ends the start event.
			returnInSub = true;
			cleanup();
			if (true) return;
		}
	}

	/**
	 * This runs when the Transfer button is pressed. It uses the host, user, target and type that
	 * the last `S112` call loaded for the selected location.
	 */
	public void E13V052( )
	{
		/* 'Transfer' Routine */
		eventLevelContext( ) ;
		if ( AV22As400 == 0 )
		{
			// The repaint is requested so that the progress caption is drawn while the transfer
			// call runs.
			lblMensaje.setCaption( "Transferring files ..." );
			lblMensaje.repaint( );
			AV21Displa = "" ;
			edtDisplay.setValue( AV21Displa );
			if ( GXutil.strcmp(AV12Tipotr, "F") == 0 )
			{
				transfer.ftp( lstListfiles,  edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target );
			}
			else
			{
				transfer.copy( lstListfiles,  edtDisplay,  AV19Batch, AV16Target );
			}
			lblMensaje.setCaption( "" );
			lblMensaje.repaint( );
		}
		else
		{
			AV24Port = getvariables.getStringProperty( "AS400",  "Port") ;
			AV25Optimi = getvariables.getStringProperty( "AS400",  "Optimize") ;
			AV27Compil = getvariables.getByteProperty( "AS400",  "Compile") ;
			AV28Reset = getvariables.getByteProperty( "AS400",  "Reset") ;
			AV23Num = (short)(GXutil.val( AV24Port)) ;
			if ( AV28Reset == 1 )
			{
				transfer.stopappserver( edtDisplay,  AV19Batch, AV13Host, AV23Num );
			}
			transfer.ftp( lstListfiles,  edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target );
			if ( AV27Compil == 1 )
			{
				transfer.compile( lstListfiles,  edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target, AV25Optimi );
			}
			if ( AV28Reset == 1 )
			{
				transfer.startappserver( edtDisplay,  AV19Batch, AV13Host, AV14User, AV15Passwo, AV16Target );
			}
		}
		eventLevelResetContext( ) ;
	}

	/**
	 * This runs when the combo's selection changes. `eventLevelContext` copies the new combo value
	 * into `AV7Locatio` before `S112` reads it.
	 */
	public void E14V052( )
	{
		/* Locati_Itemchanged Routine */
		eventLevelContext( ) ;
		/* Execute user subroutine: S112 */
		S112 ();
		if (returnInSub) return;
	}

	/**
	 * Loads the transfer options for `AV7Locatio`, shows them in `lblInfo`, and refills the file
	 * list from the matching row of `AV5Files`.
	 */
	public void S112( )
	{
		/* 'GET TRANSFER INFORMATION' Routine */
		AV21Displa = "" ;
		edtDisplay.setValue( AV21Displa );
		AV18Sectio = AV7Locatio ;
		TransferOptions transferOptions = com.genexus.gx.deployment.LocationClasses.getLocationClasses(AV7Locatio).getTransferOptions();
		AV12Tipotr = transferOptions.getTransferType(); 
		AV13Host = transferOptions.getFTPHost(); 
		AV14User = transferOptions.getFTPUser(); 
		AV15Passwo = transferOptions.getFTPPassword(); 
		AV16Target = transferOptions.getTargetDir(); 
		// Values are trimmed so that the "F" comparison and the displayed captions ignore padding.
		AV12Tipotr = GXutil.trim( AV12Tipotr) ;
		AV13Host = GXutil.trim( AV13Host) ;
		AV14User = GXutil.trim( AV14User) ;
		AV15Passwo = GXutil.trim( AV15Passwo) ;
		AV16Target = GXutil.trim( AV16Target) ;
		// FTP locations show host, user and target directory. Every other type is shown as Copy
		// with only the target directory.
		if ( GXutil.strcmp(AV12Tipotr, "F") == 0 )
		{
			Gx_msg = new StringBuffer().append("Transfer type: FTP").append(AV17Nl).append("Host: ").append(AV13Host).append(AV17Nl).append("User: ").append(AV14User).append(AV17Nl).toString() ;
			Gx_msg = new StringBuffer().append(Gx_msg).append(AV17Nl).append("Target directory: ").append(AV16Target).toString() ;
			lblInfo.setCaption( Gx_msg );
		}
		else
		{
			lblInfo.setCaption( new StringBuffer().append("Transfer type: Copy").append(AV17Nl).append("Target directory: ").append(AV16Target).toString() );
		}
		AV8I = (short)(1) ;
		AV10Tmp1 = AV7Locatio ;
		// This finds the 1-based combo position of the current location, and that position becomes
		// the row index into `AV5Files` below.
		while ( AV8I <= ((GXComboBox) cmbLocation.getGXComponent()).getItemCount() )
		{
			AV11Tmp2 = cmbLocation.getItemValue(AV8I) ;
			if ( GXutil.strcmp(AV10Tmp1, AV11Tmp2) == 0 )
			{
				break;
			}
			AV8I = (short)(AV8I+1) ;
		}
		((GXListBox) lstListfiles.getGXComponent()).removeAllItems();
		AV9J = (short)(2) ;
		// Elements 1 through 298 of the row are scanned and empty names are skipped, so the row
		// needs at least 299 elements.
		while ( AV9J < 300 )
		{
			AV10Tmp1 = AV5Files[AV8I-1][AV9J-1] ;
			if ( GXutil.strcmp(AV10Tmp1, "") != 0 )
			{
				((GXListBox) lstListfiles.getGXComponent()).addItem( AV10Tmp1,  AV10Tmp1,  0);
			}
			AV9J = (short)(AV9J+1) ;
		}
	}

	/**
	 * This runs when the Exit button is pressed. `cleanup` writes the flags back and releases the
	 * panel.
	 */
	public void E15V052( )
	{
		/* 'Exit' Routine */
		eventLevelContext( ) ;
		returnInSub = true;
		cleanup();
		if (true) return;
	}

	protected void nextLoad( )
	{
	}

	protected void E11V052( )
	{
		/* Load Routine */
		nextLoad( ) ;
	}

	/**
	 * Builds the controls. Each `GUIObjectString` is bound by name to the variable it edits.
	 */
	protected void screen( )
	{
		GXPanel1 = new GXPanel(this, 3,21,558,364);
		setIBackground(UIFactory.getColor(15) );
		setIForeground(UIFactory.getColor(6) );
		GXPanel1.refreshFrame();
		cmbLocation = new GUIObjectString (new GXComboBox( ) , GXPanel1, 15, 30, 150, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", Font.PLAIN, 9), true, "AV7Locatio" );
		((GXComboBox) cmbLocation.getGXComponent()).addItem( "" ,  "");
		cmbLocation.addFocusListener(this );
		// Only the combo gets an item listener. Its events reach `itemEventDispatch` and then
		// `E14V052`.
		cmbLocation.addItemListener(this);
		cmbLocation.getGXComponent().setHelpId("HLP_WTransfi.htm");
		lstListfiles = new GUIObjectString (new GXListBox( ) , GXPanel1, 15, 93, 177, 231, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", Font.PLAIN, 9), true, "AV6Listfil" );
		((GXListBox) lstListfiles.getGXComponent()).addItem( "" ,  "");
		lstListfiles.addFocusListener(this );
		lstListfiles.getGXComponent().setHelpId("HLP_WTransfi.htm");
		edtDisplay = new GUIObjectString (new GXEdit(40, "", UIFactory.getFont("Courier New", Font.PLAIN, 9), 209, 193, 322, 129, GXPanel1, false, 2, GXTypeConstants.LONGVARCHAR, false) , GXPanel1, 209, 193, 322, 129, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", Font.PLAIN, 9), true, "AV21Displa" );
		((GXEdit) edtDisplay.getGXComponent()).setAlignment( 0 );
		edtDisplay.addFocusListener(this );
		edtDisplay.getGXComponent().setHelpId("HLP_WTransfi.htm");
		bttbtt12 = UIFactory.getGXButton( GXPanel1 , "E&xit", 11, 337, 71, 23,  UIFactory.getFont("MS Sans Serif", Font.PLAIN, 8));
		bttbtt12.setTooltip("Exit");
		bttbtt12.addActionListener(this);
		bttbtt4 = UIFactory.getGXButton( GXPanel1 , "&Transfer", 478, 337, 71, 23,  UIFactory.getFont("MS Sans Serif", Font.PLAIN, 8));
		bttbtt4.setTooltip("Transfer");
		bttbtt4.addActionListener(this);
		lbllbl3 = UIFactory.getLabel(GXPanel1,  "Location:", 0, 0x7fffffff, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", Font.BOLD, 8), false, 0, 15, 12, 54, 13);
		lbllbl6 = UIFactory.getLabel(GXPanel1,  "Location information:", 0, 0x7fffffff, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", Font.BOLD, 8), false, 0, 210, 21, 120, 13);
		lblInfo = UIFactory.getLabel(GXPanel1,  "Text", 0, 0x7fffffff, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", Font.BOLD, 8), false, 0, 225, 52, 250, 108);
		lbllbl8 = UIFactory.getLabel(GXPanel1,  "Files to transfer:", 0, 0x7fffffff, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", Font.BOLD, 8), false, 0, 15, 75, 93, 13);
		lblMensaje = UIFactory.getLabel(GXPanel1,  "Transferring files ...", 0, 0x7fffffff, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", Font.BOLD, 8), false, 0, 191, 342, 140, 13);
		rctrct9 = UIFactory.getGXRectangle( GXPanel1 , 1, 6, 7, 545, 325, 0x7fffffff, UIFactory.getColor(8), 2);
		rctrct10 = UIFactory.getGXRectangle( GXPanel1 , 1, 210, 37, 321, 143, 0x7fffffff, UIFactory.getColor(8), 2);
		// This array sets the tab order: location, files, display, Exit, Transfer.
		focusManager.setControlList(new IFocusableControl[] {
			cmbLocation ,
			lstListfiles ,
			edtDisplay ,
			bttbtt12 ,
			bttbtt4
		});
	}

	protected void setFocusFirst( )
	{
		setFocus( cmbLocation, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	/**
	 * Pushes the variables into the controls. `ControlsToVariables` below does the reverse.
	 */
	protected void VariablesToControls( )
	{
		lstListfiles.setValue( AV6Listfil );
		cmbLocation.setValue( AV7Locatio );
		edtDisplay.setValue( AV21Displa );
	}

	protected void ControlsToVariables( )
	{
		AV6Listfil = lstListfiles.getValue();
		AV7Locatio = cmbLocation.getValue();
		AV21Displa = edtDisplay.getValue();
	}

	protected void eventNoLevelContext( )
	{
		ControlsToVariables( );
	}

	protected void eventLevelContext( )
	{
		ControlsToVariables( );
	}

	protected void eventLevelResetContext( )
	{
	}

	/**
	 * The Transfer button runs `E13V052` and the Exit button runs `E15V052`.
	 */
	protected void actionEventDispatch( Object eventSource )
	{
		if (bttbtt4.isEventSource(eventSource) ) {
			E13V052 ();
			return;
		}
		if (bttbtt12.isEventSource(eventSource) ) {
			E15V052 ();
			return;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if (lstListfiles.isEventSource(eventSource) ) {
			setGXCursor( lstListfiles.getGXCursor() );
			return;
		}
		if (cmbLocation.isEventSource(eventSource) ) {
			setGXCursor( cmbLocation.getGXCursor() );
			return;
		}
		if (edtDisplay.isEventSource(eventSource) ) {
			setGXCursor( edtDisplay.getGXCursor() );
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
	 * Only the control that raised the event has its value copied into its variable.
	 */
	protected void updateAttributes( Object eventSource )
	{
		if (lstListfiles.isEventSource(eventSource) ) {
			AV6Listfil = lstListfiles.getValue();
			return;
		}
		if (cmbLocation.isEventSource(eventSource) ) {
			AV7Locatio = cmbLocation.getValue();
			return;
		}
		if (edtDisplay.isEventSource(eventSource) ) {
			AV21Displa = edtDisplay.getValue();
			return;
		}
	}

	protected void itemEventDispatch( Object eventSource )
	{
		if (cmbLocation.isEventSource(eventSource) ) {
			E14V052 ();
			return;
		}
	}

	public void mouseEventDispatch(Object eventSource, int modifier ){
	}
	public boolean keyEventDispatch( Object eventSource ,
									int keyCode )
	{
		// `triggerEventEnter` decides whether Enter on this source fires an event. This method
		// reports whether it did.
		if (triggerEventEnter(eventSource, keyCode))
		{
			return true;
		}
		return false;
	}

	public boolean menuActionPerformed( String action )
	{
		return false;
	}

	public void refreshArray( String array )
	{
		if ( array.equals("Files") )
		{
		}
	}

	/**
	 * The flags are written back before the base cleanup, so the caller's arrays hold the final
	 * values once the panel closes.
	 */
	protected void cleanup( )
	{
		as400Bytes[0] = AV22As400 ;
		batchBytes[0] = AV19Batch ;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	/**
	 * Resets all state. `AV17Nl` is set to CR LF later, in `E12V052`.
	 */
	public void initialize( )
	{
		AV21Displa = "" ;
		AV17Nl = "" ;
		AV8I = (short)(0) ;
		AV10Tmp1 = "" ;
		AV7Locatio = "" ;
		returnInSub = false;
		AV20K = (short)(0) ;
		AV9J = (short)(0) ;
		AV6Listfil = "" ;
		AV12Tipotr = "" ;
		AV13Host = "" ;
		AV14User = "" ;
		AV15Passwo = "" ;
		AV16Target = "" ;
		AV24Port = "" ;
		AV25Optimi = "" ;
		AV27Compil = (byte)(0) ;
		AV28Reset = (byte)(0) ;
		AV23Num = (short)(0) ;
		AV18Sectio = "" ;
		Gx_msg = "" ;
		GXt_char1 = "" ;
		AV11Tmp2 = "" ;
		reloadDynamicLists(0) ;
		Gx_err = (short)(0) ;
	}

	/**
	 * A missing class is rethrown as `NoClassDefFoundError`, an unchecked error.
	 */
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
