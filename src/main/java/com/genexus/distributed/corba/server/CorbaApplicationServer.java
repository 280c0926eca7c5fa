/*
 * Sets up an ORB from the application's ORB properties and server.cfg, publishes this object in
 * the name service, and blocks serving calls until stop shuts the ORB down. Each session call
 * passes its connection handle to one shared GXApplicationServer. Database failures return as
 * GXCorbaApplicationServerException whose message starts with the call's name. Procedures and data
 * stores are wrapped in new servants connected to the same ORB, which only start creates.
 */
package com.genexus.distributed.corba.server;

import com.genexus.Application;
import com.genexus.GXDBException;
import com.genexus.IApplicationServerContext;
import com.genexus.ServerPreferences;
import com.genexus.distributed.GXApplicationServer;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.IStartableApplicationServer;
import com.genexus.distributed.corba.interfaces.GXCorbaApplicationServerException;
import com.genexus.distributed.corba.interfaces.ICorbaDataStoreProvider;
import com.genexus.distributed.corba.interfaces.IGXRemoteCorba;
import com.genexus.distributed.corba.interfaces._ICorbaApplicationServerSolisImplBase;
import com.sun.corba.se.impl.naming.cosnaming.TransientNameService;
import com.sun.corba.se.impl.orbutil.ORBConstants;

