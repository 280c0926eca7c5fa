/*
 * Checks that GXZIPCompilator packs a list of files into zip parts named after a base path plus a
 * numeric suffix, starting a new part once the bytes written pass a size limit. It also checks
 * that getCount returns the base path and the highest suffix used, that a missing file raises an
 * IOException, and that a dotted class name is found on the class path. Each test compares a
 * part's contents through the names helper.
 */
package com.genexus.gx.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GXZIPCompilatorTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private List names(File zip) throws IOException
	{
		List l = new ArrayList();
		try (ZipFile z = new ZipFile(zip))
		{
			// Keeps only the last path segment of each entry, so the assertions hold whatever
			// directory prefix the entries are stored under.
			z.stream().forEach(e -> l.add(new File(e.getName()).getName()));
		}
		return l;
	}

	/**
	 * A new part starts once the bytes written pass the limit; a file that is not found fails.
	 */
	@Test
	public void splitsIntoNumberedParts()
	throws Exception
	{
		String[] files = new String[3];
		byte[] data = new byte[10000];
		for (int i = 0; i < 3; i++)
		{
			// Seeding with the index gives each file its own repeatable random bytes, which
			// deflate cannot shrink much, so each file adds about 10000 bytes toward the limit.
			new Random(i).nextBytes(data);
			File f = tmp.newFile("f" + i + ".bin");
			Files.write(f.toPath(), data);
			files[i] = f.getPath();
		}
		String name = new File(tmp.getRoot(), "parts").getPath();
		// With a 15000 limit, f0 brings the total to 10000, which is not past the limit; f1 brings
		// it to 20000, so f2 starts part .1.
		GXZIPCompilator zip = new GXZIPCompilator(files, name, 0, 15000);
		assertArrayEquals(new String[] {name, "1"}, zip.getCount());
		assertEquals(Arrays.asList("f0.bin", "f1.bin"), names(new File(name + ".0")));
		assertEquals(Arrays.asList("f2.bin"), names(new File(name + ".1")));
		try
		{
			new GXZIPCompilator(new String[] {"missing.bin"}, name, 0, 15000);
			fail();
		}
		catch (IOException e)
		{
			assertEquals("Can't find missing.bin", e.getMessage());
		}
	}

	/**
	 * The last file passing the limit starts no empty part.
	 */
	@Test
	public void lastFileStartsNoPart()
	throws Exception
	{
		String[] files = new String[2];
		byte[] data = new byte[10000];
		for (int i = 0; i < 2; i++)
		{
			new Random(i).nextBytes(data);
			File f = tmp.newFile("f" + i + ".bin");
			Files.write(f.toPath(), data);
			files[i] = f.getPath();
		}
		String name = new File(tmp.getRoot(), "parts").getPath();
		// With a 5000 limit, f0 alone passes it, so f1 goes to part .1; f1 passes it too, but
		// nothing follows, so no .2 is made.
		GXZIPCompilator zip = new GXZIPCompilator(files, name, 0, 5000);
		assertArrayEquals(new String[] {name, "1"}, zip.getCount());
		assertEquals(Arrays.asList("f1.bin"), names(new File(name + ".1")));
		assertFalse(new File(name + ".2").exists());
	}

	/**
	 * A dotted name not under the working directory is found under a class path entry.
	 */
	@Test
	public void findsFilesOnTheClassPath()
	throws Exception
	{
		File zip = new File(tmp.getRoot(), "cp.zip");
		// The two-argument form writes one zip at exactly this path; the dotted name resolves to
		// this test's compiled class.
		new GXZIPCompilator(new String[] {"com.genexus.gx.deployment.GXZIPCompilatorTest.class"}, zip.getPath());
		assertEquals(Arrays.asList("GXZIPCompilatorTest.class"), names(zip));
	}
}
