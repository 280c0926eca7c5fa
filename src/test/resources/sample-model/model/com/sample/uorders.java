package com.sample;

/** Main workpanel of the client: its grid rows, a procedure, and the back-up main of Server1. */
public final class uorders
{
	public static void main(String[] args)
	{
		new uorders().execute(GXcfg.class);
	}

	void execute(Class cfg)
	{
		new pprices().execute(new subuorders01().total());
		abackup.main(null);
	}
}
