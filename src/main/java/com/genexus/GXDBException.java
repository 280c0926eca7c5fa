package com.genexus;

import java.sql.SQLException;

/**
 * A database operation of a session failed.
 */
public class GXDBException extends Exception
{
	public GXDBException(ModelContext context, int remoteHandle, String message)
	{
		super(message);
	}

	/**
	 * The message is followed by that of the SQLException.
	 */
	public GXDBException(ModelContext context, int remoteHandle, String message, SQLException cause)
	{
		super(message + "\n" + cause.getMessage(), cause);
	}
}
