// Stand-in for the Microsoft VM class com.ms.wfc.ui.DrawItemEventHandler: a delegate to a method (Object sender, DrawItemEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class DrawItemEventHandler extends Delegate
{
	public DrawItemEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/DrawItemEvent;)V");
	}
}
