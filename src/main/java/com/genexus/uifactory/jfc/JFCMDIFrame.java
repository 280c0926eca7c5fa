package com.genexus.uifactory.jfc;

import com.genexus.Application;
import com.genexus.uifactory.IFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;

/**
 * The single MDI window: its desktop holds the child frames, it shows the menu bar and tool bar of
 * the active child and the status bar every child shares. Made on the first child frame, shown
 * maximized at once; closing it ends the application unless closing has been disabled.
 */
public class JFCMDIFrame extends JFrame
{
	/**
	 * Null until the first child frame is made.
	 */
	public static JFCMDIFrame instance = null;

	final JDesktopPane desktop = new JDesktopPane();
	private Component toolBar;
	private Component statusBar;
	private boolean closeDisabled = false;

	private JFCMDIFrame()
	{
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().add(desktop, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				if (!closeDisabled)
					Application.cleanupMDIClient();
			}
		});
		setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		setExtendedState(MAXIMIZED_BOTH);
		setVisible(true);
	}

	static JFCMDIFrame getInstance()
	{
		if (instance == null)
			instance = new JFCMDIFrame();
		return instance;
	}

	/**
	 * From then on the close box does nothing.
	 */
	public void disableMDIClose()
	{
		closeDisabled = true;
	}

	/**
	 * A frame that cannot be resized loses its maximize button.
	 */
	public void disableMDIMaximizeButton()
	{
		setResizable(false);
	}

	/**
	 * Swing cannot take the minimize button away, so a minimized window is restored at once.
	 */
	public void disableMDIMinimizeButton()
	{
		addWindowStateListener(new WindowAdapter()
		{
			public void windowStateChanged(WindowEvent e)
			{
				if ((e.getNewState() & ICONIFIED) != 0)
					setExtendedState(e.getNewState() & ~ICONIFIED);
			}
		});
	}

	/**
	 * The bars of the active child; null takes them away.
	 */
	void showBars(JMenuBar menuBar, Component bar)
	{
		if (getJMenuBar() != menuBar)
			setJMenuBar(menuBar);
		if (toolBar != bar)
		{
			if (toolBar != null)
				getContentPane().remove(toolBar);
			if (bar != null)
				getContentPane().add(bar, BorderLayout.NORTH);
			toolBar = bar;
			getContentPane().validate();
			getContentPane().repaint();
		}
	}

	/**
	 * The first status bar given stays: the children share it.
	 */
	void setStatusBar(Component panel)
	{
		if (statusBar == null)
			statusBar = JFCFrame.replace(getContentPane(), null, panel, BorderLayout.SOUTH);
	}

	/**
	 * IFrame.ARRANGE_ICONS lines the minimized children up along the bottom; IFrame.CASCADE steps
	 * the others down from the top left corner. The menus ask for no other arrangement.
	 */
	void arrange(int type)
	{
		int icons = 0;
		int shown = 0;
		for (JInternalFrame frame : desktop.getAllFrames())
		{
			if (frame.isIcon() && type == IFrame.ARRANGE_ICONS)
			{
				JInternalFrame.JDesktopIcon icon = frame.getDesktopIcon();
				icon.setLocation(icons++ * icon.getWidth(), desktop.getHeight() - icon.getHeight());
			}
			else if (!frame.isIcon() && type == IFrame.CASCADE)
			{
				frame.setLocation(shown * 24, shown * 24);
				shown++;
			}
		}
	}
}
