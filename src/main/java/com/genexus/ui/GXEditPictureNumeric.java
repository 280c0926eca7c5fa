package com.genexus.ui;

import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Editor for numeric pictures made of 9 Z # , and one '.', e.g. "ZZZ,ZZ9.99". Shown, the value
 * is right-aligned in the picture: '9' always shows a digit, 'Z' and '#' leave leading zeros
 * blank, ',' groups thousands and '.' is the decimal separator. While the field has the focus it
 * holds the plain number ("1234.50"), and typing is limited to what the picture can hold.
 */
class GXEditPictureNumeric extends GXEditPictureGeneric implements IGXEditPicture, IGXKeyListener
{
	private boolean hasSign;
	private String intPicture;
	private String decPicture;
	private char thousandSeparator;

	public GXEditPictureNumeric(ITextArea edit, String picture, boolean hasSign) throws InvalidPictureValue
	{
		super(edit, picture, GXTypeConstants.NUMERIC, false);
		this.hasSign = hasSign;
		int dot = picture.indexOf('.');
		intPicture = dot == -1 ? picture : picture.substring(0, dot);
		decPicture = dot == -1 ? "" : picture.substring(dot + 1);
		if (decPicture.indexOf('.') != -1 || decPicture.indexOf(',') != -1)
			throw new InvalidPictureValue(picture);
		thousandSeparator = decimalSeparator == '.' ? ',' : '.';
		edit.addGXKeyListener(this);
		edit.setAlignment(1);
	}

	/**
	 * The number in the box as Java reads it: digits, sign and '.', without grouping or padding.
	 * An empty box reads "0".
	 */
	protected String getText()
	{
		StringBuffer number = new StringBuffer();
		String text = editBox.getText();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (Character.isDigit(c) || c == '-')
				number.append(c);
			else if (c == decimalSeparator)
				number.append('.');
		}
		if (number.length() == 0 || number.toString().equals("-"))
			return "0";
		return number.toString();
	}

	/**
	 * The value as the picture shows it, rounded half up to the picture's decimals. A value with
	 * more integer digits than the picture holds shows as asterisks; zero in a picture without
	 * '9' shows blank. A negative value gets its '-' just before the first digit.
	 */
	private String format(BigDecimal value)
	{
		value = value.setScale(decPicture.length(), RoundingMode.HALF_UP);
		if (value.signum() == 0 && picture.indexOf('9') == -1)
			return GXutil.replicate(' ', picture.length());
		String plain = value.abs().toPlainString();
		int dot = plain.indexOf('.');
		String digits = dot == -1 ? plain : plain.substring(0, dot);
		if (digits.equals("0"))
			digits = "";
		StringBuffer out = new StringBuffer(picture.length() + 1);
		int k = digits.length() - 1;
		for (int i = intPicture.length() - 1; i >= 0; i--)
		{
			char p = intPicture.charAt(i);
			if (p == ',')
				out.insert(0, k >= 0 || intPicture.lastIndexOf('9', i) != -1 ? thousandSeparator : ' ');
			else if (k >= 0)
				out.insert(0, digits.charAt(k--));
			else
				out.insert(0, p == '9' ? '0' : ' ');
		}
		if (k >= 0)
			return GXutil.replicate('*', picture.length());
		if (intPicture.length() < picture.length())
			out.append(decimalSeparator).append(dot == -1 ? "" : plain.substring(dot + 1));
		if (value.signum() < 0)
		{
			int first = 0;
			while (first < out.length() && out.charAt(first) == ' ')
				first++;
			if (first > 0)
				out.setCharAt(first - 1, '-');
			else
				out.insert(0, '-');
		}
		return out.toString();
	}

	public String getValueString(long value)
	{
		return format(BigDecimal.valueOf(value));
	}

	public String getValueString(double value)
	{
		return format(BigDecimal.valueOf(value));
	}

	public String getValueString(BigDecimal value)
	{
		return format(value);
	}

	public String getValueString(String value)
	{
		return format(BigDecimal.valueOf(GXutil.val(value)));
	}

	/**
	 * A numeric picture has no date form.
	 */
	public String getValueString(Date value)
	{
		return null;
	}

	/**
	 * Leaves the plain number, without grouping or padding, for editing.
	 */
	public void formatOnFocusGained()
	{
		String text = editBox.getText();
		StringBuffer plain = new StringBuffer();
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) != ' ' && text.charAt(i) != thousandSeparator && text.charAt(i) != '*')
				plain.append(text.charAt(i));
		editBox.setText(plain.toString());
		editBox.selectAllLeft();
	}

	public void formatOnFocusLost()
	{
		editBox.setText(format(getDecimalValue()));
	}

	/**
	 * True when text is a number the picture can hold: digits (grouping and blanks aside), at
	 * most one decimal separator when the picture has decimals, and a leading '-' only for a
	 * signed field.
	 */
	boolean accepts(String text)
	{
		int intDigits = 0, decDigits = 0;
		boolean inDecimals = false;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (Character.isDigit(c))
			{
				if (inDecimals)
					decDigits++;
				else
					intDigits++;
			}
			else if (c == '-' && i == 0 && hasSign)
				continue;
			else if (c == decimalSeparator && !inDecimals && decPicture.length() > 0)
				inDecimals = true;
			else if (c != ' ' && c != thousandSeparator)
				return false;
		}
		return intDigits <= intPicture.length() - count(intPicture, ',') && decDigits <= decPicture.length();
	}

	private static int count(String s, char c)
	{
		int n = 0;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == c)
				n++;
		return n;
	}

	public void awtKeyPressed(IKeyEvent e)
	{
		// Keys are judged when typed, in keySpecialTyped and keyCharTyped.
	}

	public void keySpecialTyped(IKeyEvent e, int keyCode)
	{
		if (UIFactory.getKeyCodes().isInsert(keyCode))
			toggleInsertMode();
		if (!editBox.isEnabled() && (UIFactory.getKeyCodes().isDelete(keyCode) || UIFactory.getKeyCodes().isBackSpace(keyCode)))
			e.consume();
	}

	/**
	 * The character goes in at the caret (over the selection, or over the next character in
	 * overtype mode) only if the result is still a number the picture holds; control characters
	 * are left to the box.
	 */
	public void keyCharTyped(IKeyEvent e, char ch)
	{
		if (!editBox.isEnabled())
		{
			e.consume();
			return;
		}
		if (Character.isISOControl(ch))
			return;
		String text = editBox.getText();
		int start = editBox.getSelectionStart();
		int end = editBox.getSelectionEnd();
		if (start == end && !getInsertMode() && end < text.length())
			end++;
		String next = text.substring(0, start) + ch + text.substring(end);
		if (accepts(next))
		{
			editBox.setText(next);
			editBox.setCaretPosition(start + 1);
		}
		e.consume();
	}

	public void releasePicture()
	{
		editBox.removeGXKeyListener(this);
	}
}
