// Stand-in for the Microsoft VM class com.ms.wfc.io.WinIOException: the toolkit's unchecked I/O error.
package com.ms.wfc.io;

import com.ms.wfc.core.WFCException;

public class WinIOException extends WFCException
{
	public WinIOException(String message)
	{
		super(message);
	}
}
