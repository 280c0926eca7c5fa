/*
 * An IOException subtype with a message only; being final, it has no subclasses.
 */
package com.genexus.gx.deployment;

import java.io.IOException;

final class GXWSException extends IOException
{
	public GXWSException(String s)
	{
		super(s);
	}
}
