package com.sample;

/** The model's last reorganization: it creates the table torders stands for. */
public final class Reorganization
{
	public static void main(String[] args)
	{
		new torders().update(0);
	}
}
