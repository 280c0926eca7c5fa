// Stand-in for the Microsoft VM class com.ms.wfc.ui.ToolBarButton: a tool bar button's text, state, tooltip, image index and style.
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;

public class ToolBarButton extends Component
{
	private String text = "", toolTipText = "";
	private boolean enabled = true, visible = true;
	private int style = 1;

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	public void setToolTipText(String value)
	{
		toolTipText = value;
	}

	/**
	 * 1 push button, 2 toggle, 3 separator, 4 drop-down.
	 */
	public void setStyle(int value)
	{
		style = value;
	}
}
