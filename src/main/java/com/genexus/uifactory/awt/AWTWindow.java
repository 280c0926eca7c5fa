package com.genexus.uifactory.awt;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IPanel;

import java.awt.Component;
import java.awt.Cursor;

/**
 * The IFrame members that the AWT frame and the Swing frames (top-level and MDI child) work
 * alike, on the window that getUIPeer() returns.
 */
public interface AWTWindow extends IFrame, AWTComponent
{
	public void setResizable(boolean resizable);

	/**
	 * Whether showFrame blocks is fixed when the frame is made: GXWorkpanel also calls this for its
	 * main program, whose frame never blocks.
	 */
	public default void setModal(boolean modal)
	{
	}

	public default void add(IPanel panel, String constraints)
	{
		add((IComponent) panel, constraints);
	}

	public default void addStatusBar(IPanel panel, String constraints)
	{
		add((IComponent) panel, constraints);
	}

	/**
	 * Placed where it is put, with the bounds it is given.
	 */
	public default void add(IComponent component, int x, int y, int width, int height)
	{
		add(component);
		((Component) component.getUIPeer()).setBounds(x, y, width, height);
	}

	/**
	 * The frame places its parts itself.
	 */
	public default void setLayout(ILayoutManager layout)
	{
	}

	/**
	 * 1 and 3 give a fixed border, 2 a sizable one; other values leave it as it is.
	 */
	public default void setBorderType(int type)
	{
		if (type >= 1 && type <= 3)
			setResizable(type == 2);
	}

	public default boolean isFocusOwner(IComponent ctrl)
	{
		return ((Component) ctrl.getUIPeer()).isFocusOwner();
	}

	public default void setLeft(int left)
	{
		setLocation(left, getTop());
	}

	public default int getLeft()
	{
		return ((Component) getUIPeer()).getX();
	}

	public default void setTop(int top)
	{
		setLocation(getLeft(), top);
	}

	public default int getTop()
	{
		return ((Component) getUIPeer()).getY();
	}

	public default void setHeight(int height)
	{
		setSize(getWidth(), height);
	}

	public default void setWidth(int width)
	{
		setSize(width, getHeight());
	}

	public default void setWaitCursor()
	{
		((Component) getUIPeer()).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public default void setNormalCursor()
	{
		((Component) getUIPeer()).setCursor(Cursor.getDefaultCursor());
	}
}
