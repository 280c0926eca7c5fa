package com.genexus;

import com.genexus.util.IniFile;

/**
 * The [Server] section of the application server's configuration file (server.cfg), with the
 * defaults of the server configuration editor.
 */
public class ServerPreferences extends Preferences
{
	/** The configuration file the server was started with. */
	public static String fileName = "server.cfg";

	private static ServerPreferences instance;

	public ServerPreferences(IniFile serverCfg)
	{
		super(serverCfg, "Server");
		instance = this;
	}

	public static void setFileName(String name)
	{
		fileName = name;
	}

	/**
	 * The preferences the server was built with, or else those of fileName.
	 */
	public static synchronized ServerPreferences getInstance(Class resourceClass)
	{
		if (instance == null)
			instance = new ServerPreferences(ConfigFileFinder.getConfigFile(resourceClass, fileName, null));
		return instance;
	}

	public String getLocation()
	{
		return getProperty("Location", "");
	}

	public String getNAME_HOST()
	{
		return getProperty("NAME_HOST", "");
	}

	public boolean getIsNameServer()
	{
		return getInt("IsNameServer", 0) != 0;
	}

	/**
	 * The ServerProtocol name as the servers number it: SUN_RMI 1, CORBA 2, DCOM 3, VBROKER 8,
	 * HTTP_STATELESS 9, HTTP_STATEFUL 10; any other name gives 0.
	 */
	public int getServerProtocol()
	{
		String protocol = getProperty("ServerProtocol", "").trim();
		String[] names = {"SUN_RMI", "CORBA", "DCOM", "VBROKER", "HTTP_STATELESS", "HTTP_STATEFUL"};
		int[] codes = {1, 2, 3, 8, 9, 10};
		for (int i = 0; i < names.length; i++)
			if (names[i].equalsIgnoreCase(protocol))
				return codes[i];
		return 0;
	}

	/** The port of the RMI server objects; 0 lets the system choose. */
	public int getRMI_SERVER_PORT()
	{
		return getInt("RMI_SERVER_PORT", 0);
	}

	public String getCORBA_SERVER_NAME()
	{
		return getProperty("CORBA_SERVER_NAME", "");
	}

	public String getDCOM_GUID()
	{
		return getProperty("DCOM_GUID", "");
	}

	public boolean getRemoteAdminEnabled()
	{
		return getInt("RemoteAdmin", 1) != 0;
	}

	public int getRemoteAdminPort()
	{
		return getInt("RemoteAdminPort", 1999);
	}

	public boolean getLogEnabled()
	{
		return getInt("LogEnabled", 0) != 0;
	}

	public boolean getLogToConsole()
	{
		return getInt("LogConsole", 1) != 0;
	}

	public String getORB_LOG()
	{
		return getProperty("ORB_LOG", "gxapsrv.log");
	}
}
