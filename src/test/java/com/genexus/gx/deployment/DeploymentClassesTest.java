/*
 * Exercises the deployment helpers. Cab builds cabinets, which are checked by header fields,
 * decoded back through a collecting callback and listed with gcab when it is installed. Template
 * fills %NAME% patterns, WarDeployment.fixString sets line ends, and DeploymentUtil reads output
 * processors from an ini placed on getvariables. ARILoader runs in a child process against a
 * written ARI file.
 */
package com.genexus.gx.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.genexus.util.IniFile;
import com.ms.util.cab.CabDecoder;
import com.ms.util.cab.CabDecoderInterface;
import com.ms.util.cab.CabFileEntry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeploymentClassesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The default cabinet is MSZIP with 6144 bytes reserved for signcode; asked for, it is stored
	 * without reserve. Both decode to the files as written (several 32 KB blocks, so MSZIP blocks
	 * refer back to the previous one), and gcab lists them.
	 */
	@Test
	public void cabinetsReadBackWithTheDecoderAndGcab() throws Exception
	{
		// Byte i of text is character i % 5 of "line " + i / 20 + "\n", so only the leading "line
		// " is ever used (i = 7 gives 'n') and text compresses well; noise, from seed 7, does not.
		byte[] text = new byte[90000], noise = new byte[40000];
		for (int i = 0; i < text.length; i++)
			text[i] = (byte) ("line " + i / 20 + "\n").charAt(i % 5);
		new Random(7).nextBytes(noise);
		String root = tmp.getRoot().getPath() + "/";
		Map files = new LinkedHashMap();
		// Keys use backslashes as cabinet names do; they are written to disk with slashes.
		files.put(root + "lib.osd", "<SOFTPKG/>".getBytes());
		files.put(root + "com\\app\\A.class", text);
		files.put(root + "com\\app\\B.class", noise);
		new File(root + "com/app").mkdirs();
		for (Object name : files.keySet())
			Files.write(new File(((String) name).replace('\\', '/')).toPath(), (byte[]) files.get(name));
		Vector names = new Vector(files.keySet());

		File mszip = new File(root + "m.cab"), stored = new File(root + "s.cab");
		new Cab(names, mszip.getPath()).create();
		// The false and 0 arguments give a stored cabinet with no reserve.
		new Cab(names, stored.getPath(), false, 0).create();
		ByteBuffer m = ByteBuffer.wrap(Files.readAllBytes(mszip.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		ByteBuffer s = ByteBuffer.wrap(Files.readAllBytes(stored.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		// Little-endian header fields: flag bit 4 at offset 30 marks a reserve, offset 36 holds
		// its size, 6144, and the folder's compression type, 1 for MSZIP, sits 6 bytes into the
		// folder after the reserve. The stored cabinet has the flag clear and type 0 at 36 + 6.
		assertEquals(4, m.getShort(30) & 4);
		assertEquals(6144, m.getShort(36));
		assertEquals(1, m.getShort(40 + 6144 + 6));
		assertEquals(0, s.getShort(30) & 4);
		assertEquals(0, s.getShort(36 + 6));
		// MSZIP must come out smaller than stored, even with its 6144 reserved bytes.
		assertTrue(mszip.length() < stored.length());

		for (File cab : new File[] {mszip, stored})
		{
			Map back = new LinkedHashMap();
			new CabDecoder(new FileInputStream(cab), new Collector(back)).extract();
			// Key sets are compared as sets, so the decoder's entry order does not matter.
			assertEquals(files.keySet(), back.keySet());
			for (Object name : files.keySet())
				assertArrayEquals((byte[]) files.get(name), (byte[]) back.get(name));
		}

		// Without an executable /usr/bin/gcab the rest is skipped, not failed.
		assumeTrue("gcab is installed", new File("/usr/bin/gcab").canExecute());
		Process p = new ProcessBuilder("gcab", "-l", mszip.getPath()).redirectErrorStream(true).start();
		String listing = new String(p.getInputStream().readAllBytes());
		assertEquals(listing, 0, p.waitFor());
		// gcab lists each name with backslashes and its size, 90000 and 40000.
		assertTrue(listing, listing.contains("com\\app\\A.class 90000 ") && listing.contains("com\\app\\B.class 40000 "));
	}

	/**
	 * Buffers each extracted file in memory and puts its bytes into the given map under the
	 * entry's name; the other callbacks return null or false.
	 */
	private static class Collector implements CabDecoderInterface
	{
		private Map files;

		Collector(Map files)
		{
			this.files = files;
		}

		public OutputStream openOutputStream(CabFileEntry entry)
		{
			return new ByteArrayOutputStream();
		}

		public boolean closeOutputStream(OutputStream out, CabFileEntry entry, boolean extracted)
		{
			files.put(entry.getName(), ((ByteArrayOutputStream) out).toByteArray());
			return true;
		}

		public InputStream openCabinet(String cabName, String diskName)
		{
			return null;
		}

		public boolean reservedAreaData(int type, byte[] data, int size, byte[] extra, int extraSize)
		{
			return false;
		}

		public Object progress(int type, long done, long total, Object[] data)
		{
			return null;
		}
	}

	/**
	 * Given names are filled (the last value given wins), other %...% text and lone % stay, and the
	 * output is closed, so the file is complete.
	 */
	@Test
	public void templateFillsItsPatterns() throws Exception
	{
		Template t = new Template();
		// The second value for TITLE replaces the first.
		t.addPattern("TITLE", "Old");
		t.addPattern("TITLE", "Orders");
		t.addPattern("MAIN_GXOBJECT", "com.app.wmain");
		File out = tmp.newFile("wmain.html");
		// The % in "100%" is a lone %, and %PLUGIN_CLASSES% was never given, so both stay as
		// written.
		t.applyTemplate(new BufferedReader(new StringReader("<TITLE>%TITLE%</TITLE>\nWIDTH=\"100%\" CODE=\"%MAIN_GXOBJECT%.class\" %PLUGIN_CLASSES%\n")),
			new BufferedWriter(new FileWriter(out)));
		assertEquals(Arrays.asList("<TITLE>Orders</TITLE>", "WIDTH=\"100%\" CODE=\"com.app.wmain.class\" %PLUGIN_CLASSES%"),
			Files.readAllLines(out.toPath()));
	}

	/**
	 * The WAR descriptor shown for editing has CRLF line ends, cut by character whatever the text.
	 */
	@Test
	public void descriptorLinesEndInCrlf()
	{
		// The non-ASCII character is kept as is; the lone \n becomes \r\n and the existing \r\n is
		// left alone.
		assertEquals("B\u00e4ckup\r\nx\r\ny", WarDeployment.fixString("B\u00e4ckup\nx\r\ny"));
	}

	/**
	 * deployment.ini's [OutputProcessors] adds processors after the built-in five, up to the first
	 * missing number.
	 */
	@Test
	public void outputProcessorsLiveInDeploymentIni() throws Exception
	{
		IniFile ini = new IniFile(new File(tmp.getRoot(), "deployment.ini").getPath());
		// Each value is split at its comma and trimmed, giving "Zip Output" and
		// "com.app.ZipOutput".
		ini.setProperty("OutputProcessors", "Processor1", " Zip Output , com.app.ZipOutput ");
		// Processor2 is missing, so Processor3 is never read: 5 built-in processors plus 1 gives
		// 6.
		ini.setProperty("OutputProcessors", "Processor3", "Lost,com.app.Lost");
		// The static ini is set directly, so getOutputProcessors reads this file.
		getvariables.ini = ini;
		Vector processors = DeploymentUtil.getOutputProcessors();
		assertEquals(6, processors.size());
		assertEquals(DeploymentUtil.OUTPUT_PROCESSOR_GXWS, processors.elementAt(0));
		OutputProcessor extra = (OutputProcessor) processors.elementAt(5);
		assertEquals("Zip Output", extra.description);
		assertEquals("com.app.ZipOutput", extra.className);
	}

	/**
	 * ARILoader (with GXcfg's generator 11 and model 1) reads ../SM11_1.ARI, table and automatic
	 * remote facts included, and reports the call to a missing callee in ARI.rpt.
	 */
	@Test
	public void ariLoaderReportsMissingCallees() throws Exception
	{
		// ARILoader runs in this folder, reads the ARI file from its parent and writes ARI.rpt
		// here.
		File model = tmp.newFolder("model");
		// The call to id 7 matches pcalc's dependency; nothing has id 9, which gives the one
		// warning.
		Files.writeString(new File(tmp.getRoot(), "SM11_1.ARI").toPath(), "ij_table_def(clients, tclients, tclients_bc, [clientid, clientname]).\n"
			+ "ij_object_dependency(wmain, [wmain, subwmain01], [clients], 4).\n"
			+ "ij_object_dependency(pcalc, [pcalc], [clients], 7).\n"
			+ "ij_main_object(wmain, 'Main menu', '', 'main.ico').\n"
			+ "ij_automatic_remote_object(pcalc, '').\n"
			+ "called_program_i(4, 4, 1, 7).\n"
			+ "called_program_i(4, 4, 1, 9).\n");
		// Headless, so the loader needs no display.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
			"-cp", System.getProperty("java.class.path"), "com.genexus.gx.deployment.prolog.ARILoader").directory(model).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 0, p.waitFor());
		assertTrue(out, out.contains("1 warnings issued"));
		String report = new String(Files.readAllBytes(new File(model, "ARI.rpt").toPath()), StandardCharsets.UTF_8);
		assertTrue(report, report.contains("callee with Id (1,9) not found") && report.contains("1 warnings issued."));
	}
}
