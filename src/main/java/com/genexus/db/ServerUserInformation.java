package com.genexus.db;

import java.util.Date;

/**
 * A session the application server opened for a remote client.
 */
public class ServerUserInformation extends UserInformation
{
	byte protocol;
	String ip = "";
	String serverUserId;
	private Date connected = new Date();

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

	/** The protocol code of the client's calls (1 RMI, 2 CORBA, ...). */
	public byte getProtocol()
	{
		return protocol;
	}

	public String getIP()
	{
		return ip;
	}

	public Date getConnectionTime()
	{
		return connected;
	}

	/** Milliseconds since the client last showed it was alive. */
	public long getIdleTime()
	{
		return System.currentTimeMillis() - lastAccess;
	}
}
