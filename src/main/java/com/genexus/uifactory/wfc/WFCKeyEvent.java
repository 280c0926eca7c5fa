package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IKeyEvent;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyPressEvent;

/**
 * Key down, key up or typed character. The key code is the WFC key data: the key plus 0x10000
 * for Shift, 0x20000 for Control and 0x40000 for Alt, as WFCKeyCodes reads it; a typed
 * character's code is the character. consume() marks the WFC event handled, so the control
 * does not act on the key.
 */
public class WFCKeyEvent implements IKeyEvent
{
	static final char CHAR_UNDEFINED = '\uffff';
	private Object source;
	private KeyEvent key;
	private KeyPressEvent press;
	private int keyData;

	public WFCKeyEvent(Object source, KeyEvent key)
	{
		this.source = source;
		this.key = key;
		keyData = key.keyData;
	}

	public WFCKeyEvent(Object source, KeyPressEvent press)
	{
		this.source = source;
		this.press = press;
		keyData = press.keyChar;
	}

	public Object getSource()
	{
		return source;
	}

	public int getKeyCode()
	{
		return keyData;
	}

	/**
	 * For a key down or up, the character of a letter, digit or space key (a letter in upper case
	 * with Shift), otherwise CHAR_UNDEFINED.
	 */
	public char getKeyChar()
	{
		if (press != null)
			return press.keyChar;
		int code = keyData & 0xFFFF;
		if (code >= 'A' && code <= 'Z')
			return (char) (isShiftDown() ? code : Character.toLowerCase(code));
		if (code >= '0' && code <= '9' || code == ' ')
			return (char) code;
		return CHAR_UNDEFINED;
	}

	/**
	 * A key that types no character: one without a character, or pressed with Control or Alt.
	 */
	boolean isSpecial()
	{
		return getKeyChar() == CHAR_UNDEFINED || (keyData & 0x60000) != 0;
	}

	public void consume()
	{
		if (key != null)
			key.handled = true;
		else
			press.handled = true;
	}

	public boolean isConsumed()
	{
		return key != null ? key.handled : press.handled;
	}

	public boolean isShiftDown()
	{
		return key != null && (keyData & 0x10000) != 0;
	}

	public boolean isControlDown()
	{
		return key != null && (keyData & 0x20000) != 0;
	}

	/**
	 * AltGr comes as Control and Alt together: both are dropped, so the key is plain text.
	 */
	public void filterAltGr()
	{
		if (key != null && (keyData & 0x60000) == 0x60000)
			keyData &= ~0x60000;
	}
}
