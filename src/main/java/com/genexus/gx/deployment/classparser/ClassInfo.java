/*
 * Holds a class constant's tag and pool name index; toString prints just the index.
 */
package com.genexus.gx.deployment.classparser;

public class ClassInfo
{

	public ClassInfo(int t , int ni )
	{
		tag = t;
		nameIndex = ni;
	}

	public int nameIndex( )
	{
		return nameIndex;
	}

	public String toString( )
	{
		return String.valueOf(nameIndex);
	}

	int tag;
	int nameIndex;
}
