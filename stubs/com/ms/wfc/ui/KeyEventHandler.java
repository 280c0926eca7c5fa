// Stand-in for the Microsoft VM class com.ms.wfc.ui.KeyEventHandler: a delegate to a method (Object sender, KeyEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class KeyEventHandler extends Delegate
{
	public KeyEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/KeyEvent;)V");
	}
}
