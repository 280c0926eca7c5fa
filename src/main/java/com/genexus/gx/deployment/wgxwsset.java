/*
 * Entry point that runs ugxwsset either from the command line or as an applet. Both main and init
 * prepare Application from the GXcfg class and then call execute. That call runs initialize, hands
 * this object's remote handle to a new ugxwsset, and finishes with cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wgxwsset extends GXApplet
{
	public void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	public void execute( )
	{
		execute_int() ;
	}

	public  wgxwsset( )
	{
	}

	public  wgxwsset( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( wgxwssetClass !=null?wgxwssetClass: (wgxwssetClass = loadClass("com.genexus.gx.deployment.wgxwsset"))), "");
	}

	public  wgxwsset( int remoteHandle ,
	                  ModelContext context )
	{
		super( remoteHandle,context, "");
	}

	private void execute_int( )
	{
		initialize( ) ;
		(new ugxwsset(remoteHandle)).execute();
		cleanup();
	}

	protected void cleanup( )
	{
		Application.cleanup(context, this, remoteHandle);
	}

	private static Class gxcfgClass;
	public static void main( String[] args )
	{
		// The command-line path uses remote handle -1 and registers this object as
		// Application.realMainProgram; executeCmdLine never reads args.
		Application.init(gxcfgClass !=null?gxcfgClass: (gxcfgClass = loadClass("com.genexus.gx.deployment.GXcfg")));
		wgxwsset program = new wgxwsset(-1);
		Application.realMainProgram = program;
		program.executeCmdLine(args);
	}

	public void executeCmdLine(String[] args) 
	{
		execute();
	}

	public void init()
	{
		Application.setApplet(this);
		ApplicationContext.getInstance().setCurrentLocation("");
		ClientPreferences.resetPreferences();
		Application.init(gxcfgClass !=null?gxcfgClass: (gxcfgClass = loadClass("com.genexus.gx.deployment.GXcfg")));
		// The applet path resets the location and client preferences, then asks Application for a
		// fresh remote handle for this class before executing.
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wgxwssetClass !=null?wgxwssetClass: (wgxwssetClass = loadClass("com.genexus.gx.deployment.wgxwsset"))));
		execute();
	}

	private short Gx_err ;
	private static Class wgxwssetClass;
	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
