/*
 * CORBA servant of the application server. It forwards each operation to a GXApplicationServer and
 * turns GXDBException failures into GXCorbaApplicationServerException, carrying an operation
 * prefix and the cause's message. start builds the GXApplicationServer, initialises the ORB,
 * creates a persistent POA, activates this servant under an id derived from the application name,
 * and then serves requests until the ORB stops. getRemoteProcedure and getDataStoreProvider wrap
 * the server's objects in new servants and return references to them.
 */
package com.genexus.distributed.visibroker.server;

import com.genexus.Application;
import com.genexus.GXDBException;
import com.genexus.IApplicationServerContext;
import com.genexus.distributed.GXApplicationServer;
import com.genexus.distributed.IStartableApplicationServer;
import com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
import com.genexus.distributed.visibroker.interfaces.ICorbaApplicationServerSolisPOA;
import com.genexus.distributed.visibroker.interfaces.ICorbaDataStoreProvider;
import com.genexus.distributed.visibroker.interfaces.ICorbaDataStoreProviderHelper;
import com.genexus.distributed.visibroker.interfaces.IGXRemoteCorba;
import com.genexus.distributed.visibroker.interfaces.IGXRemoteCorbaHelper;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValue;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValueHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAOperations;

public class CorbaApplicationServer extends ICorbaApplicationServerSolisPOA implements IStartableApplicationServer 
{
   private IApplicationServerContext context;

   /**
    * Stays null after the two-argument constructor until start runs, so the delegating methods
    * depend on start having been called first.
    */
   private GXApplicationServer appServer;
   private String name;
   private String location;

   /**
    * Leaves name null, so if start is later called the object id becomes
    * "GenexusAppServer75.null"; start also replaces the appServer created here.
    */
   public CorbaApplicationServer()
   {
      location = "remotegxdb";
      appServer = new GXApplicationServer((byte) 2);
      appServer.init(location);
   }

   public CorbaApplicationServer(String location, String appId)
   {
      this.location = location;
      this.name = appId;
   }   

   public void setContext(IApplicationServerContext context)
   {
      this.context = context;
   }

   /**
    * Requires setContext to have been called first; the actual stop is delegated to the context.
    */
   public void stop()
   {
      context.stopServer();
   }

