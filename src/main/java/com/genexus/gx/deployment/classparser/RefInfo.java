package com.genexus.gx.deployment.classparser;

/**
 * A field, method or interface method reference: the tag and the pool indices of its class and
 * of its name and type; toString prints the indices.
 */
public class RefInfo
{

	public RefInfo(int t , int ci , int nti )
	{
		tag = t;
		classIndex = ci;
		nameAndTypeIndex = nti;
	}

	public String toString( )
	{
		return classIndex + " " + nameAndTypeIndex;
	}

	int tag;
	int classIndex;
	int nameAndTypeIndex;
}
