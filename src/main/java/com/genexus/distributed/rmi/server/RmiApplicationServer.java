/*
 * Serves RMI clients by passing each call, with its session handle, to one GXApplicationServer.
 * Database errors go back to the client as GXRmiApplicationServerException, which carries the
 * message only. start must run before clients can find the server. It either creates the registry
 * and becomes the name service, or registers its location with the name server at nameHost. The
 * name server must therefore start before the others. stop unexports this object and any registry
 * it created. Procedures and data store providers are exported as remote objects of their own.
 */
package com.genexus.distributed.rmi.server;

import com.genexus.GXDBException;
import com.genexus.IApplicationServerContext;
import com.genexus.db.RemoteDataStoreProviderSkel;
import com.genexus.db.ServerConnectionManager;
import com.genexus.distributed.GXApplicationServer;
import com.genexus.distributed.GXRmiApplicationServerException;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.IStartableApplicationServer;
import com.genexus.distributed.rmi.interfaces.IGXRmiRemote;
import com.genexus.distributed.rmi.interfaces.IRmiApplicationServer;
import com.genexus.distributed.rmi.interfaces.IRmiDataStoreProvider;
import com.genexus.distributed.rmi.interfaces.IRmiNameService;

import java.net.URI;
import java.rmi.NoSuchObjectException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * The application server over RMI (protocol 1): it serves the session calls of its clients
 * through GXApplicationServer, and registers itself under its location with a name service. The
 * name server is itself that service, bound in an RMI registry at the port of nameHost ("host" or
 * "host:port", the registry port 1099 by default); other servers register with the name server
 * at nameHost. Names (locations) are not case sensitive.
 */
public class RmiApplicationServer extends UnicastRemoteObject implements IRmiApplicationServer, IRmiNameService, IStartableApplicationServer
{
	private String location;
	private String nameHost;
	private boolean isNameServer;
	/**
	 * Protocol 1; getNewHandle passes the same number for each session.
	 */
	private GXApplicationServer appServer = new GXApplicationServer((byte) 1);
	/**
	 * Keys are lower-cased names. Hashtable is synchronized, since RMI calls arrive on several
	 * threads. It fills only through bind, which on a server that is not the name server start
	 * never calls locally.
	 */
	private Hashtable names = new Hashtable();
	/**
	 * Set only on the name server, so stop unexports a registry only there.
	 */
	private Registry registry;

	/**
	 * The implicit UnicastRemoteObject constructor exports this object on an anonymous port before
	 * start runs.
	 */
	public RmiApplicationServer(String location, String nameHost, boolean isNameServer) throws RemoteException
	{
		this.location = location;
		this.nameHost = nameHost;
		this.isNameServer = isNameServer;
	}

	private static URI nameHostURI(String nameHost)
	{
		// Blank or all-space becomes "//localhost". For example, "srv:2000" gives host srv and
		// port 2000, while "srv" gives port -1.
		return URI.create("//" + (nameHost.trim().length() == 0 ? "localhost" : nameHost.trim()));
	}

	private static int registryPort(URI nameHost)
	{
		// -1 means no port was given, so the standard registry port 1099 applies.
		return nameHost.getPort() == -1 ? Registry.REGISTRY_PORT : nameHost.getPort();
	}

	/**
	 * The name service of the name server at nameHost.
	 */
	public static IRmiNameService getNameService(String nameHost) throws RemoteException, NotBoundException
	{
		URI uri = nameHostURI(nameHost);
		// The service is bound under the interface's fully qualified class name. NotBoundException
		// means no name server has started at that registry.
		return (IRmiNameService) LocateRegistry.getRegistry(uri.getHost(), registryPort(uri)).lookup(IRmiNameService.class.getName());
	}

	/** Remote administration has its own listener: the RMI server needs nothing of its host. */
	public void setContext(IApplicationServerContext context)
	{
	}

	public void start() throws Exception
	{
		GXApplicationServer.init(location);
		if (isNameServer)
		{
			// Creates the registry inside this process. A second registry on the same port in one
			// machine fails, so each name server needs its own port.
			registry = LocateRegistry.createRegistry(registryPort(nameHostURI(nameHost)));
			registry.rebind(IRmiNameService.class.getName(), this);
			// The name server registers its own location directly in its map, without a remote
			// call.
			bind(location, this);
		}
		else
			getNameService(nameHost).bind(location, this);
		URI uri = nameHostURI(nameHost);
		System.out.println("RMI application server at location " + location + (isNameServer ? ", name server at " : ", registered with ") + uri.getHost() + ":" + registryPort(uri));
	}

	public void stop()
	{
		try
		{
			// force=true unexports even while calls are running. A second stop finds the object
			// unexported and gets NoSuchObjectException, which is ignored.
			unexportObject(this, true);
			if (registry != null)
				unexportObject(registry, true);
		}
		catch (NoSuchObjectException e)
		{
		}
	}

	public void bind(String name, Remote object)
	{
		// "App" and "APP" share one entry; binding a name again replaces the earlier server.
		names.put(name.toLowerCase(), object);
	}

