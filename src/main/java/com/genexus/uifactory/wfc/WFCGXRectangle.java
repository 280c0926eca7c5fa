package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXRectangleProperties;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Rectangle;

/**
 * Frame that its WFCPanel paints: a single line (STYLE_SINGLE) or etched (STYLE_3D) border, an
 * optional fill and, when it has a caption, a group box title on its top line. Integer.MAX_VALUE
 * as fill colour fills nothing.
 */
public class WFCGXRectangle extends WFCLightweightComponent implements GXRectangleProperties
{
	private int thickness;
	private int fillColor;
	private int lineColor;
	private int style;
	private int fillstyle;
	private String caption = "";
	private String tag = "";

	/**
	 * Adds itself to panel at the bounds, or only takes the bounds when panel is null (the frame
	 * of a GX radio button).
	 */
	public WFCGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
	{
		super(left, top, width, height);
		this.thickness = thickness;
		this.fillColor = fillColor;
		this.lineColor = lineColor;
		this.style = style;
		fillstyle = fillColor == Integer.MAX_VALUE ? FILLSTYLE_TRANSPARENT : FILLSTYLE_SOLID;
		setFont(new WFCFont("MS Sans Serif", 0, 8));
		if (panel != null)
			setPanel(panel);
		setBounds(left, top, width, height);
	}

	public void paint(Graphics g)
	{
		Rectangle r;
		try
		{
			r = getPaintRect();
		}
		catch (Exception e)
		{
			// Scrolled out of sight
			return;
		}
		int top = caption.length() > 0 ? getFont().getFontMetrics().height / 2 : 0;
		Rectangle box = new Rectangle(r.x, r.y + top, r.width, r.height - top);
		if (fillColor != Integer.MAX_VALUE && fillstyle != FILLSTYLE_TRANSPARENT)
		{
			g.setBrush(new Brush(new Color(fillColor)));
			g.setPen(new Pen(new Color(fillColor)));
			if (fillstyle == FILLSTYLE_SOLID)
				g.fill(box);
			else
				hatch(g, box);
		}
		if (style == STYLE_3D)
		{
			g.setPen(new Pen(new Color(128, 128, 128)));
			g.drawRect(new Rectangle(box.x, box.y, box.width - 1, box.height - 1));
			g.setPen(new Pen(new Color(255, 255, 255)));
			g.drawRect(new Rectangle(box.x + 1, box.y + 1, box.width - 1, box.height - 1));
		}
		else
		{
			g.setPen(new Pen(new Color(lineColor)));
			for (int i = 0; i < thickness; i++)
				g.drawRect(new Rectangle(box.x + i, box.y + i, box.width - 2 * i, box.height - 2 * i));
		}
		if (top > 0)
		{
			Rectangle title = new Rectangle(r.x + 8, r.y, caption.length() * getFont().getFontMetrics().averageWidth, 2 * top);
			g.setBrush(new Brush(getParent().getBackColor()));
			g.fill(title);
			g.setTextColor(getForeColor() != null ? getForeColor() : getParent().getForeColor());
			g.setFont(getFont());
			g.drawString(caption, title, 0);
		}
	}

	/**
	 * Lines 8 pixels apart in the pen's colour: horizontal, vertical, either diagonal or both of a
	 * pair, as the fill style asks.
	 */
	private void hatch(Graphics g, Rectangle box)
	{
		int x = box.x, y = box.y, w = box.width, h = box.height;
		g.setClip(box);
		for (int d = 0; d < w + h; d += 8)
		{
			if (fillstyle == FILLSTYLE_HORIZONTAL_LINE || fillstyle == FILLSTYLE_CROSS)
				g.drawLine(x, y + d, x + w, y + d);
			if (fillstyle == FILLSTYLE_VERTICAL_LINE || fillstyle == FILLSTYLE_CROSS)
				g.drawLine(x + d, y, x + d, y + h);
			if (fillstyle == FILLSTYLE_UPWARD_DIAGONAL || fillstyle == FILLSTYLE_DIAGONAL_CROSS)
				g.drawLine(x, y + d, x + d, y);
			if (fillstyle == FILLSTYLE_DOWNWARD_DIAGONAL || fillstyle == FILLSTYLE_DIAGONAL_CROSS)
				g.drawLine(x, y + h - d, x + d, y + h);
		}
		g.resetClip();
	}

	public int getThickness()
	{
		return thickness;
	}

	public void setThickness(int thickness)
	{
		this.thickness = thickness;
		invalidate();
	}

	public void setLineColor(int color)
	{
		lineColor = color;
		invalidate();
	}

	public void setFillstyle(int fillstyle)
	{
		this.fillstyle = fillstyle;
		invalidate();
	}

	public byte getFillstyle()
	{
		return (byte) fillstyle;
	}

	/**
	 * Puts the rectangle on the panel, in the panel's font.
	 */
	public void setPanel(GXPanel panel)
	{
		setParent((WFCPanel) panel.getIPanel().getUIPeer());
		setFont(getParent().getFont());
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
		invalidate();
	}

	public String getCaption()
	{
		return caption;
	}
}
