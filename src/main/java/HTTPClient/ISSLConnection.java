package HTTPClient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * The SSL layer an HTTP connection plugs in: it makes the SSL socket to a host and completes the
 * handshake on it before the request goes out.
 */
public interface ISSLConnection extends Cloneable
{
	/**
	 * Completes the SSL setup of a socket from getSSLSocket and returns the socket to talk over.
	 */
	Socket processSSLSocket(Socket s, String hostname, int port) throws IOException;

	Socket getSSLSocket(InetAddress host, int port) throws IOException;

	Socket getSSLSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException;

	/**
	 * A connection of its own for another HTTP connection.
	 */
	Object clone();
}