   public void start() throws Exception
   {
      POAOperations root_poa;

      appServer = new GXApplicationServer((byte) 2);
      appServer.init(location);

      System.err.println("VISIBROKER: Initializing ORB...");
      ORB orb = ORB.init(new String[0], Application.getORBProperties());
      root_poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));

      Any any = orb.create_any();
      BindSupportPolicyValueHelper.insert(any, BindSupportPolicyValue.BY_INSTANCE);
      // Index 0 holds the lifespan policy and index 1 the bind-support policy built from the Any
      // holding BY_INSTANCE; both are applied to the child POA created below.
      Policy policyArray[] = new Policy[2];
      policyArray[1] = orb.create_policy(1447645953, any);
      // A persistent lifespan, together with the fixed POA name and object id, lets references
      // handed out earlier resolve again once the servant is reactivated under the same names.
      policyArray[0] = root_poa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);

      String poaname = "gx_75_poa";
      POAOperations poa =
         root_poa.create_POA(poaname, root_poa.the_POAManager(), policyArray);

      System.err.println("VISIBROKER: Activating GenexusAppServer75." + name + " ...");
      // The object id is the default-charset bytes of "GenexusAppServer75." plus the application
      // id; for example, appId "sales" gives "GenexusAppServer75.sales".
      byte[] id = ("GenexusAppServer75." + name).getBytes();
      poa.activate_object_with_id(id, this);
      // Requests are processed only once the root POA manager, which the child POA shares, is
      // activated, and that happens after the servant is in place.
      root_poa.the_POAManager().activate();
      System.err.println("VISIBROKER: Application Server Ready!");
      // Blocks this thread until the ORB shuts down, so start does not return while the server is
      // serving.
      orb.run();
   }

   public IGXRemoteCorba getRemoteProcedure(String procName, int conId) throws GXCorbaApplicationServerException
   {
      try
      {
         // Each call creates a new servant and activates it implicitly on this servant's default
         // POA. Any failure, including one from appServer, is rethrown with the procedure name and
         // the cause's message.
         return IGXRemoteCorbaHelper.narrow(_default_POA().servant_to_reference(new GXCorbaRemoteProcedure(appServer.getRemoteProcedure(procName, conId))));
      }
      catch (Exception e)
      {
         throw new GXCorbaApplicationServerException("Error creating remote object " + procName + "\n" + e.getMessage());
      }
   }

   public ICorbaDataStoreProvider getDataStoreProvider(String dataSourceType, int conId) throws GXCorbaApplicationServerException
   {
      try
      {
         return ICorbaDataStoreProviderHelper.narrow(_default_POA().servant_to_reference(new CorbaDataStoreProvider(appServer.getDataStoreProvider(dataSourceType, conId))));
      }
      catch (Exception e)
      {
         throw new GXCorbaApplicationServerException("Error creating remote object " + dataSourceType + "\n" + e.getMessage());
      }
   }

   public int getNewHandle(String classType, boolean keepConnection)
   {
      // Requests a garbage collection on every handle request, then delegates with the fixed
      // arguments 2 and an empty string.
      System.gc();
      return appServer.getNewHandle(classType, 2, "", keepConnection);
   }

   public void connect(int conId, String dbName, String dbUser, String dbPassword) throws GXCorbaApplicationServerException
   {
   	try
   	{
   		appServer.connect(conId, dbName, dbUser, dbPassword);
   	}
   	catch (GXDBException e)
   	{
         throw new GXCorbaApplicationServerException("connect()\n" + e.getMessage());
      }
   }

   /**
    * Failures are reported with the same "connect()" prefix as connect.
    */
   public void connect2(int conId, String dbName) throws GXCorbaApplicationServerException
   {
		try
		{
    			appServer.connect(conId, dbName);
		}
		catch (GXDBException e)
		{
         	throw new GXCorbaApplicationServerException("connect()\n" + e.getMessage());
      }
   }

   public void disconnect(int conId)
   {
      appServer.disconnect(conId);
   }

   public void commit(int conId, String dbName) throws GXCorbaApplicationServerException
   {
   	try
   	{
   		appServer.commit(conId, dbName);
   	}
   	catch (GXDBException e)
   	{
         throw new GXCorbaApplicationServerException("commit()\n" + e.getMessage());
      }
   }

   public void rollback(int conId, String dbName) throws GXCorbaApplicationServerException
   {
   	try
   	{
   		appServer.rollback(conId, dbName);
   	}
   	catch (GXDBException e)
   	{
         throw new GXCorbaApplicationServerException("rollback()\n" + e.getMessage());
      }
   }

   public void keepAlive(int conId)
   {
   	appServer.keepAlive(conId);
   }

   public String getDBUser(int conId, String dbName) throws GXCorbaApplicationServerException
   {
   	try
   	{
   		return appServer.getDBUser(conId, dbName);
      }
   	catch (GXDBException e)
   	{
         throw new GXCorbaApplicationServerException("getDBUser()" + e.getMessage());
      }
   }

   public long getServerDateTime(int conId, String dbName) throws GXCorbaApplicationServerException
   {
   	try
   	{
   		return appServer.getServerDateTime(conId, dbName);
      }
   	catch (GXDBException e)
   	{
         throw new GXCorbaApplicationServerException("getServerDateTime()" + e.getMessage());
      }
   }
   public void setLocaleInfo(int conId, byte[] localeInfo)
   {
   	appServer.setLocaleInfo(conId, localeInfo);
   }

   public void setProperties(int conId, byte[] params)
   {
   	appServer.setProperties(conId, params);
   }

   public byte[] getProperties(int conId)
   {
   	return appServer.getProperties(conId);
   }

   public String getProperty(int conId, String name)
   {
   	return appServer.getProperty(conId, name);
   }

}
