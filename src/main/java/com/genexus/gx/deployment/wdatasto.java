/*
 * Shows a modal dialog that edits one data store's connection and pool settings, kept in an ini
 * file under a section named by the namespace and the data store name joined with "|". execute
 * takes three one-element string arrays (ini path, namespace, data store name), stores their first
 * elements and then calls start(). The start routine loads the section into variables and controls
 * (S112), then sets which DBMS fields (S122) and pool fields (S132) are visible. Each control
 * mirrors one AV field: handlers first copy every control into its field, act on the fields, and
 * Ok checks pool sizes before S142 writes them all back. cleanup returns the possibly edited data
 * store name through the third array.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.driver.GXConnection;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectDouble;
import com.genexus.ui.GUIObjectShort;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXTabControl;
import com.genexus.ui.GXTabPage;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.IniFile;

/**
 * The panel's state lives in the AV fields, which the GUIObject controls built in screen() mirror
 * one for one; the copying happens through ControlsToVariables, VariablesToControls and
 * updateAttributes.
 */
public  final    class wdatasto extends GXWorkpanel
{
   /**
    * Builds a ModelContext from the class object held in the static wdatastoClass, and resolves
    * that class by name only when the field is still null.
    */
   public  wdatasto( int remoteHandle )
   {
      // The ternary caches the class on first use, so later constructions skip the lookup; a
      // missing class makes classForName throw NoClassDefFoundError.
      this( remoteHandle , new ModelContext(wdatastoClass==null?(wdatastoClass=classForName("com.genexus.gx.deployment.wdatasto")):wdatastoClass));
   }

   /**
    * Passes the handle and context straight to the base panel; no state of this class is set here,
    * as initialize and execute do that.
    */
   public  wdatasto( int remoteHandle ,
                     ModelContext context )
   {
      super( remoteHandle , context);
   }

   /**
    * The getters from here to getFormIcon return fixed form settings: the title, no menu bar, an
    * origin of 0,0 and a size of 538 by 403, which screen() also uses for GXPanel1.
    */
   protected String getFrmTitle( )
   {
      return "Data Store Configuration";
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
      return 538;
   }

   protected int getFrmHeight( )
   {
      return 403;
   }

   protected String getHelpId( )
   {
      return "HLP_WDataSto.htm";
   }

   /**
    * The colour indices match the ones screen() passes to setIBackground and setIForeground, so
    * the form and its main panel agree.
    */
   protected  int getFrmBackground( )
   {
      return UIFactory.getColor(15) ;
   }

   protected  int getFrmForeground( )
   {
      return UIFactory.getColor(6) ;
   }

   protected boolean isMainProgram( )
   {
      return false;
   }

   /**
    * Returns true, so the dialog opens as a modal window over its caller.
    */
   protected boolean isModal( )
   {
      return true;
   }

   /**
    * Reports no database access even though E21V0G2 can test a connection; that test goes through
    * GXConnection.check with the typed values and not through this panel.
    */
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

   /**
    * Each argument is an in/out array: element 0 is read here and rewritten in cleanup. Callers
    * must pass arrays of at least one element, or reading aP0[0] and the others throws an index
    * exception.
    */
   public void execute( String[] aP0 ,
                        String[] aP1 ,
                        String[] aP2 )
   {
      execute_int(aP0, aP1, aP2);
   }

   private void execute_int( String[] aP0 ,
                             String[] aP1 ,
                             String[] aP2 )
   {
      // The value and its array are both kept: the value feeds S112 and S142, and the array
      // reference lets cleanup hand results back to the caller.
      this.AV31Inifil = aP0[0] ;
      this.aP0 = aP0 ;
      this.AV29Namesp = aP1[0] ;
      this.aP1 = aP1 ;
      // AV27Ds is the caller's data store name; E12V0G2 copies it into the editable AV26Datast,
      // and E23V0G2 copies the edited value back.
      this.AV27Ds = aP2[0] ;
      this.aP2 = aP2 ;
      // start() is called only after all three inputs are stored, because the start routine and
      // S112 read AV31Inifil, AV29Namesp and AV27Ds.
      start();
   }

   /**
    * Calls E11V0G2, which only calls the empty nextLoad, so this step changes no variable here.
    */
   protected void standAlone( )
   {
      E11V0G2 ();
   }

   /**
    * Reads the controls into variables first so the values the user typed survive;
    * GXRefreshCommand then writes every variable back into its control.
    */
   protected void GXRefresh( )
   {
      ControlsToVariables();
      GXRefreshCommand();
   }

   /**
    * standAlone must run before VariablesToControls so anything it changed reaches the screen.
    */
   protected void GXRefreshCommand( )
   {
      standAlone();
      VariablesToControls();
   }

   /**
    * The start hook runs E12V0G2, which fills the form from the ini file.
    */
   protected void GXStart( )
   {
      E12V0G2 ();
   }

   /**
    * Start routine: takes the name from the caller, loads the section and sets control visibility,
    * in an order that matters as each step reads what the one before set.
    */
   public void E12V0G2( )
   {
      /* Start Routine */
      eventNoLevelContext();
      // The read/write pool's enable checkbox is hidden and set to 1 here; S132 sets it back to 1
      // on every call, so the user cannot change it.
      chkEnablerwp.setVisible( 0 );
      AV38Enable = 1.0 ;
      chkEnablerwp.setValue(AV38Enable);
      // This copy must come after eventNoLevelContext, which has just read the still empty name
      // edit box into AV26Datast, and before S112, which builds the section key from AV26Datast.
      AV26Datast = AV27Ds ;
      edtDatastore.setValue(AV26Datast);
      // A name that is not blank after rtrim is locked, so the section being edited cannot change;
      // for example "  " trims to "" and leaves the box editable, so the user types the name.
      if ( GXutil.strcmp("", GXutil.rtrim( AV27Ds)) != 0 )
      {
         edtDatastore.setEnabled(0);
      }
      rctRecro.setCaption(" Read/Only pool ");
      rctRecrw.setCaption(" Read/Write pool ");
      // S112 runs first because S122 tests AV5Dbms and S132 tests the pool flags that S112 loads;
      // each returnInSub check stops the routine if a subroutine asked to return.
      S112 ();
      if ( returnInSub )
      {
         return  ;
      }
      S122 ();
      if ( returnInSub )
      {
         return  ;
      }
      S132 ();
      if ( returnInSub )
      {
         return  ;
      }
   }

   /**
    * Runs when the DBMS combo changes: it reads the controls so AV5Dbms holds the new choice, then
    * S122 shows or hides the DBMS-specific fields.
    */
   public void E13V0G2( )
   {
      eventLevelContext();
      S122 ();
      if ( returnInSub )
      {
         return;
      }
   }

   /**
    * E14V0G2 through E20V0G2 each follow a pool checkbox change (read-only recycle, read/write
    * recycle, read-only enable, read/write enable, pool startup, read-only unlimited, read/write
    * unlimited, as itemEventDispatch routes them); each reads the controls and reruns S132.
    */
   public void E14V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E15V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E16V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E17V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E18V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E19V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   public void E20V0G2( )
   {
      eventLevelContext();
      S132 ();
      if ( returnInSub )
      {
         return;
      }
   }

   /**
    * Handler for the Check Connection button.
    */
   public void E21V0G2( )
   {
      /* 'Check Connection' Routine */
      eventLevelContext();
      // Uses the driver, URL, user and password just read from the controls by eventLevelContext,
      // so a test needs no prior save; what the check reports is left to GXConnection.check.
      GXConnection.check( AV6Jdbcdri,  AV7Jdbcurl,  AV8User,  AV19Passwo) ;
   }

   /**
    * Enter from the framework runs the same routine as the Ok button and the Enter key in
    * keyEventDispatch.
    */
   public void GXEnter( )
   {
      /* Enter Routine */
      E22V0G2 ();
   }

