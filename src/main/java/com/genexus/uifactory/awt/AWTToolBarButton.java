/*
 * Mouse events drive the button: processMouseEvent sets the inside and pressed flags, which paint
 * reads, and repaints after each event. Entering restarts a one-shot timer whose expiry opens the
 * tooltip window; leaving or pressing stops the timer and disposes any open tip. A left press
 * released within the button calls fire.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBarButton;

import java.awt.AWTEvent;
import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Flat image button of a tool bar: raised under the mouse, sunk while pressed, its tooltip shown
 * when the mouse rests on it. A click reports the button's name as the command, to its own
 * listeners and to its tool bar's.
 */
public class AWTToolBarButton extends Component implements IToolBarButton
{
	private final Vector listeners = new Vector();
	private final Image image;
	/**
	 * A Swing timer runs its action on the AWT event thread, so showTooltip builds the window
	 * there.
	 */
	private final javax.swing.Timer tipDelay = new javax.swing.Timer(700, new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			showTooltip();
		}
	});
	private String tooltip;
	private Window tip;
	private boolean inside;
	private boolean pressed;
	/**
	 * Set by AWTToolBar.add; while null, fire reaches only the button's own listeners.
	 */
	AWTToolBar toolBar;

	/**
	 * toggle is false at every call: the button is a push button.
	 */
	public AWTToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle)
	{
		this.tooltip = tooltip;
		this.image = AWTUIFactory.getImage(image, this);
		setName(command);
		setEnabled(enabled);
		tipDelay.setRepeats(false);
		// Needed so processMouseEvent gets mouse events with no MouseListener added.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public Object getUIPeer()
	{
		return this;
	}

	public void addActionListener(IActionListener listener)
	{
		listeners.add(listener);
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public Dimension getPreferredSize()
	{
		// The margin leaves room for the border and the one-pixel press shift: a 16x16 image gives
		// 23x22, the size used with no image.
		return image == null ? new Dimension(23, 22) : new Dimension(image.getWidth(null) + 7, image.getHeight(null) + 6);
	}

	public void paint(Graphics g)
	{
		// Dragging out while pressed draws the image unshifted.
		int shift = pressed && inside ? 1 : 0;
		if (image != null)
		{
			Graphics2D g2 = (Graphics2D) g.create();
			// Works on a copy so the 35% opacity does not reach the border drawn after it.
			if (!isEnabled())
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
			g2.drawImage(image, (getWidth() - image.getWidth(null)) / 2 + shift, (getHeight() - image.getHeight(null)) / 2 + shift, null);
			g2.dispose();
		}
		if (inside && isEnabled())
		{
			g.setColor(getBackground());
			g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, !pressed);
		}
	}

	protected void processMouseEvent(MouseEvent e)
	{
		switch (e.getID())
		{
			case MouseEvent.MOUSE_ENTERED:
				inside = true;
				tipDelay.restart();
				break;
			case MouseEvent.MOUSE_EXITED:
				inside = false;
				hideTooltip();
				break;
			case MouseEvent.MOUSE_PRESSED:
				// Only a left press on an enabled button arms a click.
				pressed = isEnabled() && e.getButton() == MouseEvent.BUTTON1;
				hideTooltip();
				break;
			case MouseEvent.MOUSE_RELEASED:
				// A release outside the button cancels the click.
				if (pressed && contains(e.getPoint()))
					fire();
				pressed = false;
				break;
		}
		repaint();
		super.processMouseEvent(e);
	}

	private void fire()
	{
		GXActionEvent event = new GXActionEvent(this, getName());
		for (int i = 0; i < listeners.size(); i++)
			((IActionListener) listeners.elementAt(i)).actionPerformed(event);
		for (int i = 0; toolBar != null && i < toolBar.listeners.size(); i++)
			((IActionListener) toolBar.listeners.elementAt(i)).actionPerformed(event);
	}

	private void showTooltip()
	{
		// getLocationOnScreen fails on a component not showing, hence the isShowing check.
		if (!inside || tooltip.length() == 0 || !isShowing())
			return;
		Component window = this;
		while (!(window instanceof Window))
			window = window.getParent();
		tip = new Window((Window) window);
		// Keeps the tip from taking focus from the frame.
		tip.setFocusableWindowState(false);
		Label text = new Label(tooltip);
		text.setBackground(SystemColor.info);
		text.setForeground(SystemColor.infoText);
		tip.add(text);
		tip.pack();
		Point at = getLocationOnScreen();
		// Just below the button's bottom-left corner.
		tip.setLocation(at.x, at.y + getHeight() + 2);
		tip.setVisible(true);
	}

	private void hideTooltip()
	{
		tipDelay.stop();
		if (tip != null)
			tip.dispose();
		tip = null;
	}
}
