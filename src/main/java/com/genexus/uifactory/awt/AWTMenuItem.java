package com.genexus.uifactory.awt;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenuItem;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * Menu item over an AWT MenuItem (a CheckboxMenuItem when made checked, which toggles its check
 * mark on each click). A click reports the item's name as the command.
 */
public class AWTMenuItem implements IMenuItem, ActionListener, ItemListener
{
	private static final int SHIFT = 0x10000;

	final MenuItem item;
	private final String name;
	private final Vector listeners = new Vector();
	private boolean visible = true;
	private Menu hiddenFrom;
	private int hiddenAt;

	/**
	 * The shortcut is set only when modifier is not 0: key is a key code and modifier holds the
	 * bits 0x10000 Shift, 0x20000 Ctrl, 0x40000 Alt, of which an AWT shortcut (Ctrl) keeps Shift.
	 * visible is true at every call.
	 */
	public AWTMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible, int modifier)
	{
		this(checked ? new CheckboxMenuItem("", true) : new MenuItem(), caption, name, enabled);
		if (modifier != 0)
			item.setShortcut(new MenuShortcut(key, (modifier & SHIFT) != 0));
		if (checked)
			((CheckboxMenuItem) item).addItemListener(this);
	}

	AWTMenuItem(MenuItem item, String caption, String name, boolean enabled)
	{
		this.item = item;
		this.name = name;
		setText(caption);
		item.setEnabled(enabled);
		item.addActionListener(this);
	}

	/**
	 * The caption without the '&' that marks its mnemonic; "&&" stands for '&'.
	 */
	public static String label(String caption)
	{
		return caption.replace("&&", "\0").replace("&", "").replace('\0', '&');
	}

	/**
	 * A click on the item, or on a checked item, tells the listeners.
	 */
	public void actionPerformed(ActionEvent e)
	{
		GXActionEvent event = new GXActionEvent(this, name);
		for (int i = 0; i < listeners.size(); i++)
			((IActionListener) listeners.elementAt(i)).actionPerformed(event);
	}

	public void itemStateChanged(ItemEvent e)
	{
		actionPerformed(null);
	}

	public String getName()
	{
		return name;
	}

	public Object getUIPeer()
	{
		return item;
	}

	public void addActionListener(IActionListener listener)
	{
		listeners.add(listener);
	}

	public String getText()
	{
		return item.getLabel();
	}

	public void setText(String text)
	{
		item.setLabel(label(text));
	}

	public String getCaption()
	{
		return getText();
	}

	public void setCaption(String caption)
	{
		setText(caption);
	}

	public byte getGXVisible()
	{
		return visible ? (byte) 1 : (byte) 0;
	}

	public void setGXVisible(int visible)
	{
		setVisible(visible != 0);
	}

	public byte getGXEnabled()
	{
		return item.isEnabled() ? (byte) 1 : (byte) 0;
	}

	public void setGXEnabled(int enabled)
	{
		item.setEnabled(enabled != 0);
	}

	public byte getGXChecked()
	{
		return item instanceof CheckboxMenuItem && ((CheckboxMenuItem) item).getState() ? (byte) 1 : (byte) 0;
	}

	/**
	 * Only an item made checked has a check mark to change.
	 */
	public void setGXChecked(int checked)
	{
		if (item instanceof CheckboxMenuItem)
			((CheckboxMenuItem) item).setState(checked != 0);
	}

	/**
	 * AWT menus cannot hide an item: a hidden item leaves its menu and comes back at its place.
	 */
	public void setVisible(boolean visible)
	{
		if (!visible && this.visible && item.getParent() instanceof Menu)
		{
			hiddenFrom = (Menu) item.getParent();
			for (hiddenAt = 0; hiddenFrom.getItem(hiddenAt) != item; hiddenAt++)
				;
			hiddenFrom.remove(hiddenAt);
		}
		else if (visible && !this.visible && hiddenFrom != null)
		{
			hiddenFrom.insert(item, Math.min(hiddenAt, hiddenFrom.getItemCount()));
			hiddenFrom = null;
		}
		this.visible = visible;
	}

	public boolean getVisible()
	{
		return visible;
	}
}
