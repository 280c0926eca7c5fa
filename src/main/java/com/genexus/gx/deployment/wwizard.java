/*
 * Starts the wizard either from the command line or as an applet. Both paths initialize the
 * application with the GXcfg class, obtain a byte flag and pass it to execute. execute_int stores
 * the flag in AV2Batch and resets the error code. It then runs uwizard with this program's
 * remoteHandle and calls Application.cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final
   class wwizard 
    extends GXApplet
{
	public static void main( String args[] )
	{
		Application.init(GXcfgClass==null?(GXcfgClass = loadClass("com.genexus.gx.deployment.GXcfg")):GXcfgClass);
		// The id -1 goes to the base constructor, and the instance is registered as
		// Application.realMainProgram before it runs.
		wwizard pgm = new wwizard (-1) ;
		Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);
	}

   public void init()
   {
      Application.setApplet( this );
      ApplicationContext.getInstance().setCurrentLocation( "" );
      ClientPreferences.resetPreferences();
      Application.init(GXcfgClass==null?(GXcfgClass = loadClass("com.genexus.gx.deployment.GXcfg")):GXcfgClass);
      remoteHandle = Application.getNewRemoteHandle(new ModelContext (wwizardClass==null? (wwizardClass = loadClass ("com.genexus.gx.deployment.wwizard")):wwizardClass));
      // The applet parameter aP0 is parsed with GXutil.val and narrowed to byte, as executeCmdLine
      // does with args[0].
      byte aP0 = (byte)((int)GXutil.val( getParameter("aP0"))) ;
      execute( aP0) ;
   }

   public wwizard( )
   {
   }

	public void executeCmdLine(String args[])
	{
      byte aP0 = 0;
      try{
         // A missing argument leaves the flag at 0; larger values keep only their low eight bits,
         // so 300 becomes 44.
         aP0 = (byte)((int)GXutil.val( args[0])) ;
      }
      catch ( ArrayIndexOutOfBoundsException e ) {
      }
      execute( aP0) ;
	}

	private byte AV2Batch;
	private short Gx_err;
	static Class GXcfgClass = null;
	static Class wwizardClass = null;
	static Class loadClass( String className )
	{
		try {
			return Class.forName(className);
		}
		catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

   public wwizard( int id )
   {
      // Caches the class object in wwizardClass so later constructions skip Class.forName.
      super( id , new ModelContext(wwizardClass==null? (wwizardClass = loadClass("com.genexus.gx.deployment.wwizard")):wwizardClass),"");
   }

   public wwizard( int id ,
                   ModelContext modelContext )
   {
      super( id , modelContext, "");
   }

   public void execute( byte aP0 )
	{
		execute_int(aP0);
	}

   private void execute_int( byte aP0 )
	{
		AV2Batch =  aP0 ;
		initialize();
      new uwizard (remoteHandle).execute( AV2Batch );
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

}
