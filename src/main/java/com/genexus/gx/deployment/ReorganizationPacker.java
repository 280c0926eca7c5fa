/*
 * Builds a reorganization jar from Reorganization.class, each class reachable from it through its
 * references, GXcfg.class and, while includeCFG is set, reorg.cfg. A static initializer loads
 * reorg.cfg from the package directory and picks the settings section from the client namespace
 * plus "|DEFAULT". The static getters and setters read and write the JDBC driver, URL, user and
 * password in that one section. pack gathers the file paths into a Vector through disassemble,
 * then hands them to JarBuild2.jarBuild.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.gx.deployment.classparser.Disassembler;
import com.genexus.util.IniFile;

import java.io.IOException;
import java.util.Vector;

class ReorganizationPacker
{
	private static IniFile reorgCfg;
	private static boolean includeCFG = false;
	private static String section;

	/**
	 * Any exception here is swallowed; includeCFG turns true only after the IniFile is built, so
	 * if that throws, pack leaves reorg.cfg out.
	 */
	static
	{
		try
		{
			reorgCfg = new IniFile(DeploymentUtil.getPackageDir() + "reorg.cfg");
			includeCFG = true;
			section = Application.getClientPreferences().getNAME_SPACE() + "|DEFAULT";
		}  catch (Exception e) {}
	}

	public static void main(String[] args)
	{
		String sourceDir = "";
		String jarFile = "Reorganization.jar";
		

		// args[0] is the source directory and args[1] the jar name; missing arguments fall back to
		// an empty directory and "Reorganization.jar".
		if (args.length > 0 && args[0] != null)
		sourceDir = args[0];
		if (args.length > 1 && args[1] != null)
			jarFile = args[1];

			// Only IOException is caught, and its message goes to stderr.
			try
		{
			ReorganizationPacker.pack(sourceDir, jarFile);
		}
		catch (IOException ex)
		{
			System.err.println("Error " + ex.getMessage());
		}
	}

	public static void pack(String sourceDir, String jarFile) throws IOException
	{
		jarFile = DeploymentUtil.addExtension(jarFile, "jar");
		// Both names are normalised through DeploymentUtil before any path is joined to sourceDir.
		sourceDir = DeploymentUtil.getPackageDir(sourceDir);
		Vector vClasses = new Vector();

		if (includeCFG)
			vClasses.addElement(sourceDir + "reorg.cfg");
		vClasses.addElement(sourceDir + "GXcfg.class");

		// Configuration entries go in first; Reorganization.class and its dependency tree follow.
		disassemble(vClasses, sourceDir + "Reorganization.class");
		JarBuild2.jarBuild(vClasses, jarFile, "Reorganization", sourceDir);
	}
	// Collects the class and, recursively, every class it references
	public static void disassemble(Vector vClasses, String sourceClass)
		throws IOException
	{
		// The class is added before its dependencies are walked, so the contains test stops the
		// recursion at classes already seen and cyclic references end.
		if (
			(!(vClasses.contains(DeploymentUtil.addExtension(sourceClass,
		"class")))))
		{
			vClasses.addElement(DeploymentUtil.addExtension(sourceClass, "class"));
			Vector deps = new Disassembler(sourceClass).disassemble();
			for (int i = 0; i < deps.size(); i++)
				disassemble(vClasses, DeploymentUtil.addExtension((String)deps.elementAt(i), "class"));
		}
	}
	public static IniFile getReorgCFG()
	{
		return reorgCfg;
	}
	public static String getJDBC_DRIVER()
	{
		return reorgCfg.getProperty(section, "JDBC_DRIVER", "");
	}
	public static String getDB_URL()
	{
		return reorgCfg.getProperty(section, "DB_URL", "");
	}
	public static String getUSER_ID()
	{
		// User id and password go through the encrypted IniFile accessors, unlike driver and URL.
		return reorgCfg.getPropertyEncrypted(section, "USER_ID", "");
	}
	public static String getUSER_PASSWORD()
	{
		return reorgCfg.getPropertyEncrypted(section, "USER_PASSWORD", "");
	}
	public static void setJDBC_DRIVER(String JDBC_DRIVER)
	{
		reorgCfg.setProperty(section, "JDBC_DRIVER", JDBC_DRIVER);
	}
	public static void setDB_URL(String DB_URL)
	{
		reorgCfg.setProperty(section, "DB_URL", DB_URL);
	}
	public static void setUSER_ID(String USER_ID)
	{
		reorgCfg.setPropertyEncrypted(section, "USER_ID", USER_ID);
	}
	public static void setUSER_PASSWORD(String USER_PASSWORD)
	{
		reorgCfg.setPropertyEncrypted(section, "USER_PASSWORD", USER_PASSWORD);
	}
	/**
	 * Overrides the flag the static initializer set; it decides whether the next pack call adds
	 * reorg.cfg.
	 */
	public static void setIncludeCFG(boolean incl)
	{
		includeCFG = incl;
	}
}
