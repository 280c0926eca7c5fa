package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IToolBar;

/**
 * Frame inside the MDI container, which is made with the first child. The tool bar and the
 * status bar of a child go to the container, which shows one of each for all.
 */
public class WFCChildFrame extends WFCFrame
{
	public WFCChildFrame(boolean isModal)
	{
		super(isModal);
		setMDIParent(WFCMDIFrame.getInstance());
	}

	public void setToolBar(IToolBar toolBar)
	{
		WFCMDIFrame.getInstance().setToolBar(toolBar);
	}

	public void addStatusBar(IPanel panel, String constraints)
	{
		WFCMDIFrame.getInstance().setStatusBar(panel);
	}
}
