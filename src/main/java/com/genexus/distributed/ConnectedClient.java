/*
 * Keeps a client's server handle alive in the background. When automatic keep-alive is on and the
 * timeout is positive, the constructor stamps the current time and starts a thread that wakes
 * periodically and calls keepAlive on the ORB for this handle. The thread and updateTimestamp
 * share the timestamp under the object's lock. cleanup stops the thread by clearing
 * continueThread, then interrupting and joining it.
 */
package com.genexus.distributed;

public class ConnectedClient
{
	private int handle;
	protected boolean continueThread = true;
	protected IORBClient orb;
	private long timestamp;
	private KeepClientAlive keepAliveThread;

	public ConnectedClient(IORBClient orb, int handle, int timeOut, boolean automaticClientKeepAlive)
	{
		this.orb = orb;
		this.handle = handle;
		if(automaticClientKeepAlive && timeOut > 0)
		{
			updateTimestamp();
			keepAliveThread = new KeepClientAlive(this, timeOut);
			keepAliveThread.start();
		}
	}
	synchronized void updateTimestamp()
	{
		timestamp = System.currentTimeMillis();
	}
	protected synchronized long getTimestamp()
	{
		return timestamp;
	}
	void cleanup()
	{
		// Cleared before the interrupt so the woken thread sees false and leaves its loop, which
		// lets join return.
		continueThread = false;
		try
		{
			if (keepAliveThread != null)
			{
				keepAliveThread.interrupt();
				keepAliveThread.join();
			}
		}
		catch (InterruptedException e) {}
	}
	static class KeepClientAlive extends Thread
	{
		long connectionTimeoutMiliseconds;
		private final ConnectedClient owner;
		KeepClientAlive(ConnectedClient owner, int connectionTimeout)
		{
			this.owner = owner;
			// For a timeOut of 10 this gives 6000 ms between checks.
			this.connectionTimeoutMiliseconds = connectionTimeout*600;
		}
		public void run()
		{
			while(owner.continueThread)
			{
				try
				{
					//wait until timeout
					Thread.sleep(connectionTimeoutMiliseconds);
				}
				catch (InterruptedException e)
				{
					//ignore interruptions
				}
				if(owner.continueThread)
				{
					//only send a keep alive if the timestamp is close to expiring
					if (owner.getTimestamp() + connectionTimeoutMiliseconds - 1000 < System.currentTimeMillis())
					{
						try
						{
							owner.orb.keepAlive(owner.handle);
						}
						catch(Throwable e)
						{
						}
					}
				}
			}
		}
	}
}
