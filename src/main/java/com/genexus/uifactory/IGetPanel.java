package com.genexus.uifactory;

import com.genexus.ui.GXPanel;

/**
 * Reports the panel a control lies on.
 */
public interface IGetPanel
{
	public GXPanel getPanel();
}
