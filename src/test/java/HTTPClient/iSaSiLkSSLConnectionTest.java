/*
 * Checks that iSaSiLkSSLConnection opens a TLS socket that follows the JDK's default SSL context.
 * The test builds a key store with keytool and serves one fixed page with that key from an
 * HttpsServer on the loopback address. It reads the page through get twice: first expecting an
 * IOException, then after setting the default context to one that trusts the key. The default
 * context is restored in finally, so later tests see the JDK's own.
 */
package HTTPClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class iSaSiLkSSLConnectionTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads a page from a local HTTPS server whose self-signed key keytool makes here: refused while
	 * the JDK's SSL context does not trust the key, read once it does.
	 */
	@Test
	public void readsFromAnHttpsServer() throws Exception
	{
		File store = new File(tmp.getRoot(), "server.p12");
		// keytool from the running JDK writes a PKCS12 store with one RSA key for CN=localhost,
		// which matches the host name that get passes; its output is discarded so that waitFor
		// cannot stall on a full pipe.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
				"-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
				"-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store))
		{
			keys.load(in, "secret".toCharArray());
		}
		KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		km.init(keys, "secret".toCharArray());
		TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The same store is used as trust material, so the client context trusts exactly the
		// server's self-signed key.
		tm.init(keys);
		SSLContext serverContext = SSLContext.getInstance("TLS");
		serverContext.init(km.getKeyManagers(), null, null);
		SSLContext clientContext = SSLContext.getInstance("TLS");
		clientContext.init(null, tm.getTrustManagers(), null);

		// Port 0 lets the system pick a free port, which is read back from the server's address.
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
		server.createContext("/", exchange ->
		{
			byte[] body = "hello over TLS".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Taken before any change, so finally can restore it even when an assertion fails.
		SSLContext jdkDefault = SSLContext.getDefault();
		try
		{
			int port = server.getAddress().getPort();
			iSaSiLkSSLConnection connection = new iSaSiLkSSLConnection();
			try
			{
				get(connection, port);
				fail("an untrusted server was accepted");
			}
			catch (IOException e)
			{
			}
			SSLContext.setDefault(clientContext);
			String response = get(connection, port);
			assertTrue(response, response.startsWith("HTTP/1.1 200") && response.endsWith("hello over TLS"));
		}
		finally
		{
			SSLContext.setDefault(jdkDefault);
			server.stop(0);
		}
	}

	private static String get(ISSLConnection connection, int port) throws IOException
	{
		try (Socket s = connection.processSSLSocket(connection.getSSLSocket(InetAddress.getLoopbackAddress(), port), "localhost", port))
		{
			OutputStream out = s.getOutputStream();
			out.write("GET / HTTP/1.0\r\nHost: localhost\r\n\r\n".getBytes());
			out.flush();
			return new String(s.getInputStream().readAllBytes());
		}
	}
}
