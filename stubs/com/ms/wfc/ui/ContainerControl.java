// Stand-in for the Microsoft VM class com.ms.wfc.ui.ContainerControl: a container that remembers its active control and passes the focus to it.
package com.ms.wfc.ui;

public class ContainerControl extends ScrollableControl
{
	private Control activeControl;

	public void setActiveControl(Control c)
	{
		activeControl = c;
		if (c != null)
			c.focus();
	}

	public boolean focus()
	{
		return activeControl != null && activeControl != this ? activeControl.focus() : super.focus();
	}
}
