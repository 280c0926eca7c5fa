package com.genexus.platform;

import com.genexus.RunnableThrows;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

/**
 * The INativeFunctions of a standard Java VM, whose user interface runs on AWT or Swing.
 */
public class StandardNativeFunctions implements INativeFunctions
{
	/**
	 * On the event thread, a nested loop runs the events queued so far; elsewhere the caller waits
	 * until the event thread has run them.
	 */
	public void doEvents()
	{
		if (EventQueue.isDispatchThread())
		{
			final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
			EventQueue.invokeLater(new Runnable() { public void run() { loop.exit(); } });
			loop.enter();
		}
		else
		{
			try
			{
				EventQueue.invokeAndWait(new Runnable() { public void run() { } });
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			catch (InvocationTargetException e)
			{
				// The empty task throws nothing.
			}
		}
	}

	/**
	 * A standard VM grants what its security settings allow, so r simply runs.
	 */
	public Object executeWithPermissions(RunnableThrows r, int permissionId) throws Exception
	{
		return r.run();
	}

	public void CAB2JAR(String jarFile, String cabFile, Hashtable manifestAttributes, String[] excludes) throws Exception
	{
		com.genexus.gx.deployment.CAB2JAR.CAB2JAR(jarFile, cabFile, manifestAttributes, excludes);
	}

	/**
	 * No Microsoft VM runs here.
	 */
	public String getMicrosoftVMVersion()
	{
		return "";
	}

	public String getSunVMVersion()
	{
		return System.getProperty("java.version");
	}
}
