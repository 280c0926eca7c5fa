package com.genexus.uifactory.jfc;

import com.genexus.GXutil;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.awt.AWTItemEvent;
import com.genexus.uifactory.awt.AWTListener;
import com.genexus.uifactory.awt.AWTSubfileControl;
import com.genexus.uifactory.awt.AWTTextField;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Drop-down list (style 1 makes it editable). Item i stays the caller's row i, even among equal
 * texts, and inserts keep the selected item selected. Selecting from code tells no item
 * listener; a user's pick does. Its parts (the arrow button, which in some looks covers the whole
 * box, and the editor) report their events as the box.
 */
public class JFCChoice extends JComboBox implements IChoice, AWTSubfileControl
{
	private final Vector itemListeners = new Vector();
	/**
	 * Each registers one listener on a part of the box.
	 */
	private final Vector hooks = new Vector();
	private boolean quiet;

	public JFCChoice()
	{
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				Vector listeners = (Vector) itemListeners.clone();
				if (!quiet && e.getStateChange() == ItemEvent.SELECTED)
					for (int i = 0; i < listeners.size(); i++)
						((IItemListener) listeners.elementAt(i)).itemStateChanged(new AWTItemEvent(JFCChoice.this));
			}
		});
	}

	/**
	 * An item shows its text but is equal only to itself.
	 */
	private static Object item(String text)
	{
		return new Object()
		{
			public String toString()
			{
				return text;
			}
		};
	}

	/**
	 * Trailing blanks are dropped.
	 */
	public void addItem(String item)
	{
		quiet = true;
		addItem(item(GXutil.rtrim(item)));
		quiet = false;
	}

	public void insertItemAt(int index, String item)
	{
		quiet = true;
		insertItemAt(item(item), index);
		quiet = false;
	}

	public void changeItemAt(int index, String item)
	{
		quiet = true;
		int selected = getSelectedIndex();
		removeItemAt(index);
		insertItemAt(item(item), index);
		setSelectedIndex(selected);
		quiet = false;
	}

	public void removeItem(int index)
	{
		quiet = true;
		removeItemAt(index);
		quiet = false;
	}

	/**
	 * Removes the items (the box keeps its parts).
	 */
	public void removeAll()
	{
		quiet = true;
		removeAllItems();
		quiet = false;
	}

	public void select(int index)
	{
		quiet = true;
		setSelectedIndex(index);
		quiet = false;
	}

	/**
	 * Items keep the order they were added in, which the caller's rows follow.
	 */
	public void setSorted(boolean sorted)
	{
	}

	public void addItemListener(IItemListener listener)
	{
		itemListeners.add(listener);
	}

	/**
	 * Registers one listener on a part of the box.
	 */
	private static abstract class Hook
	{
		abstract void register(Component part);
	}

	private void hook(Hook hook)
	{
		hooks.add(hook);
		hook.register(this);
		for (Component part : getComponents())
			hook.register(part);
	}

	public void addKeyListener(IKeyListener listener)
	{
		final AWTListener adapter = new AWTListener(listener, this);
		hook(new Hook()
		{
			void register(Component c)
			{
				c.addKeyListener(adapter);
			}
		});
	}

	public void addFocusListener(IFocusListener listener)
	{
		final AWTListener adapter = new AWTListener(listener, this);
		hook(new Hook()
		{
			void register(Component c)
			{
				c.addFocusListener(adapter);
			}
		});
	}

	public void addMouseListener(IMouseListener listener)
	{
		final AWTListener adapter = new AWTListener(listener, this);
		hook(new Hook()
		{
			void register(Component c)
			{
				c.addMouseListener(adapter);
			}
		});
	}

	/**
	 * The list looks after its own row height.
	 */
	public void setItemHeight(int h)
	{
	}

	/**
	 * 0 is a drop-down list, 1 an editable one.
	 */
	public void setGXStyle(int style)
	{
		setEditable(style != 0);
		if (isEditable())
			for (int i = 0; i < hooks.size(); i++)
				((Hook) hooks.elementAt(i)).register(getEditor().getEditorComponent());
	}

	/**
	 * The text being edited, or the selected item ("" when there is none).
	 */
	public String getText()
	{
		Object item = isEditable() ? getEditor().getItem() : getSelectedItem();
		return item == null ? "" : item.toString();
	}

	public void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		AWTTextField.drawCell((Graphics) graphics.getUIPeer(), getText(), getFont(), getForeground(), 0, x, y, width, height);
	}
}
