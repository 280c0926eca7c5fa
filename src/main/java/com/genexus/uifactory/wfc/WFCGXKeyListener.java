package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IGXKeyListener;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.KeyPressEvent;
import com.ms.wfc.ui.KeyPressEventHandler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Hands the keys of a text field to the picture editors: a key down to awtKeyPressed and, when
 * it types no character, to keySpecialTyped; a typed character to keyCharTyped. A listener
 * that consumes the key keeps the field from acting on it.
 */
public class WFCGXKeyListener
{
	private Vector list = new Vector();
	private WFCTextField field;
	private boolean registered;

	public WFCGXKeyListener(WFCTextField field)
	{
		this.field = field;
	}

	public void addListener(IGXKeyListener listener)
	{
		list.addElement(listener);
		if (!registered)
		{
			registered = true;
			field.addOnKeyDown(new KeyEventHandler(this, "keyDown"));
			field.addOnKeyPress(new KeyPressEventHandler(this, "keyPress"));
		}
	}

	public void removeListener(IGXKeyListener listener)
	{
		list.removeElement(listener);
	}

	private void keyDown(Object sender, KeyEvent e)
	{
		WFCKeyEvent event = new WFCKeyEvent(sender, e);
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
		{
			IGXKeyListener listener = (IGXKeyListener) en.nextElement();
			listener.awtKeyPressed(event);
			if (event.isSpecial())
				listener.keySpecialTyped(event, event.getKeyCode());
		}
	}

	private void keyPress(Object sender, KeyPressEvent e)
	{
		WFCKeyEvent event = new WFCKeyEvent(sender, e);
		for (Enumeration en = ((Vector) list.clone()).elements(); en.hasMoreElements(); )
			((IGXKeyListener) en.nextElement()).keyCharTyped(event, e.keyChar);
	}
}
