/*
 * Adapts AWT listener callbacks to one toolkit-independent listener. Each callback casts the
 * stored listener to the interface of its own kind and hands it a new wrapper event whose source
 * is the stored object. One instance implements seven AWT listener interfaces, but only the
 * callbacks matching the wrapped listener's interface can run; any other cast fails with
 * ClassCastException. find locates an instance among registered listeners by the identity of the
 * wrapped listener, so the caller can remove it.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.GXAdjustmentEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IWindowListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.EventListener;

/**
 * Passes the events of an AWT or Swing component on to one toolkit-independent listener, wrapped
 * so that their source is the given object (the control's getUIPeer()). Register it as the AWT
 * listener that matches the kind of the wrapped listener.
 */
public class AWTListener implements ActionListener, ItemListener, KeyListener, MouseListener, FocusListener, WindowListener, AdjustmentListener
{
	/**
	 * Held as Object and cast in each callback, so the adapter's usable kind is fixed by what it
	 * wraps, not by its declared type.
	 */
	private final Object listener;
	/**
	 * Reported as the source of the action, item, key, mouse and focus wrapper events; window and
	 * adjustment events are built without it.
	 */
	private final Object source;

	public AWTListener(Object listener, Object source)
	{
		this.listener = listener;
		this.source = source;
	}

	/**
	 * The adapter among the registered AWT listeners that wraps listener, or null; the remove
	 * methods of AWT take null as a no-op.
	 */
	public static EventListener find(EventListener[] registered, Object listener)
	{
		// Compares with ==, so a listener is found only if that very instance was wrapped. When it
		// was added twice the first match wins, and each removal takes one adapter.
		for (int i = 0; i < registered.length; i++)
			if (registered[i] instanceof AWTListener && ((AWTListener) registered[i]).listener == listener)
				return registered[i];
		return null;
	}

	/**
	 * The action command passes through unchanged as the GX event's text.
	 */
	public void actionPerformed(ActionEvent e)
	{
		((IActionListener) listener).actionPerformed(new GXActionEvent(source, e.getActionCommand()));
	}

	public void itemStateChanged(ItemEvent e)
	{
		((IItemListener) listener).itemStateChanged(new AWTItemEvent(source));
	}

	/**
	 * The AWT event itself is wrapped, so consuming the wrapper consumes the event that later
	 * listeners and the component will see.
	 */
	public void keyPressed(KeyEvent e)
	{
		((IKeyListener) listener).keyPressed(new AWTKeyEvent(e, source));
	}

	public void keyReleased(KeyEvent e)
	{
		((IKeyListener) listener).keyReleased(new AWTKeyEvent(e, source));
	}

	public void keyTyped(KeyEvent e)
	{
		((IKeyListener) listener).keyTyped(new AWTKeyEvent(e, source));
	}

	public void mouseClicked(MouseEvent e)
	{
		((IMouseListener) listener).mouseClicked(new AWTMouseEvent(e, source));
	}

	public void mousePressed(MouseEvent e)
	{
		((IMouseListener) listener).mousePressed(new AWTMouseEvent(e, source));
	}

	public void mouseReleased(MouseEvent e)
	{
		((IMouseListener) listener).mouseReleased(new AWTMouseEvent(e, source));
	}

	public void mouseEntered(MouseEvent e)
	{
		((IMouseListener) listener).mouseEntered(new AWTMouseEvent(e, source));
	}

	public void mouseExited(MouseEvent e)
	{
		((IMouseListener) listener).mouseExited(new AWTMouseEvent(e, source));
	}

	/**
	 * Focus wrappers carry only the source; the opposite component and the temporary flag of the
	 * AWT event are dropped.
	 */
	public void focusGained(FocusEvent e)
	{
		((IFocusListener) listener).focusGained(new AWTFocusEvent(source));
	}

	public void focusLost(FocusEvent e)
	{
		((IFocusListener) listener).focusLost(new AWTFocusEvent(source));
	}

	/**
	 * Window events reach the listener with no data taken from the AWT event.
	 */
	public void windowOpened(WindowEvent e)
	{
		((IWindowListener) listener).windowOpened(new AWTWindowEvent());
	}

	public void windowClosing(WindowEvent e)
	{
		((IWindowListener) listener).windowClosing(new AWTWindowEvent());
	}

	public void windowClosed(WindowEvent e)
	{
		((IWindowListener) listener).windowClosed(new AWTWindowEvent());
	}

	public void windowIconified(WindowEvent e)
	{
		((IWindowListener) listener).windowIconified(new AWTWindowEvent());
	}

	public void windowDeiconified(WindowEvent e)
	{
		((IWindowListener) listener).windowDeiconified(new AWTWindowEvent());
	}

	public void windowActivated(WindowEvent e)
	{
		((IWindowListener) listener).windowActivated(new AWTWindowEvent());
	}

	public void windowDeactivated(WindowEvent e)
	{
		((IWindowListener) listener).windowDeactivated(new AWTWindowEvent());
	}

	/**
	 * Only the adjustment type and the new value are passed on; the source is not.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		((IAdjustmentListener) listener).adjustmentValueChanged(new GXAdjustmentEvent(e.getAdjustmentType(), e.getValue()));
	}
}
