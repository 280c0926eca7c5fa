// Stand-in for the Microsoft VM class com.ms.wfc.core.Container: keeps the components added to it and disposes them with itself.
package com.ms.wfc.core;

import java.util.ArrayList;

public class Container implements IContainer
{
	private final ArrayList components = new ArrayList();

	public void add(IComponent component)
	{
		if (!components.contains(component))
			components.add(component);
	}

	public void remove(IComponent component)
	{
		components.remove(component);
	}

	public void dispose()
	{
		Object[] all = components.toArray();
		components.clear();
		for (Object c : all)
			((IComponent) c).dispose();
	}
}
