package com.genexus.ui;

import com.genexus.util.FastVector;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates one column of a combo's {key, description} rows: 0 gives the keys, 1 the
 * descriptions.
 */
public class GXComboBoxEnumerator implements Enumeration
{
	private FastVector rows;
	private int column;
	private int next;

	public GXComboBoxEnumerator(FastVector rows, int column)
	{
		this.rows= rows;
		this.column= column;
	}

	public boolean hasMoreElements()
	{
		return next < rows.size();
	}

	public Object nextElement()
	{
		if (next >= rows.size())
			throw new NoSuchElementException();
		return ((Object[]) rows.elementAt(next++))[column];
	}
}
