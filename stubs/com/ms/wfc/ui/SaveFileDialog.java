// Stand-in for the Microsoft VM class com.ms.wfc.ui.SaveFileDialog: the save-file dialog (see CommonDialog: it answers Cancel).
package com.ms.wfc.ui;

public class SaveFileDialog extends FileDialog
{
}
