package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXRectangleLook;
import com.genexus.uifactory.GXRectangleProperties;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Rectangle;

import java.util.Vector;

/**
 * Frame that its WFCPanel paints: a single line (STYLE_SINGLE) or etched (STYLE_3D) border, an
 * optional fill and, when it has a caption, a group box title on its top line. Integer.MAX_VALUE
 * as fill colour fills nothing.
 */
public class WFCGXRectangle extends WFCLightweightComponent implements GXRectangleProperties
{
	private final GXRectangleLook look;

	/**
	 * Adds itself to panel at the bounds, or only takes the bounds when panel is null (the frame
	 * of a GX radio button).
	 */
	public WFCGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
	{
		super(left, top, width, height);
		look = new GXRectangleLook(thickness, fillColor, lineColor, style, new Runnable()
		{
			public void run()
			{
				invalidate();
			}
		});
		setFont(new WFCFont("MS Sans Serif", 0, 8));
		if (panel != null)
			setPanel(panel);
		setBounds(left, top, width, height);
	}

	public GXRectangleLook look()
	{
		return look;
	}

	public void paint(Graphics g)
	{
		Rectangle r = ScrollPanel.paintRect(this);
		if (r == null)
			return;
		int top = look.caption.length() > 0 ? getFont().getFontMetrics().height / 2 : 0;
		Rectangle box = new Rectangle(r.x, r.y + top, r.width, r.height - top);
		if (look.filled())
		{
			g.setBrush(new Brush(new Color(look.fillColor)));
			g.setPen(new Pen(new Color(look.fillColor)));
			if (look.fillstyle == FILLSTYLE_SOLID)
				g.fill(box);
			else
			{
				g.setClip(box);
				Vector lines = look.hatch(box.width, box.height);
				for (int i = 0; i < lines.size(); i++)
				{
					int[] line = (int[]) lines.elementAt(i);
					g.drawLine(box.x + line[0], box.y + line[1], box.x + line[2], box.y + line[3]);
				}
				g.resetClip();
			}
		}
		if (look.style == STYLE_3D)
		{
			g.setPen(new Pen(new Color(128, 128, 128)));
			g.drawRect(new Rectangle(box.x, box.y, box.width - 1, box.height - 1));
			g.setPen(new Pen(new Color(255, 255, 255)));
			g.drawRect(new Rectangle(box.x + 1, box.y + 1, box.width - 1, box.height - 1));
		}
		else
		{
			g.setPen(new Pen(new Color(look.lineColor)));
			for (int i = 0; i < look.thickness; i++)
				g.drawRect(new Rectangle(box.x + i, box.y + i, box.width - 2 * i, box.height - 2 * i));
		}
		if (top > 0)
		{
			Rectangle title = new Rectangle(r.x + 8, r.y, look.caption.length() * getFont().getFontMetrics().averageWidth, 2 * top);
			g.setBrush(new Brush(getParent().getBackColor()));
			g.fill(title);
			g.setTextColor(getForeColor() != null ? getForeColor() : getParent().getForeColor());
			g.setFont(getFont());
			g.drawString(look.caption, title, 0);
		}
	}

	/**
	 * Puts the rectangle on the panel, in the panel's font.
	 */
	public void setPanel(GXPanel panel)
	{
		setParent((WFCPanel) panel.getIPanel().getUIPeer());
		setFont(getParent().getFont());
	}
}
