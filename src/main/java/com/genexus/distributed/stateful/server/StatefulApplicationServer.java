package com.genexus.distributed.stateful.server;

import com.genexus.ApplicationServer;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.IApplicationServerContext;
import com.genexus.db.DBConnectionManager;
import com.genexus.distributed.stateless.server.IStatelessNativeFunctions;
import com.genexus.distributed.stateless.server.StatelessApplicationServer;

import java.util.Collections;

/**
 * The application server over HTTP, keeping its clients' sessions between requests (protocol
 * 10), as remote administration sees them. A command is packed as the namespace, the session's
 * handle (0 opens a new session in the namespace) and the calls the stateless server takes; the
 * reply is the session's handle, then what the calls answer. A session ends by its disconnect
 * call, or with the command that opened it if that fails.
 */
public class StatefulApplicationServer extends StatelessApplicationServer implements IApplicationServerContext
{
	public StatefulApplicationServer(String location, String nameHost, boolean isNameServer)
	{
		super(location, (byte) 10);
	}

	public byte[] processCommand(IStatelessNativeFunctions caller, byte[] command) throws Exception
	{
		GXParameterUnpacker in = new GXParameterUnpacker(command);
		GXParameterPacker out = new GXParameterPacker();
		String namespace = in.readString();
		int handle = in.readInt();
		boolean opened = handle == 0;
		if (opened)
			handle = appServer.getNewHandle(namespace, 10, caller.getIPAddress(), false, caller.getUser());
		out.writeInt(handle);
		try
		{
			call(handle, in, out);
		}
		catch (Throwable t)
		{
			// The caller gets no handle with a failure, so a session opened for it ends.
			if (opened)
				appServer.disconnect(handle);
			throw t;
		}
		return out.toByteArray();
	}

	public String getStats()
	{
		return super.getStats() + "<h4>Sessions open: " + Collections.list(DBConnectionManager.getInstance().getServerConnections()).size() + "</h4>";
	}

	/**
	 * Remote administration's shut down: the sessions end and the namespaces close their
	 * connections, as when the application server shuts down; the servlet's host goes on.
	 */
	public void stopServer()
	{
		ApplicationServer.shutDown();
	}
}
