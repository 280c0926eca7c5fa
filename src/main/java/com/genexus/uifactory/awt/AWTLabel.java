package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;

/**
 * Lightweight text label that paints itself, so it can also lie in Swing containers. Lines break
 * at '\n'. The background is painted only when a colour is set and the back style is not 0
 * (transparent); Integer.MAX_VALUE as background is no colour. It lies under the AWT controls it
 * overlaps (it cuts no hole in them), as if painted by its panel.
 */
public class AWTLabel extends Component implements ILabel, AWTComponent
{
	private final GXPanel panel;
	private String caption;
	private final int alignment;
	private final int borderStyle;
	private int backstyle = 1;
	private boolean autoresize;

	/**
	 * alignment 0 left, 1 right, 2 centre; borderStyle 0 none, 3 sunken, other a single line.
	 * flag has no effect. The label adds itself to panel at the bounds.
	 */
	public AWTLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean flag, int borderStyle, int left, int top, int width, int height)
	{
		this(panel, caption, alignment, borderStyle);
		setIBackground(background);
		setIForeground(foreground);
		if (font != null)
			setIFont(font);
		panel.add(this, left, top, width, height);
	}

	/**
	 * Added to panel without bounds; the caller sets them with panel.setShape.
	 */
	public AWTLabel(GXPanel panel, String caption, int alignment, boolean flag, int borderStyle)
	{
		this(panel, caption, alignment, borderStyle);
		panel.add(this);
	}

	private AWTLabel(GXPanel panel, String caption, int alignment, int borderStyle)
	{
		this.panel = panel;
		this.caption = caption;
		this.alignment = alignment;
		this.borderStyle = borderStyle;
		setFocusable(false);
		setMixingCutoutShape(new Rectangle());
	}

	/**
	 * A left-aligned line at (left, top), as high as the font.
	 */
	public AWTLabel(GXPanel panel, String caption, int left, int top, int width, IFont font)
	{
		this(panel, caption, 0, Integer.MAX_VALUE, Integer.MAX_VALUE, font, false, 0, left, top, width, new AWTUIFactory().getFontHeight(font));
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
		if (autoresize)
			fitWidth();
		repaint();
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
		repaint();
	}

	/**
	 * Non-zero makes the label as wide as its text, now and whenever the caption changes.
	 */
	public void setAutoresize(int autoresize)
	{
		this.autoresize = autoresize != 0;
		if (this.autoresize)
			fitWidth();
	}

	private void fitWidth()
	{
		FontMetrics fm = getFontMetrics((Font) getIFont().getUIPeer());
		int width = 0;
		for (String line : caption.split("\n", -1))
			width = Math.max(width, fm.stringWidth(line));
		panel.setComponentWidth(this, width + 2 * inset());
	}

	private int inset()
	{
		return borderStyle == 0 ? 0 : 2;
	}

	public void paint(Graphics g)
	{
		int w = getWidth(), h = getHeight();
		if (backstyle != 0 && isBackgroundSet())
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, w, h);
		}
		if (borderStyle == 3)
		{
			g.setColor(SystemColor.controlShadow);
			g.drawLine(0, 0, w - 1, 0);
			g.drawLine(0, 0, 0, h - 1);
			g.setColor(SystemColor.controlLtHighlight);
			g.drawLine(0, h - 1, w - 1, h - 1);
			g.drawLine(w - 1, 0, w - 1, h - 1);
		}
		else if (borderStyle != 0)
		{
			g.setColor(getForeground());
			g.drawRect(0, 0, w - 1, h - 1);
		}
		g.setColor(getForeground());
		g.setFont((Font) getIFont().getUIPeer());
		FontMetrics fm = g.getFontMetrics();
		String[] lines = caption.split("\n", -1);
		for (int i = 0; i < lines.length; i++)
		{
			int x = inset();
			if (alignment == 1)
				x = w - inset() - fm.stringWidth(lines[i]);
			else if (alignment == 2)
				x = (w - fm.stringWidth(lines[i])) / 2;
			g.drawString(lines[i], x, inset() + fm.getAscent() + i * fm.getHeight());
		}
	}
}
