// Stand-in for the Microsoft VM class com.ms.wfc.ui.PaintEventHandler: a delegate to a method (Object sender, PaintEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class PaintEventHandler extends Delegate
{
	public PaintEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/PaintEvent;)V");
	}
}
