package com.genexus.uifactory.awt;

import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.ITabPage;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Tab control: a lightweight container that paints a row of tabs over a raised card and shows
 * the panel of the active page (numbered from 1). Each page panel sits at the design offset the
 * generator left for it: a 468 x 275 control with 463 x 246 pages puts them at (5, 29). A press
 * on a tab activates its page; Ctrl+PgUp/PgDn come through GXTabControl.
 */
public class AWTTabControl extends Container implements ITabControl, AWTComponent
{
	private final Vector pages = new Vector();
	private final int designWidth;
	private final int designHeight;
	private int activePage;

	public AWTTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
	{
		designWidth = width;
		designHeight = height;
		setSize(width, height);
		setVisible(visible);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void add(ITabPage tabPage)
	{
		AWTTabPage page = (AWTTabPage) tabPage;
		pages.addElement(page);
		page.panel.setVisible(false);
		add(page.panel);
		doLayout();
		repaint();
	}

	/**
	 * Each page keeps its design offset and fills the rest of the card inside its border.
	 */
	public void doLayout()
	{
		for (int i = 0; i < pages.size(); i++)
		{
			AWTTabPage page = (AWTTabPage) pages.elementAt(i);
			int x = Math.max(0, designWidth - page.width);
			int y = Math.max(0, designHeight - page.height);
			page.panel.setBounds(x, y, getWidth() - x - 2, getHeight() - y - 2);
		}
	}

	public void setActivePage(int page)
	{
		activePage = page;
		for (int i = 0; i < pages.size(); i++)
			((AWTTabPage) pages.elementAt(i)).panel.setVisible(i + 1 == page);
		repaint();
	}

	public int getActivePage()
	{
		return activePage;
	}

	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getY() < stripHeight())
		{
			int[] edges = tabEdges();
			for (int i = 0; i < pages.size(); i++)
				if (e.getX() >= edges[i] && e.getX() < edges[i + 1])
				{
					setActivePage(i + 1);
					requestFocus();
				}
		}
		super.processMouseEvent(e);
	}

	private FontMetrics metrics()
	{
		return getFontMetrics((Font) getIFont().getUIPeer());
	}

	private int stripHeight()
	{
		return metrics().getHeight() + 6;
	}

	/**
	 * Left edge of each tab, then the right edge of the last one.
	 */
	private int[] tabEdges()
	{
		FontMetrics fm = metrics();
		int[] edges = new int[pages.size() + 1];
		edges[0] = 2;
		for (int i = 0; i < pages.size(); i++)
			edges[i + 1] = edges[i] + fm.stringWidth(((AWTTabPage) pages.elementAt(i)).caption) + 12;
		return edges;
	}

	public void paint(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();
		int strip = stripHeight();
		Color face = getBackground() != null ? getBackground() : SystemColor.control;
		Color light = SystemColor.controlLtHighlight;
		Color dark = SystemColor.controlShadow;
		g.setColor(face);
		g.fillRect(0, 0, width, height);
		g.setColor(light);
		g.drawLine(0, strip - 1, width - 1, strip - 1);
		g.drawLine(0, strip - 1, 0, height - 1);
		g.setColor(dark);
		g.drawLine(width - 1, strip - 1, width - 1, height - 1);
		g.drawLine(0, height - 1, width - 1, height - 1);
		int[] edges = tabEdges();
		for (int i = 0; i < pages.size(); i++)
			if (i + 1 != activePage)
				drawTab(g, i, edges, strip, face);
		if (activePage > 0 && activePage <= pages.size())
			drawTab(g, activePage - 1, edges, strip, face);
		super.paint(g);
	}

	/**
	 * The active tab is drawn last, 2 pixels larger on each side, over the card's top line.
	 */
	private void drawTab(Graphics g, int i, int[] edges, int strip, Color face)
	{
		boolean active = i + 1 == activePage;
		int x = edges[i] - (active ? 2 : 0);
		int y = active ? 0 : 2;
		int w = edges[i + 1] - edges[i] + (active ? 4 : 0);
		g.setColor(face);
		g.fillRect(x, y, w, strip - y - (active ? 0 : 1));
		g.setColor(SystemColor.controlLtHighlight);
		g.drawLine(x, strip - 1, x, y + 2);
		g.drawLine(x, y + 2, x + 2, y);
		g.drawLine(x + 2, y, x + w - 3, y);
		g.setColor(SystemColor.controlShadow);
		g.drawLine(x + w - 2, y + 1, x + w - 1, y + 2);
		g.drawLine(x + w - 1, y + 2, x + w - 1, strip - (active ? 1 : 2));
		FontMetrics fm = metrics();
		String caption = ((AWTTabPage) pages.elementAt(i)).caption;
		g.setFont(fm.getFont());
		g.setColor(getForeground() != null ? getForeground() : SystemColor.controlText);
		g.drawString(caption, x + (w - fm.stringWidth(caption)) / 2, y + (strip - y - fm.getHeight()) / 2 + fm.getAscent());
	}
}
