/*
 * Shows a modal window with a title, a subtitle label and an editable multi-line error text, then
 * hands the values back to the caller. execute copies element 0 of three one-element arrays into
 * AV7Title, AV8Subtitl and AV5Errores, keeps the arrays and calls start(). GXStart puts the
 * subtitle on the label and the title on the window caption. ControlsToVariables and
 * updateAttributes pull the edit's text into AV5Errores, and VariablesToControls writes it back.
 * The Close button or the Enter trigger runs E13V0L2, whose cleanup stores the three values back
 * into the arrays.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

public final 
   class wwarning 
	   extends GXWorkpanel 
{
   /**
    * Set to 0 at start and in initialize, and to 1 when E13V0L2 closes the window.
    */
   protected byte AV6Out;
   protected short Gx_err;
   protected String AV7Title;
   protected String AV8Subtitl;
   protected boolean returnInSub;
   protected String AV5Errores;
   /**
    * The caller's arrays, kept so cleanup can write results back into element 0.
    */
   protected String[] aP0;
   protected String[] aP1;
   protected String[] aP2;
   protected GXPanel GXPanel1;
   protected GUIObjectString edtErrores;
   protected IGXButton bttBtn_enter;
   protected ILabel lblTitle;
   protected String getFrmTitle( )
   {
      return "Title";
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
      return 468;
   }

   protected int getFrmHeight( )
   {
      return 294;
   }

   protected String getHelpId( )
   {
      return "HLP_WWarning.htm";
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
      return "";
   }

   public void execute( String[] aP0 ,
                        String[] aP1 ,
                        String[] aP2 )
   {
      execute_int( aP0,
                   aP1,
                   aP2) ;
   }

   private void execute_int( String[] aP0 ,
                             String[] aP1 ,
                             String[] aP2 )
   {
      // Each array needs at least one element; element 0 is read now and overwritten in cleanup.
      AV7Title = aP0[0];
      this.aP0 = aP0;
      AV8Subtitl = aP1[0];
      this.aP1 = aP1;
      AV5Errores = aP2[0];
      this.aP2 = aP2;
      start();
   }

   protected void standAlone( )
   {
   }

   protected void GXRefresh( )
   {
      // Reads the edit into AV5Errores first, so VariablesToControls in the refresh command writes
      // the same text back instead of an older value.
      ControlsToVariables() ;
      GXRefreshCommand() ;
   }

   protected void GXRefreshCommand( )
   {
      // E11V0L2 and standAlone do nothing here, so a refresh amounts to syncing the edit with
      // AV5Errores.
      E11V0L2 ();
      standAlone();
      VariablesToControls() ;
   }

   protected void GXStart( )
   {
      E12V0L2 ();
   }

   public  void E12V0L2( )
   {
      eventNoLevelContext ();
      lblTitle.setCaption( AV8Subtitl );
      setCaption( AV7Title );
      AV6Out = (byte)(0) ;
   }

   public void GXEnter( )
   {
      /* Execute user event: E13V0L2 */
      E13V0L2 ();
   }

   public  void E13V0L2( )
   {
      eventLevelContext ();
      // eventLevelContext has just copied the edit text into AV5Errores, so cleanup returns what
      // the user typed rather than the text passed in.
      AV6Out = (byte)(1) ;
      returnInSub = true;
      cleanup();
   }

   protected void nextLoad( )
   {
   }

   protected void E11V0L2( )
   {
      /* Refresh Routine */
      nextLoad();
   }

   protected  void screen( )
   {
      // Builds the panel with the Courier edit bound to AV5Errores, the Close button and the
      // subtitle label; the edit is created with LONGVARCHAR type and registered for focus events.
      GXPanel1 = new GXPanel(this,3,21,468,294);
      setIBackground(UIFactory.getColor(15) );
      setIForeground(UIFactory.getColor(6) );
      GXPanel1.refreshFrame();
      edtErrores = new GUIObjectString (new GXEdit(40, "", UIFactory.getFont("Courier New", 0, 9), 12, 40, 440, 207, GXPanel1, false, 2, GXTypeConstants.LONGVARCHAR, false), GXPanel1, 12, 40, 440, 207, UIFactory.getColor(5) , UIFactory.getColor(8) , UIFactory.getFont("Courier New", 0, 9), false, "AV5Errores");
      ((GXEdit) edtErrores.getGXComponent()).setAlignment(0) ;
      edtErrores.addFocusListener(this) ;
      edtErrores.getGXComponent().setHelpId("HLP_WWarning.htm");
      bttBtn_enter = UIFactory.getGXButton( GXPanel1 , "&Close", 155 , 259 , 89 , 23 , UIFactory.getFont("MS Sans Serif", 0, 8)) ;
      bttBtn_enter.setTooltip("Close");
      bttBtn_enter.addActionListener(this);
      lblTitle = UIFactory.getLabel(GXPanel1, "SubTitle", 0, Integer.MAX_VALUE, UIFactory.getColor(8) , UIFactory.getFont("MS Sans Serif", 1, 10), false, 0, 13, 14, 440, 19);
      // The edit and then the button are the focusable controls, in that order.
      focusManager.setControlList(new IFocusableControl[] {
                edtErrores ,
                bttBtn_enter
      });
   }

   protected void setFocusFirst( )
   {
   }

   public  void reloadDynamicLists( int id )
   {
   }

   protected void VariablesToControls( )
   {
      edtErrores.setValue( AV5Errores );
   }

   protected void ControlsToVariables( )
   {
      AV5Errores = edtErrores.getValue();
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

   protected  void actionEventDispatch( Object eventSource )
   {
      // Only the Close button is handled; actions from any other source are ignored.
      if ( bttBtn_enter.isEventSource(eventSource) )
      {
         E13V0L2 ();
         return;
      }
   }

   protected void setCurrentGXCursor( Object eventSource )
   {
      // Only the edit supplies a cursor; for other sources nothing is set.
      if ( edtErrores.isEventSource(eventSource) )
      {
         setGXCursor( edtErrores.getGXCursor() );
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
      // Keeps AV5Errores in step with the edit whenever the edit is the event's source.
      if ( edtErrores.isEventSource(eventSource) )
      {
         AV5Errores = edtErrores.getValue();
         return;
      }
   }

   protected void itemEventDispatch( Object eventSource )
   {
   }

   public  void mouseEventDispatch( Object eventSource ,
                                    int modifiers )
   {
   }

   public  boolean keyEventDispatch( Object eventSource ,
                                     int keyCode )
   {
      // When triggerEventEnter accepts the source and key, the close event runs and true reports
      // the key as consumed.
      if ( triggerEventEnter(eventSource, keyCode) )
      {
         E13V0L2 ();
         return true;
      }
      return false;
   }

   public  boolean menuActionPerformed( String CmpContext )
   {
      return false;
   }

   public  void refreshArray( String array )
   {
   }

   protected  void cleanup( )
   {
      // The write-back runs before super.cleanup and Application.cleanup, so the arrays hold the
      // final title, subtitle and error text.
      aP0[0] = AV7Title;
      aP1[0] = AV8Subtitl;
      aP2[0] = AV5Errores;
      super.cleanup();
      Application.cleanup(context, this, remoteHandle);
   }

   public  void initialize( )
   {
      // Resets the close flag, the return flag and the error code; reloadDynamicLists is empty
      // here.
      AV6Out = (byte)(0) ;
      returnInSub = false;
      reloadDynamicLists( 0 );
      Gx_err = (short)(0) ;
   }

	static Class loadClass( String className )
	{
		try {
			// ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so callers
			// such as the constructor need not declare it.
			return Class.forName(className);
		}
		catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class wwarningClass = null;

   public wwarning( int id )
   {
      // The class object is looked up once and cached in wwarningClass for later instances.
      super( id , new ModelContext (wwarningClass==null? (wwarningClass = loadClass ("com.genexus.gx.deployment.wwarning")):wwarningClass));
   }

   public wwarning( int id ,
                    ModelContext modelContext )
   {
      super( id , modelContext );
   }

}
