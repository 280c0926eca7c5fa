package com.genexus.uifactory;

/**
 * Control that can edit a subfile cell and paint its value into the grid.
 */
public interface ISubfileControl
{
	public void drawValue(IGraphics graphics, int x, int y, int width, int height);
	public int getTopMargin();
	public int getLeftMargin();
	public int getBottomMargin();
	public void setColWidth(int width);
	/**
	 * Repaints the parent once the cell editor has been hidden.
	 */
	public void parentUpdate();
}