	public Remote lookup(String name)
	{
		// Null for an unknown name; RmiORBClient reports that as no server at the location.
		return (Remote) names.get(name.toLowerCase());
	}

	public int getNewHandle(String namespace, boolean autoKeepAlive)
	{
		String ip;
		try
		{
			// The calling client's host address is recorded with the session. When the call is not
			// coming through RMI, for example a local call, there is no client host and the
			// address is empty.
			ip = getClientHost();
		}
		catch (ServerNotActiveException e)
		{
			ip = "";
		}
		return appServer.getNewHandle(namespace, 1, ip, autoKeepAlive);
	}

	public void connect(int handle, String dataSource) throws GXRmiApplicationServerException
	{
		try
		{
			appServer.connect(handle, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXRmiApplicationServerException(e.getMessage());
		}
	}

	public void connect(int handle, String dataSource, String user, String password) throws GXRmiApplicationServerException
	{
		try
		{
			appServer.connect(handle, dataSource, user, password);
		}
		catch (GXDBException e)
		{
			throw new GXRmiApplicationServerException(e.getMessage());
		}
	}

	public void disconnect(int handle)
	{
		appServer.disconnect(handle);
	}

	public void commit(int handle, String dataSource) throws GXRmiApplicationServerException
	{
		try
		{
			appServer.commit(handle, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXRmiApplicationServerException(e.getMessage());
		}
	}

	public void rollback(int handle, String dataSource) throws GXRmiApplicationServerException
	{
		try
		{
			appServer.rollback(handle, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXRmiApplicationServerException(e.getMessage());
		}
	}

	/** Runs the statement on the session's read/write connection, to be committed or rolled back. */
	public void executeSQL(int handle, String dataSource, String sql) throws GXRmiApplicationServerException
	{
		try
		{
			// Goes directly to ServerConnectionManager instead of through appServer. The SQL error
			// message is prefixed with "executeSQL()" and a newline.
			ServerConnectionManager.getInstance().executeSQL(handle, dataSource, sql);
		}
		catch (SQLException e)
		{
			throw new GXRmiApplicationServerException("executeSQL()\n" + e.getMessage());
		}
	}

	public String getDBUser(int handle, String dataSource) throws GXRmiApplicationServerException
	{
		try
		{
			return appServer.getDBUser(handle, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXRmiApplicationServerException(e.getMessage());
		}
	}

	public long getServerDateTime(int handle, String dataSource) throws GXRmiApplicationServerException
	{
		try
		{
			return appServer.getServerDateTime(handle, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXRmiApplicationServerException(e.getMessage());
		}
	}

	public void keepAlive(int handle)
	{
		appServer.keepAlive(handle);
	}

	public void setLocaleInfo(int handle, byte[] localeInfo)
	{
		appServer.setLocaleInfo(handle, localeInfo);
	}

	public void setProperties(int handle, byte[] properties)
	{
		appServer.setProperties(handle, properties);
	}

	public byte[] getProperties(int handle)
	{
		return appServer.getProperties(handle);
	}

	public String getProperty(int handle, String name)
	{
		return appServer.getProperty(handle, name);
	}

	/**
	 * The procedure as a remote object of its own, until the client releases it.
	 */
	public IGXRmiRemote getRemoteProcedure(String className, int handle) throws GXRmiApplicationServerException, RemoteException
	{
		final IRemoteProcedureWrapper procedure = appServer.getRemoteProcedure(className, handle);
		// appServer answers null when it cannot create the procedure; the client gets an error
		// instead of a null remote.
		if (procedure == null)
			throw new GXRmiApplicationServerException("Can't create remote procedure " + className);
		IGXRmiRemote remote = new IGXRmiRemote()
		{
			public byte[] execute(byte[] params)
			{
				return procedure.execute(params);
			}

			public void release() throws RemoteException
			{
				procedure.release();
				// Unexporting ends the remote object's life. The client's later calls on it fail,
				// and the procedure can be garbage collected.
				unexportObject(this, true);
			}
		};
		// Port 0 asks for an anonymous port; under GXSocketFactory that becomes the fixed server
		// port.
		exportObject(remote, 0);
		return remote;
	}

	public IRmiDataStoreProvider getDataStoreProvider(String helperClass, int handle) throws GXRmiApplicationServerException, RemoteException
	{
		final RemoteDataStoreProviderSkel skel;
		try
		{
			skel = appServer.getDataStoreProvider(helperClass, handle);
		}
		catch (Exception e)
		{
			// Any failure is reported, including the exception's class name through toString.
			throw new GXRmiApplicationServerException("getDataStoreProvider()\n" + e);
		}
		IRmiDataStoreProvider provider = new IRmiDataStoreProvider()
		{
			// The exported object keeps the data store's skeleton reachable for as long as it
			// stays exported.
			RemoteDataStoreProviderSkel dataStore = skel;
		};
		exportObject(provider, 0);
		return provider;
	}
}
