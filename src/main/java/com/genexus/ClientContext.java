package com.genexus;

import com.genexus.db.ServerConnectionManager;

/**
 * The client's model context and its own session.
 */
public class ClientContext
{
	private static ModelContext modelContext;
	private static int handle = -1;

	public static void setModelContext(ModelContext context)
	{
		modelContext = context;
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
