package com.genexus.distributed.stateless.server;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.distributed.GXApplicationServer;
import com.genexus.distributed.IRemoteProcedureWrapper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The application server over HTTP, keeping nothing between requests (protocol 9). A command is
 * packed as the namespace, then calls, each a code (byte) and its arguments; the server opens a
 * session in the namespace, makes the calls on it in order and closes it. The reply holds what
 * the calls answer, in order. The calls:
 * 1 connect(data store); 2 connect(data store, user, password); 3 commit(data store);
 * 4 rollback(data store); 5 getDBUser(data store), answering a String;
 * 6 getServerDateTime(data store), answering a long; 7 keepAlive(); 8 setProperties(long bytes,
 * name and value pairs); 9 getProperties(), answering long bytes; 10 execute(procedure class,
 * long bytes), which runs the remote procedure with those parameters and answers its result as
 * long bytes; 11 disconnect().
 */
public class StatelessApplicationServer implements IServletApplicationServer
{
	protected GXApplicationServer appServer;
	private String location;
	private AtomicInteger served = new AtomicInteger();

	public StatelessApplicationServer(String location, String nameHost, boolean isNameServer)
	{
		this(location, (byte) 9);
	}

	protected StatelessApplicationServer(String location, byte protocol)
	{
		this.location = location;
		appServer = new GXApplicationServer(protocol);
		GXApplicationServer.init(location);
	}

	public byte[] processCommand(IStatelessNativeFunctions caller, byte[] command) throws Exception
	{
		GXParameterUnpacker in = new GXParameterUnpacker(command);
		GXParameterPacker out = new GXParameterPacker();
		int handle = appServer.getNewHandle(in.readString(), 9, caller.getIPAddress(), false, caller.getUser());
		try
		{
			call(handle, in, out);
		}
		finally
		{
			appServer.disconnect(handle);
		}
		return out.toByteArray();
	}

	/**
	 * Makes the calls that follow in the command on the session, writing their answers.
	 */
	protected void call(int handle, GXParameterUnpacker in, GXParameterPacker out) throws Exception
	{
		served.incrementAndGet();
		while (!in.eof())
		{
			byte code = in.readByte();
			switch (code)
			{
				case 1: appServer.connect(handle, in.readString()); break;
				case 2: appServer.connect(handle, in.readString(), in.readString(), in.readString()); break;
				case 3: appServer.commit(handle, in.readString()); break;
				case 4: appServer.rollback(handle, in.readString()); break;
				case 5: out.writeString(appServer.getDBUser(handle, in.readString())); break;
				case 6: out.writeLong(appServer.getServerDateTime(handle, in.readString())); break;
				case 7: appServer.keepAlive(handle); break;
				case 8: appServer.setProperties(handle, in.readLongByteArray()); break;
				case 9: out.writeLongByte(appServer.getProperties(handle)); break;
				case 10: out.writeLongByte(execute(handle, in.readString(), in.readLongByteArray())); break;
				case 11: appServer.disconnect(handle); break;
				default: throw new IllegalArgumentException("Unknown call " + code);
			}
		}
	}

	private byte[] execute(int handle, String className, byte[] params)
	{
		IRemoteProcedureWrapper procedure = appServer.getRemoteProcedure(className, handle);
		if (procedure == null)
			throw new IllegalStateException("Can't create remote procedure " + className);
		try
		{
			return procedure.execute(params);
		}
		finally
		{
			procedure.release();
		}
	}

	public String getStats()
	{
		return "<h4>Application server at location " + location + ": " + served + " commands served</h4>";
	}
}
