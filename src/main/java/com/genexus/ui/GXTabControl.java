/*
 * Tab container that works in one of two modes, chosen at construction. With isOnlyTabButtons it
 * is a plain panel that stacks the page panels and shows one at a time. Otherwise it wraps a
 * toolkit tab control. Each accessor branches on hideTabs. GXTabPage registers itself through
 * addTabPage, and the first page added becomes active. Ctrl+PageDown and Ctrl+PageUp cycle through
 * the pages and wrap around, and key presses go on to the workpanel.
 */
package com.genexus.ui;

import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.ITabPage;
import com.genexus.uifactory.UIFactory;

import java.util.Vector;

public class GXTabControl implements IKeyListener
{
	private String		tag			= "";			
	/**
	 * One-based. Reads use it only in panel mode, but setActivePage updates it in both modes.
	 */
	private int			activePage	= 1;			
	private int			pageCount	= 0;
	private ITabControl		tabControl;
	private GXWorkpanel wkp;
	private int			tabWidth;
	private int			tabHeight;
	private IPanel panel;
	private Vector vecTabs;
	private Vector vecPages;
	private boolean hideTabs;

	public GXTabControl(GXWorkpanel wkp, GXPanel parent, int x, int y, int width, int height, int fore, int back, int borderStyle, int alignment, int tabPlacement, boolean isOnlyTabButtons)
	{
		// Only one of vecTabs and vecPages is created, matching the mode.
		if (isOnlyTabButtons)
		{
			panel = UIFactory.getPanel();
			parent.add(panel, x, y, width, height);
			vecTabs = new Vector();
		}
		else
		{
			tabControl = UIFactory.getTabControl(width, height, borderStyle, alignment, tabPlacement, true);
			parent.add(tabControl, x, y, width, height);
			vecPages = new Vector();
			tabControl.addKeyListener(this);
		}
		this.wkp = wkp;
		this.hideTabs = isOnlyTabButtons;
		tabWidth = width;
		tabHeight = height;
	}

	public int getActivePage()
	{
		if (hideTabs)
			return activePage;
		else
			return tabControl.getActivePage();
	}
	
	public void setActivePage(int tabPage)
	{
		// In panel mode the previously active page is hidden and the new one shown. Pages are
		// one-based, so page 1 is vector element 0.
		if (hideTabs)
		{
			((IPanel) vecTabs.elementAt(activePage-1)).setVisible(false);
			((IPanel) vecTabs.elementAt(tabPage-1)).setVisible(true);
		}
		else
		{
			tabControl.setActivePage(tabPage);
		}
		activePage = tabPage;
	}

	public byte getPageCount()
	{
		return (byte) pageCount;
	}
	
	public String getTag()
	{
		return tag;
	}
	
	public void setTag(String Tag)
	{
		this.tag = Tag;
	}

	public ITabPage getPage(int i)
	{
		// Panel mode keeps no ITabPage objects, so null is returned.
		if (hideTabs)
			return null;
		else
			return (ITabPage) vecPages.elementAt(i-1);
	}

	public void addTabPage(GXTabPage page, String title, int width, int height)
	{
		if (hideTabs)
		{
			panel.add(page.getGXPanel().getIPanel(), "Center");
			// Each page panel starts hidden and covers the whole control area.
			page.getGXPanel().getIPanel().setVisible(false);
			page.getGXPanel().getIPanel().setBounds(0, 0, tabWidth, tabHeight);
			vecTabs.addElement(page.getGXPanel().getIPanel());
		}
		else
		{
			tabControl.setIBackground(page.getIBackground());
			tabControl.setIForeground(page.getIForeground());

			ITabPage iPage = UIFactory.getTabPage(tabControl, page.getGXPanel(), title, width, height);
			tabControl.add(iPage); 
			vecPages.addElement(iPage);
		}
		page.getGXPanel().addKeyListener(this);
		// Both this control and the workpanel receive the page's key events.
		page.getGXPanel().addKeyListener(wkp);
		
		pageCount++;

		page.getGXPanel().setTabControl(this);
		// The page number is the count after the increment, so the first page gets 1.
		page.getGXPanel().setTabPage(pageCount);
		// Making the first page active is what shows it in panel mode.
		if (pageCount == 1)
			setActivePage(1);
	}

	public void keyPressed(IKeyEvent evt)
	{
		wkp.keyPressed(evt);
	}

	public void keyReleased(IKeyEvent evt)
	{
		if (evt.isControlDown() && !evt.isConsumed())
		{
			if (UIFactory.getKeyCodes().isCtrlPageDown(evt.getKeyCode()))
			{
				// Wraps forward, e.g. with 3 pages, Ctrl+PageDown on page 3 goes to page 1.
				if (getActivePage() == getPageCount())
					setActivePage(1);
				else
					setActivePage(getActivePage() + 1);
				// Consuming makes the isConsumed check skip the event if it is seen again.
				evt.consume();
			}
			if (UIFactory.getKeyCodes().isCtrlPageUp(evt.getKeyCode()))
			{
				if (getActivePage() == 1)
					setActivePage(getPageCount());
				else
					setActivePage(getActivePage() - 1);
				evt.consume();
			}
		}

	}

	public void keyTyped(IKeyEvent evt)
	{
	}
}
