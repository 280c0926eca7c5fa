// Stand-in for the Microsoft VM class com.ms.wfc.ui.TreeViewEvent: the node an event is about.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class TreeViewEvent extends Event
{
	public TreeNode node;

	public TreeViewEvent(TreeNode node)
	{
		this.node = node;
	}
}
