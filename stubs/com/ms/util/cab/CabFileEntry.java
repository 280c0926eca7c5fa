// Stand-in for the Microsoft VM class com.ms.util.cab.CabFileEntry: a file of a cabinet, its name (with backslashes), size and date.
package com.ms.util.cab;

import java.util.Calendar;
import java.util.Date;

public class CabFileEntry
{
	private final String name;
	private final long size;
	private final Date date;

	/**
	 * dosDate and dosTime are the MS-DOS packed fields of the cabinet, in local time.
	 */
	CabFileEntry(String name, long size, int dosDate, int dosTime)
	{
		this.name = name;
		this.size = size;
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set((dosDate >> 9) + 1980, (dosDate >> 5 & 0xF) - 1, dosDate & 0x1F, dosTime >> 11, dosTime >> 5 & 0x3F, (dosTime & 0x1F) * 2);
		this.date = c.getTime();
	}

	public String getName()
	{
		return name;
	}

	public long getSize()
	{
		return size;
	}

	public Date getDate()
	{
		return date;
	}
}
