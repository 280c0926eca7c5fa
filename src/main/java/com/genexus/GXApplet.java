package com.genexus;

import java.applet.Applet;

/**
 * Base of the programs that run both from a command line and as applets.
 */
public abstract class GXApplet extends Applet
{
	protected int remoteHandle;
	protected ModelContext context;

	public GXApplet()
	{
	}

	public GXApplet(int remoteHandle, ModelContext context, String location)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
	}
}
