package com.genexus.ui;

/**
 * Thread that calls its sink's timerEvent every timeout milliseconds while enabled. It starts
 * enabled, runs as a daemon and ends promptly on stopTimer or interrupt.
 */
public class Timer extends Thread
{
	private ITimerSink sink;
	private volatile int timeout;
	private volatile boolean enabled = true;
	private volatile boolean stopped;

	public Timer(ITimerSink sink)
	{
		this.sink = sink;
		setDaemon(true);
	}

	public void setTimeout(int milliseconds)
	{
		timeout = milliseconds;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Ends the loop; an event already running is not cut short.
	 */
	public void stopTimer()
	{
		stopped = true;
		interrupt();
	}

	public void run()
	{
		while (!stopped)
		{
			try
			{
				sleep(timeout);
			}
			catch (InterruptedException e)
			{
				return;
			}
			if (enabled && !stopped)
				sink.timerEvent();
		}
	}
}
