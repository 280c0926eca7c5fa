package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Rectangle;

/**
 * Text label that its WFCPanel paints. The background is painted only when a colour is set and
 * the back style is not 0 (transparent); Integer.MAX_VALUE as background or foreground is no
 * colour (the panel's foreground is used).
 */
public class WFCGXLabel extends WFCLightweightComponent implements ILabel
{
	/** drawString alignment flags by alignment 0 left, 1 right, 2 centre. */
	private static final int[] ALIGN = {0, 2, 1};
	/** DT_WORDBREAK: lines break at '\n' and at the width. */
	private static final int WORDBREAK = 0x10;
	private String caption;
	private int alignment;
	private int borderStyle;
	private int backstyle = 1;
	private boolean autoresize;

	/**
	 * alignment 0 left, 1 right, 2 centre; borderStyle 0 none, 3 sunken, other a single line.
	 * flag has no effect. The label adds itself to panel at the bounds.
	 */
	public WFCGXLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean flag, int borderStyle, int left, int top, int width, int height)
	{
		this(panel, caption, alignment, flag, borderStyle);
		if (background != Integer.MAX_VALUE)
			setIBackground(background);
		if (foreground != Integer.MAX_VALUE)
			setIForeground(foreground);
		if (font != null)
			setIFont(font);
		setBounds(left, top, width, height);
	}

	/**
	 * Added to panel without bounds, in the panel's font; the caller sets the bounds with
	 * panel.setShape.
	 */
	public WFCGXLabel(GXPanel panel, String caption, int alignment, boolean flag, int borderStyle)
	{
		super(0, 0, 0, 0);
		this.caption = caption;
		this.alignment = alignment;
		this.borderStyle = borderStyle;
		setParent((WFCPanel) panel.getIPanel().getUIPeer());
		setFont(getParent().getFont());
	}

	/**
	 * A left-aligned line at (left, top), as high as the font.
	 */
	public WFCGXLabel(GXPanel panel, String caption, int left, int top, int width, IFont font)
	{
		this(panel, caption, 0, Integer.MAX_VALUE, Integer.MAX_VALUE, font, false, 0, left, top, width, ((Font) font.getUIPeer()).getFontMetrics().height);
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
		if (autoresize)
			fitWidth();
		invalidate();
	}

	public String getCaption()
	{
		return caption;
	}

	public void setGXVisible(int visible)
	{
		setVisible(visible != 0);
	}

	public void setBackstyle(int backstyle)
	{
		this.backstyle = backstyle;
		invalidate();
	}

	/**
	 * Non-zero makes the label as wide as its longest line, now and whenever the caption changes.
	 */
	public void setAutoresize(int autoresize)
	{
		this.autoresize = autoresize != 0;
		if (this.autoresize)
			fitWidth();
	}

	private void fitWidth()
	{
		int chars = 0;
		String[] lines = caption.split("\n", -1);
		for (int i = 0; i < lines.length; i++)
			chars = Math.max(chars, lines[i].length());
		setWidth(chars * getFont().getFontMetrics().averageWidth + (borderStyle == 0 ? 0 : 4));
	}

	public void paint(Graphics g)
	{
		Rectangle r = ScrollPanel.paintRect(this);
		if (r == null)
			return;
		Color fore = getForeColor() != null ? getForeColor() : getParent().getForeColor();
		if (backstyle != 0 && getBackColor() != null)
		{
			g.setBrush(new Brush(getBackColor()));
			g.fill(r);
		}
		if (borderStyle != 0)
		{
			g.setPen(new Pen(borderStyle == 3 ? new Color(128, 128, 128) : fore));
			g.drawRect(r);
		}
		g.setTextColor(fore);
		g.setFont(getFont());
		g.drawString(caption, r, ALIGN[alignment] | WORDBREAK);
	}
}
