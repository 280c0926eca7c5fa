/*
 * Updates torders with the length of "orders", which is 6, plus rows: execute(3) passes 9.
 */
package com.sample;

public final class pprices
{
	public void execute(int rows)
	{
		new torders().update(com.genexus.GXutil.rtrim("orders").length() + rows);
	}
}
