package com.genexus;

/**
 * Picture characters shared by the editors.
 */
public class GXPicture
{
	/**
	 * Characters that stand for part of a value: digits (9 Z #), the numeric marks (, .), free
	 * characters (! X) and the letter of an AM/PM marker (A).
	 */
	static final String PLACEHOLDERS = "9Z#,.!XA";

	/**
	 * True when the picture character is shown as it is and holds no part of the value, as the
	 * slash of "99/99/99".
	 */
	public static boolean isSeparator(char pictureChar)
	{
		return PLACEHOLDERS.indexOf(pictureChar) == -1;
	}
}
