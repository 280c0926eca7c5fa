/*
 * Server-side entry points for remote clients, each keyed by an int handle that getNewHandle
 * creates through the connection manager. A client gets a handle and connects it to a data source.
 * It then asks for remote procedures or data store providers, commits or rolls back, and exchanges
 * locale and property settings packed as byte arrays; disconnect ends the handle. Procedure and
 * provider classes are loaded through loadClass, which uses the handle's namespace class loader
 * unless the connection type is 4. init sets up logging and the location before serving.
 */
package com.genexus.distributed;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.GXDBException;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;
import com.genexus.ServerPreferences;
import com.genexus.db.DBConnectionManager;
import com.genexus.db.IRemoteDataStoreHelper;
import com.genexus.db.Namespace;
import com.genexus.db.RemoteDataStoreProviderSkel;
import com.genexus.db.ServerConnectionManager;
import com.genexus.db.ServerUserInformation;
import com.genexus.db.UserInformation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Enumeration;

public class GXApplicationServer
{

	/**
	 * Fixed per server object; loadClass is the only method here that reads it.
	 */
	private byte type;
	public ModelContext context = new ModelContext(GXApplicationServer.class);

	public GXApplicationServer(byte connectionType)
	{
		this.type = connectionType;
	}
	
	public ModelContext getContext()
	{
		return context;
	}
	
	/**
	 * Lookup failures are logged and rethrown as InternalError, so a returned class is never null.
	 */
	public Class loadClass(int handle, String name)
	{
		// connection type 4 loads classes directly, without the namespace class loader
		if(type == 4)
		{
			try
			{
				return Class.forName(name);
			}
			catch (ClassNotFoundException e)
			{
				System.err.println("Can't find ("+handle +") "+name+ " e "+ e.getMessage());
				throw new InternalError("Class not found " + name );
			}
		
		}
		else
		{
			try
			{
				// Any exception from this chain, not only ClassNotFoundException, ends in an
				// InternalError through the catches below.
				return ServerConnectionManager.getInstance().getUserInformation(handle).getNamespace().getClassLoader().loadClass(name);
			}
			catch (ClassNotFoundException e)
			{
				System.err.println("Can't find ("+handle +") "+name+ " e "+ e.getMessage());
				ApplicationServerLog.printLog("Can't find ("+handle +") "+name+ " e "+ e.getMessage());
				throw new InternalError("Class not found " + name );
			}
			catch (ClassFormatError e)
			{
				System.err.println("Class Format Error : "+name);
				ApplicationServerLog.printLog("Class Format Error : "+name);
				throw new InternalError("ClassFormatError " + name );
			}
			catch (Exception e)
			{
				System.err.println("OtherException ("+handle +") "+name+ " e "+ e+"\n"+PrivateUtilities.getStackTraceAsString(e));
				ApplicationServerLog.printLog("OtherException ("+handle +") "+name+ " e "+ e+"\n"+PrivateUtilities.getStackTraceAsString(e));
				throw new InternalError("OtherException " + e.getClass()+"-"+e.getMessage() + " " + name );
			}
		}
	}


	/**
	 * Parameter-type arrays for reflective constructor lookup; getRemoteProcedure looks for a
	 * constructor taking a single int, the handle.
	 */
	static Class[] _int = { int.class };
	static Class[] context_int = { ModelContext.class, int.class };
	static Class[] context_int_bool = { ModelContext.class, int.class, boolean.class };	
	
	public static void init(String location)
	{
		ApplicationContext.getInstance().setApplicationServer(true);
		String logFile = ServerPreferences.getInstance(GXApplicationServer.class).getORB_LOG();

		// Console logging takes precedence over the file. The file is used only when its name is
		// non-empty, and a file that can't be opened only logs a warning, leaving the log stream
		// as it was.
		if (ServerPreferences.getInstance(GXApplicationServer.class).getLogEnabled())
		{
			if (ServerPreferences.getInstance(GXApplicationServer.class).getLogToConsole())
				ApplicationServerLog.setLogStream(System.out);
			else if (logFile.length() != 0)
			{
				try
				{
					// The second argument turns on autoflush, so each println reaches the file at
					// once.
					ApplicationServerLog.setLogStream(new PrintStream( new FileOutputStream(logFile), true ));
				} catch (IOException e) {
					ApplicationServerLog.printWarning("Can't open application server log file: ", e);
				}
			}																																	
		}
		
		Application.setCurrentLocation(location);
	}

