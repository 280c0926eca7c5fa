/*
 * Builds a jar from two small text files with JarBuild2.jarBuild, then reads its manifest back.
 * The test checks that Main-Class is the prefix joined to the main class, that Class-Path is the
 * given library, and that each entry has a SHA-1 and an MD5 digest, Base64-encoded, matching its
 * bytes.
 */
package com.genexus.gx.deployment;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarBuild2Test
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each entry's SHA and MD5 digests in the manifest match its bytes.
	 */
	@Test
	public void manifestDigestsMatchEntries() throws Exception
	{
		Vector files = new Vector();
		for (String text : new String[] {"one", "two"})
		{
			File f = tmp.newFile(text + ".txt");
			Files.writeString(f.toPath(), text);
			files.addElement(f.getPath());
		}
		String jar = new File(tmp.getRoot(), "app.jar").getPath();
		// The prefix "p." is joined to "Main", giving the Main-Class value "p.Main" that is
		// checked below.
		JarBuild2.jarBuild(files, jar, "Main", "p.", "lib.zip", ZipEntry.DEFLATED);
		try (JarFile jf = new JarFile(jar))
		{
			Manifest m = jf.getManifest();
			assertEquals("p.Main", m.getMainAttributes().getValue("Main-Class"));
			assertEquals("lib.zip", m.getMainAttributes().getValue("Class-Path"));
			for (Object name : files)
			{
				// Entries are looked up by the same path strings passed in, so the jar must store
				// each file under that exact name.
				byte[] data = jf.getInputStream(jf.getEntry((String) name)).readAllBytes();
				Attributes a = m.getAttributes((String) name);
				assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data)), a.getValue("SHA-Digest"));
				assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(data)), a.getValue("MD5-Digest"));
			}
		}
	}
}
