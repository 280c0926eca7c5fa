/*
 * Starts the distributed application server from a configuration file. main checks that the file
 * exists, the constructor loads ServerPreferences and creates namespaces from it, and startServers
 * picks one protocol server by the configured number, builds it by reflection, gives it the
 * context and starts it on its own thread. The preferences live in a static field, so the
 * constructor must run before startServers or getServerPreferences can see them. shutDown
 * disconnects each server connection, cleans up each namespace and then calls
 * Application.cleanupElements.
 */
package com.genexus;

import com.genexus.db.DBConnectionManager;
import com.genexus.db.Namespace;
import com.genexus.db.ServerConnectionManager;
import com.genexus.db.ServerUserInformation;
import com.genexus.distributed.ApplicationServerConnectException;
import com.genexus.distributed.IStartableApplicationServer;
import com.genexus.distributed.ServerAdmin;
import com.genexus.distributed.rmi.server.GXSocketFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Enumeration;

public class ApplicationServer	{


	public static void main(String args[]) {
		String configFile = "server.cfg";
		// Only the first argument is used as the file name; any further arguments are ignored.
		if (args.length != 0) configFile = args[0];
		// A missing file ends the process with status 1 before any preferences are loaded.
		if (!(new File(configFile)).exists()) {
			System.err.println("Can't find file " + configFile);
			System.err.println("Usage: java com.genexus.ApplicationServer [<configuration file>]");
			System.err.println("The default configuration file is server.cfg");
			System.exit(1);
		}
		ApplicationServer appServer = new ApplicationServer(configFile);
		appServer.startServers(new AppServerMainContext(appServer));
	}

	private IStartableApplicationServer rmiServer, dcomServer, corbaServer, vbrokerServer;
	public static ServerPreferences serverPreferences;





	public ApplicationServer(String fname) {
		// A blank or whitespace-only name falls back to server.cfg; a null name throws here
		// because trim is called on it.
		if(fname.trim().equals("")) fname="server.cfg";
		ServerPreferences.fileName= fname;
		// The same file lookup runs twice, once for the preferences and once for namespace
		// creation.
		serverPreferences = new ServerPreferences(ConfigFileFinder.getConfigFile(null, fname, null));
		Namespace.createNamespaces(ConfigFileFinder.getConfigFile(null, fname, null));

	}

	public static ServerPreferences getServerPreferences(){
		return serverPreferences;
	}


	public void startServers(IApplicationServerContext appServerContext) {
		ServerPreferences cfg = serverPreferences;
                final String sLocation = cfg.getLocation().toLowerCase();
					   							    
                final String NAME_HOST = cfg.getNAME_HOST();
		final boolean bPing = cfg.getIsNameServer();
					   
		// An empty location exits with status 0, unlike the status 1 that main uses for a missing
		// file.
		if (sLocation.equals("")) {
		  System.err.println("Location not specified in configuration file. Exiting...");
		  System.exit(0);
		}

		// Protocol codes are 1 RMI, 2 CORBA, 3 DCOM and 8 Visibroker; each case loads its server
		// class by name, so only the chosen protocol's class is loaded, and a failure is printed
		// rather than thrown.
		switch (cfg.getServerProtocol()) {
		  case 1:{ // "rmi":
		    // A port of 0 keeps the default socket factory; if installing GXSocketFactory fails,
		    // the error is only logged and startup continues.
		    if (cfg.getRMI_SERVER_PORT() != 0) {
		      try {
			GXSocketFactory.install(cfg.getRMI_SERVER_PORT());
			System.out.println("Using port " + cfg.getRMI_SERVER_PORT() + " for RMI server objects");
		      } catch (IOException ioe) {
			System.err.println("Can't install socket factory");
		      }
		    }
		    try {
		      // The Boolean passed here is unboxed by reflection to match the boolean.class
		      // parameter type.
		      rmiServer= (IStartableApplicationServer)getInstance("com.genexus.distributed.rmi.server.RmiApplicationServer", new Class[] {String.class, String.class, boolean.class}, new Object[] {sLocation, NAME_HOST, new Boolean(bPing)});
			  rmiServer.setContext(appServerContext);
			  // start runs StartApplicationServer.run on a new thread, so startServers returns
			  // without waiting for server.start.
			  new StartApplicationServer(this, rmiServer).start();
		    } catch(Exception e) {
		      System.err.println("Can't start RMI server " + e.getMessage());
		    }
		    break;
		  }

		  case 2:{ //"corba":
	    		try
	    		{
					corbaServer = (IStartableApplicationServer)getInstance("com.genexus.distributed.corba.server.CorbaApplicationServer", new Class[] {String.class, String.class}, new Object[] {sLocation, cfg.getCORBA_SERVER_NAME()});
					corbaServer.setContext(appServerContext);
					new StartApplicationServer(this, corbaServer).start();
	    		} catch(Exception e)
	    		{
					System.err.println("Can't start CORBA server " + e.getMessage());
	    		}	         
			break;
	    	}

		  case 3:{ // "dcom":
	    		try
	    		{
	    			// DCOM takes the same arguments as RMI plus the configured GUID as a fourth
	    			// constructor argument.
	    			dcomServer = (IStartableApplicationServer)getInstance("com.genexus.distributed.dcom.server.DComApplicationServerStart", new Class[] {String.class, String.class, boolean.class, String.class}, new Object[] {sLocation, NAME_HOST, new Boolean(bPing), cfg.getDCOM_GUID()});
	    			dcomServer.setContext(appServerContext);
					new StartApplicationServer(this, dcomServer).start();
	    		} catch(Exception e)
	    		{
					System.err.println("Can't start DCOM server " + e.getMessage());
	    		}
			break;
		  }
		  case 8:{ // "visibroker":
	      		// These setProperties configure the Visibroker ORB.
					System.getProperties().put("org.omg.CORBA.ORBClass", "com.inprise.vbroker.orb.ORB");
					System.getProperties().put("org.omg.CORBA.ORBSingletonClass", "com.inprise.vbroker.orb.ORBSingleton");
		    		// Both ORB properties are set process-wide before the server is constructed
		    		// and stay set even if construction fails.
		    		try 
		    		{
					vbrokerServer = (IStartableApplicationServer)getInstance("com.genexus.distributed.visibroker.server.CorbaApplicationServer", new Class[] {String.class, String.class}, new Object[] {sLocation, cfg.getCORBA_SERVER_NAME()});
		                	vbrokerServer.setContext(appServerContext);
					new StartApplicationServer(this, vbrokerServer).start();
		    		} catch(Exception e) 
		    		{
					System.err.println("Can't start Visibroker server " + e.getMessage());
		    		}
			break;
		  }
		  // An unknown protocol code starts no server, but the remote admin check below still
		  // runs.
		  default:
		      System.err.println("Unrecognized server protocol in server.cfg ");
		}
               
          // The admin thread starts whenever remote admin is enabled, whether or not a protocol
          // server started.
          if ( cfg.getRemoteAdminEnabled() )     
          {
	    	  new Thread( new ServerAdmin( appServerContext ) ).start();
          }


	}