   /**
    * Ok routine: checks pool sizes and only then saves and closes; on a failed check it shows a
    * message and leaves the dialog open with the values as typed.
    */
   public void E22V0G2( )
   {
      eventLevelContext();
      // With pool startup on, the read/write size must be above zero, and so must the read-only
      // size when that pool is enabled; for example startup 1, read/write size 0 shows this
      // message whatever the other values are.
      if ( ( AV24Poolst == 1 ) && ( ( ( AV23Poolrw <= 0 ) ) || ( ( AV25Enable == 1 ) && ( AV22Poolro <= 0 ) ) ) )
      {
         GXutil.msg( me() ,  "The pool sizes should be greater than zero.");
      }
      else
      {
         // Reached only when the first check passed. With startup off, read-only pool enabled, not
         // unlimited and a size of 0, this message shows; when the pool is disabled the size is
         // ignored.
         if ( ( AV25Enable == 1 ) && ( AV21Unlimr == 0 ) && ( AV22Poolro <= 0 ) )
         {
            GXutil.msg( me() ,  "The read only pool size should be greater than zero.");
         }
         else
         {
            // Read/write check: unlimited 0 with a size of 0 or less is rejected; for example
            // startup 0, unlimited 0, size 0. S132 clears both unlimited flags when startup is on,
            // so in that mode this check repeats the size rule from the first test.
            if ( ( AV20Unlimr == 0 ) && ( AV23Poolrw <= 0 ) )
            {
               GXutil.msg( me() ,  "The read write pool size should be greater than zero.");
            }
            else
            {
               /* Execute user subroutine: S142 */
               S142 ();
               // Stops here if S142 asked to return, without closing the dialog.
               if ( returnInSub )
               {
                  return;
               }
               // Setting returnInSub marks the routine finished for callers that check it; cleanup
               // then runs E23V0G2 and writes the outputs back before the panel is released.
               returnInSub = true;
               cleanup();
               if (true) return;
            }
         }
      }
   }

   protected void GXExit( )
   {
      /* Exit Routine */
      E23V0G2 ();
   }

   /**
    * Exit routine, run by GXExit and by cleanup, so it runs on both Ok and Cancel.
    */
   public void E23V0G2( )
   {
      // Reads the controls first so AV26Datast holds what is now in the name box; the copy into
      // AV27Ds is what cleanup then places in aP2[0].
      eventLevelContext();
      /* Exit Routine */
      AV27Ds = AV26Datast ;
   }

   /**
    * Writes every setting back to the same keys S112 reads, so a key renamed in one method must be
    * renamed in the other.
    */
   public void S142( )
   {
      /* Saves the data store settings to the ini file */
      IniFile file=new IniFile(AV31Inifil) ;
      // The section key joins namespace and data store name with "|": a namespace "App" and name
      // "Main" give "App|Main". When the name box is editable and the user changes it, the
      // settings go to the new section, while the section S112 read from is left as it was.
      AV30Dataso = AV29Namesp+"|"+AV26Datast ;
      // Fields hidden by S122 or S132 are still written, so Informix and DB2/400 values keep
      // whatever they held even when another DBMS is chosen.
      file.setProperty(AV30Dataso, "DBMS", AV5Dbms);
      file.setProperty(AV30Dataso, "INFORMIX_DB", AV17Inform);
      file.setProperty(AV30Dataso, "JDBC_DRIVER", AV6Jdbcdri);
      file.setProperty(AV30Dataso, "DB_URL", AV7Jdbcurl);
      // The user id and password use the encrypted setter, matching getPropertyEncrypted in S112;
      // the other keys are written in plain form.
      file.setPropertyEncrypted(AV30Dataso, "USER_ID", AV8User);
      file.setPropertyEncrypted(AV30Dataso, "USER_PASSWORD", AV19Passwo);
      file.setProperty(AV30Dataso, "ISOLATION_LEVEL", AV9Isolati);
      file.setProperty(AV30Dataso, "CS_SCHEMA", AV10Schema);
      file.setProperty(AV30Dataso, "XBASE_TINT", AV18Integr);
      file.setProperty(AV30Dataso, "INITIALIZE_NEW", AV16Initia);
      file.setProperty(AV30Dataso, "MAX_CURSOR", AV11Maxcur);
      file.setProperty(AV30Dataso, "CS_LIBL400", AV12Cs_lib);
      file.setProperty(AV30Dataso, "CS_PACKAGE400", AV13Cs_pac);
      file.setProperty(AV30Dataso, "CS_DBNAME", AV32Cs_dbn);
      // The pool values are written as the numeric variables themselves; S112 converts them back
      // with GXutil.val and a cast.
      file.setProperty(AV30Dataso, "POOL_STARTUP", AV24Poolst);
      file.setProperty(AV30Dataso, "PoolROUsers", AV33Poolus);
      file.setProperty(AV30Dataso, "PoolROEnabled", AV25Enable);
      file.setProperty(AV30Dataso, "POOLSIZE_RO", AV22Poolro);
      file.setProperty(AV30Dataso, "POOLSIZE_RW", AV23Poolrw);
      file.setProperty(AV30Dataso, "UnlimitedROPool", AV21Unlimr);
      file.setProperty(AV30Dataso, "UnlimitedRWPool", AV20Unlimr);
      // AV38Enable has been set to 1.0 by S132 and its checkbox is hidden, so after the start
      // routine this key receives that value.
      file.setProperty(AV30Dataso, "PoolRWEnabled", AV38Enable);
      file.setProperty(AV30Dataso, "RecycleRO", AV35Rorecy);
      file.setProperty(AV30Dataso, "RecycleRW", AV34Rwrecy);
      file.setProperty(AV30Dataso, "RecycleROMin", AV36Rorecm);
      file.setProperty(AV30Dataso, "RecycleRWMin", AV37Rwrecm);
      // save() is called once, after every property is set; an exception from IniFile skips the
      // rest of E22V0G2, so cleanup is not reached and the dialog stays open.
      file.save();
   }

   /**
    * Reads only AV5Dbms, so callers must have copied the combo into it first, as E13V0G2 and the
    * start routine do.
    */
   public void S122( )
   {
      /* Shows the DBMS specific fields for the selected DBMS */
      if ( GXutil.strcmp(AV5Dbms, "informix") == 0 )
      {
         lblIfxlabel.setGXVisible(1);
         cmbInformixdb.setVisible(1);
      }
      else
      {
         lblIfxlabel.setGXVisible(0);
         cmbInformixdb.setVisible(0);
      }
      // The value "as400" shows the database name, library list and package fields with their
      // labels; this is independent of the Informix test, so each group turns on for its own DBMS
      // only.
      if ( GXutil.strcmp(AV5Dbms, "as400") == 0 )
      {
         lblAs400dbnam.setGXVisible(1);
         lblAs400label.setGXVisible(1);
         lblAs400pack.setGXVisible(1);
         edtCs_libl400.setVisible(1);
         edtCs_package.setVisible(1);
         edtCs_dbname.setVisible(1);
      }
      else
      {
         lblAs400dbnam.setGXVisible(0);
         lblAs400label.setGXVisible(0);
         lblAs400pack.setGXVisible(0);
         edtCs_libl400.setVisible(0);
         edtCs_package.setVisible(0);
         edtCs_dbname.setVisible(0);
      }
   }

