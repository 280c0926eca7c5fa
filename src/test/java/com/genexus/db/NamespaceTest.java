/*
 * Loads samples/server.cfg and builds server preferences from it, checking the location, the
 * protocol and remote admin, and that the new preferences object is then what getInstance returns
 * for this class. It then creates the namespaces from the same file and checks their names and
 * data store settings. Last, it checks that a session opened in a cfg namespace is listed among
 * the server connections, and disconnects it by its handle.
 */
package com.genexus.db;

import static org.junit.Assert.*;

import com.genexus.ConfigFileFinder;
import com.genexus.ServerPreferences;
import com.genexus.util.IniFile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class NamespaceTest
{
	@Test
	public void sampleServerCfgGivesPreferencesAndNamespaces() throws Exception
	{
		IniFile cfg = ConfigFileFinder.getConfigFile(null, "samples/server.cfg", null);
		ServerPreferences prefs = new ServerPreferences(cfg);
		assertEquals("local", prefs.getLocation());
		assertEquals(1, prefs.getServerProtocol());
		assertTrue(prefs.getRemoteAdminEnabled());
		assertSame(prefs, ServerPreferences.getInstance(NamespaceTest.class));
		Namespace.createNamespaces(cfg);
		// Both sides become sets, so the check holds whatever order the enumeration yields the
		// names in.
		assertEquals(new HashSet(Arrays.asList("Sales", "Stock")), new HashSet(Collections.list(Namespace.getNamespaceList())));
		Namespace.DataStore sales = Namespace.getNamespace("Sales").getDataStore("DEFAULT");
		assertEquals("jdbc:postgresql://localhost:5432/gxtest", sales.url);
		assertEquals("gxtest", sales.password);
		assertEquals("org.mariadb.jdbc.Driver", Namespace.getNamespace("Stock").getDataStore("Inventory").driver);
		// Sessions of a server.cfg namespace are server sessions.
		DBConnectionManager manager = DBConnectionManager.getInstance();
		UserInformation ui = manager.createUserInformation(Namespace.getNamespace("Stock"));
		assertTrue(Collections.list(manager.getServerConnections()).contains(ui));
		manager.disconnect(ui.getHandle());
	}
}
