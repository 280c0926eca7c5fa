/*
 * Runs the udeployw program with a single byte, Batch, taken from the applet parameter aP0 or from
 * the first command-line argument. Both entry points call execute. It stores the value, resets the
 * error field, runs udeployw on this object's remote handle, then releases the handle through
 * Application.cleanup.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ClientPreferences;
import com.genexus.GXApplet;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class wdeployw extends GXApplet
{
	public  static void main( String[] args )
	{
		Application.init(GXcfg.class);
		wdeployw pgm = new wdeployw (-1);
		Application.realMainProgram = pgm;
		pgm.executeCmdLine(args);

	}

	public void init()
	{
		Application.setApplet(this);
		ApplicationContext.getInstance().setCurrentLocation("");
  		ClientPreferences.resetPreferences();
		Application.init(GXcfg.class);
		remoteHandle = Application.getNewRemoteHandle(new ModelContext(wdeploywClass!=null?wdeploywClass:(wdeploywClass = loadClass("com.genexus.gx.deployment.wdeployw"))));
		int handle = 0;
		// The text is converted by GXutil.val and narrowed to a byte, so out-of-range numbers
		// wrap; for example, 300 becomes 44.
		byte Batch = (byte)(GXutil.val(getParameter("aP0")));
		execute( Batch);
   }

   public void executeCmdLine(String[] args)
   {
      byte Batch = 0;
      try
      {
         // With no arguments the array access throws, the exception is ignored and Batch stays 0.
         Batch = (byte)(GXutil.val(args[0]));
      }
      catch (ArrayIndexOutOfBoundsException e) {}
      execute( Batch);
   }


	public wdeployw( )
	{
	}

	public wdeployw( int remoteHandle )
	{
		// The class object is looked up once and cached in the static wdeploywClass field.
		super( remoteHandle, new ModelContext( wdeploywClass!=null?wdeploywClass:(wdeploywClass = loadClass("com.genexus.gx.deployment.wdeployw"))), "") ;
	}

	public wdeployw( int remoteHandle ,
					 ModelContext context )
	{
		super( remoteHandle, context, "") ;
	}

	public  void execute( byte Batch )
	{
		execute_int(Batch);
	}

	private  void execute_int( byte Batch )
	{
		AV2Batch = Batch;
		initialize();
		(new udeployw(remoteHandle)).execute(Batch);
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

	private byte AV2Batch;
	private short Gx_err;
	static private Class wdeploywClass;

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
