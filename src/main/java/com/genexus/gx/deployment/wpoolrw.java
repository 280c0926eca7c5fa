/*
 * Shows the connections of an application server's read/write pool in a non-modal window and lets
 * the user close one of them. execute copies the server, port, namespace, auto-refresh flag and
 * interval out of one-element arrays and starts the panel. cleanup writes those same five values
 * back into the arrays. The start event localizes captions, fills the data-store combo and then
 * the user combo from one ClientAdmin pointed at that host and port, and loads the grid. Each grid
 * load asks the same ClientAdmin for the connection ids of the selected namespace, data store and
 * user, then reads each id's user id, idle and locked flags and time, one row per id.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.distributed.ClientAdmin;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectInt;
import com.genexus.ui.GUIObjectLong;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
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
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.io.IOException;
import java.util.Vector;

final public
class wpoolrw extends GXWorkpanel {
	/**
	 * Single admin client used for every server call in this panel. S112 and S122 set its host and
	 * port each time they run, and the grid load and disconnect reuse what they set last.
	 */
	ClientAdmin admin =new ClientAdmin();

	/**
	 * Auto-refresh flag, with the interval in AV17Interv, comes from the caller and is passed
	 * unchanged to setRefreshOptions in the start event.
	 */
	protected byte		AV16Autore;
	/**
	 * Idle and locked are stored as 0 or 1 because their grid columns are checkboxes whose checked
	 * value is 1 and unchecked value is 0.
	 */
	protected byte		AV10Idle;
	protected byte		AV20Locked;
	protected short		AV17Interv;
	protected short		Gx_err;
	protected int		AV13Port;
	protected int		AV6Connid;
	protected int		AV7Concoun;
	/**
	 * Scratch value reused for each per-connection result in E11V0D2 before the result is moved
	 * into its typed field.
	 */
	protected int		AV14Auxint;
	protected int		AV21Atime;
	protected long		AV11Userid;
	/**
	 * Holds the connection time after division, before it is narrowed to int for the Seconds
	 * column.
	 */
	protected long		AV22Auxlon;
	protected String	AV15Server;
	protected String	AV8Ns;
	protected String	AV18Langua;
	protected String	AV19Msgcan;
	protected String	AV9Ds;
	protected String	AV5User;
	protected boolean	returnInSub;

	/**
	 * The caller's one-element arrays are kept so that cleanup can write the parameters back into
	 * index 0.
	 */
	protected String[] aP0;
	protected int[] aP1;
	protected String[] aP2;
	protected byte[] aP3;
	protected short[] aP4;

	/**
	 * Row buffer for the grid. E11V0D2 fills the variables, variablesToSubfile03 copies them into
	 * this buffer, and row events read the selected row back through it.
	 */
	protected subW0300013 subw0300013;
	protected GXPanel GXPanel1;
	protected GUIObjectString cmbDs;
	protected GUIObjectString cmbUser;
	protected GUIObjectInt edtConcount;
	protected IGXButton bttDiscon;
	protected IGXButton bttRefr;
	protected IGXButton bttClos;
	protected ILabel lbllbl13;
	protected ILabel lblCantcon;
	protected GXSubfile subGxsf3;

	/**
	 * Class object for this panel, looked up by name on the first use of the one-argument
	 * constructor and reused afterwards.
	 */
	static Class ownClass;
	
	public wpoolrw( int remoteHandle )
	{
 		super( remoteHandle , new ModelContext(ownClass==null?(ownClass=classForName("com.genexus.gx.deployment.wpoolrw")):ownClass));
 	}
	public wpoolrw( int remoteHandle , ModelContext context)
	{
		super( remoteHandle , context);
	}

	protected String getFrmTitle( ) {
		return "Read/Write Pool Information" ;
	}

	protected GXMenuBar getMenuBar( ) {
		return null ;
	}

	protected int getFrmTop( ) {
		return 0 ;
	}

	protected int getFrmLeft( ) {
		return 0 ;
	}

	protected int getFrmWidth( ) {
		return 660 ;
	}

	protected int getFrmHeight( ) {
		return 349 ;
	}

	protected String getHelpId( ) {
		return "HLP_WPoolRW.htm";
	}

	protected int getFrmBackground( ) {
		return UIFactory.getColor(15) ;
	}

	protected int getFrmForeground( ) {
		return UIFactory.getColor(6) ;
	}

	protected boolean isMainProgram( ) {
		return false;
	}

	protected boolean isModal( ) {
		return false;
	}

	protected boolean hasDBAccess( ) {
		return false;
	}

	protected int getRefreshTimeout( ) {
		return 10 ;
	}

	public boolean getRefreshTimeoutAlways( ) {
		return true;
	}

	protected boolean getPaintAfterStart( ) {
		return true;
	}

	protected int getBorderStyle( ) {
		return 2 ;
	}

	protected boolean getMaxButton( ) {
		return true;
	}

	protected boolean getMinButton( ) {
		return true;
	}

	protected boolean getCtrlBox( ) {
		return true;
	}

	protected boolean getShowInTaskbar( ) {
		return true;
	}

	protected String getFormIcon( ) {
		return "";
	}

	public void execute( String[] aP0 ,
			int[] aP1 ,
			String[] aP2 ,
			byte[] aP3 ,
			short[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	/**
	 * Each parameter is read from index 0, so every array needs at least one element or this
	 * throws ArrayIndexOutOfBoundsException. start() comes last because the start event reads all
	 * five copied values.
	 */
	private void execute_int( String[] aP0 ,
			int[] aP1 ,
			String[] aP2 ,
			byte[] aP3 ,
			short[] aP4 )
	{
		AV15Server = aP0[0] ;
		this.aP0 = aP0;
		AV13Port = aP1[0] ;
		this.aP1 = aP1;
		AV8Ns = aP2[0] ;
		this.aP2 = aP2;
		AV16Autore = aP3[0] ;
		this.aP3 = aP3;
		AV17Interv = aP4[0] ;
		this.aP4 = aP4;
		start();
	}

	protected void standAlone( ) {
		return  ;
	}

	/**
	 * Refresh-button path: it reads the controls here and again in GXRefreshCommand, then
	 * refreshes the grid without reloading it from the server.
	 */
	protected void GXRefresh( ) {
		ControlsToVariables() ;
		GXRefreshCommand() ;
	}

	protected void GXRefreshCommand() {
		ControlsToVariables() ;
		standAlone() ;
		VariablesToControls() ;
		E12V0D2();
		// Only refreshes the grid. Callers that want fresh server data call subGxsf3.load() right
		// after this.
		subGxsf3.refresh();
	}

	protected void refreshEvent() {
		E12V0D2();
	}

	/**
	 * Called by PoolRW_flow03.refresh. It only re-reads the controls and never contacts the
	 * server.
	 */
	protected void GXRefreshCommand03() {
		ControlsToVariables() ;
	}

	protected void GXStart( ) {
		E13V0D2();
	}

	/**
	 * User Start Event
	 */
	public  void E13V0D2( )
	{
		// Pulls the combo and count values into variables before anything is sent to the server.
		eventNoLevelContext();
		AV18Langua = (String) (Application.getClientPreferences().getLANGUAGE());
		// The language is lower-cased before comparing, so "POR" also matches. Only "por" and
		// "spa" get translated captions; any other value keeps the English captions set in screen
		// and only sets the English error text.
		if ( GXutil.strcmp(GXutil.lower( AV18Langua), "por") == 0 )
		{
			setCaption( "Informação Pool Leitura/Gravação") ;
			bttDiscon.setCaption("&Desconectar");
			bttRefr.setCaption("&Renovar");
			bttClos.setCaption("&Fechar");
			AV19Msgcan = "Não é possível conectar-se ao Servidor de Aplicações" ;
			subGxsf3.getColumn( 0 ).setTitle(  "Id.Conexão BD") ;
			subGxsf3.getColumn( 1 ).setTitle(  "Id.Conexão Usuário") ;
			subGxsf3.getColumn( 2 ).setTitle(  "Inativa") ;
			subGxsf3.getColumn( 3 ).setTitle(  "Esperando") ;
			subGxsf3.getColumn( 4 ).setTitle(  "Segundos") ;
			lblCantcon.setCaption("Quantidade conexões");
		}
		else
		{
			if ( GXutil.strcmp(GXutil.lower( AV18Langua), "spa") == 0 )
			{
				setCaption( "Información Pool Lectura/Escritura") ;
				bttDiscon.setCaption("&Desconectar");
				bttRefr.setCaption("&Renovar");
				bttClos.setCaption("&Cerrar");
				AV19Msgcan = "No es posible conectarse al Servidor de Aplicaciones" ;
				subGxsf3.getColumn( 0 ).setTitle(  "Id.Conexión BD") ;
				subGxsf3.getColumn( 1 ).setTitle(  "Id.Conexión Usuário") ;
				subGxsf3.getColumn( 2 ).setTitle(  "Inactiva") ;
				subGxsf3.getColumn( 3 ).setTitle(  "Esperando") ;
				subGxsf3.getColumn( 4 ).setTitle(  "Segundos") ;
				lblCantcon.setCaption("Cantidad de conexiones");
			}
			else
			{
				AV19Msgcan =  "Can't contact Application Server" ;
			}
		}
		// Applies the caller's auto-refresh flag and interval to the panel.
		setRefreshOptions( AV16Autore, AV17Interv) ;
		// S112 must run before S122. It fills the data-store combo and reads it back into AV9Ds,
		// which S122 then uses to ask for that store's users.
		S112 ();
		if (returnInSub) return;
		S122 ();
		if (returnInSub) return;
		// Refresh, then load, so the grid matches the data store and user just selected.
		GXRefreshCommand() ;
		subGxsf3.load();
	}

	/**
	 * Event bttDiscon.Click
	 */
	public  void E14V0D2( )
	{
		// Copies the selected grid row into the variables, so AV6Connid holds that row's
		// connection id.
		eventLevelContext();
		try
		{
			// Closes that connection on the server. On IOException only the localized message is
			// shown, and the grid is still refreshed and reloaded below.
			this.admin.getRWConnectionClose(AV8Ns, AV9Ds, AV5User, AV6Connid);
		}
		catch (IOException e)
		{
			GXutil.msg( me() , AV19Msgcan);
		}
		GXRefreshCommand() ;
		subGxsf3.load();
	}

	/**
	 * Event cmbDs.Itemclick
	 */
	public  void E15V0D2( )
	{
		eventLevelContext();
		// A new data store means a new user list, so S122 rebuilds the user combo before the grid
		// is reloaded.
		S122 ();
		if (returnInSub) return;
		GXRefreshCommand() ;
		subGxsf3.load();
	}

	/**
	 * Event cmbUser.Itemclick
	 */
	public  void E16V0D2( )
	{
		eventLevelContext();
		// Only the grid depends on the user, so it is just refreshed and reloaded.
		GXRefreshCommand() ;
		subGxsf3.load();
	}

	public  void loadToBuffer03( )
	{
		// Copies the current variables into the row buffer and adds that buffer object itself to
		// the grid.
		variablesToSubfile03() ;
		this.subGxsf3.addElement(this.subw0300013);
		/* Cloning current element to avoid being overwritten */
		subW0300013 localElement =new subW0300013();
		localElement.setVConnid( this.subw0300013.getVConnid() );
		localElement.setVUserid( this.subw0300013.getVUserid() );
		localElement.setVIdle( this.subw0300013.getVIdle() );
		localElement.setVLocked( this.subw0300013.getVLocked() );
		localElement.setVAtime( this.subw0300013.getVAtime() );
		// A fresh buffer holding the same values replaces the one the grid now holds. Otherwise
		// the next connection's values, written by variablesToSubfile03, would change the row just
		// added.
		subw0300013 = new subW0300013();
		subw0300013.setVConnid( localElement.getVConnid() );
		subw0300013.setVUserid( localElement.getVUserid() );
		subw0300013.setVIdle( localElement.getVIdle() );
		subw0300013.setVLocked( localElement.getVLocked() );
		subw0300013.setVAtime( localElement.getVAtime() );
 }

	private void E11V0D2( ) throws GXLoadInterruptException
	{
        try
        {    
			// Connection ids for the selected namespace, data store and user; the count field gets
			// their number, e.g. three ids give 3.
			Vector conexiones = this.admin.getRWPoolListUser(AV8Ns, AV9Ds, AV5User);
			AV7Concoun = (int)conexiones.size() ;
			for (int temp=0;temp < conexiones.size();temp++)
			{
				// Each element must be an Integer, or the cast throws ClassCastException.
				AV14Auxint = (Integer) conexiones.elementAt(temp);
				AV6Connid = AV14Auxint ;
				// Four server calls per connection id follow: user id, idle, locked and time. The
				// user id is narrowed to int before it is widened into the long field.
				AV14Auxint = (int)this.admin.getRWConnectionUserId(AV8Ns, AV9Ds, AV5User,AV6Connid);
				AV11Userid = AV14Auxint ;
				// Booleans become 1 or 0 to match the checkbox columns.
				AV14Auxint = this.admin.getRWConnectionIdle(AV8Ns, AV9Ds, AV5User,AV6Connid)?1:0;
				AV10Idle = (byte)AV14Auxint ;
				AV14Auxint = this.admin.getRWConnectionLocked(AV8Ns, AV9Ds, AV5User,AV6Connid)?1:0;
				AV20Locked = (byte)AV14Auxint ;
				// Integer division by 1000 for the Seconds column, e.g. 4500 becomes 4 and 999
				// becomes 0.
				AV22Auxlon = this.admin.getRWConnectionTime(AV8Ns, AV9Ds, AV5User,AV6Connid)/1000;
				AV21Atime = (int)AV22Auxlon ;
					// Hands the row built from the current variables to the grid.
					subGxsf3.loadCommand();
			}
		}
		catch (IOException e)
		{
			// As in S112 and S122, a failure here shows the message; the count keeps its
			// earlier value.
			e.printStackTrace();
			System.out.println("e " + e.getMessage());
			GXutil.msg( me() , AV19Msgcan);
		}
	}

	protected void closeCursors03( )
	{
	}

	/**
	 * Refresh event with no body. GXRefreshCommand and refreshEvent call it, so anything added
	 * here runs on every refresh.
	 */
	public  void E12V0D2( )
	{
	}

	/**
	 * Rebuilds the user combo for AV8Ns and AV9Ds, using the same string as item value and text.
	 * The combo is emptied first, so an IOException leaves it empty and shows the localized
	 * message.
	 */
	public  void S122( )
	{
		((GXComboBox)cmbUser.getGXComponent()).removeAllItems();
		// Host and port are set again from the caller's values on every call.
		admin.setHost(AV15Server);
		admin.setPort(AV13Port);
		try
		{    
			Vector rwpool = this.admin.getRWPoolList(AV8Ns, AV9Ds);
			String rwp="";
			for (int temp=0;temp < rwpool.size();temp++)
			{
				rwp = (String) rwpool.elementAt(temp);
				((GXComboBox)cmbUser.getGXComponent()).addItem(rwp,rwp);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			System.out.println("e " + e.getMessage());
			GXutil.msg( me() , AV19Msgcan);
		}

	}

void dummy( )
{}

	/**
	 * Rebuilds the data-store combo for namespace AV8Ns. It is emptied first, so an IOException
	 * leaves it empty and shows the localized message.
	 */
	public  void S112( )
	{
		((GXComboBox)cmbDs.getGXComponent()).removeAllItems();
		admin.setHost(AV15Server);
		admin.setPort(AV13Port);
		try
		{    
			Vector ds = this.admin.getDataSourceList(AV8Ns);
			String dataSource="";
			for (int temp=0;temp < ds.size();temp++)
			{
				dataSource = (String) ds.elementAt(temp);
				((GXComboBox)cmbDs.getGXComponent()).addItem(dataSource,dataSource);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			System.out.println("e " + e.getMessage());
			GXutil.msg( me() , AV19Msgcan);
		}
		// Reads the controls back so that AV9Ds and AV5User hold what the combos now show, which
		// S122 needs next.
		ControlsToVariables() ;
	}

	protected void screen( )
	{
		// Builds every control at fixed pixel positions. Each data control is bound by name to the
		// variable it shows, such as AV9Ds or AV7Concoun.
		GXPanel1 = new GXPanel(this, 3, 21, 660, 349);
		this.setIBackground(UIFactory.getColor(15));
		this.setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		cmbDs = new GUIObjectString (new GXComboBox(), GXPanel1, 84, 21, 166, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV9Ds");
		((GXComboBox)cmbDs.getGXComponent()).addItem("1",  "12345678901234567890");
		cmbDs.addFocusListener(this);
		cmbDs.addItemListener(this);
		cmbDs.getGXComponent().setHelpId("HLP_WPoolRW.htm");
		cmbUser = new GUIObjectString (new GXComboBox(), GXPanel1, 16, 58, 234, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5User");
		((GXComboBox)cmbUser.getGXComponent()).addItem("1",  "XXXXXXXXXXXXXXXXXXXX");
		cmbUser.addFocusListener(this);
		cmbUser.addItemListener(this);
		cmbUser.getGXComponent().setHelpId("HLP_WPoolRW.htm");
		edtConcount = new GUIObjectInt (new GXEdit(9, "ZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 413, 61, 73, 21, GXPanel1, false, 2, GXTypeConstants.NUMERIC, false), GXPanel1, 413, 61, 73, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV7Concoun");
		((GXEdit)edtConcount.getGXComponent()).setAlignment(1);
		edtConcount.addFocusListener(this);
		edtConcount.getGXComponent().setHelpId("HLP_WPoolRW.htm");
		bttDiscon = UIFactory.getGXButton( GXPanel1 , "Disconnect " , 528 , 102 , 89 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8));
		bttDiscon.setTooltip("Disconnect ");
		bttDiscon.addActionListener(this);
		bttRefr = UIFactory.getGXButton( GXPanel1 , "Refresh" , 528 , 252 , 89 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8));
		bttRefr.setTooltip("Refresh");
		bttRefr.addActionListener(this);
		bttClos = UIFactory.getGXButton( GXPanel1 , "Close" , 528 , 297 , 89 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8));
		bttClos.setTooltip("Close");
		bttClos.addActionListener(this);
		lbllbl13 = UIFactory.getLabel(GXPanel1, "Data Store", 0, 2147483647, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 15, 23, 62, 13);
		lblCantcon = UIFactory.getLabel(GXPanel1, "Connection Count", 0, 2147483647, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 271, 65, 129, 13);
		// Grid of five columns bound to AV6Connid, AV11Userid, AV10Idle, AV20Locked and AV21Atime.
		// PoolRW_load03 supplies its rows and PoolRW_flow03 its refresh and element rules.
		addSubfile( subGxsf3 = new GXSubfile(new PoolRW_load03(), new PoolRW_flow03(), false, new GXColumnDefinition []{new GXColumnDefinition(new GUIObjectInt (new GXEdit(9, "ZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 112, 19, null, false, 0, GXTypeConstants.NUMERIC, false), null, 0, 0, 111, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV6Connid"), "DB Connection ID", UIFactory.getColor(18), UIFactory.getColor(15), 111, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
														new GXColumnDefinition(new GUIObjectLong (new GXEdit(14, "ZZZZZZZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 121, 19, null, false, 0, GXTypeConstants.NUMERIC, false), null, 0, 0, 120, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV11Userid"), "User Connection ID", UIFactory.getColor(18), UIFactory.getColor(15), 120, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
														new GXColumnDefinition(new GUIObjectByte (new GXCheckBox("", new Byte((byte)1), new Byte((byte)0)), null, 0, 0, 71, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV10Idle"), "Idle", UIFactory.getColor(18), UIFactory.getColor(15), 71, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
														new GXColumnDefinition(new GUIObjectByte (new GXCheckBox("", new Byte((byte)1), new Byte((byte)0)), null, 0, 0, 75, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV20Locked"), "Waiting", UIFactory.getColor(18), UIFactory.getColor(15), 75, UIFactory.getFont("MS Sans Serif", 1, 8), false, true),
														new GXColumnDefinition(new GUIObjectInt (new GXEdit(8, "ZZZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 77, 19, null, false, 0, GXTypeConstants.NUMERIC, false), null, 0, 0, 76, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV21Atime"), "Seconds", UIFactory.getColor(18), UIFactory.getColor(15), 76, UIFactory.getFont("MS Sans Serif", 1, 8), false, true)
			}, 12, 18, GXPanel1, 15, 94, 495, 236, 18));
		subGxsf3.addActionListener(this);
		subGxsf3.addFocusListener(this);
		subGxsf3.setTimeoutInterval(10);
		subGxsf3.setTimeoutTriggering(0);
		// Tab order: data store, user, count, the three buttons, then the grid.
		focusManager.setControlList(new IFocusableControl[]{cmbDs, cmbUser, edtConcount, bttDiscon, bttRefr, bttClos, subGxsf3, });
	}

	protected void setFocusFirst( )
	{
		setFocus(cmbDs, true);
	}

	/**
	 * Does nothing for any id; initialize calls it with 0.
	 */
	public void reloadDynamicLists(int id)
	{
		if (id == 0 ) {
			return  ;
		}
	}

	/**
	 * Copies variables into the row buffer; subfileToVariables03 below copies the same five fields
	 * back the other way.
	 */
	protected void variablesToSubfile03( )
	{
		this.subw0300013.setVConnid( AV6Connid );
		this.subw0300013.setVUserid( AV11Userid );
		this.subw0300013.setVIdle( AV10Idle );
		this.subw0300013.setVLocked( AV20Locked );
		this.subw0300013.setVAtime( AV21Atime );
	}

	protected void subfileToVariables03( )
	{
		AV6Connid = this.subw0300013.getVConnid() ;
		AV11Userid = this.subw0300013.getVUserid() ;
		AV10Idle = this.subw0300013.getVIdle() ;
		AV20Locked = this.subw0300013.getVLocked() ;
		AV21Atime = this.subw0300013.getVAtime() ;
	}

	/**
	 * Pushes the three screen variables into their controls; ControlsToVariables does the reverse
	 * for the same three.
	 */
	protected void VariablesToControls( )
	{
		cmbUser.setValue(AV5User) ;
		cmbDs.setValue(AV9Ds) ;
		edtConcount.setValue(AV7Concoun) ;
	}

	protected void ControlsToVariables( )
	{
		AV5User = cmbUser.getValue() ;
		AV9Ds = cmbDs.getValue() ;
		AV7Concoun = edtConcount.getValue() ;
	}

	protected void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	/**
	 * Used by events tied to a grid row. It falls back to a new buffer when no valid row is
	 * selected, then copies the row into the variables.
	 */
	protected void eventLevelContext( )
	{
		ControlsToVariables();
		if (this.subGxsf3.inValidElement())
		{
			this.subw0300013 = (subW0300013) this.subGxsf3.getCurrentElement();
		}
		else
		{
			this.subw0300013 = new subW0300013();
		}
		subfileToVariables03();
	}

	/**
	 * Inverse of eventLevelContext: writes the variables into the row buffer and redraws that grid
	 * line.
	 */
	protected void eventLevelResetContext( )
	{
		variablesToSubfile03();
		this.subGxsf3.refreshLineValue(this.subw0300013);
 	}

	/**
	 * Close cleans up only if canCleanup allows it. Grid actions are ignored.
	 */
	protected void actionEventDispatch( Object eventSource )
	{
		if (bttClos.isEventSource(eventSource)) {

				if (canCleanup())
				{
					cleanup();
				}
			return  ;
		}
		if (bttRefr.isEventSource(eventSource)) {
			GXRefresh();
			return  ;
		}
		if (bttDiscon.isEventSource(eventSource)) {
			E14V0D2();
			return  ;
		}
		if (subGxsf3.isEventSource(eventSource)) {
			/* Control is a subfile */
			return ;
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if (cmbUser.isEventSource(eventSource)) {
			setGXCursor( cmbUser.getGXCursor() );
			return  ;
		}
		if (cmbDs.isEventSource(eventSource)) {
			setGXCursor( cmbDs.getGXCursor() );
			return  ;
		}
		if (edtConcount.isEventSource(eventSource)) {
			setGXCursor( edtConcount.getGXCursor() );
			return  ;
		}
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	protected void focusEventDispatch( Object eventSource )
	{
	}

	/**
	 * Copies only the control that raised the event into its variable.
	 */
	protected void updateAttributes( Object eventSource )
	{
		if (cmbUser.isEventSource(eventSource)) {
			AV5User = cmbUser.getValue() ;
			return  ;
		}
		if (cmbDs.isEventSource(eventSource)) {
			AV9Ds = cmbDs.getValue() ;
			return  ;
		}
		if (edtConcount.isEventSource(eventSource)) {
			AV7Concoun = edtConcount.getValue() ;
			return  ;
		}
	}

	/**
	 * Selecting a data store reloads the users and the grid; selecting a user reloads only the
	 * grid.
	 */
	protected void itemEventDispatch( Object eventSource )
	{
		if (cmbDs.isEventSource(eventSource)) {
			E15V0D2();
			return  ;
		}
		if (cmbUser.isEventSource(eventSource)) {
			E16V0D2();
			return  ;
		}
	}

	public void mouseEventDispatch( Object eventSource , int modifier )
	{
	}

	/**
	 * Enter goes to triggerEventEnter; any other key is reported as unhandled.
	 */
	public boolean keyEventDispatch( Object eventSource , int keyCode )
	{
		if(triggerEventEnter(eventSource, keyCode))
			return true;
		return false ;
	}

	public boolean menuActionPerformed( String action )
	{
		return false;
	}

	/**
	 * The Close button also serves as the cancel button.
	 */
	public com.genexus.uifactory.IGXButton getCancelButton( )
	{
		return bttClos;
	}

	public void refreshArray( String Array )
	{
	}

	/**
	 * Writes the five caller parameters back to index 0 of the arrays kept by execute_int, then
	 * lets the framework and Application release the panel. This class never reassigns those
	 * values after execute_int, so the caller gets back what it passed.
	 */
	protected void cleanup( )
	{
		this.aP0[0] = wpoolrw.this.AV15Server;
		this.aP1[0] = wpoolrw.this.AV13Port;
		this.aP2[0] = wpoolrw.this.AV8Ns;
		this.aP3[0] = wpoolrw.this.AV16Autore;
		this.aP4[0] = wpoolrw.this.AV17Interv;
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	/**
	 * Resets the variables and starts with a new row buffer. It dereferences cmbDs, so screen must
	 * have created the controls first.
	 */
	public void initialize( )
	{
		subw0300013 = new subW0300013();
		AV18Langua = "";
		AV19Msgcan = "";
		returnInSub = false;
		AV9Ds = "";
		AV5User = "";
		AV6Connid = 0 ;
		AV7Concoun = 0 ;
		AV14Auxint = 0 ;
		AV11Userid = 0 ;
		AV10Idle = (byte)(0) ;
		AV20Locked = (byte)(0) ;
		AV22Auxlon = 0 ;
		AV21Atime = 0 ;
		reloadDynamicLists(0) ;
		AV9Ds = "" ;
		cmbDs.setValue(AV9Ds) ;
		Gx_err = (short)(0) ;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError so the constructor needs no checked
	 * exception.
	 */
	static Class classForName(String name){
		  try{
			return Class.forName(name);
		  }catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		  }
	}

	/**
	 * Grid loader: each load starts with a fresh row buffer and then runs E11V0D2. runLoad is
	 * synchronized on this loader, so two loads through it cannot interleave.
	 */
	public final
	class PoolRW_load03 extends GXLoadProducer
	{
		public void loadToBuffer( )
		{
			wpoolrw.this.loadToBuffer03();
		}

		public synchronized void runLoad( ) throws GXLoadInterruptException
		{
			wpoolrw.this.subw0300013 = new subW0300013();
			wpoolrw.this.E11V0D2();
		}

		public void closeCursors( )
		{
			wpoolrw.this.closeCursors03();
		}

	}

	/**
	 * Grid flow rules. isLoadAtStartup returns false, so autoRefresh refreshes exactly when
	 * findFirstRecord is false: autoRefresh(sf, false) refreshes, and autoRefresh(sf, true) does
	 * nothing.
	 */
	public final
	class PoolRW_flow03 implements GXSubfileFlow
	{
		public boolean isLoadAtStartup( )
		{
			return false;
		}

		public void autoRefresh( GXSubfile subfile , boolean findFirstRecord )
		{
			if(!( findFirstRecord || isLoadAtStartup()))
			{
				subfile.refresh();
				resetSubfileConditions() ;
			}
		}

		public void resetSubfileConditions( )
		{
		}

		public GXSubfileElement getNewSubfileElement( )
		{
			return new subW0300013();
		}

		public void refreshScreen( )
		{
			VariablesToControls();
		}

		/**
		 * Every row passes the search.
		 */
		public boolean getSearch( GXSubfileElement element )
		{
			return true;
		}

		public void setConditionalColor( GUIObject dataControl , GXSubfileElement element)
		{
		}

		/**
		 * Depends only on userModification: true when it is false and false when it is true. The
		 * position and the row are ignored.
		 */
		public boolean getNoaccept( int pos , GXSubfileElement element , boolean userModification )
		{
			return !userModification  ;
		}

		public void refresh( )
		{
			GXRefreshCommand03();
		}

	}

}
