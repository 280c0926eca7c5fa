// Stand-in for the Microsoft VM class com.ms.wfc.core.CancelEvent: an event a handler can cancel.
package com.ms.wfc.core;

public class CancelEvent extends Event
{
	public boolean cancel;
}
