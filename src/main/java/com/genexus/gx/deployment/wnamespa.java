/*
 * Shows a modal dialog that edits the settings of one namespace in an INI-style configuration
 * file: the class archive path, automatic reloading, an ordered list of data stores and the JDBC
 * log options. execute takes the namespace and the file name through one-element arrays and starts
 * the panel. onStart then fills the controls through loadSettings. Each event handler first copies
 * the control values into the fields, works on the fields and pushes any changes back to the
 * controls. OK writes the fields back with saveSettings, Import copies a section from another .cfg
 * file and reloads it, and cleanup returns the namespace and file name to the caller through the
 * same arrays.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXCommonDialogs;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXTabControl;
import com.genexus.ui.GXTabPage;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.IniFile;

import java.util.Vector;

/**
 * Every setting the dialog edits lives twice: in a control and in a field. ControlsToVariables,
 * VariablesToControls and updateAttributes keep the two in step, and the load, save and import
 * steps read and write only the fields.
 */
public final  class wnamespa extends GXWorkpanel
{
	/**
	 * Holds 1 or 0, the byte values the Automatic Class Reloading checkbox is built with, and it
	 * is stored under the AutoReload key.
	 */
	protected byte                         autoReload ;
	/**
	 * Holds 1 or 0 from the Log JDBC Activity checkbox, and updateControlVisibility passes it
	 * straight on as the visibility flag of the other log controls.
	 */
	protected byte                         jdbcLogEnabled ;
	/**
	 * Holds 0 for "High" or 1 for "Low", the two values of the Log Detail combo box.
	 */
	protected byte                         logDetail ;
	protected byte                         logBuffer ;
	/**
	 * A 1-based counter that builds the DataSource1, DataSource2, ... keys in loadSettings,
	 * saveSettings and copyImportedSection.
	 */
	protected short                        index ;
	protected short                        err ;
	/**
	 * The namespace the caller passed in, and it is also the value handed back: onEnter overwrites
	 * it and cleanup copies it into namesRef[0].
	 */
	protected String                       pNames ;
	/**
	 * The configuration file that every load and save reads and writes, and onAddDataStore and
	 * onEditDataStore may replace it with the value wdatasto hands back.
	 */
	protected String                       iniFileName ;
	protected String                       namespace ;
	protected String                       password ;
	/**
	 * A scratch string that is reused both for built key names and for the values read under them.
	 */
	protected String                       aux ;
	protected String                       packagePath ;
	protected String                       importFile ;
	/**
	 * The section name in the import file that copyImportedSection copies from.
	 */
	protected String                       section ;
	protected String                       auxDataStore ;
	/**
	 * valueHolder1, valueHolder2 and valueHolder3 are one-element arrays created in initialize.
	 * The file dialogs and wdatasto read element 0 as input and write their result back into it.
	 */
	protected String[] valueHolder2 ; 
	/**
	 * The data store currently selected in the list, and it is refreshed from the list box by
	 * ControlsToVariables.
	 */
	protected String                       dataStore ;
	protected String[] valueHolder1;
	protected String                       logPath ;
	protected String[] valueHolder3;
	/**
	 * Read from AUTO_REMOTE and written back unchanged, because no control is bound to it.
	 */
	protected String                       autoRemote ;
	/**
	 * Holds "1" or "0" from the Use unique name checkbox, and it decides whether a single log file
	 * name or a log path is shown.
	 */
	protected String                       uniqueLogName ;
	protected String                       logFile ;
	/**
	 * Holds "0", "1" or "2", the values of the Log Level combo box for Namespace, Data Store and
	 * Connection.
	 */
	protected String                       logLevel ;
	protected String                       auxName ;
	protected String                       aux1 ;
	/**
	 * Set to true by onEnter just before the panel closes. Each handler checks it after calling a
	 * subroutine so that it stops early.
	 */
	protected boolean returnInSub;
	/**
	 * The caller's namespace array, and cleanup writes the final pNames into element 0.
	 */
	protected String[] namesRef;
	/**
	 * The caller's file name array, and cleanup writes the final iniFileName into element 0.
	 */
	protected String[] iniFilesRef ;
	protected GXPanel                      GXPanel1 ;
	protected GUIObjectString              edtNamespace ;
	protected IGXButton                    bttImport ;
	protected IGXButton                    bttBtn_enter ;
	protected IGXButton                    bttBtn_cancel ;
	protected ILabel                       lbllbl5 ;
	protected GXTabControl                 tctrlPool ;
	protected GXTabPage                    tpagetpage7 ;
	protected GUIObjectString              edtPackage ;
	protected GUIObjectByte              chkAutoreload ;
	protected IGXButton                    bttbtt11 ;
	protected ILabel                       lbllbl8 ;
	protected ILabel                       lbllbl12 ;
	protected GXTabPage                    tpagetpage13 ;
	protected GUIObjectString              lstDatastore ;
	protected IGXButton                    bttAddds ;
	protected IGXButton                    bttEditds ;
	protected IGXButton                    bttRenameds ;
	protected IGXButton                    bttDeleteds ;
	protected GXTabPage                    tpagetpage19 ;
	protected GUIObjectByte              chkJdbclog ;
	protected GUIObjectByte              chkLogbuffer ;
	protected GUIObjectByte              cmbLogdetail ;
	protected GUIObjectString              cmbLoglevel ;
	protected GUIObjectString              chkAutolog ;
	protected GUIObjectString              edtLogfile ;
	protected GUIObjectString              edtLogpath ;
	protected IGXButton                    bttSelpath ;
	protected ILabel                       lblLogdetail ;
	protected ILabel                       lblLoglevel ;
	protected ILabel                       lblLogpath ;
	protected ILabel                       lblLogfile ;
/**
 * Caches the Class object that the first constructor resolves, so classForName runs only while the
 * cache is still null.
 */
static Class wnamespaClass;