   /**
    * Derives the visibility of every pool control from the startup, enable, unlimited and recycle
    * flags, and clears the unlimited flags when pool startup is on; it reads the flags only from
    * variables, so the controls must be copied in first.
    */
   public void S132( )
   {
      /* Shows or hides the pool controls according to the pool options */
      AV38Enable = 1.0 ;
      chkEnablerwp.setValue(AV38Enable);
      // Startup on: the unlimited options are hidden and cleared, so the size boxes always apply.
      // For example, with read-only enabled 1 the read-only size and label show, and with 0 they
      // hide.
      if ( AV24Poolst == 1 )
      {
         chkUnlimrop.setVisible(0);
         // Clearing the variable and the checkbox together keeps them in step; otherwise a later
         // ControlsToVariables would bring back the old unlimited value.
         AV21Unlimr = 0 ;
         chkUnlimrop.setValue(AV21Unlimr);
         edtPoolro.setVisible((byte)(AV25Enable));
         lblPoolro.setGXVisible(AV25Enable);
         chkUnlimrwp.setVisible(0);
         AV20Unlimr = 0 ;
         chkUnlimrwp.setValue(AV20Unlimr);
         // The double flag is cast to byte for setVisible, so 1.0 becomes 1 and 0.0 becomes 0.
         edtPoolrw.setVisible((byte)(AV38Enable));
         lblPoolrw.setGXVisible((byte)(AV38Enable));
      }
      else
      {
         // Startup off: each unlimited checkbox shows only while its pool is enabled.
         chkUnlimrop.setVisible((byte)(AV25Enable));
         chkUnlimrwp.setVisible((byte)(AV38Enable));
         // The read-only size box hides when the pool is unlimited or disabled; for example
         // enabled 1 and unlimited 0 show it, while enabled 1 and unlimited 1 hide it.
         if ( ( AV21Unlimr == 1 ) || ( AV25Enable == 0 ) )
         {
            edtPoolro.setVisible(0);
            lblPoolro.setGXVisible(0);
         }
         else
         {
            edtPoolro.setVisible(1);
            lblPoolro.setGXVisible(1);
         }
         // Same rule for the read/write pool, using AV20Unlimr and the always-1 AV38Enable.
         if ( ( AV20Unlimr == 1 ) || ( AV38Enable == 0 ) )
         {
            edtPoolrw.setVisible(0);
            lblPoolrw.setGXVisible(0);
         }
         else
         {
            edtPoolrw.setVisible(1);
            lblPoolrw.setGXVisible(1);
         }
      }
      // The clients-per-connection setting belongs to the read-only pool and follows its enable
      // flag in both startup modes.
      lblPoolusers.setGXVisible(AV25Enable);
      edtPoolusers.setVisible((byte)(AV25Enable));
      chkRwrecycle.setVisible((byte)(AV38Enable));
      // The recycle minutes box shows only when its pool is enabled and its recycle box is
      // checked, for example enabled 1 and recycle 1; the recycle flag is passed straight through
      // as the visibility value.
      if ( AV38Enable == 0 )
      {
         edtRwrecmin.setVisible(0);
         lblRwrecmin.setGXVisible(0);
      }
      else
      {
         edtRwrecmin.setVisible((byte)(AV34Rwrecy));
         lblRwrecmin.setGXVisible(AV34Rwrecy);
      }
      // Read-only recycle follows AV25Enable in the same way, with the minutes box further gated
      // by AV35Rorecy.
      chkRorecycle.setVisible(AV25Enable);
      if ( AV25Enable == 0 )
      {
         edtRorecmin.setVisible(0);
         lblRorecmin.setGXVisible(0);
      }
      else
      {
         edtRorecmin.setVisible((byte)(AV35Rorecy));
         lblRorecmin.setGXVisible(AV35Rorecy);
      }
   }

   /**
    * Needs AV31Inifil, AV29Namesp and AV26Datast set before the call; each key is read into
    * AV28Aux, converted where needed, stored in its variable and shown in its control.
    */
   public void S112( )
   {
      /* Loads the data store settings from the ini file */
      IniFile file=new IniFile(AV31Inifil) ;
      // Built exactly as in S142, so the load and the save address the same section while the name
      // is unchanged.
      AV30Dataso = AV29Namesp+"|"+AV26Datast ;
      // Each read supplies a default that applies when the key is absent; the text defaults are
      // empty strings.
      AV28Aux = file.getProperty(AV30Dataso, "DBMS", "");
      AV5Dbms = AV28Aux ;
      cmbDbms.setValue(AV5Dbms);
      AV28Aux = file.getProperty(AV30Dataso, "INFORMIX_DB", "");
      AV17Inform = AV28Aux ;
      cmbInformixdb.setValue(AV17Inform);
      AV28Aux = file.getProperty(AV30Dataso, "JDBC_DRIVER", "");
      AV6Jdbcdri = AV28Aux ;
      edtJdbcdriver.setValue(AV6Jdbcdri);
      AV28Aux = file.getProperty(AV30Dataso, "DB_URL", "");
      AV7Jdbcurl = AV28Aux ;
      edtJdbcurl.setValue(AV7Jdbcurl);
      // The user id and password go through the encrypted getter, matching how S142 writes them.
      AV28Aux = file.getPropertyEncrypted(AV30Dataso, "USER_ID", "");
      AV8User = AV28Aux ;
      edtUser.setValue(AV8User);
      AV28Aux = file.getPropertyEncrypted(AV30Dataso, "USER_PASSWORD", "");
      AV19Passwo = AV28Aux ;
      edtPassword.setValue(AV19Passwo);
      AV28Aux = file.getProperty(AV30Dataso, "ISOLATION_LEVEL", "");
      AV9Isolati = AV28Aux ;
      cmbIsolation.setValue(AV9Isolati);
      AV28Aux = file.getProperty(AV30Dataso, "CS_SCHEMA", "");
      AV10Schema = AV28Aux ;
      edtSchema.setValue(AV10Schema);
      AV28Aux = file.getProperty(AV30Dataso, "XBASE_TINT", "");
      // Flags and sizes are parsed with GXutil.val and then narrowed; Java narrows a double to int
      // and then to byte or short, so for example a stored 40000 becomes the short -25536.
      AV18Integr = (byte)(GXutil.val( AV28Aux)) ;
      chkIntegrity.setValue(AV18Integr);
      AV28Aux = file.getProperty(AV30Dataso, "INITIALIZE_NEW", "");
      AV16Initia = (byte)(GXutil.val( AV28Aux)) ;
      chkInitialize.setValue(AV16Initia);
      // A section without MAX_CURSOR shows 100 cursors.
      AV28Aux = file.getProperty(AV30Dataso, "MAX_CURSOR", "100");
      AV11Maxcur = (short)(GXutil.val( AV28Aux)) ;
      edtMaxcursors.setValue(AV11Maxcur);
      AV28Aux = file.getProperty(AV30Dataso, "CS_LIBL400", "");
      AV12Cs_lib = AV28Aux ;
      edtCs_libl400.setValue(AV12Cs_lib);
      AV28Aux = file.getProperty(AV30Dataso, "CS_PACKAGE400", "");
      AV13Cs_pac = AV28Aux ;
      edtCs_package.setValue(AV13Cs_pac);
      AV28Aux = file.getProperty(AV30Dataso, "CS_DBNAME", "");
      AV32Cs_dbn = AV28Aux ;
      edtCs_dbname.setValue(AV32Cs_dbn);
      // The read-only pool defaults to enabled and pool startup defaults to off.
      AV28Aux = file.getProperty(AV30Dataso, "PoolROEnabled", "1");
      AV25Enable = (byte)(GXutil.val( AV28Aux)) ;
      chkEnablerop.setValue(AV25Enable);
      AV28Aux = file.getProperty(AV30Dataso, "POOL_STARTUP", "0");
      AV24Poolst = (byte)(GXutil.val( AV28Aux)) ;
      chkPoolstart.setValue(AV24Poolst);
      AV28Aux = file.getProperty(AV30Dataso, "UnlimitedROPool", "");
      AV21Unlimr = (byte)(GXutil.val( AV28Aux)) ;
      chkUnlimrop.setValue(AV21Unlimr);
      AV28Aux = file.getProperty(AV30Dataso, "UnlimitedRWPool", "");
      AV20Unlimr = (byte)(GXutil.val( AV28Aux)) ;
      chkUnlimrwp.setValue(AV20Unlimr);
      AV28Aux = file.getProperty(AV30Dataso, "POOLSIZE_RO", "");
      AV22Poolro = (short)(GXutil.val( AV28Aux)) ;
      edtPoolro.setValue(AV22Poolro);
      AV28Aux = file.getProperty(AV30Dataso, "POOLSIZE_RW", "");
      AV23Poolrw = (short)(GXutil.val( AV28Aux)) ;
      edtPoolrw.setValue(AV23Poolrw);
      // The default "-1" marks PoolRWEnabled as absent; the enable flag is then derived from the
      // read/write size, so a missing key with POOLSIZE_RW "5" gives 1.0 and with "0" gives 0.0. A
      // stored value is used as is, for example "0" gives 0.0. In the start routine S132 then sets
      // the flag to 1.0.
      AV28Aux = file.getProperty(AV30Dataso, "PoolRWEnabled", "-1");
      if ( GXutil.strcmp(AV28Aux, "-1") == 0 )
      {
         if ( AV23Poolrw == 0 )
         {
            AV38Enable = 0.0 ;
            chkEnablerwp.setValue(AV38Enable);
         }
         else
         {
            AV38Enable = 1.0 ;
            chkEnablerwp.setValue(AV38Enable);
         }
      }
      else
      {
         AV38Enable = GXutil.val( AV28Aux) ;
         chkEnablerwp.setValue(AV38Enable);
      }
      // A missing key gives 10 clients per connection; recycling defaults to off, with 30 minutes
      // each.
      AV28Aux = file.getProperty(AV30Dataso, "PoolROUsers", "10");
      AV33Poolus = (short)(GXutil.val( AV28Aux)) ;
      edtPoolusers.setValue(AV33Poolus);
      AV28Aux = file.getProperty(AV30Dataso, "RecycleRO", "0");
      AV35Rorecy = (byte)(GXutil.val( AV28Aux)) ;
      chkRorecycle.setValue(AV35Rorecy);
      AV28Aux = file.getProperty(AV30Dataso, "RecycleRW", "0");
      AV34Rwrecy = (byte)(GXutil.val( AV28Aux)) ;
      chkRwrecycle.setValue(AV34Rwrecy);
      AV28Aux = file.getProperty(AV30Dataso, "RecycleROMin", "30");
      AV36Rorecm = (short)(GXutil.val( AV28Aux)) ;
      edtRorecmin.setValue(AV36Rorecm);
      AV28Aux = file.getProperty(AV30Dataso, "RecycleRWMin", "30");
      AV37Rwrecm = (short)(GXutil.val( AV28Aux)) ;
      edtRwrecmin.setValue(AV37Rwrecm);
   }

