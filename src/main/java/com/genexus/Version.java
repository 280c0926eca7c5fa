package com.genexus;

/**
 * The version number of the java runtime.
 * 
 */
public class Version
{
	/**
	 * The version (build number).
	 */
	public static final String version = "666";
	/**
	 * The namespace.
	 */
	public static final String nameSpace = "Genexus 7.5 Java Applications";
	/**
	 * Get the full version: major, minor and revision, followed by the
	 * build number.
	 * 
	 * @return the version.
	 */
	public static final String getFullVersion()
	{
		return "7.5" + ".0" + "." + version;
	}
	/**
	 * Prints the full version to standard output.
	 */
	public static void main ( String args[])
	{ 
		System.out.println("Using GeneXus Standard Classes version "+ getFullVersion());
	} 
}
