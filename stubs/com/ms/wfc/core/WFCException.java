// Stand-in for the Microsoft VM class com.ms.wfc.core.WFCException: the unchecked exception of the toolkit.
package com.ms.wfc.core;

public class WFCException extends RuntimeException
{
	public WFCException()
	{
	}

	public WFCException(String message)
	{
		super(message);
	}
}
