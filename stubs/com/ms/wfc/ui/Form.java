// Stand-in for the Microsoft VM class com.ms.wfc.ui.Form: a top-level window that keeps its window state, flags, menu and owner, is shown and activated without a screen, and raises Load, Activate, Deactivate, Closing and Closed.
package com.ms.wfc.ui;

import com.ms.wfc.app.SystemInformation;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class Form extends ContainerControl
{
	private static Form active;
	private Form mdiParent, owner;
	private MainMenu menu;
	private Icon icon;
	private boolean showInTaskbar = true, mdiContainer, maximizeBox = true, minimizeBox = true, controlBox = true, keyPreview, loaded;
	private int windowState, borderStyle = 4, startPosition, dialogResult;

	public Form()
	{
		visible = false;
	}

	/**
	 * The first show raises Load and applies a centred start position; every show activates.
	 * Hiding the active form deactivates it.
	 */
	public void setVisible(boolean value)
	{
		boolean was = getVisible();
		super.setVisible(value);
		if (value && !was)
		{
			if (!loaded)
			{
				loaded = true;
				if (startPosition == 1)
					setLocation((SystemInformation.getWorkingArea().width - getWidth()) / 2, (SystemInformation.getWorkingArea().height - getHeight()) / 2);
				raiseEvent("Load", new Event());
			}
			activate();
		}
		else if (!value && active == this)
			deactivate();
	}

	/**
	 * Makes this the active form: Deactivate on the one that was, then Activate here.
	 */
	public void activate()
	{
		if (active == this)
			return;
		Form old = active;
		active = this;
		if (old != null)
			old.raiseEvent("Deactivate", new Event());
		raiseEvent("Activate", new Event());
	}

	private void deactivate()
	{
		active = null;
		raiseEvent("Deactivate", new Event());
	}

	public static Form getActiveForm()
	{
		return active;
	}

	/**
	 * Raises Closing; unless a handler cancels, raises Closed and disposes the form.
	 */
	public void close()
	{
		CancelEvent e = new CancelEvent();
		raiseEvent("Closing", e);
		if (!e.cancel)
		{
			raiseEvent("Closed", new Event());
			dispose();
		}
	}

	public void dispose()
	{
		if (active == this)
			deactivate();
		super.dispose();
	}

	public void addOnClosing(CancelEventHandler h)
	{
		addEventHandler("Closing", h);
	}

	public void addOnActivate(EventHandler h)
	{
		addEventHandler("Activate", h);
	}

	public void addOnDeactivate(EventHandler h)
	{
		addEventHandler("Deactivate", h);
	}

	/**
	 * Used by the WFC window listener, as addOnLoad and setMDIParent.
	 */
	public void addOnClosed(EventHandler h)
	{
		addEventHandler("Closed", h);
	}

	public void addOnLoad(EventHandler h)
	{
		addEventHandler("Load", h);
	}

	public void setMDIParent(Form parent)
	{
		mdiParent = parent;
	}

	public Form getMDIParent()
	{
		return mdiParent;
	}

	public void setIsMDIContainer(boolean value)
	{
		mdiContainer = value;
	}

	public Form getOwner()
	{
		return owner;
	}

	public void setOwner(Form value)
	{
		owner = value;
	}

	public void setShowInTaskbar(boolean value)
	{
		showInTaskbar = value;
	}

	public int getWindowState()
	{
		return windowState;
	}

	public void setWindowState(int value)
	{
		windowState = value;
	}

	public void setMaximizeBox(boolean value)
	{
		maximizeBox = value;
	}

	public void setMinimizeBox(boolean value)
	{
		minimizeBox = value;
	}

	public void setControlBox(boolean value)
	{
		controlBox = value;
	}

	public void setBorderStyle(int value)
	{
		borderStyle = value;
	}

	public void setMenu(MainMenu value)
	{
		menu = value;
	}

	public void setIcon(Icon value)
	{
		icon = value;
	}

	public void setKeyPreview(boolean value)
	{
		keyPreview = value;
	}

	/**
	 * 0 manual, 1 centred on the screen when first shown.
	 */
	public void setStartPosition(int value)
	{
		startPosition = value;
	}

	public void setDialogResult(int value)
	{
		dialogResult = value;
	}

	public Point getDesktopLocation()
	{
		return new Point(getLeft(), getTop());
	}
}
