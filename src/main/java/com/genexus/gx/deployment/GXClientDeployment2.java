/*
 * Builds and publishes a client deployment. buildJar packs the application's classes, extra files
 * and manifest into <app>_GXWS.JAR and prepares the runtime library and third-party dependency
 * archives with version information. It then copies everything to a local directory or over FTP,
 * together with generated .JNLP files, HTML launcher pages and a FILES.INI application registry,
 * and can also lay out a CD setup tree. All state is static: buildJar first stores the settings,
 * status bar and edit box that the message, HTML and FTP helpers read, so those helpers assume
 * buildJar has set them. Progress goes to the edit box or stderr and to a log file, and warnings
 * are collected during the run and listed at its end.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.PrivateUtilities;
import com.genexus.gx.deployment.classparser.Disassembler;
import com.genexus.gx.deployment.prolog.ARILoader;
import com.genexus.gx.deployment.prolog.MainObject;
import com.genexus.internet.GXFTPSafe;
import com.genexus.platform.INativeFunctions;
import com.genexus.platform.NativeFunctions;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;
import com.genexus.util.TemporaryFiles;

import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Class used for JAR creation, generate *.jnlp and FILES.ini
 */
public class GXClientDeployment2 {
   /**
    * Written as the first field of every FILES.INI Applications entry and as INFVersion in
    * setup.inf.
    */
   private static final String FILES_INI_VERSION = "1.0.0.2";
   private static final String GXCLASSC = "gxclassc.jar";
   private static final String GXCLASSP = "gxclassp.jar";
   /**
    * GXCLASSM is the cabinet that buildJar converts into GXCLASSC when the target is MICROSOFT.
    * GXCLASSP is shipped unchanged for the other target. When settings.useGXClassD is set,
    * GXCLASSD is repacked into GXCLASSD_GXWS and the DLL files into GXCLASSD_DLL instead.
    */
   private static final String GXCLASSM = "gxclassm.cab";
   private static final String GXCLASSD = "gxclassd.zip";
   private static final String GXCLASSD_GXWS = "gxclassd_GXWS.jar";
   private static final String GXCLASSD_DLL = "gxclassd_GXWS_dlls.jar";
   /**
    * SUN_LAUNCHER and LAUNCHER_CAB are copied next to the JNLP files and referenced by the applet
    * markup that getHTML_Main writes; getHTML_Main throws when LAUNCHER_CAB is missing from the
    * working directory.
    */
   private static final String SUN_LAUNCHER = "GXWS-Launcher.jar";
   private static final String LAUNCHER_CAB = "GXWS-Launcher.cab";
   private static final String LAUNCHER_CAB_PKG = "GeneXus Web Start Launcher";
   private static final String LAUNCHER_CAB_VERSION = "1,0,0,10";

   /**
    * CLIENT is the client runtime JAR; getClientVersion loads CLIENT_VERSION_CLASS from it to
    * stamp the version into the client's own JNLP and into each launcher page.
    */
   private static final String CLIENT = "GXWS.jar";
   private static final String CLIENT_VERSION_CLASS = "com.genexus.deployment.client.Version";
   private static final String WEB_START_TITLE = "GeneXus Web Start";
   /**
    * Values compared against settings.targetVM; every value other than MICROSOFT is written out as
    * SUN.
    */
   private static final int MICROSOFT = 0;
   private static final int SUN = 1;
   /**
    * Files packed into the DLL archive and passed to getManifest as the uncompress list of the
    * runtime library archives.
    */
   private static String[] DLLFILES = {
         "gxoffice2.dll",
         "rbuildj.dll",
         "gxdib32.dll",
         "gxdcomj75.dll"
   };
   private static String[] DLLFILES_TO_REGISTER = {"gxdcomj75.dll"};
   private static String[] DLLFILES_TO_UNREGISTER = {"gxdcomj75.dll"};
   /**
    * Entries left out when the cabinet is converted into GXCLASSC.
    */
   private static String[] EXCLUDES_FROM_CAB = {"gxjava.inf", "gxjava.osd"};
                
   /**
    * Maps a source path added to the main JAR to the entry name it gets inside the JAR; filled
    * while handling extra classes, images and icons. It is static and buildJar does not clear it,
    * so mappings from an earlier run in the same process remain.
    */
   private static Hashtable renamedClassesInZip   = new Hashtable();
   /**
    * Application-level entries become <property> elements in getJnlp, general ones
    * <generalProperty> elements. Both tables are filled from custom icons, the all-users flag and
    * parseExtraProperties, and are static like the rename table.
    */
   private static Hashtable extraPropertiesInJNLP = new Hashtable();
   private static Hashtable extraGeneralPropertiesInJNLP = new Hashtable();
   /**
    * Suffix of the JNLP property key naming a main's icon, built as package dir + main name +
    * "CustomIcon".
    */
   private static final String PROPERTY_CUSTOM_ICON = "CustomIcon";

   /**
    * Built once at class load from the arrays above and handed to getManifest for the runtime
    * library and DLL archives.
    */
   private static final Vector GXCLASSC_UNCOMPRESS = getVector(DLLFILES);
   private static final Vector GXCLASSC_DLLREG     = getVector(DLLFILES_TO_REGISTER);
   private static final Vector GXCLASSC_DLLUNREG   = getVector(DLLFILES_TO_REGISTER);
   /**
    * Entry names passed to getManifest for the main JAR in the same argument position as the DLL
    * uncompress list; buildJar appends the help file and icon file names. It is static and never
    * cleared in this class.
    */
   private static final Vector PRINCIPAL_JAR_UNCOMPRESS = new Vector();

   private static final String CLIENT_CFG = "client.cfg";
   private static final String HELP_FILE  = "APPHLP.chm";
   private static final String CRLF = "\r\n";
   private static final String GXWS_SETUP_EXE  = "Setup.exe";
   private static final String GXWS_SETUP_INF  = "setup.inf";
   /**
    * alternateSeparator is whichever of '/' and '\\' the platform does not use, so
    * replace(alternateSeparator, separator) normalises a path written in either style.
    */
   private static char separator = File.separatorChar;
   private static char alternateSeparator = (File.separatorChar == '\\') ? '/' : '\\';

   /**
    * Set by buildJar. addMessage(String) falls back to stderr when edit is null, but
    * addMessage(String, boolean) calls statusBar without a null check, so it must not run before
    * buildJar assigns it.
    */
   private static GXEdit edit = null;
   private static GXStatusBar statusBar = null;

   /**
    * One FTP session shared by every FTP helper. Errors are read back through status and lastError
    * into one-element arrays, and an int value of 1 counts as a failure.
    */
   private static final GXFTPSafe GXFTP = new GXFTPSafe();
   /**
    * Copied into DeploymentJARUpdate at the start of buildJar and also used as the file count
    * above which a wait message is shown before packing.
    */
   private static int MAX_SIZE_FOR_EDIT_BOX = 2048;

   private static final String DEPLOYMENT_LOG_FILE = "GXWSD.log";
   /**
    * Null whenever no log is open; every write checks for null, so logging simply stops if
    * initLogger failed.
    */
   private static BufferedWriter logger  = null;

   private static INativeFunctions implementation = NativeFunctions.getInstance();
   /**
    * Stored by buildJar and read by getHTML_Main for the server dir, all-users and custom target
    * options.
    */
   private static GXWSSettings settings;
   /**
    * Filled through addWarning, cleared by resetWarnings at the start of buildJar and printed by
    * showWarnings at its end.
    */
   private static Vector WARNINGS = new Vector();

   /**
    * Repacks sourceName into the versioned archive dependencyName and returns whether versioning
    * information could be attached. On a GXWSException the existing archive is moved to
    * <name>.bad, or deleted if the rename fails, and the update is retried once with a manifest
    * built from newVersion alone. A second failure or an IOException returns false, so the caller
    * falls back to a CRC-based dependency. A RenameException is logged with source and destination
    * and rethrown as a plain Exception.
    */
   private static boolean doJARUpdateDependency(String newVersion, String dependencyName, String sourceName, Hashtable mrf, boolean checkDates)
      throws Exception
   {
      try
      {
         DeploymentJARUpdate.JARUpdate(dependencyName, sourceName, mrf, checkDates);
         return true;
      }
      catch(GXWSException gxwse)
      {
         addMessage("\r\n" + "\r\n" + gxwse.toString());
         addMessage("'" + dependencyName + "' will be deleted and a backup copy will be renamed to '" + dependencyName + ".bad" + "'");
         beep();
         // The old backup is removed first because File.renameTo can fail when the destination
         // already exists.
         File destFile = new File(dependencyName + ".bad");
         destFile.delete();
         File depsFile = new File(dependencyName);
         if (!depsFile.renameTo(destFile))
         {
            addMessage("Cannot create backup file '" + dependencyName + ".bad" + "'");
            beep();
            // If the archive can be neither renamed nor deleted, the retry would have to overwrite
            // a file that cannot be removed, so the method stops with an exception.
            if (!depsFile.delete())
               throw new Exception("'" + dependencyName + "' cannot be deleted!");
         }
         addMessage("Retrying..." + "\r\n" + "\r\n");

         try
         {
            // The retry ignores the caller's manifest and uses a minimal one that carries only
            // newVersion.
            DeploymentJARUpdate.JARUpdate(dependencyName, sourceName, DeploymentJARUpdate.getManifest(newVersion,null,null,null,null,null), checkDates);
         }
         catch(Exception e2)
         {
            addMessage("Exception ocurred: " + e2.toString());
            addWarning("Dependency '" + sourceName + "' is a corrupted JAR/ZIP file and should be checked");
            addWarning(sourceName + " will not use versioning information.");
            return false;
         }
         return true;
      }
      catch(RenameException re)
      {
         addMessage("Dependency '" + sourceName + "' cannot be updated (possibly File in use)." );
         addMessage("\r\n");
         addMessage("Error Description: " + re.toString());
         addMessage("Source File: " + re.getSource());
         addMessage("Destination File: " + re.getDest());
         addWarning("Dependency '" + sourceName + "' cannot be updated (possibly File in use).");
         throw new Exception(re.getMessage());
      }
      catch(IOException ex)
      {
         addMessage("Dependency '" + sourceName + "' is a corrupted JAR/ZIP file!");
         addMessage("File will not be treated as JAR/ZIP file...");
         addMessage("Error Description: " + ex.toString());
         addWarning("Dependency '" + sourceName + "' is a corrupted JAR/ZIP file and should be checked");
         addWarning(sourceName + " will use minimal versioning information.");
         return false;
      }
   }

