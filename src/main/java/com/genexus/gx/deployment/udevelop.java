/*
 * A desktop work panel lists the application's workpanels, procedures, reports or transactions,
 * filtered by name and description, and runs the chosen entry by its name. At start the filters
 * are read from developer.properties, and on exit or cleanup they are written back. Before most
 * events ControlsToVariables copies the control values into the AV fields. The loader E11V052
 * walks the chosen list and puts each match in AV5Name and AV6Desc before calling loadCommand, and
 * loadToBuffer02 copies those fields into the row buffer and adds it to the subfile. The cV fields
 * keep the filters of the last refresh, so autoRefresh can tell when they have changed.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.DynamicExecute;
import com.genexus.ui.GUIObject;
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
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.FastVector;
import java.awt.Font;

final  public class udevelop extends GXWorkpanel
{
	/**
	 * Starts at 0 and becomes 1 after the first Application.init in E14V052 or E18V052 succeeds,
	 * so init runs at most once for each panel.
	 */
	protected byte  AV20Init;
	protected short  Gx_err;
	/**
	 * cV10Condde, cV11Condna and cV9Tipo are the filter values at the last subfile refresh;
	 * autoRefresh compares them with the live AV values.
	 */
	protected String  cV10Condde;
	protected String  cV11Condna;
	protected String  cV9Tipo;
	protected String  AV9Tipo;
	protected String  AV7Name1;
	protected String  AV8Desc1;
	protected String  AV11Condna;
	protected String  tempChar1;
	protected String  AV10Condde;
	protected String  tempChar2;
	protected String  AV5Name;
	protected String  AV6Desc;
	protected String  AV12Proper;
	/**
	 * A one-slot array for readProperty: slot 0 gets the current value before each call, and slot
	 * 0 is read back into the variable afterwards.
	 */
	protected String  propertyValues[];
	/**
	 * AV14Ocondd and AV15Ocondn keep the description and name filters from the previous focus
	 * event, so E16V052 and E17V052 reload only on a real change.
	 */
	protected String  AV14Ocondd;
	protected String  AV15Ocondn;
	/**
	 * The row buffer that loading, the event context methods and the subfile share; it is replaced
	 * by the current row or an empty row before each row-level event.
	 */
	protected subudevelop02 subudevelop02;
	protected GXPanel GXPanel1;
	protected GUIObjectString edtCondname, edtConddesc, cmbTipo;
	protected GXSubfile subControl;
	protected ILabel lbllbl7, lbllbl9;

	
	public static void main( String args[] )
	{
		// The config class is looked up once and cached in a static field for later calls.
		Application.init(gxcfgClass == null ? gxcfgClass = classForName("com.genexus.gx.deployment.GXcfg") : gxcfgClass);
		udevelop pgm = new udevelop (-1);
		Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);
	}

	public void executeCmdLine( String args[] )
	{
		execute();
	}

	public udevelop( int remoteHandle )
	{
		super( remoteHandle , new ModelContext(udevelopClass == null ? udevelopClass = classForName("com.genexus.gx.deployment.udevelop") : udevelopClass));
	}

	public udevelop( int remoteHandle ,
					 ModelContext context )
	{
		super( remoteHandle , context);
	}

	public final  class udevelop_load02 extends GXLoadProducer
	{
		public void loadToBuffer( )
		{
			loadToBuffer02( );
		}

		public synchronized  void runLoad( ) throws GXLoadInterruptException
		{
			// Loading starts from a fresh row buffer, so no values from a row left over before
			// this load carry in.
			subudevelop02 = new subudevelop02();
			E11V052( ) ;
		}

		public void closeCursors( )
		{
			closeCursors02( );
		}

	}

	public final  class udevelop_flow02 implements GXSubfileFlow
	{
		public boolean isLoadAtStartup( )
		{
			return true;
		}

		public void autoRefresh( GXSubfile subfile ,
								 boolean force )
		{
			boolean refresh = false;
			// Example: with AV11Condna "ORD" and cV11Condna "", strcmp is not zero, so the subfile
			// refreshes. isLoadAtStartup always returns true, so the last test never adds a case.
			if ( ( GXutil.strcmp(AV10Condde, cV10Condde) != 0 )
					|| ( GXutil.strcmp(AV11Condna, cV11Condna) != 0 )
					|| ( GXutil.strcmp(AV9Tipo, cV9Tipo) != 0 )
					|| ( !force && !isLoadAtStartup() )
			  )
			{
				refresh = true;
			}

			if ( refresh )
			{
				subfile.refresh();
				// Taking the snapshot after the refresh means that a second call with the same
				// filters does not refresh again.
				resetSubfileConditions();
			}
		}

		public void resetSubfileConditions( )
		{
			cV10Condde = AV10Condde;
			cV11Condna = AV11Condna;
			cV9Tipo = AV9Tipo;
		}

		public GXSubfileElement getNewSubfileElement( )
		{
			return (GXSubfileElement) new subudevelop02();
		}

		public void refreshScreen( )
		{
			VariablesToControls();
		}

		public boolean getSearch( GXSubfileElement line )
		{
			return true;
		}

		public void setConditionalColor( GUIObject control ,
										 GXSubfileElement line )
		{
		}

		public boolean getNoaccept( int currentLine ,
									GXSubfileElement line ,
									boolean fullAccess )
		{
			// Rows refuse input whenever fullAccess is false.
			return !fullAccess ;
		}

		public void refresh( )
		{
			GXRefreshCommand02( ) ;
		}

	}

	protected String getFrmTitle( )
	{
		return "Developer Menu" ;
	}

	protected GXMenuBar getMenuBar( )
	{
		return new bdevelop( this ) ;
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
		return 516 ;
	}

	protected int getFrmHeight( )
	{
		return 383 ;
	}

	protected String getHelpId( )
	{
		return "HLP_WDevelop.htm";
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
		return 3 ;
	}

	protected boolean getMaxButton( )
	{
		return false;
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
		start( );
	}

	protected void standAlone( )
	{
	}

	protected void GXRefresh( )
	{
		ControlsToVariables();
		GXRefreshCommand( );
	}

	/**
	 * Controls are read first so standAlone and the repaint work on the values the user typed;
	 * then the subfile is refreshed.
	 */
	protected void GXRefreshCommand( )
	{
		ControlsToVariables();
		standAlone();
		VariablesToControls();
		subControl.refresh();
	}

	protected void refreshEvent( )
	{
	}

	protected void GXRefreshCommand02( )
	{
		ControlsToVariables();
	}

	public void loadToBuffer02( )
	{
		variablesToSubfile02() ;
		// The buffer object itself is added as the row. The lines after it swap in a new object
		// that holds the same values, so writing the next match does not change the row just
		// added.
		subControl.addElement( (GXSubfileElement) subudevelop02 );
		// Clean subudevelop02
		subudevelop02 oldSubudevelop02 = new subudevelop02();
		oldSubudevelop02.setVName( subudevelop02.getVName() );
		oldSubudevelop02.setVDesc( subudevelop02.getVDesc() );
		subudevelop02 = new subudevelop02();
		subudevelop02.setVName( oldSubudevelop02.getVName() );
		subudevelop02.setVDesc( oldSubudevelop02.getVDesc() );
	}

	// Loads the objects of the selected type whose name and description match the filters
	private void E11V052( ) throws GXLoadInterruptException 
	{
		// The stored-procedure menu item stays hidden unless the client preferences turn on ODBC
		// calls.
		if ( ! Application.getClientPreferences().getODBC_CALLS() )
		{
			menuBar.getMenuItem( "id_as400_sp").setVisible(false);
		}
		FastVector connectors;
		// "W", "P" and "R" choose their lists; any other value, including "T" and the empty
		// string, falls through to transactions.
		if ( GXutil.strcmp(AV9Tipo, "W") == 0 )
		{
			connectors = GenexusObjects.getWorkpanels() ;
		}
		else if ( GXutil.strcmp(AV9Tipo, "P") == 0 )
		{
			connectors = GenexusObjects.getProcedures() ;
		}
		else if ( GXutil.strcmp(AV9Tipo, "R") == 0 )
		{
			connectors = GenexusObjects.getReports() ;
		}
		else
		{
			connectors = GenexusObjects.getTransactions() ;
		}
		int i = 0;
		while (i < connectors.size() )
		{
			AV7Name1 = ((GenexusObjectsInfo)(connectors.elementAt(i))).name;
			AV8Desc1 = ((GenexusObjectsInfo)(connectors.elementAt(i))).description;
			// An empty filter matches everything. Otherwise the filter is upper-cased and trimmed,
			// given a leading "%" and padded with "%" to 255 characters: " ord " becomes
			// "%ORD%%%…". This is matched against the upper-cased name, so the test ignores case,
			// and the description filter is applied the same way.
			if ( ( ( GXutil.strcmp(AV11Condna, "") == 0 ) || GXutil.like( GXutil.upper(AV7Name1) , GXutil.padr( "%" + GXutil.ltrim( GXutil.rtrim( GXutil.upper(AV11Condna))), 255, "%" ) ) ) && ( ( GXutil.strcmp(AV10Condde, "") == 0 ) || GXutil.like( GXutil.upper(AV8Desc1) , GXutil.padr( "%" + GXutil.ltrim( GXutil.rtrim( GXutil.upper(AV10Condde))), 255, "%" ) ) ) )
			{
				AV5Name = AV7Name1;
				AV6Desc = AV8Desc1;
				// AV5Name and AV6Desc must be set before loadCommand, because loadToBuffer02 reads
				// them through variablesToSubfile02.
				subControl.loadCommand();
			}
			i++;
		}
	}

	protected void closeCursors02( )
	{
	}

	/**
	 * Runs when the object-type combo box changes, and reloads the whole list for the new type.
	 */
	public void E12V052( )
	{
		eventLevelContext();
		subControl.load();
	}

	protected void GXStart( )
	{
		E13V052 ();
	}

	public void E13V052( )
	{
		eventNoLevelContext();
		// AV12Proper is set only here; E15V052 saves to whatever file name this leaves.
		AV12Proper = "developer.properties";
		// Seeding slot 0 with the current value gives readProperty a starting value for the slot.
		propertyValues[0] = AV10Condde;
		GXutil.readProperty( AV12Proper, "CondDesc", propertyValues);
		AV10Condde = propertyValues[0];
		edtConddesc.setValue(AV10Condde);
		propertyValues[0] = AV11Condna;
		GXutil.readProperty( AV12Proper, "CondName", propertyValues);
		AV11Condna = propertyValues[0];
		edtCondname.setValue(AV11Condna);
		propertyValues[0] = AV9Tipo;
		GXutil.readProperty( AV12Proper, "Type", propertyValues);
		AV9Tipo = propertyValues[0];
		cmbTipo.setValue(AV9Tipo);
	}

	public void GXEnter( )
	{
		E14V052 ();
	}

	public void E14V052( )
	{
		eventLevelContext();
		// The developer-menu flag is cleared before init. If the class named from the row cannot
		// be found, the flag is set back to true and AV20Init stays 0, so the next run tries init
		// again.
		if ( AV20Init == 0 )
		{
			try {
				ApplicationContext.getInstance().setDeveloperMenu(false);
				Application.init(Class.forName(GXutil.getClassName(AV5Name.toLowerCase())));
				AV20Init = 1;
			}
			catch (java.lang.ClassNotFoundException e)
			{
				ApplicationContext.getInstance().setDeveloperMenu(true);
			}
		}
		// The program named in the current row runs whether or not init succeeded; the row is then
		// written back to the subfile.
		DynamicExecute.dynamicExecute(remoteHandle, AV5Name);
		eventLevelResetContext();
	}

	protected void GXExit( )
	{
		E15V052 ();
	}

	public void E15V052( )
	{
		eventLevelContext();
		// Called from both GXExit and cleanup, so the three filter values are saved each time the
		// panel closes by either route.
		GXutil.saveProperty( AV12Proper, "CondDesc", AV10Condde);
		GXutil.saveProperty( AV12Proper, "CondName", AV11Condna);
		GXutil.saveProperty( AV12Proper, "Type", AV9Tipo);
	}

	public void E16V052( )
	{
		eventLevelContext();
		// Runs on a focus event from the description field; it reloads only when the text differs
		// from the value seen last time, then records the new value.
		if ( GXutil.strcmp(AV14Ocondd, AV10Condde) != 0 )
		{
			subControl.load();
		}
		AV14Ocondd = AV10Condde;
	}

	public void E17V052( )
	{
		eventLevelContext();
		if ( GXutil.strcmp(AV15Ocondn, AV11Condna) != 0 )
		{
			subControl.load();
		}
		AV15Ocondn = AV11Condna;
	}

	public void E18V052( )
	{
		eventLevelContext();
		// Runs the fixed program crtjdbccalls, using the same once-only init as E14V052.
		AV5Name = "crtjdbccalls";
		if ( AV20Init == 0 )
		{
			try {
				ApplicationContext.getInstance().setDeveloperMenu(false);
				Application.init(Class.forName(GXutil.getClassName(AV5Name.toLowerCase())));
				AV20Init = 1;
			}
			catch (java.lang.ClassNotFoundException e)
			{
				ApplicationContext.getInstance().setDeveloperMenu(true);
			}
		}
		DynamicExecute.dynamicExecute(remoteHandle, AV5Name);
		// Reloads AV5Name and AV6Desc from the row buffer, so AV5Name no longer holds the fixed
		// program name before the row is written back.
		subfileToVariables02();
		eventLevelResetContext();
	}

	public void E19V052( )
	{
		eventLevelContext();
		// Opens the export panel with this panel's handle and context.
		new wexport( remoteHandle,context).execute();
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel( this, 3, 21, 516, 383 );
		setIBackground( UIFactory.getColor(15));
		setIForeground( UIFactory.getColor(6));
		GXPanel1.refreshFrame() ;
		// The last argument of each GUIObjectString names the variable the control is bound to;
		// here that is the name filter, AV11Condna.
		edtCondname = new GUIObjectString ( new GXEdit( 30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), 42, 10, 220, 21, GXPanel1 , false, 2, GXTypeConstants.CHAR, false ), GXPanel1, 42, 10, 220, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), true,"AV11Condna"  ) ;
		((GXEdit) edtCondname.getGXComponent()).setAlignment( 0 );
		edtCondname.addFocusListener(this);
		edtCondname.getGXComponent().setHelpId("HLP_WDevelop.htm");
		edtConddesc = new GUIObjectString ( new GXEdit( 30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), 264, 10, 220, 21, GXPanel1 , false, 2, GXTypeConstants.CHAR, false ), GXPanel1, 264, 10, 220, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), true,"AV10Condde"  ) ;
		((GXEdit) edtConddesc.getGXComponent()).setAlignment( 0 );
		edtConddesc.addFocusListener(this);
		edtConddesc.getGXComponent().setHelpId("HLP_WDevelop.htm");
		cmbTipo = new GUIObjectString ( new GXComboBox(  ), GXPanel1, 91, 47, 103, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), true,"AV9Tipo"  ) ;
		((GXComboBox) cmbTipo.getGXComponent()).addItem("P", "Procedures");
		((GXComboBox) cmbTipo.getGXComponent()).addItem("R", "Reports");
		((GXComboBox) cmbTipo.getGXComponent()).addItem("W", "Workpanel");
		((GXComboBox) cmbTipo.getGXComponent()).addItem("T", "Transaction");
		cmbTipo.addFocusListener(this);
		cmbTipo.addItemListener(this);
		cmbTipo.getGXComponent().setHelpId("HLP_WDevelop.htm");
		// Two read-only text columns, Name and Description, are bound to AV5Name and AV6Desc, the
		// same fields the loader fills for each match.
		addSubfile( subControl = new GXSubfile( new  udevelop_load02(), new  udevelop_flow02(), false ,
				new GXColumnDefinition[] { new GXColumnDefinition(new GUIObjectString ( new GXEdit( 30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), 0, 0, 218, 19, null, false, 0, GXTypeConstants.CHAR, false ), null, 0, 0, 217, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), false,"AV5Name" ), "Name", UIFactory.getColor(18), UIFactory.getColor(15), 217, UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8 ), false, true  ), new GXColumnDefinition(new GUIObjectString ( new GXEdit( 30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), 0, 0, 218, 19, null, false, 0, GXTypeConstants.CHAR, false ), null, 0, 0, 217, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont( "Courier New", Font.PLAIN, 9 ), false,"AV6Desc" ), "Description", UIFactory.getColor(18), UIFactory.getColor(15), 217, UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8 ), false, true  )  } , 14, 18, GXPanel1 , 21, 85, 473, 284, 18 ));
		subControl.addActionListener(this);
		subControl.addFocusListener(this);
		lbllbl7 = UIFactory.getLabel( GXPanel1,  "Filter", 0, java.lang.Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8 ), false, 0, 8, 14, 29, 13);
		lbllbl9 = UIFactory.getLabel( GXPanel1,  "Object type :", 0, java.lang.Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", Font.BOLD, 8 ), false, 0, 11, 51, 74, 13);
		// Sets the focus order: name filter, description filter, type combo, then the list.
		focusManager.setControlList(new IFocusableControl[] {
			edtCondname,
			edtConddesc,
			cmbTipo,
			subControl
		});
	}

	protected void setFocusFirst( )
	{
		setFocus(subControl, true);
	}

	public void reloadDynamicLists( int id )
	{
	}

	protected void variablesToSubfile02( )
	{
		subudevelop02.setVName(AV5Name) ;
		subudevelop02.setVDesc(AV6Desc) ;
	}

	protected void subfileToVariables02( )
	{
		AV5Name = subudevelop02.getVName() ;
		AV6Desc = subudevelop02.getVDesc() ;
	}

	protected void VariablesToControls( )
	{
		// After cleanup, this does nothing, so no control is touched once the panel is closed.
		if ( cleanedUp )
		{
			return;
		}
		edtConddesc.setValue(AV10Condde)  ;
		edtCondname.setValue(AV11Condna)  ;
		cmbTipo.setValue(AV9Tipo)  ;
	}

	protected void ControlsToVariables( )
	{
		if ( cleanedUp )
		{
			return;
		}
		AV10Condde = edtConddesc.getValue() ;
		AV11Condna = edtCondname.getValue() ;
		AV9Tipo = cmbTipo.getValue() ;
	}

	protected void eventNoLevelContext( )
	{
		ControlsToVariables();
	}

	protected void eventLevelContext( )
	{
		ControlsToVariables();
		// Row events use the selected row when one is valid; otherwise they use an empty row, so
		// AV5Name becomes "" and not a stale name.
		if (subControl.inValidElement())
		{
			subudevelop02 = (subudevelop02)subControl.getCurrentElement() ;
		}
		else
		{
			subudevelop02 = new subudevelop02();
		}
		subfileToVariables02();
	}

	protected void eventLevelResetContext( )
	{
		variablesToSubfile02() ;
		// Copies the variables back into the row buffer and repaints that row in the list.
		subControl.refreshLineValue( (GXSubfileElement) subudevelop02 );
	}

	protected void actionEventDispatch( Object eventSource )
	{
		// An action on the list, such as choosing a row, runs the selected object just as Enter
		// does.
		if ( subControl.isEventSource(eventSource))
		{
			E14V052 ();
		}
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if ( edtConddesc.isEventSource(eventSource))
		{
			setGXCursor( edtConddesc.getGXCursor() );
			return;
		}
		if ( edtCondname.isEventSource(eventSource))
		{
			setGXCursor( edtCondname.getGXCursor() );
			return;
		}
		if ( cmbTipo.isEventSource(eventSource))
		{
			setGXCursor( cmbTipo.getGXCursor() );
			return;
		}
	}

	protected void gotFocusEventDispatch( Object eventSource )
	{
	}

	/**
	 * The two text filters reload through these handlers; the combo box reloads through
	 * itemEventDispatch instead.
	 */
	protected void focusEventDispatch( Object eventSource )
	{
		if ( edtConddesc.isEventSource(eventSource))
		{
			E16V052 ();
			return;
		}
		if ( edtCondname.isEventSource(eventSource))
		{
			E17V052 ();
			return;
		}
	}

	/**
	 * Copies only the control that raised the event into its variable, leaving the other filters
	 * as they were.
	 */
	protected void updateAttributes( Object eventSource )
	{
		if ( edtConddesc.isEventSource(eventSource))
		{
			AV10Condde = edtConddesc.getValue() ;
			return;
		}
		if ( edtCondname.isEventSource(eventSource))
		{
			AV11Condna = edtCondname.getValue() ;
			return;
		}
		if ( cmbTipo.isEventSource(eventSource))
		{
			AV9Tipo = cmbTipo.getValue() ;
			return;
		}
	}

	protected void itemEventDispatch( Object eventSource )
	{
		if ( cmbTipo.isEventSource(eventSource))
		{
			E12V052 ();
		}
	}

	public void mouseEventDispatch( Object eventSource ,
									int modifier )
	{
	}

	public boolean keyEventDispatch( Object eventSource ,
									 int keyCode )
	{
		// Enter runs the selected object and reports the key as handled; other keys return false.
		if (triggerEventEnter(eventSource, keyCode)) {
			E14V052 ();
			return true;
		}
		return false;
	}

	public static Object refClasses( )
	{
		new wdevelop (0);
		return new GXcfg();
	}

	public boolean menuActionPerformed( String id )
	{
		// Each of the two menu ids runs its handler and returns true; other ids return false.
		if ( id.equals("id_as400_sp") )
		{
			E18V052 ();
			return true;
		}
		else if ( id.equals("id_export") )
		{
			E19V052 ();
			return true;
		}
		return false;
	}

	public void refreshArray( String array )
	{
		if ( array.equals("GXv_char3") )
		{
		}
	}

	protected void cleanup( )
	{
		// Filters are saved before the base cleanup, because once cleanedUp is set
		// ControlsToVariables no longer reads the controls.
		E15V052 ();
		super.cleanup();
		Application.cleanup( context, this, remoteHandle );
	}

	/**
	 * Every string starts as "", so strcmp and the empty-filter tests in E11V052 work before any
	 * value is read; propertyValues gets its single slot here.
	 */
	public void initialize( )
	{
		subudevelop02 = new subudevelop02();
		cV10Condde = "";
		cV11Condna = "";
		cV9Tipo = "";
		AV9Tipo = "";
		AV7Name1 = "";
		AV8Desc1 = "";
		AV11Condna = "";
		tempChar1 = "";
		AV10Condde = "";
		tempChar2 = "";
		AV5Name = "";
		AV6Desc = "";
		AV12Proper = "";
		propertyValues = new String[1];
		AV20Init = (byte)(0);
		AV14Ocondd = "";
		AV15Ocondn = "";
		reloadDynamicLists(0);
		Gx_err = (short)(0);
	}

	static Class gxcfgClass = null;
	static Class udevelopClass = null;


	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * constructor call and main can call this without a try block.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
