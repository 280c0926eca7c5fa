package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

/**
 * Remote administration of an application server (its ServerAdmin at host and port). Each call
 * is one connection: a packed request (command, namespace, data store, database user, id) and a
 * packed reply that starts with whether the server did it, followed by the answer or the
 * server's error, which comes as an IOException like a failed connection.
 */
public class ClientAdmin
{
	private String host;
	private int port;

	public void setHost(String host)
	{
		this.host = host;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	/** The names of the server's namespaces. */
	public Vector getNamespaceList() throws IOException
	{
		return strings(call(1, "", "", "", 0));
	}

	/** The clients connected to the namespace (AdminUserInfo). */
	public Vector getUserInfo(String namespace) throws IOException
	{
		GXParameterUnpacker reply = call(2, namespace, "", "", 0);
		Vector users = new Vector();
		for (int i = reply.readInt(); i > 0; i--)
		{
			AdminUserInfo user = new AdminUserInfo();
			user.handle = reply.readInt();
			user.protocol = reply.readString();
			user.IP = reply.readString();
			user.connTime = reply.readDate();
			user.idleTime = reply.readLong();
			users.addElement(user);
		}
		return users;
	}

	/** The clients connected to the server. */
	public int getServerTotal() throws IOException
	{
		return call(3, "", "", "", 0).readInt();
	}

	public void userDisconnect(int handle) throws IOException
	{
		call(4, "", "", "", handle);
	}

	/** Disconnects the namespace's clients, closes its connections and reloads its programs. */
	public void resetNamespace(String namespace) throws IOException
	{
		call(5, namespace, "", "", 0);
	}

	public void shutDown() throws IOException
	{
		call(6, "", "", "", 0);
	}

	/** The names of the namespace's data stores. */
	public Vector getDataSourceList(String namespace) throws IOException
	{
		return strings(call(7, namespace, "", "", 0));
	}

	/** The database users with connections in the read-only pool. */
	public Vector getROPoolList(String namespace, String dataSource) throws IOException
	{
		return strings(call(8, namespace, dataSource, "", 0));
	}

	/** The ids (Integer) of the user's read-only connections. */
	public Vector getROPoolListUser(String namespace, String dataSource, String user) throws IOException
	{
		return ints(call(9, namespace, dataSource, user, 0));
	}

	/** The result sets open on the read-only connection. */
	public int getROConnectionRSCount(String namespace, String dataSource, String user, int id) throws IOException
	{
		return call(10, namespace, dataSource, user, id).readInt();
	}

	/** The sessions that share the read-only connection. */
	public int getROConnectionUserCount(String namespace, String dataSource, String user, int id) throws IOException
	{
		return call(11, namespace, dataSource, user, id).readInt();
	}

	public void getROConnectionClose(String namespace, String dataSource, String user, int id) throws IOException
	{
		call(12, namespace, dataSource, user, id);
	}

	/** The database users with connections in the read/write pool. */
	public Vector getRWPoolList(String namespace, String dataSource) throws IOException
	{
		return strings(call(13, namespace, dataSource, "", 0));
	}

	/** The ids (Integer) of the user's read/write connections. */
	public Vector getRWPoolListUser(String namespace, String dataSource, String user) throws IOException
	{
		return ints(call(14, namespace, dataSource, user, 0));
	}

	/** The handle of the session the read/write connection serves; 0 when idle. */
	public int getRWConnectionUserId(String namespace, String dataSource, String user, int id) throws IOException
	{
		return call(15, namespace, dataSource, user, id).readInt();
	}

	public boolean getRWConnectionIdle(String namespace, String dataSource, String user, int id) throws IOException
	{
		return call(16, namespace, dataSource, user, id).readBoolean();
	}

	/** Whether the connection holds work not yet committed or rolled back. */
	public boolean getRWConnectionLocked(String namespace, String dataSource, String user, int id) throws IOException
	{
		return call(17, namespace, dataSource, user, id).readBoolean();
	}

	/** Milliseconds since the connection last changed hands or state. */
	public long getRWConnectionTime(String namespace, String dataSource, String user, int id) throws IOException
	{
		return call(18, namespace, dataSource, user, id).readLong();
	}

	public void getRWConnectionClose(String namespace, String dataSource, String user, int id) throws IOException
	{
		call(19, namespace, dataSource, user, id);
	}

	private GXParameterUnpacker call(int command, String namespace, String dataSource, String user, int id) throws IOException
	{
		GXParameterPacker request = new GXParameterPacker();
		request.writeByte((byte) command);
		request.writeString(namespace);
		request.writeString(dataSource);
		request.writeString(user);
		request.writeInt(id);
		try (Socket socket = new Socket(host, port))
		{
			write(socket.getOutputStream(), request);
			GXParameterUnpacker reply = read(socket.getInputStream());
			if (!reply.readBoolean())
				throw new IOException(reply.readString());
			return reply;
		}
	}

	private static Vector strings(GXParameterUnpacker reply)
	{
		Vector list = new Vector();
		for (int i = reply.readInt(); i > 0; i--)
			list.addElement(reply.readString());
		return list;
	}

	private static Vector ints(GXParameterUnpacker reply)
	{
		Vector list = new Vector();
		for (int i = reply.readInt(); i > 0; i--)
			list.addElement(Integer.valueOf(reply.readInt()));
		return list;
	}

	/** A message of the administration protocol: its length, then the packed bytes. */
	static void write(OutputStream out, GXParameterPacker message) throws IOException
	{
		byte[] bytes = message.toByteArray();
		DataOutputStream data = new DataOutputStream(out);
		data.writeInt(bytes.length);
		data.write(bytes);
		data.flush();
	}

	static GXParameterUnpacker read(InputStream in) throws IOException
	{
		DataInputStream data = new DataInputStream(in);
		byte[] bytes = new byte[data.readInt()];
		data.readFully(bytes);
		return new GXParameterUnpacker(bytes);
	}
}
