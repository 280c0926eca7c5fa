/*
 * Describes a Web Start jar that is versioned by the version read from the jar itself, and is
 * always included in the manifest.
 */
package com.genexus.gx.deployment;

import java.io.IOException;

class GXWSDependencyJAR extends GXWSDependency
{
	private boolean isContainer;
	private boolean exactVersion;

	public GXWSDependencyJAR(GXWSSettings settings, String sourceFilename, String HREF, String localHREF, boolean isContainer, boolean exactVersion)
	{
		super(settings, sourceFilename, HREF, localHREF, true);
		this.isContainer = isContainer;
		this.exactVersion = exactVersion;
	}

	/**
	 * If getJARVersion throws, nothing from that statement has been appended yet, so the line gets
	 * only versioning="NONE". The container attribute appears only when it is true, while
	 * exactVersion is always written.
	 */
	public String getJNLPResourceLine()
	{
		String out= "\t<jar href=\"" + stringToXML(HREF) + "\"";
		if (localHREF != null)
			out += " localhref=\"" + stringToXML(localHREF) + "\"";
		try
		{
			out += " versioning=\"JAR\" version=\"" + stringToXML(
				DeploymentJARUpdate.getJARVersion(sourceFilename)) + "\"";
			out += " exactVersion=\"" + new Boolean(exactVersion).toString() +
				"\"";
			if (isContainer)
				out += " container=\"" + new Boolean(isContainer).toString() +
					"\"";
		}
		catch (IOException ex)
		{
			out += " versioning=\"NONE\"";
		}
		
		return out + "/>\r\n";
	}
}
