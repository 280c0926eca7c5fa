package com.genexus.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * What the application server does with the sessions of its clients; on a client whose namespace
 * makes remote calls, connecting asks the application server.
 */
public class ServerConnectionManager
{
	private static ServerConnectionManager instance = new ServerConnectionManager();

	public static ServerConnectionManager getInstance()
	{
		return instance;
	}

	/**
	 * Connects the session to the data store as the given user.
	 */
	public void connect(int handle, String dataSource, String user, String password) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		if (ui.server != null)
			ui.server.connect(ui.serverHandle, dataSource, user, password);
		else
			DBConnectionManager.getInstance().connect(ui, dataSource, user, password);
	}

	/**
	 * Connects the session to the data store as the data store's own user.
	 */
	public void connect(int handle, String dataSource) throws SQLException
	{
		UserInformation ui = getUserInformation(handle);
		if (ui.server != null)
			ui.server.connect(ui.serverHandle, dataSource);
		else
			DBConnectionManager.getInstance().connect(ui, dataSource, null, null);
	}

	public void disconnect(int handle)
	{
		DBConnectionManager.getInstance().disconnect(handle);
	}

	/**
	 * Notes that the session's client is alive.
	 */
	public void keepAlive(int handle)
	{
		getUserInformation(handle).lastAccess = System.currentTimeMillis();
	}

	public UserInformation getUserInformation(int handle)
	{
		return DBConnectionManager.getInstance().getUserInformation(handle);
	}

	/**
	 * Runs a statement on the session's connection to the data store, which then holds work to
	 * commit or roll back.
	 */
	public void executeSQL(int handle, String dataSource, String sql) throws SQLException
	{
		Connection con = DBConnectionManager.getInstance().getConnection(handle, dataSource);
		try (Statement st = con.createStatement())
		{
			st.execute(sql);
		}
		getUserInformation(handle).getNamespace().getDataStore(dataSource).readWrite.lock(con, true);
	}
}
