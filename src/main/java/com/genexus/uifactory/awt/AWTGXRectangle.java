package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXRectangleLook;
import com.genexus.uifactory.GXRectangleProperties;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.Vector;

/**
 * Lightweight frame that paints itself: a single line (STYLE_SINGLE) or etched (STYLE_3D)
 * border, an optional fill and, when it has a caption, a group box title on its top line.
 * Integer.MAX_VALUE as fill colour fills nothing. It lies under the AWT controls it frames (it
 * cuts no hole in them), as if painted by its panel.
 */
public class AWTGXRectangle extends Component implements GXRectangleProperties, AWTComponent
{
	private GXPanel panel;
	private final GXRectangleLook look;

	/**
	 * Adds itself to panel at the bounds, or only takes the bounds when panel is null (the frame
	 * of a GX radio button, placed by the radio).
	 */
	public AWTGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
	{
		this.panel = panel;
		look = new GXRectangleLook(thickness, fillColor, lineColor, style, new Runnable()
		{
			public void run()
			{
				repaint();
			}
		});
		setFocusable(false);
		setMixingCutoutShape(new Rectangle());
		if (panel != null)
			panel.add(this, left, top, width, height);
		else
			setBounds(left, top, width, height);
	}

	public GXRectangleLook look()
	{
		return look;
	}

	public void paint(Graphics g)
	{
		Font font = (Font) getIFont().getUIPeer();
		FontMetrics fm = g.getFontMetrics(font);
		int top = look.caption.length() > 0 ? fm.getHeight() / 2 : 0;
		int w = getWidth(), h = getHeight() - top;
		if (look.filled())
		{
			g.setColor(new Color(look.fillColor));
			if (look.fillstyle == FILLSTYLE_SOLID)
				g.fillRect(0, top, w, h);
			else
			{
				Graphics fill = g.create(0, top, w, h);
				Vector lines = look.hatch(w, h);
				for (int i = 0; i < lines.size(); i++)
				{
					int[] line = (int[]) lines.elementAt(i);
					fill.drawLine(line[0], line[1], line[2], line[3]);
				}
				fill.dispose();
			}
		}
		if (look.style == STYLE_3D)
		{
			g.setColor(SystemColor.controlShadow);
			g.drawRect(0, top, w - 2, h - 2);
			g.setColor(SystemColor.controlLtHighlight);
			g.drawRect(1, top + 1, w - 2, h - 2);
		}
		else
		{
			g.setColor(new Color(look.lineColor));
			for (int i = 0; i < look.thickness; i++)
				g.drawRect(i, top + i, w - 1 - 2 * i, h - 1 - 2 * i);
		}
		if (top > 0)
		{
			int width = fm.stringWidth(look.caption);
			g.setColor(getBackground());
			g.fillRect(8, 0, width, fm.getHeight());
			g.setColor(getForeground());
			g.setFont(font);
			g.drawString(look.caption, 8, fm.getAscent());
		}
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
}
