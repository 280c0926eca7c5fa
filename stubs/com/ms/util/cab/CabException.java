// Stand-in for the Microsoft VM class com.ms.util.cab.CabException: a cabinet the decoder cannot read (bad format, unsupported compression).
package com.ms.util.cab;

public class CabException extends Exception
{
	public CabException(String message)
	{
		super(message);
	}
}
