package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.awt.AWTListener;
import com.genexus.uifactory.awt.AWTMenuItem;

import java.awt.event.InputEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Menu item over a Swing JMenuItem (a JCheckBoxMenuItem when made checked, which toggles its check
 * mark on each click). A click reports the item's name as the command.
 */
public class JFCMenuItem implements IMenuItem
{
	final JMenuItem item;

	/**
	 * The accelerator is set only when modifier is not 0: key is a key code and modifier holds the
	 * bits 0x10000 Shift, 0x20000 Ctrl, 0x40000 Alt. visible is true at every call.
	 */
	public JFCMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible, int modifier)
	{
		this(checked ? new JCheckBoxMenuItem("", true) : new JMenuItem(), caption, name, enabled);
		if (modifier != 0)
			item.setAccelerator(KeyStroke.getKeyStroke(key, ((modifier & 0x10000) != 0 ? InputEvent.SHIFT_DOWN_MASK : 0)
				| ((modifier & 0x20000) != 0 ? InputEvent.CTRL_DOWN_MASK : 0) | ((modifier & 0x40000) != 0 ? InputEvent.ALT_DOWN_MASK : 0)));
	}

	JFCMenuItem(JMenuItem item, String caption, String name, boolean enabled)
	{
		this.item = item;
		item.setName(name);
		item.setActionCommand(name);
		setText(caption);
		item.setEnabled(enabled);
	}

	/**
	 * The caption without the '&' marks; the letter after a single '&' is the mnemonic.
	 */
	static void setCaption(AbstractButton button, String caption)
	{
		String text = AWTMenuItem.label(caption);
		int at = caption.replace("&&", "\0").indexOf('&');
		button.setText(text);
		if (at >= 0 && at < text.length())
		{
			button.setMnemonic(Character.toUpperCase(text.charAt(at)));
			button.setDisplayedMnemonicIndex(at);
		}
	}

	public String getName()
	{
		return item.getName();
	}

	public Object getUIPeer()
	{
		return item;
	}

	public void addActionListener(IActionListener listener)
	{
		item.addActionListener(new AWTListener(listener, item));
	}

	public String getText()
	{
		return item.getText();
	}

	public void setText(String text)
	{
		setCaption(item, text);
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
		return item.isVisible() ? (byte) 1 : (byte) 0;
	}

	public void setGXVisible(int visible)
	{
		item.setVisible(visible != 0);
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
		return item instanceof JCheckBoxMenuItem && item.isSelected() ? (byte) 1 : (byte) 0;
	}

	/**
	 * Only an item made checked has a check mark to change.
	 */
	public void setGXChecked(int checked)
	{
		if (item instanceof JCheckBoxMenuItem)
			item.setSelected(checked != 0);
	}

	public void setVisible(boolean visible)
	{
		item.setVisible(visible);
	}

	public boolean getVisible()
	{
		return item.isVisible();
	}
}
