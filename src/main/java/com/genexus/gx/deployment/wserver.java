/*
 * Entry point, run either as an applet or from the command line, that runs userver once under this
 * object's remote handle and then releases it through Application.cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final class wserver extends GXApplet
{
	static public void main(String args[])
	{
	  Application.init(GXcfg.class);
	  // Uses -1 as the remote handle and registers the instance as realMainProgram before running;
	  // executeCmdLine does not read the arguments.
	  wserver p = new wserver(-1);
          Application.realMainProgram = p;
	  p.executeCmdLine(args);
	}
	public void init()
	{
		// Applet start resets the location and client preferences, initializes with GXcfg, obtains
		// a fresh remote handle, then runs at once.
		Application.setApplet(this);
		ApplicationContext.getInstance().setCurrentLocation("") ;
		ClientPreferences.resetPreferences();

		Application.init(GXcfg.class);
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wserver.class));
		execute();
	}

        public wserver()
	{
	}

        public void executeCmdLine(String args[])
	{
		execute();
	}

        public wserver( int remoteHandle )
	{
		super ( remoteHandle,new ModelContext(wserver.class), "");
	}
	public wserver( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle , context, "");
	}


	public void execute()
	{
		execute_int();
	}

	private void execute_int()
	{
		initialize();
		// userver receives the same remoteHandle, and cleanup runs only after its execute returns.
		new com.genexus.gx.deployment.userver(remoteHandle).execute();
		cleanup();
	}

	protected void cleanup( )
	{
		Application.cleanup(context,this,remoteHandle);
	}

	public void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	private short Gx_err;
}
