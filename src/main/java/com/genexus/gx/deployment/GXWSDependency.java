/*
 * Base for one JNLP resource of a Web Start deployment. It keeps the source file, the href, an
 * optional localhref and whether the dependency goes into the manifest. Each subclass builds its
 * own jar line from these.
 */
package com.genexus.gx.deployment;

abstract class GXWSDependency
{
	protected String sourceFilename;
	protected String HREF;
	protected String localHREF;
	protected GXWSSettings settings;
	private boolean includeDependencyInManifest;

	public GXWSDependency(GXWSSettings settings, String sourceFilename, String HREF, String localHREF, boolean includeDependencyInManifest)
	{
		this.settings = settings;
		this.sourceFilename = sourceFilename;
		this.HREF = HREF;
		this.localHREF = localHREF;
		this.includeDependencyInManifest = includeDependencyInManifest;
	}

	public String getHREF()
	{
		return HREF;
	}

	public String getLocalHREF()
	{
		return localHREF;
	}

	public boolean getIncludeDependencyInManifest()
	{
		return includeDependencyInManifest;
	}

	public abstract String getJNLPResourceLine();

	/**
	 * Escaping is delegated to GXClientDeployment2, so every subclass escapes attribute values the
	 * same way.
	 */
	protected static String stringToXML(String xml)
	{
		return GXClientDeployment2.stringToXML(xml);
	}

	public String getSourceFilename()
	{
		return sourceFilename;
	}
}
