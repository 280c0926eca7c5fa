// Stand-in for the Microsoft VM class com.ms.wfc.ui.FormWindowState: normal, minimized or maximized.
package com.ms.wfc.ui;

public class FormWindowState
{
	public static final int NORMAL = 0, MINIMIZED = 1, MAXIMIZED = 2;
}
