package com.genexus.ui;

/**
 * Receives the ticks of a Timer.
 */
public interface ITimerSink
{
	public void timerEvent();
}
