package com.genexus.uifactory;

/**
 * Key event. Key codes are the toolkit's own; test them through IKeyCodes.
 */
public interface IKeyEvent
{
	public Object getSource();
	public int getKeyCode();
	public char getKeyChar();
	/**
	 * Stops the toolkit's own handling of the key.
	 */
	public void consume();
	public boolean isConsumed();
	public boolean isShiftDown();
	public boolean isControlDown();
	/**
	 * Drops the Ctrl+Alt that AltGr adds, so the character counts as typed text.
	 */
	public void filterAltGr();
}
