package com.genexus.db.driver;

import com.genexus.GXutil;
import com.genexus.ui.GXWorkpanel;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * JDBC connections to a data store.
 */
public class GXConnection
{
	/**
	 * Opens and closes a connection with these settings and tells, in a message box over the
	 * current window, whether it worked, with the database's error when not.
	 */
	public static void check(String jdbcDriver, String url, String user, String password)
	{
		String result;
		try
		{
			Class.forName(GXutil.trim(jdbcDriver));
			DriverManager.getConnection(GXutil.trim(url), GXutil.rtrim(user), GXutil.rtrim(password)).close();
			result = "Connection successful: " + GXutil.trim(url);
		}
		catch (ClassNotFoundException e)
		{
			result = "JDBC driver not found: " + jdbcDriver;
		}
		catch (SQLException e)
		{
			result = "Connection failed: " + e.getMessage();
		}
		GXutil.msg(GXWorkpanel.lastCaller(), result);
	}
}
