package com.genexus.distributed;

import static org.junit.Assert.*;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.util.IniFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;

/**
 * The CORBA, VisiBroker and DCOM application servers, each started as the README starts it, in a
 * process of its own (with the test classes, for SampleProcedure) on a server.cfg of its protocol
 * and free ports; this test is the client, through the protocol's client wrapper.
 */
public class ProtocolServersTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Process server;
	private ORB orb = ORB.init(new String[0], null);

	@After
	public void stop()
	{
		orb.destroy();
		if (server != null)
			server.destroy();
	}

	static int freePort() throws IOException
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	/**
	 * java [options] -cp <the tests' class path> com.genexus.ApplicationServer server.cfg, the
	 * server.cfg having location and CORBA server name "local" and the namespace Remote; its output.
	 */
	private BufferedReader start(String protocol, String nameHost, String... options) throws Exception
	{
		IniFile cfg = new IniFile(tmp.getRoot() + "/server.cfg");
		cfg.setProperty("Server", "Location", "local");
		cfg.setProperty("Server", "ServerProtocol", protocol);
		cfg.setProperty("Server", "NAME_HOST", nameHost);
		cfg.setProperty("Server", "IsNameServer", 1);
		cfg.setProperty("Server", "CORBA_SERVER_NAME", "local");
		cfg.setProperty("Server", "RemoteAdmin", 0);
		cfg.setProperty("Server", "NameSpace1", "Remote");
		cfg.save();
		Vector command = new Vector(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "com.genexus.ApplicationServer", tmp.getRoot() + "/server.cfg"));
		command.addAll(1, Arrays.asList(options));
		server = new ProcessBuilder(command).redirectErrorStream(true).start();
		return new BufferedReader(new InputStreamReader(server.getInputStream()));
	}

	/** The first line of the output that starts with the prefix. */
	static String readUntil(BufferedReader out, String prefix) throws IOException
	{
		String line = out.readLine();
		for (; line == null || !line.startsWith(prefix); line = out.readLine())
			assertNotNull("server ended", line);
		return line;
	}

	/** The sample procedure's parameters, packed. */
	static byte[] ana()
	{
		GXParameterPacker params = new GXParameterPacker();
		params.writeString("Ana");
		params.writeInt(21);
		return params.toByteArray();
	}

	/** The session property the sample procedure greets with, packed. */
	static byte[] greeting()
	{
		GXParameterPacker properties = new GXParameterPacker();
		properties.writeString("greeting");
		properties.writeString("Hello");
		return properties.toByteArray();
	}

	static void assertGreeted(byte[] result)
	{
		GXParameterUnpacker in = new GXParameterUnpacker(result);
		assertEquals("Hello, Ana", in.readString());
		assertEquals(42, in.readInt());
	}

	@Test
	public void corbaClientRunsTheSampleProcedureAndReleasesIt() throws Exception
	{
		int port = freePort();
		readUntil(start("CORBA", "localhost:" + port), "CORBA application server local");
		com.genexus.distributed.corba.interfaces.ICorbaApplicationServerSolis appServer = com.genexus.distributed.corba.interfaces.ICorbaApplicationServerSolisHelper.narrow(orb.string_to_object("corbaname::localhost:" + port + "#local"));
		int handle = appServer.getNewHandle("Remote", false);
		appServer.setProperties(handle, greeting());
		IRemoteProcedureWrapper procedure = new com.genexus.distributed.corba.client.GXCorbaRemoteProcedureWrapper(appServer, SampleProcedure.class.getName(), handle);
		assertGreeted(procedure.execute(ana()));
		procedure.release();
		assertEquals("Ana", appServer.getProperty(handle, "seen"));

		// A released procedure is gone from the server.
		com.genexus.distributed.corba.interfaces.IGXRemoteCorba released = appServer.getRemoteProcedure(SampleProcedure.class.getName(), handle);
		released.release();
		try
		{
			released.execute(ana());
			fail();
		}
		catch (OBJECT_NOT_EXIST e)
		{
		}
		try
		{
			appServer.getDBUser(handle, "NONE");
			fail();
		}
		catch (com.genexus.distributed.corba.interfaces.GXCorbaApplicationServerException e)
		{
			assertEquals("getDBUser()\nGXApplicationServer.getDBUser()\nNo data store NONE in namespace Remote", e.message);
		}
		appServer.disconnect(handle);
	}

	@Test
	public void visiBrokerServerRunsOnTheStandInORBForItsClient() throws Exception
	{
		int port = freePort();
		BufferedReader out = start("VBROKER", "", "-Dvbroker.agent.port=" + port);
		// The server's object, by the id that it activates it with.
		String id = readUntil(out, "VISIBROKER: Activating ").split(" ")[2];
		readUntil(out, "VISIBROKER: Application Server Ready!");
		assertTrue(id, id.endsWith(".local"));
		com.genexus.distributed.visibroker.interfaces.ICorbaApplicationServerSolis appServer = com.genexus.distributed.visibroker.interfaces.ICorbaApplicationServerSolisHelper.narrow(orb.string_to_object("corbaloc::localhost:" + port + "/" + id));
		int handle = appServer.getNewHandle("Remote", false);
		appServer.setProperties(handle, greeting());
		IRemoteProcedureWrapper procedure = new com.genexus.distributed.visibroker.client.GXCorbaRemoteProcedureWrapper(appServer, SampleProcedure.class.getName(), handle);
		assertGreeted(procedure.execute(ana()));
		procedure.release();
		assertEquals("Ana", appServer.getProperty(handle, "seen"));
		appServer.disconnect(handle);
	}

	@Test
	public void dcomStartRunsToItsEndAndSaysSo() throws Exception
	{
		BufferedReader out = start("DCOM", "");
		readUntil(out, "DCOM application server at location local, class id : COM is a Windows host");
		assertNull(out.readLine());
		assertEquals(0, server.waitFor());
	}
}
