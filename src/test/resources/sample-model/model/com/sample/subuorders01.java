/*
 * total always returns 3, which uorders passes to pprices as rows.
 */
package com.sample;

final class subuorders01
{
	int total()
	{
		return 3;
	}
}
