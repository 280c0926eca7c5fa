// Stand-in for IAIK iSaSiLk's iaik.security.ssl.SSLClientContext: the client side SSL settings (the JDK's defaults, see SSLContext).
package iaik.security.ssl;

public class SSLClientContext extends SSLContext
{
	public String toString()
	{
		return "client, " + super.toString();
	}
}
