package com.genexus;

/**
 * An object that reports the errors raised while it runs.
 */
public interface IErrorHandler
{
	void handleError();
}