import java.net.URI;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * The application server over CORBA (protocol 2), on the ORB the system properties name: it
 * serves the session calls of its clients through GXApplicationServer, and binds itself under its
 * CORBA_SERVER_NAME in the CORBA name service at NAME_HOST ("host" or "host:port", by default the
 * port that the ORB's corbaname URLs take). The name server (IsNameServer) is that name service itself, on its
 * ORB. Clients find the server as corbaname::<NAME_HOST>#<name>.
 */
public class CorbaApplicationServer extends _ICorbaApplicationServerSolisImplBase implements IStartableApplicationServer
{
	private String location;
	private String name;
	/**
	 * One instance serves every client session; the 2 marks it as the CORBA protocol, the same
	 * value getNewHandle passes.
	 */
	private GXApplicationServer appServer = new GXApplicationServer((byte) 2);
	private ORB orb;

	public CorbaApplicationServer(String location, String appId)
	{
		this.location = location;
		this.name = appId;
	}

	/** Remote administration has its own listener: the CORBA server needs nothing of its host. */
	public void setContext(IApplicationServerContext context)
	{
	}

	public void start() throws Exception
	{
		GXApplicationServer.init(location);
		ServerPreferences prefs = ServerPreferences.getInstance(CorbaApplicationServer.class);
		// A blank NAME_HOST means localhost. The leading // makes URI parse the value as an
		// authority, so "ns:1050" gives host ns and port 1050, while "ns" gives port -1.
		URI nameHost = URI.create("//" + (prefs.getNAME_HOST().trim().length() == 0 ? "localhost" : prefs.getNAME_HOST().trim()));
		// Port -1 falls back to the ORB's default naming port.
		String port = String.valueOf(nameHost.getPort() == -1 ? ORBConstants.DEFAULT_INS_PORT : nameHost.getPort());
		Properties props = new Properties();
		// Application-wide ORB settings come first, and the initial host and port set next
		// override any of theirs.
		props.putAll(Application.getORBProperties());
		props.put("org.omg.CORBA.ORBInitialHost", nameHost.getHost());
		props.put("org.omg.CORBA.ORBInitialPort", port);
		if (prefs.getIsNameServer())
			props.put("com.sun.CORBA.POA.ORBPersistentServerPort", port);
		orb = ORB.init(new String[0], props);
		// Connecting the servant gives it an object reference, which the rebind below needs.
		orb.connect(this);
		if (prefs.getIsNameServer())
			new TransientNameService((com.sun.corba.se.spi.orb.ORB) orb);
		NamingContextExt naming = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
		// rebind replaces an existing binding of the same name instead of failing, so a restarted
		// server takes its name over.
		naming.rebind(naming.to_name(name), this);
		System.out.println("CORBA application server " + name + " at location " + location + (prefs.getIsNameServer() ? ", name server at " : ", registered with ") + nameHost.getHost() + ":" + port);
		// Blocks this thread serving requests until stop shuts the ORB down.
		orb.run();
	}

	public void stop()
	{
		// false means shutdown does not wait for requests in progress to finish; it ends the run
		// call in start.
		orb.shutdown(false);
	}

	public IGXRemoteCorba getRemoteProcedure(String procName, int conId) throws GXCorbaApplicationServerException
	{
		IRemoteProcedureWrapper procedure = appServer.getRemoteProcedure(procName, conId);
		// A null wrapper from appServer is reported to the client as an exception naming the
		// procedure.
		if (procedure == null)
			throw new GXCorbaApplicationServerException("Error creating remote object " + procName);
		GXCorbaRemoteProcedure remote = new GXCorbaRemoteProcedure(procedure);
		// Each call makes and connects a new servant, so every returned procedure is a separate
		// remote object.
		orb.connect(remote);
		return remote;
	}

	public ICorbaDataStoreProvider getDataStoreProvider(String dataSource, int conId) throws GXCorbaApplicationServerException
	{
		try
		{
			CorbaDataStoreProvider provider = new CorbaDataStoreProvider(appServer.getDataStoreProvider(dataSource, conId));
			orb.connect(provider);
			return provider;
		}
		catch (Exception e)
		{
			// Any failure, not only a database one, is reported with the data store's name and the
			// cause's message on a second line.
			throw new GXCorbaApplicationServerException("Error creating remote object " + dataSource + "\n" + e.getMessage());
		}
	}

	public int getNewHandle(String classType, boolean keepConnection)
	{
		return appServer.getNewHandle(classType, 2, "", keepConnection);
	}

	public void connect2(int conId, String dataSource) throws GXCorbaApplicationServerException
	{
		try
		{
			appServer.connect(conId, dataSource);
		}
		catch (GXDBException e)
		{
			// Database failures cross the CORBA boundary as text only: the method name, a newline
			// and the original message; the other database calls below do the same.
			throw new GXCorbaApplicationServerException("connect()\n" + e.getMessage());
		}
	}

	public void connect(int conId, String dataSource, String userId, String password) throws GXCorbaApplicationServerException
	{
		try
		{
			appServer.connect(conId, dataSource, userId, password);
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

	public void commit(int conId, String dataSource) throws GXCorbaApplicationServerException
	{
		try
		{
			appServer.commit(conId, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXCorbaApplicationServerException("commit()\n" + e.getMessage());
		}
	}

	public void rollback(int conId, String dataSource) throws GXCorbaApplicationServerException
	{
		try
		{
			appServer.rollback(conId, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXCorbaApplicationServerException("rollback()\n" + e.getMessage());
		}
	}

	public String getDBUser(int conId, String dataSource) throws GXCorbaApplicationServerException
	{
		try
		{
			return appServer.getDBUser(conId, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXCorbaApplicationServerException("getDBUser()\n" + e.getMessage());
		}
	}

	public long getServerDateTime(int conId, String dataSource) throws GXCorbaApplicationServerException
	{
		try
		{
			return appServer.getServerDateTime(conId, dataSource);
		}
		catch (GXDBException e)
		{
			throw new GXCorbaApplicationServerException("getServerDateTime()\n" + e.getMessage());
		}
	}

	public void keepAlive(int conId)
	{
		appServer.keepAlive(conId);
	}

	public void setLocaleInfo(int conId, byte[] localeInfo)
	{
		appServer.setLocaleInfo(conId, localeInfo);
	}

	public void setProperties(int conId, byte[] properties)
	{
		appServer.setProperties(conId, properties);
	}

	public byte[] getProperties(int conId)
	{
		return appServer.getProperties(conId);
	}

	public String getProperty(int conId, String propName)
	{
		return appServer.getProperty(conId, propName);
	}
}
