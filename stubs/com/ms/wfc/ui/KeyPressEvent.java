// Stand-in for the Microsoft VM class com.ms.wfc.ui.KeyPressEvent: a character typed; a handler may change or handle it.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyPressEvent extends Event
{
	public char keyChar;
	public boolean handled;

	public KeyPressEvent(char keyChar)
	{
		this.keyChar = keyChar;
	}
}
