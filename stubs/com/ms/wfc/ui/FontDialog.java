// Stand-in for the Microsoft VM class com.ms.wfc.ui.FontDialog: the font dialog, offering the default font (see CommonDialog: it answers Cancel).
package com.ms.wfc.ui;

public class FontDialog extends CommonDialog
{
	public Font getFont()
	{
		return Control.DEFAULT_FONT;
	}
}
