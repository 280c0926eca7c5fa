// Stand-in for the Microsoft VM class com.ms.wfc.ui.MouseEventHandler: a delegate to a method (Object sender, MouseEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class MouseEventHandler extends Delegate
{
	public MouseEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/MouseEvent;)V");
	}
}
