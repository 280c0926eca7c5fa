package com.genexus.distributed;

import com.genexus.Application;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ModelContext;
import com.genexus.db.UserInformation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The sessions a client holds on application servers, one per local session and location, each
 * kept alive while open, and the remote procedures they run. A remote procedure carries the
 * local session's properties to the server and brings back those the server holds after it.
 */
public class DistributedObjectFactory
{
	/** Seconds the client lets pass without a call before it sends a keep-alive (at 60% of it). */
	private static final int KEEP_ALIVE_TIMEOUT = 60;
	private static Hashtable sessions = new Hashtable();

	/** A session on an application server. */
	private static class Session extends ConnectedClient
	{
		int handle;

		Session(IORBClient orb, int handle)
		{
			super(orb, handle, KEEP_ALIVE_TIMEOUT, true);
			this.handle = handle;
		}
	}

	/**
	 * The handle of the server session that stands for the local session at the location; it is
	 * opened on first use, in the namespace of the context.
	 */
	public static int getServerHandle(ModelContext context, int remoteHandle, String location)
	{
		return getSession(context, remoteHandle, location).handle;
	}

	private static synchronized Session getSession(ModelContext context, int remoteHandle, String location)
	{
		String key = remoteHandle + "|" + location.toLowerCase();
		Session session = (Session) sessions.get(key);
		if (session == null)
		{
			IORBClient orb = ORBClientFactory.getORBClient(context, location);
			try
			{
				session = new Session(orb, orb.getNewHandle(context.getNAME_SPACE(), true));
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			sessions.put(key, session);
		}
		return session;
	}

	/**
	 * Closes the server sessions of the local session; a server that does not answer is left
	 * to drop them.
	 */
	public static synchronized void disconnect(int remoteHandle)
	{
		for (Enumeration e = new Vector(sessions.keySet()).elements(); e.hasMoreElements(); )
		{
			String key = (String) e.nextElement();
			if (key.startsWith(remoteHandle + "|"))
			{
				Session session = (Session) sessions.remove(key);
				session.cleanup();
				try
				{
					session.orb.disconnect(session.handle);
				}
				catch (IOException ex)
				{
					System.err.println("Can't disconnect from the application server: " + ex.getMessage());
				}
			}
		}
	}

	/**
	 * The procedure className on the application server of the location, run for the local
	 * session remoteHandle.
	 */
	public static IRemoteProcedureWrapper getRemoteProcedure(ModelContext context, int remoteHandle, String className, String location)
	{
		final Session session = getSession(context, remoteHandle, location);
		final UserInformation ui = Application.getConnectionManager(context).getUserInformation(remoteHandle);
		final IRemoteProcedureWrapper procedure;
		try
		{
			procedure = session.orb.getRemoteProcedure(className, session.handle);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		session.updateTimestamp();
		return new IRemoteProcedureWrapper()
		{
			public byte[] execute(byte[] params)
			{
				GXParameterPacker properties = new GXParameterPacker();
				for (Enumeration e = ui.getProperties(); e.hasMoreElements(); )
				{
					String name = (String) e.nextElement();
					properties.writeString(name);
					properties.writeString(ui.getProperty(name));
				}
				try
				{
					session.orb.setProperties(session.handle, properties.toByteArray());
					byte[] result = procedure.execute(params);
					GXParameterUnpacker back = new GXParameterUnpacker(session.orb.getProperties(session.handle));
					while (!back.eof())
						ui.setProperty(back.readString(), back.readString());
					session.updateTimestamp();
					return result;
				}
				catch (IOException e)
				{
					throw new UncheckedIOException(e);
				}
			}

			public void release()
			{
				procedure.release();
			}
		};
	}
}
