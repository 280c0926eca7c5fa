/*
 * Declares a top-level window contract covering title, icon, border and caption buttons, and menu,
 * tool and status bars. It also covers modal or modeless display, MDI layout and cursor state.
 * Position and size can be set through setBounds, setLocation and setSize, through the separate
 * left, top, width and height accessors, or in one call through setSizeAndPosition.
 */
package com.genexus.uifactory;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;

public interface IFrame extends IContainer
{
	/**
	 * These are layout codes numbered 1 to 4, and none of them is zero. They are plain sequential
	 * ints, not bit flags, so they cannot be OR-ed together.
	 */
	public static final int ARRANGE_ICONS    = 1;
	public static final int CASCADE          = 2;
	public static final int TILE_HORIZONTAL  = 3;
	public static final int TILE_VERTICAL    = 4;

	/**
	 * Setting the height here takes the menu bar along with the height, as setSizeAndPosition
	 * does, whereas setHeight takes the height alone.
	 */
	public void setGXHeight(int height, GXMenuBar menuBar);
	public int  getGXHeight();
	public void showModal();
	public void setMenuBar(IMenuBar menuBar);
	public void setToolBar(IToolBar toolbar);
	public void setBorderType(int type);
	public void setMaxButton(boolean visible);
	public void setMinButton(boolean visible);
	public void setCtrlBox(boolean visible);
	public void setShowInTaskbar(boolean visible);
	public void setFormIcon(String icon);
	public boolean isFocusOwner(IComponent ctrl);
	public void setTitle(String title);
	public String getTitle();
	public void setModal(boolean mode);
	public void showFrame(GXWorkpanel caller);
	public void setBounds(int x, int y, int width, int height);
	public void addWindowListener(IWindowListener listener);
	public void setLocation(int x, int y);
	public void setSize(int width, int height);
	public void dispose();
	public void add(IPanel panel, String constraints);
	public void setLeft(int l);
	public int getLeft();
	public void setTop(int t);
	public int getTop();
	public void setHeight(int h);
	public int getHeight();
	public void setWidth(int w);
	public int getWidth();
	public void setSizeAndPosition(int l, int t, int w, int h, GXMenuBar menuBar);
	/**
	 * Window state is passed and returned as a plain int, and this interface names no values for
	 * it.
	 */
	public void setGXWindowState(int state);
	public int getGXWindowState();
	public boolean isFocused();
	public void setWaitCursor();
	public void setNormalCursor();
	public void addStatusBar(IPanel panel, String constraints);
	public void doMDILayout(int type);
}
