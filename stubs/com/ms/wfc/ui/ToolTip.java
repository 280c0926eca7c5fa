// Stand-in for the Microsoft VM class com.ms.wfc.ui.ToolTip: keeps the tooltip text of each control; none is shown.
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;
import com.ms.wfc.core.IContainer;

import java.util.HashMap;

public class ToolTip extends Component
{
	private final HashMap tips = new HashMap();

	public ToolTip(IContainer container)
	{
		container.add(this);
	}

	public void setToolTip(Control c, String text)
	{
		tips.put(c, text);
	}

	public String getToolTip(Control c)
	{
		String s = (String) tips.get(c);
		return s == null ? "" : s;
	}
}
