package com.genexus.util;

/**
 * Sorts a FastVector in place.
 */
public class Quicksort
{
	public static void sort(FastVector v, Comparer c)
	{
		sort(v, c, 0, v.size() - 1);
	}

	private static void sort(FastVector v, Comparer c, int lo, int hi)
	{
		while (lo < hi)
		{
			Object pivot = v.elementAt((lo + hi) >>> 1);
			int i = lo, j = hi;
			while (i <= j)
			{
				while (c.compare(v.elementAt(i), pivot) < 0)
					i++;
				while (c.compare(v.elementAt(j), pivot) > 0)
					j--;
				if (i <= j)
				{
					Object t = v.elementAt(i);
					v.setElementAt(v.elementAt(j), i++);
					v.setElementAt(t, j--);
				}
			}
			// Recurse into the smaller part and loop on the larger, so the stack stays shallow.
			if (j - lo < hi - i)
			{
				sort(v, c, lo, j);
				lo = i;
			}
			else
			{
				sort(v, c, i, hi);
				hi = j;
			}
		}
	}
}
