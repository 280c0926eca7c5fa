// Stand-in for the Microsoft VM class com.ms.wfc.ui.ScrollEventHandler: a delegate to a method (Object sender, ScrollEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class ScrollEventHandler extends Delegate
{
	public ScrollEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/ScrollEvent;)V");
	}
}
