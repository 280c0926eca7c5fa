package com.genexus.uifactory.jfc;

import com.genexus.ui.GXColumna;
import com.genexus.ui.IGXSubfile;
import com.genexus.util.FastVector;
import com.genexus.uifactory.awt.AWTSubfile;

/**
 * The grid of a subfile: the lightweight AWTSubfile, which serves Swing panels too. Its cell
 * editors, added to the panel before it, lie above it there.
 */
public class JFCSubfile extends AWTSubfile
{
	public JFCSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model)
	{
		super(columns, rows, left, top, width, height, titleHeight, visibleRows, model);
	}
}
