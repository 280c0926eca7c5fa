package com.genexus.uifactory.awt;

import com.genexus.uifactory.IPasswordField;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.TextField;

/**
 * Single-line text and password field, the box of the picture editors. Keys a listener consumes
 * type nothing; the user types at most maxLength characters. isEnabled is the GX flag: with the
 * FC_READONLY preference a disabled field stays enabled and read-only (AWT then neither focuses
 * it nor gives it keys).
 */
public class AWTTextField extends TextField implements IPasswordField, AWTTextComponent
{
	private final AWTTextSupport support;

	public AWTTextField(int maxLength)
	{
		support = new AWTTextSupport(this, maxLength);
	}

	public AWTTextSupport getTextSupport()
	{
		return support;
	}

	/**
	 * Text-changed listeners are not told.
	 */
	public void setText(String text)
	{
		support.textSet = text == null ? "" : text;
		super.setText(text);
	}

	/**
	 * The most characters the user may type.
	 */
	public void setColumns(int columns)
	{
		support.maxLength = columns;
	}

	public void setEnabled(boolean enabled)
	{
		if (support.setEnabled(enabled))
			super.setEnabled(enabled);
	}

	public boolean isEnabled()
	{
		return support.enabled;
	}

	/**
	 * Non-zero shows '*' for each character.
	 */
	public void setIsPassword(int isPassword)
	{
		support.isPassword = isPassword;
		setEchoChar(isPassword != 0 ? '*' : 0);
	}

	/**
	 * Paints a subfile cell: the cell in the graphics' current colour, then text in font and
	 * foreground from its top, left (alignment 0), right (1) or centred (2), clipped a pixel short
	 * of the cell's right edge.
	 */
	public static void drawCell(Graphics g, String text, Font font, Color foreground, int alignment, int x, int y, int width, int height)
	{
		g.fillRect(x, y, width, height);
		Graphics cell = g.create(x, y, width - 1, height);
		cell.setColor(foreground);
		cell.setFont(font);
		FontMetrics fm = cell.getFontMetrics();
		int left = alignment == 1 ? width - 1 - fm.stringWidth(text) : alignment == 2 ? (width - 1 - fm.stringWidth(text)) / 2 : 0;
		cell.drawString(text, left, fm.getAscent());
		cell.dispose();
	}
}
