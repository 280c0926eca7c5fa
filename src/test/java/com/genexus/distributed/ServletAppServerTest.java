/*
 * Starts Jetty once for the class, in a child process whose working directory holds a generated
 * server.cfg, and polls the servlet's status page until it answers. The tests then post packed
 * command streams and unpack the replies. Replies begin with an int marker, -1 on success and -2
 * on failure here, followed by byte blocks that each start with an int length. RemoteAdmin on
 * adminPort lists and counts open sessions. The stateless test builds StatelessApplicationServer
 * in this JVM from a second cfg.
 */
package com.genexus.distributed;

import static org.junit.Assert.*;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ServerPreferences;
import com.genexus.db.DBConnectionManager;
import com.genexus.db.Namespace;
import com.genexus.distributed.stateless.server.IStatelessNativeFunctions;
import com.genexus.distributed.stateless.server.StatelessApplicationServer;
import com.genexus.util.IniFile;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ServletAppServer with the stateful server, in Jetty as the README starts it (the runner in
 * target/jetty, the sample web application), in a process of its own that runs in a directory
 * with the server.cfg; and the stateless server in this process.
 */
public class ServletAppServerTest
{
	/**
	 * Static and not a rule, so startJetty and stopJetty create and delete it by hand.
	 */
	static TemporaryFolder tmp = new TemporaryFolder();
	static Process jetty;
	static String url;
	/**
	 * Chosen once in startJetty and written into each cfg, so the Jetty process, the in-process
	 * server and admin() all use the same port.
	 */
	static int adminPort;

	/**
	 * Must run before Jetty starts for server.cfg, because the child process reads it from its
	 * working directory.
	 */
	static IniFile serverCfg(String file, String protocol) throws Exception
	{
		IniFile cfg = new IniFile(tmp.getRoot() + "/" + file);
		cfg.setProperty("Server", "Location", "local");
		cfg.setProperty("Server", "ServerProtocol", protocol);
		cfg.setProperty("Server", "RemoteAdminPort", adminPort);
		cfg.setProperty("Server", "NameSpace1", "Remote");
		cfg.save();
		return cfg;
	}

