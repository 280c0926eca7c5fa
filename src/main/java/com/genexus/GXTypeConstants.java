package com.genexus;

/**
 * Codes of the data types a control edits. No type is 0, since an edit treats type 0 as a date.
 */
public class GXTypeConstants
{
	public static final int CHAR = 1;
	public static final int NUMERIC = 2;
	public static final int DATE = 3;
	public static final int DATETIME = 4;
	public static final int VARCHAR = 5;
	public static final int LONGVARCHAR = 6;

	/**
	 * True for the types that hold text.
	 */
	public static boolean isCharacter(int type)
	{
		return type == CHAR || type == VARCHAR || type == LONGVARCHAR;
	}

	/**
	 * True for the types held in a java.util.Date.
	 */
	public static boolean isJavaDate(int type)
	{
		return type == DATE || type == DATETIME;
	}
}
