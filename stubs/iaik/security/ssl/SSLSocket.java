// Stand-in for IAIK iSaSiLk's iaik.security.ssl.SSLSocket: a client SSL socket, done over a JDK (JSSE) SSL socket to which its I/O goes.
package iaik.security.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class SSLSocket extends Socket
{
	private final javax.net.ssl.SSLSocket socket;

	public SSLSocket(InetAddress host, int port, SSLContext context) throws IOException
	{
		socket = (javax.net.ssl.SSLSocket) context.getSocketFactory().createSocket(host, port);
	}

	public SSLSocket(InetAddress host, int port, InetAddress localAddress, int localPort, SSLContext context) throws IOException
	{
		socket = (javax.net.ssl.SSLSocket) context.getSocketFactory().createSocket(host, port, localAddress, localPort);
	}

	/**
	 * Nothing to set: JSSE shakes hands on startHandshake or, if nobody called it, on the first
	 * read or write, which covers both settings.
	 */
	public void setAutoHandshake(boolean value)
	{
	}

	public void startHandshake() throws IOException
	{
		socket.startHandshake();
	}

	public InputStream getInputStream() throws IOException
	{
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException
	{
		return socket.getOutputStream();
	}

	public void close() throws IOException
	{
		socket.close();
	}

	public boolean isConnected()
	{
		return socket.isConnected();
	}

	public boolean isClosed()
	{
		return socket.isClosed();
	}

	public InetAddress getInetAddress()
	{
		return socket.getInetAddress();
	}

	public int getPort()
	{
		return socket.getPort();
	}

	public void setSoTimeout(int timeout) throws SocketException
	{
		socket.setSoTimeout(timeout);
	}

	public int getSoTimeout() throws SocketException
	{
		return socket.getSoTimeout();
	}

	public String toString()
	{
		return socket.toString();
	}
}
