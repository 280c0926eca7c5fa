/*
 * Runs the ubrowser program from the command line or as an applet, with the framework's setup
 * before it and its cleanup after it. Both entry points end in execute, which resets the error
 * field, runs ubrowser on this object's remote handle and then releases that handle through
 * Application.cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.ModelContext;

public final  class wbrowser extends GXApplet
{
	private short Gx_err;

	public  void initialize( )
	{
		Gx_err = (short)(0) ;
	}

	public  void execute( )
	{
		execute_int();
	}

	public wbrowser( )
	{
	}

	public wbrowser( int remoteHandle )
	{
		// The class object is looked up on first use and cached in the static wbrowserClass field,
		// so later constructions reuse it.
		super( remoteHandle, new ModelContext( wbrowserClass!=null?wbrowserClass:(wbrowserClass = loadClass("com.genexus.gx.deployment.wbrowser"))), "") ;
	}

	public wbrowser( int remoteHandle ,
					 ModelContext context )
	{
		super( remoteHandle, context, "") ;
	}

	private void execute_int( )
	{
		initialize();
		(new ubrowser(remoteHandle)).execute();
		cleanup();
	}

	protected void cleanup( )
	{
		Application.cleanup(context, this, remoteHandle);
	}

	public  static void main( String[] args )
	{
		Application.init(GXcfg.class);
		// The command-line run uses a remote handle of -1, while the applet path in init asks
		// Application for a new handle.
		wbrowser pgm = new wbrowser (-1);
      Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);

	}
   public void executeCmdLine(String[] args)
   {
	  execute();
   }

   /**
    * Wraps the checked ClassNotFoundException in an unchecked error, so the lookup can sit inside
    * a super(...) argument, where no try block can be written.
    */
   private static Class loadClass(String className)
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

   public void init()
   {
      Application.setApplet(this);
      ApplicationContext.getInstance().setCurrentLocation("");
      ClientPreferences.resetPreferences();
      Application.init(GXcfg.class);
      remoteHandle = Application.getNewRemoteHandle(new ModelContext(wbrowserClass!=null?wbrowserClass:(wbrowserClass = loadClass("com.genexus.gx.deployment.wbrowser"))));
      execute();
   }
   static private Class wbrowserClass;

}
