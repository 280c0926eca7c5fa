package com.genexus;

/**
 * A piece of work that returns a result and may throw.
 */
public interface RunnableThrows
{
	Object run() throws Exception;
}
