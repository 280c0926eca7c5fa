package com.genexus.db;

import java.sql.SQLException;

/**
 * What the application server does with the sessions of its clients.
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
		DBConnectionManager.getInstance().connect(getUserInformation(handle), dataSource, user, password);
	}

	/**
	 * Connects the session to the data store as the data store's own user.
	 */
	public void connect(int handle, String dataSource) throws SQLException
	{
		DBConnectionManager.getInstance().connect(getUserInformation(handle), dataSource, null, null);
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
}
