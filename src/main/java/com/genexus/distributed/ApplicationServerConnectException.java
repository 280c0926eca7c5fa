package com.genexus.distributed;

/**
 * The server of a protocol could not be created.
 */
public class ApplicationServerConnectException extends Exception
{
	public ApplicationServerConnectException(String message)
	{
		super(message);
	}
}
