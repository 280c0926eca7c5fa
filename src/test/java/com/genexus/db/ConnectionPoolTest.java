/*
 * Drives the DEFAULT data store's read/write and read-only pools through sessions of a namespace
 * built from a temporary server.cfg. After each connect, SQL statement, commit, disconnect and
 * close, it asserts who holds each pool entry. A read/write entry serves one session at a time and
 * stays locked while a transaction is open, whereas read-only entries are shared up to a user
 * count. Each test disconnects its sessions and ends with cleanup.
 */
package com.genexus.db;

import static org.junit.Assert.*;

import com.genexus.util.IniFile;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data store pools as the server's sessions use them; needs the test PostgreSQL.
 */
public class ConnectionPoolTest
{
	/**
	 * Reuses the connection manager test's login, so the pools list this user.
	 */
	static final String USER = DBConnectionManagerTest.USER;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	DBConnectionManager manager = DBConnectionManager.getInstance();
	ServerConnectionManager server = ServerConnectionManager.getInstance();

	@BeforeClass
	public static void serverAnswers()
	{
		// Skips the whole class when the PostgreSQL server does not answer.
		DBConnectionManagerTest.serverAnswers();
	}

	/** Namespace "Pool" with data store DEFAULT and these key=value pairs in its section. */
	private Namespace namespace(String... keys)
	{
		IniFile cfg = new IniFile(tmp.getRoot() + "/server.cfg");
		cfg.setProperty("Server", "NameSpace1", "Pool");
		cfg.setProperty("Pool", "DataSource1", "DEFAULT");
		cfg.setProperty("Pool|DEFAULT", "JDBC_DRIVER", "org.postgresql.Driver");
		cfg.setProperty("Pool|DEFAULT", "DB_URL", DBConnectionManagerTest.URL);
		cfg.setPropertyEncrypted("Pool|DEFAULT", "USER_ID", USER);
		cfg.setPropertyEncrypted("Pool|DEFAULT", "USER_PASSWORD", DBConnectionManagerTest.PASSWORD);
		for (int i = 0; i < keys.length; i++)
			cfg.setProperty("Pool|DEFAULT", keys[i].substring(0, keys[i].indexOf('=')), keys[i].substring(keys[i].indexOf('=') + 1));
		// The namespaces are created from this file before Pool is looked up.
		Namespace.createNamespaces(cfg);
		return Namespace.getNamespace("Pool");
	}

	private int session(Namespace ns)
	{
		return manager.createUserInformation(ns).getHandle();
	}

	@Test
	public void readWriteConnectionServesOneSessionUntilItDisconnects() throws Exception
	{
		Namespace ns = namespace("POOLSIZE_RW=1");
		ConnectionPool pool = ns.getPool("DEFAULT", false);
		int a = session(ns), b = session(ns);
		server.connect(a, "DEFAULT");
		// Entries are numbered from 1, and each entry records the handle of the session holding
		// it.
		ConnectionPool.Entry entry = pool.getEntry(1);
		assertEquals(a, entry.userId);
		try
		{
			// With a size of 1, a second session gets an exception instead of waiting.
			server.connect(b, "DEFAULT");
			fail();
		}
		catch (SQLException e)
		{
			assertEquals("The read/write pool of Pool|DEFAULT is full", e.getMessage());
		}
		server.executeSQL(a, "DEFAULT", "CREATE TEMP TABLE pooltest (n int)");
		// The statement opens a transaction, which keeps the entry locked to session a until the
		// commit.
		assertTrue(entry.locked);
		manager.commit(a, "DEFAULT");
		assertFalse(entry.locked);
		server.disconnect(a);
		// Disconnecting hands the entry back with userId 0.
		assertEquals(0, entry.userId);
		// An idle connection goes only to the same login.
		try
		{
			server.connect(b, "DEFAULT", USER, "wrong");
			fail();
		}
		catch (SQLException e)
		{
			assertEquals(0, entry.userId);
		}
		server.connect(b, "DEFAULT", USER, DBConnectionManagerTest.PASSWORD);
		assertEquals(b, entry.userId);
		assertEquals(Arrays.asList(USER), pool.getUsers());
		// Closed by the monitor, the connection leaves the pool; the session takes another.
		pool.close(1);
		assertEquals(USER, manager.getUserName(b, "DEFAULT"));
		assertEquals(Arrays.asList(Integer.valueOf(2)), pool.getConnections(USER));
		server.disconnect(b);
		ns.cleanup();
		assertEquals(0, pool.getUsers().size());
	}

	@Test
	public void connectionLostWhileInUseLeavesThePool() throws Exception
	{
		Namespace ns = namespace("POOLSIZE_RW=1");
		ConnectionPool pool = ns.getPool("DEFAULT", false);
		int a = session(ns), b = session(ns);
		server.connect(a, "DEFAULT");
		// The connection is lost, so its rollback fails as the session gives it back.
		pool.getEntry(1).connection.close();
		server.disconnect(a);
		server.connect(b, "DEFAULT");
		// The next session gets a new entry 2, so the lost connection is not handed out again.
		assertEquals(Arrays.asList(Integer.valueOf(2)), pool.getConnections(USER));
		server.disconnect(b);
		ns.cleanup();
	}

	@Test
	public void readOnlyConnectionsAreSharedAndStartupOpensThePools() throws Exception
	{
		Namespace ns = namespace("PoolROUsers=2", "UnlimitedROPool=1");
		ConnectionPool pool = ns.getPool("DEFAULT", true);
		int a = session(ns), b = session(ns), c = session(ns);
		manager.getServerDateTime(a, "DEFAULT");
		manager.getServerDateTime(b, "DEFAULT");
		manager.getServerDateTime(c, "DEFAULT");
		// PoolROUsers=2 lets two sessions share entry 1, so the third opens entry 2;
		// getServerDateTime leaves no result set open.
		assertEquals(2, pool.getEntry(1).users);
		assertEquals(1, pool.getEntry(2).users);
		assertEquals(0, pool.getEntry(1).resultSets);
		// Without POOLSIZE_RW or PoolRWEnabled the read/write pool is off.
		server.connect(a, "DEFAULT");
		assertEquals(0, ns.getPool("DEFAULT", false).getUsers().size());
		server.disconnect(a);
		server.disconnect(b);
		server.disconnect(c);
		// Each disconnect releases that session's share.
		assertEquals(0, pool.getEntry(1).users);
		ns.cleanup();

		// POOL_STARTUP opens the pools at their configured sizes, 2 read/write and 1 read-only, as
		// soon as the namespace is created and before any session exists.
		ns = namespace("POOL_STARTUP=1", "POOLSIZE_RW=2", "POOLSIZE_RO=1");
		assertEquals(2, ns.getPool("DEFAULT", false).getConnections(USER).size());
		assertEquals(1, ns.getPool("DEFAULT", true).getConnections(USER).size());
		ns.cleanup();
	}
}
