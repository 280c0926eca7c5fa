package com.genexus;

/**
 * The host of the application servers started from the command line.
 */
public class AppServerMainContext implements IApplicationServerContext
{
	private ApplicationServer appServer;

	public AppServerMainContext(ApplicationServer appServer)
	{
		this.appServer = appServer;
	}

	/**
	 * Closes the sessions and namespaces, then ends the process.
	 */
	public void stopServer()
	{
		appServer.stopServers();
		ApplicationServer.shutDown();
		System.exit(0);
	}
}
