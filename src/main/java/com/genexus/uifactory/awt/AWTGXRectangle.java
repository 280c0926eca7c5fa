package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXRectangleProperties;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;

/**
 * Lightweight frame that paints itself: a single line (STYLE_SINGLE) or etched (STYLE_3D)
 * border, an optional fill and, when it has a caption, a group box title on its top line.
 * Integer.MAX_VALUE as fill colour fills nothing. It lies under the AWT controls it frames (it
 * cuts no hole in them), as if painted by its panel.
 */
public class AWTGXRectangle extends Component implements GXRectangleProperties, AWTComponent
{
	private GXPanel panel;
	int thickness;
	int fillColor;
	int lineColor;
	int style;
	private int fillstyle;
	private String caption = "";
	private String tag = "";

	/**
	 * Adds itself to panel at the bounds, or only takes the bounds when panel is null (the frame
	 * of a GX radio button, placed by the radio).
	 */
	public AWTGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
	{
		this.panel = panel;
		this.thickness = thickness;
		this.fillColor = fillColor;
		this.lineColor = lineColor;
		this.style = style;
		fillstyle = fillColor == Integer.MAX_VALUE ? FILLSTYLE_TRANSPARENT : FILLSTYLE_SOLID;
		setFocusable(false);
		setMixingCutoutShape(new Rectangle());
		if (panel != null)
			panel.add(this, left, top, width, height);
		else
			setBounds(left, top, width, height);
	}

	public void paint(Graphics g)
	{
		Font font = (Font) getIFont().getUIPeer();
		FontMetrics fm = g.getFontMetrics(font);
		int top = caption.length() > 0 ? fm.getHeight() / 2 : 0;
		int w = getWidth(), h = getHeight() - top;
		if (fillColor != Integer.MAX_VALUE && fillstyle != FILLSTYLE_TRANSPARENT)
		{
			g.setColor(new Color(fillColor));
			if (fillstyle == FILLSTYLE_SOLID)
				g.fillRect(0, top, w, h);
			else
				hatch(g.create(0, top, w, h), w, h);
		}
		if (style == STYLE_3D)
		{
			g.setColor(SystemColor.controlShadow);
			g.drawRect(0, top, w - 2, h - 2);
			g.setColor(SystemColor.controlLtHighlight);
			g.drawRect(1, top + 1, w - 2, h - 2);
		}
		else
		{
			g.setColor(new Color(lineColor));
			for (int i = 0; i < thickness; i++)
				g.drawRect(i, top + i, w - 1 - 2 * i, h - 1 - 2 * i);
		}
		if (top > 0)
		{
			int width = fm.stringWidth(caption);
			g.setColor(getBackground());
			g.fillRect(8, 0, width, fm.getHeight());
			g.setColor(getForeground());
			g.setFont(font);
			g.drawString(caption, 8, fm.getAscent());
		}
	}

	/**
	 * Lines 8 pixels apart in the fill colour: horizontal, vertical, either diagonal or both of a
	 * pair, as the fill style asks.
	 */
	private void hatch(Graphics g, int w, int h)
	{
		int n = w + h;
		for (int d = 0; d < n; d += 8)
		{
			if (fillstyle == FILLSTYLE_HORIZONTAL_LINE || fillstyle == FILLSTYLE_CROSS)
				g.drawLine(0, d, w, d);
			if (fillstyle == FILLSTYLE_VERTICAL_LINE || fillstyle == FILLSTYLE_CROSS)
				g.drawLine(d, 0, d, h);
			if (fillstyle == FILLSTYLE_UPWARD_DIAGONAL || fillstyle == FILLSTYLE_DIAGONAL_CROSS)
				g.drawLine(0, d, d, 0);
			if (fillstyle == FILLSTYLE_DOWNWARD_DIAGONAL || fillstyle == FILLSTYLE_DIAGONAL_CROSS)
				g.drawLine(0, h - d, d, h);
		}
		g.dispose();
	}

	public int getThickness()
	{
		return thickness;
	}

	public void setThickness(int thickness)
	{
		this.thickness = thickness;
		repaint();
	}

	public void setLineColor(int color)
	{
		lineColor = color;
		repaint();
	}

	public void setFillstyle(int fillstyle)
	{
		this.fillstyle = fillstyle;
		repaint();
	}

	public byte getFillstyle()
	{
		return (byte) fillstyle;
	}

	/**
	 * The panel whose layout keeps the geometry the setters below change.
	 */
	public void setPanel(GXPanel parent)
	{
		panel = parent;
	}

	public void setLeft(int left)
	{
		if (panel != null)
			panel.setComponentLeft(this, left);
		else
			setLocation(left, getY());
	}

	public int getLeft()
	{
		return panel != null ? panel.getComponentLeft(this) : getX();
	}

	public void setTop(int top)
	{
		if (panel != null)
			panel.setComponentTop(this, top);
		else
			setLocation(getX(), top);
	}

	public int getTop()
	{
		return panel != null ? panel.getComponentTop(this) : getY();
	}

	public void setWidth(int width)
	{
		if (panel != null)
			panel.setComponentWidth(this, width);
		else
			setSize(width, getHeight());
	}

	public void setHeight(int height)
	{
		if (panel != null)
			panel.setComponentHeight(this, height);
		else
			setSize(getWidth(), height);
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
		repaint();
	}

	public String getCaption()
	{
		return caption;
	}
}
