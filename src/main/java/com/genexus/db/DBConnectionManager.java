package com.genexus.db;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.distributed.DistributedObjectFactory;
import com.genexus.distributed.ORBClientFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The sessions of this process, by handle, and their JDBC connections: one per data store of the
 * session's namespace, taken from its read/write pool on first use and not committing by itself,
 * and a shared one from its read-only pool for queries. A session of a namespace with remote
 * calls holds a session on the application server of its GXDB location instead, which does the
 * database work.
 */
public class DBConnectionManager
{
	private static DBConnectionManager instance = new DBConnectionManager();

	private Hashtable users = new Hashtable();
	private int lastHandle;

	public static DBConnectionManager getInstance()
	{
		return instance;
	}

	public static DBConnectionManager getInstance(ModelContext context)
	{
		return instance;
	}

	/**
	 * Opens a session in the namespace; a namespace of server.cfg gives a server session, one
	 * with remote calls opens its session on the application server too.
	 */
	public synchronized UserInformation createUserInformation(Namespace namespace)
	{
		int handle = ++lastHandle;
		UserInformation ui = namespace.server ? new ServerUserInformation(handle, namespace) : new UserInformation(handle, namespace);
		if (namespace.remoteCalls != 0)
		{
			ModelContext client = Application.getClientContext();
			ui.serverHandle = DistributedObjectFactory.getServerHandle(client, handle, namespace.gxdbLocation);
			ui.server = ORBClientFactory.getORBClient(client, namespace.gxdbLocation);
		}
		users.put(Integer.valueOf(handle), ui);
		return ui;
	}

	/** The session of the handle, or null when it is closed or unknown. */
	public UserInformation getUserInformation(int handle)
	{
		return (UserInformation) users.get(Integer.valueOf(handle));
	}

	/** The server sessions (ServerUserInformation) open. */
	public synchronized Enumeration getServerConnections()
	{
		Vector server = new Vector();
		for (Enumeration e = users.elements(); e.hasMoreElements(); )
		{
			Object ui = e.nextElement();
			if (ui instanceof ServerUserInformation)
				server.addElement(ui);
		}
		return server.elements();
	}

	/**
	 * Commits the session's work on the data store; its read/write connection no longer holds any.
	 */
	public void commit(int handle, String dataSource) throws SQLException
	{
		endWork(handle, dataSource, true);
	}

	public void rollback(int handle, String dataSource) throws SQLException
	{
		endWork(handle, dataSource, false);
	}

	private void endWork(int handle, String dataSource, boolean commit) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		if (ui.server != null)
		{
			if (commit)
				ui.server.commit(ui.serverHandle, dataSource);
			else
				ui.server.rollback(ui.serverHandle, dataSource);
			return;
		}
		Connection con = getConnection(handle, dataSource);
		if (commit)
			con.commit();
		else
			con.rollback();
		ui.getNamespace().getDataStore(dataSource).readWrite.lock(con, false);
	}

	/** The database user the session's connection logged in as. */
	public String getUserName(int handle, String dataSource) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		if (ui.server != null)
			return ui.server.getDBUser(ui.serverHandle, dataSource);
		return getConnection(handle, dataSource).getMetaData().getUserName();
	}

	/** The database server's date and time, queried on the session's read-only connection. */
	public Date getServerDateTime(int handle, String dataSource) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		if (ui.server != null)
			return new Date(ui.server.getServerDateTime(ui.serverHandle, dataSource));
		Namespace.DataStore store = ui.getNamespace().getDataStore(dataSource);
		Connection con = getReadOnlyConnection(ui, dataSource);
		store.readOnly.resultSets(con, 1);
		try (Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(store.dateTimeQuery()))
		{
			rs.next();
			return new Date(rs.getTimestamp(1).getTime());
		}
		finally
		{
			store.readOnly.resultSets(con, -1);
		}
	}

	/**
	 * The session's connection to the data store, taken as the data store's user if it has none
	 * open: the one a program on the application server does its work on.
	 */
	public Connection getConnection(int handle, String dataSource) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		Connection con = (Connection) ui.connections.get(dataSource);
		if (con != null && !con.isClosed())
			return con;
		String[] login = (String[]) ui.logins.get(dataSource);
		return login == null ? connect(ui, dataSource, null, null) : connect(ui, dataSource, login[0], login[1]);
	}

	/**
	 * The session's read-only connection to the data store, shared from the read-only pool with
	 * the session's login; with that pool disabled, the read/write one.
	 */
	synchronized Connection getReadOnlyConnection(UserInformation ui, String dataSource) throws SQLException
	{
		Connection con = (Connection) ui.readOnly.get(dataSource);
		if (con != null && !con.isClosed())
			return con;
		ConnectionPool pool = ui.getNamespace().getDataStore(dataSource).readOnly;
		if (!pool.enabled)
			return getConnection(ui.getHandle(), dataSource);
		String[] login = (String[]) ui.logins.get(dataSource);
		con = login == null ? pool.take(ui.getHandle(), null, null) : pool.take(ui.getHandle(), login[0], login[1]);
		ui.readOnly.put(dataSource, con);
		return con;
	}

	/**
	 * Takes the session's connection to the data store as user (the data store's own when null),
	 * giving back the ones it had.
	 */
	synchronized Connection connect(UserInformation ui, String dataSource, String user, String password) throws SQLException
	{
		Namespace.DataStore store = ui.getNamespace().getDataStore(dataSource);
		giveBack(ui, dataSource, store);
		Connection con = store.readWrite.take(ui.getHandle(), user, password);
		ui.connections.put(dataSource, con);
		if (user != null)
			ui.logins.put(dataSource, new String[] {user, password});
		else
			ui.logins.remove(dataSource);
		return con;
	}

	private void giveBack(UserInformation ui, String dataSource, Namespace.DataStore store) throws SQLException
	{
		Connection con = (Connection) ui.connections.remove(dataSource);
		if (con != null)
			store.readWrite.giveBack(con);
		con = (Connection) ui.readOnly.remove(dataSource);
		if (con != null)
			store.readOnly.giveBack(con);
	}

	/**
	 * Closes the session and gives back its connections (and its sessions on application
	 * servers); a connection that fails to close is dropped all the same.
	 */
	synchronized void disconnect(int handle)
	{
		UserInformation ui = (UserInformation) users.remove(Integer.valueOf(handle));
		if (ui == null)
			return;
		if (ui.server != null)
			DistributedObjectFactory.disconnect(handle);
		Vector dataSources = new Vector(ui.connections.keySet());
		dataSources.addAll(ui.readOnly.keySet());
		for (Enumeration e = dataSources.elements(); e.hasMoreElements(); )
		{
			String dataSource = (String) e.nextElement();
			try
			{
				giveBack(ui, dataSource, ui.getNamespace().getDataStore(dataSource));
			}
			catch (SQLException ex)
			{
			}
		}
	}

	/**
	 * Closes the connections of the namespace's sessions; the first failure stops it.
	 */
	synchronized void closeConnections(Namespace namespace) throws SQLException
	{
		for (Enumeration e = users.elements(); e.hasMoreElements(); )
		{
			UserInformation ui = (UserInformation) e.nextElement();
			if (ui.getNamespace() == namespace)
			{
				for (Enumeration c = ui.connections.elements(); c.hasMoreElements(); )
					((Connection) c.nextElement()).close();
				ui.connections.clear();
				ui.readOnly.clear();
			}
		}
	}
}