   /**
    * Writes content to targetDir/destFile, creating the directory and replacing any existing file.
    * UTF8 selects UTF-8, otherwise the platform default encoding is used. Any IOException is
    * replaced by one that names only destFile, so the original cause is not kept.
    */
   private static void copyStringToFile(String targetDir, String destFile, String content, boolean UTF8)
      throws IOException
   {
      // Appending the separator lets targetDir be given with or without a trailing one; on Windows
      // "out" and "out\" both lead to "out\name".
      if (!targetDir.endsWith(File.separator))
         targetDir = targetDir + separator;
      try
      {
         addMessage("Transferring " + destFile + "...", false);
         new File(targetDir).mkdirs();
         File currentFile = new File(targetDir + destFile);
         currentFile.delete();
         FileOutputStream stream = new FileOutputStream(targetDir + destFile);
         OutputStreamWriter streamWriter;
         if (UTF8)
            streamWriter = new OutputStreamWriter(stream, "UTF8");
         else
            streamWriter = new OutputStreamWriter(stream);
         streamWriter.write(content);
         streamWriter.close();
         stream.close();
      }
      catch(IOException e)
      {
         throw new IOException("Can't create " + destFile);
      }
   }

   /**
    * Returns the client location's mains minus each main reported by DeployWizE.getAddedMains. The
    * index page, the per-main launcher pages, the manifest descriptions and the icon handling all
    * iterate this list.
    */
   private static Vector getMainList()
   {
      Vector mainsToPublish = LocationClasses.getClientLocation().getMainList();
      Vector addedMains = DeployWizE.getAddedMains();
      Enumeration addedEnum = DeployWizE.getAddedMains().elements();
      while(addedEnum.hasMoreElements())
         mainsToPublish.removeElement(addedEnum.nextElement());
      return mainsToPublish;
   }

   /**
    * Compares a dependency's parsed manifest with the entries actually in the archive and records
    * one warning per problem. Manifest-Version must exist and must be the first general property.
    * Every ContainerFiles path must match an entry exactly, ContainerRegister must be a subset of
    * ContainerFiles, and ContainerUnregister must be a subset of both. Any problem also registers
    * the dependency with TemporaryFiles, whose cleanup buildJar runs first.
    */
   public static void checkManifestValidity(String dependencyName, OrderedParseINI containerINI, Vector dependencyContent)
   {
      Hashtable paths = new Hashtable();
      String currentPath;
      int containingElement;
      int errorCount = 0;

      Enumeration files = dependencyContent.elements();
      while (files.hasMoreElements())
      {
         String path = (String) files.nextElement();
         // The upper-cased lookup lets a missing path be reported together with the entry that
         // differs from it only in case; if two entries differ only in case, the last one listed
         // wins.
         paths.put(path.toUpperCase(), path);
      }

      // -1 is the sentinel for a missing tag, and 0 means the tag is the first one.
      containingElement = containerINI.getGeneralPropertyLocation("Manifest-Version", -1);
      if (containingElement == -1)
      {
         addWarning("Dependency '" + dependencyName + "' has an invalid Manifest (no '" + "Manifest-Version" + "' tag' found)");
         errorCount++;
      }
      else
      {
         if (containingElement != 0)
         {
            addWarning("Dependency '" + dependencyName + "' has an invalid Manifest (tag '" + "Manifest-Version" + "' is not the first tag!)");
            errorCount++;
         }
      }
      Vector containerFilesVector = new Vector();
      Enumeration e = OrderedParseINI.parseLine(containerINI.getGeneralProperty("ContainerFiles"), ";").elements();
      while(e.hasMoreElements())
      {
         currentPath = (String) e.nextElement();
         containerFilesVector.addElement(currentPath);
         // The test is case-sensitive, so "Lib/A.dll" against an entry "lib/a.dll" counts as an
         // error and gets the case hint below.
         if (!dependencyContent.contains(currentPath))
         {
            errorCount++;
            if (!paths.containsKey(currentPath.toUpperCase()))
               addWarning("Dependency '" + dependencyName + "' has an invalid '" + "ContainerFiles" + "' tag in Manifest. File '" + currentPath + "' is not found in the dependency");
            else
               addWarning("Dependency '" + dependencyName + "' has an invalid '" + "ContainerFiles" + "' tag in Manifest. File '" + currentPath + "' is not found in the dependency. Check file case (file '" + paths.get(currentPath.toUpperCase()) + "' is found in dependency)");
         }
      }

      Vector containerRegisterVector = new Vector(); // Registering files must be present in ContainerFiles
      e = OrderedParseINI.parseLine(containerINI.getGeneralProperty("ContainerRegister"), ";").elements();
      while(e.hasMoreElements())
      {
         currentPath = (String) e.nextElement();
         containerRegisterVector.addElement(currentPath);
         if (!containerFilesVector.contains(currentPath))
         {
            errorCount++;
            addWarning("Dependency '" + dependencyName + "' has an invalid '" + "ContainerRegister" + "' tag in Manifest. File '" + currentPath + "' is not found in '" + "ContainerFiles" + "' tag");
         }
      }

      e = OrderedParseINI.parseLine(containerINI.getGeneralProperty("ContainerUnregister"), ";").elements();
      while(e.hasMoreElements())
      {
         currentPath = (String) e.nextElement();
         if (!containerFilesVector.contains(currentPath)) // Unregistering files must be present in ContainerFiles
         {
            errorCount++;
            addWarning("Dependency '" + dependencyName + "' has an invalid '" + "ContainerUnregister" + "' tag in Manifest. File '" + currentPath + "' is not found in '" + "ContainerFiles" + "' tag");
         }
         // A path missing from both lists produces two warnings and adds 2 to errorCount.
         if (!containerRegisterVector.contains(currentPath)) // Unregistering files must be present in ContainerRegister
         {
            errorCount++;
            addWarning("Dependency '" + dependencyName + "' has an invalid '" + "ContainerUnregister" + "' tag in Manifest. File '" + currentPath + "' is not found in '" + "ContainerRegister" + "' tag");
         }
      }

      if (errorCount != 0)
      {
         addMessage("Manifest verified with " + errorCount + " warnings!. See details below");
         addWarning("DeploymentWizard will regenerate the dependency '" + dependencyName + "' the next time the Wizard is used");
         TemporaryFiles.getInstance().addFile(dependencyName);
      }
   }

   /**
    * Builds the application's JNLP XML by string concatenation, passing each value through
    * stringToXML. setupIsInJar is true for the CD setup copy and adds ServerName and ServerAppName
    * derived from CDSetupAppURL. Dependency resource lines come from each GXWSDependency in
    * Hashtable order, which is unspecified.
    */
   private static String getJnlp(GXWSSettings s, String appName, Hashtable allDependencies, boolean setupIsInJar)
      throws Exception
   {
      String content = "<jnlp spec=\"1.0\"" + CRLF;
      content += "version=\"" + stringToXML(s.version) + "\"" + CRLF;
      content += "href=\"" + stringToXML(appName) + ".JNLP" + "\">" + CRLF;
      content += "<information>" + CRLF;
      content += "\t<title>" + stringToXML(s.appName) + "</title>" + CRLF;
      if (!s.vendor.trim().equals(""))
         content += "\t<vendor>" + stringToXML(s.vendor) + "</vendor>" + CRLF;
      if (!s.description.trim().equals(""))
         content += "\t<description>" + stringToXML(s.description) + "</description>" + CRLF;
      content += "\t<offline/>" + CRLF;
      content += "</information>" + CRLF;
      content += "<resources>" + CRLF;
      // The main JAR href is appDir + platform separator + appDir + "_GXWS.JAR", e.g.
      // "MyApp\MyApp_GXWS.JAR" on Windows. When the JAR is split into classes, versioning switches
      // to CLASS and dependencyPath names the folder that holds the extracted entries.
      if (!s.splitMainJarInClasses)
         content += "\t<jar href=\"" + stringToXML(appName + separator + appName) + "_GXWS.JAR\" kind=\"main\" versioning=\"JAR\" version=\"" + stringToXML(s.version) + "\"/>" + CRLF;
      else
         content += "\t<jar href=\"" + stringToXML(appName + separator + appName) + "_GXWS.JAR\" kind=\"main\" versioning=\"CLASS\" dependencyPath=\"" + stringToXML(appName) + "\" version=\"" + stringToXML(s.version) + "\"/>" + CRLF;

      Enumeration manifestedDependencies = allDependencies.keys();
      while(manifestedDependencies.hasMoreElements())
      {
         String currentDependencyName = (String) manifestedDependencies.nextElement();
         GXWSDependency currentDependency = (GXWSDependency) allDependencies.get(currentDependencyName);
         content += currentDependency.getJNLPResourceLine();
      }
      // When client.cfg is not bundled in the main JAR, it is published as a separate resource
      // under the app folder and marked DownloadAlways.
      if (!s.includeClientCfg)
         content += "\t<jar href=\"" + stringToXML(appName + separator + CLIENT_CFG) + "\" kind=\"DownloadAlways\"/>" + CRLF;

      content += "\t<property name=\"Run_Path\" value=\"" + stringToXML(appName) + "\"/>" + CRLF;

      // The DCOM properties are written only for the MICROSOFT target with the DCOM setup option
      // on.
      if (s.includeDCOMSetup && s.targetVM == MICROSOFT)
      {
         content += "\t<property name=\"" + "DCOM_SETUP" + "\" value=\"true\"/>" + CRLF;
         content += "\t<property name=\"" + "DCOM_TCP" + "\" value=\"" + (s.dcomTcp ? "true" : "false") + "\"/>" + CRLF;
         content += "\t<property name=\"" + "DCOM_HTTP" + "\" value=\"" + (s.dcomHttp ? "true" : "false") + "\"/>" + CRLF;
         content += "\t<property name=\"" + "DCOM_HTTP_FIRST" + "\" value=\"" + (s.dcomHttpFirst ? "true" : "false") + "\"/>" + CRLF;
         content += "\t<property name=\"" + "DCOM_AUTH" + "\" value=\"" + (s.dcomAuthType) + "\"/>" + CRLF;
      }

      content += "\t<property name=\"TARGET_VM\" value=\"" + ((s.targetVM == MICROSOFT) ? "MICROSOFT" : "SUN") + "\"/>" + CRLF;

      if (setupIsInJar)
      {
         String application_url = s.CDSetupAppURL.toLowerCase();
         if ((application_url.length() < "http://".length()) || ((!application_url.startsWith("http://")) && (!application_url.startsWith("file://"))))
            throw new Exception("Invalid Application URL: " + application_url);

         int server_dir_sep = (application_url + "/").indexOf('/', "http://".length());
         String server_name = application_url.substring(0, server_dir_sep);
         String app_dir     = (application_url.length() > server_dir_sep) ? (application_url.substring(server_dir_sep + 1)) + "/" : "/";

         content += "\t<property name=\"ServerName\" value=\"" + stringToXML(server_name) + "\"/>" + CRLF;
         // Example: app_dir "app/" and appName "My App" give ServerAppName "app/My_App".
         content += "\t<property name=\"ServerAppName\" value=\"" + stringToXML(app_dir + s.appName.replace(' ', '_').replace('\\','_').replace('/','_')) + "\"/>" + CRLF;
         // Removing the keys keeps the extra-properties loop from writing a second ServerName or
         // ServerAppName; because the table is static, the removal also holds for later calls.
         extraPropertiesInJNLP.remove("ServerName");
         extraPropertiesInJNLP.remove("ServerAppName");
       }

      // Generate extra properties
      Enumeration extraProperties = extraPropertiesInJNLP.keys();
      String key;
      String value;
      while (extraProperties.hasMoreElements())
      {
         key   = extraProperties.nextElement().toString();
         value = extraPropertiesInJNLP.get(key).toString();
         content += "\t<property name=\"" + stringToXML(key) + "\" value=\"" + stringToXML(value) + "\"/>" + CRLF;
      }

      Enumeration extraGeneralProperties = extraGeneralPropertiesInJNLP.keys();
      while (extraGeneralProperties.hasMoreElements())
      {
         key = extraGeneralProperties.nextElement().toString();
         value = extraGeneralPropertiesInJNLP.get(key).toString();
         content += "\t<generalProperty name=\"" + stringToXML(key) + "\" value=\"" + stringToXML(value) + "\"/>" + CRLF;
      }

      // RuntimeArgs is trimmed and its double quotes become single quotes before XML escaping.
      if (!s.runtimeArgs.trim().equals(""))
         content += "\t<property name=\"RuntimeArgs\" value=\"" + stringToXML(s.runtimeArgs.trim().replace('\"', '\'')) + "\"/>" + CRLF;
      content += "</resources>" + CRLF;
      content += "</jnlp>" + CRLF;

      return content;
   }

