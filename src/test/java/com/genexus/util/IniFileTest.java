/*
 * Checks IniFile against its files on disk. Values that are set, removed, encrypted or stored as
 * lists stay in memory until save, and a new IniFile on the same path reads them back. copySection
 * and saveAs write a copy, while save still writes the original path. Removed and renamed sections
 * are saved as well.
 */
package com.genexus.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void savesAndReloadsSectionsListsAndEncryptedValues() throws Exception
	{
		String path = new File(dir.getRoot(), "server.cfg").getPath();
		IniFile ini = new IniFile(path);
		// A missing key gives the default, even when the default is null.
		assertEquals("dflt", ini.getProperty("Server", "Location", "dflt"));
		assertNull(ini.getProperty("Server", "Location", null));
		ini.setProperty("Server", "Location", "localhost");
		// Numbers of other types are stored as decimal text and read back as "1999" and "1".
		ini.setProperty("Server", "RemoteAdminPort", (short) 1999);
		ini.setProperty("Server", "FromFile", 1L);
		ini.setProperty("Server", "Tmp", "x");
		ini.removeProperty("Server", "Tmp");
		// The value holds a space, an equals sign and a non-ASCII letter. It comes back whole, and
		// the saved text does not hold it in plain form.
		ini.setPropertyEncrypted("NS|DS1", "USER_PASSWORD", "pa ss=wörd");
		ini.setPropertyList("loc", "ExtraFile", new Vector(Arrays.asList("a.gif", "dir/b.class")));
		assertFalse("nothing reaches disk before save", new File(path).exists());
		ini.save();

		IniFile back = new IniFile(path);
		assertEquals("localhost", back.getProperty("Server", "Location", ""));
		assertEquals("1999", back.getProperty("Server", "RemoteAdminPort", ""));
		assertEquals("1", back.getProperty("Server", "FromFile", ""));
		assertEquals("gone", back.getProperty("Server", "Tmp", "gone"));
		assertEquals("pa ss=wörd", back.getPropertyEncrypted("NS|DS1", "USER_PASSWORD", ""));
		assertFalse(Files.readString(new File(path).toPath()).contains("wörd"));
		assertEquals("", back.getPropertyEncrypted("NS|DS1", "USER_ID", ""));
		assertEquals(Arrays.asList("a.gif", "dir/b.class"), back.getPropertyList("loc", "ExtraFile"));
		// A missing list comes back empty, not null.
		assertTrue(back.getPropertyList("loc", "ExtraBMP").isEmpty());
	}

	@Test
	public void copySectionAndSaveAsKeepTheOriginalFile() throws Exception
	{
		String path = new File(dir.getRoot(), "a.cfg").getPath();
		String copy = new File(dir.getRoot(), "b.cfg").getPath();
		// Values written with a space after the equals sign are read back trimmed.
		Files.writeString(new File(path).toPath(), "[A|DS1]\r\nDBMS= 1\r\nDB_URL= jdbc:x\r\n");
		IniFile source = new IniFile(path);
		IniFile target = new IniFile(path);
		target.copySection(source, "A|DS1", "NS|DS1");
		// Copying a section that the source lacks adds nothing, so NS|X stays absent in the saved
		// copy.
		target.copySection(source, "missing", "NS|X");
		target.saveAs(copy);
		target.setProperty("A|DS1", "DBMS", "2");
		// After saveAs, save still writes the original path: that file gets DBMS 2 while the copy
		// keeps 1.
		target.save();

		IniFile saved = new IniFile(copy);
		assertEquals("jdbc:x", saved.getProperty("NS|DS1", "DB_URL", ""));
		assertEquals("1", saved.getProperty("NS|DS1", "DBMS", ""));
		assertNull(saved.getSection("NS|X"));
		assertEquals("1", saved.getProperty("A|DS1", "DBMS", ""));
		assertEquals("2", new IniFile(path).getProperty("A|DS1", "DBMS", ""));
	}

	@Test
	public void removedAndRenamedSectionsAreSaved() throws Exception
	{
		String path = new File(dir.getRoot(), "c.cfg").getPath();
		Files.writeString(new File(path).toPath(), "[A]\r\nX= 1\r\n[B]\r\nY= 2\r\n[C]\r\nZ= 3\r\n");
		IniFile ini = new IniFile(path);
		ini.removeSection("A");
		// The new name comes first: B becomes D, and renameSection returns true.
		assertTrue(ini.renameSection("D", "B"));
		ini.save();

		IniFile back = new IniFile(path);
		assertNull(back.getSection("A"));
		assertNull(back.getSection("B"));
		assertEquals("2", back.getProperty("D", "Y", ""));
		assertEquals("3", back.getProperty("C", "Z", ""));
	}
}
