package com.genexus.ui;

/**
 * The subfile model handed to the toolkit's grid (a GXSubfileBase): what the grid needs to paint
 * rows. Rows and columns here are data indexes.
 */
public interface IGXSubfile
{
	public int getRowHeight();
	/**
	 * Height of the title row plus its line; screen row r starts at getTopBorderSize() + r *
	 * getRowHeight().
	 */
	public int getTopBorderSize();
	/**
	 * Width of the row-button border left of the first column.
	 */
	public int getLeftBorderSize();
	public int getVisibleRows();
	/**
	 * The data row shown on a screen row.
	 */
	public int getDataRow(int screenRow);
	public GXSubfileElement getElementAt(int row);
	/**
	 * x where a column starts, counting only the columns showing before it.
	 */
	public int getWidthToCol(int col);
	/**
	 * Applies the program's conditional colours for a row to a cell component.
	 */
	public void setConditionalColor(GUIObject cell, GXSubfileElement row);
	/**
	 * True for the current cell when it has no editor and gets a focus border instead.
	 */
	public boolean isCellSelectedAndNoaccepted(int row, int col);
}
