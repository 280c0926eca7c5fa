package com.genexus.distributed;

import com.genexus.IApplicationServerContext;

/**
 * An application server for one protocol, as ApplicationServer creates and starts it; start may
 * block, so each runs on its own thread.
 */
public interface IStartableApplicationServer
{
	void setContext(IApplicationServerContext context);
	void start() throws Exception;
	void stop();
}
