package com.genexus.gx.deployment.classparser;

/**
 * A name and type entry: the tag and the pool indices of the name and of the descriptor;
 * toString prints the indices.
 */
public class NameAndType
{

	public NameAndType(int t , int ni , int di )
	{
		tag = t;
		nameIndex = ni;
		descriptorIndex = di;
	}

	public String toString( )
	{
		return nameIndex + " " + descriptorIndex;
	}

	int tag;
	int nameIndex;
	int descriptorIndex;
}