   /**
    * Empty hook; E11V0G2 calls it on every standAlone.
    */
   protected void nextLoad( )
   {
   }

   protected void E11V0G2( )
   {
      nextLoad();
   }

   /**
    * Builds the form: the name box, Ok and Cancel on GXPanel1, and two tab pages, one for
    * connection and one for pool settings. Each GUIObject wrapper is given the name of the AV
    * field it mirrors as its last argument.
    */
   protected void screen( )
   {
      // The main panel uses the form size from getFrmWidth and getFrmHeight, offset by 3 and 21.
      GXPanel1 = new GXPanel(this, 3, 21, 538, 403);
      setIBackground(UIFactory.getColor(15));
      setIForeground(UIFactory.getColor(6));
      GXPanel1.refreshFrame();
      edtDatastore = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 119, 9, 220, 21, GXPanel1, false, 2, GXTypeConstants.CHAR, false), GXPanel1, 119, 9, 220, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV26Datast");
      ((GXEdit)edtDatastore.getGXComponent()).setAlignment(0);
      edtDatastore.addFocusListener(this);
      edtDatastore.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // The two buttons get action listeners; clicks reach actionEventDispatch, which runs E22V0G2
      // for Ok and cleanup for Cancel.
      bttBtn_enter1 = UIFactory.getGXButton( GXPanel1 , "&Ok", 333, 370, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttBtn_enter1.setTooltip("Ok");
      bttBtn_enter1.addActionListener(this);
      bttBtn_cance1 = UIFactory.getGXButton( GXPanel1 , "&Cancel", 433, 370, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttBtn_cance1.setTooltip("Cancel");
      bttBtn_cance1.addActionListener(this);
      lbllbl53 = UIFactory.getLabel(GXPanel1, "Data Store name", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 13, 96, 13);
      // The tab control holds the two pages created below; every page child is placed on the
      // page's own panel.
      tctrlPool = new GXTabControl(this, GXPanel1, 9, 45, 519, 315, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, false);
      tpagetpage3 = new GXTabPage(tctrlPool, "Connection Information", 5, 29, 514, 286, UIFactory.getColor(15), UIFactory.getColor(6), 0, 0);
      // The lowercase codes added to this combo, such as "informix" and "as400", are the values
      // S122 compares AV5Dbms against, so renaming a code means changing S122 as well.
      cmbDbms = new GUIObjectString(new GXComboBox(), tpagetpage3.getGXPanel(), 125, 25, 152, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5Dbms");
      ((GXComboBox)cmbDbms.getGXComponent()).addItem("oracle7", "Oracle");
      ((GXComboBox)cmbDbms.getGXComponent()).addItem("sqlserver", "SQL Server");
      ((GXComboBox)cmbDbms.getGXComponent()).addItem("informix", "Informix");
      ((GXComboBox)cmbDbms.getGXComponent()).addItem("db2", "DB2 Common Servers");
      ((GXComboBox)cmbDbms.getGXComponent()).addItem("as400", "DB2/400");
      cmbDbms.addFocusListener(this);
      // The DBMS combo is the only combo with an item listener, so changing it runs E13V0G2 and
      // S122.
      cmbDbms.addItemListener(this);
      cmbDbms.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // Informix database type choices; its visibility is set by S122.
      cmbInformixdb = new GUIObjectString(new GXComboBox(), tpagetpage3.getGXPanel(), 398, 25, 96, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV17Inform");
      ((GXComboBox)cmbInformixdb.getGXComponent()).addItem("ANSI", "ANSI");
      ((GXComboBox)cmbInformixdb.getGXComponent()).addItem("Logged", "Logged");
      ((GXComboBox)cmbInformixdb.getGXComponent()).addItem("NotLogged", "Not Logged");
      cmbInformixdb.addFocusListener(this);
      cmbInformixdb.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtJdbcdriver = new GUIObjectString(new GXEdit(400, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 51, 366, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 51, 366, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV6Jdbcdri");
      ((GXEdit)edtJdbcdriver.getGXComponent()).setAlignment(0);
      edtJdbcdriver.addFocusListener(this);
      edtJdbcdriver.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtJdbcurl = new GUIObjectString(new GXEdit(400, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 76, 366, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 76, 366, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV7Jdbcurl");
      ((GXEdit)edtJdbcurl.getGXComponent()).setAlignment(0);
      edtJdbcurl.addFocusListener(this);
      edtJdbcurl.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtUser = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 102, 150, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 102, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV8User");
      ((GXEdit)edtUser.getGXComponent()).setAlignment(0);
      edtUser.addFocusListener(this);
      edtUser.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtPassword = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 344, 102, 150, 21, tpagetpage3.getGXPanel(), true, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 344, 102, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV19Passwo");
      ((GXEdit)edtPassword.getGXComponent()).setAlignment(0);
      edtPassword.addFocusListener(this);
      edtPassword.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // The isolation codes "CR" and "UR" are what S112 reads and S142 writes under
      // ISOLATION_LEVEL.
      cmbIsolation = new GUIObjectString(new GXComboBox(), tpagetpage3.getGXPanel(), 125, 127, 131, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV9Isolati");
      ((GXComboBox)cmbIsolation.getGXComponent()).addItem("CR", "Read Commited");
      ((GXComboBox)cmbIsolation.getGXComponent()).addItem("UR", "Read Uncommited");
      cmbIsolation.addFocusListener(this);
      cmbIsolation.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // The checkbox maps checked to byte 1 and unchecked to byte 0, matching the byte variable it
      // mirrors.
      chkIntegrity = new GUIObjectByte(new GXCheckBox("Transactional Integrity", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage3.getGXPanel(), 281, 135, 149, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV18Integr");
      chkIntegrity.addFocusListener(this);
      chkIntegrity.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtSchema = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 154, 150, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 154, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV10Schema");
      ((GXEdit)edtSchema.getGXComponent()).setAlignment(0);
      edtSchema.addFocusListener(this);
      edtSchema.getGXComponent().setHelpId("HLP_WDataSto.htm");
      chkInitialize = new GUIObjectByte(new GXCheckBox("Initialize not referenced attributes", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage3.getGXPanel(), 281, 157, 213, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV16Initia");
      chkInitialize.addFocusListener(this);
      chkInitialize.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // Numeric edit boxes feed short variables; values from the ini file outside the short range
      // have already wrapped in S112.
      edtMaxcursors = new GUIObjectShort(new GXEdit(4, "ZZZ9", UIFactory.getFont("Courier New", 0, 9), 125, 179, 38, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage3.getGXPanel(), 125, 179, 38, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV11Maxcur");
      ((GXEdit)edtMaxcursors.getGXComponent()).setAlignment(1);
      edtMaxcursors.addFocusListener(this);
      edtMaxcursors.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // The three DB2/400 fields whose visibility S122 switches together.
      edtCs_dbname = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 205, 150, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 205, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV32Cs_dbn");
      ((GXEdit)edtCs_dbname.getGXComponent()).setAlignment(0);
      edtCs_dbname.addFocusListener(this);
      edtCs_dbname.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtCs_libl400 = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 230, 150, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 230, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV12Cs_lib");
      ((GXEdit)edtCs_libl400.getGXComponent()).setAlignment(0);
      edtCs_libl400.addFocusListener(this);
      edtCs_libl400.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtCs_package = new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 125, 256, 150, 21, tpagetpage3.getGXPanel(), false, 2, GXTypeConstants.CHAR, false), tpagetpage3.getGXPanel(), 125, 256, 150, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV13Cs_pac");
      ((GXEdit)edtCs_package.getGXComponent()).setAlignment(0);
      edtCs_package.addFocusListener(this);
      edtCs_package.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // The Check Connection button runs E21V0G2 through actionEventDispatch.
      bttCheck = UIFactory.getGXButton( tpagetpage3.getGXPanel() , "Chec&k Connection", 391, 204, 102, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttCheck.setTooltip("Check Connection");
      bttCheck.addActionListener(this);
      lblDbms = UIFactory.getLabel(tpagetpage3.getGXPanel(), "DBMS", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 29, 36, 13);
      lblIfxlabel = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Database Type", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 291, 29, 87, 13);
      lblJdbcdriver = UIFactory.getLabel(tpagetpage3.getGXPanel(), "JDBC Driver", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 55, 70, 13);
      lblJdbcurl = UIFactory.getLabel(tpagetpage3.getGXPanel(), "JDBC URL", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 80, 61, 13);
      lblUser = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Database user", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 106, 83, 13);
      lblPassword = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Password", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 281, 106, 55, 13);
      lblIsolation = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Isolation Level", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 131, 84, 13);
      lblSchema = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Database Schema", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 157, 104, 13);
      lblMaxcursors = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Maximum cursors", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 182, 97, 13);
      lblAs400dbnam = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Database Name", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 18, 209, 91, 13);
      lblAs400label = UIFactory.getLabel(tpagetpage3.getGXPanel(), "Library List", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 17, 234, 63, 13);
      lblAs400pack = UIFactory.getLabel(tpagetpage3.getGXPanel(), "SQL Package", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 17, 260, 79, 13);
      // Second tab page: pool startup, then a read-only group and a read/write group, each framed
      // by a rectangle whose caption E12V0G2 sets.
      tpagetpage31 = new GXTabPage(tctrlPool, "Pool Information", 5, 29, 514, 286, UIFactory.getColor(15), UIFactory.getColor(6), 0, 0);
      // Pool checkboxes get item listeners so each change reruns S132 through an E14V0G2–E20V0G2
      // handler.
      chkPoolstart = new GUIObjectByte(new GXCheckBox("Create all pool connections at startup", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage31.getGXPanel(), 17, 30, 235, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV24Poolst");
      chkPoolstart.addFocusListener(this);
      chkPoolstart.addItemListener(this);
      chkPoolstart.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtPoolro = new GUIObjectShort(new GXEdit(4, "ZZZ9", UIFactory.getFont("Courier New", 0, 9), 433, 71, 38, 21, tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage31.getGXPanel(), 433, 71, 38, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV22Poolro");
      ((GXEdit)edtPoolro.getGXComponent()).setAlignment(1);
      edtPoolro.addFocusListener(this);
      edtPoolro.getGXComponent().setHelpId("HLP_WDataSto.htm");
      chkEnablerop = new GUIObjectByte(new GXCheckBox("Enable pool", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage31.getGXPanel(), 30, 74, 89, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV25Enable");
      chkEnablerop.addFocusListener(this);
      chkEnablerop.addItemListener(this);
      chkEnablerop.getGXComponent().setHelpId("HLP_WDataSto.htm");
      chkUnlimrop = new GUIObjectByte(new GXCheckBox("Unlimited size", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage31.getGXPanel(), 155, 74, 100, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV21Unlimr");
      chkUnlimrop.addFocusListener(this);
      chkUnlimrop.addItemListener(this);
      chkUnlimrop.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtRorecmin = new GUIObjectShort(new GXEdit(3, "ZZ9", UIFactory.getFont("Courier New", 0, 9), 441, 101, 31, 21, tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage31.getGXPanel(), 441, 101, 31, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV36Rorecm");
      ((GXEdit)edtRorecmin.getGXComponent()).setAlignment(1);
      edtRorecmin.addFocusListener(this);
      edtRorecmin.getGXComponent().setHelpId("HLP_WDataSto.htm");
      chkRorecycle = new GUIObjectByte(new GXCheckBox("Recycle connections", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage31.getGXPanel(), 156, 105, 141, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV35Rorecy");
      chkRorecycle.addFocusListener(this);
      chkRorecycle.addItemListener(this);
      chkRorecycle.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtPoolusers = new GUIObjectShort(new GXEdit(4, "ZZZ9", UIFactory.getFont("Courier New", 0, 9), 434, 130, 38, 21, tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage31.getGXPanel(), 434, 130, 38, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV33Poolus");
      ((GXEdit)edtPoolusers.getGXComponent()).setAlignment(1);
      edtPoolusers.addFocusListener(this);
      edtPoolusers.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtPoolrw = new GUIObjectShort(new GXEdit(4, "ZZZ9", UIFactory.getFont("Courier New", 0, 9), 433, 181, 38, 21, tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage31.getGXPanel(), 433, 181, 38, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV23Poolrw");
      ((GXEdit)edtPoolrw.getGXComponent()).setAlignment(1);
      edtPoolrw.addFocusListener(this);
      edtPoolrw.getGXComponent().setHelpId("HLP_WDataSto.htm");
      // This checkbox alone uses Double values 1.0 and 0.0, matching the double AV38Enable;
      // E12V0G2 hides it.
      chkEnablerwp = new GUIObjectDouble(new GXCheckBox("Enable pool", new Double(1.0), new Double(0.0)), tpagetpage31.getGXPanel(), 30, 184, 89, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV38Enable");
      chkEnablerwp.addFocusListener(this);
      chkEnablerwp.addItemListener(this);
      chkEnablerwp.getGXComponent().setHelpId("HLP_WDataSto.htm");
      chkUnlimrwp = new GUIObjectByte(new GXCheckBox("Unlimited size", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage31.getGXPanel(), 155, 184, 100, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV20Unlimr");
      chkUnlimrwp.addFocusListener(this);
      chkUnlimrwp.addItemListener(this);
      chkUnlimrwp.getGXComponent().setHelpId("HLP_WDataSto.htm");
      edtRwrecmin = new GUIObjectShort(new GXEdit(3, "ZZ9", UIFactory.getFont("Courier New", 0, 9), 440, 217, 31, 21, tpagetpage31.getGXPanel(), false, 2, GXTypeConstants.NUMERIC, false), tpagetpage31.getGXPanel(), 440, 217, 31, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV37Rwrecm");
      ((GXEdit)edtRwrecmin.getGXComponent()).setAlignment(1);
      edtRwrecmin.addFocusListener(this);
      edtRwrecmin.getGXComponent().setHelpId("HLP_WDataSto.htm");
      chkRwrecycle = new GUIObjectByte(new GXCheckBox("Recycle connections", new Byte((byte) 1), new Byte((byte) 0)), tpagetpage31.getGXPanel(), 155, 220, 141, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV34Rwrecy");
      chkRwrecycle.addFocusListener(this);
      chkRwrecycle.addItemListener(this);
      chkRwrecycle.getGXComponent().setHelpId("HLP_WDataSto.htm");
      lblPoolro = UIFactory.getLabel(tpagetpage31.getGXPanel(), "Pool size", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 347, 75, 52, 13);
      lblRorecmin = UIFactory.getLabel(tpagetpage31.getGXPanel(), "Minutes", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 348, 106, 45, 13);
      lblPoolusers = UIFactory.getLabel(tpagetpage31.getGXPanel(), "Maximum number of clients per connection", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 156, 134, 242, 13);
      lblPoolrw = UIFactory.getLabel(tpagetpage31.getGXPanel(), "Pool size", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 347, 185, 52, 13);
      lblRwrecmin = UIFactory.getLabel(tpagetpage31.getGXPanel(), "Minutes", 0, Integer.MAX_VALUE, UIFactory.getColor(18), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 347, 221, 45, 13);
      // The rectangles are drawn after the controls; E12V0G2 later sets their captions.
      rctRecro = UIFactory.getGXRectangle(tpagetpage31.getGXPanel(), 1, 17, 57, 478, 100, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
      rctRecrw = UIFactory.getGXRectangle(tpagetpage31.getGXPanel(), 1, 19, 167, 478, 86, Integer.MAX_VALUE, UIFactory.getColor(8), 2);
      // Registers the focusable controls in this order: every input control and the three buttons,
      // but no label or rectangle; a new input control must be added here to join the focus
      // sequence.
      focusManager.setControlList(new IFocusableControl[] {
                edtDatastore ,
                cmbDbms ,
                cmbInformixdb ,
                edtJdbcdriver ,
                edtJdbcurl ,
                edtUser ,
                edtPassword ,
                cmbIsolation ,
                chkIntegrity ,
                edtSchema ,
                chkInitialize ,
                edtMaxcursors ,
                edtCs_dbname ,
                edtCs_libl400 ,
                edtCs_package ,
                bttCheck ,
                chkPoolstart ,
                edtPoolro ,
                chkEnablerop ,
                chkUnlimrop ,
                edtRorecmin ,
                chkRorecycle ,
                edtPoolusers ,
                edtPoolrw ,
                chkEnablerwp ,
                chkUnlimrwp ,
                edtRwrecmin ,
                chkRwrecycle ,
                bttBtn_enter1 ,
                bttBtn_cance1
      });
   }

   /**
    * The data store name box takes focus first, even when E12V0G2 has disabled it.
    */
   protected void setFocusFirst( )
   {
      setFocus(edtDatastore, true);
   }

   public void reloadDynamicLists( int id )
   {
   }

   /**
    * Writes all 27 mirrored variables into their controls; it covers the same set as
    * ControlsToVariables, so a new field needs an entry in both.
    */
   protected void VariablesToControls( )
   {
      cmbDbms.setValue(AV5Dbms);
      edtJdbcdriver.setValue(AV6Jdbcdri);
      edtJdbcurl.setValue(AV7Jdbcurl);
      edtUser.setValue(AV8User);
      cmbIsolation.setValue(AV9Isolati);
      edtSchema.setValue(AV10Schema);
      edtMaxcursors.setValue(AV11Maxcur);
      edtCs_libl400.setValue(AV12Cs_lib);
      edtCs_package.setValue(AV13Cs_pac);
      chkInitialize.setValue(AV16Initia);
      cmbInformixdb.setValue(AV17Inform);
      chkIntegrity.setValue(AV18Integr);
      edtPassword.setValue(AV19Passwo);
      edtCs_dbname.setValue(AV32Cs_dbn);
      chkUnlimrwp.setValue(AV20Unlimr);
      chkUnlimrop.setValue(AV21Unlimr);
      edtPoolro.setValue(AV22Poolro);
      edtPoolrw.setValue(AV23Poolrw);
      chkPoolstart.setValue(AV24Poolst);
      chkEnablerop.setValue(AV25Enable);
      edtPoolusers.setValue(AV33Poolus);
      chkRwrecycle.setValue(AV34Rwrecy);
      chkRorecycle.setValue(AV35Rorecy);
      edtRorecmin.setValue(AV36Rorecm);
      edtRwrecmin.setValue(AV37Rwrecm);
      chkEnablerwp.setValue(AV38Enable);
      edtDatastore.setValue(AV26Datast);
   }

   /**
    * Reads every control into its variable; every handler calls this first through
    * eventNoLevelContext or eventLevelContext.
    */
   protected void ControlsToVariables( )
   {
      AV5Dbms = cmbDbms.getValue();
      AV6Jdbcdri = edtJdbcdriver.getValue();
      AV7Jdbcurl = edtJdbcurl.getValue();
      AV8User = edtUser.getValue();
      AV9Isolati = cmbIsolation.getValue();
      AV10Schema = edtSchema.getValue();
      AV11Maxcur = edtMaxcursors.getValue();
      AV12Cs_lib = edtCs_libl400.getValue();
      AV13Cs_pac = edtCs_package.getValue();
      AV16Initia = chkInitialize.getValue();
      AV17Inform = cmbInformixdb.getValue();
      AV18Integr = chkIntegrity.getValue();
      AV19Passwo = edtPassword.getValue();
      AV32Cs_dbn = edtCs_dbname.getValue();
      AV20Unlimr = chkUnlimrwp.getValue();
      AV21Unlimr = chkUnlimrop.getValue();
      AV22Poolro = edtPoolro.getValue();
      AV23Poolrw = edtPoolrw.getValue();
      AV24Poolst = chkPoolstart.getValue();
      AV25Enable = chkEnablerop.getValue();
      AV33Poolus = edtPoolusers.getValue();
      AV34Rwrecy = chkRwrecycle.getValue();
      AV35Rorecy = chkRorecycle.getValue();
      AV36Rorecm = edtRorecmin.getValue();
      AV37Rwrecm = edtRwrecmin.getValue();
      AV38Enable = chkEnablerwp.getValue();
      AV26Datast = edtDatastore.getValue();
   }

   /**
    * Both context hooks only refresh variables from controls, so a handler always starts from what
    * is on screen.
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
    * Cancel closes only if canCleanup allows it; cleanup still runs E23V0G2, so the current name
    * is returned even when nothing was saved.
    */
   protected void actionEventDispatch( Object eventSource )
   {
      if ( bttBtn_cance1.isEventSource(eventSource) ) {
         if (canCleanup()) {
            cleanup();
         }
         return;
      }
      if ( bttCheck.isEventSource(eventSource) ) {
         E21V0G2 ();
         return;
      }
      if ( bttBtn_enter1.isEventSource(eventSource) ) {
         E22V0G2 ();
         return;
      }
   }

   /**
    * Passes on the cursor of whichever mirrored control raised the event; buttons are not listed,
    * so they leave the cursor unchanged.
    */
   protected void setCurrentGXCursor( Object eventSource )
   {
      if ( cmbDbms.isEventSource(eventSource) ) {
         setGXCursor( cmbDbms.getGXCursor());
         return;
      }
      if ( edtJdbcdriver.isEventSource(eventSource) ) {
         setGXCursor( edtJdbcdriver.getGXCursor());
         return;
      }
      if ( edtJdbcurl.isEventSource(eventSource) ) {
         setGXCursor( edtJdbcurl.getGXCursor());
         return;
      }
      if ( edtUser.isEventSource(eventSource) ) {
         setGXCursor( edtUser.getGXCursor());
         return;
      }
      if ( cmbIsolation.isEventSource(eventSource) ) {
         setGXCursor( cmbIsolation.getGXCursor());
         return;
      }
      if ( edtSchema.isEventSource(eventSource) ) {
         setGXCursor( edtSchema.getGXCursor());
         return;
      }
      if ( edtMaxcursors.isEventSource(eventSource) ) {
         setGXCursor( edtMaxcursors.getGXCursor());
         return;
      }
      if ( edtCs_libl400.isEventSource(eventSource) ) {
         setGXCursor( edtCs_libl400.getGXCursor());
         return;
      }
      if ( edtCs_package.isEventSource(eventSource) ) {
         setGXCursor( edtCs_package.getGXCursor());
         return;
      }
      if ( chkInitialize.isEventSource(eventSource) ) {
         setGXCursor( chkInitialize.getGXCursor());
         return;
      }
      if ( cmbInformixdb.isEventSource(eventSource) ) {
         setGXCursor( cmbInformixdb.getGXCursor());
         return;
      }
      if ( chkIntegrity.isEventSource(eventSource) ) {
         setGXCursor( chkIntegrity.getGXCursor());
         return;
      }
      if ( edtPassword.isEventSource(eventSource) ) {
         setGXCursor( edtPassword.getGXCursor());
         return;
      }
      if ( edtCs_dbname.isEventSource(eventSource) ) {
         setGXCursor( edtCs_dbname.getGXCursor());
         return;
      }
      if ( chkUnlimrwp.isEventSource(eventSource) ) {
         setGXCursor( chkUnlimrwp.getGXCursor());
         return;
      }
      if ( chkUnlimrop.isEventSource(eventSource) ) {
         setGXCursor( chkUnlimrop.getGXCursor());
         return;
      }
      if ( edtPoolro.isEventSource(eventSource) ) {
         setGXCursor( edtPoolro.getGXCursor());
         return;
      }
      if ( edtPoolrw.isEventSource(eventSource) ) {
         setGXCursor( edtPoolrw.getGXCursor());
         return;
      }
      if ( chkPoolstart.isEventSource(eventSource) ) {
         setGXCursor( chkPoolstart.getGXCursor());
         return;
      }
      if ( chkEnablerop.isEventSource(eventSource) ) {
         setGXCursor( chkEnablerop.getGXCursor());
         return;
      }
      if ( edtPoolusers.isEventSource(eventSource) ) {
         setGXCursor( edtPoolusers.getGXCursor());
         return;
      }
      if ( chkRwrecycle.isEventSource(eventSource) ) {
         setGXCursor( chkRwrecycle.getGXCursor());
         return;
      }
      if ( chkRorecycle.isEventSource(eventSource) ) {
         setGXCursor( chkRorecycle.getGXCursor());
         return;
      }
      if ( edtRorecmin.isEventSource(eventSource) ) {
         setGXCursor( edtRorecmin.getGXCursor());
         return;
      }
      if ( edtRwrecmin.isEventSource(eventSource) ) {
         setGXCursor( edtRwrecmin.getGXCursor());
         return;
      }
      if ( chkEnablerwp.isEventSource(eventSource) ) {
         setGXCursor( chkEnablerwp.getGXCursor());
         return;
      }
      if ( edtDatastore.isEventSource(eventSource) ) {
         setGXCursor( edtDatastore.getGXCursor());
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
    * Copies only the control that raised the event into its variable, leaving the other variables
    * as they were.
    */
   protected void updateAttributes( Object eventSource )
   {
      if ( cmbDbms.isEventSource(eventSource) ) {
         AV5Dbms = cmbDbms.getValue();
         return;
      }
      if ( edtJdbcdriver.isEventSource(eventSource) ) {
         AV6Jdbcdri = edtJdbcdriver.getValue();
         return;
      }
      if ( edtJdbcurl.isEventSource(eventSource) ) {
         AV7Jdbcurl = edtJdbcurl.getValue();
         return;
      }
      if ( edtUser.isEventSource(eventSource) ) {
         AV8User = edtUser.getValue();
         return;
      }
      if ( cmbIsolation.isEventSource(eventSource) ) {
         AV9Isolati = cmbIsolation.getValue();
         return;
      }
      if ( edtSchema.isEventSource(eventSource) ) {
         AV10Schema = edtSchema.getValue();
         return;
      }
      if ( edtMaxcursors.isEventSource(eventSource) ) {
         AV11Maxcur = edtMaxcursors.getValue();
         return;
      }
      if ( edtCs_libl400.isEventSource(eventSource) ) {
         AV12Cs_lib = edtCs_libl400.getValue();
         return;
      }
      if ( edtCs_package.isEventSource(eventSource) ) {
         AV13Cs_pac = edtCs_package.getValue();
         return;
      }
      if ( chkInitialize.isEventSource(eventSource) ) {
         AV16Initia = chkInitialize.getValue();
         return;
      }
      if ( cmbInformixdb.isEventSource(eventSource) ) {
         AV17Inform = cmbInformixdb.getValue();
         return;
      }
      if ( chkIntegrity.isEventSource(eventSource) ) {
         AV18Integr = chkIntegrity.getValue();
         return;
      }
      if ( edtPassword.isEventSource(eventSource) ) {
         AV19Passwo = edtPassword.getValue();
         return;
      }
      if ( edtCs_dbname.isEventSource(eventSource) ) {
         AV32Cs_dbn = edtCs_dbname.getValue();
         return;
      }
      if ( chkUnlimrwp.isEventSource(eventSource) ) {
         AV20Unlimr = chkUnlimrwp.getValue();
         return;
      }
      if ( chkUnlimrop.isEventSource(eventSource) ) {
         AV21Unlimr = chkUnlimrop.getValue();
         return;
      }
      if ( edtPoolro.isEventSource(eventSource) ) {
         AV22Poolro = edtPoolro.getValue();
         return;
      }
      if ( edtPoolrw.isEventSource(eventSource) ) {
         AV23Poolrw = edtPoolrw.getValue();
         return;
      }
      if ( chkPoolstart.isEventSource(eventSource) ) {
         AV24Poolst = chkPoolstart.getValue();
         return;
      }
      if ( chkEnablerop.isEventSource(eventSource) ) {
         AV25Enable = chkEnablerop.getValue();
         return;
      }
      if ( edtPoolusers.isEventSource(eventSource) ) {
         AV33Poolus = edtPoolusers.getValue();
         return;
      }
      if ( chkRwrecycle.isEventSource(eventSource) ) {
         AV34Rwrecy = chkRwrecycle.getValue();
         return;
      }
      if ( chkRorecycle.isEventSource(eventSource) ) {
         AV35Rorecy = chkRorecycle.getValue();
         return;
      }
      if ( edtRorecmin.isEventSource(eventSource) ) {
         AV36Rorecm = edtRorecmin.getValue();
         return;
      }
      if ( edtRwrecmin.isEventSource(eventSource) ) {
         AV37Rwrecm = edtRwrecmin.getValue();
         return;
      }
      if ( chkEnablerwp.isEventSource(eventSource) ) {
         AV38Enable = chkEnablerwp.getValue();
         return;
      }
      if ( edtDatastore.isEventSource(eventSource) ) {
         AV26Datast = edtDatastore.getValue();
         return;
      }
   }

   /**
    * Only the DBMS combo and the seven pool checkboxes have handlers; item events from other
    * controls do nothing.
    */
   protected void itemEventDispatch( Object eventSource )
   {
      if ( cmbDbms.isEventSource(eventSource) ) {
         E13V0G2 ();
         return;
      }
      if ( chkRorecycle.isEventSource(eventSource) ) {
         E14V0G2 ();
         return;
      }
      if ( chkRwrecycle.isEventSource(eventSource) ) {
         E15V0G2 ();
         return;
      }
      if ( chkEnablerop.isEventSource(eventSource) ) {
         E16V0G2 ();
         return;
      }
      if ( chkEnablerwp.isEventSource(eventSource) ) {
         E17V0G2 ();
         return;
      }
      if ( chkPoolstart.isEventSource(eventSource) ) {
         E18V0G2 ();
         return;
      }
      if ( chkUnlimrop.isEventSource(eventSource) ) {
         E19V0G2 ();
         return;
      }
      if ( chkUnlimrwp.isEventSource(eventSource) ) {
         E20V0G2 ();
         return;
      }
   }

   public void mouseEventDispatch( Object eventSource ,
                                   int modifiers )
   {
   }

   /**
    * Enter, as decided by triggerEventEnter, runs the Ok routine and returns true; any other key
    * returns false.
    */
   public boolean keyEventDispatch( Object eventSource ,
                                    int keyCode )
   {
      if (triggerEventEnter(eventSource, keyCode)) {
         E22V0G2 ();
         return true;
      }
      return false;
   }

   public boolean menuActionPerformed( String id )
   {
      return false;
   }

   /**
    * Hands the framework the Cancel button.
    */
   public IGXButton getCancelButton( )
   {
      return bttBtn_cance1;
   }

   public void refreshArray( String array )
   {
   }

   /**
    * E23V0G2 runs first so AV27Ds holds the edited name before it is copied to aP2[0]; the ini
    * path and namespace are written back unchanged.
    */
   protected void cleanup( )
   {
      E23V0G2 ();
      aP0[0] = AV31Inifil;
      aP1[0] = AV29Namesp;
      aP2[0] = AV27Ds;
      // The outputs are placed in the caller's arrays before the base class and Application
      // release the panel.
      super.cleanup();
      Application.cleanup(context, this, remoteHandle);
   }

   /**
    * Resets every working variable to zero or empty; the three inputs from execute (AV31Inifil,
    * AV29Namesp, AV27Ds) are left untouched.
    */
   public void initialize( )
   {
      // AV38Enable starts at 0 here and becomes 1.0 in E12V0G2 and S132.
      AV38Enable = 0 ;
      AV26Datast = "" ;
      // Must start false so the start routine does not stop after its first subroutine.
      returnInSub = false ;
      AV6Jdbcdri = "" ;
      AV7Jdbcurl = "" ;
      AV8User = "" ;
      AV19Passwo = "" ;
      AV24Poolst = 0 ;
      AV23Poolrw = 0 ;
      AV25Enable = 0 ;
      AV22Poolro = 0 ;
      AV21Unlimr = 0 ;
      AV20Unlimr = 0 ;
      AV30Dataso = "" ;
      AV5Dbms = "" ;
      AV17Inform = "" ;
      AV9Isolati = "" ;
      AV10Schema = "" ;
      AV18Integr = 0 ;
      AV16Initia = 0 ;
      AV11Maxcur = 0 ;
      AV12Cs_lib = "" ;
      AV13Cs_pac = "" ;
      AV32Cs_dbn = "" ;
      AV33Poolus = 0 ;
      AV35Rorecy = 0 ;
      AV34Rwrecy = 0 ;
      AV36Rorecm = 0 ;
      AV37Rwrecm = 0 ;
      AV28Aux = "" ;
      reloadDynamicLists(0);
      Gx_err = 0 ;
   }

   /**
    * Flag variables that mirror checkboxes; the checkboxes use 1 for checked and 0 for unchecked,
    * while S112 may load other numbers from the file.
    */
   protected byte AV24Poolst ;
   protected byte AV25Enable ;
   protected byte AV21Unlimr ;
   protected byte AV20Unlimr ;
   protected byte AV18Integr ;
   protected byte AV16Initia ;
   protected byte AV35Rorecy ;
   protected byte AV34Rwrecy ;
   /**
    * Pool sizes, cursor limit, clients per connection and recycle minutes, read through GXutil.val
    * and narrowed to short.
    */
   protected short AV23Poolrw ;
   protected short AV22Poolro ;
   protected short AV11Maxcur ;
   protected short AV33Poolus ;
   protected short AV36Rorecm ;
   protected short AV37Rwrecm ;
   protected short Gx_err ;
   /**
    * Double because its checkbox is a GUIObjectDouble with values 1.0 and 0.0.
    */
   protected double AV38Enable ;
   /**
    * Path of the ini file that S112 reads and S142 writes.
    */
   protected String AV31Inifil ;
   protected String AV29Namesp ;
   /**
    * Data store name passed in and returned through aP2.
    */
   protected String AV27Ds ;
   /**
    * Data store name as edited in the form, used for the section key.
    */
   protected String AV26Datast ;
   protected String AV6Jdbcdri ;
   protected String AV7Jdbcurl ;
   protected String AV8User ;
   protected String AV19Passwo ;
   /**
    * Section key "namespace|name", rebuilt by S112 and by S142.
    */
   protected String AV30Dataso ;
   protected String AV5Dbms ;
   protected String AV17Inform ;
   protected String AV9Isolati ;
   protected String AV10Schema ;
   protected String AV12Cs_lib ;
   protected String AV13Cs_pac ;
   protected String AV32Cs_dbn ;
   /**
    * Scratch string holding each raw ini value before conversion in S112.
    */
   protected String AV28Aux ;
   /**
    * Set true to tell a calling routine to stop after a subroutine returns; E22V0G2 sets it before
    * cleanup.
    */
   protected boolean returnInSub ;
   /**
    * The caller's arrays; cleanup writes results into element 0 of each.
    */
   protected String[] aP0 ;
   protected String[] aP1 ;
   protected String[] aP2 ;
   protected GXPanel GXPanel1 ;
   protected GUIObjectString edtDatastore ;
   protected IGXButton bttBtn_enter1 ;
   protected IGXButton bttBtn_cance1 ;
   protected ILabel lbllbl53 ;
   protected GXTabControl tctrlPool ;
   protected GXTabPage tpagetpage3 ;
   protected GUIObjectString cmbDbms ;
   protected GUIObjectString cmbInformixdb ;
   protected GUIObjectString edtJdbcdriver ;
   protected GUIObjectString edtJdbcurl ;
   protected GUIObjectString edtUser ;
   protected GUIObjectString edtPassword ;
   protected GUIObjectString cmbIsolation ;
   protected GUIObjectByte chkIntegrity ;
   protected GUIObjectString edtSchema ;
   protected GUIObjectByte chkInitialize ;
   protected GUIObjectShort edtMaxcursors ;
   protected GUIObjectString edtCs_dbname ;
   protected GUIObjectString edtCs_libl400 ;
   protected GUIObjectString edtCs_package ;
   protected IGXButton bttCheck ;
   protected ILabel lblDbms ;
   protected ILabel lblIfxlabel ;
   protected ILabel lblJdbcdriver ;
   protected ILabel lblJdbcurl ;
   protected ILabel lblUser ;
   protected ILabel lblPassword ;
   protected ILabel lblIsolation ;
   protected ILabel lblSchema ;
   protected ILabel lblMaxcursors ;
   protected ILabel lblAs400dbnam ;
   protected ILabel lblAs400label ;
   protected ILabel lblAs400pack ;
   protected GXTabPage tpagetpage31 ;
   protected GUIObjectByte chkPoolstart ;
   protected GUIObjectShort edtPoolro ;
   protected GUIObjectByte chkEnablerop ;
   protected GUIObjectByte chkUnlimrop ;
   protected GUIObjectShort edtRorecmin ;
   protected GUIObjectByte chkRorecycle ;
   protected GUIObjectShort edtPoolusers ;
   protected GUIObjectShort edtPoolrw ;
   protected GUIObjectDouble chkEnablerwp ;
   protected GUIObjectByte chkUnlimrwp ;
   protected GUIObjectShort edtRwrecmin ;
   protected GUIObjectByte chkRwrecycle ;
   protected ILabel lblPoolro ;
   protected ILabel lblRorecmin ;
   protected ILabel lblPoolusers ;
   protected ILabel lblPoolrw ;
   protected ILabel lblRwrecmin ;
   protected IGXRectangle rctRecro ;
   protected IGXRectangle rctRecrw ;
   /**
    * Cached class object for the one-argument constructor, filled on first use.
    */
   static Class wdatastoClass ;
   /**
    * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
    * unchecked error, so the constructor needs no throws clause.
    */
   private static Class classForName( String className )
   {
      try
      {
         return (Class.forName( className )) ;
      }
      catch ( ClassNotFoundException e )
      {
         throw (new NoClassDefFoundError( e.getMessage() )) ;
      }
   }

}
