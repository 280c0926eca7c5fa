/*
 * Enumerates only the selected rows, in order, by keeping next on the next selected row or at the
 * end, so hasMoreElements needs no scan of its own.
 */
package com.genexus.ui;

import com.genexus.util.FastVector;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the selected elements of a subfile's rows, in row order.
 */
public class GXSubfileEnumerator implements Enumeration
{
	private FastVector rows;
	private int next;

	public GXSubfileEnumerator(FastVector rows)
	{
		this.rows= rows;
		// Moves past any unselected leading rows, so hasMoreElements is right before the first
		// nextElement.
		skipUnselected();
	}

	private void skipUnselected()
	{
		while (next < rows.size() && !((GXSubfileElement) rows.elementAt(next)).isSelected())
			next++;
	}

	public boolean hasMoreElements()
	{
		return next < rows.size();
	}

	public Object nextElement()
	{
		if (next >= rows.size())
			throw new NoSuchElementException();
		Object element= rows.elementAt(next++);
		// For selections [no, yes, no], next starts at 1; taking row 1 then skips to 3, the size,
		// so hasMoreElements becomes false.
		skipUnselected();
		return element;
	}
}
