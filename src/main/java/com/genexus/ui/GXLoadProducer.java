package com.genexus.ui;

/**
 * Loads a subfile in blocks. runLoad() runs on a producer thread; each row it reaches waits in
 * nextLoad() until a consumer asks for one with next(), so a row is buffered only on request.
 * stopThread() makes the waiting nextLoad() throw GXLoadInterruptException: runLoad() unwinds and
 * the producer thread closes the cursors before a later load's runLoad() can start.
 */
public abstract class GXLoadProducer implements ILoadProducer
{
	private final Object lock= new Object();
	/**
	 * The producer of the current load. A producer thread that is no longer this one was stopped.
	 */
	private Thread thread;
	private boolean first;
	/**
	 * Read without the lock, so the event thread never waits on a producer that is buffering.
	 */
	private volatile boolean eof= true;
	/**
	 * Rows asked for by next() and rows buffered by nextLoad() in the current load.
	 */
	private int asked;
	private int given;

	/**
	 * Copies the current row into the subfile.
	 */
	public abstract void loadToBuffer();
	/**
	 * The Load event: calls the subfile's loadCommand() once per row.
	 */
	public abstract void runLoad() throws GXLoadInterruptException;
	public abstract void closeCursors();

	/**
	 * setFirst(true) before createThread(): the new producer starts on the first request.
	 */
	public void setFirst(boolean first)
	{
		synchronized (lock)
		{
			this.first= first;
		}
	}

	public void createThread()
	{
		synchronized (lock)
		{
			thread= new Thread(this, "GXLoadProducer");
			// A producer left waiting for a request must not keep the program alive.
			thread.setDaemon(true);
			eof= false;
			asked= 0;
			given= 0;
		}
	}

	public void stopThread()
	{
		synchronized (lock)
		{
			thread= null;
			eof= true;
			lock.notifyAll();
		}
	}

	/**
	 * The producer thread. Generated runLoad() methods are synchronized on this producer, and so
	 * is the close after a stop, so a stopped load is closed before the next one opens.
	 */
	public void run()
	{
		Thread me= Thread.currentThread();
		synchronized (this)
		{
			try
			{
				runLoad();
			}
			catch (GXLoadInterruptException e)
			{
				closeCursors();
			}
			finally
			{
				synchronized (lock)
				{
					if (thread == me)
						eof= true;
					lock.notifyAll();
				}
			}
		}
	}

	public boolean isEof()
	{
		return eof;
	}

	/**
	 * Asks for one more row and waits until it is buffered; false once the data is used up or
	 * the load is stopped.
	 */
	public boolean next()
	{
		synchronized (lock)
		{
			if (eof)
				return false;
			Thread producer= thread;
			if (first)
			{
				first= false;
				producer.start();
			}
			int row= ++asked;
			lock.notifyAll();
			try
			{
				while (thread == producer && !eof && given < row)
					lock.wait();
			}
			catch (InterruptedException e)
			{
				return false;
			}
			return thread == producer && given >= row;
		}
	}

	/**
	 * Called by the producer for each row: waits for a request, then buffers the row. The row is
	 * buffered under the lock, so a stopped load adds no row once stopThread() has returned.
	 */
	public void nextLoad() throws GXLoadInterruptException
	{
		synchronized (lock)
		{
			Thread me= Thread.currentThread();
			try
			{
				while (thread == me && given >= asked)
					lock.wait();
			}
			catch (InterruptedException e)
			{
				throw new GXLoadInterruptException();
			}
			if (thread != me)
				throw new GXLoadInterruptException();
			loadToBuffer();
			given++;
			lock.notifyAll();
		}
	}
}
