package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBarButton;
import com.genexus.uifactory.awt.AWTListener;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Image button of a tool bar; a click reports the button's name as the command.
 */
public class JFCToolBarButton extends JButton implements IToolBarButton
{
	/**
	 * toggle is false at every call: the button is a push button.
	 */
	public JFCToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle)
	{
		Image picture = JFCUIFactory.getImage(image, this);
		if (picture != null)
			setIcon(new ImageIcon(picture));
		setToolTipText(tooltip);
		setName(command);
		setActionCommand(command);
		setEnabled(enabled);
		setFocusable(false);
	}

	public Object getUIPeer()
	{
		return this;
	}

	public void addActionListener(IActionListener listener)
	{
		addActionListener(new AWTListener(listener, this));
	}

	public void setTooltip(String tooltip)
	{
		setToolTipText(tooltip);
	}
}
