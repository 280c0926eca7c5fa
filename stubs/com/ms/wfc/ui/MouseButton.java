// Stand-in for the Microsoft VM class com.ms.wfc.ui.MouseButton: the button bits of MouseEvent.button.
package com.ms.wfc.ui;

public class MouseButton
{
	public static final int LEFT = 0x00100000, RIGHT = 0x00200000, MIDDLE = 0x00400000;
}
