package com.genexus;

/**
 * What an application server can ask of the process that hosts it.
 */
public interface IApplicationServerContext
{
	void stopServer();
}
