package com.genexus.uifactory.jfc;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IWindowListener;
import com.genexus.uifactory.awt.AWTWindow;
import com.genexus.uifactory.awt.AWTWindowEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Window of a workpanel inside the MDI frame's desktop. Its menu bar and tool bar show on the MDI
 * frame while it is the active child; its status bar is the one the MDI frame shares. It closes
 * only when a window listener disposes it; a modal child blocks showFrame until then, the other
 * children taking no mouse input meanwhile.
 */
public class JFCChildFrame extends JInternalFrame implements AWTWindow
{
	/**
	 * Takes the mouse events of the other children while a modal child waits.
	 */
	private static final MouseAdapter BLOCK = new MouseAdapter()
	{
	};

	private final boolean modal;
	private final JFCFrame.View view = new JFCFrame.View();
	private JMenuBar menuBar;
	private Component toolBar;
	private int gxHeight;

	public JFCChildFrame()
	{
		this(false);
	}

	public JFCChildFrame(boolean modal)
	{
		super("", true, true, true, true);
		this.modal = modal;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().add(view.scrollPane());
		addInternalFrameListener(new InternalFrameAdapter()
		{
			public void internalFrameActivated(InternalFrameEvent e)
			{
				JFCMDIFrame.instance.showBars(menuBar, toolBar);
			}

			public void internalFrameClosed(InternalFrameEvent e)
			{
				if (JFCMDIFrame.instance.getJMenuBar() == menuBar)
					JFCMDIFrame.instance.showBars(null, null);
			}
		});
		JFCMDIFrame.getInstance().desktop.add(this);
	}

	/**
	 * A modal child returns only once disposed, then the caller's window becomes active again.
	 */
	public void showFrame(GXWorkpanel caller)
	{
		setVisible(true);
		requestFocus();
		if (modal)
		{
			showModal();
			if (caller != null && caller.getFrame() != null)
				caller.getFrame().requestFocus();
		}
	}

