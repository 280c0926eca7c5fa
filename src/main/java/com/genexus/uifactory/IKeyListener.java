/*
 * Three key callbacks: press, release and typed character, each given an IKeyEvent.
 */
package com.genexus.uifactory;

/**
 * Receives key events.
 */
public interface IKeyListener
{
	public void keyPressed(IKeyEvent event);
	public void keyReleased(IKeyEvent event);
	public void keyTyped(IKeyEvent event);
}
