// Stand-in for the Microsoft VM class com.ms.wfc.ui.Cursor: the mouse cursors a control can be given; none is shown.
package com.ms.wfc.ui;

public class Cursor
{
	public static final Cursor DEFAULT = new Cursor();
	public static final Cursor WAIT = new Cursor();
}
