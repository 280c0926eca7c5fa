package com.genexus.uifactory.awt;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IToolBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.MenuBar;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * Window of a workpanel or dialog: the tool bar on top, the main panel below it at least at its
 * design size (scrolled when the window is smaller), the status bar docked at the bottom. It
 * closes only when a window listener disposes it; a modal frame blocks showFrame until then.
 */
public class AWTFrame extends Frame implements AWTTopWindow
{
	private static final int SCROLLBAR_SIZE = 16;

	private final boolean modal;
	private final Panel viewport = new Panel(null);
	private final Scrollbar horizontal = new Scrollbar(Scrollbar.HORIZONTAL);
	private final Scrollbar vertical = new Scrollbar(Scrollbar.VERTICAL);
	private Component toolBar;
	private Component statusBar;
	private int gxHeight;

	public AWTFrame()
	{
		this(false);
	}

	public AWTFrame(boolean modal)
	{
		this.modal = modal;
		setLayout((LayoutManager) null);
		add(viewport);
		add(horizontal);
		add(vertical);
		AdjustmentListener scroll = new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				doLayout();
			}
		};
		horizontal.addAdjustmentListener(scroll);
		vertical.addAdjustmentListener(scroll);
		horizontal.setUnitIncrement(SCROLLBAR_SIZE);
		vertical.setUnitIncrement(SCROLLBAR_SIZE);
	}

	/**
	 * Tool bar and status bar across the client area; the main panel fills the rest, or keeps its
	 * design size with scroll bars when that does not fit.
	 */
	public void doLayout()
	{
		Insets insets = getInsets();
		int x = insets.left;
		int y = insets.top;
		int width = getWidth() - insets.left - insets.right;
		int height = getHeight() - insets.top - insets.bottom;
		if (toolBar != null)
		{
			int h = toolBar.getPreferredSize().height;
			toolBar.setBounds(x, y, width, h);
			y += h;
			height -= h;
		}
		if (statusBar != null)
		{
			int h = statusBar.getPreferredSize().height;
			height -= h;
			statusBar.setBounds(x, y + height, width, h);
		}
		Component main = viewport.getComponentCount() == 0 ? null : viewport.getComponent(0);
		Dimension size = main == null ? new Dimension() : main.getPreferredSize();
		boolean scrollX = size.width > width;
		boolean scrollY = size.height > height - (scrollX ? SCROLLBAR_SIZE : 0);
		scrollX = size.width > width - (scrollY ? SCROLLBAR_SIZE : 0);
		if (scrollX)
			height -= SCROLLBAR_SIZE;
		if (scrollY)
			width -= SCROLLBAR_SIZE;
		viewport.setBounds(x, y, width, height);
		placeScrollbar(horizontal, scrollX, x, y + height, width, SCROLLBAR_SIZE, size.width);
		placeScrollbar(vertical, scrollY, x + width, y, SCROLLBAR_SIZE, height, size.height);
		if (main != null)
			main.setBounds(-horizontal.getValue(), -vertical.getValue(), Math.max(size.width, width), Math.max(size.height, height));
	}

	private static void placeScrollbar(Scrollbar bar, boolean shown, int x, int y, int width, int height, int total)
	{
		int visible = bar.getOrientation() == Scrollbar.HORIZONTAL ? width : height;
		bar.setValues(shown ? bar.getValue() : 0, visible, 0, Math.max(total, visible));
		bar.setBlockIncrement(visible);
		bar.setBounds(x, y, width, height);
		bar.setVisible(shown);
	}

	/**
	 * Gives window a client area of width by height at (left, top), or centred on the screen when
	 * both are 0, cut down to the screen's working area.
	 */
	public static void setClientBounds(Window window, int left, int top, int width, int height)
	{
		window.addNotify();
		Insets insets = window.getInsets();
		Rectangle area = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		width = Math.min(width + insets.left + insets.right, area.width);
		height = Math.min(height + insets.top + insets.bottom, area.height);
		if (left == 0 && top == 0)
		{
			left = area.x + (area.width - width) / 2;
			top = area.y + (area.height - height) / 2;
		}
		window.setBounds(left, top, width, height);
	}

	/**
	 * Blocks until window is disposed, on the event thread (which keeps dispatching events) or on
	 * any other; meanwhile the other windows that take input are disabled. Returns at once for a
	 * window already disposed.
	 */
	public static void waitForDispose(Window window)
	{
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		WindowListener closed = new WindowAdapter()
		{
			public void windowClosed(WindowEvent e)
			{
				loop.exit();
			}
		};
		window.addWindowListener(closed);
		Vector disabled = new Vector();
		for (Window other : Window.getWindows())
			if (other != window && other.isVisible() && other.isEnabled())
			{
				other.setEnabled(false);
				disabled.add(other);
			}
		// A dispose from here on posts windowClosed, whose exit() also ends an enter() made after it.
		if (window.isDisplayable())
			loop.enter();
		window.removeWindowListener(closed);
		for (int i = 0; i < disabled.size(); i++)
			((Window) disabled.elementAt(i)).setEnabled(true);
	}

	/**
	 * A modal frame returns only once disposed, then brings the caller's window to the front.
	 */
	public void showFrame(GXWorkpanel caller)
	{
		setVisible(true);
		if (modal)
		{
			waitForDispose(this);
			if (caller != null && caller.getFrame() != null)
				((Window) caller.getFrame().getUIPeer()).toFront();
		}
	}

	/**
	 * The client area takes width by height plus the height of the menu bar's tool bar; (0, 0)
	 * centres the window on the screen.
	 */
	public void setSizeAndPosition(int left, int top, int width, int height, GXMenuBar menuBar)
	{
		gxHeight = height;
		setClientBounds(this, left, top, width, height + (menuBar == null ? 0 : menuBar.getClientHeight()));
	}

	/**
	 * The form's height changes, not its scale: the main panel takes height as its design height.
	 */
	public void setGXHeight(int height, GXMenuBar menuBar)
	{
		gxHeight = height;
		Component main = viewport.getComponentCount() == 0 ? null : viewport.getComponent(0);
		if (main instanceof Container && ((Container) main).getLayout() instanceof AWTLayoutManager)
			((AWTLayoutManager) ((Container) main).getLayout()).setDesignHeight(height);
		Insets insets = getInsets();
		setSize(getWidth(), height + (menuBar == null ? 0 : menuBar.getClientHeight()) + insets.top + insets.bottom);
		validate();
	}

	public int getGXHeight()
	{
		return gxHeight;
	}

	public void setMenuBar(IMenuBar menuBar)
	{
		setMenuBar((MenuBar) menuBar.getUIPeer());
	}

	public void setToolBar(IToolBar bar)
	{
		if (toolBar != null)
			remove(toolBar);
		toolBar = (Component) bar.getUIPeer();
		add(toolBar);
		validate();
	}

	public IComponent add(IComponent component)
	{
		add((Component) component.getUIPeer());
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
		{
			viewport.removeAll();
			viewport.add(c);
		}
		else if (constraints.equals("South"))
		{
			if (statusBar != null && statusBar != c)
				remove(statusBar);
			statusBar = c;
			if (c.getParent() != this)
				add(c);
		}
		else
			add(c);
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
