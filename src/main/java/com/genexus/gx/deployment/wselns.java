/*
 * Shows a modal list of namespaces and hands back the one the user double-clicks. customExecute
 * stores the caller's Vector and runs the panel. On start, E13V092 fills the list box from that
 * Vector. A double click on the list runs E12V092, which copies the selected value AV5Ns into
 * AV6Ns1 and closes the panel, and customExecute then returns AV6Ns1. AV5Ns is kept in step with
 * the list box by ControlsToVariables and updateAttributes.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.UIFactory;

import java.util.Vector;

/**
 * Modal panel for picking one namespace from a list; customExecute supplies the list and
 * returns the pick.
 */
public final class wselns extends GXWorkpanel
{
	public wselns( int remoteHandle )
	{
		super ( remoteHandle,new ModelContext(wselns.class));
	}

	public wselns( int remoteHandle ,
				        ModelContext context )
	{
		super( remoteHandle , context);
	}

	protected String getFrmTitle( )
	{
		return "Select Namespace" ;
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
		return 189;
	}

	protected int getFrmHeight( )
	{
		return 150;
	}

	protected String getHelpId( )
	{
		return "HLP_WSelNS.htm";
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
		return true ;
	}

	protected boolean getPaintAfterStart( )
	{
		return true;
	}

	protected int getBorderStyle( )
	{
		return 1;
	}

	protected boolean getMaxButton( )
	{
		return false;
	}

	protected boolean getMinButton( )
	{
		return false;
	}

	protected boolean getCtrlBox( )
	{
		return true;
	}

	protected boolean getShowInTaskbar( )
	{
		return false;
	}

        protected String getFormIcon()
        {
		return "" ;
        }

	public void execute()
	{
		execute_int();
	}

	private void execute_int()
	{
		start();
	}

	protected void standAlone()
	{
		E11V092 ();
	}

	/**
	 * Reads the list selection into AV5Ns, runs standAlone, then writes AV5Ns back to the list
	 * box, so a refresh keeps the current pick.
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

	// Takes the selected namespace as the result and closes the panel
	public void E12V092( )
	{
		// Pulls the current list selection into AV5Ns first, so the copy below takes the item just
		// double-clicked rather than a stale value.
		eventLevelContext() ;
		AV6Ns1 = AV5Ns ;
		returnInSub = true;
		// Closes the panel through the base cleanup and Application.cleanup once the result is
		// stored.
		cleanup();
	}

	protected void GXStart( )
	{
		E13V092 () ;
	}

	// Replaces the list box contents with the namespaces passed to customExecute
	public void E13V092( )
	{
		// Removes the placeholder row added in screen before filling; list must already have been
		// set by customExecute, or list.size() throws a NullPointerException.
		eventNoLevelContext() ;
		((GXListBox)lstNs.getGXComponent()).removeAllItems();
		// Each element serves as both the stored value and the shown text, in the Vector's order.
		for (int i=0; i<list.size(); i++) {
			((GXListBox)lstNs.getGXComponent()).addItem(list.elementAt(i),list.elementAt(i));
		}
	}

	Vector list;

	public String customExecute( Vector list)
	{
			// The field is set before execute so that E13V092, reached through start and GXStart,
			// can read it; the result is read from AV6Ns1 once execute returns.
			this.list = list;
			execute();
			return AV6Ns1;
	}

	protected void nextLoad()
	{
	}

	protected void E11V092( )
	{
		nextLoad();
	}

	protected void screen( )
	{
		GXPanel1 = new GXPanel(this ,  3 , 21 , 189 , 150 );
		setIBackground( UIFactory.getColor(15));
		setIForeground( UIFactory.getColor(6));
		GXPanel1.refreshFrame();

		lstNs = new GUIObjectString (new GXListBox(), GXPanel1 , 12 , 7 , 167 , 127 , UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont("Courier New", 0, 9) , true , "AV5Ns" );
		((GXListBox)lstNs.getGXComponent()).addItem("12345678901234567890", "12345678901234567890");
		lstNs.addFocusListener(this);

		// The mouse listener is what lets mouseEventDispatch receive the double click that makes
		// the selection.
		lstNs.addMouseListener(this);

		lstNs.getGXComponent().setHelpId("HLP_WSelNS.htm");

		// The list box is the only control in the focus list, matching setFocusFirst.
		focusManager.setControlList(new IFocusableControl[] {
			 lstNs
		});
	}

	protected void setFocusFirst( )
	{
		setFocus(lstNs, true);
	}

	public void reloadDynamicLists(int id )
	{
	}

	protected void VariablesToControls( )
	{
		lstNs.setValue(AV5Ns);
	}

	protected void ControlsToVariables( )
	{
		AV5Ns = lstNs.getValue();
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

	protected void actionEventDispatch( Object eventSource )
	{
	}

	protected void setCurrentGXCursor( Object eventSource )
	{
		if (lstNs.isEventSource(eventSource) ) {
			setGXCursor( lstNs.getGXCursor());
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
		if (lstNs.isEventSource(eventSource) ) {
			// Keeps AV5Ns in step whenever the list box is the source of a change.
			AV5Ns = lstNs.getValue();
			return;
		}
	}

	protected void itemEventDispatch( Object eventSource )
	{
	}

	public void mouseEventDispatch( Object eventSource , int modifier )
	{
		if (lstNs.isEventSource(eventSource) ) {
			// 2 is a double click on the list
			if ( modifier == 2 ) {
				E12V092 ();
				return;
			}
		}
	}

	public boolean keyEventDispatch( Object eventSource ,int keyCode )
	{
		// Returns whatever triggerEventEnter reports; no other key is handled here.
		if ( triggerEventEnter( eventSource , keyCode )) {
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
		// Runs the base cleanup before releasing the remote handle through Application.cleanup.
		super.cleanup();
		Application.cleanup(context,this,remoteHandle);
	}

	public void initialize( )
	{
		// AV6Ns1 starts empty and only E12V092 assigns it otherwise, so customExecute returns an
		// empty string when the panel closes without a double click.
		AV6Ns1 = "";
		AV5Ns = "";
		returnInSub = false;
                reloadDynamicLists(0);
		Gx_err = (short)(0) ;
	}

	protected String AV6Ns1 ;
	protected String AV5Ns ;
	protected short Gx_err;
	protected boolean returnInSub;
	protected GXPanel GXPanel1;
	protected GUIObjectString lstNs ;
}
