package com.genexus.uifactory.wfc;

import com.ms.wfc.app.SystemInformation;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.HScrollBar;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.ScrollBar;
import com.ms.wfc.ui.ScrollEvent;
import com.ms.wfc.ui.ScrollEventHandler;
import com.ms.wfc.ui.VScrollBar;

/**
 * Panel whose contents scroll. In mode 2 it shows a vertical and a horizontal scroll bar when
 * the controls it holds reach past it; moving a bar moves those controls, and dx and dy keep the
 * offset (0 or negative) at which the lightweight components it paints are drawn. In any other
 * mode (0 at first) the contents stay at their place.
 */
public class ScrollPanel extends Panel
{
	public int dx, dy;
	private int mode;
	private final ScrollBar vBar = new VScrollBar();
	private final ScrollBar hBar = new HScrollBar();

	public ScrollPanel()
	{
		vBar.setVisible(false);
		hBar.setVisible(false);
		vBar.addOnScroll(new ScrollEventHandler(this, "scroll"));
		hBar.addOnScroll(new ScrollEventHandler(this, "scroll"));
		add(vBar);
		add(hBar);
		addOnResize(new EventHandler(this, "layoutBars"));
	}

	public void setMode(int mode)
	{
		this.mode = mode;
		layoutBars(this, null);
	}

	/**
	 * A bar shows when the contents, measured at no scroll, pass the side it scrolls; the
	 * contents go back to their place when no bar is needed.
	 */
	private void layoutBars(Object sender, Event e)
	{
		int right = 0, bottom = 0, size = SystemInformation.getHorizScrollBarHeight();
		Control[] controls = getControls();
		for (int i = 0; i < controls.length; i++)
			if (controls[i] != vBar && controls[i] != hBar)
			{
				right = Math.max(right, controls[i].getLeft() - dx + controls[i].getWidth());
				bottom = Math.max(bottom, controls[i].getTop() - dy + controls[i].getHeight());
			}
		boolean vertical = mode == 2 && bottom > getHeight();
		boolean horizontal = mode == 2 && right > getWidth() - (vertical ? size : 0);
		vertical = vertical || mode == 2 && bottom > getHeight() - (horizontal ? size : 0);
		int width = getWidth() - (vertical ? size : 0), height = getHeight() - (horizontal ? size : 0);
		vBar.setBounds(width, 0, size, height);
		hBar.setBounds(0, height, width, size);
		setBar(vBar, vertical, -dy, height, bottom);
		setBar(hBar, horizontal, -dx, width, right);
		scrollTo(horizontal ? Math.max(dx, Math.min(0, width - right)) : 0, vertical ? Math.max(dy, Math.min(0, height - bottom)) : 0);
	}

	private void setBar(ScrollBar bar, boolean visible, int value, int page, int extent)
	{
		bar.setVisible(visible);
		bar.setMinimum(0);
		bar.setMaximum(extent - 1);
		bar.setLargeChange(Math.max(1, page));
		bar.setValue(Math.max(0, Math.min(value, extent - page)));
		bar.bringToFront();
	}

	private void scroll(Object sender, ScrollEvent e)
	{
		if (sender == vBar)
			scrollTo(dx, -e.newValue);
		else
			scrollTo(-e.newValue, dy);
	}

	private void scrollTo(int x, int y)
	{
		if (x == dx && y == dy)
			return;
		Control[] controls = getControls();
		for (int i = 0; i < controls.length; i++)
			if (controls[i] != vBar && controls[i] != hBar)
				controls[i].setLocation(controls[i].getLeft() + x - dx, controls[i].getTop() + y - dy);
		dx = x;
		dy = y;
		invalidate();
	}

	/**
	 * The part of the lightweight component c that is in sight, where it is painted; null when it
	 * is scrolled out of sight.
	 */
	static Rectangle paintRect(WFCLightweightComponent c)
	{
		try
		{
			return c.getPaintRect();
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
