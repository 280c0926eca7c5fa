package com.genexus.uifactory.awt;

import com.genexus.PrivateUtilities;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.GXRadioValue;
import com.genexus.uifactory.GXRectangleLook;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.IRadioItem;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Lightweight group of radio options inside its frame, whose caption is the group's. It holds a
 * GX value: the key of the selected option. setValue selects the option whose key matches (as
 * numbers, trimmed strings, or equal dates and decimals), or none; the getters give the
 * selected key (0, "" or the null date when none). The user selects with the mouse or the arrow
 * keys, which tells the action listeners; setting the value tells no one. It lies under the AWT
 * controls it overlaps (it cuts no hole in them).
 */
public class AWTGXRadioButton extends Container implements GXRadioValue, AWTComponent
{
	private static final int CIRCLE = 12;

	/**
	 * An option: its key and caption.
	 */
	private static class Item implements IRadioItem
	{
		final Object key;
		String caption;

		Item(Object key, String caption)
		{
			this.key = key;
			this.caption = caption;
		}
	}

	private final GXPanel panel;
	private final AWTGXRectangle frame;
	private final int count;
	private final Vector items = new Vector();
	private final Vector actionListeners = new Vector();
	private int selected = -1;
	private String gxCursor = "";
	private String helpId = "";

	/**
	 * count options will be added, one per row. frame is a rectangle of the same bounds made
	 * without a panel; it becomes the group's child. The group adds itself to panel at the bounds
	 * (with a null panel it only takes them).
	 */
	public AWTGXRadioButton(String caption, int count, IGXRectangle frame, GXPanel panel, int left, int top, int width, int height)
	{
		this.panel = panel;
		this.count = count;
		this.frame = (AWTGXRectangle) frame;
		frame.setCaption(caption);
		add(this.frame);
		this.frame.setBounds(0, 0, width, height);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
		setMixingCutoutShape(new Rectangle());
		if (panel != null)
			panel.add(this, left, top, width, height);
		else
			setBounds(left, top, width, height);
	}

	public void doLayout()
	{
		frame.setBounds(0, 0, getWidth(), getHeight());
	}

	private int top(FontMetrics fm)
	{
		return fm.getHeight();
	}

	private int rowHeight(FontMetrics fm)
	{
		return (getHeight() - top(fm) - 4) / Math.max(1, Math.max(count, items.size()));
	}

	public void paint(Graphics g)
	{
		if (isBackgroundSet())
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		super.paint(g);
		g.setFont((Font) getIFont().getUIPeer());
		FontMetrics fm = g.getFontMetrics();
		int rowHeight = rowHeight(fm);
		for (int i = 0; i < items.size(); i++)
		{
			int y = top(fm) + i * rowHeight, cy = y + (rowHeight - CIRCLE) / 2;
			g.setColor(Color.white);
			g.fillOval(8, cy, CIRCLE, CIRCLE);
			g.setColor(Color.gray);
			g.drawOval(8, cy, CIRCLE - 1, CIRCLE - 1);
			g.setColor(isEnabled() ? getForeground() : SystemColor.textInactiveText);
			if (i == selected)
				g.fillOval(8 + CIRCLE / 2 - 2, cy + CIRCLE / 2 - 2, 5, 5);
			int x = 8 + CIRCLE + 4, ty = y + (rowHeight - fm.getHeight()) / 2;
			g.drawString(((Item) items.get(i)).caption, x, ty + fm.getAscent());
			if (i == selected && isFocusOwner())
				g.drawRect(x - 1, ty, fm.stringWidth(((Item) items.get(i)).caption) + 1, fm.getHeight());
		}
	}

