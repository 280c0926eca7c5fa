package com.genexus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The locale of one user: how dates are written and read, and the language of messages. A date
 * picture is read run by run: in the date part the runs of 9s are month, day and year in the
 * order of dateFormat, in the time part hours, minutes and seconds, and "AM" holds the AM/PM
 * marker of a 12-hour clock.
 */
public class LocalUtil
{
	private String dateFormat;
	private String timeFormat;
	private int firstYearOfCentury;
	private Messages messages;

	/**
	 * @param decimalPoint the decimal separator; unused, since the edits read numbers with '.'
	 * @param dateFormat the order of month, day and year: "MDY", "DMY" or "YMD"
	 * @param timeFormat "HH:mm:ss" for a 24-hour clock, "hh:mm:ss a" for a 12-hour one
	 * @param firstYearOfCentury two-digit years from this one to 99 are in the 1900s, those
	 * below it in the 2000s
	 * @param language the language of the messages, as for Messages
	 */
	public LocalUtil(char decimalPoint, String dateFormat, String timeFormat, int firstYearOfCentury, String language)
	{
		this.dateFormat = dateFormat.toUpperCase();
		this.timeFormat = timeFormat;
		this.firstYearOfCentury = firstYearOfCentury;
		messages = new Messages(language);
	}

	public Messages getMessages()
	{
		return messages;
	}

	public String getTimeFormat()
	{
		return timeFormat;
	}

	/**
	 * For each picture position, the SimpleDateFormat letter of the field it holds, or a blank.
	 */
	private String fieldLetters(String picture)
	{
		int timeStart = PictureFormatter.timeStart(picture);
		String timeFields = (picture.indexOf("AM") != -1 ? "h" : "H") + "msS";
		StringBuffer out = new StringBuffer(picture);
		int dateRun = 0, timeRun = 0;
		for (int i = 0; i < picture.length(); i++)
		{
			char c = picture.charAt(i);
			char letter = ' ';
			if (c == '9')
			{
				boolean first = i == 0 || picture.charAt(i - 1) != '9';
				if (i < timeStart)
				{
					int run = first ? dateRun++ : dateRun - 1;
					letter = run < 3 ? "Mdy".charAt("MDY".indexOf(dateFormat.charAt(run))) : ' ';
				}
				else
				{
					int run = first ? timeRun++ : timeRun - 1;
					letter = run < timeFields.length() ? timeFields.charAt(run) : ' ';
				}
			}
			else if (picture.startsWith("AM", i) || (i > 0 && picture.startsWith("AM", i - 1)))
				letter = 'a';
			out.setCharAt(i, letter);
		}
		return out.toString();
	}

