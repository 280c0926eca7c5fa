package com.genexus.ui;

/**
 * The listener every subfile registers on itself: a row appended inside the visible window is
 * painted at once, so the rows of a load show up as they arrive.
 */
public class GXGridListenerImp implements GXGridListener
{
	private GXSubfileBase subfile;

	public GXGridListenerImp(GXSubfileBase subfile)
	{
		this.subfile= subfile;
	}

	public void gxgridBeforeAppendRow(GXGridEvent event)
	{
		// Nothing is shown yet for a row that is not in the subfile.
	}

	public void gxgridAfterAppendRow(GXGridEvent event)
	{
		int row= subfile.getDataRows() - 1;
		if (subfile.isLineVisible(row))
			subfile.paintRow(row - subfile.currentDataPoint.getFirstLine());
	}
}
