// Stand-in for the Microsoft VM class com.ms.wfc.ui.DialogResult: the answers of dialogs and message boxes (Win32 IDOK ... IDNO).
package com.ms.wfc.ui;

public class DialogResult
{
	public static final int NONE = 0, OK = 1, CANCEL = 2, ABORT = 3, RETRY = 4, IGNORE = 5, YES = 6, NO = 7;
}
