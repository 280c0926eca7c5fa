/*
 * Answers one administration request per accepted socket, using ClientAdmin's length-prefixed
 * framing. The command byte and four fields go to serve, whose answer is packed by type behind a
 * true flag, while any exception becomes a false flag and its text. Requests are handled strictly
 * one after another on the run thread. Once command 6 has been answered, the loop ends, the
 * listener closes and the context stops the server.
 */
package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.IApplicationServerContext;
import com.genexus.ServerPreferences;
import com.genexus.db.ConnectionPool;
import com.genexus.db.DBConnectionManager;
import com.genexus.db.Namespace;
import com.genexus.db.ServerConnectionManager;
import com.genexus.db.ServerUserInformation;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The remote administration of the application server: it answers ClientAdmin's calls on the
 * RemoteAdminPort, one at a time, until the server is shut down.
 */
public class ServerAdmin implements Runnable
{
	private int port;
	/**
	 * Told to stopServer when the loop ends; set by the first constructor or by
	 * setApplicationServerContext.
	 */
	private IApplicationServerContext context;

	/** On server.cfg's RemoteAdminPort. */
	public ServerAdmin(IApplicationServerContext context)
	{
		this(ServerPreferences.getInstance(ServerAdmin.class).getRemoteAdminPort());
		this.context = context;
	}

	public ServerAdmin(int port)
	{
		this.port = port;
	}

	/** What shuts the server down. */
	public void setApplicationServerContext(IApplicationServerContext context)
	{
		this.context = context;
	}

	public void run()
	{
		ServerSocket listener;
		try
		{
			// If the port cannot be bound, remote administration is skipped and run returns
			// without stopping the server.
			listener = new ServerSocket(port);
		}
		catch (IOException e)
		{
			System.err.println("Can't start remote administration on port " + port + ": " + e.getMessage());
			return;
		}
		System.out.println("Remote administration on port " + port);
		boolean shutDown = false;
		while (!shutDown)
		{
			// Each client socket is closed after its single reply, so one call is one connection,
			// as ClientAdmin expects.
			try (Socket socket = listener.accept())
			{
				GXParameterUnpacker request = ClientAdmin.read(socket.getInputStream());
				int command = request.readByte();
				GXParameterPacker reply = new GXParameterPacker();
				try
				{
					Object answer = serve(command, request.readString(), request.readString(), request.readString(), request.readInt());
					reply.writeBoolean(true);
					write(reply, answer);
				}
				catch (Exception e)
				{
					// A fresh packer drops any answer written before the failure, so the reply
					// holds only the false flag and the error text.
					reply = new GXParameterPacker();
					reply.writeBoolean(false);
					reply.writeString(e.toString());
				}
				ClientAdmin.write(socket.getOutputStream(), reply);
				// Set only after the reply is written, so the client asking for shutdown still
				// gets its acknowledgement.
				shutDown = command == 6;
			}
			catch (IOException e)
			{
				ApplicationServerLog.printWarning("Remote administration: ", e);
			}
		}
		try
		{
			listener.close();
		}
		catch (IOException e)
		{
		}
		context.stopServer();
	}

	/**
	 * Does what the command asks (as numbered by ClientAdmin) and gives the answer: a Vector, a
	 * number, a Boolean, or null for none.
	 */
	private Object serve(int command, String namespace, String dataSource, String user, int id) throws Exception
	{
		// Commands 1 to 7 need no pool and return from this switch; the others go on to a pool
		// lookup.
		switch (command)
		{
			case 1:
				return new Vector(Collections.list(Namespace.getNamespaceList()));
			case 2:
				return users(Namespace.getNamespace(namespace));
			case 3:
				return Integer.valueOf(users(null).size());
			case 4:
				ServerConnectionManager.getInstance().disconnect(id);
				return null;
			case 5:
				Namespace reset = Namespace.getNamespace(namespace);
				// Each client of the namespace is disconnected by handle before the namespace's
				// cleanup runs.
				for (Enumeration e = users(reset).elements(); e.hasMoreElements(); )
					ServerConnectionManager.getInstance().disconnect(((AdminUserInfo) e.nextElement()).handle);
				reset.cleanup();
				return null;
			case 6:
				return null;
			case 7:
				return new Vector(Collections.list(Namespace.getNamespace(namespace).getDataSources()));
		}
		// command < 13 picks the read-only pool for commands 8 to 12 and the read/write pool for
		// 13 to 19; for example, 10 gives true and 15 gives false.
		ConnectionPool pool = Namespace.getNamespace(namespace).getPool(dataSource, command < 13);
		switch (command)
		{
			case 8: case 13:
				return pool.getUsers();
			case 9: case 14:
				return pool.getConnections(user);
			case 10:
				return Integer.valueOf(pool.getEntry(id).resultSets);
			case 11:
				return Integer.valueOf(pool.getEntry(id).users);
			case 12: case 19:
				pool.close(id);
				return null;
			case 15:
				return Integer.valueOf(pool.getEntry(id).userId);
			case 16:
				// Idle means no session handle is attached, the same 0 that command 15 reports.
				return Boolean.valueOf(pool.getEntry(id).userId == 0);
			case 17:
				return Boolean.valueOf(pool.getEntry(id).locked);
			case 18:
				// An entry time of 1000 read at 4500 gives 3500 milliseconds since its last
				// change.
				return Long.valueOf(System.currentTimeMillis() - pool.getEntry(id).time);
		}
		throw new IllegalArgumentException("Unknown command " + command);
	}

	/** The clients of the namespace, or of every namespace when null. */
	private static Vector users(Namespace namespace)
	{
		Vector users = new Vector();
		for (Enumeration e = DBConnectionManager.getInstance().getServerConnections(); e.hasMoreElements(); )
		{
			ServerUserInformation ui = (ServerUserInformation) e.nextElement();
			// Compared by identity, so only the same Namespace object that getNamespace returned
			// matches.
			if (namespace == null || ui.getNamespace() == namespace)
			{
				AdminUserInfo user = new AdminUserInfo();
				user.handle = ui.getHandle();
				user.protocol = ORBClientFactory.getORBName(ui.getProtocol());
				user.IP = ui.getIP();
				user.connTime = ui.getConnectionTime();
				user.idleTime = ui.getIdleTime();
				users.addElement(user);
			}
		}
		return users;
	}

	/**
	 * Writes by runtime type, recursing into each Vector element after the count, so the layout
	 * matches what ClientAdmin's strings, ints and getUserInfo read. Null and other types write
	 * nothing, so commands without an answer send only the flag.
	 */
	private static void write(GXParameterPacker reply, Object answer)
	{
		if (answer instanceof Vector)
		{
			Vector list = (Vector) answer;
			reply.writeInt(list.size());
			for (Enumeration e = list.elements(); e.hasMoreElements(); )
				write(reply, e.nextElement());
		}
		else if (answer instanceof AdminUserInfo)
		{
			AdminUserInfo user = (AdminUserInfo) answer;
			reply.writeInt(user.handle);
			reply.writeString(user.protocol);
			reply.writeString(user.IP);
			reply.writeDate(user.connTime);
			reply.writeLong(user.idleTime);
		}
		else if (answer instanceof String)
			reply.writeString((String) answer);
		else if (answer instanceof Integer)
			reply.writeInt(((Integer) answer).intValue());
		else if (answer instanceof Long)
			reply.writeLong(((Long) answer).longValue());
		else if (answer instanceof Boolean)
			reply.writeBoolean(((Boolean) answer).booleanValue());
	}
}
