/*
 * Before the class runs, writes a SUN_RMI server.cfg with a Remote namespace on the test database
 * and starts ApplicationServer as a child process. It reads the process output until it names the
 * RMI object port and then a line starting "RMI application server". It then writes a client.cfg
 * pointing at the name port beside this class, for Application.init to read. The single test opens
 * a remote handle, uses data stores, runs SampleProcedure, moves files and disconnects, and checks
 * through RemoteAdmin that no session is left.
 */
package com.genexus.distributed.rmi;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ApplicationServer;
import com.genexus.ClientContext;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ModelContext;
import com.genexus.db.DBConnectionManager;
import com.genexus.db.DBConnectionManagerTest;
import com.genexus.db.ServerConnectionManager;
import com.genexus.db.UserInformation;
import com.genexus.distributed.ClientAdmin;
import com.genexus.distributed.DistributedObjectFactory;
import com.genexus.distributed.FileTransferClient;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.SampleProcedure;
import com.genexus.util.IniFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The application server started as the README starts it, in a process of its own, with RMI on
 * free ports and a namespace on the test PostgreSQL (skipped without one); this class is the
 * model of its client, whose client.cfg the test writes next to it.
 */
public class RemoteServerTest
{
	/**
	 * Static, so startServer and stopServer create and delete it by hand.
	 */
	static TemporaryFolder tmp = new TemporaryFolder();
	public static Process server;
	public static int adminPort;
	static ModelContext context;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Runs before anything is started or written.
		DBConnectionManagerTest.serverAnswers();
		tmp.create();
		// Three separate ports: the name server, the RMI server objects and remote admin.
		int namePort = freePort(), objectPort = freePort();
		adminPort = freePort();
		String cfgFile = tmp.getRoot() + "/server.cfg";
		IniFile cfg = new IniFile(cfgFile);
		cfg.setProperty("Server", "Location", "Local");
		cfg.setProperty("Server", "NAME_HOST", "localhost:" + namePort);
		cfg.setProperty("Server", "IsNameServer", 1);
		cfg.setProperty("Server", "ServerProtocol", "SUN_RMI");
		cfg.setProperty("Server", "RMI_SERVER_PORT", objectPort);
		cfg.setProperty("Server", "RemoteAdminPort", adminPort);
		cfg.setProperty("Server", "NameSpace1", "Remote");
		cfg.setProperty("Remote", "DataSource1", "DEFAULT");
		cfg.setProperty("Remote|DEFAULT", "JDBC_DRIVER", "org.postgresql.Driver");
		cfg.setProperty("Remote|DEFAULT", "DB_URL", DBConnectionManagerTest.URL);
		// Stored with setPropertyEncrypted, not as plain text.
		cfg.setPropertyEncrypted("Remote|DEFAULT", "USER_ID", DBConnectionManagerTest.USER);
		cfg.setPropertyEncrypted("Remote|DEFAULT", "USER_PASSWORD", DBConnectionManagerTest.PASSWORD);
		cfg.setProperty("Remote|DEFAULT", "POOLSIZE_RW", 2);
		cfg.save();
		server = start(cfgFile);
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// The first output line must name the object port exactly. After that, lines are skipped
		// until the ready banner, and a null line, meaning the output closed, fails with "server
		// ended".
		assertEquals("Using port " + objectPort + " for RMI server objects", out.readLine());
		for (String line = out.readLine(); line == null || !line.startsWith("RMI application server"); line = out.readLine())
			assertNotNull("server ended", line);
		// Written into the directory of this class's compiled file, since Application.init is
		// given this class.
		try (FileWriter clientCfg = new FileWriter(new File(RemoteServerTest.class.getResource("").toURI()) + "/client.cfg"))
		{
			clientCfg.write("[Client]\nNAME_SPACE=Remote\nREMOTE_CALLS=1\nGXDB_LOCATION=LOCAL\nNAME_HOST=localhost:" + namePort + "\n");
		}
		Application.init(RemoteServerTest.class);
		context = Application.getClientContext();
	}

	@AfterClass
	public static void stopServer()
	{
		// Clears the model context that init set, so later test classes start without it.
		ClientContext.setModelContext(null);
		if (server != null)
			server.destroy();
		tmp.delete();
	}

	public static int freePort() throws IOException
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	/** java -cp <runtime, the test classes, the JDBC driver> com.genexus.ApplicationServer args */
	public static Process start(String... args) throws Exception
	{
		String cp = "";
		// Each class's code source adds one class path entry, each followed by the path separator.
		for (Class c : new Class[] {ApplicationServer.class, SampleProcedure.class, org.postgresql.Driver.class})
			cp += new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator;
		Vector command = new Vector(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", cp, "com.genexus.ApplicationServer"));
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).redirectErrorStream(true).start();
	}

	@Test
	public void clientSessionRunsOnTheServer() throws Exception
	{
		int handle = Application.getNewRemoteHandle(context);
		DBConnectionManager manager = DBConnectionManager.getInstance();
		ServerConnectionManager.getInstance().connect(handle, "DEFAULT");
		// The server's clock must be within one minute of this process's.
		assertEquals(System.currentTimeMillis(), manager.getServerDateTime(handle, "DEFAULT").getTime(), 60000);
		assertEquals(DBConnectionManagerTest.USER, manager.getUserName(handle, "DEFAULT"));
		try
		{
			// A data store the namespace does not define fails with an SQLException.
			ServerConnectionManager.getInstance().connect(handle, "OTHER");
			fail();
		}
		catch (SQLException e)
		{
			assertEquals("Can't connect to database", e.getMessage());
		}

		// The session's properties travel with the procedure's call, and come back with its own.
		UserInformation ui = manager.getUserInformation(handle);
		ui.setProperty("greeting", "Hello");
		IRemoteProcedureWrapper procedure = DistributedObjectFactory.getRemoteProcedure(context, handle, SampleProcedure.class.getName(), "local");
		GXParameterPacker params = new GXParameterPacker();
		params.writeString("Ana");
		params.writeInt(21);
		GXParameterUnpacker result = new GXParameterUnpacker(procedure.execute(params.toByteArray()));
		procedure.release();
		assertEquals("Hello, Ana", result.readString());
		assertEquals(42, result.readInt());
		assertEquals("Ana", ui.getProperty("seen"));

		// Files travel to and from the server's folder, its working directory (this one); no further.
		File local = tmp.newFile(), back = new File(tmp.getRoot(), "back"), remote = new File("target/remote-file");
		Files.write(local.toPath(), "file contents".getBytes());
		assertEquals(0, FileTransferClient.putRemoteFile(local.getPath(), remote.getPath(), context, handle));
		assertEquals(0, FileTransferClient.getRemoteFile(remote.getPath(), back.getPath(), context, handle));
		assertEquals("file contents", new String(Files.readAllBytes(back.toPath())));
		// A missing remote file returns 1.
		assertEquals(1, FileTransferClient.getRemoteFile("target/none", back.getPath(), context, handle));
		remote.delete();
		// The temporary file's absolute path is outside the server's folder, so fetching it
		// returns 1.
		assertEquals(1, FileTransferClient.getRemoteFile(local.getPath(), back.getPath(), context, handle));
		// Putting a file outside the folder returns 1 and creates nothing there.
		assertEquals(1, FileTransferClient.putRemoteFile(local.getPath(), tmp.getRoot() + "/outside", context, handle));
		assertFalse(new File(tmp.getRoot(), "outside").exists());

		// Commits, then disconnects. Afterwards the manager has no user information for the handle
		// and admin counts no sessions.
		manager.commit(handle, "DEFAULT");
		ServerConnectionManager.getInstance().disconnect(handle);
		assertNull(manager.getUserInformation(handle));
		assertEquals(0, admin(adminPort).getServerTotal());
	}

	public static ClientAdmin admin(int port)
	{
		ClientAdmin admin = new ClientAdmin();
		admin.setHost("localhost");
		admin.setPort(port);
		return admin;
	}
}
