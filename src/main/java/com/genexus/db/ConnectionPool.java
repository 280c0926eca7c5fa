package com.genexus.db;

import com.genexus.GXutil;
import com.genexus.util.IniFile;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The read-only or the read/write connection pool of a data store, kept per database user and
 * set by the keys of the data store's section: Pool{RO|RW}Enabled, POOLSIZE_{RO|RW} (0 or
 * Unlimited{RO|RW}Pool for no limit), PoolROUsers, Recycle{RO|RW} with Recycle{RO|RW}Min, and
 * POOL_STARTUP. A read/write connection serves one session from its connect to its disconnect;
 * a read-only one is shared by up to PoolROUsers sessions. A disabled pool gives each session a
 * connection of its own.
 */
public class ConnectionPool
{
	/** One connection of the pool, as the monitor shows it. */
	public static class Entry
	{
		public int id;
		public String user;
		/** The session it serves (read/write); 0 while idle. */
		public int userId;
		/** The sessions that share it (read-only). */
		public int users;
		/** The result sets open on it. */
		public int resultSets;
		/** It holds work not yet committed or rolled back. */
		public boolean locked;
		/** When it last changed hands or state. */
		public long time = System.currentTimeMillis();
		Connection connection;
		String password;
		long created = time;
	}

	private Namespace.DataStore store;
	private boolean readOnly;
	boolean enabled;
	private int size;
	private int usersPerConnection;
	private long recycle;
	private Vector entries = new Vector();
	private int lastId;

	ConnectionPool(Namespace.DataStore store, IniFile cfg, String section, boolean readOnly)
	{
		String kind = readOnly ? "RO" : "RW";
		this.store = store;
		this.readOnly = readOnly;
		size = (int) GXutil.val(cfg.getProperty(section, "POOLSIZE_" + kind, "0"));
		// An absent PoolRWEnabled means enabled when POOLSIZE_RW is set, as the editor reads it.
		String on = cfg.getProperty(section, "Pool" + kind + "Enabled", readOnly ? "1" : "-1").trim();
		enabled = on.equals("-1") ? size != 0 : GXutil.val(on) != 0;
		if (GXutil.val(cfg.getProperty(section, "Unlimited" + kind + "Pool", "0")) != 0)
			size = 0;
		usersPerConnection = (int) GXutil.val(cfg.getProperty(section, "PoolROUsers", "10"));
		if (GXutil.val(cfg.getProperty(section, "Recycle" + kind, "0")) != 0)
			recycle = (long) GXutil.val(cfg.getProperty(section, "Recycle" + kind + "Min", "30")) * 60000;
	}

	/**
	 * Opens the whole pool as the data store's user (POOL_STARTUP).
	 */
	synchronized void startup() throws SQLException
	{
		while (enabled && entries.size() < size)
			add(store.user, store.password);
	}

	/**
	 * A connection for the session as user (the data store's own when null): an idle one of that
	 * login, else a new one while the pool has room; a read-only pool that is full shares its
	 * least used connection of that login.
	 */
	synchronized Connection take(int handle, String user, String password) throws SQLException
	{
		if (user == null)
		{
			user = store.user;
			password = store.password;
		}
		if (!enabled)
			return open(user, password);
		Entry found = null;
		for (Enumeration e = entries.elements(); e.hasMoreElements(); )
		{
			Entry entry = (Entry) e.nextElement();
			if (entry.user.equals(user) && entry.password.equals(password) && (readOnly ? found == null || entry.users < found.users : entry.userId == 0 && found == null))
				found = entry;
		}
		if (found == null || readOnly && found.users >= usersPerConnection && (size == 0 || entries.size() < size))
		{
			if (size != 0 && entries.size() >= size)
				throw new SQLException("The " + (readOnly ? "read-only" : "read/write") + " pool of " + store.section + " is full");
			found = add(user, password);
		}
		if (readOnly)
			found.users++;
		else
			found.userId = handle;
		found.time = System.currentTimeMillis();
		return found.connection;
	}

	/**
	 * The session is done with the connection: a read/write one is rolled back and idle, and a
	 * connection older than the recycle time leaves the pool when no session uses it. One the
	 * pool does not hold is closed.
	 */
	synchronized void giveBack(Connection connection) throws SQLException
	{
		Entry entry = find(connection);
		if (entry == null)
		{
			connection.close();
			return;
		}
		if (readOnly)
			entry.users--;
		else
		{
			try
			{
				connection.rollback();
			}
			catch (SQLException ex)
			{
				try
				{
					close(entry.id);
				}
				catch (SQLException ignored)
				{
				}
				throw ex;
			}
			entry.userId = 0;
			entry.locked = false;
		}
		entry.time = System.currentTimeMillis();
		if (recycle != 0 && entry.time - entry.created > recycle && entry.userId == 0 && entry.users == 0)
			close(entry.id);
	}

	/** Counts a result set opened (1) or closed (-1) on the connection. */
	synchronized void resultSets(Connection connection, int change)
	{
		Entry entry = find(connection);
		if (entry != null)
			entry.resultSets += change;
	}

	/** Marks the connection as holding uncommitted work, or not. */
	synchronized void lock(Connection connection, boolean locked)
	{
		Entry entry = find(connection);
		if (entry != null)
		{
			entry.locked = locked;
			entry.time = System.currentTimeMillis();
		}
	}

	/** The database users that have connections in the pool. */
	public synchronized Vector getUsers()
	{
		Vector users = new Vector();
		for (Enumeration e = entries.elements(); e.hasMoreElements(); )
		{
			String user = ((Entry) e.nextElement()).user;
			if (!users.contains(user))
				users.addElement(user);
		}
		return users;
	}

	/** The ids (Integer) of the user's connections. */
	public synchronized Vector getConnections(String user)
	{
		Vector ids = new Vector();
		for (Enumeration e = entries.elements(); e.hasMoreElements(); )
		{
			Entry entry = (Entry) e.nextElement();
			if (entry.user.equals(user))
				ids.addElement(Integer.valueOf(entry.id));
		}
		return ids;
	}

	/** The connection of that id, or null. */
	public synchronized Entry getEntry(int id)
	{
		for (Enumeration e = entries.elements(); e.hasMoreElements(); )
		{
			Entry entry = (Entry) e.nextElement();
			if (entry.id == id)
				return entry;
		}
		return null;
	}

	/**
	 * Closes the connection and takes it out of the pool; a session that used it gets another on
	 * its next call.
	 */
	public synchronized void close(int id) throws SQLException
	{
		Entry entry = getEntry(id);
		entries.removeElement(entry);
		entry.connection.close();
	}

	/** Closes every connection of the pool; the first failure stops it. */
	synchronized void closeAll() throws SQLException
	{
		while (!entries.isEmpty())
			close(((Entry) entries.firstElement()).id);
	}

	private Entry find(Connection connection)
	{
		for (Enumeration e = entries.elements(); e.hasMoreElements(); )
		{
			Entry entry = (Entry) e.nextElement();
			if (entry.connection == connection)
				return entry;
		}
		return null;
	}

	private Entry add(String user, String password) throws SQLException
	{
		Entry entry = new Entry();
		entry.connection = open(user, password);
		entry.id = ++lastId;
		entry.user = user;
		entry.password = password;
		entries.addElement(entry);
		return entry;
	}

	/** Read-only connections commit by themselves; read/write ones do not. */
	private Connection open(String user, String password) throws SQLException
	{
		Connection connection = store.open(user, password);
		connection.setAutoCommit(readOnly);
		return connection;
	}
}
