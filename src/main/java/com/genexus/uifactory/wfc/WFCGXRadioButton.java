package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXRadioValue;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IRadioItem;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.GroupBox;

import java.util.Vector;

/**
 * Group box of radio options, one WFCRadioButton per row, whose caption is the group's (the box
 * draws the frame that outRect describes for the other toolkits). It holds a GX value: the key of
 * the checked option. setValue checks the option whose key matches (as numbers, trimmed strings,
 * or equal dates and decimals), or none; the getters give the checked key (0, "" or the null
 * date when none). The user checks an option with a click, which tells the action listeners;
 * setting the value tells no one. Keys, focus and mouse on the options count as the group's.
 */
public class WFCGXRadioButton extends GroupBox implements GXRadioValue, WFCControl
{
	private int count;
	private Vector options = new Vector();
	private Vector keys = new Vector();
	private Vector actionList = new Vector();
	private Vector keyListeners = new Vector();
	private Vector focusListeners = new Vector();
	private Vector mouseListeners = new Vector();
	private String gxCursor = "";
	private String helpId = "";

	/**
	 * count options will be added, one per row. The group adds itself to panel at the bounds
	 * (with a null panel it only takes them).
	 */
	public WFCGXRadioButton(String caption, int count, IGXRectangle outRect, GXPanel panel, int left, int top, int width, int height)
	{
		this.count = count;
		setAnchor(WFCUIFactory.defaultAnchor);
		setTabStop(false);
		setText(caption);
		if (panel != null)
			panel.add(this, left, top, width, height);
		else
			setBounds(left, top, width, height);
	}

	/**
	 * Lays the options out again in the new bounds.
	 */
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		int top = getFont().getFontMetrics().height;
		int rowHeight = (height - top - 4) / Math.max(1, Math.max(count, options.size()));
		for (int i = 0; i < options.size(); i++)
			((WFCRadioButton) options.elementAt(i)).setBounds(8, top + i * rowHeight, Math.max(0, width - 16), rowHeight);
	}

	public void addButton(Object key, String caption)
	{
		WFCRadioButton option = new WFCRadioButton(caption);
		option.addOnClick(new EventHandler(this, "optionClicked"));
		for (int i = 0; i < keyListeners.size(); i++)
			option.addKeyListener((IKeyListener) keyListeners.elementAt(i));
		for (int i = 0; i < focusListeners.size(); i++)
			option.addFocusListener((IFocusListener) focusListeners.elementAt(i));
		for (int i = 0; i < mouseListeners.size(); i++)
			option.addMouseListener((IMouseListener) mouseListeners.elementAt(i));
		options.addElement(option);
		keys.addElement(key);
		add(option);
		setBounds(getLeft(), getTop(), getWidth(), getHeight());
	}

	/**
	 * A click checks the option: the action listeners hear of it, with the group as source.
	 */
	private void optionClicked(Object sender, Event e)
	{
		for (int i = 0; i < actionList.size(); i++)
			((IActionListener) actionList.elementAt(i)).actionPerformed(new WFCActionEvent(this, 0, ((WFCRadioButton) sender).getText()));
	}

	private int selected()
	{
		for (int i = 0; i < options.size(); i++)
			if (((WFCRadioButton) options.elementAt(i)).getChecked())
				return i;
		return -1;
	}

	public Object selectedKey(Object none)
	{
		return selected() < 0 ? none : keys.elementAt(selected());
	}

	public void selectKey(Object value)
	{
		Clear();
		for (int i = 0; i < keys.size(); i++)
			if (matches(keys.elementAt(i), value))
			{
				((WFCRadioButton) options.elementAt(i)).setChecked(true);
				return;
			}
	}

	public IRadioItem getItem(int index)
	{
		return (IRadioItem) options.elementAt(index);
	}

	public void addActionListener(IActionListener listener)
	{
		actionList.addElement(listener);
	}

	public void removeActionListener(IActionListener listener)
	{
		actionList.removeElement(listener);
	}

	public boolean isEventSource(Object source)
	{
		return source == this || options.contains(source);
	}

	public void addKeyListener(IKeyListener listener)
	{
		keyListeners.addElement(listener);
		WFCControl.super.addKeyListener(listener);
		for (int i = 0; i < options.size(); i++)
			((WFCRadioButton) options.elementAt(i)).addKeyListener(listener);
	}

	public void addFocusListener(IFocusListener listener)
	{
		focusListeners.addElement(listener);
		WFCControl.super.addFocusListener(listener);
		for (int i = 0; i < options.size(); i++)
			((WFCRadioButton) options.elementAt(i)).addFocusListener(listener);
	}

	public void addMouseListener(IMouseListener listener)
	{
		mouseListeners.addElement(listener);
		WFCControl.super.addMouseListener(listener);
		for (int i = 0; i < options.size(); i++)
			((WFCRadioButton) options.elementAt(i)).addMouseListener(listener);
	}

	/**
	 * The checked option takes the focus, or the first one.
	 */
	public void requestFocus()
	{
		if (options.size() > 0)
			((WFCRadioButton) options.elementAt(Math.max(0, selected()))).requestFocus();
		else
			WFCControl.super.requestFocus();
	}

	/**
	 * A group with the same options and font, on no panel.
	 */
	public Object copy()
	{
		WFCGXRadioButton copy = new WFCGXRadioButton(getText(), count, null, null, getLeft(), getTop(), getWidth(), getHeight());
		for (int i = 0; i < options.size(); i++)
			copy.addButton(keys.elementAt(i), ((WFCRadioButton) options.elementAt(i)).getText());
		copy.setFont(getFont());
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
	 * No option checked.
	 */
	public void Clear()
	{
		for (int i = 0; i < options.size(); i++)
			((WFCRadioButton) options.elementAt(i)).setChecked(false);
	}

	public void setCaption(String caption)
	{
		setText(caption);
	}

	public String getCaption()
	{
		return getText();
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
	 * The checked option's caption, "" when none.
	 */
	public String getDescription()
	{
		return selected() < 0 ? "" : ((WFCRadioButton) options.elementAt(selected())).getText();
	}

	public void setDescription(String description)
	{
		if (selected() >= 0)
			((WFCRadioButton) options.elementAt(selected())).setText(description);
	}
}
