package com.genexus.uifactory;

import java.util.Vector;

/**
 * What a rectangle of any toolkit paints: the border (thickness, line colour and style), the fill
 * (colour and style) and the caption, with the tag the program keeps on it. Integer.MAX_VALUE as
 * fill colour fills nothing.
 */
public class GXRectangleLook
{
	public int thickness;
	public final int fillColor;
	public int lineColor;
	public final int style;
	public int fillstyle;
	public String caption = "";
	String tag = "";
	/**
	 * Paints the rectangle again after a change.
	 */
	final Runnable repaint;

	public GXRectangleLook(int thickness, int fillColor, int lineColor, int style, Runnable repaint)
	{
		this.thickness = thickness;
		this.fillColor = fillColor;
		this.lineColor = lineColor;
		this.style = style;
		this.repaint = repaint;
		fillstyle = fillColor == Integer.MAX_VALUE ? IGXRectangle.FILLSTYLE_TRANSPARENT : IGXRectangle.FILLSTYLE_SOLID;
	}

	/**
	 * True when there is a fill to paint, solid or hatched.
	 */
	public boolean filled()
	{
		return fillColor != Integer.MAX_VALUE && fillstyle != IGXRectangle.FILLSTYLE_TRANSPARENT;
	}

	/**
	 * The lines of a hatched fill of w by h, {x1, y1, x2, y2} each, 8 pixels apart: horizontal,
	 * vertical, either diagonal or both of a pair, as the fill style asks.
	 */
	public Vector hatch(int w, int h)
	{
		Vector lines = new Vector();
		for (int d = 0; d < w + h; d += 8)
		{
			if (fillstyle == IGXRectangle.FILLSTYLE_HORIZONTAL_LINE || fillstyle == IGXRectangle.FILLSTYLE_CROSS)
				lines.add(new int[] { 0, d, w, d });
			if (fillstyle == IGXRectangle.FILLSTYLE_VERTICAL_LINE || fillstyle == IGXRectangle.FILLSTYLE_CROSS)
				lines.add(new int[] { d, 0, d, h });
			if (fillstyle == IGXRectangle.FILLSTYLE_UPWARD_DIAGONAL || fillstyle == IGXRectangle.FILLSTYLE_DIAGONAL_CROSS)
				lines.add(new int[] { 0, d, d, 0 });
			if (fillstyle == IGXRectangle.FILLSTYLE_DOWNWARD_DIAGONAL || fillstyle == IGXRectangle.FILLSTYLE_DIAGONAL_CROSS)
				lines.add(new int[] { 0, h - d, d, h });
		}
		return lines;
	}
}