   public wnamespa( int remoteHandle )
   {
      // Builds a new ModelContext for this class and looks up the class on the first call only.
      super( remoteHandle , new ModelContext(wnamespaClass==null?(wnamespaClass = classForName("com.genexus.gx.deployment.wnamespa")):wnamespaClass));
   }

   /**
    * Lets the caller pass in an existing ModelContext instead of creating a new one.
    */
   public wnamespa( int remoteHandle ,
                    ModelContext context )
   {
      super( remoteHandle , context);
   }


   protected String getFrmTitle( )
   {
      return "Namespace configuration" ;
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
      return 515 ;
   }

   protected int getFrmHeight( )
   {
      return 352 ;
   }

   protected String getHelpId( )
   {
      return "HLP_WNameSpa.htm";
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
      return 0 ;
   }

   public boolean getRefreshTimeoutAlways( )
   {
      return true ;
   }

   protected boolean getPaintAfterStart( )
   {
      return true ;
   }

   protected int getBorderStyle( )
   {
      return 3 ;
   }

   protected boolean getMaxButton( )
   {
      return false ;
   }

   protected boolean getMinButton( )
   {
      return true ;
   }

   protected boolean getCtrlBox( )
   {
      return true ;
   }

   protected boolean getShowInTaskbar( )
   {
      return true ;
   }

   protected String getFormIcon( )
   {
      return "" ;
   }

