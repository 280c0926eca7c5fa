package com.genexus.uifactory.awt;

import com.genexus.uifactory.IWindowListener;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

/**
 * The IFrame members that the AWT frame and the Swing frame, both a java.awt.Frame, work alike.
 */
public interface AWTTopWindow extends AWTWindow
{
	public default void showModal()
	{
		AWTFrame.waitForDispose((Window) getUIPeer());
	}

	public default void addWindowListener(IWindowListener listener)
	{
		((Window) getUIPeer()).addWindowListener(new AWTListener(listener, getUIPeer()));
	}

	/**
	 * AWT and Swing cannot change the title bar buttons of a frame or its task bar entry.
	 */
	public default void setMaxButton(boolean visible)
	{
	}

	public default void setMinButton(boolean visible)
	{
	}

	public default void setCtrlBox(boolean visible)
	{
	}

	public default void setShowInTaskbar(boolean visible)
	{
	}

	/**
	 * A blank name or an image that cannot be read leaves the icon as it is.
	 */
	public default void setFormIcon(String icon)
	{
		Image image = AWTUIFactory.getImage(icon, (Component) getUIPeer());
		if (image != null)
			((Window) getUIPeer()).setIconImage(image);
	}

	/**
	 * 0 normal, 1 minimized, 2 maximized; other values are ignored.
	 */
	public default void setGXWindowState(int state)
	{
		int[] states = { Frame.NORMAL, Frame.ICONIFIED, Frame.MAXIMIZED_BOTH };
		if (state >= 0 && state < states.length)
			((Frame) getUIPeer()).setExtendedState(states[state]);
	}

	public default int getGXWindowState()
	{
		int state = ((Frame) getUIPeer()).getExtendedState();
		return (state & Frame.ICONIFIED) != 0 ? 1 : (state & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH ? 2 : 0;
	}

	/**
	 * A frame of its own has no MDI children to arrange.
	 */
	public default void doMDILayout(int type)
	{
	}
}
