/*
 * Desktop window that monitors a remote application server through a ClientAdmin connection. The
 * user enters host and port and connects: S122 and S13246 fill the namespace combo and read the
 * server-wide total. The grid's load producer then runs E11V0B2, which fetches one row per
 * connected user of the chosen namespace and counts them. Buttons and menu items disconnect the
 * selected user, reset the namespace, shut the server down or open the pool information windows.
 * State lives in AV fields that ControlsToVariables and VariablesToControls keep in step with the
 * controls, and the flags AV25Connec, AV32Shut and AV24Anycon decide whether queries run and which
 * confirmation is shown.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.distributed.AdminUserInfo;
import com.genexus.distributed.ClientAdmin;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectDate;
import com.genexus.ui.GUIObjectInt;
import com.genexus.ui.GUIObjectShort;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXColumnDefinition;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXLoadInterruptException;
import com.genexus.ui.GXLoadProducerAll;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXSubfile;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.GXSubfileFlow;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Each event handler starts by pulling control values into the AV fields, acts on them through
 * admin, and usually reloads the grid so the totals and flags match the server again.
 */
public final  class umonitor extends GXWorkpanel
{
	/**
	 * Single admin client shared by every server call here; S13246 points it at AV5Server and
	 * AV6Port before the namespace, user, total and command calls use it.
	 */
	ClientAdmin admin = new ClientAdmin() ;
	/**
	 * Auto-refresh flag taken from the checkbox, whose checked and unchecked values are 1 and 0;
	 * S112 passes it straight to the visibility setters as an int.
	 */
	protected byte            AV21Autore;
	/**
	 * Set to 1 by E11V0B2 when the last load found at least one user; E16V0B2 and E17V0B2 read it
	 * to pick their confirmation.
	 */
	protected byte            AV24Anycon;
	/**
	 * Set to 1 right after a shutdown request so the following load and reconnect skip the server;
	 * E11V0B2 clears it at its end.
	 */
	protected byte            AV32Shut;
	/**
	 * 1 only while the last namespace listing succeeded; E11V0B2 queries users only when this is
	 * nonzero, so a failed connect leaves the grid empty.
	 */
	protected byte            AV25Connec;
	/**
	 * The one-element GXv arrays act as in/out parameters for the pool windows; initialize
	 * allocates them, and E20V0B2 to E23V0B2 fail without that.
	 */
	protected byte            GXv_int4[];
	protected short           AV22Interv;
	protected short           GXv_int5[];
	protected short           Gx_err;
	protected int             AV6Port;
	protected int             AV10Handle;
	protected int             AV31Total;
	protected int             AV13Idle;
	protected int             GXv_int2[];
	protected int             AV33Totser;
	protected long            AV17Auxint;
	protected long            AV20Auxlon;
	protected String AV26Langua;
	protected String AV27Msgdis;
	protected String AV28Msgcan;
	protected String AV29Msgact;
	protected String AV30Msgsht;
	protected String AV5Server;
	protected String AV7Ns;
	protected String AV18Auxstr;
	protected String AV14Protoc;
	protected String AV15Ip;
	protected String GXv_char3[];
	protected String GXv_char1[];
	protected String AV23Antns;
	protected Date      AV19Auxdat;
	protected Date      AV12Connti;
	protected boolean         returnInSub;
	/**
	 * Row buffer for the grid: variablesToSubfile07 and subfileToVariables07 copy between it and
	 * the row fields AV10Handle, AV14Protoc, AV15Ip, AV12Connti and AV13Idle.
	 */
	protected subumonitor07 subumonitor07;
	protected GXPanel GXPanel1;
	protected GUIObjectString edtServer;
	protected GUIObjectInt edtPort;
	protected GUIObjectShort edtInterval;
	protected GUIObjectString cmbNs;
	protected GUIObjectByte chkAutoref;
	protected GXSubfile subSubf;
	protected GUIObjectInt edtTotal;
	protected GUIObjectInt edtTotserv;
	protected IGXButton   bttBtn1;
	protected IGXButton   bttDisconnect;
	protected IGXButton   bttRefre;
	protected IGXButton   bttShutdown;
	protected IGXButton   bttRopi;
	protected IGXButton   bttReset;
	protected IGXButton   bttRwpi;
	protected ILabel lblSrv;
	protected ILabel lblPrt;
	protected ILabel lblInterval;
	protected ILabel lblTxt3;
	protected ILabel lblNstotal;
	protected ILabel lblStotal;
	public static void main( String[] args )
	{
		// Application.init must run before the window is built so the configuration class is
		// registered first; -1 is the remote handle the window is given.
		Application.init(GXcfg.class);
		umonitor pgm = new umonitor (-1);
		Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);
	}

	public void executeCmdLine(String[] args)
	{
		execute();
	}

	public umonitor( int remoteHandle) {
		// Builds a context for this class when the caller supplies none.
		super(remoteHandle, new ModelContext(umonitor.class));
	}

	public umonitor( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context);
	}

	protected String getFrmTitle( )
	{
		return "GeneXus Application Server Monitor" ;
	}

	protected GXMenuBar getMenuBar( )
	{
		return new bmonitor (this);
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
		// Width and height match the panel size that screen() passes to GXPanel1.
		return 652 ;
	}

	protected int getFrmHeight( )
	{
		return 405 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WMonitor.htm";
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
		return true;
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
		// With getRefreshTimeoutAlways returning true, the refresh timeout is treated as active
		// regardless of other settings.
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
		return "" ;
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
	}

	/**
	 * Refresh button path: reads the controls and then runs GXRefreshCommand, which repaints the
	 * controls and refreshes the grid without reconnecting.
	 */
	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand();
	}

	protected void GXRefreshCommand( )
	{
		// The second ControlsToVariables keeps this correct when GXRefreshCommand is called on its
		// own.
		ControlsToVariables();
		standAlone();
		VariablesToControls();
		subSubf.refresh();
	}

	protected void refreshEvent( )
	{
	}

	/**
	 * Grid-driven refresh: umonitor_flow07.refresh lands here, so every grid refresh reconnects
	 * through E12V0B2 and S122 instead of only repainting.
	 */
	protected void GXRefreshCommand07( )
	{
		ControlsToVariables();
		E12V0B2( ) ;
	}

	protected void GXStart( )
	{
		E13V0B2( ) ;
	}

	/**
	 * Start-up handler: localizes the captions, sets default connection values and the refresh
	 * options; it does not connect, so the grid stays empty until the user presses Connect.
	 */
	public void E13V0B2( )
	{
		eventNoLevelContext();
		AV26Langua = Application.getClientPreferences().getLANGUAGE() ;
		lblStotal.setAutoresize(1);
		lblNstotal.setAutoresize(1);
		// The language code is lowercased before comparison, so "POR" and "por" both select
		// Portuguese; any code other than por or spa keeps the English captions built in screen()
		// and sets only the English messages.
		if ( GXutil.strcmp(GXutil.lower( AV26Langua), "por") == 0 )
		{
			lblSrv.setCaption("Servidor");
			lblPrt.setCaption("Porta");
			bttBtn1.setCaption("&Conectar");
			chkAutoref.setCaption("Renovar Tela Autom\u00e1tico");
			lblInterval.setCaption("Intervalo (segundos)");
			// Column indexes are zero-based: index 1 is Protocol, 3 is Connected since and 4 is
			// Secs idle, while Id at 0 and IP at 2 keep their titles.
			subSubf.getColumn(1).setTitle(  "Protocolo");
			subSubf.getColumn(3).setTitle(  "Conectado Desde");
			subSubf.getColumn(4).setTitle(  "Segs Inativo");
			bttDisconnect.setCaption("&Desconectar Usu\u00e1rio");
			bttRefre.setCaption("Renovar");
			bttShutdown.setCaption("Desligar &Servidor de Aplica\u00e7\u00f5es");
			bttReset.setCaption("Reiniciar &Namespace");
			bttRopi.setCaption("Inf&orma\u00e7\u00e3o Pool Leitura");
			bttRwpi.setCaption("Informa\u00e7\u00e3o Pool Leitura/&Grava\u00e7\u00e3o");
			lblStotal.setCaption("Total Servidor");
			lblNstotal.setCaption("Total Namespace");
			// These four strings are the only texts the confirm and error dialogs use, so every
			// language branch must assign all of them.
			AV27Msgdis = "Tem certeza?";
			AV28Msgcan = "Nao \u00e9 poss\u00edvel conectar-se ao Servidor de Aplica\u00e7\u00f5es";
			AV29Msgact = "Existem conex\u00f5es ativas. Tem certeza?";
			AV30Msgsht = "Voc\u00ea quer realmente desligar o Servidor de Aplica\u00e7\u00f5es?";
			menuBar.getMenuItem("gx_file").setText("&Arquivo");
			menuBar.getMenuItem("gx_exit").setText("&Sair");
			menuBar.getMenuItem("gx_actions").setText("A\u00e7\u00f5&es");
			menuBar.getMenuItem("ro_pool").setText("Inf&orma\u00e7\u00e3o Pool Leitura");
			menuBar.getMenuItem("rw_pool").setText("Informa\u00e7\u00e3o Pool Leitura/&Grava\u00e7\u00e3o");
			menuBar.getMenuItem("reset_ns").setText("Reiniciar &Namespace");
			menuBar.getMenuItem("shut_down_as").setText("Desligar &Servidor de Aplica\u00e7\u00f5es");
			menuBar.getMenuItem("gx_help").setText("A&juda");
			menuBar.getMenuItem("gx_about").setText("&Sobre");
			menuBar.getToolbarItem("gx_about").setTooltip("&Sobre");
		}
		else if ( GXutil.strcmp(GXutil.lower( AV26Langua), "spa") == 0 )
		{
			lblSrv.setCaption("Servidor");
			lblPrt.setCaption("Puerto");
			bttBtn1.setCaption("&Conectar");
			chkAutoref.setCaption("Refrescar Autom\u00e1ticamente");
			lblInterval.setCaption("Intervalo (segundos)");
			subSubf.getColumn(1).setTitle(  "Protocolo");
			subSubf.getColumn(3).setTitle(  "Conectado Desde");
			subSubf.getColumn(4).setTitle(  "Segs Inactivo");
			bttDisconnect.setCaption("&Desconectar Usuario");
			bttRefre.setCaption("Renovar");
			bttShutdown.setCaption("Finalizar &Servidor de Aplicaciones");
			bttReset.setCaption("Reiniciar &Namespace");
			bttRopi.setCaption("Inf&ormaci\u00f3n Pool Lectura");
			bttRwpi.setCaption("Informaci\u00f3n Pool de Lectura/&Escritura");
			lblStotal.setCaption("Total Servidor");
			lblNstotal.setCaption("Total Namespace");
			AV27Msgdis = "\u00bfEst\u00e1 seguro?";
			AV28Msgcan = "No es posible conectarse al Servidor de Aplicaciones";
			AV29Msgact = "Existen conexiones activas. \u00bfEst\u00e1 seguro?";
			AV30Msgsht = "\u00bfRealmente quiere finalizar la ejecuci\u00f3n del Servidor de Aplicaciones?";
			menuBar.getMenuItem("gx_file").setText("&Archivo");
			menuBar.getMenuItem("gx_exit").setText("&Salir");
			menuBar.getMenuItem("gx_actions").setText("A&cciones");
			menuBar.getMenuItem("ro_pool").setText("Inf&ormaci\u00f3n Pool Lectura");
			menuBar.getMenuItem("rw_pool").setText("Informaci\u00f3n Pool de Lectura/&Escritura");
			menuBar.getMenuItem("reset_ns").setText("Reiniciar &Namespace");
			menuBar.getMenuItem("shut_down_as").setText("Finalizar &Servidor de Aplicaciones");
			menuBar.getMenuItem("gx_help").setText("A&yuda");
			menuBar.getMenuItem("gx_about").setText("Acerca de");
			menuBar.getToolbarItem("gx_about").setTooltip("Acerca de");
		}
		else
		{
			AV27Msgdis = "Are you sure?";
			AV28Msgcan = "Can't contact Application Server";
			AV29Msgact = "There are active connections. Are you sure?";
			AV30Msgsht = "Do you really want to shut down the Application Server?";
		}
		((GXComboBox)cmbNs.getGXComponent()).removeAllItems();
		AV5Server = "localhost";
		// The remote admin port comes from client preferences; VariablesToControls then shows the
		// server and port but leaves the later checkbox and interval values to their own setValue
		// calls.
		AV6Port = Application.getClientPreferences().getRemoteAdminPort() ;
		VariablesToControls();
		AV21Autore = (byte)(0) ;
		chkAutoref.setValue( AV21Autore );
		// Default interval is 10 seconds, which the interval edit shows even while it is hidden
		// because auto-refresh starts off.
		AV22Interv = (short)(10) ;
		edtInterval.setValue( AV22Interv );
		// Applies the default auto-refresh state: interval controls hidden and refresh options set
		// from 0 and 10.
		S112 ();
		if (returnInSub) return;
	}

	void dummy( )
	{
	}

	/**
	 * Runs on focus events from the interval edit, after eventLevelContext has read the new
	 * interval, so a typed value takes effect as soon as focus moves.
	 */
	public void E14V0B2( )
	{
		eventLevelContext();
		setRefreshOptions(AV21Autore, AV22Interv) ;
	}

	/**
	 * Disconnect: AV10Handle was loaded by eventLevelContext from the current grid row, so the
	 * user on the selected row is the one disconnected.
	 */
	public void E15V0B2( )
	{
		eventLevelContext();
		GXutil.confirm(me(), AV27Msgdis, true) ;
		if ( GXutil.Confirmed )
		{
			try
			{
				// A failed call shows the can't-connect message but still reloads the grid below,
				// so the list reflects whatever the server now reports.
				admin.userDisconnect(AV10Handle);
			}
			catch ( IOException e )
			{
				GXutil.msg(me(),  AV28Msgcan );
			}
			subSubf.load() ;
		}
	}

	/**
	 * Reset namespace: reloads first so AV24Anycon says whether users are connected right now
	 * before choosing whether to ask.
	 */
	public void E16V0B2( )
	{
		eventLevelContext();
		subSubf.load() ;
		if ( AV24Anycon == 1 )
		{
			GXutil.confirm(me(), AV29Msgact, true) ;
		}
		// With no connections the reset runs without asking; the || short-circuits, so a Confirmed
		// value left over from an earlier dialog is not consulted in that case.
		if ( AV24Anycon == 0 || GXutil.Confirmed )
		{
			try
			{
				admin.resetNamespace(AV7Ns);
			}
			catch ( IOException e )
			{
				GXutil.msg(me(),  AV28Msgcan );
			}
			subSubf.load() ;
		}
	}

	/**
	 * Shutdown always asks, with the active-connections warning when users are listed and the
	 * plain shutdown question otherwise.
	 */
	public void E17V0B2( )
	{
		eventLevelContext();
		subSubf.load() ;
		if ( AV24Anycon == 1 )
		{
			GXutil.confirm(me(), AV29Msgact, true) ;
		}
		else
		{
			GXutil.confirm(me(), AV30Msgsht, true) ;
		}
		if ( GXutil.Confirmed )
		{
			try
			{
				admin.shutDown();
			}
			catch ( IOException e )
			{
				GXutil.msg(me(),  AV28Msgcan );
			}
			// Setting AV32Shut before the reload makes E11V0B2 skip the user query, so the grid
			// comes back empty with a total of 0 instead of querying a server that is going down.
			AV32Shut = (byte)(1) ;
			subSubf.load() ;
		}
	}

	/**
	 * Namespace combo change: reloads the grid for the newly selected namespace held in AV7Ns.
	 */
	public void E18V0B2( )
	{
		eventLevelContext();
		subSubf.load() ;
	}

	/**
	 * Adds one user row to the grid, then replaces subumonitor07 with a new element holding the
	 * same values, so filling the next row does not overwrite the element already stored in the
	 * grid.
	 */
	public void loadToBuffer07( )
	{
		variablesToSubfile07();
		subSubf.addElement(subumonitor07) ;
		subumonitor07 auxsub07;
		auxsub07 = new subumonitor07() ;
		auxsub07.setVHandle( subumonitor07.getVHandle() );
		auxsub07.setVProtocol( subumonitor07.getVProtocol() );
		auxsub07.setVIp( subumonitor07.getVIp() );
		auxsub07.setVConntime( subumonitor07.getVConntime() );
		auxsub07.setVIdle( subumonitor07.getVIdle() );
		subumonitor07 = new subumonitor07() ;
		subumonitor07.setVHandle( auxsub07.getVHandle() );
		subumonitor07.setVProtocol( auxsub07.getVProtocol() );
		subumonitor07.setVIp( auxsub07.getVIp() );
		subumonitor07.setVConntime( auxsub07.getVConntime() );
		subumonitor07.setVIdle( auxsub07.getVIdle() );
	}

	/**
	 * Load body run by umonitor_load07: resets the flag and total, then, when connected and not
	 * shutting down, walks the user list of AV7Ns and emits one row each.
	 */
	private void E11V0B2( ) throws GXLoadInterruptException
	{
		AV24Anycon = (byte)(0) ;
		AV31Total = 0 ;
		if ( AV25Connec != 0 && AV32Shut != 1 )
		{
			try
			{
				Vector wosa;
				wosa = admin.getUserInfo(AV7Ns);
				// An empty user vector leaves AV24Anycon at 0 and AV31Total at 0, which is what
				// E16V0B2 and E17V0B2 then rely on.
				for ( int nwosa = 0 ; nwosa < wosa.size() ; nwosa ++ )
				{
					AdminUserInfo userSelia;
					userSelia = (AdminUserInfo)wosa.elementAt(nwosa);
					AV17Auxint = (long)(userSelia.handle) ;
					// Each value is copied into the row fields before loadCommand, because
					// variablesToSubfile07 builds the row from those fields.
					AV10Handle = (int)(AV17Auxint) ;
					AV18Auxstr = userSelia.protocol;
					AV14Protoc = AV18Auxstr ;
					AV18Auxstr = userSelia.IP;
					AV15Ip = AV18Auxstr ;
					AV19Auxdat = userSelia.connTime;
					AV12Connti = AV19Auxdat ;
					AV20Auxlon = userSelia.idleTime;
					// Idle time arrives in milliseconds and is shown in whole seconds, truncated
					// by the int cast: 65432 ms gives 65.432 and then 65.
					AV13Idle = (int)((AV20Auxlon/(double)1000)) ;
					AV24Anycon = (byte)(1) ;
					// AV31Total counts the rows loaded, so with 3 users it ends at 3 and
					// VariablesToControls shows it as the namespace total.
					AV31Total = (int)(AV31Total+1) ;
					subSubf.loadCommand() ;
				}
			}
			catch ( IOException e )
			{
				System.out.println(new StringBuffer().append("e ").append(e.getMessage()).toString());
				// After a failed query AV25Connec is 0, so later loads skip the server until
				// Connect or a grid refresh reconnects through S122.
				AV25Connec = (byte)(0) ;
			}
		}
		// Cleared on every load, so a shutdown suppresses exactly one user query.
		AV32Shut = (byte)(0) ;
	}

	protected void closeCursors07( )
	{
	}

	/**
	 * Checkbox toggle: S112 shows or hides the interval controls and reapplies the refresh
	 * options.
	 */
	public void E19V0B2( )
	{
		eventLevelContext();
		S112 ();
		if (returnInSub) return;
	}

	/**
	 * Reached from grid refreshes; reconnects and rereads the namespace list and server total, but
	 * does not reload rows itself.
	 */
	public void E12V0B2( )
	{
		S122 ();
		if (returnInSub) return;
	}

	/**
	 * Read-only pool button: passes server, port, namespace, auto-refresh and interval in the
	 * one-element arrays and copies whatever the pool window leaves in them back to the fields and
	 * controls.
	 */
	public void E20V0B2( )
	{
		eventLevelContext();
		GXv_char1[0] = AV5Server ;
		GXv_int2[0] = AV6Port ;
		GXv_char3[0] = AV7Ns ;
		GXv_int4[0] = AV21Autore ;
		GXv_int5[0] = AV22Interv ;
		// The pool window can change any of the five values, so each one is written back to both
		// its field and its control below.
		new wpoolro(remoteHandle, context).execute( GXv_char1, GXv_int2, GXv_char3, GXv_int4, GXv_int5 );
		AV5Server = GXv_char1[0] ;
		edtServer.setValue( AV5Server );
		AV6Port = GXv_int2[0] ;
		edtPort.setValue( AV6Port );
		AV7Ns = GXv_char3[0] ;
		cmbNs.setValue( AV7Ns );
		AV21Autore = GXv_int4[0] ;
		chkAutoref.setValue( AV21Autore );
		AV22Interv = GXv_int5[0] ;
		edtInterval.setValue( AV22Interv );
		// Writes the row fields back to the current grid row, since eventLevelContext loaded them
		// from it at the start.
		eventLevelResetContext();
	}

	/**
	 * Read/write pool button; same exchange as E20V0B2, with the server and namespace sent in
	 * swapped arrays, which is harmless because each value is read back from the array it was put
	 * in.
	 */
	public void E21V0B2( )
	{
		eventLevelContext();
		GXv_char3[0] = AV5Server ;
		GXv_int2[0] = AV6Port ;
		GXv_char1[0] = AV7Ns ;
		GXv_int4[0] = AV21Autore ;
		GXv_int5[0] = AV22Interv ;
		new wpoolrw(remoteHandle, context).execute( GXv_char3, GXv_int2, GXv_char1, GXv_int4, GXv_int5 );
		AV5Server = GXv_char3[0] ;
		edtServer.setValue( AV5Server );
		AV6Port = GXv_int2[0] ;
		edtPort.setValue( AV6Port );
		AV7Ns = GXv_char1[0] ;
		cmbNs.setValue( AV7Ns );
		AV21Autore = GXv_int4[0] ;
		chkAutoref.setValue( AV21Autore );
		AV22Interv = GXv_int5[0] ;
		edtInterval.setValue( AV22Interv );
		eventLevelResetContext();
	}

	/**
	 * Menu version of the read-only pool window; it matches E20V0B2 apart from which string array
	 * holds the server.
	 */
	public void E22V0B2( )
	{
		eventLevelContext();
		GXv_char3[0] = AV5Server ;
		GXv_int2[0] = AV6Port ;
		GXv_char1[0] = AV7Ns ;
		GXv_int4[0] = AV21Autore ;
		GXv_int5[0] = AV22Interv ;
		new wpoolro(remoteHandle, context).execute( GXv_char3, GXv_int2, GXv_char1, GXv_int4, GXv_int5 );
		AV5Server = GXv_char3[0] ;
		edtServer.setValue( AV5Server );
		AV6Port = GXv_int2[0] ;
		edtPort.setValue( AV6Port );
		AV7Ns = GXv_char1[0] ;
		cmbNs.setValue( AV7Ns );
		AV21Autore = GXv_int4[0] ;
		chkAutoref.setValue( AV21Autore );
		AV22Interv = GXv_int5[0] ;
		edtInterval.setValue( AV22Interv );
		eventLevelResetContext();
	}

	public void E23V0B2( )
	{
		eventLevelContext();
		GXv_char3[0] = AV5Server ;
		GXv_int2[0] = AV6Port ;
		GXv_char1[0] = AV7Ns ;
		GXv_int4[0] = AV21Autore ;
		GXv_int5[0] = AV22Interv ;
		new wpoolrw(remoteHandle, context).execute( GXv_char3, GXv_int2, GXv_char1, GXv_int4, GXv_int5 );
		AV5Server = GXv_char3[0] ;
		edtServer.setValue( AV5Server );
		AV6Port = GXv_int2[0] ;
		edtPort.setValue( AV6Port );
		AV7Ns = GXv_char1[0] ;
		cmbNs.setValue( AV7Ns );
		AV21Autore = GXv_int4[0] ;
		chkAutoref.setValue( AV21Autore );
		AV22Interv = GXv_int5[0] ;
		edtInterval.setValue( AV22Interv );
		eventLevelResetContext();
	}

	/**
	 * Menu entry for reset namespace; delegates to the button handler so both paths confirm the
	 * same way.
	 */
	public void E24V0B2( )
	{
		eventLevelContext();
		E16V0B2 ();
	}

	/**
	 * Menu entry for shutdown; delegates to the button handler.
	 */
	public void E25V0B2( )
	{
		eventLevelContext();
		E17V0B2 ();
	}

	/**
	 * Connect button: reconnects, then reloads the grid; the load runs only when S122 left
	 * AV25Connec at 1.
	 */
	public void E26V0B2( )
	{
		eventLevelContext();
		S122 ();
		if (returnInSub) return;
		subSubf.load() ;
	}

	/**
	 * Connects and refills the namespace combo while keeping the user's namespace selected.
	 */
	public void S13246( )
	{
		((GXComboBox)cmbNs.getGXComponent()).removeAllItems();
		// Assumed connected before the call; the catch below resets it to 0 when listing fails.
		AV25Connec = (byte)(1) ;
		// Saved before the combo is refilled, because ControlsToVariables below rereads AV7Ns from
		// the combo, which may now show another item.
		AV23Antns = AV7Ns ;
		admin.setHost( AV5Server);
		admin.setPort( AV6Port);
		try
		{
			Vector wosa;
			wosa = admin.getNamespaceList();
			for ( int nwosa = 0 ; nwosa < wosa.size() ; nwosa ++ )
			{
				// Each namespace id serves as both the item's value and its text.
				String id = (String)wosa.elementAt(nwosa);
				((GXComboBox)cmbNs.getGXComponent()).addItem(id, id);
			}
		}
		catch ( IOException e )
		{
			AV25Connec = (byte)(0) ;
			GXutil.msg(me(),  AV28Msgcan );
		}
		ControlsToVariables();
		// Only a nonblank earlier namespace is restored; rtrim means all-space names count as
		// blank, and then the combo's own value is kept.
		if ( GXutil.strcmp(GXutil.rtrim( AV23Antns), "") != 0 )
		{
			AV7Ns = AV23Antns ;
			cmbNs.setValue( AV7Ns );
		}
	}

	/**
	 * AV21Autore is 0 or 1 and doubles as the visibility flag, so the interval label and edit
	 * appear only while auto-refresh is on.
	 */
	public void S112( )
	{
		lblInterval.setGXVisible((int) AV21Autore);
		edtInterval.setVisible((int) AV21Autore);
		setRefreshOptions(AV21Autore, AV22Interv) ;
	}

	/**
	 * Reconnect step shared by the Connect button and grid refreshes: it clears the connected
	 * flag, then lists namespaces and reads the server total unless a shutdown is pending.
	 */
	public void S122( )
	{
		AV25Connec = (byte)(0) ;
		if ( AV32Shut != 1 )
		{
			S13246 ();
			if (returnInSub) return;
			try
			{
				// On failure AV33Totser keeps its last value; only AV25Connec is cleared.
				AV33Totser = admin.getServerTotal();
			}
			catch ( IOException e )
			{
				System.out.println(new StringBuffer().append("e ").append(e.getMessage()).toString());
				AV25Connec = (byte)(0) ;
			}
		}
	}

	/**
	 * Builds every control on a fixed-position panel; coordinates and sizes are in pixels, and the
	 * trailing string argument names the AV field each control is bound to.
	 */
	protected void screen( )
	{
		GXPanel1 = new GXPanel( this, 3, 21, 652, 405) ;
		setIBackground( UIFactory.getColor(15));
		setIForeground( UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		edtServer = new GUIObjectString( new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 97, 11, 165, 21, GXPanel1, false, 2, GXTypeConstants.CHAR, false), GXPanel1, 97, 11, 165, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5Server");
		((GXEdit)edtServer.getGXComponent()).setAlignment(0);
		edtServer.addFocusListener(this);
		edtServer.getGXComponent().setHelpId("HLP_WMonitor.htm");
		edtPort = new GUIObjectInt( new GXEdit(5, "ZZZZ9", UIFactory.getFont("Courier New", 0, 9), 317, 11, 45, 21, GXPanel1, false, 2, GXTypeConstants.NUMERIC, false), GXPanel1, 317, 11, 45, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV6Port");
		((GXEdit)edtPort.getGXComponent()).setAlignment(1);
		edtPort.addFocusListener(this);
		edtPort.getGXComponent().setHelpId("HLP_WMonitor.htm");
		edtInterval = new GUIObjectShort( new GXEdit(4, "ZZZ9", UIFactory.getFont("Courier New", 0, 9), 588, 43, 38, 21, GXPanel1, false, 2, GXTypeConstants.NUMERIC, false), GXPanel1, 588, 43, 38, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV22Interv");
		((GXEdit)edtInterval.getGXComponent()).setAlignment(1);
		edtInterval.addFocusListener(this);
		edtInterval.getGXComponent().setHelpId("HLP_WMonitor.htm");
		// The placeholder item is removed in E13V0B2 before the window is used, so the list only
		// ever shows namespaces from the server.
		cmbNs = new GUIObjectString( new GXComboBox(), GXPanel1, 97, 46, 166, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV7Ns");
		((GXComboBox)cmbNs.getGXComponent()).addItem("", "Namespace1Namespace1");
		cmbNs.addFocusListener(this);
		cmbNs.addItemListener(this);
		cmbNs.getGXComponent().setHelpId("HLP_WMonitor.htm");
		// The checkbox maps checked to 1 and unchecked to 0, the values AV21Autore and S112
		// expect.
		chkAutoref = new GUIObjectByte( new GXCheckBox("Automatic Refresh", new Byte((byte)(1)), new Byte((byte)(0))), GXPanel1, 279, 47, 186, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV21Autore");
		chkAutoref.addFocusListener(this);
		chkAutoref.addItemListener(this);
		chkAutoref.getGXComponent().setHelpId("HLP_WMonitor.htm");
		// Five grid columns in row-field order Id, Protocol, IP, Connected since and Secs idle;
		// getColumn indexes in E13V0B2 follow this order starting at 0.
		addSubfile( subSubf = new GXSubfile(new umonitor_load07(), new umonitor_flow07(), true, new GXColumnDefinition[]{
		new GXColumnDefinition( new GUIObjectInt( new GXEdit(9, "ZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 71, 19, null, false, 0, GXTypeConstants.NUMERIC, false), null, 0, 0, 70, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV10Handle"), "Id", UIFactory.getColor(18), UIFactory.getColor(15), 70, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
		new GXColumnDefinition( new GUIObjectString( new GXEdit(5, "XXXXX", UIFactory.getFont("Courier New", 0, 9), 0, 0, 63, 19, null, false, 0, GXTypeConstants.CHAR, false), null, 0, 0, 62, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV14Protoc"), "Protocol", UIFactory.getColor(18), UIFactory.getColor(15), 62, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
		new GXColumnDefinition( new GUIObjectString( new GXEdit(15, "XXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 0, 0, 113, 19, null, false, 0, GXTypeConstants.CHAR, false), null, 0, 0, 112, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV15Ip"), "IP", UIFactory.getColor(18), UIFactory.getColor(15), 112, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
		new GXColumnDefinition( new GUIObjectDate( new GXEdit(8, "99/99/99 99:99:99", UIFactory.getFont("Courier New", 0, 9), 0, 0, 149, 19, null, false, 0, GXTypeConstants.DATETIME, false), null, 0, 0, 148, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV12Connti"), "Connected since", UIFactory.getColor(18), UIFactory.getColor(15), 148, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
		new GXColumnDefinition( new GUIObjectInt( new GXEdit(9, "ZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 90, 19, null, false, 0, GXTypeConstants.NUMERIC, false), null, 0, 0, 89, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV13Idle"), "Secs idle", UIFactory.getColor(18), UIFactory.getColor(15), 89, UIFactory.getFont("MS Sans Serif", 1, 8), false, true)}, 11, 18, GXPanel1, 9, 84, 523, 218, 18));
		subSubf.addActionListener(this);
		subSubf.addFocusListener(this);
		// Timer settings for the grid; the window-level refresh timeout comes from
		// getRefreshTimeout.
		subSubf.setTimeoutInterval(10);
		subSubf.setTimeoutTriggering(0);
		// The two total edits are built with the flag set to false, unlike the editable inputs
		// above.
		edtTotal = new GUIObjectInt( new GXEdit(5, "ZZZZ9", UIFactory.getFont("Courier New", 0, 9), 487, 313, 45, 21, GXPanel1, false, 2, GXTypeConstants.NUMERIC, false), GXPanel1, 487, 313, 45, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV31Total");
		((GXEdit)edtTotal.getGXComponent()).setAlignment(1);
		edtTotal.addFocusListener(this);
		edtTotal.getGXComponent().setHelpId("HLP_WMonitor.htm");
		edtTotserv = new GUIObjectInt( new GXEdit(5, "ZZZZ9", UIFactory.getFont("Courier New", 0, 9), 487, 338, 45, 21, GXPanel1, false, 2, GXTypeConstants.NUMERIC, false), GXPanel1, 487, 338, 45, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV33Totser");
		((GXEdit)edtTotserv.getGXComponent()).setAlignment(1);
		edtTotserv.addFocusListener(this);
		edtTotserv.getGXComponent().setHelpId("HLP_WMonitor.htm");
		bttBtn1 = UIFactory.getGXButton( GXPanel1 , "Connect", 376, 10, 78, 24, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttBtn1.setTooltip("Connect");
		bttBtn1.addActionListener(this);
		bttDisconnect = UIFactory.getGXButton( GXPanel1 , "&Disconnect User", 543, 97, 108, 27, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttDisconnect.setTooltip("Disconnect User");
		bttDisconnect.addActionListener(this);
		bttRefre = UIFactory.getGXButton( GXPanel1 , "Refresh", 543, 144, 108, 27, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttRefre.setTooltip("Refresh");
		bttRefre.addActionListener(this);
		bttShutdown = UIFactory.getGXButton( GXPanel1 , "&ShutDown Application Server", 9, 318, 174, 30, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttShutdown.setTooltip("ShutDown Application Server");
		bttShutdown.addActionListener(this);
		bttRopi = UIFactory.getGXButton( GXPanel1 , "Read &Only Pool Information", 194, 318, 186, 30, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttRopi.setTooltip("Read Only Pool Information");
		bttRopi.addActionListener(this);
		bttReset = UIFactory.getGXButton( GXPanel1 , "Reset &Namespace", 9, 358, 174, 30, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttReset.setTooltip("Reset Namespace");
		bttReset.addActionListener(this);
		bttRwpi = UIFactory.getGXButton( GXPanel1 , "Read/&Write Pool Information", 193, 358, 185, 30, UIFactory.getFont("MS Sans Serif", 0, 8)) ;
		bttRwpi.setTooltip("Read/Write Pool Information");
		bttRwpi.addActionListener(this);
		lblSrv = UIFactory.getLabel( GXPanel1 , "Server", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0 , 15, 15, 80, 13)  ;
		lblPrt = UIFactory.getLabel( GXPanel1 , "Port", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0 , 278, 15, 38, 13)  ;
		lblInterval = UIFactory.getLabel( GXPanel1 , "Interval (seconds) :", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0 , 466, 48, 121, 13)  ;
		lblTxt3 = UIFactory.getLabel( GXPanel1 , "Namespace", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0 , 15, 50, 67, 13)  ;
		lblNstotal = UIFactory.getLabel( GXPanel1 , "Namespace Total", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0 , 384, 317, 100, 13)  ;
		lblStotal = UIFactory.getLabel( GXPanel1 , "Server Total", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0 , 384, 339, 71, 13)  ;
		// Registers the focusable controls with the focus manager in the order listed; labels are
		// left out.
		focusManager.setControlList(new IFocusableControl[] {
		edtServer ,		edtPort ,		edtInterval ,		cmbNs ,		chkAutoref ,		subSubf ,		edtTotal ,		edtTotserv ,		bttBtn1 ,
		bttDisconnect ,		bttRefre ,		bttShutdown ,		bttRopi ,		bttReset ,		bttRwpi
		});
	}

	protected void setFocusFirst( )
	{
		setFocus(edtServer, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	/**
	 * Copies the row fields into the current row buffer; loadToBuffer07 and eventLevelResetContext
	 * call it before they store the buffer.
	 */
	protected void variablesToSubfile07( )
	{
		subumonitor07.setVHandle( AV10Handle) ;
		subumonitor07.setVProtocol( AV14Protoc) ;
		subumonitor07.setVIp( AV15Ip) ;
		subumonitor07.setVConntime( AV12Connti) ;
		subumonitor07.setVIdle( AV13Idle) ;
	}

	protected void subfileToVariables07( )
	{
		AV10Handle = subumonitor07.getVHandle() ;
		AV14Protoc = subumonitor07.getVProtocol() ;
		AV15Ip = subumonitor07.getVIp() ;
		AV12Connti = subumonitor07.getVConntime() ;
		AV13Idle = subumonitor07.getVIdle() ;
	}

	/**
	 * Field-to-control copy; skipped once cleanup has run, so late callbacks do not touch disposed
	 * controls.
	 */
	protected void VariablesToControls( )
	{
		if ( cleanedUp ) return ;
		edtServer.setValue( AV5Server );
		edtPort.setValue( AV6Port );
		cmbNs.setValue( AV7Ns );
		chkAutoref.setValue( AV21Autore );
		edtInterval.setValue( AV22Interv );
		edtTotal.setValue( AV31Total );
		edtTotserv.setValue( AV33Totser );
	}

	/**
	 * Control-to-field copy with the same cleanup guard; every event handler calls it first,
	 * through the context methods, so handlers act on what is on screen.
	 */
	protected void ControlsToVariables( )
	{
		if ( cleanedUp ) return ;
		AV5Server = edtServer.getValue();
		AV6Port = edtPort.getValue();
		AV7Ns = cmbNs.getValue();
		AV21Autore = chkAutoref.getValue();
		AV22Interv = edtInterval.getValue();
		AV31Total = edtTotal.getValue();
		AV33Totser = edtTotserv.getValue();
	}

	protected void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	/**
	 * Binds the row buffer to the selected grid row, or to a fresh element when no row is valid,
	 * and then loads the row fields from it.
	 */
	protected void eventLevelContext( )
	{
		ControlsToVariables();
		if ( subSubf.inValidElement() )
		{
			subumonitor07 = (subumonitor07)subSubf.getCurrentElement();
		}
		else
		{
			subumonitor07 = new subumonitor07() ;
		}
		subfileToVariables07();
	}

	protected void eventLevelResetContext( )
	{
		variablesToSubfile07();
		subSubf.refreshLineValue(subumonitor07);
	}

	/**
	 * Maps each button to its handler; an action on the grid itself is ignored.
	 */
	protected void actionEventDispatch( Object DpcObj )
	{
		if ( bttRefre.isEventSource( DpcObj ) )
		{
			GXRefresh();
			return;
		}
		else if ( bttDisconnect.isEventSource( DpcObj ) )
		{
			E15V0B2 ();
			return;
		}
		else if ( bttReset.isEventSource( DpcObj ) )
		{
			E16V0B2 ();
			return;
		}
		else if ( bttShutdown.isEventSource( DpcObj ) )
		{
			E17V0B2 ();
			return;
		}
		else if ( bttRopi.isEventSource( DpcObj ) )
		{
			E20V0B2 ();
			return;
		}
		else if ( bttRwpi.isEventSource( DpcObj ) )
		{
			E21V0B2 ();
			return;
		}
		else if ( bttBtn1.isEventSource( DpcObj ) )
		{
			E26V0B2 ();
			return;
		}
		else if ( subSubf.isEventSource( DpcObj ) )
		{
			return;
		}
	}

	protected void setCurrentGXCursor( Object DpcObj )
	{
		if ( edtServer.isEventSource( DpcObj ) )
		{
			setGXCursor( edtServer.getGXCursor() );
			return;
		}
		else if ( edtPort.isEventSource( DpcObj ) )
		{
			setGXCursor( edtPort.getGXCursor() );
			return;
		}
		else if ( cmbNs.isEventSource( DpcObj ) )
		{
			setGXCursor( cmbNs.getGXCursor() );
			return;
		}
		else if ( chkAutoref.isEventSource( DpcObj ) )
		{
			setGXCursor( chkAutoref.getGXCursor() );
			return;
		}
		else if ( edtInterval.isEventSource( DpcObj ) )
		{
			setGXCursor( edtInterval.getGXCursor() );
			return;
		}
		else if ( edtTotal.isEventSource( DpcObj ) )
		{
			setGXCursor( edtTotal.getGXCursor() );
			return;
		}
		else if ( edtTotserv.isEventSource( DpcObj ) )
		{
			setGXCursor( edtTotserv.getGXCursor() );
			return;
		}
	}

	protected void gotFocusEventDispatch( Object DpcObj )
	{
	}

	protected void focusEventDispatch( Object DpcObj )
	{
		if ( edtInterval.isEventSource( DpcObj ) )
		{
			E14V0B2();
		}
	}

	/**
	 * Copies just the control that raised the event into its field, so one edit does not reread
	 * the whole form.
	 */
	protected void updateAttributes( Object DpcObj )
	{
		if ( edtServer.isEventSource( DpcObj ) )
		{
			AV5Server = edtServer.getValue();
			return;
		}
		else if ( edtPort.isEventSource( DpcObj ) )
		{
			AV6Port = edtPort.getValue();
			return;
		}
		else if ( cmbNs.isEventSource( DpcObj ) )
		{
			AV7Ns = cmbNs.getValue();
			return;
		}
		else if ( chkAutoref.isEventSource( DpcObj ) )
		{
			AV21Autore = chkAutoref.getValue();
			return;
		}
		else if ( edtInterval.isEventSource( DpcObj ) )
		{
			AV22Interv = edtInterval.getValue();
			return;
		}
		else if ( edtTotal.isEventSource( DpcObj ) )
		{
			AV31Total = edtTotal.getValue();
			return;
		}
		else if ( edtTotserv.isEventSource( DpcObj ) )
		{
			AV33Totser = edtTotserv.getValue();
			return;
		}
	}

	/**
	 * Combo changes reload the grid for the new namespace; checkbox changes toggle the interval
	 * controls.
	 */
	protected void itemEventDispatch( Object DpcObj )
	{
		if ( cmbNs.isEventSource( DpcObj ) )
		{
			E18V0B2();
		}
		else if ( chkAutoref.isEventSource( DpcObj ) )
		{
			E19V0B2();
		}
	}

	public void mouseEventDispatch( Object DpcObj , int Modifier)
	{
	}

	/**
	 * Only the Enter handling in triggerEventEnter is acted on; returning false leaves other keys
	 * to default handling.
	 */
	public boolean keyEventDispatch( Object DpcObj , int KeyCode)
	{
		if ( triggerEventEnter( DpcObj , KeyCode) )
		{
			return true ;
		}
		return false;
	}

	public static Object refClasses( )
	{
		new wmonitor (0);
		return new GXcfg () ;
	}

	/**
	 * Returns true for the four menu ids handled here and false for any other id.
	 */
	public boolean menuActionPerformed( String DpcObj )
	{
		if ( DpcObj.equals("ro_pool") )
		{
			E22V0B2 ();
			return true ;
		}
		else if ( DpcObj.equals("rw_pool") )
		{
			E23V0B2 ();
			return true ;
		}
		else if ( DpcObj.equals("reset_ns") )
		{
			E24V0B2 ();
			return true ;
		}
		else if ( DpcObj.equals("shut_down_as") )
		{
			E25V0B2 ();
			return true ;
		}
		return false;
	}

	public void refreshArray( String array )
	{
		if ( array.equals("GXv_int5") )
		{
		}
		if ( array.equals("GXv_int4") )
		{
		}
		if ( array.equals("GXv_char3") )
		{
		}
		if ( array.equals("GXv_int2") )
		{
		}
		if ( array.equals("GXv_char1") )
		{
		}
	}

	protected void cleanup( )
	{
		super.cleanup();
		// Releases the application resources for this context and remote handle after the window's
		// own cleanup.
		Application.cleanup(context, this, remoteHandle);
	}

	/**
	 * Resets every field, allocates the one-element arrays the pool handlers exchange values
	 * through, and creates the first row buffer.
	 */
	public void initialize( )
	{
		subumonitor07 = new subumonitor07() ;
		AV26Langua = "" ;
		AV27Msgdis = "" ;
		AV28Msgcan = "" ;
		AV29Msgact = "" ;
		AV30Msgsht = "" ;
		AV5Server = "" ;
		AV6Port = 0 ;
		AV21Autore = (byte)(0) ;
		AV22Interv = (short)(0) ;
		returnInSub = false ;
		AV10Handle = 0 ;
		AV24Anycon = (byte)(0) ;
		AV7Ns = "" ;
		AV32Shut = (byte)(0) ;
		AV31Total = 0 ;
		AV25Connec = (byte)(0) ;
		AV17Auxint = 0 ;
		AV18Auxstr = "" ;
		AV14Protoc = "" ;
		AV15Ip = "" ;
		// Date fields start from the null date with its time part reset rather than from null.
		AV19Auxdat = GXutil.resetTime( GXutil.nullDate() );
		AV12Connti = GXutil.resetTime( GXutil.nullDate() );
		AV20Auxlon = 0 ;
		AV13Idle = 0 ;
		GXv_char3 = new String [1] ;
		GXv_int2 = new int [1] ;
		GXv_char1 = new String [1] ;
		GXv_int4 = new byte [1] ;
		GXv_int5 = new short [1] ;
		AV23Antns = "" ;
		AV33Totser = 0 ;
		reloadDynamicLists(0);
		Gx_err = (short)(0) ;
	}

	/**
	 * Grid behaviour: nothing loads at start-up, every element passes the search test, and a grid
	 * refresh reconnects through GXRefreshCommand07.
	 */
	public final  class umonitor_flow07 implements GXSubfileFlow
	{
		public boolean isLoadAtStartup( )
		{
			return false;
		}

		public void autoRefresh( GXSubfile subf , boolean condition )
		{
			// isLoadAtStartup is always false here, so the grid refreshes whenever condition is
			// false.
			if ( ! condition && ! isLoadAtStartup() )
			{
				subf.refresh();
				resetSubfileConditions();
			}
		}

		public void resetSubfileConditions( )
		{
		}

		public GXSubfileElement getNewSubfileElement( )
		{
			return new subumonitor07();
		}

		public void refreshScreen( )
		{
			VariablesToControls();
		}

		public boolean getSearch( GXSubfileElement subfileElement )
		{
			return true;
		}

		public void setConditionalColor( GUIObject control , GXSubfileElement subfileElement )
		{
		}

		public boolean getNoaccept( int column , GXSubfileElement subfileElement , boolean noaccept )
		{
			// Returns the inverse of the noaccept value it receives, for any column and row.
			return !noaccept;
		}

		public void refresh( )
		{
			GXRefreshCommand07();
		}

	}

	public final  class umonitor_load07 extends GXLoadProducerAll
	{
		public void loadToBuffer( )
		{
			loadToBuffer07();
		}

		/**
		 * Synchronized so two loads cannot interleave their writes to subumonitor07 and the row
		 * fields; each run starts with a fresh row buffer before E11V0B2 fills rows.
		 */
		public synchronized void runLoad( ) throws GXLoadInterruptException
		{
			subumonitor07 = new subumonitor07() ;
			E11V0B2 ();
		}

		public void closeCursors( )
		{
			closeCursors07();
		}

	}

}
