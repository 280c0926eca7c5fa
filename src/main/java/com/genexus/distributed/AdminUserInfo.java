package com.genexus.distributed;

import java.util.Date;

/**
 * A client connected to the application server, as remote administration reports it.
 */
public class AdminUserInfo
{
	public int handle;
	/** The protocol's name, such as "RMI". */
	public String protocol;
	public String IP;
	public Date connTime;
	/** Milliseconds since the client last showed it was alive. */
	public long idleTime;
}