	/**
	 * A press on an option's row selects it.
	 */
	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled())
		{
			requestFocus();
			FontMetrics fm = getFontMetrics((Font) getIFont().getUIPeer());
			int y = e.getY() - top(fm);
			if (y >= 0 && y / rowHeight(fm) < items.size())
				choose(y / rowHeight(fm));
		}
		super.processMouseEvent(e);
	}

	/**
	 * Up and Left select the option before, Down and Right the one after, unless a listener
	 * consumed the key.
	 */
	protected void processKeyEvent(KeyEvent e)
	{
		super.processKeyEvent(e);
		if (e.isConsumed() || e.getID() != KeyEvent.KEY_PRESSED || items.isEmpty())
			return;
		int code = e.getKeyCode();
		if (code == KeyEvent.VK_UP || code == KeyEvent.VK_LEFT)
			choose((Math.max(selected, 0) + items.size() - 1) % items.size());
		else if (code == KeyEvent.VK_DOWN || code == KeyEvent.VK_RIGHT)
			choose((selected + 1) % items.size());
	}

	protected void processFocusEvent(FocusEvent e)
	{
		super.processFocusEvent(e);
		repaint();
	}

	/**
	 * The user's selection: the action listeners hear of a change.
	 */
	private void choose(int index)
	{
		if (index == selected)
			return;
		selected = index;
		repaint();
		Vector listeners = (Vector) actionListeners.clone();
		for (int i = 0; i < listeners.size(); i++)
			((IActionListener) listeners.elementAt(i)).actionPerformed(new GXActionEvent(this, ((Item) items.get(index)).caption));
	}

	public void selectKey(Object value)
	{
		selected = -1;
		for (int i = 0; i < items.size() && selected < 0; i++)
			if (matches(((Item) items.get(i)).key, value))
				selected = i;
		repaint();
	}

	public Object selectedKey(Object none)
	{
		return selected < 0 ? none : ((Item) items.get(selected)).key;
	}

	public void addButton(Object comp, String caption)
	{
		items.add(new Item(comp, PrivateUtilities.removeMnemonicKey(caption)));
		repaint();
	}

	public IRadioItem getItem(int index)
	{
		return (Item) items.get(index);
	}

	public void addActionListener(IActionListener listener)
	{
		actionListeners.add(listener);
	}

	public void removeActionListener(IActionListener listener)
	{
		actionListeners.remove(listener);
	}

	public void addFocusListener(IFocusListener listener)
	{
		AWTComponent.super.addFocusListener(listener);
	}

	public void setLeft(int x)
	{
		if (panel != null)
			panel.setComponentLeft(this, x);
		else
			setLocation(x, getY());
	}

	public void setWidth(int w)
	{
		if (panel != null)
			panel.setComponentWidth(this, w);
		else
			setSize(w, getHeight());
	}

	public void setTop(int y)
	{
		if (panel != null)
			panel.setComponentTop(this, y);
		else
			setLocation(getX(), y);
	}

	public void setHeight(int h)
	{
		if (panel != null)
			panel.setComponentHeight(this, h);
		else
			setSize(getWidth(), h);
	}

	/**
	 * A group with the same options, frame and font, on no panel.
	 */
	public Object copy()
	{
		GXRectangleLook look = frame.look();
		AWTGXRadioButton copy = new AWTGXRadioButton(getCaption(), count, new AWTGXRectangle(null, look.thickness, 0, 0, getWidth(), getHeight(), look.fillColor, look.lineColor, look.style), null, getX(), getY(), getWidth(), getHeight());
		for (int i = 0; i < items.size(); i++)
			copy.addButton(((Item) items.get(i)).key, ((Item) items.get(i)).caption);
		copy.setIFont(getIFont());
		return copy;
	}

	public String getGXCursor()
	{
		return gxCursor;
	}

	public void setGXCursor(String cursor)
	{
		gxCursor = cursor;
	}

	/**
	 * No option selected.
	 */
	public void Clear()
	{
		selected = -1;
		repaint();
	}

	public void setCaption(String caption)
	{
		frame.setCaption(caption);
	}

	public String getCaption()
	{
		return frame.getCaption();
	}

	public void setHelpId(String helpId)
	{
		this.helpId = helpId;
	}

	public String getHelpId()
	{
		return helpId;
	}

	/**
	 * The selected option's caption, "" when none.
	 */
	public String getDescription()
	{
		return selected < 0 ? "" : ((Item) items.get(selected)).caption;
	}

	public void setDescription(String description)
	{
		if (selected >= 0)
			((Item) items.get(selected)).caption = description;
		repaint();
	}
}
