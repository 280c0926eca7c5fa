package com.genexus.db;

import com.genexus.ModelContext;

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
 * session's namespace, opened on first use and not committing by itself.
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
	 * Opens a session in the namespace; a namespace of server.cfg gives a server session.
	 */
	public synchronized UserInformation createUserInformation(Namespace namespace)
	{
		int handle = ++lastHandle;
		UserInformation ui = namespace.server ? new ServerUserInformation(handle, namespace) : new UserInformation(handle, namespace);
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

	public void commit(int handle, String dataSource) throws SQLException
	{
		getConnection(handle, dataSource).commit();
	}

	public void rollback(int handle, String dataSource) throws SQLException
	{
		getConnection(handle, dataSource).rollback();
	}

	/** The database user the session's connection logged in as. */
	public String getUserName(int handle, String dataSource) throws SQLException
	{
		return getConnection(handle, dataSource).getMetaData().getUserName();
	}

	public Date getServerDateTime(int handle, String dataSource) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		try (Statement st = getConnection(handle, dataSource).createStatement();
			ResultSet rs = st.executeQuery(ui.getNamespace().getDataStore(dataSource).dateTimeQuery()))
		{
			rs.next();
			return new Date(rs.getTimestamp(1).getTime());
		}
	}

	/**
	 * The session's connection to the data store, opened as the data store's user if none is.
	 */
	Connection getConnection(int handle, String dataSource) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		Connection con = (Connection) ui.connections.get(dataSource);
		return con != null ? con : connect(ui, dataSource, null, null);
	}

	/**
	 * Opens the session's connection to the data store as user (the data store's own when null),
	 * closing the one it had.
	 */
	synchronized Connection connect(UserInformation ui, String dataSource, String user, String password) throws SQLException
	{
		Connection con = ui.getNamespace().getDataStore(dataSource).open(user, password);
		con.setAutoCommit(false);
		Connection old = (Connection) ui.connections.put(dataSource, con);
		if (old != null)
			old.close();
		return con;
	}

	/**
	 * Closes the session and its connections; a connection that fails to close is dropped all
	 * the same.
	 */
	synchronized void disconnect(int handle)
	{
		UserInformation ui = (UserInformation) users.remove(Integer.valueOf(handle));
		if (ui == null)
			return;
		for (Enumeration e = ui.connections.elements(); e.hasMoreElements(); )
		{
			try
			{
				((Connection) e.nextElement()).close();
			}
			catch (SQLException ex)
			{
			}
		}
		ui.connections.clear();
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
			}
		}
	}
}
