package com.genexus.distributed.rmi.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

/**
 * RMI sockets whose server objects all listen on one fixed port (server.cfg RMI_SERVER_PORT)
 * rather than on one the system picks, so that a firewall can let them through.
 */
public class GXSocketFactory extends RMISocketFactory
{
	private int port;

	private GXSocketFactory(int port)
	{
		this.port = port;
	}

	/**
	 * Makes RMI use the fixed port for this process; it can be done once.
	 */
	public static void install(int port) throws IOException
	{
		RMISocketFactory.setSocketFactory(new GXSocketFactory(port));
	}

	public Socket createSocket(String host, int port) throws IOException
	{
		return new Socket(host, port);
	}

	/** Port 0 (any port) is the fixed one. */
	public ServerSocket createServerSocket(int port) throws IOException
	{
		return new ServerSocket(port == 0 ? this.port : port);
	}
}
