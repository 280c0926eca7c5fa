package com.genexus.uifactory.wfc;

import com.genexus.uifactory.GXActionEvent;
import com.ms.wfc.core.Event;

/**
 * Action of a control, menu item or tool bar button.
 */
public class WFCActionEvent extends GXActionEvent
{
	/**
	 * A control's action, which has no command: "".
	 */
	public WFCActionEvent(Object source, Event e)
	{
		this(source, 0, "");
	}

	/**
	 * id is the event kind, kept by no one (1001 is an action).
	 */
	public WFCActionEvent(Object source, int id, String command)
	{
		super(source, command);
	}
}
