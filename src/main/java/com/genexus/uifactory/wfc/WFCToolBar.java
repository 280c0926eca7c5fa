/*
 * Lets callers fill a WFC tool bar and hear its clicks. add and addSeparator both append through
 * addButton, and buttonClick, registered once in the constructor, passes clicks on
 * WFCToolBarButtons to the listeners in actionList; a click on any other button, such as a
 * separator, is dropped.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IToolBarButton;
import com.ms.wfc.ui.DockStyle;
import com.ms.wfc.ui.ToolBar;
import com.ms.wfc.ui.ToolBarButton;
import com.ms.wfc.ui.ToolBarButtonClickEvent;
import com.ms.wfc.ui.ToolBarButtonClickEventHandler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Tool bar docked at the top of its frame. A click on a button reaches the tool bar's action
 * listeners, with the button as source and its name as the command.
 */
public class WFCToolBar extends ToolBar implements IToolBar
{
	private Vector actionList = new Vector();

	public WFCToolBar()
	{
		setHeight(28);
		setDock(DockStyle.TOP);
		addOnButtonClick(new ToolBarButtonClickEventHandler(this, "buttonClick"));
	}

	public Object getUIPeer()
	{
		return this;
	}

	public void add(IToolBarButton button)
	{
		addButton((ToolBarButton) button.getUIPeer());
	}

	public void addSeparator()
	{
		ToolBarButton separator = new ToolBarButton();
		separator.setStyle(3);
		addButton(separator);
	}

	private void addButton(ToolBarButton button)
	{
		// The buttons are set as a whole array, so the current ones are copied into an array one
		// slot longer with the new button last; on an empty bar old.length is 0 and only the new
		// button is set.
		ToolBarButton[] old = getButtons();
		ToolBarButton[] buttons = new ToolBarButton[old.length + 1];
		System.arraycopy(old, 0, buttons, 0, old.length);
		buttons[old.length] = button;
		setButtons(buttons);
	}

	public void addActionListener(IActionListener listener)
	{
		actionList.addElement(listener);
	}

	private void buttonClick(Object sender, ToolBarButtonClickEvent e)
	{
		if (!(e.button instanceof WFCToolBarButton))
			return;
		WFCToolBarButton button = (WFCToolBarButton) e.button;
		// Listeners are walked on a clone of the list, so one added during a click does not change
		// this pass.
		for (Enumeration en = ((Vector) actionList.clone()).elements(); en.hasMoreElements(); )
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(button, 0, button.getName()));
	}
}
