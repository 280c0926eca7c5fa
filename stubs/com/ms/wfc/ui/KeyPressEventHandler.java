// Stand-in for the Microsoft VM class com.ms.wfc.ui.KeyPressEventHandler: a delegate to a method (Object sender, KeyPressEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class KeyPressEventHandler extends Delegate
{
	public KeyPressEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/KeyPressEvent;)V");
	}
}
