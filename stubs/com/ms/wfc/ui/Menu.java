// Stand-in for the Microsoft VM class com.ms.wfc.ui.Menu: a menu that keeps its items in order.
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;

import java.util.ArrayList;

public class Menu extends Component
{
	private final ArrayList items = new ArrayList();

	public void add(MenuItem item)
	{
		items.add(item);
	}
}
