// Stand-in for IAIK iSaSiLk's iaik.security.ssl.SSLContext: the SSL settings of a connection, here the JDK's (JSSE) default SSL context at the time a socket is made.
package iaik.security.ssl;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;

public class SSLContext
{
	SSLSocketFactory getSocketFactory() throws IOException
	{
		try
		{
			return javax.net.ssl.SSLContext.getDefault().getSocketFactory();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IOException(e);
		}
	}

	public String toString()
	{
		return "JSSE default SSL context";
	}
}
