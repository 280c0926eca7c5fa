/*
 * Entry point that gives itself a client model context, marks the application as a utility and
 * passes a server configuration file path to usrvcfg.
 */
package com.genexus;

import com.genexus.gx.deployment.usrvcfg;

public class ServerConfig
{
	static Class serverConfigClass;

	public static void execute()
	{
		main(new String[ 0 ]);
	}

	public static void main( String args[] )
	{
		ClientContext.setModelContext( new ModelContext(serverConfigClass == null ? ( serverConfigClass = classForName("com.genexus.ServerConfig") ) : serverConfigClass));
		ApplicationContext.getInstance().setGXUtility( true );
		// With no arguments, as execute passes, the path defaults to server.cfg; otherwise only
		// the first argument is used.
		String filePath = args.length == 0 ? "server.cfg" : args[0];
		new usrvcfg(-1).execute( filePath);
	}

	static Class classForName( String s )
	{
		try 
		{
			return Class.forName( s );
		} 
		catch (ClassNotFoundException _ex) 
		{
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
}