	/**
	 * Blocks until disposed, on the event thread (which keeps dispatching events) or on any other.
	 */
	public void showModal()
	{
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		InternalFrameListener closed = new InternalFrameAdapter()
		{
			public void internalFrameClosed(InternalFrameEvent e)
			{
				loop.exit();
			}
		};
		addInternalFrameListener(closed);
		Vector blocked = new Vector();
		for (JInternalFrame other : getDesktopPane().getAllFrames())
			if (other != this && !other.getGlassPane().isVisible())
			{
				other.getGlassPane().addMouseListener(BLOCK);
				other.getGlassPane().setVisible(true);
				blocked.add(other.getGlassPane());
			}
		JDesktopPane desktop = getDesktopPane();
		JPanel cover = new JPanel();
		cover.setOpaque(false);
		cover.addMouseListener(BLOCK);
		cover.setBounds(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
		desktop.add(cover, Integer.valueOf(getLayer()));
		desktop.moveToFront(cover);
		toFront();
		if (!isClosed())
			loop.enter();
		removeInternalFrameListener(closed);
		desktop.remove(cover);
		desktop.repaint();
		for (int i = 0; i < blocked.size(); i++)
		{
			Component glass = (Component) blocked.elementAt(i);
			glass.removeMouseListener(BLOCK);
			glass.setVisible(false);
		}
	}

	/**
	 * The client area takes width by height (the bars are on the MDI frame); (0, 0) centres the
	 * child on the desktop. It is cut down to the desktop, the main panel scrolling.
	 */
	public void setSizeAndPosition(int left, int top, int width, int height, GXMenuBar menuBar)
	{
		gxHeight = height;
		getContentPane().setPreferredSize(new Dimension(width, height));
		pack();
		getContentPane().setPreferredSize(null);
		Dimension desktop = JFCMDIFrame.instance.desktop.getSize();
		int w = Math.min(getWidth(), desktop.width);
		int h = Math.min(getHeight(), desktop.height);
		if (left == 0 && top == 0)
		{
			left = (desktop.width - w) / 2;
			top = (desktop.height - h) / 2;
		}
		setBounds(left, top, w, h);
	}

	public void setGXHeight(int height, GXMenuBar menuBar)
	{
		gxHeight = height;
		view.setDesignHeight(height);
		setSize(getWidth(), getHeight() - getContentPane().getHeight() + height);
		validate();
	}

	public int getGXHeight()
	{
		return gxHeight;
	}

	public void addWindowListener(final IWindowListener listener)
	{
		addInternalFrameListener(new InternalFrameListener()
		{
			public void internalFrameOpened(InternalFrameEvent e)
			{
				listener.windowOpened(new AWTWindowEvent());
			}

			public void internalFrameClosing(InternalFrameEvent e)
			{
				listener.windowClosing(new AWTWindowEvent());
			}

			public void internalFrameClosed(InternalFrameEvent e)
			{
				listener.windowClosed(new AWTWindowEvent());
			}

			public void internalFrameIconified(InternalFrameEvent e)
			{
				listener.windowIconified(new AWTWindowEvent());
			}

			public void internalFrameDeiconified(InternalFrameEvent e)
			{
				listener.windowDeiconified(new AWTWindowEvent());
			}

			public void internalFrameActivated(InternalFrameEvent e)
			{
				listener.windowActivated(new AWTWindowEvent());
			}

			public void internalFrameDeactivated(InternalFrameEvent e)
			{
				listener.windowDeactivated(new AWTWindowEvent());
			}
		});
	}

	public void setMenuBar(IMenuBar bar)
	{
		menuBar = (JMenuBar) bar.getUIPeer();
		if (isSelected())
			JFCMDIFrame.instance.showBars(menuBar, toolBar);
	}

	public void setToolBar(IToolBar bar)
	{
		toolBar = (Component) bar.getUIPeer();
		if (isSelected())
			JFCMDIFrame.instance.showBars(menuBar, toolBar);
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
	 * "Center" makes the component the main panel; "South" gives the status bar to the MDI frame,
	 * which keeps the first one; anything else keeps the bounds it is given.
	 */
	public IComponent add(IComponent component, String constraints)
	{
		Component c = (Component) component.getUIPeer();
		if (constraints.equals("Center"))
			view.setMain(c);
		else if (constraints.equals("South"))
			JFCMDIFrame.instance.setStatusBar(c);
		else
			add(component);
		validate();
		return component;
	}

	/**
	 * The shared status bar stays on the MDI frame.
	 */
	public void remove(IComponent component)
	{
		Component c = (Component) component.getUIPeer();
		if (c.getParent() != JFCMDIFrame.instance.getContentPane())
			c.getParent().remove(c);
	}

	public void setMaxButton(boolean visible)
	{
		setMaximizable(visible);
	}

	public void setMinButton(boolean visible)
	{
		setIconifiable(visible);
	}

	public void setCtrlBox(boolean visible)
	{
		setClosable(visible);
	}

	/**
	 * Children have no task bar entry.
	 */
	public void setShowInTaskbar(boolean visible)
	{
	}

	/**
	 * A blank name or an image that cannot be read leaves the icon as it is.
	 */
	public void setFormIcon(String icon)
	{
		Image image = JFCUIFactory.getImage(icon, this);
		if (image != null)
			setFrameIcon(new ImageIcon(image));
	}

	/**
	 * The active child.
	 */
	public boolean isFocused()
	{
		return isSelected();
	}

	/**
	 * Makes it the active child, which gives the focus back to the control that had it.
	 */
	public void requestFocus()
	{
		toFront();
		try
		{
			setSelected(true);
		}
		catch (PropertyVetoException e)
		{
		}
	}

	/**
	 * 0 normal, 1 minimized, 2 maximized; other values are ignored.
	 */
	public void setGXWindowState(int state)
	{
		try
		{
			if (state >= 0 && state <= 2)
			{
				setIcon(state == 1);
				setMaximum(state == 2);
			}
		}
		catch (PropertyVetoException e)
		{
		}
	}

	public int getGXWindowState()
	{
		return isIcon() ? 1 : isMaximum() ? 2 : 0;
	}

	public void doMDILayout(int type)
	{
		JFCMDIFrame.instance.arrange(type);
	}
}
