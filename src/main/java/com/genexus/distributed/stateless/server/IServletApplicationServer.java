package com.genexus.distributed.stateless.server;

/**
 * An application server that ServletAppServer hosts.
 */
public interface IServletApplicationServer
{
	/** The packed reply to a packed command of the caller. */
	byte[] processCommand(IStatelessNativeFunctions caller, byte[] command) throws Exception;

	/** What the servlet's status page shows of the server, as HTML. */
	String getStats();
}
