/*
 * Pins the behaviour of GXutil and PrivateUtilities helpers by example. It covers fixed-width
 * number formatting, padding and trimming, lenient numeric parsing, LIKE matching, splitting date
 * and time against the null date, and property files saved and read on disk. Each assertion pairs
 * one input with the exact output expected.
 */
package com.genexus;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GXutilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void stringsAndNumbers()
	{
		// str right-aligns into the width; a value too wide, such as 1234 in 3, fills the width
		// with asterisks.
		assertEquals("  5", GXutil.str(5, 3, 0));
		// 12.345 with 2 decimals rounds to 12.35 and is padded with three blanks to 8 columns.
		assertEquals("   12.35", GXutil.str(12.345, 8, 2));
		assertEquals("***", GXutil.str(1234, 3, 0));
		// str(1, 3, 0) is "  1", and the trims leave "1" for building a DataSource name.
		assertEquals("DataSource1", "DataSource" + GXutil.ltrim(GXutil.rtrim(GXutil.str(1, 3, 0))));
		assertEquals("00012", GXutil.padl("12", 5, "0"));
		assertEquals("ab   ", GXutil.padr("ab", 5, " "));
		assertEquals("abc", GXutil.padr("abcdef", 3, " "));
		assertEquals("123", GXutil.left("123456", 3));
		assertEquals("!!!!", GXutil.replicate('!', 4));
		assertEquals("\r\n", GXutil.chr(13) + GXutil.chr((short) 10));
		assertEquals(0, GXutil.val(""), 0);
		assertEquals(0, GXutil.val(null), 0);
		// val is lenient: empty, null or non-numeric text gives 0, and it reads the leading number
		// of " 12.5x".
		assertEquals(0, GXutil.val("abc"), 0);
		assertEquals(-1, GXutil.val("-1"), 0);
		assertEquals(12.5, GXutil.val(" 12.5x"), 0);
		// 300 cast to byte wraps around: 300 - 256 = 44.
		assertEquals(44, (byte) GXutil.val("300"));
		// strcmp does not trim; rtrim makes blank equal empty.
		assertTrue(GXutil.strcmp("", "  ") != 0);
		assertEquals(0, GXutil.strcmp("", GXutil.rtrim("  ")));
		assertEquals("  a", GXutil.rtrim("  a  "));
		assertEquals("a  ", GXutil.ltrim("  a  "));
		assertEquals("a-b-c", GXutil.strReplace("a/b/c", "/", "-"));
		assertEquals("//", PrivateUtilities.trimSpaces("  /  /    "));
		assertEquals("About", PrivateUtilities.removeMnemonicKey("&About"));
		assertEquals("img/a.gif", PrivateUtilities.setExtension("img/a.bmp", "gif"));
	}

	@Test
	public void like()
	{
		// A pattern padded with % to 255 characters still matches, because the trailing %
		// characters match anything.
		assertTrue(GXutil.like("MYCUSTOMER", GXutil.padr("%CUST", 255, "%")));
		assertFalse(GXutil.like("MYCLIENT", GXutil.padr("%CUST", 255, "%")));
		// _ matches any one character, while '.' is literal and matching is case-sensitive.
		assertTrue(GXutil.like("A.C", "A_C"));
		assertFalse(GXutil.like("AXC", "A.C"));
		assertFalse(GXutil.like("cust", "CUST"));
	}

	@Test
	public void dates()
	{
		assertEquals(GXutil.nullDate(), GXutil.nullDate());
		assertEquals(GXutil.nullDate(), GXutil.resetTime(GXutil.nullDate()));
		GregorianCalendar cal = new GregorianCalendar(GXutil.defaultTimeZone);
		cal.clear();
		cal.set(2024, 0, 31, 13, 5, 7);
		Date d = cal.getTime();
		cal.set(2024, 0, 31, 0, 0, 0);
		assertEquals(cal.getTime(), GXutil.resetTime(d));
		Date t = GXutil.resetDate(d);
		assertEquals(GXutil.nullDate(), GXutil.resetTime(t));
		// The time part is kept as an offset from the null date: 13:05:07 is 46,800,000 + 300,000
		// + 7,000 = 47,107,000 ms.
		assertEquals(13 * 3600000L + 5 * 60000 + 7000, t.getTime() - GXutil.nullDate().getTime());
		assertTrue(GXutil.datecmp(GXutil.nullDate(), d) < 0);
	}

	@Test
	public void properties() throws Exception
	{
		String file = new File(tmp.getRoot(), "developer.properties").getPath();
		String[] value = { "kept" };
		// A missing file or key leaves the array's value unchanged.
		GXutil.readProperty(file, "CondName", value);
		assertEquals("kept", value[0]);
		GXutil.saveProperty(file, "CondName", "CUST");
		GXutil.saveProperty(file, "Type", "P");
		GXutil.readProperty(file, "CondName", value);
		assertEquals("CUST", value[0]);
		GXutil.readProperty(file, "Type", value);
		assertEquals("P", value[0]);
	}
}
