/*
 * Exercises GXPictureFix on date, number and text masks. It also covers the static
 * PictureFormatter and GXPicture checks that tell date parts, time parts and separator characters
 * apart.
 */
package com.genexus;

import static org.junit.Assert.*;

import org.junit.Test;

public class PictureTest
{
	@Test
	public void fixedMask()
	{
		GXPictureFix date = new GXPictureFix("99/99/99", 8);
		assertEquals("  /  /  ", date.nullMask());
		assertEquals("12/31/24", date.format("123124"));
		assertEquals("1 /31/2 ", date.format("1 /31/2 "));
		// getPos skips separators: position 2 holds '/', so the next edit position is 3, and past
		// the end it is -1.
		assertEquals(3, date.getPos(2));
		assertEquals(-1, date.getPos(8));
		assertEquals(1, date.getAnt(2));
		assertEquals(-1, date.getAnt(-1));
		// Blanks the edit positions from 1 up to but not including 4 and keeps the '/' at 2, so
		// "12/31/24" becomes "1 / 1/24".
		assertEquals("1 / 1/24", date.space("12/31/24", 1, 4));
		assertTrue(date.isValid('5', 0));
		assertFalse(date.isValid('a', 0));
		assertFalse(date.isValid('5', 2));

		GXPictureFix number = new GXPictureFix("ZZ9-99", 6);
		// "512" padded to "00512" fills ZZ9-99, and the leading zeros under Z show as blanks: "
		// 5-12".
		assertEquals("  5-12", number.format(GXutil.padl("512", 5, "0")));

		GXPictureFix text = new GXPictureFix("!!-XX", 5);
		// '!' uppercases its character; 'X' keeps the case and accepts any character, even '%'.
		assertEquals('A', text.getCaret('a', 0, new StringBuffer()));
		assertEquals('a', text.getCaret('a', 3, new StringBuffer()));
		assertEquals("ab-  ", text.format("ab"));
		assertTrue(text.isValid('%', 4));
	}

	@Test
	public void pictureParts()
	{
		assertTrue(PictureFormatter.isDateEmpty("  /  /  "));
		assertFalse(PictureFormatter.isDateEmpty(" 1/  /  "));
		assertTrue(PictureFormatter.isDateInPicture("99/99/99 99:99"));
		assertFalse(PictureFormatter.isDateInPicture("99:99"));
		assertTrue(PictureFormatter.isTimeInPicture("99:99 AM"));
		assertFalse(PictureFormatter.isTimeInPicture("99/99/9999"));
		assertTrue(GXPicture.isSeparator('/'));
		assertFalse(GXPicture.isSeparator('9'));
		assertFalse(GXPicture.isSeparator('.'));
	}
}
