// Stand-in for the Microsoft VM class com.ms.wfc.ui.TreeViewEventHandler: a delegate to a method (Object sender, TreeViewEvent e), found by name.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;

public final class TreeViewEventHandler extends Delegate
{
	public TreeViewEventHandler(Object target, String methodName)
	{
		super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/ui/TreeViewEvent;)V");
	}
}
