/*
 * Checks message bundles by language and LocalUtil's date handling under MDY and DMY orders. This
 * covers turning pictures into date formats, parsing and validating entered dates, formatting
 * dates back, and widening two-digit years with the window given to the constructor. The date
 * helper builds times in GXutil's default time zone so that expected values compare equal to
 * LocalUtil's.
 */
package com.genexus;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class LocalUtilTest
{
	private static Date date(int y, int m, int d, int h, int min, int s)
	{
		GregorianCalendar cal = new GregorianCalendar(GXutil.defaultTimeZone);
		cal.clear();
		// Calendar months start at 0, so m - 1 lets callers pass 1 to 12.
		cal.set(y, m - 1, d, h, min, s);
		return cal.getTime();
	}

	@Test
	public void messages()
	{
		assertEquals("&File", new Messages("en").getMessage("mnuFile"));
		assertEquals("Loading a.jar from ", new Messages("en").getMessage("gxws_loadingfrom", new Object[] { "a.jar" }));
		// A language without a bundle gets English, whatever the default locale.
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.CHINESE);
		try
		{
			assertEquals("&About", new Messages("es").getMessage("mnuAbout"));
		}
		finally
		{
			Locale.setDefault(old);
		}
		assertEquals("\u6253\u5370\u673a", new Messages("zh").getMessage("reportdest_printer"));
		// Both bundles must hold the same keys, so a key added to only one of them fails here.
		assertEquals(new Resources_zh().keySet(), new Resources().keySet());
	}

	@Test
	public void datesInUserOrder()
	{
		LocalUtil mdy = new LocalUtil('.', "MDY", "HH:mm:ss", 40, "en");
		assertEquals("MM/dd/yy HH:mm:ss", mdy.pictureToDateFormat("99/99/99 99:99:99"));
		assertEquals(date(2024, 1, 31, 0, 0, 0), mdy.dateOk1("01/31/24", "99/99/99"));
		// With 40 passed in, 24 reads as 2024 and 75 as 1975.
		assertEquals(date(1975, 1, 31, 0, 0, 0), mdy.dateOk1("01/31/75", "99/99/99"));
		// An impossible day or a blank field gives null rather than a rolled-over date.
		assertNull(mdy.dateOk1("02/30/24", "99/99/99"));
		assertNull(mdy.dateOk1("01/  /24", "99/99/99"));
		assertEquals(date(2024, 1, 31, 0, 0, 0), mdy.dateOk1("01/31/2024   :  ", "99/99/9999 99:99"));
		// The AM/PM part of the picture turns 01:05 PM into 13:05.
		assertEquals(date(2024, 1, 31, 13, 5, 0), mdy.dateOk1("01/31/24 01:05 PM", "99/99/99 99:99 AM"));
		assertTrue(mdy.dateOk("1/31/24  "));
		assertFalse(mdy.dateOk("13/31/24"));
		assertFalse(mdy.dateOk("01/31/    "));
		// A one-digit year 5 becomes 2005.
		assertEquals("2005", mdy.getYear("5"));
		assertEquals("01/31/24 13:05:07", mdy.ttoc(date(2024, 1, 31, 13, 5, 7)));
		assertEquals("  /  /  ", mdy.dtoc(GXutil.nullDate()));

		String[] pic = { "99/99/99" };
		// Widening the year also widens the picture in place through the one-element array, so the
		// array is reset before the next call.
		assertEquals("01/02/2030", mdy.yearTo4Digits("01/02/30", pic, null, GXTypeConstants.DATE));
		assertEquals("99/99/9999", pic[0]);
		pic[0] = "99/99/99";
		// The century of the date last shown wins over the window.
		assertEquals("01/02/1930", mdy.yearTo4Digits("01/02/30", pic, date(1930, 5, 5, 0, 0, 0), GXTypeConstants.DATE));

		LocalUtil dmy = new LocalUtil(',', "DMY", "hh:mm:ss a", 40, "zh");
		assertEquals("hh", dmy.getTimeFormat().substring(0, 2));
		assertEquals("dd/MM/yyyy hh:mm a", dmy.pictureToDateFormat("99/99/9999 99:99 AM"));
		// 12:05 AM is five minutes after midnight.
		assertEquals(date(2024, 1, 31, 0, 5, 0), dmy.dateOk1("31/01/2024 12:05 AM", "99/99/9999 99:99 AM"));
		assertEquals("31/01/24", dmy.dtoc(date(2024, 1, 31, 0, 0, 0)));
	}
}
