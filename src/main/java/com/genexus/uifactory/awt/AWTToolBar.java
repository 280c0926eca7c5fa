package com.genexus.uifactory.awt;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IToolBarButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.SystemColor;
import java.util.Vector;

/**
 * Strip of buttons that AWTFrame places above its main panel. The action of every button reaches
 * the tool bar's listeners, with the button's name as the command.
 */
public class AWTToolBar implements IToolBar
{
	private final Panel strip = new Panel(new FlowLayout(FlowLayout.LEFT, 1, 2));
	final Vector listeners = new Vector();

	public Object getUIPeer()
	{
		return strip;
	}

	public void add(IToolBarButton button)
	{
		((AWTToolBarButton) button).toolBar = this;
		strip.add((Component) button.getUIPeer());
	}

	/**
	 * An etched vertical line.
	 */
	public void addSeparator()
	{
		strip.add(new Component()
		{
			public Dimension getPreferredSize()
			{
				return new Dimension(8, 22);
			}

			public void paint(Graphics g)
			{
				g.setColor(SystemColor.controlShadow);
				g.drawLine(3, 1, 3, getHeight() - 2);
				g.setColor(SystemColor.controlLtHighlight);
				g.drawLine(4, 1, 4, getHeight() - 2);
			}
		});
	}

	public void addActionListener(IActionListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * The height of one row of buttons, known before the strip is laid out.
	 */
	public int getHeight()
	{
		return strip.getPreferredSize().height;
	}
}