   /**
    * Starts a fresh GXWSD.log in the working directory with a header and the current date. On
    * failure the error goes through addMessage and logger stays null, so later writes are skipped.
    */
   public static void initLogger()
   {
      (new File(DEPLOYMENT_LOG_FILE)).delete();
      try
      {
         logger = new BufferedWriter(new FileWriter(DEPLOYMENT_LOG_FILE));
         logger.write("GeneXus Web Start Deployment LogFile");
         logger.newLine();
         logger.newLine();
         logger.write("Date: " + DateFormat.getInstance().format(Calendar.getInstance().getTime()));
         logger.newLine();
         logger.newLine();
         logger.write("-----)-----)-----)-----)-----)-----)-----)-----)-----)-----)-----)-----)-----)-");
         logger.newLine();
         logger.newLine();
         logger.newLine();        
      }
      catch(Exception e)
      {
         addMessage("Cannot open log file " + DEPLOYMENT_LOG_FILE + ") for writing: " + e.toString(), true);
         logger = null;
      }
   }

   /**
    * Closing is best effort: every exception, including the one from a null logger, is swallowed,
    * and logger ends up null.
    */
   public static void closeLogger()
   {
      try
      {
         logger.close();
      }catch (Exception e){}
      logger = null;
   }

   /**
    * Loads the version class from CLIENT with a JARClassLoader and calls its static no-argument
    * getVersion by reflection; any failure, such as a missing JAR or method, returns null.
    */
   private static String getClientVersion()
   {
      try
      {
         Vector dependencies = new Vector();
         dependencies.addElement(CLIENT);
         JARClassLoader loader = new JARClassLoader(dependencies);
         Class version = loader.loadClass(CLIENT_VERSION_CLASS, true);

         Class[]        parameterTypes = new Class[0];
         Object[]       parameters = new Object[0];
         Method getVersion = version.getDeclaredMethod("getVersion", parameterTypes);
         return (String) getVersion.invoke(null, parameters);
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /**
    * Builds the index page that links one launcher page per published main, using each main's
    * description as both link text and browser status text.
    */
   private static String getHTML(String appName, String appDir, String vendor, String description)
      throws IOException
   {
      Object[] messages = new Object[1];
      messages[0] = "\" + description + \"";
      String localizedMessages = Application.getClientMessages().getMessage("gxws_loadingfrom", messages);
      String content = "<HTML>" + CRLF;
      content += "<HEAD>" + CRLF;
            
      content += "<META HTTP-EQUIV=\"content-type\" CONTENT=\"text/html; charset=UTF-8\">" + CRLF;

      content += "</HEAD>" + CRLF;
      content += "<TITLE>" + appName + "</TITLE>" + CRLF;
      content += "<BODY>" + CRLF;
      content += "\t<H1 ALIGN=CENTER>" + appName + "</H1>" + CRLF;
      content += "\t<P><H2 ALIGN=CENTER>" + description + "</H2></P>" + CRLF;
      content += "\t<P><H3 ALIGN=CENTER>" + vendor + "</H3></P>" + CRLF;

      Enumeration mains = getMainList().elements();
      String currentMainName;
      String currentMainDesc;
      while(mains.hasMoreElements())
      {
         currentMainName = (String) mains.nextElement();
         currentMainDesc = ARILoader.getMainObject(currentMainName).getDescription();
         // The link target is getValidFilename(appDir) + "-" + the main name with separators and
         // spaces turned into '_' + ".HTML", URL-encoded; e.g. appDir "MyApp" and main "amain"
         // link to "MyApp-amain.HTML".
         content += "\t<a HREF = \"" + URLEncoder.encode(getValidFilename(appDir) + "-" + (currentMainName.replace(alternateSeparator, '_').replace(separator, '_').replace(' ', '_') + ".HTML")) + "\" STYLE=\"text-decoration: underline\" onMouseOver = \"window.status = '" + currentMainDesc + "'; return true;\">" + currentMainDesc + "</a>" + CRLF;
         content += "\t<BR>" + CRLF;
         continue;
      }
      content += "</BODY>" + CRLF;
      content += "</HTML>" + CRLF;
      return content;
   }

   /**
    * Produces setup.inf for the CD setup. VMVersion and VMFile stay "none" unless CDSetupInstallVM
    * is on. In that case VMFile is the file name of CDSetupVMLocation, and VMVersion is either the
    * version installed for the target VM or the user-entered one.
    */
   private static String getSetupCDInf(GXWSSettings s, String appDir)
      throws Exception
   {
      String j = "none", k = "none";
      if (s.CDSetupInstallVM)
      {
         // Prefixing the separator makes lastIndexOf always succeed, so a bare "vm.exe" and
         // "C:\vm\vm.exe" both yield k = "vm.exe".
         j = File.separator + s.CDSetupVMLocation;
         k = j.substring(j.lastIndexOf(File.separator) + 1);
         if (s.CDSetupInstallCurrentVM)
         {
            if (s.targetVM == MICROSOFT)
               j = implementation.getMicrosoftVMVersion();
            else
               j = implementation.getSunVMVersion();
         }
         else
            j = s.CDSetupInstallUserVM;
      }
      String content = "INFVersion= " + FILES_INI_VERSION + CRLF;
      content += "AppName= " + s.appName + CRLF;
      content += "AppDesc= " + s.description + CRLF;
      content += "AppVendor= " + s.vendor + CRLF;
      content += "AppVersion= " + s.version + CRLF;
      content += "TargetVM= " + ((s.targetVM == MICROSOFT) ? "MICROSOFT" : "SUN") + CRLF;
      content += "VMVersion= " + j + CRLF;
      content += "InstallVM= " + s.CDSetupInstallVM + CRLF;
      content += "AppURL= " + s.CDSetupAppURL + CRLF;
      content += "AskURL= " + s.CDSetupAskAppURL + CRLF;
      // The setting asks whether to overwrite, while the key asks whether to use the existing
      // copy, so the flag is inverted.
      content += "UseExistingGXWS= " + (s.CDSetupOverwriteGXWS ? "false" : "true") + CRLF;
      content += "VMFile= " + k + CRLF;
      content += "UseCustomGXWSDir= " + (s.useCustomTargetDir ? "true" : "false") + CRLF;
      content += "CustomGXWSDir= " + s.customTargetDir + CRLF;
 
      // appDir differs from the sanitised application name only when a custom server app dir was
      // chosen; setup then passes it as a /C: ServerAppDir argument. No CRLF follows this last
      // line.
      if (!getValidFilename(s.appName).equals(appDir))
         content += "ExtraArguments= \"" + "/C:" + "ServerAppDir" + "=" + appDir + "\"";

      return content;
   }

   /**
    * Always shows the message in status panel 0. DEBUG true also sends it to the edit box and the
    * log through addMessage(String), while false only logs it.
    */
   protected static void addMessage(String message, boolean DEBUG)
   {
      statusBar.setStatusPanelText(0, message);
      if (DEBUG)
         addMessage(message);
      else
         try
         {
            if (logger != null)
            {
               logger.write(message);
               logger.newLine();
            }
         }catch(IOException e){}
   }

   /**
    * Runs the whole deployment. It stores the settings and UI targets, validates the transfer
    * options and VM, and builds the runtime library and dependency archives into allDependencies.
    * It then builds the manifest and main JAR, transfers everything locally or by FTP, and
    * optionally builds the CD setup. Fatal problems propagate as exceptions; the rest become
    * warnings shown at the end.
    */
   protected static void buildJar(GXWSSettings s, GXStatusBar stBar, GXEdit e) throws Exception
   {
      TemporaryFiles.getInstance().cleanup();
      settings = s;
      // statusBar and edit must be assigned before the first addMessage call below, since the
      // two-argument form uses statusBar without a check.
      statusBar = stBar;
      edit = e;
      DeploymentJARUpdate.MAX_SIZE_FOR_EDIT_BOX = MAX_SIZE_FOR_EDIT_BOX;
      resetWarnings();

      TransferOptions to = LocationClasses.getClientLocation().getTransferOptions();
      // Files produced here are only published through the location's transfer step, so a location
      // that does not transfer files is refused.
      if (to.getTransferFiles() == 0)
         throw new Exception("You must check 'Transfer Location Files' in tab 3/4 of Deployment Wizard in order to use this Output Processor");
      // The MICROSOFT target is refused unless NativeFunctions.isMicrosoft() is true for the
      // running VM; the CAB conversion below goes through the same native implementation.
      if (!NativeFunctions.isMicrosoft() && settings.targetVM == MICROSOFT)
         throw new Exception("You must use MS Virtual Machine to deploy applications with 'Target VM = Microsoft'. Either start Deployment Wizard with MS VM or select SUN as Target VM.");

      initLogger();
      addMessage("Updating " + settings.appName, false);
      Vector mainClasses = LocationClasses.getGXWSClasses();
      // client.cfg from the package directory is bundled only when requested; otherwise getJnlp
      // and the transfer steps publish it separately.
      if (settings.includeClientCfg)
         mainClasses.addElement(DeploymentUtil.getPackageDir() + CLIENT_CFG);
      Vector mainsNames = new Vector();
      Enumeration mainsEnum = getMainList().elements();
      while (mainsEnum.hasMoreElements())
         mainsNames.addElement(DeploymentUtil.getPackageDir() + (String) mainsEnum.nextElement());
      Hashtable allDependencies = new Hashtable(); // Hastable of String (dependency name (name of the .JAR/ZIP for updates)) -> GXWSdependency object (which contains path to file starting in model dir
      Vector depsPaths = new Vector();

      Vector depsNames = new Vector(); // Vector that will contain every .JAR/generic file to be modified (will be updated with different path if JAR01 is created)
      String dependencyName;              // String of one file.jar at a time. Used in for (e.g: c:\winnt\...\this.jar)
      String modelPath, modelName, appName;
      String canonic_model_dir;

      // An empty dependency path means the deployment root. getValidFilename leaves "." unchanged
      // but turns "lib/x" into "lib_x", so depsPath never contains a separator.
      if (s.depsPath.trim().equals(""))
         s.depsPath = ".";
      s.depsPath = getValidFilename(s.depsPath);
      appName = getValidFilename(s.appName);
      // appName from here on is the folder and file prefix used on the server, while s.appName
      // stays the display name.
      if (s.useCustomServerAppDir)
         appName = getValidFilename(s.customServerAppDir);
      // A dependency whose parent directory is the working directory is rejected, compared
      // ignoring case. With working directory C:\model, "C:\model\x.jar" fails and
      // "C:\model\lib\x.jar" passes. The versioned copies below are written into the working
      // directory under the bare file name, so such a file would be both source and target.
      canonic_model_dir = new File(".").getCanonicalPath();
      Enumeration deps = ((GXListBox) settings.depsGUI.getGXComponent()).getKeys(); // ToDo: Should use a Vector instead of the list
      while (deps.hasMoreElements())
      {
         dependencyName = (String) deps.nextElement();
         modelPath = new File(dependencyName).getCanonicalPath();
         modelName = new File(modelPath).getParent();
         if (canonic_model_dir.equalsIgnoreCase(modelName))
         {
            addMessage("Dependency '" + dependencyName + "' cannot be located in the Model Directory");
            addMessage("You have to remove it from the dependency list");
            GXutil.msg(edit, "Dependency '" + dependencyName + "' cannot be located in Model Directory");
            throw new Exception("Dependency '" + dependencyName + "' cannot be located in Model Directory");
         }
         else
            depsNames.addElement(dependencyName);
      }
      // If the help file exists in the working directory, it goes into the main JAR and onto the
      // uncompress list.
      if (new File(HELP_FILE).isFile())
      {
         PRINCIPAL_JAR_UNCOMPRESS.addElement(HELP_FILE);
         if (!mainClasses.contains(HELP_FILE))
            mainClasses.addElement(HELP_FILE);
      }
      String tempDepVersion;
      // Without GXCLASSD, the MICROSOFT target converts the cabinet into GXCLASSC with a manifest
      // that carries the cabinet's version and DLL lists; the other target ships GXCLASSP as is.
      if (!s.useGXClassD)
      {
         if (s.targetVM == MICROSOFT)
         {
            if (!(new File(GXCLASSM)).isFile())
               throw new IOException(GXCLASSM + " not found");
            allDependencies.put(GXCLASSC, new GXWSDependencyJAR(settings, GXCLASSC, s.depsPath + separator + GXCLASSC, null, true, true));
            implementation.CAB2JAR(GXCLASSC, GXCLASSM, DeploymentJARUpdate.getManifest((new get_cab_information(GXCLASSM)).cabversion, null, null, GXCLASSC_UNCOMPRESS , GXCLASSC_DLLREG, GXCLASSC_DLLUNREG), EXCLUDES_FROM_CAB);
         }
         else
            allDependencies.put(GXCLASSP, new GXWSDependencyJAR(settings, GXCLASSP, s.depsPath + separator + GXCLASSP, null, true, true));
      }
      else
      {
         // With GXCLASSD, the version comes from GXCLASSP. GXCLASSD is repacked into
         // GXCLASSD_GXWS, with a CRC dependency as fallback when versioning fails, and the DLL
         // files are packed into GXCLASSD_DLL.
         tempDepVersion = DeploymentJARUpdate.getJARVersion(GXCLASSP);
         if (doJARUpdateDependency(tempDepVersion, GXCLASSD_GXWS, GXCLASSD, DeploymentJARUpdate.getManifest(tempDepVersion, null, null, null, null, null), true))
            allDependencies.put(GXCLASSD_GXWS, new GXWSDependencyJAR(settings, GXCLASSD_GXWS, s.depsPath + separator + GXCLASSD_GXWS, null, false, true));
         else
         allDependencies.put(GXCLASSD_GXWS, new GXWSDependencyCRC(settings, GXCLASSD_GXWS, s.depsPath + separator + GXCLASSD_GXWS, null));
         addMessage("Packing " + GXCLASSD_DLL);
         DeploymentJARUpdate.JARUpdate(GXCLASSD_DLL, GXCLASSC_UNCOMPRESS, DeploymentJARUpdate.getManifest(tempDepVersion, null, null, GXCLASSC_UNCOMPRESS , GXCLASSC_DLLREG, GXCLASSC_DLLUNREG), new Hashtable());
         allDependencies.put(GXCLASSD_DLL, new GXWSDependencyJAR(settings, GXCLASSD_DLL, s.depsPath + separator + GXCLASSD_DLL, null, true, true));
      }

      if (s.includeDeps)
      {
         deps = ((GXListBox) settings.depsGUI.getGXComponent()).getKeys();
         while (deps.hasMoreElements())
         {
            GXWSDependency currentDep;
            String realName;
            dependencyName = (String) deps.nextElement();
            // realName is the bare file name. The path is prefixed with a separator and normalised
            // so lastIndexOf always finds one; "lib/util.jar" becomes "util.jar" and "util.jar"
            // stays as it is. It names the versioned local copy in the working directory.
            realName = (separator + dependencyName).replace(alternateSeparator, separator).substring((separator + dependencyName).replace(alternateSeparator, separator).lastIndexOf(separator) + 1);

            String currentPath = dependencyName;
            try
            {
               // Only readable JAR/ZIP files are versioned; anything else falls back to CRC
               (new ZipFile(dependencyName)).close();
               // depsVersion starts as the version of an existing local copy, when readable. If
               // the source's version differs, it becomes the new version and the copy is rebuilt
               // with alwaysNewVersion false. If it is equal, nothing is rebuilt. If the source
               // has no readable version, the deployment version is used and alwaysNewVersion
               // stays true.
               String depsVersion = "";
               boolean alwaysNewVersion = true;
               boolean unchanged = false;
               try
               {
                  if ((new File(realName)).isFile())
                  {
                     try
                     {
                        depsVersion = DeploymentJARUpdate.getJARVersion(realName);
                     }
                     catch(Exception ec){}
                  }
                  tempDepVersion = DeploymentJARUpdate.getJARVersion(dependencyName);
                  if (!tempDepVersion.equals(depsVersion))
                  {
                     depsVersion = tempDepVersion;
                     alwaysNewVersion = false;
                  }
                  else
                     unchanged = true;
               }
               catch (Exception e1)
               {
                  depsVersion = s.version;
                  alwaysNewVersion = true;
               }
               // getValidFilename turns characters such as ':' or spaces in the version into '_'
               // before it reaches the manifest.
               depsVersion = getValidFilename(depsVersion);
               if (!unchanged)
               {
                  // On success the transfer list swaps the source path for the local copy, and the
                  // href becomes depsPath + separator + file name. On failure a CRC dependency
                  // keeps the original path and gets appName + file name as its last argument.
                  if (doJARUpdateDependency(depsVersion, realName, dependencyName, DeploymentJARUpdate.getManifest(depsVersion, null, null, null, null, null), alwaysNewVersion))
                  {
                     depsNames.removeElement(dependencyName);
                     currentPath = realName;
                     depsNames.addElement(realName);
                     currentDep = new GXWSDependencyJAR(settings, currentPath, s.depsPath + ((dependencyName.replace(alternateSeparator, separator)).substring(dependencyName.replace(alternateSeparator, separator).lastIndexOf(separator))), null, false, true); // Check Dates assured to be GXWSDependencyJAR because it is the same source and target
                  }
                  else
                  {
                     String realSubPath;
                     currentDep = new GXWSDependencyCRC(settings, currentPath, s.depsPath +  (realSubPath = (dependencyName.replace(alternateSeparator, separator)).substring(dependencyName.replace(alternateSeparator, separator).lastIndexOf(separator))), appName + realSubPath);
                  }
               }
               else
               {
                  addMessage("No changes detected in " + dependencyName);
                  // The local versioned copy built before is what the transfer steps copy.
                  depsNames.removeElement(dependencyName);
                  currentPath = realName;
                  depsNames.addElement(realName);
                  currentDep = new GXWSDependencyJAR(settings, currentPath, s.depsPath + ((dependencyName.replace(alternateSeparator, separator)).substring(dependencyName.replace(alternateSeparator, separator).lastIndexOf(separator))), null, false, true);
               }
            }
            catch (IOException e1)
            {
               // The ZipFile probe failed, so the file is shipped as a CRC-checked dependency
               // under its original path.
               String realSubPath;
               currentDep = new GXWSDependencyCRC(settings, dependencyName, s.depsPath +  (realSubPath = (dependencyName.replace(alternateSeparator, separator)).substring(dependencyName.replace(alternateSeparator, separator).lastIndexOf(separator))), appName + realSubPath);
            }
            // The key is realName for a versioned JAR, rebuilt or not, and the original path
            // otherwise. It must match the name used for the JNLP resource lines.
            allDependencies.put(currentPath, currentDep);
         }
      }

      // Only dependencies that report getIncludeDependencyInManifest add their href to the main
      // manifest's dependency list.
      Vector dependenciesInManifest = new Vector(); // Vector of String (with dependency)
      Enumeration depEnum = allDependencies.elements();
      while (depEnum.hasMoreElements())
      {
         GXWSDependency currentDependency = (GXWSDependency) depEnum.nextElement();
         if (currentDependency.getIncludeDependencyInManifest())
            dependenciesInManifest.addElement(currentDependency.getHREF());
      }
      Hashtable mrf = DeploymentJARUpdate.getManifest(s.version, dependenciesInManifest, mainsNames, PRINCIPAL_JAR_UNCOMPRESS, null, null);

      mainsEnum = getMainList().elements();
      while(mainsEnum.hasMoreElements())
      {
         String currentMainName = (String) mainsEnum.nextElement();
         MainObject currentMain = ARILoader.getMainObject(currentMainName);
         // Adds one manifest key per main that holds its description. Package dir "com/app/" and
         // main "amain" give the key "com_app_amainMainDesc", and slashes or backslashes in the
         // description become '-'.
         mrf.put((DeploymentUtil.getPackageDir() + currentMainName +"MainDesc").replace('.', '_').replace('/','_'), currentMain.getDescription().trim().replace('\\', '-').replace('/','-'));
      }

      String extraClass;
      Enumeration classesEnum = mainClasses.elements();
      while(classesEnum.hasMoreElements())
      {
         extraClass = (String) classesEnum.nextElement();
         try
         {
            // A ':' as second character marks a drive-letter path such as "C:\x\A.class"; such
            // files are disassembled so the JAR entry follows the class's own name. A
            // one-character name throws here and lands in the catch, and other relative names get
            // no rename entry.
            if (extraClass.charAt(1) == ':')
            {
               Disassembler d = new Disassembler(extraClass);
               d.disassemble();
               renamedClassesInZip.put(extraClass, d.getCompleteClassName() + ".class");
            }
         }
         catch(Exception ex)
         {
            // When the class cannot be read, the file is stored under the current package dir by
            // its file name, with a warning.
            if (!extraClass.trim().toLowerCase().endsWith(".class"))
               addWarning("Extra file '" + extraClass + "' does not seem to be a class.");
            String currentPackage;
            currentPackage = DeploymentUtil.getPackageDir();
            renamedClassesInZip.put(extraClass, currentPackage + DeploymentUtil.getFileName(extraClass));
            addWarning("Cannot find Package for extra class '" + extraClass + "'. " + (DeploymentUtil.getPackageName().equals("") ? "" : ("Using '" + DeploymentUtil.getPackageName() + "' instead")));
         }
      }

      // Extra images are always stored under the package directory by file name.
      Enumeration imagesEnum = LocationClasses.getExtraImages().elements();
      while(imagesEnum.hasMoreElements())
      {
         String extraImage = (String) imagesEnum.nextElement();
         mainClasses.addElement(extraImage);
         String currentPackage = DeploymentUtil.getPackageDir();
         renamedClassesInZip.put(extraImage, currentPackage + DeploymentUtil.getFileName(extraImage));
      }

      mainsEnum = getMainList().elements();
      while(mainsEnum.hasMoreElements())
      {
         String currentMainName = (String) mainsEnum.nextElement();
         MainObject currentMain = ARILoader.getMainObject(currentMainName);
         String customIcon = currentMain.getMainIcon().trim();
         // One quote is stripped from each end, and a result that is still two double quotes or
         // empty means the main has no icon; a value written with quotes as "C:\i\a.ico" becomes
         // C:\i\a.ico.
         if (customIcon.startsWith("\""))
            customIcon = customIcon.substring(1);
         if (customIcon.endsWith("\""))
            customIcon = customIcon.substring(0, customIcon.length() - 1);
         if (!(customIcon.equals("\"\"") || customIcon.equals("")))
         {
            File customIconFile = new File(customIcon);
            if (customIconFile.isFile())
            {
               // An existing icon file is stored at the JAR root by its file name and added to the
               // uncompress list. It is also announced through a JNLP property keyed by package
               // dir + main name + CustomIcon.
               PRINCIPAL_JAR_UNCOMPRESS.addElement(customIconFile.getName());
               if (!(mainClasses.contains(customIconFile.getName()) || mainClasses.contains(customIcon)))
                  mainClasses.addElement(customIcon);
               renamedClassesInZip.put(customIcon, customIconFile.getName());
               extraPropertiesInJNLP.put(((DeploymentUtil.getPackageDir() + currentMainName) + PROPERTY_CUSTOM_ICON), customIconFile.getName());
            }
            else
               addWarning("Main Icon '" + customIcon + "' defined for Main '" + currentMainName + "' was not found and will not be included in deployment");
         }
      }

      // The all-users flag and the parsed /G: and /C: entries go into the static JNLP tables; a
      // parsed entry with the same key replaces the earlier value.
      if (s.installApplicationToAllUsers)
         extraGeneralPropertiesInJNLP.put("InstallInAllUsers", "true");
      parseExtraProperties(s, extraPropertiesInJNLP, extraGeneralPropertiesInJNLP);

      addMessage("Packing " + appName + "_GXWS.jar..." );
      if (mainClasses.size() > MAX_SIZE_FOR_EDIT_BOX)
         addMessage("Please wait while " + mainClasses.size() + " files are packed..." );
      try
      {
         // Updates the main JAR from mainClasses, mrf and renamedClassesInZip. On an IOException
         // the JAR is backed up as <app>_GXWS.bad, or deleted if that rename fails, and the update
         // is retried once; a second failure propagates.
         DeploymentJARUpdate.JARUpdate(appName + "_GXWS.JAR", mainClasses, mrf, renamedClassesInZip);
      }
      catch(IOException generalException)
      {
         addMessage("\r\n" + "\r\n" + generalException.toString());
         addMessage("'" + appName + "_GXWS.jar" + "' will be deleted and a backup copy will be renamed to '" + appName + "_GXWS.bad" + "'");
         beep();
         File fb = new File(appName + "_GXWS.bad");
         fb.delete();
         File gxwsJar = new File(appName + "_GXWS.JAR");
         if (!gxwsJar.renameTo(fb))
         {
            addMessage("Cannot create backup file '" + appName + "_GXWS.bad" + "'");
            beep();
            gxwsJar.delete();
         }
         addMessage("Retrying..." + "\r\n" + "\r\n");
         DeploymentJARUpdate.JARUpdate(appName + "_GXWS.JAR", mainClasses, mrf, renamedClassesInZip);
      }

      // In split mode, the entries DeploymentJARUpdate reports as updated, plus the manifest and
      // checksum entries, are written one per line to <app>.log; failing to write the log only
      // adds a warning.
      if (s.splitMainJarInClasses)
      {
         DeploymentJARUpdate.updatedFiles.addElement("META-INF/MANIFEST.MF");
         DeploymentJARUpdate.updatedFiles.addElement("META-INF/CHECKSUM.INF");
         try
         {
            FileOutputStream logFile = new FileOutputStream(appName + ".log");
            extraClass = "";
            Enumeration updatedFileNames = DeploymentJARUpdate.updatedFiles.elements();
            while(updatedFileNames.hasMoreElements())
            {
               extraClass = updatedFileNames.nextElement() + "\r\n";
               logFile.write(extraClass.getBytes());
            }
            logFile.close();
            addMessage("List of updated classes saved in '" + appName + ".log");
         }
         catch(IOException io){ addWarning("Cannot write list of updated classes in '" + appName + ".log"); }
      }
      // Both target directories are normalised to the platform separator with a trailing
      // separator, so concatenations like targetDir + appName + separator form valid paths.
      String targetDir = to.getTargetDir().replace(alternateSeparator, separator);
      if (targetDir.charAt(targetDir.length() - 1) != separator)
         targetDir = targetDir + separator;

      if (s.createCDSetup)
      {
         s.CDSetupTargetDir = s.CDSetupTargetDir.replace(alternateSeparator, separator);
         if (!s.CDSetupTargetDir.endsWith(new StringBuffer().append("").append(separator).toString()))
            s.CDSetupTargetDir = new StringBuffer().append(s.CDSetupTargetDir).append(separator).toString();
      }

      addMessage("\r\n" + "Transferring files..." );
      // "C" selects a copy into the local target directory; every other transfer type goes through
      // FTP.
      if (to.getTransferType().equals("C"))
      {
         OrderedParseINI d = new OrderedParseINI(targetDir + "FILES.INI");
         d.setProperty("Applications", s.appName, FILES_INI_VERSION + ";" + s.version + ";" + s.description + ";" + s.vendor + ";" + appName);
         d.save();
         copyStringToFile(targetDir, appName + ".JNLP", getJnlp(s, appName, allDependencies, false), true);
         copyStringToFile(targetDir, CLIENT + ".JNLP", getGXWSJnlp(), true);
         // Split mode extracts each entry of the main JAR under the app folder instead of copying
         // the JAR file itself.
         if (s.splitMainJarInClasses)
            splitAndCopy(targetDir + appName + separator, appName + "_GXWS.JAR", false);
         else
            copyFileToFile(targetDir + appName + separator, appName + "_GXWS.JAR");
         copyFileToFile(targetDir, CLIENT);
         copyFileToFile(targetDir, LAUNCHER_CAB);
         copyFileToFile(targetDir, SUN_LAUNCHER);
         if (!s.includeClientCfg)
            copyStringToFile(targetDir + appName + separator, CLIENT_CFG, copyFileToString(DeploymentUtil.getPackageDir() + CLIENT_CFG), false);
         if (!s.useGXClassD)
         {
            if (s.targetVM == MICROSOFT)
               copyFileToFile(targetDir + s.depsPath + separator, GXCLASSC);
            else
               copyFileToFile(targetDir + s.depsPath + separator, GXCLASSP);
         }
         else
         {
            copyFileToFile(targetDir + s.depsPath + separator, GXCLASSD_GXWS);
            copyFileToFile(targetDir + s.depsPath + separator, GXCLASSD_DLL);
         }
         File sal;

         if (s.includeDeps)
         {
            // Dependencies are copied into the deps folder by file name; depsNames holds the local
            // versioned copies where they were built and the original paths otherwise.
            for (Enumeration enumeration = depsNames.elements(); enumeration.hasMoreElements();)
            {
               String dep = (String) enumeration.nextElement();
               addMessage("Transferring " + dep, false);
               sal = new File(dep);
               try
               {
                  PrivateUtilities.copyFile(sal, new File(targetDir + s.depsPath + (separator + dep).substring((separator + dep).lastIndexOf(separator))));
               }
               catch(Exception ex)
               {
                  throw new IOException("Can't copy " + sal.getName());
               }
            }

         }
         // Writes the index page plus one launcher page per main, named appName + "-" + main name
         // + ".HTML".
         copyStringToFile(targetDir, appName + ".HTML", getHTML(s.appName, appName, s.vendor, s.description), true);
         for (mainsEnum = getMainList().elements(); mainsEnum.hasMoreElements(); )
         {
            String currentMain = (String) mainsEnum.nextElement();
            copyStringToFile(targetDir, appName + "-" + currentMain + ".HTML", getHTML_Main(s.appName, appName, currentMain, s.targetVM, s.instVM, s.instCurrentVM, s.instUserVM), true);
         }

      }
      else
      {
         String FTPSite = to.getFTPHost();
         String FTPUser = to.getFTPUser();
         String FTPPassword = to.getFTPPassword();
         // FTP paths drop a drive prefix and use '/', so "C:\pub\" becomes "/pub/".
         if (targetDir.length() > 1 && targetDir.charAt(1) == ':')
            targetDir = targetDir.substring(2);
         targetDir = targetDir.replace('\\', '/');
         String last_Error[] = {""};
         int intLast_Error[] = new int[1];
         addMessage("Connecting to host " + FTPSite + "..." , false);
         GXFTP.connect(FTPSite, FTPUser, FTPPassword);
         try
         {
         GXFTP.status(last_Error);
         GXFTP.lastError(intLast_Error);
         // Both calls fill one-element arrays, and 1 means the last FTP command failed.
         if (intLast_Error[0] == 1)
            throw new IOException("Error: " + last_Error[0]);
         makeFTPPath(targetDir + appName + separator);
         makeFTPPath(targetDir + s.depsPath + separator);
         // FILES.INI is fetched into the working directory, updated locally and put back. The
         // session is opened again before the upload.
         GXFTP.get(targetDir + "FILES.INI", "./", "binary");
         OrderedParseINI d = new OrderedParseINI("FILES.INI");
         d.setProperty("Applications", s.appName, FILES_INI_VERSION + ";" + s.version + ";" + s.description + ";" + s.vendor + ";" + appName);
         d.save();
         GXFTP.connect(FTPSite, FTPUser, FTPPassword);
         GXFTP.put("FILES.INI", targetDir, "binary");
         GXFTP.status(last_Error);
         GXFTP.lastError(intLast_Error);
         // Only a successful upload continues; the fetched local FILES.INI is then deleted.
         if (intLast_Error[0] == 1)
            throw new IOException(last_Error[0]);
         else
         {
            (new File("FILES.INI")).delete();
            copyStringToFTP(targetDir, appName + ".JNLP", getJnlp(s, appName, allDependencies, false), true);
            copyStringToFTP(targetDir, CLIENT + ".JNLP", getGXWSJnlp(), true);
            if (!s.includeClientCfg)
               copyStringToFTP(targetDir + appName + separator, CLIENT_CFG, copyFileToString(DeploymentUtil.getPackageDir() + CLIENT_CFG), false);
            if (s.splitMainJarInClasses)
               splitAndCopy(targetDir + appName + separator, appName + "_GXWS.JAR", true);
            else
               copyFileToFTP(targetDir + appName + separator, appName + "_GXWS.JAR");
            // copyFileToFTP turns '\\' into '/', so targetDir + separator works with either
            // separator.
            copyFileToFTP(targetDir + separator, CLIENT);
            copyFileToFTP(targetDir + separator, LAUNCHER_CAB);
            copyFileToFTP(targetDir + separator, SUN_LAUNCHER);
            if (!s.useGXClassD)
            {
               if (s.targetVM == MICROSOFT)
                  copyFileToFTP(targetDir + s.depsPath + separator, GXCLASSC);
               else
               copyFileToFTP(targetDir + s.depsPath + separator, GXCLASSP);
            }
            else
            {
               copyFileToFTP(targetDir + s.depsPath + separator, GXCLASSD_GXWS);
               copyFileToFTP(targetDir + s.depsPath + separator, GXCLASSD_DLL);
            }
            if (s.includeDeps)
            {
               Enumeration ftpdeps = depsNames.elements();
               while (ftpdeps.hasMoreElements())
                  copyFileToFTP(targetDir + s.depsPath + separator, (String) ftpdeps.nextElement());
            }
            copyStringToFTP(targetDir, appName + ".HTML", getHTML(s.appName, appName, s.vendor, s.description), true);
            for (mainsEnum = getMainList().elements(); mainsEnum.hasMoreElements(); )
            {
               String currentMain = (String) mainsEnum.nextElement();
               copyStringToFTP(targetDir, appName + "-" + currentMain + ".HTML", getHTML_Main(s.appName, appName, currentMain, s.targetVM, s.instVM, s.instCurrentVM, s.instUserVM), true);
            }

            GXFTP.disconnect();
         }
         }
         catch (Exception ftpException)
         {
            // Every failure after connecting closes the session before the exception is rethrown.
            GXFTP.disconnect();
            throw ftpException;
         }
      }
      // The CD setup runs after the transfer and reuses the local JAR and dependency files built
      // above.
      if (s.createCDSetup)
         createCDSetup(s, appName, allDependencies, depsNames);
      showWarnings();
   }

   /**
    * Appends the message to the edit box on a new line, or prints it to stderr when no edit box is
    * set, and mirrors it to the log.
    */
   protected static void addMessage(String message)
   {
      if (edit != null)
         edit.setValue(edit.getText() + CRLF + message);
      else
         System.err.println(message);
      try
      {
         if (logger != null)
         {
            logger.write(message);
            logger.newLine();
         }
      }catch(IOException io) { }
   }

   /**
    * Lays out a setup directory with the installer, the client runtime and its JNLP, an optional
    * VM installer, the application JNLP and the whole main JAR. It also holds the runtime library
    * and dependencies, Autorun.inf, setup.inf and a FILES.INI entry marked [File Setup].
    * CDSetupTargetDir must end with a separator, which buildJar ensures.
    */
   private static void createCDSetup(GXWSSettings s, String appName, Hashtable theDependencies, Vector depsNames)
      throws Exception
   {
      addMessage("\r\n" + "\r\n" + "Generating Setup directory structure" );
      File targetDir = new File(s.CDSetupTargetDir);
      targetDir.mkdirs();
      if (!targetDir.isDirectory())
         throw new IOException("Cannot create Setup target Dir: " + targetDir.getPath());
      addMessage("\r\n" + "Copying files to directory structure...");
      copyFileToFile(s.CDSetupTargetDir, GXWS_SETUP_EXE);
      copyFileToFile(s.CDSetupTargetDir + separator, CLIENT);
      copyStringToFile(s.CDSetupTargetDir, CLIENT + ".JNLP", getGXWSJnlp(), true);
      if (s.CDSetupInstallVM)
      {
         String j = File.separator + s.CDSetupVMLocation;
         String k = j.substring(j.lastIndexOf(File.separator) + 1);
         addMessage("Transferring " + k + "...", false);
         try
         {
            PrivateUtilities.copyFile(new File(s.CDSetupVMLocation), new File(s.CDSetupTargetDir + k));
         }
         catch(Exception ex)
         {
            throw new IOException("Can't copy " + s.CDSetupVMLocation);
         }
      }
      copyStringToFile(s.CDSetupTargetDir, appName + ".JNLP", getJnlp(s, appName, theDependencies, true), true);
      if (!s.includeClientCfg)
         copyStringToFile(s.CDSetupTargetDir + appName + separator, CLIENT_CFG, copyFileToString(DeploymentUtil.getPackageDir() + CLIENT_CFG), false);
      copyFileToFile(s.CDSetupTargetDir + appName + separator, appName + "_GXWS.JAR");

      if (!s.useGXClassD)
      {
         if (s.targetVM == MICROSOFT)
            copyFileToFile(s.CDSetupTargetDir + s.depsPath + separator, GXCLASSC);
         else
            copyFileToFile(s.CDSetupTargetDir + s.depsPath + separator, GXCLASSP);
      }
      else
      {
         copyFileToFile(s.CDSetupTargetDir + s.depsPath + separator, GXCLASSD_GXWS);
         copyFileToFile(s.CDSetupTargetDir + s.depsPath + separator, GXCLASSD_DLL);
      }
      if (s.includeDeps)
      {
         for (Enumeration e = depsNames.elements(); e.hasMoreElements(); )
            copyFileToFile(s.CDSetupTargetDir + s.depsPath + separator, (String) e.nextElement());

      }
      addMessage("\r\n" + "Generating Setup information file...");
      copyStringToFile(s.CDSetupTargetDir, "Autorun.inf", getAutorunDotInf(s), false);
      copyStringToFile(s.CDSetupTargetDir, GXWS_SETUP_INF, getSetupCDInf(s, appName), false);
      OrderedParseINI d = new OrderedParseINI(s.CDSetupTargetDir + "FILES.INI");
      // The " [File Setup]" suffix on description and vendor marks this entry as the one written
      // by the setup layout.
      d.setProperty("Applications", s.appName, FILES_INI_VERSION + ";" + s.version + ";" + s.description + " [File Setup]" + ";" + s.vendor + " [File Setup]" + ";" + appName);
      d.save();
      addMessage("\r\n" + "Setup creation finished");
   }

   private static void addWarning(Object warningMessage)
   {
      WARNINGS.addElement(warningMessage);
   }

   /**
    * Builds the JNLP for the client runtime. The version is "" + getClientVersion(), so a failed
    * lookup writes the text "null". localhref is the client name without its extension plus
    * ".temp.JAR", i.e. "GXWS.temp.JAR".
    */
   private static String getGXWSJnlp()
   {
      String version = "" + getClientVersion();
      String content = "<jnlp spec=\"1.0\"" + CRLF;
      content += "version=\"" + stringToXML(version) + "\"" + CRLF;
      content += "href=\"" + stringToXML(CLIENT + ".JNLP") + "\">" + CRLF;
      content += "<information>" + CRLF;
      content += "\t<title>" + stringToXML(WEB_START_TITLE) + "</title>" + CRLF;
      content += "\t<offline/>" + CRLF;
      content += "</information>" + CRLF;
      content += "<resources>" + CRLF;
      content += "\t<jar href=\"" + stringToXML(CLIENT) + "\" localhref=\"" + stringToXML((CLIENT.substring(0, CLIENT.lastIndexOf('.'))) + ".temp.JAR") + "\" kind=\"main\" version=\"" + stringToXML(version) + "\"/>" + CRLF;
      content += "</resources>" + CRLF;
      content += "</jnlp>" + CRLF;
      return content;
   }

   /**
    * Replaces the five XML special characters with entities and copies the rest, so a<b & "c"
    * becomes a&lt;b &amp; &quot;c&quot;.
    */
   protected static String stringToXML(String s)
   {
      String t = "";
      for (int i = 0; i < s.length(); i++)
      {
         switch(s.charAt(i))
         {
            case 34: // '"'
               t += "&quot;";
               break;

            case 39: // '\''
               t += "&apos;";
               break;

            case 60: // '<'
               t += "&lt;";
               break;

            case 62: // '>'
               t += "&gt;";
               break;

            case 38: // '&'
               t += "&amp;";
               break;

            default:
               t += s.charAt(i);
               break;
         }
      }
      return t;
   }

   /**
    * Copies until read returns -1 and does not close the source, which lets splitAndCopy pass a
    * ZipInputStream and then move to its next entry.
    */
   private static void copyStreamToFile(InputStream from, String to)
      throws IOException
   {
      byte buffer[] = new byte[1024];
      int read = 0;
      FileOutputStream fos = new FileOutputStream(to);
      while ((read = from.read(buffer)) != -1)
         fos.write(buffer, 0, read);
      fos.close();
   }

   /**
    * Writes content to a temporary file named destFile in the working directory and uploads it to
    * targetDir. The file is deleted before the FTP error check, so it is gone even when the upload
    * failed.
    */
   private static void copyStringToFTP(String targetDir, String destFile, String content, boolean UTF8)
      throws IOException
   {
      String last_Error[] = {""};
      int intLast_Error[] = new int[1];
      targetDir = targetDir.replace('\\', '/');
      if (!targetDir.endsWith("/"))
         targetDir = targetDir + "/";
      (new File(destFile)).delete();
      addMessage("Transferring " + destFile + "..." , false);
      FileOutputStream stream = new FileOutputStream(destFile);
      OutputStreamWriter streamWriter;
      if (UTF8)
         streamWriter = new OutputStreamWriter(stream, "UTF8");
      else
         streamWriter = new OutputStreamWriter(stream);
      streamWriter.write(content);
      streamWriter.close();
      stream.close();
      GXFTP.put(destFile, targetDir, "binary");
      GXFTP.status(last_Error);
      GXFTP.lastError(intLast_Error);
      (new File(destFile)).delete();
      if (intLast_Error[0] == 1)
         throw new IOException(last_Error[0]);
   }

   /**
    * Uploads a local file, named relative to the working directory, into targetDir over the shared
    * session.
    */
   private static void copyFileToFTP(String targetDir, String destFile)
      throws IOException
   {
      String last_Error[] = {""};
      int intLast_Error[] = new int[1];
      targetDir = targetDir.replace('\\', '/');
      if (!targetDir.endsWith("/"))
         targetDir = targetDir + "/";
      addMessage("Transferring " + destFile + "..." , false);
      GXFTP.put(destFile, targetDir, "binary");
      GXFTP.lastError(intLast_Error);
      GXFTP.status(last_Error);
      if (intLast_Error[0] == 1)
         throw new IOException(last_Error[0]);
   }

   /**
    * Builds the launcher page for one main. Its script rewrites the document and takes serverURL
    * from the page's own location up to the last '/'. It then writes applet or embed markup with
    * the app, server, main, description, client version and options as parameters. It requires
    * LAUNCHER_CAB in the working directory and reads the static settings stored by buildJar.
    */
   private static String getHTML_Main(String appName, String appDir, String mainName, int targetVM, boolean instVM, boolean instCurrentVM, String instUserVM)
      throws Exception
   {
      String mainDesc = ARILoader.getMainObject(mainName).getDescription();
      if (!(new File(LAUNCHER_CAB)).isFile())
         throw new IOException(LAUNCHER_CAB + " not found");
      Object[] messages = new Object[1];
      messages[0] = mainDesc;
      String localizedMessages = Application.getClientMessages().getMessage("gxws_loadingfrom", messages);
      String clientVersion = getClientVersion();
      //ToDo: clientVersion should be the actual version of the jar instead of the one of the site.
      String vmver;
      // The running VM's version is used only when both install flags are set; otherwise the
      // user-entered value is used.
      if (instVM && instCurrentVM)
         vmver = implementation.getMicrosoftVMVersion();
      else
         vmver = instUserVM;

      String content = "<HTML>" + CRLF;
      content += "<HEAD>" + CRLF;
            
      content += "<META HTTP-EQUIV=\"content-type\" CONTENT=\"text/html; charset=UTF-8\">" + CRLF;

      content += "</HEAD>" + CRLF;
      content += "<TITLE>" + appName + "</TITLE>" + CRLF;
      content += "<BODY>" + CRLF;
      content += "<SCRIPT>" + CRLF;
      content += "\tdocument.clear();" + CRLF;
      content += "\tvar serverURL = location.href.substring(0, location.href.lastIndexOf(\"/\"));" + CRLF;
      content += "\tdocument.writeln(\"<HTML>\");" + CRLF;
      // Values inside document.writeln strings go through stringToJavaScript. The Java sequence
      // \\\" produces \" in the script, which becomes a double quote in the written HTML.
      content += "\tdocument.writeln(\"<TITLE>" + stringToJavaScript(appName) + "</TITLE>\");" + CRLF;
      content += "\tdocument.writeln(\"<BODY>\");" + CRLF;
      content += "\tdocument.writeln(\"<H4>" + stringToJavaScript(localizedMessages) + "\");" + CRLF;
      content += "\tdocument.writeln(location.href.substring(0, location.href.lastIndexOf(\"/\")) + \"</H4>\");" + CRLF;
      content += "\tif(isMicrosoft(4))" + CRLF;
      content += "\t{" + CRLF;
      if (instVM)
         content += "\t\tdocument.writeln(\"<OBJECT CLASSID=\\\"clsid:08B0E5C0-4FCB-11CF-AAA5-00401C608500\\\" WIDTH=0 HEIGHT=0 CODEBASE=\\\"msjavx86.exe#Version=" + vmver.trim() + "\\\"> </OBJECT>\");" + CRLF;
      content += "\t\tdocument.writeln(\"<APPLET CODE=" + "com.genexus.deployment.client.launcher.GXWSLauncher" + " WIDTH=360 HEIGHT=80 ARCHIVE=\\\"" + SUN_LAUNCHER + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=cabbase VALUE=\\\"" + LAUNCHER_CAB + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=useslibrary VALUE=\\\"" + LAUNCHER_CAB_PKG + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=useslibraryversion VALUE=\\\"" + LAUNCHER_CAB_VERSION + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=useslibrarycodebase VALUE=\\\"" + LAUNCHER_CAB + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=appName VALUE=\\\"" + stringToJavaScript(appName) + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=serverName VALUE=\\\"\" + serverURL + \"\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=mainName VALUE=\\\"" + (DeploymentUtil.getPackageDir() + mainName) + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=mainDesc VALUE=\\\"" + stringToJavaScript(mainDesc) + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=clientVersion VALUE=\\\"" + clientVersion + "\\\">\");" + CRLF;

      // GXWSArgs1 carries /C:ServerAppDir= with appDir only for a custom server app dir, and with
      // an empty value otherwise.
      if (settings.useCustomServerAppDir)
         content += "\t\tdocument.writeln(\"<PARAM NAME=" + "GXWSArgs1" + " VALUE=\\\"" + "/C:" + "ServerAppDir" + "=" + stringToJavaScript(appDir) + "\\\">\");" + CRLF;
      else
         content += "\t\tdocument.writeln(\"<PARAM NAME=" + "GXWSArgs1" + " VALUE=\\\"" + "/C:" + "ServerAppDir" + "=" + "\\\">\");" + CRLF;
      if (settings.installApplicationToAllUsers)
         content += "\t\tdocument.writeln(\"<PARAM NAME=" + "installInAllUsers" + " VALUE=\\\"true\\\">\");" + CRLF;
      if (settings.useCustomTargetDir)
         content += "\t\tdocument.writeln(\"<PARAM NAME=" + "GXWSLocation" + " VALUE=\\\"" + stringToJavaScript(settings.customTargetDir) + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"<PARAM NAME=\\\"" + "VM" + "\\\" VALUE=\\\"" + ((targetVM == MICROSOFT) ? "MICROSOFT" : "SUN") + "\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"</APPLET>\");" + CRLF;
      content += "\t}" + CRLF;
      content += "\t" + CRLF;
      content += "\tif(isNetscape(4))" + CRLF;
      content += "\t{" + CRLF;
      content += "\t\tdocument.writeln(\"<EMBED type=\\\"application/x-java-applet;version=1.3\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"width=\\\"360\\\" height=\\\"80\\\" align=\\\"baseline\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"code=\\\"" + "com.genexus.deployment.client.launcher.GXWSLauncher" + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"archive= \\\"" + SUN_LAUNCHER + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"appName = \\\"" + stringToJavaScript(appName) + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"serverName = \\\"\" + serverURL + \"\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"mainName = \\\"" + (DeploymentUtil.getPackageDir() + mainName) + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"mainDesc = \\\"" + stringToJavaScript(mainDesc) + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"clientVersion = \\\"" + clientVersion + "\\\"\");" + CRLF;
      if (settings.useCustomServerAppDir)
         content += "\t\tdocument.writeln(\"GXWSArgs1 = \\\"" + "/C:" + "ServerAppDir" + "=" + stringToJavaScript(appDir) + "\\\"\");" + CRLF;
      else
         content += "\t\tdocument.writeln(\"GXWSArgs1 = \\\"" + "/C:" + "ServerAppDir" + "=" + "\\\"\");" + CRLF;
      if (settings.installApplicationToAllUsers)
         content += "\t\tdocument.writeln(\"installInAllUsers= \\\"true\\\"\");" + CRLF;
      if (settings.useCustomTargetDir)
         content += "\t\tdocument.writeln(\"GXWSLocation = \\\"" + stringToJavaScript(settings.customTargetDir) + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"VM = \\\"" + ((targetVM == MICROSOFT) ? "MICROSOFT" : "SUN") + "\\\"\");" + CRLF;
      content += "\t\tdocument.writeln(\"pluginspage=\\\"http://java.sun.com/products/plugin/1.3/plugin-install.html\\\">\");" + CRLF;
      content += "\t\tdocument.writeln(\"</EMBED>\");" + CRLF;
      content += "\t}" + CRLF;
      content += "\tdocument.writeln(\"</BODY>\");" + CRLF;
      content += "\tdocument.writeln(\"</HTML>\");" + CRLF;
      content += "\t" + CRLF;
      content += "\tfunction isNetscape(v)" + CRLF;
      content += "\t{" + CRLF;
      content += "\t  return isBrowser(\"Netscape\", v);" + CRLF;
      content += "\t}" + CRLF;
      content += "\t" + CRLF;
      content += "\tfunction isMicrosoft(v) " + CRLF;
      content += "\t{" + CRLF;
      content += "\t  return isBrowser(\"Microsoft\", v);" + CRLF;
      content += "\t}" + CRLF;
      content += "\t" + CRLF;
      // isBrowser matches the name and the major version: v 0 accepts any version, otherwise v
      // must not exceed parseInt(navigator.appVersion), so "4.0 (compatible)" parses to 4.
      content += "\tfunction isBrowser(b,v) " + CRLF;
      content += "\t{" + CRLF;
      content += "\t  browserOk = false;" + CRLF;
      content += "\t  versionOk = false;" + CRLF;
      content += "\t" + CRLF;
      content += "\t  browserOk = (navigator.appName.indexOf(b) != -1);" + CRLF;
      content += "\t  if (v == 0) versionOk = true;" + CRLF;
      content += "\t  else  versionOk = (v <= parseInt(navigator.appVersion));" + CRLF;
      content += "\t  return browserOk && versionOk;" + CRLF;
      content += "\t}" + CRLF;
      content += "</SCRIPT>" + CRLF;
      content += "</BODY>" + CRLF;
      content += "</HTML>" + CRLF;

      return content;
   }

   /**
    * Copies the array into a new Vector; null gives an empty one.
    */
   private static final Vector getVector(String aString[])
   {
      Vector v = new Vector();
      if (aString != null)
      {
         for (int i = 0; i < aString.length; i++)
            v.addElement(aString[i]);

         return v;
      }
      else
         return v;
   }

   /**
    * Prefixes double quotes and backslashes with a backslash for use inside a double-quoted script
    * literal, so a\b"c becomes a\\b\"c.
    */
   private static String stringToJavaScript(String stringToConvert)
   {
      StringBuffer strBuf = new StringBuffer("");
      for (int i = 0; i < stringToConvert.length(); i++)
      {
         switch(stringToConvert.charAt(i))
         {
            case 34:
               strBuf.append("\\\"");
               break;

            case 92:
               strBuf.append("\\\\");
               break;

            default:
               strBuf.append(stringToConvert.charAt(i));
               break;
         }
      }

      return strBuf.toString();
   }

   /**
    * Replaces both separators, spaces and each of < > : * ? " | with '_', so "My App/v1:2" becomes
    * "My_App_v1_2".
    */
   private static String getValidFilename(String s)
   {
      s = s.replace(alternateSeparator, separator);
      s = s.replace(separator, '_');
      s = s.replace(' ', '_');
      s = s.replace('<', '_');
      s = s.replace('>', '_');
      s = s.replace(':', '_');
      s = s.replace('*', '_');
      s = s.replace('?', '_');
      s = s.replace('\"', '_');
      s = s.replace('|', '_');
      return s;
   }

   private static void beep()
   {
      Toolkit.getDefaultToolkit().beep();
      Toolkit.getDefaultToolkit().beep();
      Toolkit.getDefaultToolkit().beep();
   }

   /**
    * Create all the directories needed to get to the specified path, if
    * they don't already exist.
    *
    * @param path Full path, in form /dir1/dir2
    */

   public static final void makeFTPPath(String path)
   {
      // Requests each prefix in turn: "a/b" becomes "a/b/", and mkdir is called for "a", then
      // "a/b"; a leading '/' adds a call for "" first. mkdir results are not checked.
      path = path.replace('\\', '/');
      if (!path.endsWith("/"))
         path = path + "/";
      int ix = 0;
      do
      {
         String dir = path.substring(0, path.indexOf('/', ix));
         GXFTP.mkdir(dir);
         // Moving one past the slash just found makes ix equal the path length after the last
         // prefix, which the added trailing '/' guarantees and which ends the loop.
         ix = dir.length() + 1;
         continue;
      }
      while (ix != path.length());
   }

   /**
    * Reads the whole file in 1024-byte chunks and decodes each chunk with the platform default
    * charset.
    */
   private static String copyFileToString(String sourceLocalFile)
      throws IOException
   {
      FileInputStream from = new FileInputStream(sourceLocalFile);
      String externString = "";
      int i;
      byte[] buffer = new byte[1024];
      while ( (i = from.read(buffer)) != -1)
      {
         externString += new String(buffer, 0, i);
      }
      from.close();
      return externString;
   }

   /**
    * Autorun.inf that opens Setup.exe, uses its first icon and adds an "Install <app>" shell verb.
    */
   private static String getAutorunDotInf(GXWSSettings s)
   {
      String content = "; " + WEB_START_TITLE + CRLF;
      content += "[autorun]" + CRLF;
      content += "Open=" + GXWS_SETUP_EXE + CRLF;
      content += "Icon=" + GXWS_SETUP_EXE + ", 0" + CRLF;
      content += "shell=Install" + CRLF;
      content += "shell\\Install=&Install " + s.appName + CRLF;
      content += "shell\\Install\\command=" + GXWS_SETUP_EXE + CRLF + CRLF;
      return content;
   }

   /**
    * Extracts every file entry of the JAR into targetDir, either locally or by FTP, skipping
    * directory entries and creating intermediate folders first.
    */
   private static void splitAndCopy(String targetDir, String JAREntryName, boolean FTP)
      throws IOException
   {
      ZipInputStream zis = new ZipInputStream(new FileInputStream(JAREntryName));
      ZipEntry current;

      if (FTP)
      {
         String last_Error[] = {""};
         int intLast_Error[] = new int[1];
         targetDir = targetDir.replace('\\', '/');
         if (!targetDir.endsWith("/"))
            targetDir = targetDir + "/";
         makeFTPPath(targetDir);
         for (current = zis.getNextEntry(); current != null; current = zis.getNextEntry())
         {
            if (current.isDirectory())
               continue;
            // Entry "com/x/A.class" gives lastIx 5 and file "A.class"; it is extracted to the
            // working directory and uploaded to targetDir + "com/x". An entry without '/' sets
            // lastIx to 0, so it goes straight into targetDir.
            String currentEntry = (current.getName()).replace('\\', '/');
            int lastIx = currentEntry.lastIndexOf('/');
            String fileName = currentEntry.substring(lastIx + 1);
            if (lastIx != -1)
               makeFTPPath(targetDir + currentEntry.substring(0, lastIx));
            else
               lastIx = 0;
            addMessage("Transferring " + JAREntryName + "[" + currentEntry + "]...", false);
            copyStreamToFile(zis, fileName);
            GXFTP.put(fileName, targetDir + currentEntry.substring(0, lastIx), "binary");
            GXFTP.lastError(intLast_Error);
            GXFTP.status(last_Error);
            if (intLast_Error[0] == 1)
               throw new IOException(last_Error[0]);
         }//for

      }//if(FTP)
      else
      {
         if (!targetDir.endsWith(File.separator))
            targetDir = targetDir + separator;
         (new File(targetDir)).mkdirs();
         for (current = zis.getNextEntry(); current != null; current = zis.getNextEntry())
         {
            if (current.isDirectory())
               continue;
            // Locally, entry names switch to the platform separator and each entry is written to
            // targetDir plus its full relative path.
            String currentEntry = (current.getName()).replace(alternateSeparator, separator);
            String dirPath;
            int lastIx = currentEntry.lastIndexOf(separator);
            if (lastIx != -1)
            {
               dirPath = targetDir + currentEntry.substring(0, lastIx);
               (new File(dirPath)).mkdirs();
            }
            addMessage("Transferring " + JAREntryName + "[" + currentEntry + "]...", false);
            copyStreamToFile(zis, targetDir + currentEntry);
         }
      }
      zis.close();
   }

   /**
    * Parses s.gxwsProperties, a ';'-separated list of /G:name=value (general) and /C:name=value
    * (application) entries; the prefix ignores case and surrounding spaces are allowed. The key
    * runs from after the prefix to the first '=' and the value is the rest, so "/c:Port=80=x"
    * stores Port -> "80=x". Other entries get a warning each, plus one summary warning.
    */
   private static void parseExtraProperties(GXWSSettings s, Hashtable propertiesForJNLP, Hashtable gPropertiesForJNLP)
   {
      Vector parsedArgs = OrderedParseINI.parseLine(s.gxwsProperties, ";");
      boolean invalidPropertiesFound = false;
      Enumeration eProps = parsedArgs.elements();
      while (eProps.hasMoreElements())
      {
         String currentExtraArg = ((String) eProps.nextElement());
         String aux = currentExtraArg.trim().toUpperCase();
         int currentIx = -1;
         boolean general = false;
         if (aux.startsWith("/G:"))
         {
            general = true;
            currentIx = currentExtraArg.toUpperCase().indexOf("/G:") + ("/G:".length());
         }
         if (aux.startsWith("/C:"))
         {
            general = false;
            currentIx = currentExtraArg.toUpperCase().indexOf("/C:") + ("/C:".length());
         }
         int currentEqIx = currentExtraArg.indexOf('=');
         if ((currentIx == -1) || (currentEqIx == -1))
         {
            invalidPropertiesFound = true;
            addWarning("Cannot parse GXWS argument: " + currentExtraArg);
         }
         else
         if (general)
         {
            gPropertiesForJNLP.put(currentExtraArg.substring(currentIx, currentEqIx), currentExtraArg.substring(currentEqIx + 1));
         }
         else
         {
            propertiesForJNLP.put(currentExtraArg.substring(currentIx, currentEqIx), currentExtraArg.substring(currentEqIx + 1));
         }
      }

      if (invalidPropertiesFound)
         addWarning("GXWS arguments must start with /G: for genearal properties, or with /C: for application-level properties, and every two arguments must be separated with colons. For example: /G:property=value;/C:property=value");
   }

   /**
    * Called at the start of buildJar so only this run's warnings are shown.
    */
   private static void resetWarnings()
   {
      WARNINGS.removeAllElements();
   }

   /**
    * Only when warnings exist: a heading, a message box, then each warning prefixed with "-> ".
    */
   private static void showWarnings()
   {
      Enumeration warnings;
      if (!WARNINGS.isEmpty())
      {
         addMessage("");
         addMessage("WARNINGS: ");
         GXutil.msg(edit, "Deployment completed with Warnings !");
         warnings = WARNINGS.elements();
         while(warnings.hasMoreElements())
            addMessage("-> " + warnings.nextElement().toString());
      }
   }

   /**
    * Copies destFile into targetDir, keeping only its file name. The directory is created first,
    * and every failure becomes an IOException that names the file.
    */
   private static void copyFileToFile(String targetDir, String destFile)
      throws IOException
   {
      if (!targetDir.endsWith(File.separator))
         targetDir = targetDir + separator;
      (new File(targetDir)).mkdirs();
      addMessage("Transferring " + destFile + "..." , false);
      File sal;
      try
      {
         sal = new File(destFile);
         PrivateUtilities.copyFile(sal, new File(targetDir + (new File(destFile)).getName()));
      }
      catch(Exception ex)
      {
         throw new IOException("Can't copy " + destFile);
      }
   }
}
