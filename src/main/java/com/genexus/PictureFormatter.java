package com.genexus;

/**
 * Tells what a date or datetime picture holds. The time part starts with the run of 9s that
 * ends at the first colon ("99/99/99 99:99"); whatever comes before it is the date part.
 */
public class PictureFormatter
{
	/**
	 * True when a date text holds no digit, as the empty mask "  /  /  ".
	 */
	public static boolean isDateEmpty(String text)
	{
		for (int i = 0; i < text.length(); i++)
			if (Character.isDigit(text.charAt(i)))
				return false;
		return true;
	}

	/**
	 * The index where the time part of the picture starts, or its length when it has none.
	 */
	static int timeStart(String picture)
	{
		int colon = picture.indexOf(':');
		if (colon == -1)
			return picture.length();
		while (colon > 0 && picture.charAt(colon - 1) == '9')
			colon--;
		return colon;
	}

	public static boolean isDateInPicture(String picture)
	{
		return picture.substring(0, timeStart(picture)).indexOf('9') != -1;
	}

	public static boolean isTimeInPicture(String picture)
	{
		return picture.indexOf(':') != -1;
	}
}
