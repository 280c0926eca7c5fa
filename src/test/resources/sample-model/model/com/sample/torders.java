/*
 * update ignores its row count; Reorganization, abackup and pprices call it.
 */
package com.sample;

final class torders
{
	void update(int rows)
	{
	}
}
