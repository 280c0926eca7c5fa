package com.genexus.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class QuicksortTest
{
	@Test
	public void sortsInPlaceByTheComparer()
	{
		FastVector v = new FastVector(50, 50);
		Integer[] expected = new Integer[200];
		Random random = new Random(1);
		for (int i = 0; i < expected.length; i++)
			v.addElement(expected[i] = random.nextInt(20));
		Arrays.sort(expected, (a, b) -> b - a);
		Quicksort.sort(v, (a, b) -> (Integer) b - (Integer) a);
		assertEquals(Arrays.asList(expected), v);

		FastVector empty = new FastVector();
		Quicksort.sort(empty, (a, b) -> 0);
		assertEquals(0, empty.size());
	}
}
