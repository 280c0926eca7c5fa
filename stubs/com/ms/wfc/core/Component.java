// Stand-in for the Microsoft VM class com.ms.wfc.core.Component: base of controls and menu items; keeps the event handlers added to it and calls them in order.
package com.ms.wfc.core;

import com.ms.lang.Delegate;

import java.util.ArrayList;
import java.util.HashMap;

public class Component implements IComponent
{
	private final HashMap handlers = new HashMap();

	protected final void addEventHandler(Object key, Delegate handler)
	{
		ArrayList list = (ArrayList) handlers.get(key);
		if (list == null)
			handlers.put(key, list = new ArrayList());
		list.add(handler);
	}

	/**
	 * Calls each handler of the event as handler(this, e); a handler added meanwhile is called
	 * from the next event on.
	 */
	protected final void raiseEvent(Object key, Event e)
	{
		ArrayList list = (ArrayList) handlers.get(key);
		if (list != null)
			for (Object h : list.toArray())
				((Delegate) h).dynamicInvoke(new Object[]{this, e});
	}

	protected final boolean hasEventHandler(Object key)
	{
		return handlers.get(key) != null;
	}

	public void dispose()
	{
	}
}