	public void stopServers() {
	}


	private static Namespace getNamespace(String ns) {
		return Namespace.getNamespace(ns);
	}

	/**
	 * Each connection from DBConnectionManager is disconnected by its handle, and then every
	 * namespace is cleaned up. An SQLException from one namespace's cleanup stops the loop over
	 * the remaining namespaces, but Application.cleanupElements still runs.
	 */
	public static void shutDown() {
		for (Enumeration e = DBConnectionManager.getInstance().getServerConnections(); e.hasMoreElements();) {
			int handle = ((ServerUserInformation)e.nextElement()).getHandle();
			ServerConnectionManager.getInstance().disconnect(handle);
		}
		try {
			Enumeration spaces = Namespace.getNamespaceList();
			while (spaces.hasMoreElements()) {
				String nsName = (String)spaces.nextElement();
				Namespace ns = getNamespace(nsName);
				ns.cleanup();
			}
		} catch (SQLException e) {
			System.err.println("ApplicationServer.shutDown " + e.getMessage());
		}
		Application.cleanupElements();
	}

	/*
			AUXILIAR METHODS
	*/

	/**
	  * Instancia al servidor que se desea levantar a partir de un nombre de clase y
	  * los parámetros de su constructor.
	  */

	private IStartableApplicationServer getInstance(String sFileName, Class[] parameterTypes, Object[] fields) throws ApplicationServerConnectException {
		// getConstructor finds only a public constructor whose parameter types match exactly.
		// Every reflection failure is wrapped in ApplicationServerConnectException with the same
		// ClassNotFound prefix; when the constructor itself throws, the message is taken from the
		// target exception.
		try {
			return (IStartableApplicationServer)Class.forName(sFileName).getConstructor(parameterTypes).newInstance(fields);
		} catch (ClassNotFoundException e) {
			throw new ApplicationServerConnectException("ClassNotFound " + sFileName + " error " + e.getMessage());
		} catch (NoSuchMethodException e) {
			throw new ApplicationServerConnectException("ClassNotFound " + sFileName + " error " + e.getMessage());
		} catch (IllegalAccessException e) {
			throw new ApplicationServerConnectException("ClassNotFound " + sFileName + " error " + e.getMessage());
		} catch (InvocationTargetException e) {
			throw new ApplicationServerConnectException("ClassNotFound " + sFileName + " error " + e.getTargetException().getMessage());
		} catch (InstantiationException e) {
			throw new ApplicationServerConnectException("ClassNotFound " + sFileName + " error " + e.getMessage());
		}
	}



	/**
	 * Runs one protocol server's start on its own thread, so several calls to startServers do not
	 * block each other.
	 */
	static class StartApplicationServer extends Thread {

		  IStartableApplicationServer server;
		  private final ApplicationServer appServer;
		  public StartApplicationServer(ApplicationServer appServer, IStartableApplicationServer	 server) {
			this.appServer = appServer;
			this.server= server;
		  }

		  public void run() {
			// Any exception from start is printed with its message and type instead of ending the
			// thread with an uncaught exception.
			try { server.start();
			} catch (Exception e)
		 {
				System.err.println("StartApplicationServer " + e.getMessage() + " - " + e);
		 }
		  }
   	}



}
