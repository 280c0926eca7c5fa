package com.genexus.uifactory.awt;

import com.genexus.uifactory.IKeyEvent;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Key event; consume() consumes the AWT event, so the control does not handle the key either.
 */
public class AWTKeyEvent implements IKeyEvent
{
	private final KeyEvent event;
	private final Object source;

	public AWTKeyEvent(KeyEvent event, Object source)
	{
		this.event = event;
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}

	public int getKeyCode()
	{
		return event.getKeyCode();
	}

	public char getKeyChar()
	{
		return event.getKeyChar();
	}

	public void consume()
	{
		event.consume();
	}

	public boolean isConsumed()
	{
		return event.isConsumed();
	}

	public boolean isShiftDown()
	{
		return event.isShiftDown();
	}

	public boolean isControlDown()
	{
		return event.isControlDown();
	}

	/**
	 * AltGr reaches Java as Ctrl+Alt on Windows: both are dropped, so the key is plain text.
	 */
	public void filterAltGr()
	{
		if (event.isControlDown() && event.isAltDown())
			event.setModifiers(event.getModifiersEx() & ~(InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
	}
}
