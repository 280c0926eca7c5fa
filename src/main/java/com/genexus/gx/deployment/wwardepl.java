/*
 * Entry point that runs `uwardepl` either from the command line through `main` or as an applet
 * through `init`. Both paths initialize `Application` with the `GXcfg` class first, then call
 * `execute`, which initializes, runs `uwardepl` and cleans up.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wwardepl extends GXApplet
{

	public void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	public void execute( )
	{
		execute_int();
	}

	public wwardepl( )
	{
	}

	public wwardepl( int remoteHandle )
	{
		// The class object is loaded on first use and cached in the static field before building
		// the `ModelContext`.
		super( remoteHandle , new ModelContext( (wwardeplClass != null)?wwardeplClass:(wwardeplClass=loadClass("com.genexus.gx.deployment.wwardepl")) ), "" );
	}

	public wwardepl( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle , context, "" );
	}

	/**
	 * `uwardepl` runs on this object's remote handle, and cleanup follows once it returns.
	 */
	private  void execute_int( )
	{
		initialize();
		new com.genexus.gx.deployment.uwardepl(remoteHandle).execute();
		cleanup();
	}

	private short Gx_err ;
	protected void cleanup( )
	{
		Application.cleanup(context, this, remoteHandle);
	}

	public static void main( String[] args )
	{
		// The configuration class must be registered before the program object is created.
		Application.init(gxcfgClass != null?gxcfgClass:(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")));
		Application.realMainProgram = new com.genexus.gx.deployment.wwardepl(-1);
		((com.genexus.gx.deployment.wwardepl)Application.realMainProgram).executeCmdLine(args);
	}

	public void executeCmdLine( String[] args )
	{
		execute ();
	}

	private static Class wwardeplClass;
	private static Class gxcfgClass;

	private static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	/**
	 * An applet has no `main`, so this method sets the preferences, the configuration and a new
	 * remote handle itself before running.
	 */
	public  void init()
	{
		Application.setApplet( this );
		ApplicationContext.getInstance().setCurrentLocation("");
		ClientPreferences.resetPreferences();
		Application.init(gxcfgClass != null?gxcfgClass:(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")));
		remoteHandle = Application.getNewRemoteHandle(new ModelContext( (wwardeplClass != null)?wwardeplClass:(wwardeplClass=loadClass("com.genexus.gx.deployment.wwardepl")) ));
		execute();
	}

}
