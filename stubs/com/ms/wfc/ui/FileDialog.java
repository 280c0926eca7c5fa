// Stand-in for the Microsoft VM class com.ms.wfc.ui.FileDialog: the settings and chosen file of a file dialog (see CommonDialog: it answers Cancel).
package com.ms.wfc.ui;

public class FileDialog extends CommonDialog
{
	private String title = "", filter = "", initialDir = "", fileName = "";
	private boolean restoreDirectory;

	public void setTitle(String value)
	{
		title = value;
	}

	public void setFilter(String value)
	{
		filter = value;
	}

	public void setInitialDir(String value)
	{
		initialDir = value;
	}

	public void setRestoreDirectory(boolean value)
	{
		restoreDirectory = value;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String value)
	{
		fileName = value;
	}

	public String[] getFileNames()
	{
		return fileName.length() == 0 ? new String[0] : new String[]{fileName};
	}
}
