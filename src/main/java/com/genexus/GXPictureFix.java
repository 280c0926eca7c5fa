package com.genexus;

/**
 * A fixed mask built from a picture: each placeholder (9 Z # ! X A) is an editable position and
 * every other character is shown as it is, so "99/99/99" gives the empty mask "  /  /  ".
 */
public class GXPictureFix
{
	private static final String EDITABLE = "9Z#!XA";

	private char[] pic;

	public GXPictureFix(String picture, int length)
	{
		pic = new char[length];
		for (int i = 0; i < length; i++)
			pic[i] = i < picture.length() ? picture.charAt(i) : 'X';
	}

	private boolean editable(int pos)
	{
		return pos >= 0 && pos < pic.length && EDITABLE.indexOf(pic[pos]) != -1;
	}

	/**
	 * The mask with every editable position blank.
	 */
	public String nullMask()
	{
		return format("");
	}

	/**
	 * Lays a value into the mask. A character of the value that equals the separator at its
	 * position is taken as that separator, so a masked text keeps its layout, while a bare value
	 * ("00012") fills the editable positions in order ("000-12" for "999-99"). Missing characters
	 * are blank, extra ones are dropped, and a leading zero at a Z position is blanked.
	 */
	public String format(String value)
	{
		StringBuffer out = new StringBuffer(pic.length);
		boolean leading = true;
		int j = 0;
		for (int i = 0; i < pic.length; i++)
		{
			char c = j < value.length() ? value.charAt(j) : ' ';
			if (!editable(i))
			{
				out.append(pic[i]);
				if (c == pic[i])
					j++;
				continue;
			}
			j++;
			if (pic[i] == 'Z' && leading && (c == '0' || c == ' '))
				c = ' ';
			else if (c != ' ')
				leading = false;
			out.append(c);
		}
		return out.toString();
	}

	/**
	 * The first editable position at or after pos, or -1 when there is none.
	 */
	public int getPos(int pos)
	{
		for (int i = Math.max(pos, 0); i < pic.length; i++)
			if (editable(i))
				return i;
		return -1;
	}

	/**
	 * The last editable position at or before pos, or -1 when there is none.
	 */
	public int getAnt(int pos)
	{
		for (int i = Math.min(pos, pic.length - 1); i >= 0; i--)
			if (editable(i))
				return i;
		return -1;
	}

	/**
	 * True when the picture lets c stand at pos: a digit for 9 and Z, a digit or sign for #, a
	 * letter for A, anything for ! and X.
	 */
	public boolean isValid(char c, int pos)
	{
		if (!editable(pos))
			return false;
		switch (pic[pos])
		{
			case '9':
			case 'Z':
				return Character.isDigit(c);
			case '#':
				return Character.isDigit(c) || c == '+' || c == '-';
			case 'A':
				return Character.isLetter(c);
			default:
				return true;
		}
	}

	/**
	 * The character stored for c typed at pos: upper case for ! and A.
	 */
	public char getCaret(char c, int pos, StringBuffer masked)
	{
		return editable(pos) && (pic[pos] == '!' || pic[pos] == 'A') ? Character.toUpperCase(c) : c;
	}

	/**
	 * Blanks the editable characters of text from selStart up to selEnd, keeping separators.
	 */
	public String space(String text, int selStart, int selEnd)
	{
		StringBuffer out = new StringBuffer(text);
		for (int i = Math.max(selStart, 0); i < selEnd && i < out.length(); i++)
			if (editable(i))
				out.setCharAt(i, ' ');
		return out.toString();
	}
}
