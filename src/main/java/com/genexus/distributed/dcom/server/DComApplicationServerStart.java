package com.genexus.distributed.dcom.server;

import com.genexus.IApplicationServerContext;
import com.genexus.distributed.GXApplicationServer;
import com.genexus.distributed.IStartableApplicationServer;

/**
 * The application server over DCOM (protocol 3), under the class id DCOM_GUID that
 * DComApplicationServer.configureServer registers. COM is a Windows host, and there is none
 * here: the start readies the server's location, says that it serves no DCOM client, and ends.
 */
public class DComApplicationServerStart implements IStartableApplicationServer
{
	private String location;
	private String guid;

	public DComApplicationServerStart(String location, String nameHost, boolean ping, String guid)
	{
		this.location = location;
		this.guid = guid;
	}

	/** Remote administration has its own listener: the DCOM server needs nothing of its host. */
	public void setContext(IApplicationServerContext context)
	{
	}

	public void start()
	{
		GXApplicationServer.init(location);
		System.out.println("DCOM application server at location " + location + ", class id " + guid + ": COM is a Windows host, which this machine is not, so no DCOM client is served here");
	}

	public void stop()
	{
	}
}
