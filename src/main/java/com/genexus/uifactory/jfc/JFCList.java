package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IList;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.awt.AWTComponent;
import com.genexus.uifactory.awt.AWTItemEvent;
import com.genexus.uifactory.awt.AWTListener;

import java.awt.Color;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Single-selection list box: a scroll pane, which is what the panel holds and what the events
 * report, around the list that takes the keys and the mouse. Item i stays the caller's row i.
 * Selecting from code tells no item listener; a user's pick does, once it is made.
 */
public class JFCList extends JScrollPane implements IList, AWTComponent
{
	private final DefaultListModel items = new DefaultListModel();
	private final JList list = new JList(items);
	/**
	 * Set while the code changes the items or the selection.
	 */
	private boolean quiet;

	public JFCList()
	{
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setViewportView(list);
	}

	public void addItem(String item)
	{
		items.addElement(item);
	}

	public void insertItemAt(int index, String item)
	{
		quiet = true;
		items.add(index, item);
		quiet = false;
	}

	public void changeItemAt(int index, String item)
	{
		items.set(index, item);
	}

	public void removeItem(int index)
	{
		quiet = true;
		items.remove(index);
		quiet = false;
	}

	/**
	 * Removes the items (the pane keeps its parts).
	 */
	public void removeAll()
	{
		quiet = true;
		items.clear();
		quiet = false;
	}

	public void select(int index)
	{
		quiet = true;
		if (index < 0)
			list.clearSelection();
		else
		{
			list.setSelectedIndex(index);
			list.ensureIndexIsVisible(index);
		}
		quiet = false;
	}

	public int getSelectedIndex()
	{
		return list.getSelectedIndex();
	}

	/**
	 * Items keep the order they were added in, which the caller's rows follow.
	 */
	public void setSorted(boolean sorted)
	{
	}

	public void addItemListener(final IItemListener listener)
	{
		list.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if (!quiet && !e.getValueIsAdjusting())
					listener.itemStateChanged(new AWTItemEvent(JFCList.this));
			}
		});
	}

	public void addKeyListener(IKeyListener listener)
	{
		list.addKeyListener(new AWTListener(listener, this));
	}

	public void addFocusListener(IFocusListener listener)
	{
		list.addFocusListener(new AWTListener(listener, this));
	}

	public void addMouseListener(IMouseListener listener)
	{
		list.addMouseListener(new AWTListener(listener, this));
	}

	public void requestFocus()
	{
		list.requestFocus();
	}

	public boolean isFocusTraversable()
	{
		return list.isFocusable();
	}

	public void setFocusTraversable(boolean traversable)
	{
		list.setFocusable(traversable);
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		list.setEnabled(enabled);
	}

	/**
	 * Colours and font are the list's; the pane keeps the same ones.
	 */
	public void setIFont(IFont font)
	{
		AWTComponent.super.setIFont(font);
		list.setFont((Font) font.getUIPeer());
	}

	public void setIForeground(int color)
	{
		AWTComponent.super.setIForeground(color);
		list.setForeground(color == Integer.MAX_VALUE ? null : new Color(color));
	}

	public void setIBackground(int color)
	{
		AWTComponent.super.setIBackground(color);
		list.setBackground(color == Integer.MAX_VALUE ? null : new Color(color));
	}
}