   /**
    * Entry point: aP0[0] is the namespace and aP1[0] is the configuration file. Both arrays need
    * at least one element and both receive results in cleanup. A blank namespace leaves the name
    * field editable, so the user can type a new one.
    */
   public void execute( String[]aP0 ,
                        String[]aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( String[]aP0 ,
                             String[]aP1 )
   {
      // The arrays are kept as well as their first values, so that cleanup can write the results
      // back into them.
      pNames = aP0[0];
      this.namesRef = aP0;
      iniFileName = aP1[0];
      this.iniFilesRef = aP1;
      start();
   }

   protected void standAlone( )
   {
      onStandAlone( ) ;
   }

   /**
    * Reads the controls first, so that the standAlone step and the redraw that follow start from
    * what the user has typed.
    */
   protected void GXRefresh( )
   {
      ControlsToVariables( ) ;
      GXRefreshCommand( ) ;
   }

   protected void GXRefreshCommand( )
   {
      standAlone( ) ;
      VariablesToControls( ) ;
   }

   /**
    * Called through itemEventDispatch when Log JDBC Activity is toggled. Syncing the fields first
    * lets updateControlVisibility see the new checkbox state.
    */
   public void onItemJdbcLogChanged( )
   {
      eventLevelContext( ) ;
      updateControlVisibility( ) ;
      if (returnInSub) return;
   }

   /**
    * Called through itemEventDispatch when Use unique name is toggled. It re-runs the visibility
    * rules with the new uniqueLogName.
    */
   public void onItemAutologChanged( )
   {
      eventLevelContext( ) ;
      updateControlVisibility( ) ;
      if (returnInSub) return;
   }

   protected void GXStart( )
   {
      onStart( ) ;
   }

   /**
    * Runs once when the panel starts. It shows the incoming namespace, locks the name field if
    * that namespace is non-blank, and loads its settings.
    */
   public void onStart( )
   {
      eventNoLevelContext( ) ;
      namespace = pNames;
      edtNamespace.setValue( namespace );
      // A non-blank incoming name is greyed out and disabled, so an existing namespace is edited
      // but not renamed, and focus moves to the Import button.
      if ( GXutil.strcmp(GXutil.rtrim( namespace), "") != 0 )
      {
         edtNamespace.setEnabled( 0 );
         edtNamespace.setIBackground(UIFactory.getColor(15));
         setFocus( bttImport) ;
      }
      // Settings are read from the section named after namespace. For a new, blank name the
      // defaults passed to getProperty fill the controls.
      loadSettings( ) ;
      if (returnInSub) return;
      // Pads the password with spaces to a length of 20 characters.
      password = GXutil.padr( password, 20, " ");
   }

   /**
    * Opens a file chooser seeded with the current archive path. The filter string holds
    * label|pattern pairs for JAR, ZIP, both archive types and all files.
    */
   public void onSelectArchive( )
   {
      eventLevelContext( ) ;
      aux = packagePath;
      valueHolder1[0] = packagePath;
      GXCommonDialogs.gxselfile(valueHolder1,  aux , "JAR Files (*.jar)|*.jar|ZIP Files (*.zip)|*.zip|All Archive files (*.zip; *.jar)|*.zip;*.jar|All files (*.*)|*.*" , "Select Archive File" , "Select" , 0);
      // The chooser's result replaces packagePath and is shown in the package field.
      packagePath = valueHolder1[0];
      edtPackage.setValue( packagePath );
      eventLevelResetContext( ) ;
   }

   public void GXEnter( )
   {
      onEnter() ;
   }

   /**
    * Used by both the OK button and the Enter key. Only a namespace that is non-blank after
    * trimming trailing spaces is saved, and then the panel closes.
    */
   public void onEnter( )
   {
      eventLevelContext( ) ;
      // Trailing blanks are trimmed for the check, so an all-space name is rejected as empty.
      if ( GXutil.strcmp(GXutil.rtrim( namespace), "") != 0 )
      {
         // Copying the name into pNames is what lets cleanup return a namespace that was newly
         // typed to the caller.
         pNames = namespace;
         saveSettings( ) ;
         if (returnInSub) return;
         // Marking the return before cleanup makes any caller that checks returnInSub stop after
         // this handler.
         returnInSub = true;
         cleanup();
      }
      else
      {
         // On a blank name the panel stays open and nothing is written.
         GXutil.msg( me() ,  "The namespace name can't be empty." );
         eventLevelResetContext( ) ;
      }
   }

   /**
    * Lets the user pick a .cfg file and copies a namespace section out of it into iniFileName
    * under the current name, or under the chosen one. It then reloads the controls from the target
    * file.
    */
   public void onImport( )
   {
      eventLevelContext( ) ;
      // Proposes server.cfg as the file name and opens the dialog in the current directory.
      importFile = "server.cfg";
      valueHolder1[0] = importFile;
      GXCommonDialogs.gxselfile(valueHolder1,  "." , "CFG Files (*.cfg)|*.cfg|All files (*.*)|*.*" , "Select Configuration File" , "Select" , 0);
      importFile = valueHolder1[0];
      // An empty file name skips the copy, but loadSettings still runs below and refreshes the
      // controls from iniFileName.
      if ( GXutil.strcmp(importFile, "") != 0 )
      {
         IniFile importIni = new IniFile(importFile);
         // More than one namespace in the file: let the user pick one
         if ( ! importIni.getProperty("Server", "NameSpace2", "").equals("")) 
         {
            // Collects NameSpace1, NameSpace2, ... from the [Server] section until the first key
            // that is missing or empty. For example, keys 1 to 3 give three choices.
            Vector sectionNames = new Vector();
            int i = 1;
            while ( true )
            {
               section = importIni.getProperty("Server", "NameSpace"+i, "");
               if ( section.equals("") )
               {
                  break;
               }
               sectionNames.addElement(section);
               i++;
            }
            // The name returned by wselns is used both as the source section and as the new
            // namespace. This replaces the namespace even when onStart disabled the field.
            section = (new wselns(remoteHandle)).customExecute(sectionNames);
            namespace = section ;
            edtNamespace.setValue( namespace );
         }
         else
         {
            // With no NameSpace2 key, NameSpace1 is taken directly. If NameSpace1 is missing too,
            // section and namespace both become "".
            section = importIni.getProperty("Server", "NameSpace1", "");
            namespace = section ;
            edtNamespace.setValue( namespace );
         }
         // Needs importFile, section and namespace, all of which were set just above.
         copyImportedSection( ) ;
         if (returnInSub) return;
      }
      // Reading the target file back shows the imported values, including the copied DataSource
      // list.
      loadSettings( ) ;
      if (returnInSub) return;
      eventLevelResetContext( ) ;
   }

   /**
    * Opens wdatasto with the file name, the namespace and an empty data store name, then reads all
    * three back. A non-blank returned name is appended to the list, with that name as both value
    * and text.
    */
   public void onAddDataStore( )
   {
      eventLevelContext( ) ;
      auxDataStore = "";
      valueHolder1[0] = iniFileName;
      valueHolder2[0] = namespace;
      valueHolder3[0] = auxDataStore;
      (new wdatasto(remoteHandle, context)).execute(valueHolder1, valueHolder2, valueHolder3);
      iniFileName = valueHolder1[0];
      namespace = valueHolder2[0];
      edtNamespace.setValue( namespace );
      auxDataStore = valueHolder3[0];
      // Trailing spaces are ignored here, so a blank result adds nothing to the list.
      if ( GXutil.strcmp(GXutil.rtrim( auxDataStore), "") != 0 )
      {
         ((GXListBox)lstDatastore.getGXComponent()).addItem(auxDataStore, auxDataStore);
      }
      eventLevelResetContext( ) ;
   }

   /**
    * Passes the selected data store to wdatasto in valueHolder1, while valueHolder3 carries the
    * file name. This is a different order from onAddDataStore, and the returned name becomes the
    * list's value.
    */
   public void onEditDataStore( )
   {
      eventLevelContext( ) ;
      valueHolder3[0] = iniFileName;
      valueHolder2[0] = namespace;
      valueHolder1[0] = dataStore;
      (new wdatasto(remoteHandle, context)).execute(valueHolder3, valueHolder2, valueHolder1);
      iniFileName = valueHolder3[0];
      namespace = valueHolder2[0];
      edtNamespace.setValue( namespace );
      dataStore = valueHolder1[0];
      lstDatastore.setValue( dataStore );
      eventLevelResetContext( ) ;
   }

   public void onRenameDataStore( )
   {
      eventLevelContext( ) ;
   }

   /**
    * Removes the selected entry from the list only. The INI file changes on OK, when saveSettings
    * renumbers the remaining entries and deletes the left-over keys at the end.
    */
   public void onDeleteDataStore( )
   {
      eventLevelContext( ) ;
      GXutil.confirm( me() ,  "Do you really want to delete the Data Store" , true);
      // GXutil.Confirmed holds the answer from the confirm call just before it.
      if ( GXutil.Confirmed )
      {
         ((GXListBox)lstDatastore.getGXComponent()).removeItem(dataStore);
      }
      eventLevelResetContext( ) ;
   }

   /**
    * Opens a directory chooser seeded with logPath and shows the chosen directory in the log path
    * field.
    */
   public void onSelectLogPath( )
   {
      eventLevelContext( ) ;
      valueHolder3[0] = logPath;
      GXCommonDialogs.gxseldir(valueHolder3, logPath, "Select path for log files");
      logPath = valueHolder3[0];
      edtLogpath.setValue( logPath );
      eventLevelResetContext( ) ;
   }

   /**
    * Reads every setting from the section named after namespace, with the defaults given to
    * getProperty, and pushes each value to its control. It then rebuilds the data store list and
    * applies the visibility rules.
    */
   public void loadSettings( )
   {
      IniFile ini = new IniFile(iniFileName);
      aux = "";
      aux = ini.getProperty(namespace, "AutoReload", "0");
      // The text is parsed with GXutil.val and narrowed to a byte, so "1" gives 1. The default "0"
      // gives 0 when the key is missing.
      autoReload = (byte)(GXutil.val( aux));
      chkAutoreload.setValue( autoReload );
      aux = ini.getProperty(namespace, "AUTO_REMOTE", "");
      autoRemote = aux ;
      aux = ini.getProperty(namespace, "Archive", "");
      packagePath = aux ;
      edtPackage.setValue( packagePath );
      aux = ini.getProperty(namespace, "JDBCLogEnabled", "0");
      jdbcLogEnabled = (byte)(GXutil.val( aux));
      chkJdbclog.setValue( jdbcLogEnabled );
      // Kept as a string because chkAutolog uses the string values "1" and "0".
      aux = ini.getProperty(namespace, "JDBCUniqueName", "0");
      uniqueLogName = aux ;
      chkAutolog.setValue( uniqueLogName );
      aux = ini.getProperty(namespace, "JDBC_LOG", "");
      logFile = aux ;
      edtLogfile.setValue( logFile );
      aux = ini.getProperty(namespace, "JDBCLogLevel", "0");
      logLevel = aux ;
      cmbLoglevel.setValue( logLevel );
      aux = ini.getProperty(namespace, "JDBCLogPath", "");
      logPath = aux ;
      edtLogpath.setValue( logPath );
      aux = ini.getProperty(namespace, "JDBCLogDetail", "0");
      logDetail = (byte)(GXutil.val( aux));
      cmbLogdetail.setValue( logDetail );
      aux = ini.getProperty(namespace, "JDBCLogBuffer", "0");
      logBuffer = (byte)(GXutil.val( aux));
      chkLogbuffer.setValue( logBuffer );
      ((GXListBox)lstDatastore.getGXComponent()).removeAllItems();
      index = (short)(1);
      while ( true )
      {
         // GXutil.str(index, 3, 0) formats the number into a width of 3, and the trims strip the
         // padding. For example, index 7 gives "  7", then "7", then "DataSource7".
         aux = "DataSource"+GXutil.ltrim( GXutil.rtrim( GXutil.str( index, 3, 0)));
         aux = ini.getProperty(namespace, aux, "");
         // Stops at the first key that is missing or blank. If only DataSource1 and DataSource3
         // exist, just DataSource1 is loaded.
         if ( GXutil.strcmp("", GXutil.rtrim( aux)) == 0 )
         {
            break;
         }
         ((GXListBox)lstDatastore.getGXComponent()).addItem(aux, aux);
         index = (short)(index+1);
      }
      // Runs last so that the visibility follows the flags that were just loaded.
      updateControlVisibility( ) ;
      if (returnInSub) return;
   }

   /**
    * Passes jdbcLogEnabled as the visibility flag for every log control, so 0 hides them and 1
    * shows them. uniqueLogName chooses between the single log file field and the log path field.
    */
   public void updateControlVisibility( )
   {
      chkAutolog.setVisible( jdbcLogEnabled );
      // With uniqueLogName "0" only the file name is shown. With any other value only the path is
      // shown, and both follow jdbcLogEnabled.
      if ( GXutil.strcmp(uniqueLogName, "0") == 0 )
      {
         edtLogfile.setVisible( jdbcLogEnabled );
         lblLogfile.setGXVisible( jdbcLogEnabled );
         lblLogpath.setGXVisible( 0 );
         edtLogpath.setVisible( 0 );
      }
      else
      {
         edtLogfile.setVisible( 0 );
         lblLogfile.setGXVisible( 0 );
         lblLogpath.setGXVisible( jdbcLogEnabled );
         edtLogpath.setVisible( jdbcLogEnabled );
      }
      // With unique names off, the log level is forced to "0", shown and disabled. saveSettings
      // then stores "0" as well. The path button depends only on uniqueLogName, not on
      // jdbcLogEnabled.
      if ( GXutil.strcmp(uniqueLogName, "0") == 0 )
      {
         logLevel = "0";
         cmbLoglevel.setValue( logLevel );
         cmbLoglevel.setEnabled( 0 );
         bttSelpath.setGXVisible( 0 );
      }
      else
      {
         cmbLoglevel.setEnabled( 1 );
         bttSelpath.setGXVisible( 1 );
      }
      lblLoglevel.setGXVisible( jdbcLogEnabled );
      cmbLoglevel.setVisible( jdbcLogEnabled );
      lblLogdetail.setGXVisible( jdbcLogEnabled );
      cmbLogdetail.setVisible( jdbcLogEnabled );
      chkLogbuffer.setVisible( jdbcLogEnabled );
   }

   /**
    * Writes all the fields into the section named after namespace, rewrites the data store list as
    * consecutive keys, and saves the file once at the end.
    */
   public void saveSettings( )
   {
      IniFile ini = new IniFile(iniFileName);
      ini.setProperty(namespace, "Archive", packagePath);
      ini.setProperty(namespace, "AUTO_REMOTE", autoRemote);
      ini.setProperty(namespace, "AutoReload", autoReload);
      ini.setProperty(namespace, "JDBCLogEnabled", jdbcLogEnabled);
      ini.setProperty(namespace, "JDBCUniqueName", uniqueLogName);
      ini.setProperty(namespace, "JDBCLogPath", logPath);
      ini.setProperty(namespace, "JDBCLogLevel", logLevel);
      ini.setProperty(namespace, "JDBCLogDetail", logDetail);
      ini.setProperty(namespace, "JDBCLogBuffer", logBuffer);
      ini.setProperty(namespace, "JDBC_LOG", logFile);
      // List items are written in list order as DataSource1..N, so the numbering closes any gaps
      // left by deletions.
      index = (short)(1);
      while ( index <= ((GXListBox)lstDatastore.getGXComponent()).getItemCount() )
      {
         aux = "DataSource"+GXutil.ltrim( GXutil.rtrim( GXutil.str( index, 3, 0)));
         // getItemText is given the same 1-based index that names the key.
         auxName = ((GXListBox)lstDatastore.getGXComponent()).getItemText(index);
         ini.setProperty(namespace, aux, auxName);
         index = (short)(index+1);
      }
      aux1 = "";
      // Remove leftover DataSource entries beyond the current list
      while ( true )
      {
         // index now starts at N+1. For example, if the file had DataSource1 to 5 and the list now
         // holds 3 items, DataSource4 and DataSource5 are removed and the loop stops at the first
         // blank key, DataSource6.
         aux = "DataSource"+GXutil.ltrim( GXutil.rtrim( GXutil.str( index, 3, 0)));
         aux1 = ini.getProperty(namespace, aux, "");
         if ( GXutil.strcmp(GXutil.rtrim( aux1), "") == 0 )
         {
            break;
         }
         ini.removeProperty(namespace, aux);
         index = (short)(index+1);
      }
      // Nothing reaches disk until this single save call.
      ini.save();
   }

   /**
    * Copies the import file's section into iniFileName under the name in namespace. It then copies
    * each data store's own section, which is named section|store, to namespace|store.
    */
   public void copyImportedSection( )
   {
      IniFile importIni = new IniFile(importFile);
      IniFile targetIni = new IniFile(iniFileName);
      targetIni.copySection(importIni, section, namespace);
      index = (short)(1);
      while ( true )
      {
         aux = "DataSource"+GXutil.ltrim( GXutil.rtrim( GXutil.str( index, 3, 0)));
         aux = importIni.getProperty(section, aux, "");
         if ( GXutil.strcmp("", GXutil.rtrim( aux)) == 0 )
         {
            break;
         }
         // For example, with section "Prod", namespace "Test" and DataSource1=Main, section
         // "Prod|Main" is copied as "Test|Main".
         targetIni.copySection(importIni, section+"|"+aux, namespace+"|"+aux);
         index = (short)(index+1);
      }
      // All the copies above are saved together with this one save call.
      targetIni.save();
   }

   protected void nextLoad( )
   {
   }

   protected void onStandAlone( )
   {
      nextLoad( ) ;
   }

   /**
    * Builds the three tab pages on one tab control. All three pages share the same position and
    * size, and every control registers this panel as its listener.
    */
   protected void screen( )
   {
      GXPanel1 = new GXPanel(this, 3, 21, 515, 352);
      setIBackground(UIFactory.getColor(15));
      setIForeground(UIFactory.getColor(6));
      GXPanel1.refreshFrame();
      // The edit field holds 30 characters, and its X template has the same length.
      edtNamespace = new GUIObjectString( new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 100, 5, 220, 21, GXPanel1, false, 2, GXTypeConstants.CHAR, false) , GXPanel1, 100, 5, 220, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV13Namesp");
      ((GXEdit)edtNamespace.getGXComponent()).setAlignment(0);
      edtNamespace.addFocusListener(this);
      edtNamespace.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      bttImport = UIFactory.getGXButton( GXPanel1 , "&Import From ...", 406, 13, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttImport.setTooltip("Import From ...");
      bttImport.addActionListener(this);
      bttBtn_enter = UIFactory.getGXButton( GXPanel1 , "&Ok", 306, 319, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttBtn_enter.setTooltip("Ok");
      bttBtn_enter.addActionListener(this);
      bttBtn_cancel = UIFactory.getGXButton( GXPanel1 , "&Cancel", 406, 319, 89, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttBtn_cancel.setTooltip("Cancel");
      bttBtn_cancel.addActionListener(this);
      lbllbl5 = UIFactory.getLabel( GXPanel1 , "Namespace", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 8, 67, 13);
      tctrlPool = new GXTabControl(this,GXPanel1, 7, 43, 487, 266, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, false);
      tpagetpage7 = new GXTabPage(tctrlPool, "General Information", 5, 29, 482, 237, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
      edtPackage = new GUIObjectString( new GXEdit(100, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 117, 28, 280, 21, tpagetpage7.getGXPanel(), false, 2, GXTypeConstants.CHAR, false) , tpagetpage7.getGXPanel(), 117, 28, 280, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV5Package");
      ((GXEdit)edtPackage.getGXComponent()).setAlignment(0);
      edtPackage.addFocusListener(this);
      edtPackage.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      // A checkbox built with the Byte values 1 (checked) and 0 (unchecked), and these are the
      // values autoReload receives.
      chkAutoreload = new GUIObjectByte( new GXCheckBox( "Automatic Class Reloading", new Byte((byte)1), new Byte((byte)0)) , tpagetpage7.getGXPanel(),  12, 93, 173, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 9), true, "AV30Autore");
      chkAutoreload.addFocusListener(this);
      chkAutoreload.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      bttbtt11 = UIFactory.getGXButton( tpagetpage7.getGXPanel() , "...", 407, 27, 21, 21, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttbtt11.setTooltip("...");
      bttbtt11.addActionListener(this);
      lbllbl8 = UIFactory.getLabel( tpagetpage7.getGXPanel() , "Path to classes :", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 33, 96, 13);
      lbllbl12 = UIFactory.getLabel( tpagetpage7.getGXPanel() , "(directory or JAR file)", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 13, 58, 121, 13);
      tpagetpage13 = new GXTabPage(tctrlPool, "Data Store information", 5, 29, 482, 237, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
      lstDatastore = new GUIObjectString( new GXListBox() , tpagetpage13.getGXPanel(),  8, 24, 299, 197, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV39Datast");
      ((GXListBox)lstDatastore.getGXComponent()).addItem("1", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
      lstDatastore.addFocusListener(this);
      lstDatastore.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      bttAddds = UIFactory.getGXButton( tpagetpage13.getGXPanel() , "&Add", 349, 29, 108, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttAddds.setTooltip("Add");
      bttAddds.addActionListener(this);
      bttEditds = UIFactory.getGXButton( tpagetpage13.getGXPanel() , "&Edit", 349, 64, 108, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttEditds.setTooltip("Edit");
      bttEditds.addActionListener(this);
      bttRenameds = UIFactory.getGXButton( tpagetpage13.getGXPanel() , "&Rename", 349, 99, 108, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttRenameds.setTooltip("Rename");
      bttRenameds.addActionListener(this);
      bttDeleteds = UIFactory.getGXButton( tpagetpage13.getGXPanel() , "&Delete", 349, 134, 108, 23, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttDeleteds.setTooltip("Delete");
      bttDeleteds.addActionListener(this);
      tpagetpage19 = new GXTabPage(tctrlPool, "JDBC Log Configuration", 5, 29, 482, 237, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
      // Besides the focus listener, this checkbox gets an item listener, which reaches
      // onItemJdbcLogChanged through itemEventDispatch.
      chkJdbclog = new GUIObjectByte( new GXCheckBox( "Log JDBC Activity", new Byte((byte)1), new Byte((byte)0)) , tpagetpage19.getGXPanel(),  20, 23, 124, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV10Jdbclo");
      chkJdbclog.addFocusListener(this);
      chkJdbclog.addItemListener(this);
      chkJdbclog.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      chkLogbuffer = new GUIObjectByte( new GXCheckBox( "Enable buffering", new Byte((byte)1), new Byte((byte)0)) , tpagetpage19.getGXPanel(),  193, 23, 115, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV50Logbuf");
      chkLogbuffer.addFocusListener(this);
      chkLogbuffer.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      cmbLogdetail = new GUIObjectByte( new GXComboBox() , tpagetpage19.getGXPanel(), 94, 53, 54, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV48Logdet");
      ((GXComboBox)cmbLogdetail.getGXComponent()).addItem(new Byte((byte)0), "High");
      ((GXComboBox)cmbLogdetail.getGXComponent()).addItem(new Byte((byte)1), "Low");
      cmbLogdetail.addFocusListener(this);
      cmbLogdetail.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      cmbLoglevel = new GUIObjectString( new GXComboBox() , tpagetpage19.getGXPanel(), 263, 88, 96, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV46Loglev");
      ((GXComboBox)cmbLoglevel.getGXComponent()).addItem("0", "Namespace");
      ((GXComboBox)cmbLoglevel.getGXComponent()).addItem("1", "Data Store");
      ((GXComboBox)cmbLoglevel.getGXComponent()).addItem("2", "Connection");
      cmbLoglevel.addFocusListener(this);
      cmbLoglevel.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      // This checkbox uses the strings "1" and "0" instead of bytes, and that is why uniqueLogName
      // is a String.
      chkAutolog = new GUIObjectString( new GXCheckBox( "Use unique name", "1", "0") , tpagetpage19.getGXPanel(),  20, 91, 120, 15, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), true, "AV47Autolo");
      chkAutolog.addFocusListener(this);
      // The item listener on this checkbox reaches onItemAutologChanged through itemEventDispatch.
      chkAutolog.addItemListener(this);
      chkAutolog.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      edtLogfile = new GUIObjectString( new GXEdit(25, "XXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 92, 122, 130, 21, tpagetpage19.getGXPanel(), false, 2, GXTypeConstants.CHAR, false) , tpagetpage19.getGXPanel(), 92, 122, 130, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV12Logfil");
      ((GXEdit)edtLogfile.getGXComponent()).setAlignment(0);
      edtLogfile.addFocusListener(this);
      edtLogfile.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      // Shares row 122 with the log file field. updateControlVisibility shows only one of the two
      // at a time.
      edtLogpath = new GUIObjectString( new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 124, 122, 316, 21, tpagetpage19.getGXPanel(), false, 2, GXTypeConstants.CHAR, false) , tpagetpage19.getGXPanel(), 124, 122, 316, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "AV49Logpat");
      ((GXEdit)edtLogpath.getGXComponent()).setAlignment(0);
      edtLogpath.addFocusListener(this);
      edtLogpath.getGXComponent().setHelpId("HLP_WNameSpa.htm");
      bttSelpath = UIFactory.getGXButton( tpagetpage19.getGXPanel() , "...", 449, 122, 21, 21, UIFactory.getFont("MS Sans Serif", 0, 8));
      bttSelpath.setTooltip("...");
      bttSelpath.addActionListener(this);
      lblLogdetail = UIFactory.getLabel( tpagetpage19.getGXPanel() , "Log Detail", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 57, 59, 13);
      lblLoglevel = UIFactory.getLabel( tpagetpage19.getGXPanel() , "Log Level", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 193, 92, 57, 13);
      lblLogpath = UIFactory.getLabel( tpagetpage19.getGXPanel() , "Path for log files", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 16, 126, 94, 13);
      lblLogfile = UIFactory.getLabel( tpagetpage19.getGXPanel() , "Filename", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 20, 126, 51, 13);
      // Sets the focus order: the name field, then each tab's controls, and last the Import, OK
      // and Cancel buttons.
      focusManager.setControlList(new IFocusableControl[] {
      edtNamespace, 
      edtPackage, 
      chkAutoreload, 
      bttbtt11, 
      lstDatastore, 
      bttAddds, 
      bttEditds, 
      bttRenameds, 
      bttDeleteds, 
      chkJdbclog, 
      chkLogbuffer, 
      cmbLogdetail, 
      cmbLoglevel, 
      chkAutolog, 
      edtLogfile, 
      edtLogpath, 
      bttSelpath, 
      bttImport, 
      bttBtn_enter, 
      bttBtn_cancel});
   }

   protected void setFocusFirst( )
   {
      setFocus( edtNamespace, true) ;
   }

   public void reloadDynamicLists( int gxId )
   {
   }

   /**
    * Pushes every field to its control. Used by GXRefreshCommand after standAlone.
    */
   protected void VariablesToControls( )
   {
      edtNamespace.setValue( namespace );
      chkAutoreload.setValue( autoReload );
      edtPackage.setValue( packagePath );
      lstDatastore.setValue( dataStore );
      edtLogfile.setValue( logFile );
      chkJdbclog.setValue( jdbcLogEnabled );
      cmbLogdetail.setValue( logDetail );
      chkAutolog.setValue( uniqueLogName );
      cmbLoglevel.setValue( logLevel );
      chkLogbuffer.setValue( logBuffer );
      edtLogpath.setValue( logPath );
   }

   /**
    * Pulls every control's current value into its field. The handlers rely on this through the
    * event context methods.
    */
   protected void ControlsToVariables( )
   {
      namespace = edtNamespace.getValue() ;
      autoReload = chkAutoreload.getValue() ;
      packagePath = edtPackage.getValue() ;
      dataStore = lstDatastore.getValue() ;
      logFile = edtLogfile.getValue() ;
      jdbcLogEnabled = chkJdbclog.getValue() ;
      logDetail = cmbLogdetail.getValue() ;
      uniqueLogName = chkAutolog.getValue() ;
      logLevel = cmbLoglevel.getValue() ;
      logBuffer = chkLogbuffer.getValue() ;
      logPath = edtLogpath.getValue() ;
   }

   /**
    * Each event context method only pulls the control values, and eventLevelResetContext has no
    * body, so the handlers have nothing to undo.
    */
   protected void eventNoLevelContext( )
   {
      ControlsToVariables( ) ;
   }

   protected void eventLevelContext( )
   {
      ControlsToVariables( ) ;
   }

   protected void eventLevelResetContext( )
   {
   }

   /**
    * Routes each button to its handler. Cancel closes through cleanup without calling
    * saveSettings, so the caller gets back the namespace as it was passed in and the current
    * iniFileName.
    */
   protected void actionEventDispatch( Object eventSource )
   {
      if ( bttBtn_cancel .isEventSource(eventSource) ) {
         if (canCleanup()) {
            cleanup();
         }
         return;
      }
      else if ( bttBtn_enter .isEventSource(eventSource) ) {
         onEnter();
         return;
      }
      else if ( bttAddds .isEventSource(eventSource) ) {
         onAddDataStore();
         return;
      }
      else if ( bttEditds .isEventSource(eventSource) ) {
         onEditDataStore();
         return;
      }
      else if ( bttDeleteds .isEventSource(eventSource) ) {
         onDeleteDataStore();
         return;
      }
      else if ( bttRenameds .isEventSource(eventSource) ) {
         onRenameDataStore();
         return;
      }
      else if ( bttSelpath .isEventSource(eventSource) ) {
         onSelectLogPath();
         return;
      }
      else if ( bttImport .isEventSource(eventSource) ) {
         onImport();
         return;
      }
      else if ( bttbtt11 .isEventSource(eventSource) ) {
         onSelectArchive();
         return;
      }
   }

   protected void setCurrentGXCursor( Object eventSource )
   {
      if ( edtNamespace .isEventSource(eventSource) ) {
         setGXCursor( edtNamespace .getGXCursor() );
         return;
      }
      else if ( chkAutoreload .isEventSource(eventSource) ) {
         setGXCursor( chkAutoreload .getGXCursor() );
         return;
      }
      else if ( edtPackage .isEventSource(eventSource) ) {
         setGXCursor( edtPackage .getGXCursor() );
         return;
      }
      else if ( lstDatastore .isEventSource(eventSource) ) {
         setGXCursor( lstDatastore .getGXCursor() );
         return;
      }
      else if ( edtLogfile .isEventSource(eventSource) ) {
         setGXCursor( edtLogfile .getGXCursor() );
         return;
      }
      else if ( chkJdbclog .isEventSource(eventSource) ) {
         setGXCursor( chkJdbclog .getGXCursor() );
         return;
      }
      else if ( cmbLogdetail .isEventSource(eventSource) ) {
         setGXCursor( cmbLogdetail .getGXCursor() );
         return;
      }
      else if ( chkAutolog .isEventSource(eventSource) ) {
         setGXCursor( chkAutolog .getGXCursor() );
         return;
      }
      else if ( cmbLoglevel .isEventSource(eventSource) ) {
         setGXCursor( cmbLoglevel .getGXCursor() );
         return;
      }
      else if ( chkLogbuffer .isEventSource(eventSource) ) {
         setGXCursor( chkLogbuffer .getGXCursor() );
         return;
      }
      else if ( edtLogpath .isEventSource(eventSource) ) {
         setGXCursor( edtLogpath .getGXCursor() );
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
    * Copies only the value of the control that raised the event into its field.
    */
   protected void updateAttributes( Object eventSource )
   {
      if ( edtNamespace .isEventSource(eventSource) ) {
         namespace = edtNamespace .getValue() ;
         return;
      }
      else if ( chkAutoreload .isEventSource(eventSource) ) {
         autoReload = chkAutoreload .getValue() ;
         return;
      }
      else if ( edtPackage .isEventSource(eventSource) ) {
         packagePath = edtPackage .getValue() ;
         return;
      }
      else if ( lstDatastore .isEventSource(eventSource) ) {
         dataStore = lstDatastore .getValue() ;
         return;
      }
      else if ( edtLogfile .isEventSource(eventSource) ) {
         logFile = edtLogfile .getValue() ;
         return;
      }
      else if ( chkJdbclog .isEventSource(eventSource) ) {
         jdbcLogEnabled = chkJdbclog .getValue() ;
         return;
      }
      else if ( cmbLogdetail .isEventSource(eventSource) ) {
         logDetail = cmbLogdetail .getValue() ;
         return;
      }
      else if ( chkAutolog .isEventSource(eventSource) ) {
         uniqueLogName = chkAutolog .getValue() ;
         return;
      }
      else if ( cmbLoglevel .isEventSource(eventSource) ) {
         logLevel = cmbLoglevel .getValue() ;
         return;
      }
      else if ( chkLogbuffer .isEventSource(eventSource) ) {
         logBuffer = chkLogbuffer .getValue() ;
         return;
      }
      else if ( edtLogpath .isEventSource(eventSource) ) {
         logPath = edtLogpath .getValue() ;
         return;
      }
   }

   /**
    * Only the two checkboxes that registered item listeners are handled here.
    */
   protected void itemEventDispatch( Object eventSource )
   {
      if ( chkJdbclog .isEventSource(eventSource) ) {
         onItemJdbcLogChanged() ;
         return ;
      }
      else if ( chkAutolog .isEventSource(eventSource) ) {
         onItemAutologChanged() ;
         return ;
      }
   }

   public void mouseEventDispatch( Object eventSource ,
                                   int modifiers )
   {
   }

   /**
    * Enter triggers the same check-and-save as OK. Returning true reports that the key was
    * handled.
    */
   public boolean keyEventDispatch( Object eventSource ,
                                    int keyCode )
   {
      if ( triggerEventEnter( eventSource, keyCode) )
      {
         onEnter();
         return true;
      }
      return false;
   }

   public boolean menuActionPerformed( String action )
   {
      return false;
   }

   public IGXButton getCancelButton( )
   {
      return bttBtn_cancel;
   }

   public void refreshArray( String array )
   {
      if ( array.equals("GXv_char3") )
      {
      }
      if ( array.equals("GXv_char2") )
      {
      }
      if ( array.equals("GXv_char1") )
      {
      }
   }

   /**
    * Writes pNames and iniFileName into the caller's arrays before the base class and the
    * Application release the panel.
    */
   protected void cleanup( )
   {
      this.namesRef[0] = pNames;
      this.iniFilesRef[0] = iniFileName;
      super.cleanup();
      Application.cleanup(context, this, remoteHandle);
   }

   /**
    * Resets the fields and creates the three value holder arrays, which the dialog and wdatasto
    * handlers need as their element-0 parameters.
    */
   public void initialize( )
   {
      returnInSub = false;
      namespace = "";
      password = "";
      aux = "";
      packagePath = "";
      importFile = "";
      section = "";
      auxDataStore = "";
      valueHolder2 = new String[1];
      dataStore = "";
      valueHolder1 = new String[1];
      logPath = "";
      valueHolder3 = new String[1];
      autoReload = (byte)(0) ;
      autoRemote = "" ;
      jdbcLogEnabled = (byte)(0) ;
      uniqueLogName = "" ;
      logFile = "" ;
      logLevel = "" ;
      logDetail = (byte)(0) ;
      logBuffer = (byte)(0) ;
      index = (short)(0) ;
      auxName = "" ;
      aux1 = "" ;
      reloadDynamicLists(0);
      err = (short)(0) ;
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which lets the call sit
    * inside the constructor's argument expression.
    */
   static Class classForName(String name) {
      try {  return Class.forName(name); }
      catch (ClassNotFoundException e)    { throw new NoClassDefFoundError(e.getMessage()); }
   }

}
