package com.genexus.db;

import static org.junit.Assert.*;

import com.genexus.db.driver.GXConnection;
import com.genexus.util.IniFile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Needs a PostgreSQL server: system properties gx.test.pg.url, .user, .password (or environment
 * GX_TEST_PG_URL, _USER, _PASSWORD), by default jdbc:postgresql://localhost:5432/gxtest as
 * gxtest/gxtest. Skipped when none answers.
 */
public class DBConnectionManagerTest
{
	static final String URL = setting("url", "jdbc:postgresql://localhost:5432/gxtest");
	static final String USER = setting("user", "gxtest");
	static final String PASSWORD = setting("password", "gxtest");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String setting(String name, String defaultValue)
	{
		String env = System.getenv("GX_TEST_PG_" + name.toUpperCase());
		return System.getProperty("gx.test.pg." + name, env != null ? env : defaultValue);
	}

	@BeforeClass
	public static void serverAnswers()
	{
		try
		{
			DriverManager.getConnection(URL, USER, PASSWORD).close();
		}
		catch (SQLException e)
		{
			Assume.assumeNoException("No PostgreSQL at " + URL, e);
		}
	}

	@Test
	public void checkConnectionReportsSuccessAndTheError()
	{
		assertTrue(check(PASSWORD).startsWith("Connection successful"));
		assertTrue(check(PASSWORD + "x").startsWith("Connection failed: FATAL: password authentication failed"));
	}

	private static String check(String password)
	{
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		System.setErr(new PrintStream(buffer, true));
		try
		{
			GXConnection.check("org.postgresql.Driver ", URL, USER, password);
		}
		finally
		{
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	@Test
	public void sessionGivesServerDateTimeAndUserName() throws Exception
	{
		IniFile cfg = new IniFile(tmp.getRoot() + "/server.cfg");
		cfg.setProperty("Server", "NameSpace1", "Test");
		cfg.setProperty("Test", "DataSource1", "DEFAULT");
		cfg.setProperty("Test|DEFAULT", "JDBC_DRIVER", "org.postgresql.Driver");
		cfg.setProperty("Test|DEFAULT", "DB_URL", URL);
		cfg.setPropertyEncrypted("Test|DEFAULT", "USER_ID", USER);
		cfg.setPropertyEncrypted("Test|DEFAULT", "USER_PASSWORD", PASSWORD);
		Namespace.createNamespaces(cfg);
		DBConnectionManager manager = DBConnectionManager.getInstance();
		ServerConnectionManager server = ServerConnectionManager.getInstance();
		int handle = manager.createUserInformation(Namespace.getNamespace("Test")).getHandle();
		try
		{
			assertEquals(USER, manager.getUserName(handle, "DEFAULT"));
			assertEquals(System.currentTimeMillis(), manager.getServerDateTime(handle, "DEFAULT").getTime(), 60000);
			manager.commit(handle, "DEFAULT");
			server.connect(handle, "DEFAULT", USER, PASSWORD);
			manager.rollback(handle, "DEFAULT");
			try
			{
				server.connect(handle, "DEFAULT", USER, PASSWORD + "x");
				fail();
			}
			catch (SQLException e)
			{
			}
			try
			{
				server.connect(handle, "OTHER");
				fail();
			}
			catch (SQLException e)
			{
				assertEquals("No data store OTHER in namespace Test", e.getMessage());
			}
		}
		finally
		{
			server.disconnect(handle);
		}
		assertNull(server.getUserInformation(handle));
	}
}
