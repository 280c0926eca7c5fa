package com.genexus.uifactory.jfc;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IToolBarButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

/**
 * Strip of buttons that the frame places above its main panel. The action of every button reaches
 * the tool bar's listeners, with the button's name as the command.
 */
public class JFCToolBar implements IToolBar
{
	private final JToolBar bar = new JToolBar();
	private final Vector listeners = new Vector();

	public JFCToolBar()
	{
		bar.setFloatable(false);
	}

	public Object getUIPeer()
	{
		return bar;
	}

	public void add(IToolBarButton button)
	{
		final AbstractButton b = (AbstractButton) button.getUIPeer();
		b.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				GXActionEvent event = new GXActionEvent(b, e.getActionCommand());
				for (int i = 0; i < listeners.size(); i++)
					((IActionListener) listeners.elementAt(i)).actionPerformed(event);
			}
		});
		bar.add(b);
	}

	public void addSeparator()
	{
		bar.addSeparator();
	}

	public void addActionListener(IActionListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * The height of one row of buttons, known before the bar is laid out.
	 */
	public int getHeight()
	{
		return bar.getPreferredSize().height;
	}
}
