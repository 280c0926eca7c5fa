package com.genexus.ui;

import java.util.EventObject;

/**
 * Event from a subfile about an appended row. The id (4 before the append, 2 after it) picks the
 * GXGridListener method that receives it, so the event does not keep it.
 */
public class GXGridEvent extends EventObject
{
	public GXGridEvent(Object source, int id)
	{
		super(source);
	}
}
