/*
 * Runs the udevelop program from the command line or as an applet, taking no parameters, with the
 * same execute and cleanup sequence as wbrowser. Unlike wbrowser, both entry points reset the
 * current location through Application.setCurrentLocation, and the applet init does not call
 * Application.setApplet.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wdevelop extends GXApplet
{
	public  static void main( String[] args )
	{
		Application.setCurrentLocation("");
		Application.init(GXcfg.class);
		wdevelop pgm = new wdevelop (-1);
		Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);

	}


	public void init()
	{
		Application.setCurrentLocation("");
		ClientPreferences.resetPreferences();
		Application.init(GXcfg.class);
		// The handle is taken after the preferences are reset and Application is initialized;
		// execute then runs udevelop on it.
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wdevelopClass!=null? wdevelopClass:(wdevelopClass = loadClass("com.genexus.gx.deployment.wdevelop"))));
		execute();
	}

   public void executeCmdLine(String[] args)
   {
	  execute();
   }

	public wdevelop( )
	{
	}

	public wdevelop( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( wdevelopClass!=null? wdevelopClass:(wdevelopClass = loadClass("com.genexus.gx.deployment.wdevelop"))), "") ;
	}

	public wdevelop( int remoteHandle ,
				   ModelContext context )
	{
		super( remoteHandle, context, "") ;
	}

	public  void execute( )
	{
		execute_int();
	}

	private  void execute_int( )
	{
		initialize();
		(new udevelop(remoteHandle)).execute();
		cleanup();
	}

	protected  void cleanup( )
	{
		Application.cleanup(context, this, remoteHandle);

	}

	public  void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	private short Gx_err;
	static private Class wdevelopClass;

   /**
    * Turns the checked exception into an unchecked error, so the lookup can run inside a
    * super(...) argument.
    */
   static private Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch ( ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
