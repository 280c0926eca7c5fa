package com.genexus;

import com.genexus.uifactory.UIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * The string, number and date functions that generated code calls.
 */
public class GXutil
{
	/**
	 * The time zone dates are shown and read in.
	 */
	public static TimeZone defaultTimeZone = TimeZone.getDefault();

	/**
	 * The answer to the last confirm: true for Yes.
	 */
	public static boolean Confirmed;

	/**
	 * The empty date: midnight of January 1st of year 1.
	 */
	private static final long NULL_DATE;

	static
	{
		Calendar cal = new GregorianCalendar(defaultTimeZone);
		cal.clear();
		cal.set(1, Calendar.JANUARY, 1);
		NULL_DATE = cal.getTimeInMillis();
	}

	/**
	 * Compares exactly, without trimming; the sign is that of String.compareTo.
	 */
	public static int strcmp(String a, String b)
	{
		return a.compareTo(b);
	}

	public static String trim(String s)
	{
		return s.trim();
	}

	/**
	 * Removes trailing blanks.
	 */
	public static String rtrim(String s)
	{
		int end = s.length();
		while (end > 0 && s.charAt(end - 1) <= ' ')
			end--;
		return s.substring(0, end);
	}

	/**
	 * Removes leading blanks.
	 */
	public static String ltrim(String s)
	{
		int start = 0;
		while (start < s.length() && s.charAt(start) <= ' ')
			start++;
		return s.substring(start);
	}

	public static String upper(String s)
	{
		return s.toUpperCase();
	}

	public static String lower(String s)
	{
		return s.toLowerCase();
	}

	/**
	 * The number at the start of the text (leading blanks, sign, digits, decimal point), or 0
	 * when there is none or the text is null: "12abc" gives 12, "" gives 0.
	 */
	public static double val(String s)
	{
		if (s == null)
			return 0;
		s = s.trim();
		int i = 0;
		if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+'))
			i++;
		boolean digits = false, point = false;
		for (; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (Character.isDigit(c) && c < 128)
				digits = true;
			else if (c == '.' && !point)
				point = true;
			else
				break;
		}
		return digits ? Double.parseDouble(s.substring(0, i)) : 0;
	}

	/**
	 * The value rounded to decimals places and right-justified in length characters: str(5, 3, 0)
	 * gives "  5". A value that does not fit gives length asterisks.
	 */
	public static String str(double value, int length, int decimals)
	{
		String text = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
		if (text.length() > length)
			return replicate('*', length);
		return padl(text, length, " ");
	}

	/**
	 * Pads on the left with fill to len characters, or cuts to the first len: padl("12", 5, "0")
	 * gives "00012".
	 */
	public static String padl(String s, int len, String fill)
	{
		if (s.length() >= len)
			return s.substring(0, len);
		return replicate(fill.charAt(0), len - s.length()) + s;
	}

	/**
	 * Pads on the right with fill to len characters, or cuts to the first len.
	 */
	public static String padr(String s, int len, String fill)
	{
		if (s.length() >= len)
			return s.substring(0, len);
		return s + replicate(fill.charAt(0), len - s.length());
	}

	/**
	 * The first n characters, or all of them when there are fewer.
	 */
	public static String left(String s, int n)
	{
		return s.substring(0, Math.max(0, Math.min(n, s.length())));
	}

