package com.genexus.platform;

import com.genexus.RunnableThrows;

import java.util.Hashtable;

/**
 * The services that depend on the virtual machine the program runs on.
 */
public interface INativeFunctions
{
	/**
	 * Lets pending user interface events run, so that a change shows at once.
	 */
	void doEvents();

	/**
	 * Runs r with the permission numbered permissionId and returns its result.
	 */
	Object executeWithPermissions(RunnableThrows r, int permissionId) throws Exception;

	/**
	 * Builds the jar from the CAB file with the given manifest attributes, leaving out excludes.
	 */
	void CAB2JAR(String jarFile, String cabFile, Hashtable manifestAttributes, String[] excludes) throws Exception;

	String getMicrosoftVMVersion();

	String getSunVMVersion();
}
