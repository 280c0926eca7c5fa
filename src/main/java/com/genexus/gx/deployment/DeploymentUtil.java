/*
 * Static helpers for building a deployment. They derive the package name and directory from the
 * client preferences and turn short class names into package-qualified class-file paths. They also
 * create a temp file name and a temp directory tree that do not clash with existing entries, and
 * copy files into the package directory. getOutputProcessors builds the output-processor list
 * once: the five built-in entries first, then any listed in the OutputProcessors section of the
 * deployment INI file. The remaining methods report the generator number and remote-call settings
 * from the client preferences and the current connection.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.GXutil;
import com.genexus.PrivateUtilities;
import com.genexus.ui.GXListBox;
import com.genexus.util.IniFile;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class DeploymentUtil
{
	/**
	 * Each built-in processor pairs a display label with a class name string; these five always
	 * come first, in this order, in the list getOutputProcessors returns.
	 */
	public static OutputProcessor OUTPUT_PROCESSOR_GXWS = new OutputProcessor("GeneXus Web Start Deployment", "com.genexus.gx.deployment.ugxwsset");
	public static OutputProcessor OUTPUT_PROCESSOR_BROWSER = new OutputProcessor("Browser Deployment", "com.genexus.gx.deployment.ubrowser");
	public static OutputProcessor OUTPUT_PROCESSOR_JAR = new OutputProcessor("JAR Deployment", "com.genexus.gx.deployment.userver");
	public static OutputProcessor OUTPUT_PROCESSOR_EXE = new OutputProcessor("Microsoft EXE Deployment", "com.genexus.gx.deployment.umsexe");
	public static OutputProcessor OUTPUT_PROCESSOR_WAR = new OutputProcessor("WAR Deployment", "com.genexus.gx.deployment.uwardepl");

	/**
	 * Returns the shared ini field of getvariables; getOutputProcessors reads its OutputProcessors
	 * section.
	 */
	static IniFile getINIFile()
	{
		return getvariables.ini;
	}

	public static String getPackageName()
	{
		return getPackageName(Application.getClientPreferences().getPACKAGE());
	}

	/**
	 * Adds a trailing dot only to a non-blank name that lacks one, e.g. "com.acme" gives
	 * "com.acme." and "com.acme." stays the same; an empty or all-blank name is returned
	 * unchanged, so it never gets a lone dot.
	 */
	public static String getPackageName(String packageName)
	{
		if (packageName.trim().length() > 0 && !packageName.substring(packageName.length() - 1, packageName.length()).equals("."))
			packageName = packageName + ".";
		return packageName;
	}

	public final static char separatorChar = '/';
	public static final String separator = "/";

	/**
	 * Swaps every dot for '/', so the preference "com.acme" becomes "com/acme/", ready to have a
	 * file name appended.
	 */
	public static String getPackageDir()
	{
		return getPackageName().replace('.', separatorChar);
	}

	public static String getPackageDir(String packageName)
	{
		return getPackageName(packageName).replace('.', separatorChar);
	}

	public static String getTempFileName()
	{
		String name;
		do
		{
			// The name is the last 8 digits of the current millisecond count, retried until no file
			// of that name exists in the working directory.
			name = GXutil.padl(System.currentTimeMillis() % 100000000 + "", 8, "0") + ".tmp";
		}
		while (new File(name).exists());
		return name;
	}

	/**
	 * A name with no dot gets ".class", and a name with no '/' gets the package directory in
	 * front, so "Foo" becomes "com/acme/Foo.class" while "img/a.gif" is left as it is.
	 */
	public static String getFullPathName(String name)
	{
		if (name.indexOf('.') < 0)
		{
			name += ".class";
		}
		if (name.indexOf(separator) < 0)
		{
			name = getPackageDir() + name;
		}
		return name;
	}

	/**
	 * Gives a dotted name ending in ".class": "Foo" and "Foo.class" both become
	 * "com.acme.Foo.class", and an already-dotted "x.Foo" only gets ".class" appended, with no
	 * package prefix.
	 */
	public static String getFullClassName(String name)
	{
		if (name.indexOf('.') < 0)
		{
			return getPackageName() + name + ".class";
		}
		if (name.endsWith(".class"))
		{
			return getPackageName() + name;
		}
		return name + ".class";
	}

	static String addExtension(String name, String extension)
	{
		if (name.indexOf('.') < 0)
			return name + "." + extension;
		else
			return name;
	}

	/**
	 * Unlike getFullPathName, this always prefixes the package directory and appends ".class",
	 * whatever the input already holds.
	 */
	public static String adjustClassName(String className)
	{
		return getPackageDir() + className + ".class";
	}

	/**
	 * Reads the namespace of the user bound to the current client handle; isRemoteGXDB uses the
	 * same lookup chain.
	 */
	public static String getRemoteGXDB()
	{
		return Application.getConnectionManager(Application.getClientContext()).getUserInformation(ClientContext.getHandle()).getNamespace().gxdbLocation;
	}

	public static boolean isRemoteGXDB()
	{
		return Application.getConnectionManager(Application.getClientContext()).getUserInformation(ClientContext.getHandle()).getNamespace().remoteCalls != 0;
	}

	private final static String CLIENT_LOCATION = "<Client>";

	/**
	 * A blank location is shown as "<Client>"; any other value is returned untrimmed.
	 */
	public static String adjustLocation(String location)
	{
		if (location.trim().length() == 0)
		{
			return CLIENT_LOCATION;
		}
		else
			return location;
	}

	public static String getDefaultINIFileName()
	{
		return "deployment.ini";
	}

	/**
	 * Returns the text after the last '/', e.g. "lib/x/y.jar" gives "y.jar"; a path ending in '/'
	 * gives "".
	 */
	public static String getFileName(String path)
	{
		if (path.indexOf(separator) < 0)
			return path;
		else
			return path.substring(path.lastIndexOf(separator) + 1, path.length());
	}

	public static String getFileName(String path, String separator)
	{
		if (path.indexOf(separator) < 0)
			return path;
		else
			return path.substring(path.lastIndexOf(separator) + 1, path.length());
	}

	/**
	 * Compares the parent directory with the working directory case-insensitively, so with
	 * user.dir "C:\App" the path "C:\App\lib\x.jar" becomes "lib/x.jar". A path outside it only
	 * has its separators turned into '/'. A bare name has no parent, and that exception makes the
	 * method return the path unchanged.
	 */
	static String getRelativePath(String path)
	{
		try
		{
			String userDir = System.getProperty("user.dir").toLowerCase();
			userDir += File.separator;
			String parentDir = new File(path).getParent().toLowerCase();
			parentDir += File.separator;
			if (parentDir.startsWith(userDir))
				return path.substring(userDir.length(), path.length()).replace(File.separatorChar, separatorChar);
			else
				return path.replace(File.separatorChar, separatorChar);
		}
		catch (Exception ex)
		{
			return path;
		}
	}

	final static public String EXTRA_FILE = "ExtraFile";
	final static public String EXTRA_BMP = "ExtraBMP";
	final static public String FILE_CLASSES = "FileLst";
	final static public String FROM_FILE = "FromFile";

	/**
	 * The element is used as both key and text, and is added only if that key is not already
	 * present.
	 */
	static void addStringToListbox(GXListBox lst, String element)
	{
		if (!lst.containsKey(element))
			lst.addItem(element, element);
	}

	/**
	 * Filled lazily by getOutputProcessors and kept for the rest of the run.
	 */
	private static Vector outputProcessors;

	/**
	 * INI entries are read as Processor1, Processor2, and so on, until the first empty value; each
	 * value is split at its first comma into label and class, e.g. "My Deploy, com.x.MyProc".
	 */
	static Vector getOutputProcessors()
	{
		if (outputProcessors == null)
		{
			outputProcessors = new Vector();
			outputProcessors.addElement(OUTPUT_PROCESSOR_GXWS);
			outputProcessors.addElement(OUTPUT_PROCESSOR_BROWSER);
			outputProcessors.addElement(OUTPUT_PROCESSOR_JAR);
			outputProcessors.addElement(OUTPUT_PROCESSOR_EXE);
			outputProcessors.addElement(OUTPUT_PROCESSOR_WAR);
			// Numbering starts at 1 and must be contiguous: a missing ProcessorN ends the scan, so
			// later entries are ignored.
			int i = 1;
			while (true)
			{
				String str = getINIFile().getProperty("OutputProcessors", "Processor" + i++, "");
				if (str.equals(""))
					break;
				int pos = str.indexOf(",");
				outputProcessors.addElement(new OutputProcessor(str.substring(0, pos).trim(), str.substring(pos + 1, str.length()).trim()));
			}
		}
		return outputProcessors;
	}

	/**
	 * Example: for "com/acme/", with "com" and "com0" already existing, the first segment becomes
	 * "com1". The trailing backslash is dropped, "com1" and then "com1/acme" are created, and
	 * "com1\acme" is returned in backslash form.
	 */
	static String createTempDirectoryTree(String packageName) throws IOException
	{
		int index;
		// This check runs after "/" is converted, so the input must contain at least one
		// separator.
		packageName = packageName.replace('/', '\\');
		if (packageName.indexOf('\\') < 0)
			throw new IllegalArgumentException("Can't create a directory tree with '" + packageName + "'");
		String prefix = packageName.substring(0, packageName.indexOf('\\'));
		String dirname = prefix;
		index = 0;
		while (new File(dirname).exists())
		{
			dirname = prefix + index;
			index++;
		}

		packageName = dirname + packageName.substring(packageName.indexOf('\\'), packageName.length());
		if (packageName.charAt(packageName.length() - 1) == '\\')
		{
			packageName = packageName.substring(0, packageName.length() - 1);
		}
		int lastIndex;
		boolean lastDir = false;
		// Each pass creates one more level of the path, growing prefix by one segment; lastDir is
		// set once no backslash remains, so the full path is created before the loop breaks.
		index = packageName.indexOf("\\");
		prefix = packageName.substring(0, index);
		do
		{
			File f = new File(prefix.replace('\\', '/'));
			if (!f.exists())
			{
				if (!f.mkdir())
				{
					throw new IOException("Can't create directory " + f);
				}
			}

			if (lastDir)
				break;
			lastIndex = index + 1;
			index = packageName.indexOf("\\", lastIndex);
			if (index == -1)
			{
				index = packageName.length();
				lastDir = true;
			}
			prefix = packageName.substring(0, index);
		}
		while (true);
		return packageName;
	}

	/**
	 * Replaces the first letter case-insensitively and keeps the rest, e.g. "uMain" gives "wMain";
	 * any first letter other than n, o, u or a throws.
	 */
	public static String getStubName(String mainObject)
	{
		String prepend;
		switch (mainObject.toLowerCase().charAt(0))
		{
			case 'n' :
				prepend = "t";
				break;
			case 'o' :
				prepend = "r";
				break;
			case 'u' :
				prepend = "w";
				break;
			case 'a' :
				prepend = "p";
				break;
			default :
				throw new RuntimeException("Unrecognized main object " + mainObject);
		}
		return prepend + mainObject.substring(1);
	}

	/**
	 * Copies the file into the package directory under its own name. Returns false without copying
	 * when source and target resolve to the same absolute path, compared case-insensitively. A
	 * copy IOException is only printed, and true is returned.
	 */
	static boolean copyFile(String originName)
	{
		originName = originName.replace('/', File.separatorChar);

		File f1 = new File(originName);
		File f2 = new File(getPackageDir() + f1.getName());
		if (f1.getAbsolutePath().toString().equalsIgnoreCase(f2.getAbsolutePath().toString()))
			return false;

		try
		{
			PrivateUtilities.copyFile(f1, f2);
		}
		catch (IOException ioe)
		{
			System.err.println("Error while copying " + f1.getAbsolutePath() + " to " + f2.getAbsolutePath());
		}
		return true;
	}

	
	public static boolean isWinForms()
	{
		return Application.getClientPreferences().getGENERATOR_NUM() == 11;
	}

	public static boolean isWebForms()
	{
		return Application.getClientPreferences().getGENERATOR_NUM() == 12;
	}

	public static boolean isThreeTier()
	{
		return (Application.getClientPreferences().getREMOTE_CALLS() != 0);
	}
	/**
	 * True only when REMOTE_CALLS is 9 or 10, both of which already satisfy isThreeTier.
	 */
	public static boolean isThreeTierHTTP()
	{
		return isThreeTier() && (Application.getClientPreferences().getREMOTE_CALLS() == 10 || Application.getClientPreferences().getREMOTE_CALLS() == 9);	
	}

}
