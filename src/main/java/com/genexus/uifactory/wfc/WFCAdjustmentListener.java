package com.genexus.uifactory.wfc;

import com.genexus.uifactory.GXAdjustmentEvent;
import com.genexus.uifactory.IAdjustmentListener;
import com.ms.wfc.ui.ScrollBar;
import com.ms.wfc.ui.ScrollEvent;
import com.ms.wfc.ui.ScrollEventHandler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sends the Scroll events of a scroll bar to every IAdjustmentListener added for it, with the
 * Win32 scroll code turned into the adjustment type the grids switch on. The bar already has its
 * new value when they hear of it, as AWT scroll bars do.
 */
public class WFCAdjustmentListener
{
	/**
	 * By Win32 SB_ code: line up, line down, page up, page down, thumb position, thumb track,
	 * top, bottom; SB_ENDSCROLL (8), which moves nothing, is not passed on.
	 */
	private static final int[] TYPES = {2, 1, 3, 4, 200, 200, 200, 200};
	private Vector list = new Vector();
	private ScrollBar bar;
	private boolean attached;

	public WFCAdjustmentListener(ScrollBar bar)
	{
		this.bar = bar;
	}

	public void addListener(IAdjustmentListener listener)
	{
		list.addElement(listener);
		if (!attached)
		{
			attached = true;
			bar.addOnScroll(new ScrollEventHandler(this, "scroll"));
		}
	}

	public void removeListener(IAdjustmentListener listener)
	{
		list.removeElement(listener);
	}

	private void scroll(Object sender, ScrollEvent e)
	{
		if (e.type >= TYPES.length)
			return;
		bar.setValue(e.newValue);
		GXAdjustmentEvent event = new GXAdjustmentEvent(TYPES[e.type], e.newValue);
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IAdjustmentListener) en.nextElement()).adjustmentValueChanged(event);
	}
}
