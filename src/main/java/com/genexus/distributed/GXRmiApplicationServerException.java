package com.genexus.distributed;

/**
 * A failure of the application server's work, with its message, as RMI clients receive it.
 */
public class GXRmiApplicationServerException extends Exception
{
	public GXRmiApplicationServerException(String message)
	{
		super(message);
	}
}
