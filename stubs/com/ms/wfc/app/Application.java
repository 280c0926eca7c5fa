// Stand-in for the Microsoft VM class com.ms.wfc.app.Application: the UI thread's loop, which runs the tasks that Control.invokeAsync queues for it; there are no window messages.
package com.ms.wfc.app;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Application
{
	private static final LinkedBlockingQueue tasks = new LinkedBlockingQueue();
	private static volatile Thread loop;
	private static volatile boolean quit;

	/**
	 * Runs queued tasks on the calling thread until exitThread is called (also before run: the quit
	 * request waits for the loop, as a Win32 quit message does).
	 */
	public static void run()
	{
		loop = Thread.currentThread();
		try
		{
			while (!quit)
			{
				Runnable task = (Runnable) tasks.poll(100, TimeUnit.MILLISECONDS);
				if (task != null)
					task.run();
			}
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		finally
		{
			quit = false;
			loop = null;
		}
	}

	/**
	 * Runs the tasks queued so far and returns.
	 */
	public static void doEvents()
	{
		Runnable task;
		while ((task = (Runnable) tasks.poll()) != null)
			task.run();
	}

	public static void exitThread()
	{
		quit = true;
	}

	/**
	 * Stand-in bridge for Control.getInvokeRequired: a loop runs on another thread.
	 */
	public static boolean isInvokeRequired()
	{
		Thread t = loop;
		return t != null && t != Thread.currentThread();
	}

	/**
	 * Stand-in bridge for Control.invokeAsync: queues a task for the loop.
	 */
	public static void post(Runnable task)
	{
		tasks.add(task);
	}
}
