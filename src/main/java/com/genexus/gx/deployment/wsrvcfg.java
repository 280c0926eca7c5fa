/*
 * Entry point, run as an applet or from the command line, that passes one string argument to
 * usrvcfg and runs it under this object's remote handle, then releases the handle with
 * Application.cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wsrvcfg extends GXApplet
{
	public void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	public void execute( String aP0 )
	{
		execute_int(aP0);
	}

        public wsrvcfg()
	{
	}

	public wsrvcfg( int remoteHandle )
	{
		super ( remoteHandle,new ModelContext(wsrvcfg.class), "");
	}
	public wsrvcfg( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	private void execute_int( String aP0 )
	{
		// The argument is kept in AV2Inifile and is also passed unchanged to usrvcfg.
		AV2Inifile = aP0;
		initialize();
		new com.genexus.gx.deployment.usrvcfg(remoteHandle).execute( aP0 );
		cleanup();
	}

	protected void cleanup( )
	{
		Application.cleanup(context,this,remoteHandle);
	}

	static public void main(String args[])
	{
	  Application.setCurrentLocation("");
	  Application.init(GXcfg.class);
	  // Runs with remote handle -1 after setting an empty current location and initializing with
	  // GXcfg.
	  wsrvcfg  p = new wsrvcfg(-1);
          Application.realMainProgram = p;
	  p.executeCmdLine(args);
	}

        public void executeCmdLine(String args[])
	{
          String aP0;
          try {
            // With no arguments, the missing index is caught and an empty string is passed
            // instead; any extra arguments are ignored.
            aP0 = args[0];
          }
          catch ( ArrayIndexOutOfBoundsException e)
          {
            aP0 = "";
          }

          execute( aP0 );
	}

	public void init()
	{
		Application.setApplet(this);
		Application.setCurrentLocation("");
		ClientPreferences.resetPreferences();
		Application.init(GXcfg.class);
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wsrvcfg.class));
                String aP0 = "" ;
                // As an applet, the value comes from the applet parameter named aP0 instead of the
                // command line, and getParameter yields null when that parameter is absent.
                aP0 = this.getParameter("aP0");
                execute( aP0 );
	}

	private String AV2Inifile;
	private short Gx_err;
}
