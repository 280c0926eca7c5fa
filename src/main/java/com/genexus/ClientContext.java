package com.genexus;

import com.genexus.db.ServerConnectionManager;

/**
 * The client's model context and its own session.
 */
public class ClientContext
{
	private static ModelContext modelContext;
	private static int handle = -1;

	/**
	 * Under the Developer Menu, once it has its model, that model stays the client's: the utilities
	 * it opens don't replace it (udevelop lowers the flag to init the object it runs).
	 */
	public static void setModelContext(ModelContext context)
	{
		if (!keepsModel())
			modelContext = context;
	}

	static boolean keepsModel()
	{
		return Application.gxCfg != null && ApplicationContext.getInstance().isDeveloperMenu();
	}

	/**
	 * The context set last; before any, that of the runtime's own package.
	 */
	static synchronized ModelContext getModelContext()
	{
		if (modelContext == null)
			modelContext = new ModelContext(ClientContext.class);
		return modelContext;
	}

	/**
	 * The client's session, opened on first use in the namespace of the client context.
	 */
	public static synchronized int getHandle()
	{
		if (handle == -1)
			handle = Application.getNewRemoteHandle(getModelContext());
		return handle;
	}

	static synchronized void release()
	{
		if (handle != -1)
			ServerConnectionManager.getInstance().disconnect(handle);
		handle = -1;
	}
}
