/*
 * Entry point that runs umsexe from the command line or as an applet; execute runs initialize,
 * then a new umsexe with this object's remote handle, then cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wmsexe extends GXApplet
{
	public static void main( String args[] )
	{
		// Unlike init, main neither registers an applet nor sets the current location; it prepares
		// Application from GXcfg, uses remote handle -1 and never passes args on.
		Application.init(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass);
		wmsexe program = new wmsexe(-1);
		Application.realMainProgram = program;
		program.executeCmdLine(args);
	}

	public void init()
	{
		// The applet path registers this applet, sets the location to "", resets client
		// preferences, prepares Application and gets a new remote handle for this class before
		// executing.
		Application.setApplet(this);
		ApplicationContext.getInstance().setCurrentLocation("");
		ClientPreferences.resetPreferences();
		Application.init(gxcfgClass==null?(gxcfgClass=loadClass("com.genexus.gx.deployment.GXcfg")):gxcfgClass);
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wmsexeClass==null?(wmsexeClass=loadClass("com.genexus.gx.deployment.wmsexe")):wmsexeClass));
		execute();
	}

	public  wmsexe( )
	{
	}

	public void executeCmdLine(String[] args) 
	{
		execute();
	}

	public  wmsexe( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( wmsexeClass==null?(wmsexeClass=loadClass("com.genexus.gx.deployment.wmsexe")):wmsexeClass), "");
	}

	public  wmsexe( int remoteHandle ,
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
		(new umsexe(remoteHandle)).execute();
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
	static Class wmsexeClass;
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
