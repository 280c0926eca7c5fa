// Stand-in for the version class of the Web Start client (GXWS.jar), a program of its own that the Web Start deployment copies to the site and whose version it reads from here: this runtime's.
package com.genexus.deployment.client;

public class Version
{
	public static String getVersion()
	{
		return com.genexus.Version.getFullVersion();
	}
}
