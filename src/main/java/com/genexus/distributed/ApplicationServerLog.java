package com.genexus.distributed;

import java.io.PrintStream;
import java.util.Date;

/**
 * The application server's log (server.cfg LogEnabled): off until a stream is set.
 */
public class ApplicationServerLog
{
	private static PrintStream log;

	public static void setLogStream(PrintStream stream)
	{
		log = stream;
	}

	public static void printLog(String message)
	{
		if (log != null)
			log.println(new Date() + " " + message);
	}

	/**
	 * Goes to the log, or to the error stream while there is none.
	 */
	public static void printWarning(String message, Throwable e)
	{
		(log != null ? log : System.err).println(new Date() + " " + message + e);
	}
}
