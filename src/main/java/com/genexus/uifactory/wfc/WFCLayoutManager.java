package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IContainer;
import com.genexus.uifactory.ILayoutManager;
import com.ms.wfc.ui.Control;

/**
 * WFC containers place their children by explicit bounds, so the design size is not used; the
 * manager only empties its container.
 */
public class WFCLayoutManager implements ILayoutManager
{
	private IContainer container;

	public WFCLayoutManager(IContainer container, int width, int height)
	{
		this.container = container;
	}

	/**
	 * Removes the components the program added; the container's own controls (a panel's scroll
	 * bars) stay.
	 */
	public void removeAllComponents()
	{
		Control[] controls = ((Control) container.getUIPeer()).getControls();
		for (int i = 0; i < controls.length; i++)
			if (controls[i] instanceof IComponent)
				container.remove((IComponent) controls[i]);
	}
}
