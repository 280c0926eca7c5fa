package com.genexus.uifactory;

/**
 * Receives the keys of a text control split into presses, special keys and characters.
 */
public interface IGXKeyListener
{
	public void awtKeyPressed(IKeyEvent event);
	public void keySpecialTyped(IKeyEvent event, int keyCode);
	public void keyCharTyped(IKeyEvent event, char ch);
}
