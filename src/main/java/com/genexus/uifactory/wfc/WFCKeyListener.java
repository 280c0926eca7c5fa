package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IKeyListener;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.KeyPressEvent;
import com.ms.wfc.ui.KeyPressEventHandler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sends the key events of one WFC control to every IKeyListener added for it: KeyDown as
 * keyPressed, KeyUp as keyReleased and KeyPress as keyTyped. All the listeners of one event share
 * one WFCKeyEvent, so a key one consumes is consumed for the next.
 */
public class WFCKeyListener
{
	private Vector list = new Vector();
	private Control control;
	private boolean handlersAttached = false;

	public WFCKeyListener(Control control)
	{
		this.control = control;
	}

	public void addListener(IKeyListener listener)
	{
		list.addElement(listener);
		// The WFC handlers are attached with the first listener; removeListener leaves them.
		if (!handlersAttached)
		{
			handlersAttached = true;
			control.addOnKeyDown(new KeyEventHandler(this, "keyDown"));
			control.addOnKeyUp(new KeyEventHandler(this, "keyUp"));
			control.addOnKeyPress(new KeyPressEventHandler(this, "keyPress"));
		}
	}

	public void removeListener(IKeyListener listener)
	{
		list.removeElement(listener);
	}

	private void keyDown(Object sender, KeyEvent e)
	{
		WFCKeyEvent event = new WFCKeyEvent(sender, e);
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IKeyListener) en.nextElement()).keyPressed(event);
	}

	private void keyUp(Object sender, KeyEvent e)
	{
		WFCKeyEvent event = new WFCKeyEvent(sender, e);
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IKeyListener) en.nextElement()).keyReleased(event);
	}

	private void keyPress(Object sender, KeyPressEvent e)
	{
		WFCKeyEvent event = new WFCKeyEvent(sender, e);
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IKeyListener) en.nextElement()).keyTyped(event);
	}
}
