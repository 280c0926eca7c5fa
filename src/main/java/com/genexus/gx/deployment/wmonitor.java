/*
 * Entry point that runs umonitor from the command line or as an applet. Both main and init set the
 * current location to "", prepare Application from the GXcfg class and call execute. That call
 * runs initialize, executes a new umonitor with this object's remote handle, then runs cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wmonitor extends GXApplet
{
	public static void main( String args[] )
	{
		Application.setCurrentLocation("");
		Application.init(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass);
		// The command-line path uses remote handle -1 and registers this object as
		// Application.realMainProgram; executeCmdLine never reads args.
		wmonitor program = new wmonitor(-1);
		Application.realMainProgram = program;
		program.executeCmdLine(args);
	}

	public void init()
	{
		Application.setCurrentLocation("");
		ClientPreferences.resetPreferences();
		Application.init(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass);
		// The applet path also resets client preferences and takes a new remote handle from
		// Application before executing.
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wmonitorClass==null?(wmonitorClass=loadClass("com.genexus.gx.deployment.wmonitor")):wmonitorClass));
		execute();
	}

	public  wmonitor( )
	{
	}

	public void executeCmdLine(String[] args) 
	{
		execute();
	}

	public  wmonitor( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( wmonitorClass==null?(wmonitorClass=loadClass("com.genexus.gx.deployment.wmonitor")):wmonitorClass), "");
	}

	public  wmonitor( int remoteHandle ,
	                  ModelContext context )
	{
		super( remoteHandle ,context, "");
	}

	public void execute( )
	{
		execute_int() ;
	}

	private void execute_int( )
	{
		initialize( ) ;
		(new umonitor(remoteHandle)).execute();
		cleanup();
	}

	protected void cleanup( )
	{
		Application.cleanup(context, this, remoteHandle);
	}

	public void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	private short Gx_err ;
	static Class gxcfgClass;
	static Class wmonitorClass;
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