	/**
	 * Loads the named class for the handle and builds it through its public one-int constructor,
	 * passing the handle. Reflection failures are logged and yield null, while class-loading
	 * failures propagate as InternalError from loadClass.
	 */
	public IRemoteProcedureWrapper getRemoteProcedure(String name, int handle)
	{
		Constructor constructor;
		Object[] parms;
		parms = new Integer[]{new Integer(handle)};
		
		ServerConnectionManager manager = ServerConnectionManager.getInstance();
		// Refreshes the handle's keep-alive before doing the work, as the keepAlive method does
		// for explicit pings.
		manager.keepAlive(handle);

		ApplicationServerLog.printLog("creating Remote Procedure - name "+name+ " handle "+handle);
		
		
		try
		{
			constructor = loadClass(handle, name).getConstructor(_int);
			return (IRemoteProcedureWrapper) constructor.newInstance(parms);
		}
		catch(NoSuchMethodException e)
	    {
			System.err.println("NotSuchMethod " + e.getMessage() );
			ApplicationServerLog.printLog("NotSuchMethod " + e.getMessage() );
	    }
	    catch(InstantiationException e)
	    {
	    	System.err.println("InstantiationException " + e.getMessage() );
	    	ApplicationServerLog.printLog("InstantiationException " + e.getMessage() );
	    }
	    catch(IllegalAccessException e)
	    {
	    	System.err.println("IllegalAccess " + e.getMessage() );
	    	ApplicationServerLog.printLog("IllegalAccess " + e.getMessage() );
	    }
	    catch(InvocationTargetException e)
	    {
	    	System.err.println("InvocationTarget " + e.getTargetException() + " - " +PrivateUtilities.getStackTraceAsString(e.getTargetException()));
	    	ApplicationServerLog.printLog("InvocationTarget " + e.getTargetException() + " - " +PrivateUtilities.getStackTraceAsString(e.getTargetException()));
	    }
	    return null;
	}
	/**
	 * Unlike getRemoteProcedure, every failure here propagates. The helper class needs a public
	 * no-argument constructor and must implement IRemoteDataStoreHelper, or the cast throws.
	 */
	public RemoteDataStoreProviderSkel getDataStoreProvider(String name, int handle) throws Exception
	{
		ServerConnectionManager manager = ServerConnectionManager.getInstance();
		manager.keepAlive(handle);

		ApplicationServerLog.printLog("creating DataStoreProvider - name "+name+ " handle "+handle);
		
		
		return new RemoteDataStoreProviderSkel(context, handle, (IRemoteDataStoreHelper)loadClass(handle, name).getConstructor().newInstance());
	}
	
	public void connect(int handle, String dataSource, String userId, String aux) throws GXDBException
	{
		ApplicationServerLog.printLog("connection dataSource: "+dataSource+" user: " + userId + " handle: "+handle);
		try
		{
			ServerConnectionManager.getInstance().connect(handle, dataSource, userId, aux);
		}
		catch(Exception e)
		{
			
			// Any failure becomes this fixed message; the original exception is not passed on.
			throw new GXDBException(context, handle, "Can't connect to database");
		}
	}

	public void connect(int handle, String dataSource) throws GXDBException
	{
		ApplicationServerLog.printLog("connection dataSource: "+dataSource+" user: defaultUser  handle: "+handle);
		try
		{
			ServerConnectionManager.getInstance().connect(handle, dataSource);
		}
		catch(Exception e)
		{
			
			throw new GXDBException(context, handle, "Can't connect to database");
		}
	}
	
	/**
	 * The handle comes from the user information that the connection manager creates for the
	 * namespace. protocol is narrowed to a byte, so values above 127 wrap; for example, 200
	 * becomes -56. automaticClientKeepAlive is stored as the auto-disconnect setting.
	 */
	public int getNewHandle(String namespace, int protocol, String ip, boolean automaticClientKeepAlive, String serverUserId)
	{
		DBConnectionManager connectionManager = DBConnectionManager.getInstance();
		ServerUserInformation ui = (ServerUserInformation) connectionManager.createUserInformation(Namespace.getNamespace(namespace));
		ui.setProtocol((byte) protocol);
		ui.setIP(ip);
		ui.setAutoDisconnect(automaticClientKeepAlive);
		ui.setServerUserId(serverUserId);
		ApplicationServerLog.printLog("new connection namespace: "+namespace+"| handle: "+ui.getHandle());
		
		return ui.getHandle();
	
	}

