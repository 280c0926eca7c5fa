// Stand-in for the Microsoft VM class com.ms.wfc.ui.KeyEvent: a key down or up; keyData is the key code with Shift 0x10000, Control 0x20000 and Alt 0x40000.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyEvent extends Event
{
	public int keyData;
	public boolean handled;

	public KeyEvent(int keyData)
	{
		this.keyData = keyData;
	}

	public int getKeyCode()
	{
		return keyData & 0xFFFF;
	}
}
