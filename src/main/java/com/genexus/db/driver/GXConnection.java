package com.genexus.db.driver;

import com.genexus.GXutil;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * JDBC connections to a data store.
 */
public class GXConnection
{
	/**
	 * Opens and closes a connection with these settings and reports whether it worked, with the
	 * database's error when not. The report goes to standard output (success) or standard error.
	 */
	public static void check(String jdbcDriver, String url, String user, String password)
	{
		try
		{
			Class.forName(GXutil.trim(jdbcDriver));
			DriverManager.getConnection(GXutil.trim(url), GXutil.rtrim(user), GXutil.rtrim(password)).close();
			System.out.println("Connection successful: " + GXutil.trim(url));
		}
		catch (ClassNotFoundException e)
		{
			System.err.println("JDBC driver not found: " + jdbcDriver);
		}
		catch (SQLException e)
		{
			System.err.println("Connection failed: " + e.getMessage());
		}
	}
}
