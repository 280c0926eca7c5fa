package com.genexus.uifactory.awt;

import com.genexus.uifactory.IActionEvent;

/**
 * Action of a control, menu item or tool bar button.
 */
public class AWTActionEvent implements IActionEvent
{
	private final Object source;
	private final String command;

	public AWTActionEvent(Object source, String command)
	{
		this.source = source;
		this.command = command;
	}

	public Object getSource()
	{
		return source;
	}

	public String getActionCommand()
	{
		return command;
	}
}
