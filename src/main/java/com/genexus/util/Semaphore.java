package com.genexus.util;

/**
 * A counting semaphore; a workpanel and its subfile loader share one with a single permit.
 */
public class Semaphore extends java.util.concurrent.Semaphore
{
	public Semaphore(int permits)
	{
		super(permits);
	}
}
