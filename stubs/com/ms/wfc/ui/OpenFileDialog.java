// Stand-in for the Microsoft VM class com.ms.wfc.ui.OpenFileDialog: the open-file dialog (see CommonDialog: it answers Cancel).
package com.ms.wfc.ui;

public class OpenFileDialog extends FileDialog
{
	private boolean multiselect;

	public void setMultiselect(boolean value)
	{
		multiselect = value;
	}
}
