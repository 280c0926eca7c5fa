/*
 * Checks the AWTComponent adapter on a bare AWT Component. Listeners added through the
 * toolkit-neutral interfaces end up registered as AWT listeners. The events they receive report
 * the peer as source, pass consume through to the AWT event, drop the control modifier after
 * filterAltGr and report a right-button release as a popup trigger.
 */
package com.genexus.uifactory.awt;

import static org.junit.Assert.*;

import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class AWTComponentTest
{
	/**
	 * A plain Component with an empty body, so its listener and peer methods come from
	 * AWTComponent.
	 */
	static class Control extends Component implements AWTComponent
	{
	}

	@Test
	public void eventsComeFromThePeer()
	{
		final Control c = new Control();
		final Object[] seen = new Object[2];
		c.addKeyListener(new IKeyListener()
		{
			public void keyPressed(IKeyEvent e)
			{
				seen[0] = e.getSource();
				e.filterAltGr();
				assertFalse(e.isControlDown());
				assertTrue(e.isShiftDown());
				e.consume();
			}

			public void keyReleased(IKeyEvent e)
			{
			}

			public void keyTyped(IKeyEvent e)
			{
			}
		});
		c.addMouseListener(new IMouseListener()
		{
			public void mouseClicked(IMouseEvent e)
			{
			}

			public void mousePressed(IMouseEvent e)
			{
			}

			public void mouseReleased(IMouseEvent e)
			{
				seen[1] = Boolean.valueOf(e.isPopupTrigger());
			}

			public void mouseEntered(IMouseEvent e)
			{
			}

			public void mouseExited(IMouseEvent e)
			{
			}
		});
		// Control, Alt and Shift held together with the character '@'.
		KeyEvent altGr = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_Q, '@');
		// The registered AWT listener is called directly, so neither focus nor the event queue is
		// involved.
		c.getKeyListeners()[0].keyPressed(altGr);
		assertSame(c.getUIPeer(), seen[0]);
		assertTrue(c.isEventSource(seen[0]));
		assertTrue("consume reaches the AWT event", altGr.isConsumed());

		// popupTrigger is false in the AWT event itself, yet the wrapper answers true for a button
		// 3 release.
		c.getMouseListeners()[0].mouseReleased(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 6, 1, false, MouseEvent.BUTTON3));
		assertEquals("right button release is a popup trigger", Boolean.TRUE, seen[1]);
	}
}