	@BeforeClass
	public static void startJetty() throws Exception
	{
		tmp.create();
		adminPort = ProtocolServersTest.freePort();
		serverCfg("server.cfg", "HTTP_STATEFUL");
		int port = ProtocolServersTest.freePort();
		// The directory above the test classes' location (target when they sit in
		// target/test-classes), where jetty/jetty-runner.jar is looked for.
		File build = new File(ServletAppServerTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
		jetty = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", build + "/jetty/jetty-runner.jar" + File.pathSeparator + System.getProperty("java.class.path"),
			"org.eclipse.jetty.runner.Runner", "--port", String.valueOf(port), new File("samples/webapp").getAbsolutePath()).directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "jetty.log")).start();
		url = "http://localhost:" + port + "/ServletAppServer";
		// Polls every 100 ms. It fails after 300 tries, about 30 seconds, or as soon as the
		// process exits, with the Jetty log as the message.
		for (int i = 0; status() == null; i++)
		{
			assertTrue(new String(Files.readAllBytes(new File(tmp.getRoot(), "jetty.log").toPath())), i < 300 && jetty.isAlive());
			Thread.sleep(100);
		}
	}

	@AfterClass
	public static void stopJetty()
	{
		if (jetty != null)
			jetty.destroy();
		tmp.delete();
	}

	/** The status page, or null while Jetty does not answer. */
	static String status()
	{
		try
		{
			// Any IOException, such as a refused connection before Jetty listens, counts as no
			// answer yet.
			return new String(new URL(url).openStream().readAllBytes());
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/** The servlet's reply to a command, with its marker read. */
	static GXParameterUnpacker post(GXParameterPacker command, int marker) throws IOException
	{
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		// Enabling output and writing the body turns the request into a POST.
		http.setDoOutput(true);
		http.getOutputStream().write(command.toByteArray());
		assertEquals("application/octet-stream", http.getContentType());
		assertEquals("no-cache", http.getHeaderField("pragma"));
		byte[] body = http.getInputStream().readAllBytes();
		// The body read must be exactly as long as the declared Content-Length.
		assertEquals(body.length, http.getContentLength());
		GXParameterUnpacker reply = new GXParameterUnpacker(body);
		assertEquals(marker, reply.readInt());
		return reply;
	}

	/** Bytes the servlet wrote with their int length. */
	static byte[] bytes(GXParameterUnpacker reply)
	{
		// An int length, then that many single bytes.
		byte[] bytes = new byte[reply.readInt()];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = reply.readByte();
		return bytes;
	}

	/** Calls that set the greeting, run the sample procedure and get the properties. */
	static GXParameterPacker callSample(GXParameterPacker command, String procedure)
	{
		// Command 8 sends the session properties (greeting=Hello), 10 runs the named procedure
		// with Ana and 21, and 9 asks for the properties back; each packed block goes as a long
		// byte array.
		command.writeByte((byte) 8);
		command.writeLongByte(ProtocolServersTest.greeting());
		command.writeByte((byte) 10);
		command.writeString(procedure);
		command.writeLongByte(ProtocolServersTest.ana());
		command.writeByte((byte) 9);
		return command;
	}

	static ClientAdmin admin()
	{
		ClientAdmin admin = new ClientAdmin();
		admin.setHost("localhost");
		admin.setPort(adminPort);
		return admin;
	}

	@Test
	public void statefulServerKeepsTheSessionThatRemoteAdminLists() throws Exception
	{
		GXParameterPacker command = new GXParameterPacker();
		command.writeString("Remote");
		// Handle 0 asks for a new session; the reply's first int is the handle it got.
		command.writeInt(0);
		// The success block holds, in order, the handle, the procedure's result and the session
		// properties.
		GXParameterUnpacker reply = new GXParameterUnpacker(bytes(post(callSample(command, SampleProcedure.class.getName()), -1)));
		int handle = reply.readInt();
		ProtocolServersTest.assertGreeted(reply.readLongByteArray());
		GXParameterUnpacker properties = new GXParameterUnpacker(reply.readLongByteArray());
		assertEquals("seen", properties.readString());
		assertEquals("Ana", properties.readString());
		assertTrue(reply.eof());

		Vector users = admin().getUserInfo("Remote");
		assertEquals(1, users.size());
		AdminUserInfo user = (AdminUserInfo) users.elementAt(0);
		assertEquals(handle, user.handle);
		assertEquals("HTTP stateful", user.protocol);
		assertEquals("127.0.0.1", user.IP);
		// The status text is fetched again for each check, and the first fetch doubles as the
		// failure message.
		assertTrue(status(), status().contains("ServletAppServer esta funcionando correctamente!") && status().contains("Sessions open: 1"));

		command = new GXParameterPacker();
		command.writeString("Remote");
		command.writeInt(handle);
		// Command 11 ends the session: the reply only echoes the handle, and admin then counts no
		// sessions.
		command.writeByte((byte) 11);
		reply = new GXParameterUnpacker(bytes(post(command, -1)));
		assertEquals(handle, reply.readInt());
		assertTrue(reply.eof());
		assertEquals(0, admin().getServerTotal());
	}

	@Test
	public void failureGivesTheErrorReply() throws Exception
	{
		GXParameterPacker command = new GXParameterPacker();
		command.writeString("Remote");
		command.writeInt(0);
		// A failure reply carries two blocks, the message and then a stack trace that starts with
		// the error's class and message.
		GXParameterUnpacker reply = post(callSample(command, "NoSuchProcedure"), -2);
		assertEquals("Class not found NoSuchProcedure", new String(bytes(reply)));
		assertTrue(new String(bytes(reply)).startsWith("java.lang.InternalError: Class not found NoSuchProcedure\n"));
		assertTrue(reply.eof());

		command = new GXParameterPacker();
		command.writeString("Remote");
		command.writeInt(0);
		// An unknown command code also gets marker -2, with the code in the message.
		command.writeByte((byte) 99);
		assertEquals("Unknown call 99", new String(bytes(post(command, -2))));
		// The sessions these commands opened ended with them.
		assertEquals(0, admin().getServerTotal());
	}

	@Test
	public void statelessServerClosesTheSessionOfEachCommand() throws Exception
	{
		// The stateless server runs in this process, so preferences and namespaces are set up here
		// first from a cfg of its own.
		IniFile cfg = serverCfg("stateless.cfg", "HTTP_STATELESS");
		new ServerPreferences(cfg);
		Namespace.createNamespaces(cfg);
		StatelessApplicationServer server = new StatelessApplicationServer("local", "", false);
		IStatelessNativeFunctions caller = new IStatelessNativeFunctions()
		{
			public String getUser()
			{
				return null;
			}

			public String getIPAddress()
			{
				return "127.0.0.1";
			}
		};
		GXParameterPacker command = new GXParameterPacker();
		command.writeString("Remote");
		// No handle follows the namespace, and the reply holds just the procedure's result; no
		// server connection stays open afterwards.
		GXParameterUnpacker reply = new GXParameterUnpacker(server.processCommand(caller, callSample(command, SampleProcedure.class.getName()).toByteArray()));
		ProtocolServersTest.assertGreeted(reply.readLongByteArray());
		assertEquals(0, Collections.list(DBConnectionManager.getInstance().getServerConnections()).size());

		command = new GXParameterPacker();
		command.writeString("Remote");
		try
		{
			// In process, a failure arrives as a thrown InternalError, not as an error reply.
			server.processCommand(caller, callSample(command, "NoSuchProcedure").toByteArray());
			fail();
		}
		catch (InternalError e)
		{
			assertEquals("Class not found NoSuchProcedure", e.getMessage());
		}
		assertEquals(0, Collections.list(DBConnectionManager.getInstance().getServerConnections()).size());
		// The stats count both commands, the failed one included.
		assertTrue(server.getStats(), server.getStats().contains("2 commands served"));
	}
}
