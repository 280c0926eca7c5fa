package com.sample;

/** Called by no main: it comes into a package only as an added file. */
public final class uextra
{
	public static void main(String[] args)
	{
		new subuextra01();
	}
}
