/*
 * An IOException subclass that also carries the source and destination paths of a failed rename,
 * read back through getSource and getDest.
 */
package com.genexus.gx.deployment;

import java.io.IOException;

final class RenameException extends IOException
{
	private String sourceFile;
	private String destFile;

	public RenameException(String message, String src, String dest)
	{
		super(message);
		sourceFile = src;
		destFile = dest;
	}
	public String getDest()
	{
		return destFile;
	}
	public String getSource()
	{
		return sourceFile;
	}
}
