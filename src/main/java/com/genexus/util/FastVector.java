package com.genexus.util;

import java.util.Vector;

/**
 * The growable array behind combos, subfiles and sorted lists.
 */
public class FastVector extends Vector
{
	public FastVector()
	{
	}

	public FastVector(int initialCapacity)
	{
		super(initialCapacity);
	}

	public FastVector(int initialCapacity, int capacityIncrement)
	{
		super(initialCapacity, capacityIncrement);
	}
}
