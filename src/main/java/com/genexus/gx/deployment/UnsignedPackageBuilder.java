package com.genexus.gx.deployment;

import java.io.IOException;
import java.util.Vector;

/**
 * Packs the file list (and the client configuration file when asked) into an unsigned JAR.
 */
class UnsignedPackageBuilder extends PackageBuilder
{
	public void pack() throws IOException
	{
		Vector files = new Vector((Vector) getProperty(FILE_LIST));
		if (!getCFGFile().equals(""))
			files.addElement(getCFGFile());
		addMessage("Building " + getProperty(FILE_NAME) + " ...");
		JarBuild2.jarBuild(files, (String) getProperty(FILE_NAME));
		addMessage("Unsigned package built.");
	}
}
