package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IButton;
import com.ms.wfc.ui.Button;

/**
 * Push button, the event source of every GX button. A '&' in the caption marks its mnemonic.
 */
public class WFCButton extends Button implements IButton, WFCControl
{
	public WFCButton(String caption)
	{
		setAnchor(WFCUIFactory.defaultAnchor);
		setTabStop(false);
		setText(caption);
	}
}
