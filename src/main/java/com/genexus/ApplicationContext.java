package com.genexus;

/**
 * Process-wide facts about how the program runs: from the developer menu, as a GX utility, inside
 * the application server, and the current location.
 */
public class ApplicationContext
{
	private static ApplicationContext instance = new ApplicationContext();

	private boolean developerMenu;
	private boolean gxUtility;
	private boolean applicationServer;
	private String currentLocation = "";
	private ErrorManager errorManager;

	public static ApplicationContext getInstance()
	{
		return instance;
	}

	public void setDeveloperMenu(boolean developerMenu)
	{
		this.developerMenu = developerMenu;
	}

	public boolean isDeveloperMenu()
	{
		return developerMenu;
	}

	public void setGXUtility(boolean gxUtility)
	{
		this.gxUtility = gxUtility;
	}

	public void setApplicationServer(boolean applicationServer)
	{
		this.applicationServer = applicationServer;
	}

	public void setCurrentLocation(String location)
	{
		currentLocation = location;
	}

	public synchronized ErrorManager getErrorManager()
	{
		if (errorManager == null)
			errorManager = new ErrorManager();
		return errorManager;
	}
}
