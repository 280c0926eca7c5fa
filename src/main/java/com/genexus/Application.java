package com.genexus;

import com.genexus.db.DBConnectionManager;
import com.genexus.db.Namespace;
import com.genexus.db.ServerConnectionManager;

import java.applet.Applet;
import java.util.Properties;

/**
 * The running program: the model it was initialised with, the client's preferences, locale and
 * sessions, the applet it runs in and its main program.
 */
public class Application
{
	/** The main program; when it ends, the application ends. */
	public static Object realMainProgram;
	/** The class handed to init. */
	public static Class gxCfg;

	private static Applet applet;

	/**
	 * Makes the model of gxCfgClass the client's: its client.cfg, next to that class, gives the
	 * preferences and locale from now on. May be called again with another class, but not to
	 * replace the Developer Menu's model (ClientContext.setModelContext).
	 */
	public static void init(Class gxCfgClass)
	{
		if (ClientContext.keepsModel())
			return;
		ClientContext.setModelContext(new ModelContext(gxCfgClass));
		gxCfg = gxCfgClass;
	}

	public static ModelContext getClientContext()
	{
		return ClientContext.getModelContext();
	}

	public static ClientPreferences getClientPreferences()
	{
		return getClientContext().getClientPreferences();
	}

	public static LocalUtil getClientLocalUtil()
	{
		return getClientPreferences().getLocalUtil();
	}

	public static Messages getClientMessages()
	{
		return getClientLocalUtil().getMessages();
	}

	/**
	 * Opens a new session in the namespace of context and returns its handle.
	 */
	public static int getNewRemoteHandle(ModelContext context)
	{
		return getConnectionManager().createUserInformation(Namespace.getNamespace(context.getNAME_SPACE())).getHandle();
	}

	public static DBConnectionManager getConnectionManager()
	{
		return DBConnectionManager.getInstance();
	}

	public static DBConnectionManager getConnectionManager(ModelContext context)
	{
		return DBConnectionManager.getInstance(context);
	}

	/**
	 * Called by every program as it ends. When the main program ends, its session is closed; a
	 * main workpanel (which keeps its window) outside an applet then ends the process.
	 */
	public static void cleanup(ModelContext context, Object program, int remoteHandle)
	{
		if (program != realMainProgram)
			return;
		ServerConnectionManager.getInstance().disconnect(remoteHandle);
		if (applet == null && !(program instanceof Applet))
		{
			cleanupElements();
			System.exit(0);
		}
	}

	/**
	 * Closes the client's own session and forgets the preferences read.
	 */
	public static void cleanupElements()
	{
		ClientContext.release();
		ClientPreferences.resetPreferences();
	}

	/**
	 * Ends the application: the process, unless it runs as an applet.
	 */
	public static void exitApplet()
	{
		cleanupElements();
		if (applet == null)
			System.exit(0);
	}

	/**
	 * The MDI frame is closing, and with it the application.
	 */
	public static void cleanupMDIClient()
	{
		exitApplet();
	}

	public static void setApplet(Applet runningApplet)
	{
		applet = runningApplet;
	}

	/** The applet the program runs in, or null. */
	public static Applet getApplet()
	{
		return applet;
	}

	public static void setCurrentLocation(String location)
	{
		ApplicationContext.getInstance().setCurrentLocation(location);
	}

	/**
	 * The ORB settings: the system properties, where the server names the ORB classes.
	 */
	public static Properties getORBProperties()
	{
		return System.getProperties();
	}
}
