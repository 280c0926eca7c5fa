package com.genexus.uifactory;

/**
 * Action of a control, menu item or tool bar button of any toolkit.
 */
public class GXActionEvent implements IActionEvent
{
	private final Object source;
	private final String command;

	public GXActionEvent(Object source, String command)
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
