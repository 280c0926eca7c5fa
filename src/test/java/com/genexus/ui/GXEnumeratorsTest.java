/*
 * Checks two enumerators over a FastVector of rows. GXSubfileEnumerator yields only the rows whose
 * selection flag is set, in vector order, and GXComboBoxEnumerator yields one chosen entry of each
 * Object[] row. Each test runs an enumerator to its end through Collections.list and compares the
 * result with the expected list.
 */
package com.genexus.ui;

import static org.junit.Assert.*;

import com.genexus.util.FastVector;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GXEnumeratorsTest
{
	/**
	 * A row with no column or field behaviour, so only the selection flag it inherits from
	 * GXSubfileElement matters here.
	 */
	static class Row extends GXSubfileElement
	{
		public void clear() {}
		public void setColumn(GXComponent component, int column) {}
		public void setField(int used, GXComponent component) {}
	}

	@Test
	public void subfileEnumeratorYieldsOnlySelectedRowsInOrder()
	{
		FastVector rows = new FastVector();
		for (int i = 0; i < 5; i++)
			rows.addElement(new Row());
		// With no row selected the enumerator is empty from the start, even though the vector
		// holds five rows.
		assertFalse(new GXSubfileEnumerator(rows).hasMoreElements());

		((Row) rows.elementAt(0)).setSelected(true);
		((Row) rows.elementAt(3)).setSelected(true);
		GXSubfileEnumerator e = new GXSubfileEnumerator(rows);
		assertEquals(List.of(rows.elementAt(0), rows.elementAt(3)), Collections.list(e));
		try
		{
			// Once the enumerator is exhausted, a further nextElement throws
			// NoSuchElementException instead of returning null.
			e.nextElement();
			fail();
		}
		catch (NoSuchElementException expected)
		{
		}
	}

	@Test
	public void comboEnumeratorYieldsKeysOrDescriptions()
	{
		FastVector rows = new FastVector();
		rows.addElement(new Object[] { "W", "Work panels" });
		rows.addElement(new Object[] { "P", "Procedures" });
		// Index 0 picks each row's first entry, the key, and index 1 picks the second, the
		// description.
		assertEquals(List.of("W", "P"), Collections.list(new GXComboBoxEnumerator(rows, 0)));
		assertEquals(List.of("Work panels", "Procedures"), Collections.list(new GXComboBoxEnumerator(rows, 1)));
		assertFalse(new GXComboBoxEnumerator(new FastVector(), 0).hasMoreElements());
	}
}
