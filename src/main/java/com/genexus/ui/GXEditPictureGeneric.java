/*
 * Provides the shared base for edit-box pictures and the factory that chooses between the fixed,
 * free and numeric implementations from the mask and data type. Each instance holds the mask, the
 * edit box, the data type and the insert and fixed-length flags that subclass key handlers read.
 * Static helpers sort masks by character set and classify keys. The instance helpers decide when
 * the box is full, align and pad numbers against the mask, and parse typed values from the text
 * that the subclass's getText supplies.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.DecimalUtil;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.RunnableThrows;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

abstract class GXEditPictureGeneric
{
	/**
	 * The free set includes '9', '#' and 'Z', so any mask made only of those is classed as free
	 * before the numeric test runs.
	 */
	private static char freePictureChars[] = { '!', 'X', '#', '9', 'Z' };
	protected static char numericPictureChars[] = { '9', '#', ',', '.', 'Z' };

	protected String picture;
	protected ITextArea editBox;
	protected int gxType;
	protected char decimalSeparator = '.';

	protected boolean multiLine;

	/**
	 * When false, outOfBounds never reports the box as full; LONGVARCHAR fields start that way.
	 */
	private boolean fixedLength = true;

	private boolean insertMode = true;

	abstract protected String getText();

	public GXEditPictureGeneric(ITextArea edit , String picture, int gxType, boolean multiLine)
	{
		this.editBox = edit;
		this.picture = picture;
		this.gxType = gxType;
		this.multiLine = multiLine;
		if (gxType == GXTypeConstants.LONGVARCHAR)
		{
			fixedLength = false ;
		}

	}

	/**
	 * Dates and datetimes always get the fixed picture, and free masks are tested before numeric
	 * ones. The numeric branch is therefore reached only by masks containing ',' or '.', and only
	 * when the type is not a character type.
	 */
	static IGXEditPicture getEditPicture(ITextArea edit , String pic, int gxType, int len, boolean multiLine, boolean isDateNullAllowed) throws InvalidPictureValue
	{
		boolean numeric;

		// Masks starting with '@', or two characters long after trimming, are rebuilt from their
		// second character and len through GXutil.replicate.
		if (pic.startsWith("@") || (pic.trim().length()==2))
		{
			pic = GXutil.replicate(pic.charAt(1),len);
		}
		if ((gxType == GXTypeConstants.DATE || gxType == GXTypeConstants.DATETIME)&& PictureFormatter.isTimeInPicture(pic))
		{
			String tFormat = Application.getClientLocalUtil().getTimeFormat();
			// A 12-hour client time format (starting "hh") gets an " AM" suffix on the mask so the
			// fixed picture leaves room for the marker.
			if (tFormat.substring(0,2).equals("hh"))
				pic += " AM";
		}

		if (GXTypeConstants.isJavaDate(gxType))
			return new GXEditPictureFixed(edit, pic, gxType);
		if (isFreePicture(pic))
			return new GXEditPictureFree(edit, pic, gxType, multiLine, len);
		else
			numeric = isNumericPicture(pic);
		if (numeric && (!GXTypeConstants.isCharacter(gxType)))
			return new GXEditPictureNumeric(edit, pic, isDateNullAllowed );
		else
			return new GXEditPictureFixed(edit, pic, gxType );
	}
	public void setFixedLength(boolean flag)
	{
		fixedLength=flag;
	}
	/**
	 * Returns true only if every character of mask appears in chars; an empty mask returns true.
	 */
	private static boolean allCharsInList (String mask, char[] chars)
	{
		for (int i=mask.length()-1;i>=0;i--)
		{
			boolean validchar = false;
			for (int ii=chars.length-1;ii>=0;ii--)
			{
				if(mask.charAt(i) == chars[ii])
				{
					validchar = true;
					break;
				}
			}
			if (!validchar)
				return false;
		}
		return true;
	}
	protected static boolean isNumericPicture (String pic)
	{
		// The trim check rejects the empty mask that allCharsInList alone would accept.
		return ((allCharsInList(pic, numericPictureChars)) && ( pic.trim().length()>0));
	}
	private static boolean isFreePicture (String pic)
	{
		return allCharsInList(pic, freePictureChars);
	}
	public String getPicture()
	{
		return picture;
	}
	protected boolean getInsertMode()
	{
		return insertMode;
	}
	protected void toggleInsertMode()
	{
		insertMode = !insertMode;
	}
	protected static void clearTextOnType(ITextArea edit)
	{
		try
		{
			// The exception handler keeps a failed selection query from stopping the key handling;
			// the text is then left as it is.
			if (edit.getSelectedText().length() == edit.getText().length())
				edit.setText("");
		}
		catch (Exception e)
		{
		}
	}
	protected static boolean in(String abc, char ch)
	{
		return (abc.indexOf(ch)!= -1);
	}
	protected static boolean isSpecialKey(int keyCode, char keyChar)
	{
		return(UIFactory.getKeyCodes().isBackSpace(keyCode) || UIFactory.getKeyCodes().isEnter(keyCode)  || UIFactory.getKeyCodes().isTab(keyCode) || UIFactory.getKeyCodes().isDelete(keyCode) || UIFactory.getKeyCodes().isEscape(keyCode) || keyChar == (char)0 );
	}
	/**
	 * Starts at true, so if the permission-wrapped check throws, the box is treated as full and
	 * key handlers consume input.
	 */
	protected boolean outOfBounds(final int length)
	{
		Boolean val = new Boolean(true);
		try
		{
			val = (Boolean) NativeFunctions.getInstance().executeWithPermissions(new RunnableThrows()
			{
				public Object run()
				{
					if(!fixedLength)
					{
						return new Boolean(false);
					}
					else
					{
						// Masks containing '/' or '-' are limited by caret position alone.
						if ( in(picture, '/')|| in ( picture, '-'))
							return new Boolean(editBox.getCaretPosition() >= length);
						// With insert mode on and no selection, the box is full once the trimmed
						// text reaches length and its last slot is non-blank, or the caret is at
						// the limit. With length 3 and text "ab ", the box is not full until the
						// caret reaches 3.
						if( insertMode && editBox.getSelectionEnd() <= editBox.getSelectionStart() )
						{
							String txt = editBox.getText();
							return new Boolean	((txt.trim().length()>=length && txt.charAt(length-1) != ' ' )|| editBox.getCaretPosition() >= length);
						}
						else
						{
							return new Boolean(editBox.getCaretPosition() >= length);
						}
					}
				}
			}, 7);
		}
		catch (Exception e)
		{
		}
		return val.booleanValue();
	}
	protected String alignLeft(String s)
	{
		return GXutil.ltrim(s);
	}
	/**
	 * Pads the integer part with leading blanks up to the mask's '.' and fills the decimals with
	 * padchar. Mask "999.99" with "12" becomes "12.", then " 12.", then " 12.00", and an empty
	 * input gives "  0.00". Masks without '.' are right-aligned instead.
	 */
	protected String alignAndPad(String s, char padchar)
	{
		int decIdx, len;
		s = s.trim();
		if (s.equals(""))
			s = "0";
		decIdx = picture.indexOf('.');
		if (decIdx == -1)
			return alignRight(s);
		len = s.indexOf(decimalSeparator);
		StringBuffer txt = new StringBuffer(s);
		if(!in(s, decimalSeparator))
		{
			txt.append(decimalSeparator);
			len = txt.length()-1;
		}
		while (len++<decIdx)
		{
			txt.insert(0,' ');
		}
		while (txt.length()<picture.length())
		{
			txt.append(padchar);
		}
		return txt.toString();
	}
	protected String alignRight(String s)
	{
		return GXutil.padl(s, picture.length(), " " );
	}
	public Date getDateValue() throws ParseException
	{
		throw new ParseException("Can't get a Date value from free picture field", 0);
	}
	/**
	 * The parsers use the wrapper valueOf methods, so malformed text raises an unchecked
	 * NumberFormatException rather than the declared ParseException.
	 */
	public String getStringValue() throws ParseException
	{
		return getText();
	}
	public byte getByteValue() throws ParseException
	{
		return Byte.valueOf(getText()).byteValue();
	}
	public short getShortValue() throws ParseException
	{
		return Short.valueOf(getText()).shortValue();
	}
	public int getIntValue() throws ParseException
	{
		return Integer.valueOf(getText()).intValue();
	}
	public long getLongValue() throws ParseException
	{
		return (Long.valueOf(getText()).longValue());
	}
	public float getFloatValue() throws ParseException
	{
		return (Float.valueOf(getText()).floatValue());
	}
	public double getDoubleValue() throws ParseException
	{
		return Double.valueOf(getText()).doubleValue();
	}
	/**
	 * Blank or unparsable text yields DecimalUtil.ZERO instead of an exception.
	 */
	public BigDecimal getDecimalValue()
	{
		if(getText().trim().length() > 0)
		{
			try
			{
				return new BigDecimal(getText().trim());
			}
			catch(Exception e) {}
		}
		return DecimalUtil.ZERO;
	}
}