	public int getNewHandle(String namespace, int protocol, String ip, boolean automaticClientKeepAlive)
	{
		return getNewHandle(namespace, protocol, ip, automaticClientKeepAlive, null);
	}
	public void disconnect(int handle)
	{
		ServerConnectionManager.getInstance().disconnect(handle);
		System.gc();
		ApplicationServerLog.printLog("disconnect: handle: "+handle);
	}
	
	public void commit(int handle, String datasource) throws GXDBException
	{
		try
		{
			DBConnectionManager.getInstance(context).commit(handle, datasource);
			ApplicationServerLog.printLog("commit: handle: "+handle + " datasource "+ datasource);
		}
		catch(SQLException e)
		{
			throw new GXDBException(context, handle, "GXApplicationServer.commit()", e);
		}
	}
	public void rollback(int handle, String datasource) throws GXDBException
	{
		try
		{
			DBConnectionManager.getInstance(context).rollback(handle, datasource);
			ApplicationServerLog.printLog("rollback: handle: "+handle + " datasource "+datasource );
		}
		catch(SQLException e)
		{
			throw new GXDBException(context, handle, "GXApplicationServer.rollback()", e);
		}
	}
	public String getDBUser(int handle, String datasource) throws GXDBException
	{
		ApplicationServerLog.printLog("requesting userid() from handle: "+handle);
		try
		{
			return DBConnectionManager.getInstance(context).getUserName(handle, datasource);
		}
		catch(SQLException e)
		{
			throw new GXDBException(context, handle, "GXApplicationServer.getDBUser()", e);
		}
	}
	public long getServerDateTime(int handle, String datasource) throws GXDBException
	{
		ApplicationServerLog.printLog("requesting server datetime() from handle: "+handle);
		try
		{
			// The database date is turned into a long by PrivateUtilities.getDateAsTime before it
			// goes back to the client.
			return PrivateUtilities.getDateAsTime((DBConnectionManager.getInstance(context).getServerDateTime(handle, datasource)));
		}
		catch(SQLException e)
		{
			throw new GXDBException(context, handle, "GXApplicationServer.getDBUser()", e);
		}
	}

	public void keepAlive(int handle)
	{
		ServerConnectionManager.getInstance().keepAlive(handle);
		ApplicationServerLog.printLog("receiving keep alive packet from handle: "+handle);
	}

	public void setLocaleInfo(int handle, byte[] serializedLocaleInfo)
	{
		UserInformation serverUI = ServerConnectionManager.getInstance().getUserInformation(handle);
		GXParameterUnpacker unpacker = new GXParameterUnpacker(serializedLocaleInfo);
		// Java evaluates arguments left to right, so the reads happen as char, string, string,
		// int, string, and that must match how the client packed them.
		serverUI.setLocalUtil(unpacker.readChar(), unpacker.readString(), unpacker.readString(), unpacker.readInt(), unpacker.readString());
	}

	public void setProperties(int handle , byte[] serializedProperties)
	{
		UserInformation serverUI = ServerConnectionManager.getInstance().getUserInformation(handle);

		GXParameterUnpacker unpacker = new GXParameterUnpacker(serializedProperties);
		// The buffer holds name and value strings alternately until it is exhausted.
		while(!unpacker.eof())
		{
			serverUI.setProperty(unpacker.readString(), unpacker.readString());
		}
	}

	public byte[] getProperties(int handle)
	{
		GXParameterPacker packer = new GXParameterPacker();
		UserInformation serverUI = ServerConnectionManager.getInstance().getUserInformation(handle);

		String propertyName;
		String propertyValue;
		
		// Each property is written as its name followed by its value, the layout that
		// setProperties reads back.
		Enumeration properties = serverUI.getProperties();
		while(properties.hasMoreElements())
		{
			propertyName = (String) properties.nextElement();
			propertyValue = serverUI.getProperty(propertyName);
			packer.writeString(propertyName);
			packer.writeString(propertyValue);
		}
		return packer.toByteArray();
	}
	
	public String getProperty(int handle, String property)
	{
		return ServerConnectionManager.getInstance().getUserInformation(handle).getProperty(property);
	}

}
