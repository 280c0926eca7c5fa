// Stand-in for the Microsoft VM class com.ms.wfc.core.EventHandler: a delegate to a method (Object sender, Event e), found by name.
package com.ms.wfc.core;

import com.ms.lang.Delegate;

public final class EventHandler extends Delegate
{
	public EventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/core/Event;)V");
	}
}
