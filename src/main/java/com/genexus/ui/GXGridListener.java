package com.genexus.ui;

/**
 * Told before and after a row is appended to a subfile.
 */
public interface GXGridListener
{
	public void gxgridBeforeAppendRow(GXGridEvent event);
	public void gxgridAfterAppendRow(GXGridEvent event);
}
