package com.genexus.db;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.util.IniFile;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A namespace of the application server: its programs (the Archive) and its data stores, as
 * server.cfg describes them. A client's namespace is described by its client.cfg instead.
 */
public class Namespace
{
	private static Hashtable namespaces = new Hashtable();

	/** Where the GXDB of this namespace runs. */
	public String gxdbLocation = "";
	/** Nonzero when programs run on an application server. */
	public int remoteCalls;

	private String name;
	private String archive = "";
	private Hashtable dataStores = new Hashtable();
	private Vector dataSources = new Vector();
	private ClassLoader classLoader;
	/** Sessions of a server.cfg namespace are server sessions. */
	boolean server;

	private Namespace(String name)
	{
		this.name = name;
	}

	/**
	 * Reads the namespaces [Server] NameSpace1..N (up to the first blank) with their data stores
	 * [<namespace>] DataSource1..N, each in section "<namespace>|<data store>", and opens the pools
	 * of those with POOL_STARTUP; a pool that fails to open is reported and left to open on use.
	 */
	public static synchronized void createNamespaces(IniFile serverCfg)
	{
		namespaces = new Hashtable();
		for (int i = 1; ; i++)
		{
			String nsName = serverCfg.getProperty("Server", "NameSpace" + i, "");
			if (GXutil.rtrim(nsName).length() == 0)
				break;
			Namespace ns = new Namespace(nsName);
			ns.server = true;
			ns.archive = serverCfg.getProperty(nsName, "Archive", "");
			for (int j = 1; ; j++)
			{
				String ds = serverCfg.getProperty(nsName, "DataSource" + j, "");
				if (GXutil.rtrim(ds).length() == 0)
					break;
				DataStore store = new DataStore(serverCfg, nsName + "|" + ds);
				ns.dataStores.put(ds, store);
				ns.dataSources.addElement(ds);
				if (GXutil.val(serverCfg.getProperty(store.section, "POOL_STARTUP", "0")) != 0)
				{
					try
					{
						store.readWrite.startup();
						store.readOnly.startup();
					}
					catch (SQLException e)
					{
						System.err.println("Can't open the pools of " + store.section + ": " + e.getMessage());
					}
				}
			}
			namespaces.put(nsName, ns);
		}
	}

	/**
	 * The namespace of that name read from server.cfg; any other is a client's, with the
	 * GXDB_LOCATION and REMOTE_CALLS of the client context and no data stores.
	 */
	public static synchronized Namespace getNamespace(String name)
	{
		Namespace ns = (Namespace) namespaces.get(name);
		if (ns == null)
		{
			ModelContext client = Application.getClientContext();
			ns = new Namespace(name);
			ns.gxdbLocation = client.getGXDB_LOCATION();
			ns.remoteCalls = client.getClientPreferences().getREMOTE_CALLS();
		}
		return ns;
	}

	/** The names of the namespaces read from server.cfg. */
	public static synchronized Enumeration getNamespaceList()
	{
		return namespaces.keys();
	}

	/** The names of the namespace's data stores, in server.cfg order. */
	public Enumeration getDataSources()
	{
		return dataSources.elements();
	}

	/**
	 * Closes the database connections of this namespace's sessions and of its pools, and lets its
	 * programs load anew.
	 */
	public void cleanup() throws SQLException
	{
		DBConnectionManager.getInstance().closeConnections(this);
		for (Enumeration e = dataStores.elements(); e.hasMoreElements(); )
		{
			DataStore store = (DataStore) e.nextElement();
			store.readWrite.closeAll();
			store.readOnly.closeAll();
		}
		synchronized (this)
		{
			if (classLoader instanceof URLClassLoader && classLoader != Namespace.class.getClassLoader())
			{
				try
				{
					((URLClassLoader) classLoader).close();
				}
				catch (IOException e)
				{
					System.err.println("Can't close the archive of " + name + ": " + e.getMessage());
				}
			}
			classLoader = null;
		}
	}

	/** The read-only or read/write pool of the data store. */
	public ConnectionPool getPool(String dataSource, boolean readOnly) throws SQLException
	{
		DataStore store = getDataStore(dataSource);
		return readOnly ? store.readOnly : store.readWrite;
	}

	/**
	 * Loads the namespace's programs: from its Archive (a jar or class directory) when set, else
	 * from the runtime's class path.
	 */
	public synchronized ClassLoader getClassLoader() throws MalformedURLException
	{
		if (classLoader == null)
			classLoader = archive.trim().length() == 0 ? Namespace.class.getClassLoader()
				: new URLClassLoader(new URL[] {new File(archive.trim()).toURI().toURL()}, Namespace.class.getClassLoader());
		return classLoader;
	}

	DataStore getDataStore(String dataStore) throws SQLException
	{
		DataStore store = (DataStore) dataStores.get(dataStore);
		if (store == null)
			throw new SQLException("No data store " + dataStore + " in namespace " + name);
		return store;
	}

	/**
	 * How to reach one data store: DBMS, JDBC_DRIVER, DB_URL and, encrypted, USER_ID and
	 * USER_PASSWORD; and its pools.
	 */
	static class DataStore
	{
		String section, dbms, driver, url, user, password;
		ConnectionPool readWrite, readOnly;

		DataStore(IniFile cfg, String section)
		{
			this.section = section;
			dbms = cfg.getProperty(section, "DBMS", "");
			driver = cfg.getProperty(section, "JDBC_DRIVER", "");
			url = cfg.getProperty(section, "DB_URL", "");
			user = cfg.getPropertyEncrypted(section, "USER_ID", "");
			password = cfg.getPropertyEncrypted(section, "USER_PASSWORD", "");
			readWrite = new ConnectionPool(this, cfg, section, false);
			readOnly = new ConnectionPool(this, cfg, section, true);
		}

		/**
		 * A new connection as the given user, or as the data store's own when user is null.
		 */
		Connection open(String asUser, String asPassword) throws SQLException
		{
			try
			{
				Class.forName(driver.trim());
			}
			catch (ClassNotFoundException e)
			{
				throw new SQLException("JDBC driver not found: " + driver, e);
			}
			return DriverManager.getConnection(url.trim(), asUser == null ? user : asUser, asUser == null ? password : asPassword);
		}

		/** The query that gives the server's current date and time. */
		String dateTimeQuery()
		{
			if (dbms.equals("oracle7"))
				return "SELECT SYSDATE FROM DUAL";
			if (dbms.equals("db2") || dbms.equals("as400"))
				return "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";
			if (dbms.equals("informix"))
				return "SELECT CURRENT YEAR TO SECOND FROM systables WHERE tabid = 1";
			return "SELECT CURRENT_TIMESTAMP";
		}
	}
}
