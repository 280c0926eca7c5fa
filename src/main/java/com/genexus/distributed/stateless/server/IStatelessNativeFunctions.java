package com.genexus.distributed.stateless.server;

/**
 * Who sent the command being served.
 */
public interface IStatelessNativeFunctions
{
	/** The user the request was authenticated as, or null. */
	String getUser();

	String getIPAddress();
}
