/*
 * Wraps an IPanel from the UI factory and forwards display, visibility, child and geometry calls
 * to it. It also keeps its own layout manager, a list of key listeners, a primary key listener,
 * and the tab control and page it belongs to. The constructors chain: the work-panel one delegates
 * down to the (panel, width, height) one, which builds a layout manager for that size and installs
 * it, and afterwards the work panel is registered as a key listener. The left and top arguments
 * never reach the panel. setSize and setLayout rebuild the layout the same way, and
 * removeAllComponents goes through the layout rather than the panel.
 */
package com.genexus.ui;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;

import java.util.Enumeration;
import java.util.Vector;

public class GXPanel
{
//===================================================================================================

	private ILayoutManager m_Layout;
	private IPanel m_Panel;
	/**
	 * Listeners registered through addKeyListener; a Vector, so its methods are synchronized, and
	 * dispose sets it to null.
	 */
	private Vector listKeyListeners = new Vector();
	/**
	 * Primary listener returned by getKeyListener; it is set by the work-panel constructor and by
	 * setKeyListener, separately from the list above.
	 */
	private IKeyListener keyListener;
	private int tabPage;
	private GXTabControl tabControl;

//===================================================================================================

	public GXPanel(GXWorkpanel workpanel, int left, int top, int width, int height)
	{
		
		// The work panel supplies the underlying IPanel; left and top are dropped further down the
		// chain.
		this(workpanel.getIPanel(), left, top, width, height);

		// The work panel is both added to the list and made the primary listener, so it is
		// returned by getKeyListeners as well as getKeyListener.
		addKeyListener(workpanel);
		keyListener = workpanel;

	}

//===================================================================================================

	public GXPanel(IPanel panel, int left, int top, int width, int height)
	{
		// Only width and height are passed on to build the layout manager; left and top go unused.
		this(panel, width, height);
	}

//===================================================================================================

	public GXPanel(IPanel panel, int width, int height)
	{

		m_Panel = panel;

		// Builds a layout manager for this panel at the given size and installs it, the same two
		// steps that setLayout repeats later.
		m_Layout = UIFactory.getLayoutManager(m_Panel, width, height);
		m_Panel.setLayout(m_Layout);

	}
//===================================================================================================
	public GXPanel(IPanel panel)
	{
		// m_Layout stays null here, so setSize or setLayout must be called before
		// removeAllComponents.
		m_Panel = panel;
	}
//===================================================================================================

	public void dispose()
	{
		// After this, addKeyListener and getKeyListeners throw NullPointerException, so no
		// listener calls may follow dispose.
		listKeyListeners = null;
	}

//===================================================================================================

	public void setSize(int width, int height)
	{
		// Resizing means building a new layout manager for width and height; the previous one is
		// replaced, not adjusted.
		setLayout(width, height);
	}

//===================================================================================================

	public void setLayout(int width, int height)
	{
	
		m_Layout = UIFactory.getLayoutManager(m_Panel, width, height);
		m_Panel.setLayout(m_Layout);
	
	}

//===================================================================================================

	public void addKeyListener(IKeyListener keyListener)
	{
		listKeyListeners.addElement(keyListener);
	}
//===================================================================================================

	public Enumeration getKeyListeners()
	{
		// The Enumeration walks the live Vector, so listeners added during a walk can appear in
		// it.
		return listKeyListeners.elements();
	}
//===================================================================================================

	public void setTabControl(GXTabControl tabControl)
	{
		this.tabControl = tabControl;
	}
//===================================================================================================

	public GXTabControl getTabControl()
	{
		return tabControl;
	}
//===================================================================================================

	public void setTabPage(int tabPage)
	{
		this.tabPage = tabPage;
	}
//===================================================================================================

	public int getTabPage()
	{
		return tabPage;
	}
//===================================================================================================

	public IKeyListener getKeyListener()
	{
		return keyListener;
	}
//===================================================================================================

	public void setKeyListener(IKeyListener keyListener)
	{
		this.keyListener = keyListener;
	}
//===================================================================================================

	public IPanel getIPanel()
	{
		return m_Panel;
	}
//===================================================================================================

	public void invalidate()
	{
		m_Panel.invalidate();
	}
	
	public IFont getIFont()
	{
		return m_Panel.getIFont();
	}
//===================================================================================================

	public void validate()
	{
		m_Panel.validate();
	}
//===================================================================================================

	public void repaint()
	{
		m_Panel.repaint();
	}
//===================================================================================================

	public boolean isVisible()
	{
		return m_Panel.isVisible();
	}
//===================================================================================================

	public void setVisible(boolean val)
	{
		m_Panel.setVisible(val);
	}
//===================================================================================================

	public void add(IComponent component)
	{
		m_Panel.add(component);
	}
	//===================================================================================================

	public void add(IComponent component, int x, int y, int width, int height)
	{
		m_Panel.add(component, x, y, width, height);
	}
//===================================================================================================

	public void removeAllComponents()
	{
		// Clears children through the layout manager rather than the panel, so it depends on
		// m_Layout having been assigned.
		m_Layout.removeAllComponents();
	}
//===================================================================================================

	public void remove(IComponent component)
	{
		m_Panel.remove(component);
	}
//===================================================================================================

	public void refreshFrame()
	{
	}
//===================================================================================================

	public void refresh()
	{
		// Validate first so that pending layout changes apply; a hidden panel is then repainted
		// and shown, while a visible one is only validated.
		validate();
		if (!m_Panel.isVisible())
		{
			repaint();
			setVisible(true);
		}
	}

//===================================================================================================
	public void setShape(IComponent component, int x, int y, int width, int height)
	{
		m_Panel.setShape(component, x, y, width, height);
	}

	/**
	 * These getters and the setters below forward straight to m_Panel with the child component;
	 * m_Layout is not consulted.
	 */
	public int getComponentLeft(IComponent component)
	{
		return m_Panel.getComponentLeft(component);
	}
	public int getComponentTop(IComponent component)
	{
		return m_Panel.getComponentTop(component);
	}
	public int getComponentWidth(IComponent component)
	{
		return m_Panel.getComponentWidth(component);
	}
	public int getComponentHeight(IComponent component)
	{
		return m_Panel.getComponentHeight(component);
	}

	public void setLocation(IComponent component, int x, int y)
	{
		m_Panel.setLocation(component, x, y);
	}
	public void setComponentLeft(IComponent component, int left)
	{
		m_Panel.setComponentLeft(component, left);
	}
	public void setComponentTop(IComponent component, int top)
	{
		m_Panel.setComponentTop(component, top);
	}
	public void setComponentWidth(IComponent component, int width)
	{
		m_Panel.setComponentWidth(component, width);
	}
	public void setComponentHeight(IComponent component, int height)
	{
		m_Panel.setComponentHeight(component, height);
	}

	public void refreshResizeComponent()
	{
		// Only forwards to m_Panel; this class keeps no component sizes of its own to update.
		m_Panel.refreshResizeComponent();
	}

}
