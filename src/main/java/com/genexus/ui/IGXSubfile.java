package com.genexus.ui;

/**
 * The subfile model handed to the toolkit's grid (a GXSubfileBase).
 */
public interface IGXSubfile
{
}
