package com.sample;

/** Main procedure of location Server1. */
public final class abackup
{
	public static void main(String[] args)
	{
		new torders().update(0);
	}
}
