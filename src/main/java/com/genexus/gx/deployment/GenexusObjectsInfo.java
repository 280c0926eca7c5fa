/*
 * One parsed record: padded name, description, and whether it takes parameters.
 */
package com.genexus.gx.deployment;

public class GenexusObjectsInfo
{
	public String name;
	public String description;
	public boolean parameters;
}
