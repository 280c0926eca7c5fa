// Stand-in for the Microsoft VM class com.ms.wfc.core.CancelEventHandler: a delegate to a method (Object sender, CancelEvent e), found by name.
package com.ms.wfc.core;

import com.ms.lang.Delegate;

public final class CancelEventHandler extends Delegate
{
	public CancelEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/core/CancelEvent;)V");
	}
}
