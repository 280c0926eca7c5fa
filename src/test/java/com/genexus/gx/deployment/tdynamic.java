package com.genexus.gx.deployment;

/**
 * A program of the tools' model that tests run by name.
 */
public class tdynamic
{
	public static int executedWith = -1;

	private int remoteHandle;

	public tdynamic(int remoteHandle)
	{
		this.remoteHandle = remoteHandle;
	}

	public void execute()
	{
		executedWith = remoteHandle;
	}
}
