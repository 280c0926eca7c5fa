package com.genexus.db;

/**
 * A session the application server opened for a remote client.
 */
public class ServerUserInformation extends UserInformation
{
	byte protocol;
	String ip;
	String serverUserId;

	ServerUserInformation(int handle, Namespace namespace)
	{
		super(handle, namespace);
	}

	public void setProtocol(byte protocol)
	{
		this.protocol = protocol;
	}

	public void setIP(String ip)
	{
		this.ip = ip;
	}

	public void setServerUserId(String serverUserId)
	{
		this.serverUserId = serverUserId;
	}
}
