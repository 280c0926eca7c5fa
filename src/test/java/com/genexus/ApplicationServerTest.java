/*
 * Tests the application server from outside by starting it as a separate process through
 * RemoteServerTest.start, then collecting its output and exit code. It checks how the server ends
 * when the configuration file is missing and when the file has no Location. It also recomputes, by
 * reflection over the two remote interfaces, the RMI interface hash that the stub and skeleton
 * carry, so a change to those interfaces' methods shows up as a failed assertion.
 */
package com.genexus;

import static org.junit.Assert.*;

import com.genexus.distributed.rmi.RemoteServerTest;
import com.genexus.distributed.rmi.interfaces.IRmiApplicationServer;
import com.genexus.distributed.rmi.interfaces.IRmiNameService;
import com.genexus.util.IniFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationServerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads all of standard output before waitFor, so the child does not stall on a full pipe
	 * while the test waits. The output is also the assertion message, so a wrong exit code shows
	 * what the server printed.
	 */
	private static String run(int exitValue, String... args) throws Exception
	{
		Process server = RemoteServerTest.start(args);
		String out = new String(server.getInputStream().readAllBytes());
		assertEquals(out, exitValue, server.waitFor());
		return out;
	}

	@Test
	public void missingFileAndEmptyLocationEndTheServer() throws Exception
	{
		// A path that does not exist gives exit code 1 and the usage line.
		String out = run(1, tmp.getRoot() + "/none.cfg");
		assertTrue(out, out.contains("Usage: java com.genexus.ApplicationServer [<configuration file>]"));
		// A file with only ServerProtocol in its Server section makes the server print the
		// Location message and exit with 0.
		IniFile cfg = new IniFile(tmp.getRoot() + "/server.cfg");
		cfg.setProperty("Server", "ServerProtocol", "SUN_RMI");
		cfg.save();
		assertEquals("Location not specified in configuration file. Exiting...", run(0, tmp.getRoot() + "/server.cfg").trim());
	}

	/**
	 * RmiApplicationServer_Stub and _Skel carry the interface hash that rmic computed from the
	 * remote methods: SHA-1 over version 1 and, by name and descriptor, each method's name,
	 * descriptor and sorted exception names; its first 8 bytes, little-endian.
	 */
	@Test
	public void rmiInterfacesGiveTheHashOfTheStubAndSkeleton() throws Exception
	{
		// Keying by name plus descriptor makes the TreeMap order the methods as the hash needs. A
		// method with the same signature in both interfaces collapses to one entry.
		TreeMap methods = new TreeMap();
		for (Class remote : new Class[] {IRmiApplicationServer.class, IRmiNameService.class})
			for (Method m : remote.getMethods())
				methods.put(m.getName() + MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString(), m);
		MessageDigest sha = MessageDigest.getInstance("SHA");
		DataOutputStream out = new DataOutputStream(new DigestOutputStream(new ByteArrayOutputStream(), sha));
		out.writeInt(1);
		for (Iterator i = methods.keySet().iterator(); i.hasNext(); )
		{
			String key = (String) i.next();
			Method m = (Method) methods.get(key);
			out.writeUTF(m.getName());
			// The key minus the name is the descriptor. For example, m(int) returning String has
			// key "m(I)Ljava/lang/String;" and writes "(I)Ljava/lang/String;".
			out.writeUTF(key.substring(m.getName().length()));
			TreeSet exceptions = new TreeSet();
			for (Class e : m.getExceptionTypes())
				exceptions.add(e.getName());
			for (Iterator e = exceptions.iterator(); e.hasNext(); )
				out.writeUTF((String) e.next());
		}
		out.flush();
		byte[] digest = sha.digest();
		long hash = 0;
		// Byte 0 lands in the low 8 bits and byte 7 in the top 8, so a top byte of 0x80 or more
		// makes the long negative, as the expected value is.
		for (int i = 0; i < 8; i++)
			hash += (long) (digest[i] & 0xFF) << (i * 8);
		assertEquals(-1513541292493005370L, hash);
	}
}
