// Stand-in for the Microsoft VM class com.ms.wfc.ui.CommonDialog: a Windows common dialog; nothing is shown and every dialog answers Cancel, as closing it would.
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;

public class CommonDialog extends Component
{
	public int showDialog()
	{
		return DialogResult.CANCEL;
	}
}
