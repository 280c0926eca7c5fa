/*
 * Runs against a live PostgreSQL server whose URL and login come from system properties, then
 * environment variables, then built-in defaults; serverAnswers skips the tests when it can't
 * connect. One test opens Check Connection's message box and answers it from a helper thread that
 * reads its labels and clicks its button. The other opens a session on a namespace built from a
 * temporary server.cfg. It then checks the server date, user name, commit, rollback, logins and an
 * unknown data store.
 */
package com.genexus.db;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.db.driver.GXConnection;
import com.genexus.ui.GUIContext;
import com.genexus.util.IniFile;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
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
	/**
	 * Read once at class load; ConnectionPoolTest reuses these values.
	 */
	public static final String URL = setting("url", "jdbc:postgresql://localhost:5432/gxtest");
	public static final String USER = setting("user", "gxtest");
	public static final String PASSWORD = setting("password", "gxtest");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String setting(String name, String defaultValue)
	{
		// The system property wins; otherwise the environment variable applies (for "url" that is
		// GX_TEST_PG_URL), and then the default.
		String env = System.getenv("GX_TEST_PG_" + name.toUpperCase());
		return System.getProperty("gx.test.pg." + name, env != null ? env : defaultValue);
	}

	@BeforeClass
	public static void serverAnswers()
	{
		try
		{
			// Any SQLException, such as a refused connection or a bad login, marks the tests
			// skipped rather than failed.
			DriverManager.getConnection(URL, USER, PASSWORD).close();
		}
		catch (SQLException e)
		{
			Assume.assumeNoException("No PostgreSQL at " + URL, e);
		}
	}

	@Test
	public void checkConnectionReportsSuccessAndTheError() throws Exception
	{
		// The box shows on the AWT toolkit, which the UI tests' client.cfg names.
		ModelContext saved = Application.getClientContext();
		// init replaces the global client context, so finally restores the saved one for the other
		// tests.
		Application.init(GUIContext.class);
		try
		{
			assertTrue(check(PASSWORD).startsWith("Connection successful"));
			assertTrue(check(PASSWORD + "x").startsWith("Connection failed: FATAL: password authentication failed"));
		}
		finally
		{
			ClientContext.setModelContext(saved);
		}
	}

	/**
	 * The text of the message box Check Connection shows (needs a display: run under xvfb-run),
	 * answered with its button.
	 */
	private static String check(String password) throws Exception
	{
		StringBuilder text = new StringBuilder();
		// While check runs on the test thread, this thread polls every 50 ms for a showing dialog
		// and answers the first one it finds.
		Thread answer = new Thread(() ->
		{
			try
			{
				for (;;)
				{
					for (Window w : Window.getWindows())
						if (w instanceof Dialog && w.isShowing())
						{
							Button ok = read((Dialog) w, text);
							// The click is dispatched through the event queue so that the button's
							// listeners run on the AWT thread.
							EventQueue.invokeLater(() -> ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "")));
							return;
						}
					Thread.sleep(50);
				}
			}
			catch (InterruptedException e)
			{
			}
		});
		// As a daemon thread it keeps no JVM alive when no dialog appears. join waits at most 5 s,
		// after which the text may still be empty.
		answer.setDaemon(true);
		answer.start();
		// The driver name is passed with a trailing blank and still has to load for the success
		// case.
		GXConnection.check("org.postgresql.Driver ", URL, USER, password);
		answer.join(5000);
		return text.toString();
	}

	/**
	 * Appends the labels' text; returns the last button.
	 */
	private static Button read(Container c, StringBuilder text)
	{
		Button button = null;
		// Walks the components depth-first, so labels append in layout order and a button found
		// later, even in a nested container, replaces an earlier one.
		for (Component x : c.getComponents())
		{
			if (x instanceof Label)
				text.append(((Label) x).getText());
			else if (x instanceof Button)
				button = (Button) x;
			else if (x instanceof Container)
			{
				Button inner = read((Container) x, text);
				if (inner != null)
					button = inner;
			}
		}
		return button;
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
			// The server clock must be within a minute of the test machine's.
			assertEquals(System.currentTimeMillis(), manager.getServerDateTime(handle, "DEFAULT").getTime(), 60000);
			manager.commit(handle, "DEFAULT");
			// Connecting again on an already connected session with the correct explicit login
			// succeeds.
			server.connect(handle, "DEFAULT", USER, PASSWORD);
			manager.rollback(handle, "DEFAULT");
			try
			{
				// A wrong password must raise SQLException.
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
				// For an unknown data store, the message names both the store and the namespace.
				assertEquals("No data store OTHER in namespace Test", e.getMessage());
			}
		}
		finally
		{
			// Disconnecting in finally keeps a failed assertion from leaving the session
			// registered; afterwards the handle has no user information.
			server.disconnect(handle);
		}
		assertNull(server.getUserInformation(handle));
	}
}
