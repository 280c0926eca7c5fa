package com.genexus.ui;

/**
 * Produces the rows of a subfile; run() performs a whole load.
 */
public interface ILoadProducer extends Runnable
{
	public boolean isEof();
	/**
	 * Lets one more row be loaded; false at the end of the data.
	 */
	public boolean next();
	public void stopThread();
	public void createThread();
	public void setFirst(boolean first);
	/**
	 * Buffers the current row; throws when the load is stopped.
	 */
	public void nextLoad() throws GXLoadInterruptException;
}
