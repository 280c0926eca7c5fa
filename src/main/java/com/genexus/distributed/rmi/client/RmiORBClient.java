/*
 * Forwards a client's application server calls over RMI to the server registered under location.
 * The remote server is looked up on the first call and cached. Calls that touch the database turn
 * server errors and I/O failures into SQLException, keeping the cause. The other calls let
 * IOException through; RemoteException is one. getRemoteProcedure hands back a wrapper whose calls
 * go to a separate remote object.
 */
package com.genexus.distributed.rmi.client;

import com.genexus.distributed.GXRmiApplicationServerException;
import com.genexus.distributed.IORBClient;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.rmi.interfaces.IGXRmiRemote;
import com.genexus.distributed.rmi.interfaces.IRmiApplicationServer;
import com.genexus.distributed.rmi.server.RmiApplicationServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * The application server of a location over RMI, found through the name service at nameHost on
 * the first call.
 */
public class RmiORBClient implements IORBClient
{
	private String nameHost;
	private String location;
	/**
	 * Null until a lookup succeeds; a failed lookup leaves it null, so the next call tries again.
	 */
	private IRmiApplicationServer server;

	public RmiORBClient(String nameHost, String location)
	{
		this.nameHost = nameHost;
		this.location = location;
	}

	/**
	 * Synchronized so that simultaneous first calls make a single lookup: later callers find the
	 * cached server. Every call briefly takes this object's lock.
	 */
	private synchronized IRmiApplicationServer server() throws IOException
	{
		if (server == null)
		{
			try
			{
				// Two remote steps: the registry at nameHost gives the name service, which maps
				// location to the server. A RemoteException from either step passes through as the
				// IOException this method declares.
				server = (IRmiApplicationServer) RmiApplicationServer.getNameService(nameHost).lookup(location);
			}
			catch (NotBoundException e)
			{
				// Raised by the registry lookup when no name server has bound its service, for
				// example because it has not started yet.
				throw new IOException("No name service at " + nameHost, e);
			}
			// The name service answers null for a location nobody bound; caching that would only
			// make the next call fail later.
			if (server == null)
				throw new IOException("No application server at location " + location);
		}
		return server;
	}

	public int getNewHandle(String namespace, boolean autoKeepAlive) throws IOException
	{
		return server().getNewHandle(namespace, autoKeepAlive);
	}

	public void disconnect(int handle) throws IOException
	{
		server().disconnect(handle);
	}

	public void keepAlive(int handle) throws IOException
	{
		server().keepAlive(handle);
	}

	public void connect(int handle, String dataSource) throws SQLException
	{
		try
		{
			server().connect(handle, dataSource);
		}
		catch (GXRmiApplicationServerException e)
		{
			// The client sees only SQLException, whether the server reported a database error or
			// the network failed.
			throw new SQLException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	public void connect(int handle, String dataSource, String user, String password) throws SQLException
	{
		try
		{
			server().connect(handle, dataSource, user, password);
		}
		catch (GXRmiApplicationServerException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	public void commit(int handle, String dataSource) throws SQLException
	{
		try
		{
			server().commit(handle, dataSource);
		}
		catch (GXRmiApplicationServerException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	public void rollback(int handle, String dataSource) throws SQLException
	{
		try
		{
			server().rollback(handle, dataSource);
		}
		catch (GXRmiApplicationServerException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	public String getDBUser(int handle, String dataSource) throws SQLException
	{
		try
		{
			return server().getDBUser(handle, dataSource);
		}
		catch (GXRmiApplicationServerException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	public long getServerDateTime(int handle, String dataSource) throws SQLException
	{
		try
		{
			return server().getServerDateTime(handle, dataSource);
		}
		catch (GXRmiApplicationServerException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	public void setProperties(int handle, byte[] properties) throws IOException
	{
		server().setProperties(handle, properties);
	}

	public byte[] getProperties(int handle) throws IOException
	{
		return server().getProperties(handle);
	}

	/**
	 * A server-side error becomes an IOException here. On later execute or release calls, a
	 * RemoteException becomes an unchecked exception.
	 */
	public IRemoteProcedureWrapper getRemoteProcedure(String className, int handle) throws IOException
	{
		final IGXRmiRemote remote;
		try
		{
			remote = server().getRemoteProcedure(className, handle);
		}
		catch (GXRmiApplicationServerException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		return new IRemoteProcedureWrapper()
		{
			public byte[] execute(byte[] params)
			{
				try
				{
					return remote.execute(params);
				}
				catch (RemoteException e)
				{
					// The wrapper's methods declare no checked exceptions, so RMI failures are
					// wrapped.
					throw new UncheckedIOException(e);
				}
			}

			public void release()
			{
				try
				{
					// On the server, release also unexports the procedure's remote object. A later
					// execute through this wrapper therefore fails.
					remote.release();
				}
				catch (RemoteException e)
				{
					throw new UncheckedIOException(e);
				}
			}
		};
	}
}
