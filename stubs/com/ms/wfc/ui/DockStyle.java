// Stand-in for the Microsoft VM class com.ms.wfc.ui.DockStyle: where a control docks in its parent.
package com.ms.wfc.ui;

public class DockStyle
{
	public static final int NONE = 0, TOP = 1, BOTTOM = 2, LEFT = 3, RIGHT = 4, FILL = 5;
}