	/**
	 * The SimpleDateFormat pattern that writes a date laid out as the picture: with order MDY,
	 * "99/99/99 99:99" gives "MM/dd/yy HH:mm".
	 */
	public String pictureToDateFormat(String picture)
	{
		String letters = fieldLetters(picture);
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < picture.length(); i++)
		{
			char letter = letters.charAt(i), c = picture.charAt(i);
			if (letter == 'a')
			{
				out.append('a');
				i++;
			}
			else if (letter != ' ')
				out.append(letter);
			else if (Character.isLetter(c))
				out.append('\'').append(c).append('\'');
			else
				out.append(c);
		}
		return out.toString();
	}

	/**
	 * The text laid out as the picture as a date, or null when it is not a valid one. Blank time
	 * fields count as 0, a two-digit year is expanded as getYear does, and a picture without
	 * date fields gives the day of the empty date.
	 */
	public Date dateOk1(String text, String picture)
	{
		String letters = fieldLetters(picture);
		String fields = "yMdhHmsSa";
		StringBuffer[] values = new StringBuffer[fields.length()];
		for (int i = 0; i < values.length; i++)
			values[i] = new StringBuffer();
		for (int i = 0; i < letters.length(); i++)
			if (letters.charAt(i) != ' ')
				values[fields.indexOf(letters.charAt(i))].append(i < text.length() ? text.charAt(i) : ' ');
		try
		{
			Calendar cal = new GregorianCalendar(GXutil.defaultTimeZone);
			cal.setTime(GXutil.nullDate());
			cal.setLenient(false);
			if (PictureFormatter.isDateInPicture(picture))
			{
				String year = values[0].toString().trim();
				int y = Integer.parseInt(year);
				if (values[0].length() <= 2)
					y = Integer.parseInt(getYear(year));
				cal.set(y, Integer.parseInt(values[1].toString().trim()) - 1, Integer.parseInt(values[2].toString().trim()));
			}
			int[] calFields = { Calendar.HOUR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND };
			for (int f = 3; f < 8; f++)
			{
				if (letters.indexOf(fields.charAt(f)) == -1)
					continue;
				String v = values[f].toString().trim();
				int n = v.length() == 0 ? 0 : Integer.parseInt(v);
				if (f == 3 && v.length() > 0 && (n < 1 || n > 12))
					return null;
				cal.set(calFields[f - 3], f == 3 ? n % 12 : n);
			}
			String ampm = values[8].toString().trim().toUpperCase();
			if (values[8].length() > 0)
			{
				if (!ampm.equals("AM") && !ampm.equals("PM") && ampm.length() > 0)
					return null;
				cal.set(Calendar.AM_PM, ampm.equals("PM") ? Calendar.PM : Calendar.AM);
			}
			return cal.getTime();
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	/**
	 * True when the text starts with a valid date in the user's order, its fields being runs of
	 * digits: "1/02/24", "01-02-2024 13:05".
	 */
	public boolean dateOk(String text)
	{
		String picture = text.replaceAll("[0-9]", "9");
		return PictureFormatter.isDateInPicture(picture) && dateOk1(text, picture) != null;
	}

	/**
	 * A year of fewer than four digits as four digits: "24" gives "2024" and "75" gives "1975"
	 * when the first year of the century is 40; "5" gives "2005".
	 */
	public String getYear(String shortYear)
	{
		shortYear = shortYear.trim();
		int year = (int) GXutil.val(shortYear);
		if (shortYear.length() <= 2)
			year += year >= firstYearOfCentury ? 1900 : 2000;
		return GXutil.padl(String.valueOf(year), 4, "0");
	}

	/**
	 * When the picture has a two-digit year, writes the year of value with four digits and
	 * widens the year of picture[0] to match. A year equal to the last two digits of the date
	 * last shown keeps that date's century; any other goes through getYear.
	 */
	public String yearTo4Digits(String value, String[] picture, Date lastShown, int gxType)
	{
		String letters = fieldLetters(picture[0]);
		int start = letters.indexOf('y'), end = letters.lastIndexOf('y') + 1;
		if (start == -1 || end - start != 2 || value.length() < end)
			return value;
		String yy = value.substring(start, end).trim();
		if (yy.length() == 0)
			return value;
		for (int i = 0; i < yy.length(); i++)
			if (!Character.isDigit(yy.charAt(i)))
				return value;
		String year = getYear(yy);
		if (lastShown != null && !lastShown.equals(GXutil.nullDate()))
		{
			Calendar cal = new GregorianCalendar(GXutil.defaultTimeZone);
			cal.setTime(lastShown);
			if (cal.get(Calendar.YEAR) % 100 == Integer.parseInt(yy))
				year = GXutil.padl(String.valueOf(cal.get(Calendar.YEAR)), 4, "0");
		}
		picture[0] = picture[0].substring(0, start) + "9999" + picture[0].substring(end);
		return value.substring(0, start) + year + value.substring(end);
	}

	private String format(Date date, String picture)
	{
		if (date.equals(GXutil.nullDate()))
			return new GXPictureFix(picture, picture.length()).nullMask();
		SimpleDateFormat formatter = new SimpleDateFormat(pictureToDateFormat(picture));
		formatter.setTimeZone(GXutil.defaultTimeZone);
		return formatter.format(date);
	}

	/**
	 * The date as text, "MM/dd/yy" in the user's order; the empty date gives "  /  /  ".
	 */
	public String dtoc(Date date)
	{
		return format(date, "99/99/99");
	}

	/**
	 * The date and time as text, "MM/dd/yy HH:mm:ss" in the user's order and clock.
	 */
	public String ttoc(Date date)
	{
		return format(date, timeFormat.startsWith("hh") ? "99/99/99 99:99:99 AM" : "99/99/99 99:99:99");
	}
}
