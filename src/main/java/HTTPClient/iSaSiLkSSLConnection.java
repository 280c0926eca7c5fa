/*
 * Supplies SSL sockets through the iaik iSaSiLk library. Both getSSLSocket methods open a socket
 * with the held SSL context and turn its automatic handshake off, and processSSLSocket later runs
 * the handshake explicitly on that socket.
 */
package HTTPClient;

import iaik.security.ssl.SSLClientContext;
import iaik.security.ssl.SSLContext;
import iaik.security.ssl.SSLSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class iSaSiLkSSLConnection implements ISSLConnection
{
    /**
     * Each getSSLSocket call reads this field when it builds a socket, so setSSLContext changes
     * only sockets created after it; because clone returns this same instance, a clone shares the
     * context too.
     */
    private SSLContext ssl_ctxt = new SSLClientContext();


    public Socket processSSLSocket(Socket s, String hostname, int port)
	throws IOException
    {
	SSLSocket sock = (SSLSocket)s;

	sock.startHandshake();

	return s;
    }


    public Socket getSSLSocket(InetAddress host, int port)
	throws IOException
    {
	SSLSocket sock = new SSLSocket(host, port, this.ssl_ctxt);
	sock.setAutoHandshake(false);
	return (Socket)sock;
    }


    public Socket getSSLSocket(InetAddress host, int port, InetAddress loc_addr, int loc_port)
	throws IOException
    {
	SSLSocket sock = new SSLSocket(host, port, loc_addr, loc_port, this.ssl_ctxt);
	sock.setAutoHandshake(false);
	return (Socket)sock;
    }


    public Object clone()
    {
	return this;
    }

    public String toString()
    {
	return "iSaSiLk SSL Connection, using: "+this.ssl_ctxt;
    }


    public void setSSLContext(SSLContext ctxt)
    {
	this.ssl_ctxt = ctxt;
    }


    public SSLContext getSSLContext()
    {
	return this.ssl_ctxt;
    }
}
