/*
 * Builds one WAR archive per selected deployment location and hands each archive to the transfer
 * step. createWarFiles reads the static-content settings from a MODEL.INI file, then for each
 * location gathers class files, libraries, additional files and a web.xml, and passes them to
 * createWar, which writes a temporary zip and renames it into place. The web.xml is either a
 * custom file saved for the location or one built by getWebXML from the descriptor templates that
 * loadDeploymentDescriptorTypes parsed into the static descriptorTypes table, so that method must
 * run first for a generated descriptor to be found. Other static state is shared across the calls:
 * locationName tags each message while a location is processed, and WARNINGS collects warnings and
 * errors, is cleared at the start of each build and is printed at its end.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.PrivateUtilities;
import com.genexus.gx.deployment.prolog.ARILoader;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;
import com.genexus.util.IniFile;
import com.genexus.util.TemporaryFiles;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class WarDeployment
{
        /**
         * Added to every WAR's library list; getLibNameInWAR stores it inside the WAR under
         * GXCLASSR_IN_WAR.
         */
        private static final String GXCLASSR = "GXClassR.zip";
        private static final String GXCLASSR_IN_WAR = "GXClassR.jar";

	/**
	 * Copied from the package directory into WEB-INF/classes under the same package path.
	 */
	private static final String CLIENT_CFG = "client.cfg";

	/**
	 * Both relative paths are tried in createWarFiles, this one first and MODEL_INI_FILE_WIN as
	 * the fallback.
	 */
	private static final String MODEL_INI_FILE_WEB = "../../MODEL.INI";
	private static final String MODEL_INI_FILE_WIN = "../MODEL.INI";

	public static GXListBox warList;
	public static GXStatusBar statusBar;

	 //Keys read from the model.ini file
	private static String imagesDirectory = null;
	/**
	 * Path prefix inside the WAR for static content, kept without a leading slash and with a
	 * trailing one.
	 */
	private static String staticContentBaseURL = "";

        /**
         * Maps a descriptor Title to its Descriptor; filled by loadDeploymentDescriptorTypes and
         * read by getWebXML.
         */
        private static Hashtable descriptorTypes = new Hashtable();

	/**
	 * The location being built; it is null outside the build loop, which makes addWarning tag
	 * messages "General".
	 */
	private static String locationName = null;

	private static char separator = File.separatorChar;
	/**
	 * The slash that is not the platform separator, replaced by the platform one when paths are
	 * normalized.
	 */
	private static char   alternateSeparator = (separator=='\\')?'/':'\\';

	//Constants for file format.
	private final static String WEB_INF = "WEB-INF/";
	/**
	 * Zip entry names use forward slashes, and a trailing slash marks a folder entry.
	 */
	private final static String WEB_INF_CLASSES = WEB_INF + "classes/";
	private final static String WEB_INF_LIBS = WEB_INF + "lib/";
	private final static String WEB_XML = WEB_INF + "web.xml";
	/**
	 * Empty, so static content sits at the WAR root under staticContentBaseURL.
	 */
	private final static String IMAGES_BASE = "";

	protected final static String META_INF = "META-INF/";
	protected final static String MANIFEST = META_INF + "MANIFEST.MF";

	private final static String CRLF = "\r\n";

	private final static char   CR = '\r';
	private final static char   LF = '\n';

	/**
	 * Opened relative to the working directory.
	 */
	private static final String DESCRIPTOR_TYPES_FILE = "WARDeploymentDT.xml";

	/**
	 * Holds the formatted strings from both addWarning and addError.
	 */
	private static Vector WARNINGS = new Vector();

	private static void statusMsg(String msg)
	{

		// Without a status bar, progress messages are dropped.
		if (statusBar != null)
		{
			statusBar.setStatusPanelText(0, msg);
		}
	}



	public static void createWarFiles() throws Exception
	{
		String destinationDirectory="";
		statusMsg("Building WAR files ...");
		resetWarnings();

                // The read only happens while imagesDirectory is null, so after a successful read
                // later builds reuse the values, while a missing file or CLIENT_STATIC_DIR key
                // causes another attempt on the next call.
                if (imagesDirectory == null)
                {
                        String modelIni = null;
			File testFile = new File(MODEL_INI_FILE_WEB);
                        if (testFile.isFile())
                            modelIni = MODEL_INI_FILE_WEB;
                        else
                        {
				testFile = new File(MODEL_INI_FILE_WIN);
                                if (testFile.isFile())
                                    modelIni = MODEL_INI_FILE_WIN;
                        }

                        if (modelIni != null)
                        {
                            int modelNum = Application.getClientPreferences().getMODEL_NUM();
                            IniFile ini = new IniFile(modelIni);

                            // Pads the model number to three digits, e.g. 5 gives "Preferences
                            // 005", 42 gives "Preferences 042" and 123 gives "Preferences 123".
                            String section = "Preferences " + ((modelNum>99)?"":((modelNum>9)?"0":"00"))+ modelNum;

                            imagesDirectory = ini.getProperty(section, "CLIENT_STATIC_DIR", null);

                            staticContentBaseURL = ini.getProperty(section, "WEB_IMAGE_DIR", "").trim();
                            // A value with a colon, such as an absolute URL, can't serve as a path
                            // inside the WAR, so static content goes to the root "/".
                            if ( staticContentBaseURL.indexOf(':')!=-1)
                            {
                                //Use the default context root ...
                                
                                staticContentBaseURL = "/";
                            }
                            else
                            {
                                // Normalizes the value, e.g. "\images" becomes "images/", and an
                                // empty value becomes "/".
                                if (staticContentBaseURL.startsWith("/") || staticContentBaseURL.startsWith("\\"))
                                    staticContentBaseURL = staticContentBaseURL.substring(1);

                                if (!staticContentBaseURL.endsWith("/") && !staticContentBaseURL.endsWith("\\"))
                                    staticContentBaseURL += "/";
                            }
                        }
                        else
                        {
                            // Both paths were tried, but the warning names only the one matching
                            // the current forms type.
                            String modelIniName = (DeploymentUtil.isWebForms())?MODEL_INI_FILE_WEB:MODEL_INI_FILE_WIN;
                            addWarning("Could not open '" + modelIniName + "'");
                        }
                }

                    // Locations loop 
		int deployed = 0;
		// The combo only serves as a list of location keys, filled by the same filter used for the
		// location list.
		GXComboBox combo = new GXComboBox();
		loadLocationsList(combo);
		Enumeration keys = combo.getKeys();
		while (keys.hasMoreElements())
		{
			locationName = (String) keys.nextElement();

			String sect = "War Deployment - " + locationName;
			// The default of 1 means a location with no saved setting is deployed.
			if (getvariables.getByteProperty(sect, "DeployLocation", 1) == 1)
                        {

                            deployed = 1;
                            // If the name is blank, the exception ends the whole build, so later
                            // locations are not built.
                            String fileName = getValidFilename(getvariables.getStringProperty(sect, "ContainerName", ""));

                            if (fileName.trim().equals(""))
                            {
                                throw new DeploymentException("You must set a 'Web Application Name' name for location '" + locationName + "'", WarDeployment.class);
                            }
                            LocationClasses locClasses = LocationClasses.getLocationClasses(locationName);
                            Vector files = locClasses.getClassList();

                            // Each list item is a string array; only its first element, the
                            // library path, is used.
                            Vector libs = getvariables.getListProperty(sect, "Libraries");
                            Vector finalLibs = new Vector();
                            Vector warDirs = new Vector();
                            Enumeration elements = libs.elements();
                            while (elements.hasMoreElements())
                            {
                                String[] lib = (String[]) elements.nextElement();
                                finalLibs.addElement(lib[0]);
                            }

                            Vector filesToAdd = getvariables.getListProperty(sect, "AdditionalFiles");
                            Vector filesToAddStripped = new  Vector();
                            Vector map = getvariables.getListProperty(sect, "AdditionalFilesMapping");

                            elements = filesToAdd.elements();
                            while (elements.hasMoreElements())
                            {
                                String[] lib = (String[]) elements.nextElement();
                                String fileName1 = lib[0];
                                // A trailing platform separator marks a directory, which becomes a
                                // folder entry in the WAR instead of a mapped file.
                                if ( fileName1.endsWith(File.separator))
                                {
                                    // Entries ending with the separator are directories.
                                    warDirs.addElement(fileName1);
                                }
                                else
                                    filesToAddStripped.addElement(fileName1.toUpperCase().trim());
                            }
                            //Iterate the mapping ...
                            Hashtable mapping = new Hashtable();
                            elements = map.elements();
                            while (elements.hasMoreElements())
                            {
                                String[] entry = (String[]) elements.nextElement();
                                // Keys are compared upper-cased and trimmed, the same form used in
                                // filesToAddStripped, so matching ignores case.
                                String fileInJar = entry[0].toUpperCase().trim();
                                // Normalize the case of the standard folder prefixes
                                if ( fileInJar.startsWith("META-INF\\"))
                                {
                                    // Only the standard prefixes get canonical case, e.g.
                                    // "web-inf\classes\a.txt" becomes "WEB-INF\classes\a.txt"
                                    // while the rest keeps its case.
                                    entry[0] = "META-INF\\" + entry[0].substring( "META-INF\\".length() );
                                }
                                if ( fileInJar.startsWith("WEB-INF\\"))
                                {
                                    entry[0] = "WEB-INF\\" + entry[0].substring( "WEB-INF\\".length() );

                                    if (fileInJar.startsWith(  "WEB-INF\\classes\\".toUpperCase()))
                                    {
                                        entry[0] = "WEB-INF\\classes\\" + entry[0].substring( "WEB-INF\\classes\\".length() );
                                    }
                                    if (fileInJar.startsWith ("WEB-INF\\lib\\".toUpperCase()))
                                    {
                                        entry[0] = "WEB-INF\\lib\\" + entry[0].substring( "WEB-INF\\lib\\".length() );
                                    }

                                }

                                // Removing the match means a second mapping for the same file
                                // triggers the warning, and whatever is left afterwards has no
                                // mapping.
                                if (filesToAddStripped.contains(fileInJar))
                                {
                                    mapping.put(entry[0], entry[1]);
                                    filesToAddStripped.removeElement(fileInJar);
                                }
                                else
                                {
                                    addWarning("Inconsistencies found in Configuration File: Additional File " + entry[0] + " <--> "  + entry[1] );
                                }
                            }
                            elements = filesToAddStripped.elements();
                            while (elements.hasMoreElements())
                            {
                                String entry = (String) elements.nextElement();
                                addWarning("Inconsistencies found in Configuration File: Additional File '" + entry + "' in WAR has NO mapping in disk!");
                            }

                            // Static content is not merged for three-tier HTTP, or when the
                            // directory is invalid, in which case only a warning is added.
                            if (imagesDirectory!=null && !DeploymentUtil.isThreeTierHTTP())
                            {
                                File fDir = new File(imagesDirectory);

                                if ( !fDir.isDirectory() )
                                {
                                    if ( fDir.isFile() )
                                    {
                                        //is a File.
                                        addWarning("The static content directory is invalid. It is pointing to a file [" + fDir.getAbsolutePath() + "]");
                                    }
                                    else
                                    {
                                        //Surely doesn't exists.
                                        addWarning("The static content directory is invalid. It is pointing to a non-existent directory [" + fDir.getAbsolutePath() + "]");
                                    }
                                }
                                else
                                {
                                    // This runs after the configured mappings are in place, and
                                    // mergeImagesDirectory never overwrites a key, so configured
                                    // files win over static files at the same path.
                                    mergeImagesDirectory( imagesDirectory, IMAGES_BASE + staticContentBaseURL, mapping, warDirs);
                                }
                            }
                            // Added after the configured libraries, so it is packed last among
                            // them.
                            finalLibs.addElement( GXCLASSR );
                            // The WAR key uses forward slashes, while the source path keeps the
                            // package directory as it is.
                            mapping.put(WEB_INF_CLASSES + DeploymentUtil.getPackageDir().replace('\\', '/') + CLIENT_CFG ,
                            DeploymentUtil.getPackageDir() + CLIENT_CFG);

                            if( DeploymentUtil.isThreeTier())
                            {
                                // server.cfg is only added for REMOTE_CALLS values 10 or 9, the
                                // same condition under which getWebXML emits the ServletAppServer
                                // entry instead of one entry per main.
                                if(Application.getClientPreferences().getREMOTE_CALLS() == 10 || Application.getClientPreferences().getREMOTE_CALLS() == 9 )
                                {
                                    mapping.put(WEB_INF_CLASSES + "server.cfg" ,
                                    "server.cfg");
                                }
                            }
 

                            String webXml;

                            if (getvariables.getByteProperty(sect, "CustomWebXml", 0)==1)
                            {
                                // The custom descriptor is read from the working directory; the
                                // buffer is sized from the file length, and the bytes are decoded
                                // with the platform default charset.
                                FileInputStream in = new FileInputStream("War Deployment - " + getValidFilename(locationName) + ".xml");
                                byte[] bytes = new byte[(int) new File("War Deployment - " + getValidFilename(locationName) + ".xml" ).length()];
                                PrivateUtilities.readFully(in, bytes, 0, bytes.length);
                                in.close();
                                webXml = new String(bytes);                                 
                            }
                            else
                            {
                                String deployType = getvariables.getStringProperty(sect, "DescriptorType", "");
                                // Only an error is recorded; getWebXML then finds no descriptor
                                // and returns a document holding just the XML declaration.
                                if ( deployType.equals("") )
                                    addError("Unknown Descriptor Type. A Descriptor Type or a Custom web.xml should be selected");

                                XMLWriter doc = new XMLWriter();
                                getWebXML(doc, locationName, fileName, deployType);
                                webXml = doc.getResultingString();
                            }


                            // getValidFilename removed every slash and backslash from fileName, so
                            // the WAR is written to the working directory.
                            createWar(fileName + ".war", files,
                                webXml , finalLibs, mapping, warDirs );

                            Vector vect = new Vector();
                            vect.addElement(fileName + ".war");
                            // Each location's WAR is transferred on its own, right after it is
                            // built.
                            transfer.transferFiles(WARNINGS, locClasses.getTransferOptions(), statusBar, vect);

			}  // if deploy location 

                }  // while locationName
                // Cleared so that the closing messages are tagged "General".
                locationName = null;

		if (deployed == 0)
		{
			addWarning("You should at least select one location to Deploy");
		}
                // Printed to standard output; the entries also stay available to
                // getWarningsAsString until the next reset.
                Enumeration warnings = WARNINGS.elements();
                while(warnings.hasMoreElements())
                {
                        System.out.println(warnings.nextElement());
                }
	}


	/**
	 * Walks dirName recursively, adding each file to map under WAR path fileName plus its name,
	 * with backslashes, and each subdirectory to folders with a trailing backslash. For example,
	 * with prefix "images/" a file logo.gif maps "images\logo.gif" to its absolute path, and a
	 * subfolder icons is added as "images\icons\" and then scanned with prefix "images/icons/".
	 */
	private static void mergeImagesDirectory(String dirName, String fileName, Hashtable map, Vector folders)
	{
                String f = fileName.replace('/', '\\');

                // The path is made absolute and given a trailing separator so that child names can
                // be appended directly.
                dirName = dirName.replace(alternateSeparator,separator);
                String path = new File(dirName).getAbsolutePath();
                if (!path.endsWith(separator + ""))
                    path+=separator;

                String[] filesOnly = new File(path).list();
                Vector dirs = new Vector();

                for (int i = 0 ; i < filesOnly.length ; i++){
                    if (new File(path+filesOnly[i]).isFile() ) {
                        // Existing keys are left alone, so earlier mappings take precedence.
                        if (!map.containsKey(f + filesOnly[i]))
                            map.put(f + filesOnly[i] , path + filesOnly[i]);
                    }
                    else {
                        dirs.addElement(filesOnly[i]);
                        if ( ! folders.contains( f  + filesOnly[i] + "\\" ) )
                            folders.addElement( f + filesOnly[i] + "\\" );
                    }
                }

                Enumeration elements = dirs.elements();
                while (elements.hasMoreElements())
                {
                    String curDir = (String) elements.nextElement();
                    // The "/" appended here is turned into a backslash at the start of the
                    // recursive call.
                    mergeImagesDirectory(path + curDir, f + curDir + "/", map, folders);
                }
	}

	/**
	 * Writes, in order, the WEB-INF and META-INF folders, the optional classes and lib folders,
	 * the extra folders, the manifest, web.xml, the classes, the libraries and the additional
	 * files into a temporary zip, then renames it to fileName.
	 */
	private static void createWar(String fileName, Vector files, String webXml, Vector libs, Hashtable filesToAdd, Vector warDirs) throws Exception
	{
		statusMsg("Creating War File '" + fileName + "'");

		String tempWar = TemporaryFiles.getInstance().getTemporaryFile("tmp");
		CRC32 crc = new CRC32();
		ZipOutputStream out;

		out = new ZipOutputStream(new BufferedOutputStream( new FileOutputStream(tempWar) ));

		// Null collections are treated as empty, so only the fixed folders, manifest and web.xml
		// are written.
		if (files == null)
			files = new Vector();

		if (libs == null)
			libs = new Vector();

			if (filesToAdd == null)
					filesToAdd = new Hashtable();
                        if (warDirs == null)
                            warDirs = new Vector();

		out.setMethod(ZipOutputStream.DEFLATED);
		// Records folder names upper-cased so that a warDirs entry matching an already written
		// folder, in any case, is not added twice.
		Vector folders = new Vector();

		//WEB-INF/
		out.putNextEntry(new ZipEntry(WEB_INF.toUpperCase()));
		out.closeEntry();
		folders.addElement(WEB_INF);

		//META-INF
		out.putNextEntry(new ZipEntry(META_INF.toUpperCase()));
		out.closeEntry();
		folders.addElement(META_INF);

		// The classes and lib folder entries are only written when there is something to put in
		// them.
		if ( files.size() != 0 )
		{
			//WEB-INF/classes
			out.putNextEntry(new ZipEntry(WEB_INF_CLASSES));
			out.closeEntry();
			folders.addElement(WEB_INF_CLASSES.toUpperCase());
		}
		if ( libs.size() != 0 )
		{
			//WEB-INF/lib
			out.putNextEntry(new ZipEntry(WEB_INF_LIBS ));
			out.closeEntry();
			folders.addElement(WEB_INF_LIBS.toUpperCase());
		}

                
                Enumeration elements = warDirs.elements();
                while(elements.hasMoreElements())
		{
                    // The trailing separator becomes "/", which marks the entry as a folder.
                    String jarFileName = ((String) elements.nextElement()).replace('\\','/');
			if ( ! folders.contains(jarFileName.toUpperCase()))
            {
			    out.putNextEntry(new ZipEntry(jarFileName));
			    out.closeEntry();
			    folders.addElement(jarFileName.toUpperCase());
            }          
        }

		String doc = null;

		// The manifest holds only the two general properties set below.
		OrderedParseINI mf = new OrderedParseINI();

		mf.setGeneralProperty("Manifest-Version","1.0");
        mf.setGeneralProperty("Specification-Version", "1.0.0.0");

		out.putNextEntry(new ZipEntry(MANIFEST));
		// The manifest is rendered into memory first and then copied into the open zip entry.
		ByteArrayOutputStream bytesMF = new ByteArrayOutputStream();
		crc.reset();
		mf.saveAsManifest(new CheckedOutputStream(bytesMF, crc));
		bytesMF.close();
		bytesMF.writeTo(out);
		out.closeEntry();

		out.putNextEntry(new ZipEntry(WEB_XML));
		ByteArrayOutputStream bytesWebXML = new ByteArrayOutputStream();
		bytesWebXML.reset();
		// String.getBytes uses the platform default charset.
		bytesWebXML.write(webXml.getBytes());
		bytesWebXML.writeTo(out);

		out.closeEntry();

		Enumeration enumeration = files.elements();
		while (enumeration.hasMoreElements())
		{
			String className = (String) enumeration.nextElement();
			// The path is read relative to the working directory and also used as the entry name
			// below WEB-INF/classes.
			RandomAccessFile in = new RandomAccessFile(className,"r");
			int toRead = (int) in.length();
			byte[] bytes = new byte[toRead];
			in.readFully(bytes);
			in.close();

			ZipEntry file= new ZipEntry(WEB_INF_CLASSES + className);
			file.setSize(toRead);

			out.putNextEntry(file);
			out.write(bytes,0,toRead);
			out.closeEntry();
		}

		enumeration = libs.elements();
		while (enumeration.hasMoreElements())
		{
			String libName = (String) enumeration.nextElement();
			statusMsg("Processing Additional Library " + libName);
			RandomAccessFile in;
			int toRead;
			byte[] bytes;

			// The library is read before it is checked, so an unreadable one only gets a warning
			// and is left out.
			try
			{
				in = new RandomAccessFile(libName, "r");
                		toRead = (int) in.length();
				bytes = new byte[toRead];
				in.readFully(bytes);
				in.close();
			}
			catch(IOException ex)
			{
				addWarning("Could not open additional library '" + libName + "'");
				continue;
			}
            try
            {
                // checkZip reads the whole archive; an IOException keeps the library under its
                // plain file name, with a warning.
                checkZip(new File(libName));
                libName = getLibNameInWAR(libName);
            }
            catch(IOException ex)
			{
                addWarning("Additional library '" + libName + "' is not a valid JAR file. Resulting WAR file may not be valid."  );
                libName = new File(libName).getName().trim();
            }



			// getName drops any directory part, so two libraries with the same file name produce
			// the same entry name, which ZipOutputStream rejects with a ZipException.
			ZipEntry file= new ZipEntry(WEB_INF_LIBS + (new File(libName)).getName());
			file.setSize(toRead);

			out.putNextEntry(file);
			out.write(bytes,0,toRead);
			out.closeEntry();
		}

		// Hashtable key order is unspecified, so additional files are written in no fixed order.
		enumeration = filesToAdd.keys();
		while (enumeration.hasMoreElements())
		{
			String name = (String) enumeration.nextElement();
			String libName  = (String) filesToAdd.get(name);
			statusMsg("Processing Additional File " + libName + " -> " + name);
			RandomAccessFile in;
			int toRead;
			byte[] bytes;

			try
			{
				in = new RandomAccessFile(libName, "r");
				toRead = (int) in.length();
				bytes = new byte[toRead];
				in.readFully(bytes);
				in.close();
			}
			catch(IOException ex)
			{
				addWarning("Could not open source file '" + libName + "' [file in War would be: '" + name + "']");
				continue;
			}

			// Keys from the configuration and from mergeImagesDirectory use backslashes; zip
			// entries need forward slashes.
			ZipEntry file= new ZipEntry(name.replace('\\', '/'));
			file.setSize(toRead);

			out.putNextEntry(file);
			out.write(bytes,0,toRead);
			out.closeEntry();
		}
		// Closing writes the zip's central directory, which must happen before the file is
		// renamed.
		out.close();
		File destFile;
		File newFile;

                destFile = new File(fileName);
                // mkdirs creates any missing parents plus a directory at the target name; delete
                // removes that directory, or an existing file, so renameTo has a free target.
                destFile.mkdirs();
                destFile.delete();
		newFile = new File(tempWar);
		// When the rename fails, the exception stops the build and the temporary file stays where
		// it is.
		if ( ! newFile.renameTo(destFile))
		{
			throw new DeploymentException("Cannot write output file: '" + fileName + "'",WarDeployment.class);
		}
	}


	/**
	 * Turns every bare LF into CRLF and keeps existing CRLF pairs, e.g. "a\nb" gives "a\r\nb" and
	 * "a\r\nb" is returned unchanged; strings of length 0 or 1, including a lone "\n", come back
	 * as they are.
	 */
	public static String fixString(String javaString)
	{
		char bytes[];
		StringBuffer palStr;
		String subStr;
		int i, j;

		bytes = javaString.toCharArray();
		i = 0; j = 0;
                
		if (bytes.length <= 1)
		    return javaString;
		
		palStr = new StringBuffer();
		// The first character has no predecessor to compare against, so a leading LF is handled
		// here and skipped by the loop.
		if (bytes[0] == LF)
		{
		    palStr.append(CRLF);
		    i++;
		}
		
		for (j = 1; j < bytes.length; j++)
		{
		    // Copies the text from i up to the LF, adds CRLF, and continues just after the LF.
		    if ((bytes[j] == LF) && (bytes[j - 1] != CR))
		    {
		    	subStr = javaString.substring(i, j);
		    	palStr.append(subStr + CRLF);
		    	i = j + 1;
		    }
                }
		
		// Adds the tail after the last converted LF, or the whole string when none was found.
		if (i < bytes.length)
		{
		    subStr = javaString.substring(i);
		    palStr.append(subStr);
		}
		
		return palStr.toString();
	}

	/**
	 * Fills the combo with every location except "<client>" under WinForms and any location whose
	 * transfer options have getTransferFiles() equal to 0.
	 */
	public static void loadLocationsList(GXComboBox combo)
	{
		boolean forms = DeploymentUtil.isWinForms();

		//Add Locations ...
		combo.removeAllItems();
		Enumeration locations = LocationClasses.getLocationsList();
		while (locations.hasMoreElements())
		{
			String loc = (String) locations.nextElement();
			LocationClasses lc = LocationClasses.getLocationClasses(loc);
			if ( forms && loc.equalsIgnoreCase("<client>")) //Add all but <client> on winforms.
				continue;
			if (lc.getTransferOptions().getTransferFiles() == 0)
				continue;
			combo.addItem(loc , loc);
		}
	}
    
	/**
	 * Parses the DescriptorTypes element of the descriptor file: each Type with a Title becomes a
	 * combo item and a Descriptor in descriptorTypes, with DTD Name, PubID and URI taken from its
	 * DTD child and text taken from its EXTRA child.
	 */
	public static void loadDeploymentDescriptorTypes(GXComboBox combo)
	{

		descriptorTypes.clear();
          	
                combo.removeAllItems();
              
		XMLReader doc = new XMLReader();
		doc.open(DESCRIPTOR_TYPES_FILE);

		// The first loop skips nodes until the DescriptorTypes element; if the document ends
		// first, the reader is closed and the combo stays empty.
		boolean moreNodes = true;
		do
		{
			if (doc.getNodeType() == 1)
			{
				if (doc.getName().equalsIgnoreCase("DescriptorTypes"))
					 break;
				skipItem(doc);
			}
			moreNodes = (doc.read()>0) ;
		}
		while (moreNodes);

		if (!moreNodes)
		{
			doc.close();
			return;
		}

		do
		{
			moreNodes = doc.read()>0;
			// A node of type 2 at this level ends the list of types.
			if (doc.getNodeType() == 2 )
				break;
			if (doc.getNodeType() == 1)
			{
				if (doc.getName().equalsIgnoreCase("Type"))
				{
					//Create the node ...
					String node = doc.getAttributeByName("Title");
					// A Type without a Title only gets a warning and is skipped.
					if (node != null)
					{
						combo.addItem(node,node);

						Descriptor d = new Descriptor();
						// A repeated Title replaces the earlier Descriptor in the table.
						descriptorTypes.put(node, d);

						do
						{
							//Process Type
							moreNodes = doc.read()>0 ;
							if (doc.getNodeType() == 2)
								break;

                            if (doc.getNodeType() == 1)
							{
								// Reads the Name, PubID and URI children until a type 2 node
								// closes the DTD element.
								if (doc.getName().equalsIgnoreCase("DTD"))
								{
									//ReadDTD
									do
									{
										moreNodes = doc.read() >0 ;
										if (doc.getNodeType() == 2)
											break;
										if (doc.getNodeType() == 1)
										{
											if (doc.getName().equalsIgnoreCase("Name"))
												d.setDTDName(doc.getValue());
											if (doc.getName().equalsIgnoreCase("PubID"))
												d.setDTDPubID(doc.getValue());
											if (doc.getName().equalsIgnoreCase("URI"))
												d.setDTDURI(doc.getValue());
											skipItem(doc);
										}
									}
									while (moreNodes);
								}
								if (doc.getName().equalsIgnoreCase("EXTRA"))
								{
									//Read extra text
									do
									{
										moreNodes = doc.read()>0 ;
										if (doc.getNodeType() == 2)
											break;
										// Within EXTRA only type 32 nodes are collected, each
										// value added as a separate extra text that getWebXML
										// expands.
										if (doc.getNodeType() == 32)
										{
											d.addExtraText(doc.getValue());
										}
									}
									while (moreNodes);
								}
								skipItem(doc);
							}
						}
						while (moreNodes);
					}
					else
					{
						addWarning("DescriptorType Name lacks Title");
						skipItem(doc);
					}
				}
				else
				{
					skipItem(doc);
				}
			}
		}
		while (moreNodes);
		doc.close();
	}

	/**
	 * Skips only when the current node has no value, so nodes carrying a value are left in place
	 * for the next read.
	 */
	private static void skipItem(XMLReader doc)
	{
		if ( doc.getValue()==null)
		{
			doc.skip();
		}
	}

	/**
	 * Counts nesting depth, with type 1 nodes adding one and type 2 nodes subtracting one, and
	 * prints each node read; it returns true when the depth reaches zero and false when the reader
	 * runs out first.
	 */
	private static boolean endLevel(XMLReader doc)
	{
		 int level = 1;
		 while (level !=0 && doc.read()>0)
                 {
                     System.out.println("Type: " + doc.getNodeType() + "-> " + doc.getName());
                     switch(doc.getNodeType())
                     {
                         case 1:
                            level++;
                            break;
                         case 2:
                            level--;
                            break;
                     }
                 }

		 return level == 0;
	}

        /**
         * Writes web.xml into doc: the DOCTYPE and root element come from the Descriptor, followed
         * by a display-name and each extra text, in which $$ForEachMain{body} is expanded and any
         * other "$$" is kept as it is.
         */
        public static void getWebXML(XMLWriter doc, String location, String appName, String descriptorType)
        {
            doc.openToString();
            doc.writeStartDocument();
            // Without a loaded descriptor for this type, the document holds only the XML
            // declaration.
            Descriptor d = (Descriptor) descriptorTypes.get(descriptorType);
            if (d == null)
            {
            return ;
            }

            doc.writeDocTypePublic(d.getDTDName(), d.getDTDPubID(), d.getDTDURI());

            doc.writeStartElement(d.getDTDName());
            // A blank appName falls back to the location name.
            doc.writeElement("display-name", appName.trim().equals("")?location:appName);

		LocationClasses appCls = LocationClasses.getLocationClasses(location);

		if (appCls == null)
                {
                    return;
                }
		
                // Each extra text is expanded on its own and written raw, so XML markup in the
                // templates passes through without escaping.
                Enumeration elements = d.getExtraTextVector().elements();
		    while (elements.hasMoreElements())
		    {

                        String text = (String) elements.nextElement();

                        String buffer = "";
                        int end    = 0;
                        int start = 0;

                         //$$ForEachMain{ }
                        while ((start = text.indexOf("$$")) != -1)
                        {

                            // Text before the "$$" is copied as it is, and text is cut so that it
                            // starts at the marker.
                            buffer += text.substring(0, start);
                            text = text.substring(start);

                            if (text.startsWith("$$ForEachMain"))
                            {
                                try
                                {
                                  // The body lies between the first "{" and the first "}" and so
                                  // can't contain "}"; without a "}", substring throws and the
                                  // catch below handles it.
                                  String buf = text.substring(text.indexOf('{') + 1, text.indexOf('}'));
                                  text = text.substring(text.indexOf('}') + 1);
                                  end = 0;
                                  //What type, ServletAppServer or Normal Mains?
                                  if ( DeploymentUtil.isThreeTier() &&
                                		(Application.getClientPreferences().getREMOTE_CALLS()  == 10
                                || Application.getClientPreferences().getREMOTE_CALLS() == 9 ) )
                                  {
                                  	// Each "$$" token is replaced and end jumps past it: 6 is the
                                  	// length of "$$Name" and "$$Main", 7 that of "$$Class"; any other
                                  	// "$$" is kept as it is.
                                  	while ((start = buf.indexOf("$$", end)) != -1 )
                                    {


                                        buffer += buf.substring(end, start);
                                        String window = buf.substring(start);

                                        if (window.startsWith("$$Name"))
                                        { //Name
                                            buffer += "ServletAppServer";
                                        end = start + 6;
                                        }
                                        else
                                        {
                                        if (window.startsWith("$$Main"))
                                        {//Main
                                            buffer += "ServletAppServer";
                                            end = start + 6;
                                        }
                                        else if (window.startsWith("$$Class"))
                                        {//Class
                                            buffer += "com.genexus.distributed.ServletAppServer";
                                            end = start + 7;
                                        }
                                        else
                                        {
                                            buffer += "$$";
                                            end = start + 2;
                                        }
                                    }
                            } //while (start = buf.indexOf(...

                            buffer += buf.substring(end);
                                }
                                else
                                {
                                // Repeats the body for each main, e.g. body "[$$Main]" with mains
                                // a and b gives "[a][b]".
                                Enumeration mains = appCls.getMainList().elements();

                                while(mains.hasMoreElements())
                                {
                                  String main = (String) mains.nextElement();
                                  end = 0;
                                  //Before evaluating overwrite this with the right Main Name and Class Name.
                                  while ((start = buf.indexOf("$$", end)) != -1 )
                                  {
                                  buffer += buf.substring(end, start);
                                  String window = buf.substring(start);

                                  if (window.startsWith("$$Name"))
                                  { //Name
                                      // $$Name becomes the trimmed description of the main object
                                      // that ARILoader returns.
                                      buffer += ARILoader.getMainObject(main).getDescription().trim();
                                      end = start + 6;
                                  }
                                  else
                                  {
                                      if (window.startsWith("$$Main"))
                                      {//Main
                                      buffer += main;
                                      end = start + 6;
                                      }
                                      else if (window.startsWith("$$Class"))
                                      {//Class
                                      // $$Class becomes the package name followed by the main
                                      // name.
                                      buffer += DeploymentUtil.getPackageName() + main;
                                      end = start + 7;
                                      }
                                      else
                                      {
                                      buffer += "$$";
                                      end = start + 2;
                                      }
                                  }
                                } //while (start = buf.indexOf(...
                                buffer += buf.substring(end);
                                } //while(mains.has...
                                }

                            } //if startsWith("$$ForEachMain
                            catch(Exception ex)
                            {
                                 // The break stops expanding this text, and the rest, starting at
                                 // the bad clause, is appended without change.
                                 System.err.println("Invalid file 'WARDeploymentDT.xml' - wrong $$ForEachMain clause");
                                 addError("Invalid file 'WARDeploymentDT.xml' - wrong $$ForEachMain clause");
                                 break;
                            }
                        } //if text startsWith($$ForEachMain
                            else
                            {
                                // Any other "$$" is copied and scanning goes on after it.
                                buffer += "$$";
                                text = text.substring(2);
                            }
		    } //while start = buf.indexOf(
                        buffer += text;
                    // Written raw so that template markup is not escaped.
                    doc.writeRawText(buffer);
		}

                doc.writeEndElement();
                doc.close();
	}

	/**
	 * Removes every combo key that starts with prefix; the keys are collected first so that the
	 * combo isn't changed while its keys are being enumerated.
	 */
	public static void removeSubTree(GUIObjectString items, String prefix)
	{
		GXComboBox combo = (GXComboBox) items.getGXComponent();
		Vector vKeys = new Vector();
		Enumeration keys = combo.getKeys();
		while(keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			if ( key.startsWith(prefix))
				vKeys.addElement(key);
		}

		for (int i = 0; i < vKeys.size(); i++)
		{
			combo.removeItem((String) vKeys.elementAt(i));
		}
	}

	private static void resetWarnings()
	{
		WARNINGS.removeAllElements();
	}

	/**
	 * Tags the message with the current location, or "General" outside the build loop.
	 */
	public static void addWarning(String warning)
	{
		WARNINGS.addElement("[" + ((locationName != null)?locationName:"General") + "] Warning: " + warning);
	}

	/**
	 * Joins all messages, each followed by CRLF.
	 */
	public static String getWarningsAsString()
	{
		String ret = "";
		Enumeration enumeration = WARNINGS.elements();
		while (enumeration.hasMoreElements())
		{
			ret += enumeration.nextElement().toString() + "\r\n";
		}
		return ret;
	}

	/**
	 * Uses the same list as warnings; outside the build loop the tag reads "[null]".
	 */
	public static void addError(String error)
	{
		WARNINGS.addElement("[" + locationName + "]: " + error);
	}

	/**
	 * Replaces each of the ten characters \ / space < > : * ? " | with an underscore, e.g. "my
	 * app/v1" gives "my_app_v1".
	 */
	public static String getValidFilename(String fileName)
	{
		return fileName.replace('\\','_').replace('/', '_').replace(' ','_').replace('<','_').replace('>','_').replace(':','_').replace('*','_').replace('?','_').replace('"','_').replace('|','_');
	}

        /**
         * Reads the whole file with validation type 2 set, until read() stops returning 1, then
         * reports "No errors found in validation" or the reader's error text with its code, line
         * and position, both on the status bar and as the result.
         */
        public static String validateXML(String fileName)
        {
            statusMsg("Validating...");
            XMLReader reader = new XMLReader();
            reader.setValidationType(2);
            reader.open(fileName);
            while (reader.read()==1);
            reader.close();
            String errDescription = reader.getErrDescription();
            if ( errDescription.trim().equals("") )
            {
            	errDescription = "No errors found in validation";
            	statusMsg(errDescription);
            	return errDescription;
            }
            errDescription += "[code " + reader.getErrCode() +  "] - Line: " + reader.getErrLineNumber() + ", pos: " + reader.getErrLinePos();
            statusMsg(errDescription);
            return errDescription;
    }

        /**
         * Gives the library's name inside the WAR: ".jar" names are kept, GXClassR.zip becomes
         * GXClassR.jar, and any other name gets its extension replaced or ".jar" added with a
         * warning, e.g. "lib/foo.zip" gives "foo.jar" and "bar" gives "bar.jar".
         */
        private static String getLibNameInWAR(String srcName)
        {
            String fileName = new File(srcName).getName().trim();
            String ztmp = fileName.toLowerCase().trim();
            if (ztmp.endsWith(".jar" ))
            {
                return fileName;
            }
            if (ztmp.equalsIgnoreCase(GXCLASSR))
                return GXCLASSR_IN_WAR;
            int pos = fileName.lastIndexOf('.');
            if (pos == -1)
            ztmp = fileName + ".jar";
            else
            ztmp = fileName.substring(0, pos) + ".jar";

            addWarning("The additional library '" + fileName + "' was automatically renamed to '" + ztmp + "' in the WAR file.");
            return ztmp;
        }

	/**
	 * Reads every entry twice, first through a ZipInputStream and then through ZipFile and its
	 * central directory, so unreadable data in either pass raises an exception; an empty file is
	 * rejected at once.
	 */
	public static void checkZip(File libName) throws Exception
	{
		if ( libName.length() == 0 )
		{
			throw new DeploymentException(libName.getName() + " is not a valid JAR file", WarDeployment.class);
		}

		FileInputStream fis = new FileInputStream(libName);

		try
		{
			ZipInputStream zis = new ZipInputStream(fis);
			DataInputStream is = new DataInputStream(new BufferedInputStream(zis));
			ZipEntry zze;
			while ((zze = zis.getNextEntry()) != null)
			{
				// Entries whose size is not known while streaming are skipped in this pass.
				if (zze.getSize() < 0)
				{
					zis.closeEntry();
					continue;
				}
				byte[] bytes = new byte[(int) zze.getSize()];
				is.readFully(bytes);
				zis.closeEntry();
			}
			zis.close();
			is.close();
		}
		finally
		{
			fis.close();
		}
                // The second pass opens the archive through its central directory and reads each
                // entry's data fully.
                ZipFile zipFile = null;
		zipFile = new ZipFile(libName);
		Enumeration enumeration = zipFile.entries();
		while(enumeration.hasMoreElements())
		{
			ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
			byte[] data = new byte[(int) zipEntry.getSize()];
			DataInputStream dis = new DataInputStream(new BufferedInputStream( zipFile.getInputStream(zipEntry)));
			dis.readFully(data);
			dis.close();
		}
		zipFile.close();
	}
}
