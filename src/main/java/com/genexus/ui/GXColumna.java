package com.genexus.ui;

import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ISubfileControl;

/**
 * A subfile column at run time. The editor floats over the current cell; the cells themselves
 * are drawn through a copy of it, the pair component, so drawing a row never touches the value
 * being edited. A painter loads a row with element.setColumn(getPairComponent().getGXComponent(),
 * column) and draws it with getSubfileControl().drawValue(...).
 */
public class GXColumna
{
	private GXColumnDefinition definition;
	private int index;
	private GXSubfileBase subfile;
	private GUIObject pair;
	private String title;
	private byte gxVisible;
	private int internalWidth;
	private boolean accepted;
	private boolean visible= true;
	private boolean ascending;

	public GXColumna(GXColumnDefinition definition, int index, GXSubfileBase subfile, int containerWidth)
	{
		this.definition= definition;
		this.index= index;
		this.subfile= subfile;
		this.title= definition.title;
		this.gxVisible= (byte) (definition.visible ? 1 : 0);
		this.pair= (GUIObject) definition.editor.clone();
		setOriginalWidth(containerWidth);
	}

	public GUIObject getGUIObject()
	{
		return definition.editor;
	}

	public GXComponent getGXComponent()
	{
		return definition.editor.getGXComponent();
	}

	public GUIObject getPairComponent()
	{
		return pair;
	}

	/**
	 * The control that draws this column's cells (the pair component's).
	 */
	public ISubfileControl getSubfileControl()
	{
		return (ISubfileControl) pair.getIComponent();
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title= title;
		subfile.paintTitle(index);
	}

	public int getTitleForeColor()
	{
		return definition.titleForeColor;
	}

	public int getTitleBackColor()
	{
		return definition.titleBackColor;
	}

	public IFont getTitleFont()
	{
		return definition.titleFont;
	}

	/**
	 * The width the column was defined with.
	 */
	public int getWidth()
	{
		return definition.getWidth();
	}

	/**
	 * The width drawn, without the one-pixel grid line that follows the column.
	 */
	public int getInternalWidth()
	{
		return internalWidth;
	}

	/**
	 * Fits the column to a grid of the given width: a column wider than the grid's column area is
	 * drawn as wide as the area, so it can still be scrolled into view. Example: width 300 in a
	 * grid of 200 with a 20-pixel border is drawn 179 wide (plus its line, 180).
	 */
	public void setOriginalWidth(int containerWidth)
	{
		internalWidth= Math.min(getWidth(), containerWidth - subfile.getLeftBorderSize() - 1);
		((ISubfileControl) definition.editor.getIComponent()).setColWidth(internalWidth);
		getSubfileControl().setColWidth(internalWidth);
	}

	public void setAccept(boolean accept)
	{
		accepted= accept;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	/**
	 * 0 when the program has hidden the column.
	 */
	public byte getGXVisible()
	{
		return gxVisible;
	}

	/**
	 * Whether the column lies in the part of the grid scrolled into view.
	 */
	public void setVisible(boolean visible)
	{
		this.visible= visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/**
	 * Drawn now: not hidden by the program and scrolled into view.
	 */
	public boolean isShowing()
	{
		return visible && gxVisible != 0;
	}

	public void setEnabledFlag(boolean enabled)
	{
		definition.editor.setEnabled(enabled);
		pair.setEnabled(enabled);
	}

	public byte getEnabled()
	{
		return definition.editor.getEnabled();
	}

	/**
	 * Header click: sorts by this column, ascending first and then the other way on each click.
	 */
	public void sort()
	{
		ascending= !ascending;
		subfile.sort(index, ascending);
	}

	/**
	 * Single click on a cell. A column carries no click action of its own: an accepted column's
	 * editor, shown over the cell by then, takes the user's input.
	 */
	public void doAction()
	{
	}

	public void setFontBold(int value)
	{
		definition.editor.setFontBold(value);
		pair.setFontBold(value);
		subfile.paintColumn(index);
	}

	public void setFontItalic(int value)
	{
		definition.editor.setFontItalic(value);
		pair.setFontItalic(value);
		subfile.paintColumn(index);
	}

	public void setFontName(String value)
	{
		definition.editor.setFontName(value);
		pair.setFontName(value);
		subfile.paintColumn(index);
	}

	public void setFontSize(int value)
	{
		definition.editor.setFontSize(value);
		pair.setFontSize(value);
		subfile.paintColumn(index);
	}

	public void setFontStrikethru(int value)
	{
		definition.editor.setFontStrikethru(value);
		pair.setFontStrikethru(value);
		subfile.paintColumn(index);
	}

	public void setFontUnderline(int value)
	{
		definition.editor.setFontUnderline(value);
		pair.setFontUnderline(value);
		subfile.paintColumn(index);
	}
}