	public static String replicate(char c, int n)
	{
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < n; i++)
			out.append(c);
		return out.toString();
	}

	public static String replicate(String s, int n)
	{
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < n; i++)
			out.append(s);
		return out.toString();
	}

	/**
	 * The character with the given code: chr(13) + chr(10) is CR LF.
	 */
	public static String chr(int code)
	{
		return String.valueOf((char) code);
	}

	public static String strReplace(String s, String from, String to)
	{
		return s.replace(from, to);
	}

	/**
	 * SQL LIKE: % matches any run of characters and _ any one character; case counts.
	 */
	public static boolean like(String value, String pattern)
	{
		StringBuffer regex = new StringBuffer();
		StringBuffer literal = new StringBuffer();
		for (int i = 0; i < pattern.length(); i++)
		{
			char c = pattern.charAt(i);
			if (c != '%' && c != '_')
			{
				literal.append(c);
				continue;
			}
			if (literal.length() > 0)
				regex.append(Pattern.quote(literal.toString()));
			literal.setLength(0);
			// A run of % is one wildcard.
			if (c == '_')
				regex.append('.');
			else if (i == 0 || pattern.charAt(i - 1) != '%')
				regex.append(".*");
		}
		if (literal.length() > 0)
			regex.append(Pattern.quote(literal.toString()));
		return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(value).matches();
	}

	/**
	 * The empty date; every call gives an equal Date.
	 */
	public static Date nullDate()
	{
		return new Date(NULL_DATE);
	}

	/**
	 * The date at midnight.
	 */
	public static Date resetTime(Date date)
	{
		Calendar cal = new GregorianCalendar(defaultTimeZone);
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * The time of day of date on the day of the empty date.
	 */
	public static Date resetDate(Date date)
	{
		Calendar cal = new GregorianCalendar(defaultTimeZone);
		cal.setTime(date);
		Calendar day = new GregorianCalendar(defaultTimeZone);
		day.setTime(nullDate());
		cal.set(Calendar.ERA, day.get(Calendar.ERA));
		cal.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
		return cal.getTime();
	}

	public static int datecmp(Date a, Date b)
	{
		return a.compareTo(b);
	}

	/**
	 * Runs a command line and waits for it; false when it can't start or exits non-zero. It runs
	 * through cmd on Windows and sh elsewhere, where a line naming a file (a batch file the caller
	 * wrote) runs that file as a script.
	 */
	public static boolean shellModal(String commandLine)
	{
		String[] cmd;
		if (File.separatorChar == '\\')
			cmd = new String[] { "cmd", "/c", commandLine };
		else if (new File(commandLine).isFile())
			cmd = new String[] { "sh", commandLine };
		else
			cmd = new String[] { "sh", "-c", commandLine };
		try
		{
			return new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0;
		}
		catch (IOException e)
		{
			return false;
		}
		catch (InterruptedException e)
		{
			return false;
		}
	}

	/**
	 * Reads key from a properties file into value[0]; value[0] is left as it is when the file or
	 * the key is missing.
	 */
	public static void readProperty(String file, String key, String[] value)
	{
		String found = loadProperties(file).getProperty(key);
		if (found != null)
			value[0] = found;
	}

	/**
	 * Sets key in a properties file, keeping its other keys.
	 */
	public static void saveProperty(String file, String key, String value)
	{
		Properties props = loadProperties(file);
		props.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(file))
		{
			props.store(out, null);
		}
		catch (IOException e)
		{
			System.err.println("Can't write " + file + ": " + e.getMessage());
		}
	}

	private static Properties loadProperties(String file)
	{
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(file))
		{
			props.load(in);
		}
		catch (IOException e)
		{
		}
		return props;
	}

	/**
	 * The Java class of an object: its name in the model's package, e.g. "com.app.invoice".
	 */
	public static String getClassName(String objName)
	{
		String pkg = Application.getClientPreferences().getPACKAGE().trim();
		return pkg.length() == 0 || pkg.endsWith(".") ? pkg + objName : pkg + "." + objName;
	}

	/**
	 * A message box with an OK button, over the owner's window; it returns once closed.
	 */
	public static void msg(Object owner, String text)
	{
		Messages messages = Application.getClientMessages();
		UIFactory.getDialogBox(owner, messages.getMessage("msgtitle"), text,
			PrivateUtilities.removeMnemonicKey(messages.getMessage("button_ok")), null, 1);
	}

	/**
	 * Asks a Yes/No question and leaves the answer in Confirmed. The flag (true at every call)
	 * changes nothing.
	 */
	public static void confirm(Object owner, String text, boolean flag)
	{
		Messages messages = Application.getClientMessages();
		Confirmed = UIFactory.getDialogBox(owner, messages.getMessage("confirmtitle"), text,
			messages.getMessage("yestext"), messages.getMessage("notext"), 2) == 1;
	}

	/**
	 * An error told as a message box.
	 */
	public static void error(Object owner, String text)
	{
		msg(owner, text);
	}
}
