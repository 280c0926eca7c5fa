/*
 * A non-modal window that shows a remote server's read-only connection pool for one chosen data
 * store and user, listing each connection's id, open cursor count and user count. execute copies
 * element 0 of five one-element caller arrays into fields and starts the panel, and cleanup writes
 * those fields back. At start, E12V0C2 localizes captions, fills the data-store combo, then the
 * user combo, then loads the grid. E11V0C2 loads the grid by asking admin for connection ids and
 * then, for each id, its two counts. Changing a combo reloads the grid, and Disconnect closes the
 * connection in the selected row.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.distributed.ClientAdmin;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectInt;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXColumnDefinition;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXLoadInterruptException;
import com.genexus.ui.GXLoadProducer;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXSubfile;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.GXSubfileFlow;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.io.IOException;
import java.util.Vector;

/**
 * The panel's base class calls these overrides: screen() builds the controls, the dispatch methods
 * route UI events, and the E…V0C2 methods hold the event logic.
 */
public final  class wpoolro extends GXWorkpanel
{
	public wpoolro( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( wpoolro.class ));
	}

	/**
	 * Uses the caller's context instead of creating a ModelContext for this class.
	 */
	public wpoolro( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle , context);
	}
	protected String getFrmTitle( )
	{
		return "Read-Only Pool Information" ;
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
		return 439 ;
	}

	protected int getFrmHeight( )
	{
		return 359 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WPoolRO.htm";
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
		return 10 ;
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
	 * Each parameter is a one-element holder array: execute reads its element 0, and cleanup
	 * writes the final value back into it.
	 */
	public void execute( String[] aP0 ,
						 int[] aP1 ,
						 String[] aP2 ,
						 byte[] aP3 ,
						 short[] aP4 )
	{
		wpoolro.this.execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int( String[] aP0 ,
							  int[] aP1 ,
							  String[] aP2 ,
							  byte[] aP3 ,
							  short[] aP4 )
	{
		// Each value is read before its array is stored for cleanup, so an empty array throws
		// ArrayIndexOutOfBoundsException here before start() runs.
		wpoolro.this.AV11Server = aP0[0];
		this.aP0 = aP0;
		wpoolro.this.AV12Port = aP1[0];
		this.aP1 = aP1;
		wpoolro.this.AV8Ns = aP2[0];
		this.aP2 = aP2;
		wpoolro.this.AV14Autore = aP3[0];
		this.aP3 = aP3;
		wpoolro.this.AV15Interv = aP4[0];
		this.aP4 = aP4;
		// Called last, so every field is set before any startup logic runs.
		start();
	}

	protected void standAlone( )
	{
	}

	/**
	 * Refresh button handler. GXRefreshCommand reads the controls again, writes the variables back
	 * and refreshes the grid, but it does not reload the grid from the server.
	 */
	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	/**
	 * Reads the combos into AV5User and AV9Ds, writes them back to the controls, and then redraws
	 * the grid.
	 */
	protected void GXRefreshCommand( )
	{
		ControlsToVariables();
		standAlone();
		VariablesToControls();
		subGxsf5.refresh();
	}

	protected void refreshEvent( )
	{
	}

	/**
	 * The grid flow's refresh only pulls the combo values into fields and leaves the grid rows
	 * unchanged.
	 */
	protected void GXRefreshCommand05( )
	{
		ControlsToVariables();
	}

	protected void GXStart( )
	{
		E12V0C2 ();
	}

	/**
	 * Startup event, reached through GXStart.
	 */
	public void E12V0C2( )
	{
		eventNoLevelContext();
		AV16Langua = Application.getClientPreferences().getLANGUAGE() ;
		// The language code is compared in lower case, so "POR" and "por" both pick the Portuguese
		// branch; any code other than "por" or "spa" keeps the English captions set in screen()
		// and sets only the error message.
		if ( GXutil.strcmp(GXutil.lower( AV16Langua), "por") == 0 )
		{
			this.setCaption( "Informação Pool Leitura") ;
			bttDiscon.setCaption( "&Desconectar") ;
			bttRefr.setCaption( "&Renovar") ;
			bttClos.setCaption( "&Fechar") ;
			AV17Msgcan = "Não é possível conectar-se ao Servidor de Aplicações" ;
			subGxsf5.getColumn(0).setTitle( "Id.Conexão BD") ;
			subGxsf5.getColumn(1).setTitle( "Cursores Abertos") ;
			subGxsf5.getColumn(2).setTitle( "Usuarios") ;
		}
		else if ( GXutil.strcmp(GXutil.lower( AV16Langua), "spa") == 0 )
		{
			this.setCaption( "Información Pool Lectura") ;
			bttDiscon.setCaption( "&Desconectar") ;
			bttRefr.setCaption( "&Renovar") ;
			bttClos.setCaption( "&Cerrar") ;
			AV17Msgcan = "No es possív   el conectarse al Servidor de Aplicaciones" ;
			subGxsf5.getColumn(0).setTitle( "Id.Conexión BD") ;
			subGxsf5.getColumn(1).setTitle( "Cursores Abiertos") ;
			subGxsf5.getColumn(2).setTitle( "Usuarios") ;
		}
		else
		{
			AV17Msgcan = "Can't contact Application Server" ;
		}
		// AV14Autore and AV15Interv come from the caller's fourth and fifth arguments.
		this.setRefreshOptions( AV14Autore, AV15Interv );
		// S112 runs first because it ends with ControlsToVariables, which sets AV9Ds to the
		// refilled data-store combo's value; S122 then uses that AV9Ds when it asks for users.
		S112 ();
		if (returnInSub) return;
		S122 ();
		if (returnInSub) return;
		// Syncs the controls and then fetches the grid rows again through PoolRO_load05.
		this.GXRefreshCommand() ;
		subGxsf5.load();
	}

	/**
	 * Runs when the data-store selection changes; the user list depends on AV9Ds, so it is rebuilt
	 * before the grid reloads.
	 */
	public void E13V0C2( )
	{
		eventLevelContext();
		S122 ();
		if (returnInSub) return;
		this.GXRefreshCommand() ;
		subGxsf5.load();
	}

	/**
	 * The connection to close is the one in AV6Connid, which eventLevelContext takes from the
	 * current grid row, or from a fresh element when no row is valid.
	 */
	public void E14V0C2( )
	{
		eventLevelContext();
		/* 'Disconnect' Routine */
		try
		{
			admin.getROConnectionClose(AV8Ns, AV9Ds, AV5User, AV6Connid) ;
		}
		catch(IOException ignored)
		{
			GXutil.msg( me(), AV17Msgcan );
		}
		this.GXRefreshCommand() ;
		subGxsf5.load();
	}

	/**
	 * Runs when the user selection changes; only the grid needs reloading.
	 */
	public void E15V0C2( )
	{
		eventLevelContext();
		this.GXRefreshCommand() ;
		subGxsf5.load();
	}

	/**
	 * Stores the staged row values in subw0500012 and adds that element to the grid. subw0500012
	 * is then replaced by a new element holding the same three values, so later writes for the
	 * next row do not touch the element already added.
	 */
	public void loadToBuffer05( )
	{
		variablesToSubfile05();
		subGxsf5.addElement(subw0500012);
		subW0500012 auxGXSrv;
		auxGXSrv = new subW0500012() ;
		auxGXSrv.setVConnid(subw0500012.getVConnid());
		auxGXSrv.setVConcount(subw0500012.getVConcount());
		auxGXSrv.setVUsercount(subw0500012.getVUsercount());
		subw0500012 = new subW0500012() ;
		subw0500012.setVConnid(auxGXSrv.getVConnid());
		subw0500012.setVConcount(auxGXSrv.getVConcount());
		subw0500012.setVUsercount(auxGXSrv.getVUsercount());
	}

	/**
	 * Grid loader. getROPoolListUser returns a Vector of Integer ids, and each id costs two more
	 * admin calls. For ids [7, 9], loadCommand runs twice, first with AV6Connid 7 and that
	 * connection's counts. A non-Integer element throws ClassCastException.
	 */
	private void E11V0C2( ) throws GXLoadInterruptException
	{
		/* Grid1_Load Routine */
		Vector  auxVec0 = new Vector ();
		try
		{
			auxVec0 = admin.getROPoolListUser(AV8Ns, AV9Ds, AV5User) ;
			for ( int auxFor0 = 0; auxFor0 < auxVec0.size() ; auxFor0 ++)
			{
				// AV13Auxint holds each returned int before it is copied into its column field.
				AV13Auxint = ((Integer)auxVec0.elementAt(auxFor0)).intValue() ;
				AV6Connid = AV13Auxint ;
				AV13Auxint = admin.getROConnectionRSCount(AV8Ns, AV9Ds, AV5User, AV6Connid) ;
				AV7Concoun = AV13Auxint ;
				AV13Auxint = admin.getROConnectionUserCount(AV8Ns, AV9Ds, AV5User, AV6Connid) ;
				AV18Userco = AV13Auxint ;
			// The three column fields must be set before this call, since loadToBuffer05 copies
			// them into the row.
			subGxsf5.loadCommand();
			}
		}
		catch(IOException e)
		{
			// An IOException from any of the calls stops the loop at that id and shows AV17Msgcan.
			System.out.println("e " + e.getMessage());
			GXutil.msg( me(), AV17Msgcan );
		}
	}

	protected void closeCursors05( )
	{
	}

	/**
	 * Rebuilds cmbUser from getROPoolList for AV8Ns and AV9Ds, using each name as both item value
	 * and text. Unlike S112 it does not read the combo back, so AV5User keeps its old value until
	 * the next ControlsToVariables.
	 */
	public void S122( )
	{
		/* 'User.Load' Routine */
		((GXComboBox) cmbUser.getGXComponent()).removeAllItems();
		// Host and port are set before every listing, so S112 and S122 each work regardless of
		// which runs first.
		admin.setHost( AV11Server);
		admin.setPort( AV12Port);
		try
		{
			Vector listUsers = new Vector();
			listUsers = admin.getROPoolList(AV8Ns, AV9Ds) ;
			for( int i=0; i<listUsers.size(); i++)
			{
				String V00Us_SDT = (String)listUsers.elementAt(i) ;
				((GXComboBox) cmbUser.getGXComponent()).addItem(V00Us_SDT, V00Us_SDT );
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
			System.out.println("e " + e.getMessage());
			GXutil.msg( me(), AV17Msgcan );
		}
	}

	void dummy( ) /* GeneXus formulas. */
	{
	}

	/**
	 * Rebuilds cmbDs from the data-source names that admin returns for AV8Ns.
	 */
	public void S112( )
	{
		/* 'dataStore.Load' Routine */
		((GXComboBox) cmbDs.getGXComponent()).removeAllItems();
		admin.setHost( AV11Server);
		admin.setPort( AV12Port);
		try
		{
			Vector listDS = new Vector();
			listDS = admin.getDataSourceList(AV8Ns) ;
			for( int i=0; i<listDS.size(); i++)
			{
				String V00Ds_SDT = (String)listDS.elementAt(i) ;
				((GXComboBox) cmbDs.getGXComponent()).addItem(V00Ds_SDT, V00Ds_SDT );
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
			System.out.println("e " + e.getMessage());
			GXutil.msg( me(), AV17Msgcan );
		}
		// Makes AV9Ds match the refilled combo before S122 uses it.
		ControlsToVariables();
	}

	/**
	 * Builds the form; the single "1" item added to each combo is removed when S112 and S122
	 * refill the combos.
	 */
	protected void screen()
	{
		GXPanel1 = new GXPanel(this, 3, 21, 439, 359);
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		cmbDs = new GUIObjectString (new com.genexus.ui.GXComboBox (), GXPanel1, 79, 16, 166, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV9Ds");
		((GXComboBox) cmbDs.getGXComponent()).addItem( "1",  "12345678901234567890");
		cmbDs.addFocusListener(this);
		cmbDs.addItemListener(this);
		cmbDs.getGXComponent().setHelpId("HLP_WPoolRO.htm");
		cmbUser = new GUIObjectString (new com.genexus.ui.GXComboBox (), GXPanel1, 10, 54, 235, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5User");
		((GXComboBox) cmbUser.getGXComponent()).addItem( "1",  "XXXXXXXXXXXXXXXXXXXX");
		cmbUser.addFocusListener(this);
		cmbUser.addItemListener(this);
		cmbUser.getGXComponent().setHelpId("HLP_WPoolRO.htm");
		bttDiscon = UIFactory.getGXButton( GXPanel1 , "Disconnect", 333,119,89,23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttDiscon.setTooltip("Disconnect");
		bttDiscon.addActionListener(this);
		bttRefr = UIFactory.getGXButton( GXPanel1 , "Refresh", 333,271,89,23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttRefr.setTooltip("Refresh");
		bttRefr.addActionListener(this);
		bttClos = UIFactory.getGXButton( GXPanel1 , "Close", 333,310,89,23, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttClos.setTooltip("Close");
		bttClos.addActionListener(this);
		lbllbl11 = UIFactory.getLabel( GXPanel1, "Data Store", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 10, 18, 62, 13);
		// The grid's three read-only integer columns are bound by the names AV6Connid, AV7Concoun
		// and AV18Userco, the fields E11V0C2 fills. PoolRO_load05 supplies the rows and
		// PoolRO_flow05 handles refresh.
		addSubfile(subGxsf5 = new GXSubfile(new PoolRO_load05(), new PoolRO_flow05(), false, new GXColumnDefinition[]{

															new GXColumnDefinition(new GUIObjectInt(new GXEdit(9, "ZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 91, 19, null, false, 0, com.genexus.GXTypeConstants.NUMERIC, false), null, 0, 0, 90, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV6Connid"), "Connection ID", UIFactory.getColor(18), UIFactory.getColor(15), 90, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
															new GXColumnDefinition(new GUIObjectInt(new GXEdit(9, "ZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 102, 19, null, false, 0, com.genexus.GXTypeConstants.NUMERIC, false), null, 0, 0, 101, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV7Concoun"), "Open Cursors", UIFactory.getColor(18), UIFactory.getColor(15), 101, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
															new GXColumnDefinition(new GUIObjectInt(new GXEdit(5, "ZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 73, 19, null, false, 0, com.genexus.GXTypeConstants.NUMERIC, false), null, 0, 0, 72, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV18Userco"), "User Count", UIFactory.getColor(18), UIFactory.getColor(15), 72, UIFactory.getFont("MS Sans Serif", 1, 8), false, true)}, 12, 8 + 1 + 1 + 8, GXPanel1, 8, 103, 303, 235, 8 + 1 + 1 + 8));
		subGxsf5.addActionListener(this);
		subGxsf5.addFocusListener(this);
		subGxsf5.setTimeoutInterval(10);
		subGxsf5.setTimeoutTriggering(0);
		// focusManager gets the data store, user, the three buttons and the grid in this order.
		focusManager.setControlList(new com.genexus.ui.IFocusableControl[] {
					cmbDs,
					cmbUser,
					bttDiscon,
					bttRefr,
					bttClos,
					subGxsf5
		});
	}

	protected void setFocusFirst( )
	{
		setFocus(cmbDs, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	/**
	 * Inverse of subfileToVariables05: together they move the three column values between the AV
	 * fields and the subw0500012 row element.
	 */
	protected void variablesToSubfile05( )
	{
		subw0500012.setVConnid(AV6Connid);
		subw0500012.setVConcount(AV7Concoun);
		subw0500012.setVUsercount(AV18Userco);
	}

	protected void subfileToVariables05( )
	{
		AV6Connid = subw0500012.getVConnid();
		AV7Concoun = subw0500012.getVConcount();
		AV18Userco = subw0500012.getVUsercount();
	}

	protected void VariablesToControls( )
	{
		cmbUser.setValue(AV5User);
		cmbDs.setValue(AV9Ds);
	}

	protected void ControlsToVariables( )
	{
		AV5User = cmbUser.getValue();
		AV9Ds = cmbDs.getValue();
	}

	protected void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	/**
	 * Before a row-level event, loads the current grid row into the AV fields, or a fresh element
	 * when no row is valid, so handlers such as E14V0C2 see the selected row.
	 */
	protected void eventLevelContext( )
	{
		ControlsToVariables();
		if (subGxsf5.inValidElement() )
		{
			subw0500012 = (subW0500012) subGxsf5.getCurrentElement();
		}
		else
		{
			subw0500012 =new subW0500012();
		}
		subfileToVariables05();
	}

	/**
	 * Writes the AV fields back into subw0500012 and redraws that grid line.
	 */
	protected void eventLevelResetContext( )
	{
		variablesToSubfile05();
		subGxsf5.refreshLineValue(subw0500012);
	}

	protected void actionEventDispatch( Object eventSource )
	{
		if (bttRefr.isEventSource(eventSource) ) {
			GXRefresh();
			return;
		}
		if (bttClos.isEventSource(eventSource) ) {
			// Close only cleans up when canCleanup() allows it; otherwise the panel stays open.
			if (canCleanup())
			{
				cleanup();
			}
			return;
		}
		if (bttDiscon.isEventSource(eventSource) ) {
			E14V0C2 ();
			return;
		}
		// Grid actions are accepted and ignored.
		if (subGxsf5.isEventSource(eventSource) ) {
			// Actionlink Eventstub for Subfile 
			return;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if (cmbUser.isEventSource(eventSource)) { setGXCursor( cmbUser.getGXCursor() ); return;}
		if (cmbDs.isEventSource(eventSource)) { setGXCursor( cmbDs.getGXCursor() ); return;}
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Keeps only the matching field in step when one combo reports a change.
	 */
	protected void updateAttributes( Object eventSource )
	{
		if (cmbUser.isEventSource(eventSource)) { AV5User = cmbUser.getValue(); return;}
		if (cmbDs.isEventSource(eventSource)) { AV9Ds = cmbDs.getValue(); return;}
	}

	/**
	 * A combo item change reloads data: a data-store change also rebuilds the user list, while a
	 * user change reloads only the grid.
	 */
	protected void itemEventDispatch( Object eventSource )
	{
		if (cmbDs.isEventSource(eventSource) ) {
			E13V0C2 ();
			return;
		}
		if (cmbUser.isEventSource(eventSource) ) {
			E15V0C2 ();
			return;
		}
	}

	public void mouseEventDispatch( Object eventSource , int modifiers )
	{
	}

	/**
	 * Reports the key as handled only when triggerEventEnter consumes it.
	 */
	public boolean keyEventDispatch( Object eventSource , int keyCode )
	{
		if (triggerEventEnter(eventSource, keyCode)) {
			return true;
		}
		return false;
	}

	public boolean menuActionPerformed( String id )
	{
		return false;
	}

	public IGXButton getCancelButton( )
	{
		return bttClos ;
	}

	public void refreshArray( String array )
	{
	}

	/**
	 * The fields are written back to the caller's arrays before the base and application cleanup
	 * run.
	 */
	protected void cleanup( )
	{
		this.aP0[0] = wpoolro.this.AV11Server;
		this.aP1[0] = wpoolro.this.AV12Port;
		this.aP2[0] = wpoolro.this.AV8Ns;
		this.aP3[0] = wpoolro.this.AV14Autore;
		this.aP4[0] = wpoolro.this.AV15Interv;
		super.cleanup();
		com.genexus.Application.cleanup(context, this, remoteHandle);
	}

	/**
	 * Resets the working state; it calls cmbDs.setValue, so screen() must have created cmbDs
	 * before this runs.
	 */
	public void initialize( )
	{
		subw0500012 = new subW0500012() ;
		AV16Langua = "" ;
		AV17Msgcan = "" ;
		returnInSub = false;
		AV9Ds = "" ;
		AV5User = "" ;
		AV6Connid = 0 ;
		AV13Auxint = 0 ;
		AV7Concoun = 0 ;
		AV18Userco = 0 ;
		reloadDynamicLists(0) ;
		AV9Ds = "" ;
		cmbDs.setValue(AV9Ds);
		Gx_err = (short)(0) ;
	}

	/**
	 * Auto-refresh settings passed to setRefreshOptions at startup.
	 */
	protected byte AV14Autore ;
	protected short AV15Interv ;
	protected short Gx_err ;
	/**
	 * AV11Server and AV12Port are the address that S112 and S122 give to admin.
	 */
	protected int AV12Port ;
	protected int AV6Connid ;
	protected int AV13Auxint ;
	protected int AV7Concoun ;
	protected int AV18Userco ;
	protected String AV11Server ;
	/**
	 * Namespace passed to every admin call.
	 */
	protected String AV8Ns ;
	protected String AV16Langua ;
	/**
	 * Localized text shown when any admin call throws IOException.
	 */
	protected String AV17Msgcan ;
	protected String AV9Ds ;
	protected String AV5User ;
	protected boolean returnInSub ;
	protected String[] aP0 ;
	protected int[] aP1 ;
	protected String[] aP2 ;
	protected byte[] aP3 ;
	protected short[] aP4 ;
	/**
	 * Working grid row that moves values between the AV fields and the grid.
	 */
	protected subW0500012 subw0500012 ;
	protected GXPanel GXPanel1 ;
	protected GUIObjectString cmbDs ;
	protected GUIObjectString cmbUser ;
	protected IGXButton bttDiscon ;
	protected IGXButton bttRefr ;
	protected IGXButton bttClos ;
	protected ILabel lbllbl11 ;
	protected GXSubfile subGxsf5 ;

	/**
	 * Row producer for the grid; runLoad is synchronized, and it resets the working row before
	 * E11V0C2 fetches the data.
	 */
	public final class PoolRO_load05 extends GXLoadProducer
	{
		public void loadToBuffer( )
		{
			loadToBuffer05();
		}

		public synchronized void runLoad( ) throws GXLoadInterruptException
		{
			subw0500012 = new subW0500012() ;
			E11V0C2 ();
		}

		public void closeCursors( )
		{
			closeCursors05();
		}
	}

	/**
	 * Grid flow settings: no load at startup, and a line is accepted unless it is a delete.
	 */
	public final class PoolRO_flow05 implements GXSubfileFlow
	{
		public boolean isLoadAtStartup( )
		{
			return false;
		}

		public void autoRefresh( GXSubfile subfile , boolean forceFullRefresh )
		{
			// isLoadAtStartup() is always false, so only forceFullRefresh decides: when it is true
			// nothing happens, and when it is false the grid refreshes.
			if (forceFullRefresh || isLoadAtStartup())
			{
				return;
			}
			subfile.refresh();
			resetSubfileConditions();
		}

		public void resetSubfileConditions( )
		{
		}

		public GXSubfileElement getNewSubfileElement( )
		{
			return new subW0500012();
		}

		public void refreshScreen( )
		{
			VariablesToControls();
		}

		public boolean getSearch( GXSubfileElement element )
		{
			return true;
		}

		public void setConditionalColor( GUIObject _remoteHandler_ , GXSubfileElement line )
		{
		}

		public boolean getNoaccept( int rowIndex , GXSubfileElement line , boolean isDelete )
		{
			return !isDelete;
		}

		public void refresh( )
		{
			GXRefreshCommand05();
		}
	}

	/**
	 * One client serves the whole panel; E11V0C2 and E14V0C2 rely on the host and port that S112
	 * and S122 set earlier.
	 */
	ClientAdmin admin = new ClientAdmin();
}
