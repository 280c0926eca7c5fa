package com.genexus.util;

/**
 * Orders two elements for Quicksort: negative, zero or positive as a sorts before, with or after b.
 */
public interface Comparer
{
	int compare(Object a, Object b);
}
