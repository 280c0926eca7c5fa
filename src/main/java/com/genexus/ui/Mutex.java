package com.genexus.ui;

/**
 * Lock that is not bound to a thread: a load takes it on one thread and ends it on another, and
 * taking it again on the same thread waits like any other.
 */
public class Mutex
{
	private boolean taken;

	/**
	 * Waits until the mutex is free and takes it.
	 */
	public synchronized void getMutex()
	{
		boolean interrupted = false;
		while (taken)
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				// The caller releases what it takes, so it must not come back without the mutex.
				interrupted = true;
			}
		}
		taken = true;
		if (interrupted)
			Thread.currentThread().interrupt();
	}

	public synchronized void releaseMutex()
	{
		taken = false;
		notifyAll();
	}

	public synchronized boolean isAvailable()
	{
		return !taken;
	}
}
