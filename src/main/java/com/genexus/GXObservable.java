package com.genexus;

import java.util.Observable;

/**
 * An Observable that can be told to notify its observers at any time.
 */
public class GXObservable extends Observable
{
	public void forceNotify()
	{
		setChanged();
		notifyObservers();
	}
}
