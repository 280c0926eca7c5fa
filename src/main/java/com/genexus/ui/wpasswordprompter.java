/*
 * Shows a modal dialog that asks for a user name and password for a given scheme and realm. The
 * caller passes the scheme and realm in one-element arrays to execute, which stores them and
 * starts the panel; screen builds the controls, and GXStart adjusts visibility and captions and
 * pre-fills the last user name. Pressing the confirm button or the Enter key copies the fields
 * into user and password, sets confirmed and closes; Cancel closes without setting them. On close,
 * cleanup writes the scheme and realm back into the caller's arrays, after which pressedOk,
 * getUser and getPassword report the outcome.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

public final  class wpasswordprompter extends GXWorkpanel
{

    /**
     * Set only when the user confirms, so it stays null after a cancel.
     */
    private String user;
    private String password;
    /**
     * Becomes true only in E13V012, so pressedOk returns false when the dialog was cancelled or
     * closed by other means.
     */
    private boolean confirmed=false;
    // Last user name entered, offered as default the next time the prompt is shown
    private static String _user="";

     protected short  Gx_err ;
     /**
      * Scheme name read from aP0[0] and shown in the top edit; comparisons with "NTLM" and the
      * empty string decide which controls are hidden.
      */
     protected  String  AV8Lblsche ;
     protected  boolean returnInSub; 
     protected  String  AV7Editrea ;
     protected  String  AV9Temp ;
     protected  String  AV5Edituse ;
     protected  String  AV6Editpas ;
     /**
      * Caller-owned arrays whose element 0 is both input and output; cleanup writes the scheme and
      * realm back into them.
      */
     protected  String [] aP0;
     protected  String [] aP1;

   	// Components
    protected GXPanel GXPanel1;
    protected GUIObjectString edtLblscheme;
    protected GUIObjectString edtEdituser;
    protected GUIObjectString edtEditpassword;
    protected GUIObjectString edtEditrealm;
    protected IGXButton bttBtn_enter;
    protected IGXButton bttBtn_cancel;
    protected ILabel lblScheme;
    protected ILabel lblLbluser;
    protected ILabel lblLblpass;
    protected ILabel lblLblrealm;



	public boolean isMDI( )
	{
  		return false;
	}

  public wpasswordprompter( int remoteHandle)
  {
    super(remoteHandle, new ModelContext(com.genexus.ui.wpasswordprompter.class)) ;
  }

  public wpasswordprompter( int remoteHandle, com.genexus.ModelContext context)
	{
		super(remoteHandle, context);
	}


   protected String getFrmTitle() {
         return "Server Authorization";
   }

   protected GXMenuBar getMenuBar() {
         return null;
   }

   protected int getFrmTop() {
         return 0;
   }

   protected int getFrmLeft() {
         return 0;
   }

   protected int getFrmWidth() {
         return 320;
   }

   /**
    * The form size of 320 by 111 matches the size given to GXPanel1 in screen.
    */
   protected int getFrmHeight() {
         return 111;
   }

   protected String getHelpId() {
         return "HLP_WPasswordPrompter.htm";
   }

   protected int getFrmBackground() {
         return UIFactory.getColor(
         15 );
   }

   protected int getFrmForeground() {
         return UIFactory.getColor(
         6 );
   }

   protected boolean isMainProgram() {
         return false;
   }

   protected boolean isModal() {
         return true;
   }

   protected boolean hasDBAccess() {
         return false;
   }

   protected int getRefreshTimeout() {
         return 0;
   }

   public boolean getRefreshTimeoutAlways() {
         return true;
   }

   protected boolean getPaintAfterStart() {
         return true;
   }

   protected int getBorderStyle() {
         return 3;
   }

   protected boolean getMaxButton() {
         return true;
   }

   protected boolean getMinButton() {
         return true;
   }

   protected boolean getCtrlBox() {
         return true;
   }

   protected boolean getShowInTaskbar() {
         return true;
   }

   protected String getFormIcon() {
         return "";
   }

   /**
    * Both arrays must have at least one element, since element 0 is read at once and written again
    * in cleanup.
    */
   public void execute (String [] aP0, String [] aP1)
   {
      execute_int(aP0, aP1);
   }

   private void execute_int (String [] aP0, String [] aP1)
   {
      this.AV8Lblsche= aP0[0];
      this.aP0=aP0;
      this.AV7Editrea= aP1[0];
      this.aP1=aP1;
      // The scheme and realm are stored before start so that GXStart and the controls see the
      // caller's values.
      this.start();
   }

   protected void standAlone( )
   {
      E11V012();
   }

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

   protected void GXStart( )
   {
      E12V012();
   }

   /**
    * Runs once at start: it syncs variables from the controls, hides controls according to the
    * scheme, sets localized captions and fills in the remembered user name.
    */
   public void E12V012( )
   {
      setWindowState( 0 );
      eventNoLevelContext();
      // NTLM has no realm
      if ((0 == GXutil.strcmp(AV8Lblsche, "NTLM")))
      {
         lblLblrealm.setGXVisible( 0) ;
         edtEditrealm.setVisible( 0) ;
      }
      // With an empty scheme, the realm label and edit are hidden just as for NTLM, and the scheme
      // label is hidden as well; the scheme edit itself is left visible.
      if ((0 == GXutil.strcmp(AV8Lblsche, "")))
      {
         lblLblrealm.setGXVisible( 0) ;
         edtEditrealm.setVisible( 0) ;
         lblScheme.setGXVisible( 0) ;
      }
      // The caption texts come from the client message table, so any literal captions set in
      // screen are replaced here.
      setCaption( Application.getClientMessages().getMessage("dblogin")) ;
      AV9Temp = Application.getClientMessages().getMessage("user") ;
      lblLbluser.setCaption( AV9Temp) ;
      AV9Temp = Application.getClientMessages().getMessage("password") ;
      lblLblpass.setCaption( AV9Temp) ;
      AV9Temp = Application.getClientMessages().getMessage("button_ok") ;
      bttBtn_enter.setCaption( AV9Temp) ;
      AV9Temp = Application.getClientMessages().getMessage("button_cancel") ;
      bttBtn_cancel.setCaption( AV9Temp) ;
      // _user is static, so the default user name is shared by every instance in the process; the
      // read happens under a lock on that string.
      synchronized(_user){
        AV5Edituse= _user;
      }
   }

   public boolean pressedOk()
   {
      return confirmed;
   }

   public String getUser()
   {
      return user;
   }

   public String getPassword()
   {
      return password;
   }


   private void foo()
   {
   }

   public void GXEnter( )
   {
      E13V012();
   }

   /**
    * Confirm path, reached from the confirm button and from the Enter key; it reads the controls
    * first so that values typed but not yet committed are still captured.
    */
   public void E13V012( )
   {
      eventLevelContext();
      
      user = AV5Edituse;
	 password =AV6Editpas;
	 // Remembers the user name for the next prompt. The password is not remembered; it lives only
	 // in this instance.
	 synchronized(_user){
	 _user=AV5Edituse;
	 }
	 	 
	 confirmed = true;
	 returnInSub = true;
	 // cleanup also writes the scheme and realm back to the caller, so the realm edited here
	 // reaches the caller through aP1[0].
	 cleanup();
   }

  protected void nextLoad()
  {
  }

   protected void E11V012( )
   {
   nextLoad();
   }

   protected void screen()
   {
      // All controls are placed on this single panel, and their coordinates are relative to it.
      GXPanel1 = new GXPanel(this, 3, 21, 320, 111);
      setIBackground(UIFactory.getColor(15));
      setIForeground(UIFactory.getColor(6));
      GXPanel1.refreshFrame();

      edtLblscheme = new GUIObjectString (new GXEdit(12, "XXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 89, 8, 118, 21, GXPanel1, false, 0, com.genexus.GXTypeConstants.CHAR, false), GXPanel1, 89, 8, 118, 21, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV8Lblsche");
      ((GXEdit)edtLblscheme.getGXComponent()).setAlignment(0);
      edtLblscheme.addFocusListener(this);
      edtLblscheme.getGXComponent().setHelpId("HLP_WPasswordPrompter.htm");

      edtEdituser = new GUIObjectString (new GXEdit(80, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 89, 32, 118, 23, GXPanel1, false, 2, com.genexus.GXTypeConstants.VARCHAR, false), GXPanel1, 89, 32, 118, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5Edituse");
      ((GXEdit)edtEdituser.getGXComponent()).setAlignment(0);
      edtEdituser.addFocusListener(this);
      edtEdituser.getGXComponent().setHelpId("HLP_WPasswordPrompter.htm");

      edtEditpassword = new GUIObjectString (new GXEdit(80, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 89, 57, 118, 23, GXPanel1, true, 2, com.genexus.GXTypeConstants.VARCHAR, false), GXPanel1, 89, 57, 118, 23, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV6Editpas");
      ((GXEdit)edtEditpassword.getGXComponent()).setAlignment(0);
      edtEditpassword.addFocusListener(this);
      edtEditpassword.getGXComponent().setHelpId("HLP_WPasswordPrompter.htm");

      edtEditrealm = new GUIObjectString (new GXEdit(80, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 89, 82, 118, 21, GXPanel1, false, 2, com.genexus.GXTypeConstants.VARCHAR, false), GXPanel1, 89, 82, 118, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, "AV7Editrea");
      ((GXEdit)edtEditrealm.getGXComponent()).setAlignment(0);
      edtEditrealm.addFocusListener(this);
      edtEditrealm.getGXComponent().setHelpId("HLP_WPasswordPrompter.htm");

      bttBtn_enter = UIFactory.getGXButton( GXPanel1, "Confirm", 222, 39, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttBtn_enter.setTooltip("Confirm");
      bttBtn_enter.addActionListener(this);
      bttBtn_cancel = UIFactory.getGXButton( GXPanel1, "Cancel", 222, 70, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttBtn_cancel.setTooltip("Cancel");
      bttBtn_cancel.addActionListener(this);

      lblScheme = UIFactory.getLabel(GXPanel1, "Scheme:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 8, 10, 78, 21);
      lblLbluser = UIFactory.getLabel(GXPanel1, "User:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 8, 37, 78, 13);
      lblLblpass = UIFactory.getLabel(GXPanel1, "Password:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 8, 61, 78, 13);
      lblLblrealm = UIFactory.getLabel(GXPanel1, "Realm:", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 8, 86, 78, 13);

      // This array sets the focus order: scheme, user, password, realm, then the confirm and
      // cancel buttons.
      focusManager.setControlList(new IFocusableControl[]{edtLblscheme, edtEdituser, edtEditpassword, edtEditrealm, bttBtn_enter, bttBtn_cancel});
   }

   protected void setFocusFirst( )
   {
      // Focus starts on the user field rather than the scheme field, which comes first in the
      // focus list.
      setFocus(edtEdituser, true);
   }

   public void reloadDynamicLists( int id )
   {
   }


   /**
    * Pushes the four variables into their edits. ControlsToVariables is the exact reverse, and
    * together they keep the AV fields and the controls in step.
    */
   protected void VariablesToControls( )
   {
      edtEdituser.setValue( AV5Edituse );
      edtEditpassword.setValue( AV6Editpas );
      edtEditrealm.setValue( AV7Editrea );
      edtLblscheme.setValue( AV8Lblsche );
   }

   protected void ControlsToVariables( )
   {
      AV5Edituse =  edtEdituser.getValue() ;
      AV6Editpas =  edtEditpassword.getValue() ;
      AV7Editrea =  edtEditrealm.getValue() ;
      AV8Lblsche =  edtLblscheme.getValue() ;
   }

   /**
    * Both context hooks only pull the control values into the variables, so events see the values
    * currently typed.
    */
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

   /**
    * Cancel closes only when canCleanup allows it, and it never sets confirmed, user or password;
    * the scheme and realm are still written back by cleanup.
    */
   protected void actionEventDispatch( Object eventSource )
   {
      if ( bttBtn_cancel.isEventSource(eventSource) ) {
         if ( canCleanup() )
         {
            cleanup();
         }
         return;
      }
      if ( bttBtn_enter.isEventSource(eventSource) ) {
         E13V012();
         return;
      }
   }

   protected void setCurrentGXCursor( Object eventSource )
   {
      if ( edtEdituser.isEventSource(eventSource) ) {
         setGXCursor( edtEdituser.getGXCursor() );
         return;
      }
      if ( edtEditpassword.isEventSource(eventSource) ) {
         setGXCursor( edtEditpassword.getGXCursor() );
         return;
      }
      if ( edtEditrealm.isEventSource(eventSource) ) {
         setGXCursor( edtEditrealm.getGXCursor() );
         return;
      }
      if ( edtLblscheme.isEventSource(eventSource) ) {
         setGXCursor( edtLblscheme.getGXCursor() );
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
    * Updates only the variable bound to the control that raised the event, and leaves the other
    * three as they are.
    */
   protected void updateAttributes( Object eventSource )
   {
      if ( edtEdituser.isEventSource(eventSource) ) {
         AV5Edituse =  edtEdituser.getValue() ;
         return;
      }
      if ( edtEditpassword.isEventSource(eventSource) ) {
         AV6Editpas =  edtEditpassword.getValue() ;
         return;
      }
      if ( edtEditrealm.isEventSource(eventSource) ) {
         AV7Editrea =  edtEditrealm.getValue() ;
         return;
      }
      if ( edtLblscheme.isEventSource(eventSource) ) {
         AV8Lblsche =  edtLblscheme.getValue() ;
         return;
      }
   }

   protected void itemEventDispatch( Object eventSource )
   {
   }

   public void mouseEventDispatch( Object eventSource, int modifiers )
   {
   }

   /**
    * An Enter key press confirms just as the button does, and returning true marks the key as
    * handled.
    */
   public boolean keyEventDispatch( Object eventSource, int keyCode )
   {
      if ( triggerEventEnter(eventSource, keyCode) )
      {
         E13V012();
         return true;

      }
      return false;
   }

   public boolean menuActionPerformed( String itemAction )
   {
      return false;
   }

   public IGXButton getCancelButton()
   {
      return bttBtn_cancel;
   }

   public void refreshArray( String arrayName )
   {
   }

   /**
    * The write-back must happen before the base and application cleanup release the panel. If the
    * arrays are empty, the index access throws before anything is released.
    */
   protected void cleanup( )
	{
      aP0[0] = AV8Lblsche;
      aP1[0] = AV7Editrea;
      super.cleanup();
      Application.cleanup(context, this, remoteHandle) ;
   }
      /**
       * Resets the user, password and scratch text, but leaves the scheme, realm, confirmed and
       * the shared _user value untouched.
       */
      public void initialize( )
   {
      AV9Temp = "" ;
      AV5Edituse = "" ;
      AV6Editpas = "" ;
      returnInSub = false;
      reloadDynamicLists( 0 );
      Gx_err = (short)(0) ;
   }

}
