package com.genexus.uifactory.jfc;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.awt.AWTFrame;
import com.genexus.uifactory.awt.AWTLayoutManager;
import com.genexus.uifactory.awt.AWTTopWindow;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * Window of a workpanel or dialog on Swing: the tool bar on top, the main panel below it at least
 * at its design size (scrolled when the window is smaller), the status bar at the bottom. It
 * closes only when a window listener disposes it; a modal frame blocks showFrame until then.
 */
public class JFCFrame extends JFrame implements AWTTopWindow
{
	private final boolean modal;
	private final View view = new View();
	private Component toolBar;
	private Component statusBar;
	private int gxHeight;

	public JFCFrame()
	{
		this(false);
	}

	public JFCFrame(boolean modal)
	{
		this.modal = modal;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().add(view.scrollPane(), BorderLayout.CENTER);
	}

	/**
	 * Holds the main panel in a scroll pane: at its design size, stretched to fill a larger window.
	 */
	static class View extends JPanel implements Scrollable
	{
		View()
		{
			super(new BorderLayout());
		}

		JScrollPane scrollPane()
		{
			JScrollPane scroll = new JScrollPane(this);
			scroll.setBorder(null);
			return scroll;
		}

		void setMain(Component main)
		{
			removeAll();
			add(main, BorderLayout.CENTER);
		}

		/**
		 * The form's height changes, not its scale: the main panel takes height as its design height.
		 */
		void setDesignHeight(int height)
		{
			Component main = getComponentCount() == 0 ? null : getComponent(0);
			if (main instanceof Container && ((Container) main).getLayout() instanceof AWTLayoutManager)
				((AWTLayoutManager) ((Container) main).getLayout()).setDesignHeight(height);
		}

		public Dimension getPreferredScrollableViewportSize()
		{
			return getPreferredSize();
		}

		public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
		{
			return 16;
		}

		public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
		{
			return orientation == SwingConstants.VERTICAL ? visible.height : visible.width;
		}

		public boolean getScrollableTracksViewportWidth()
		{
			return getParent().getWidth() > getPreferredSize().width;
		}

		public boolean getScrollableTracksViewportHeight()
		{
			return getParent().getHeight() > getPreferredSize().height;
		}
	}

	/**
	 * Puts c at where in container, in place of old; returns c.
	 */
	static Component replace(Container container, Component old, Component c, String where)
	{
		if (old != null && old != c)
			container.remove(old);
		container.add(c, where);
		container.validate();
		return c;
	}

	/**
	 * A modal frame returns only once disposed, then brings the caller's window to the front.
	 */
	public void showFrame(GXWorkpanel caller)
	{
		setVisible(true);
		if (modal)
		{
			AWTFrame.waitForDispose(this);
			if (caller != null && caller.getFrame() != null && caller.getFrame().getUIPeer() instanceof Window)
				((Window) caller.getFrame().getUIPeer()).toFront();
		}
	}

	/**
	 * The height the menu bar and the tool bar take above the main panel.
	 */
	private int barsHeight(GXMenuBar menuBar)
	{
		JMenuBar bar = getJMenuBar();
		return (bar == null ? 0 : bar.getPreferredSize().height) + (menuBar == null ? 0 : menuBar.getClientHeight());
	}

	/**
	 * The client area takes width by height plus the menu bar and the tool bar; (0, 0) centres the
	 * window on the screen.
	 */
	public void setSizeAndPosition(int left, int top, int width, int height, GXMenuBar menuBar)
	{
		gxHeight = height;
		AWTFrame.setClientBounds(this, left, top, width, height + barsHeight(menuBar));
	}

	public void setGXHeight(int height, GXMenuBar menuBar)
	{
		gxHeight = height;
		view.setDesignHeight(height);
		Insets insets = getInsets();
		setSize(getWidth(), height + barsHeight(menuBar) + insets.top + insets.bottom);
		validate();
	}

	public int getGXHeight()
	{
		return gxHeight;
	}

	public void setMenuBar(IMenuBar menuBar)
	{
		setJMenuBar((JMenuBar) menuBar.getUIPeer());
	}

	public void setToolBar(IToolBar bar)
	{
		toolBar = replace(getContentPane(), toolBar, (Component) bar.getUIPeer(), BorderLayout.NORTH);
	}

	/**
	 * Placed where it is put, like a component added with bounds.
	 */
	public IComponent add(IComponent component)
	{
		getLayeredPane().add((Component) component.getUIPeer());
		return component;
	}

	/**
	 * "Center" makes the component the main panel and "South" the status bar; anything else keeps
	 * the bounds it is given.
	 */
	public IComponent add(IComponent component, String constraints)
	{
		Component c = (Component) component.getUIPeer();
		if (constraints.equals("Center"))
			view.setMain(c);
		else if (constraints.equals("South"))
			statusBar = replace(getContentPane(), statusBar, c, BorderLayout.SOUTH);
		else
			add(component);
		validate();
		return component;
	}

	public void remove(IComponent component)
	{
		Component c = (Component) component.getUIPeer();
		if (c == statusBar)
			statusBar = null;
		c.getParent().remove(c);
	}

	/**
	 * Activates the window, which gives the focus back to the control that had it.
	 */
	public void requestFocus()
	{
		toFront();
	}
}
