package com.genexus.ui;

/**
 * Loads a whole subfile at once: run() performs the Load event on the caller's thread, and each
 * row is buffered as soon as it is reached. There is no thread to start or stop, and nothing is
 * ever left to fetch.
 */
public abstract class GXLoadProducerAll implements ILoadProducer
{
	/**
	 * Copies the current row into the subfile.
	 */
	public abstract void loadToBuffer();
	/**
	 * The Load event: calls the subfile's loadCommand() once per row.
	 */
	public abstract void runLoad() throws GXLoadInterruptException;
	public abstract void closeCursors();

	public void run()
	{
		try
		{
			runLoad();
		}
		catch (GXLoadInterruptException e)
		{
			closeCursors();
		}
	}

	public void nextLoad()
	{
		loadToBuffer();
	}

	public boolean isEof()
	{
		return true;
	}

	public boolean next()
	{
		return false;
	}

	public void stopThread()
	{
	}

	public void createThread()
	{
	}

	public void setFirst(boolean first)
	{
	}
}
