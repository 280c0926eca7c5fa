package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.awt.AWTGXButton;
import com.genexus.uifactory.awt.AWTListener;

import java.awt.Image;

/**
 * GX button on a JFCButton, which is placed on the panel and is the source of its events; with
 * tool tip and default button.
 */
public class JFCGXButton extends AWTGXButton
{
	public JFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height)
	{
		this(panel, caption, left, top, width, height, null);
	}

	public JFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		super(panel, new JFCButton(""), caption, left, top, width, height, font);
	}

	private JFCButton button()
	{
		return (JFCButton) getUIPeer();
	}

	protected void showCaption(String caption)
	{
		button().setCaption(caption);
	}

	protected void showImage(Image image)
	{
		button().setImage(image);
	}

	public void addActionListener(IActionListener listener)
	{
		button().addActionListener(new AWTListener(listener, button()));
	}

	/**
	 * Non-zero also makes it the default button of the window it is in (Enter clicks it there).
	 */
	public void setDefault(int defaultButton)
	{
		super.setDefault(defaultButton);
		if (button().getRootPane() != null)
			button().getRootPane().setDefaultButton(defaultButton != 0 ? button() : null);
	}

	public void setTooltip(String tooltip)
	{
		super.setTooltip(tooltip);
		button().setToolTipText(tooltip);
	}
}
