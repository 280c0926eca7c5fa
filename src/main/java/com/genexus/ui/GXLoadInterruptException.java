package com.genexus.ui;

/**
 * Thrown out of nextLoad() when the load is stopped, so that the Load event unwinds.
 */
public class GXLoadInterruptException extends Exception
{
}
