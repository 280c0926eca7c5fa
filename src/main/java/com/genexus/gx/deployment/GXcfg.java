/*
 * Compares two strings after right trimming, so "ab " equals "ab".
 */
package com.genexus.gx.deployment;

import com.genexus.GXutil;

public final class GXcfg
{
	public static int strcmp( String s1 , String s2 )
	{
		return com.genexus.GXutil.rtrim(s1).compareTo(com.genexus.GXutil.rtrim(s2));
	}
}
