package com.genexus.ui;

/**
 * Implemented by each toolkit's color mapper, whose static mapColor turns a Windows
 * system color index into the toolkit's color int.
 */
public interface Colors
{
}
