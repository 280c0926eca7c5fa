// Stand-in for the Microsoft VM class com.ms.wfc.ui.ToolBarButtonClickEventHandler: a delegate to a method (Object sender, ToolBarButtonClickEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class ToolBarButtonClickEventHandler extends Delegate
{
	public ToolBarButtonClickEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/ToolBarButtonClickEvent;)V");
	}
}
