/*
 * Compiles a five-class package into a temporary folder and writes reorg.cfg there through the
 * packer's static setters. It then runs ReorganizationPacker in a child JVM and inspects the jar
 * it leaves behind. The jar must hold the manifest, GXcfg, reorg.cfg and exactly the classes
 * reachable from Reorganization. The packed cfg must give back the URL as plain text, and the user
 * and password only through decryption.
 */
package com.genexus.gx.deployment;

import static org.junit.Assert.*;

import com.genexus.util.IniFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReorganizationPackerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * reorg.cfg as Export Reorganization writes it, through the packer's accessors (user and
	 * password encrypted); then "ReorganizationPacker com.sample Reorg.jar" in the model directory
	 * packs it with GXcfg.class and the classes Reorganization.class reaches, and nothing else.
	 */
	@Test
	public void packsTheReorganizationItsClassesAndReorgCfg() throws Exception
	{
		File pkg = new File(tmp.getRoot(), "com/sample");
		pkg.mkdirs();
		// Reorganization reaches ReorgStep, which reaches ReorgLog, so ReorgLog is only found by
		// following links; nothing refers to Unused, and GXutil is a library class, so neither may
		// appear in the jar.
		String[][] sources = { { "Reorganization", "public class Reorganization { Object s = new ReorgStep(), o = com.genexus.GXutil.class; }" },
			{ "ReorgStep", "class ReorgStep { Object l = new ReorgLog(); }" }, { "ReorgLog", "class ReorgLog { }" }, { "Unused", "class Unused { }" },
			{ "GXcfg", "public class GXcfg { }" } };
		// The test's own class path lets com.genexus.GXutil resolve; -d at the root puts the
		// classes under com/sample beside their sources.
		List<String> args = new ArrayList<String>(List.of("-d", tmp.getRoot().getPath(), "-cp", System.getProperty("java.class.path")));
		for (String[] source : sources)
		{
			File f = new File(pkg, source[0] + ".java");
			Files.writeString(f.toPath(), "package com.sample;\n" + source[1]);
			args.add(f.getPath());
		}
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		ReorganizationPacker.setJDBC_DRIVER("org.postgresql.Driver");
		ReorganizationPacker.setDB_URL("jdbc:postgresql://localhost/sample");
		ReorganizationPacker.setUSER_ID("sa");
		ReorganizationPacker.setUSER_PASSWORD("s3cret");
		// The child JVM only sees this file on disk, so it has to be saved before the process
		// starts.
		ReorganizationPacker.getReorgCFG().saveAs(new File(pkg, "reorg.cfg").getPath());

		// The working directory is the temporary root, so the package name resolves to com/sample
		// and Reorg.jar is written there; headless keeps AWT from needing a display.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
			"-cp", System.getProperty("java.class.path"), "com.genexus.gx.deployment.ReorganizationPacker", "com.sample", "Reorg.jar")
			.directory(tmp.getRoot()).redirectErrorStream(true).start();
		// Output is read to the end before waitFor, so a full pipe cannot stall the child; it also
		// serves as the failure message.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 0, p.waitFor());
		assertFalse(out, out.contains("Error"));
		try (JarFile jar = new JarFile(new File(tmp.getRoot(), "Reorg.jar")))
		{
			List<String> names = new ArrayList<String>();
			jar.stream().forEach(e -> names.add(e.getName()));
			// Sorted so the check does not depend on entry order.
			Collections.sort(names);
			assertEquals(List.of("META-INF/MANIFEST.MF", "com/sample/GXcfg.class", "com/sample/ReorgLog.class", "com/sample/ReorgStep.class",
				"com/sample/Reorganization.class", "com/sample/reorg.cfg"), names);
			assertEquals("com/sample/Reorganization", jar.getManifest().getMainAttributes().getValue("Main-Class"));
			File cfg = tmp.newFile("packed.cfg");
			Files.write(cfg.toPath(), jar.getInputStream(jar.getEntry("com/sample/reorg.cfg")).readAllBytes());
			IniFile packed = new IniFile(cfg.getPath());
			// The section name is the client namespace followed by |DEFAULT.
			String section = com.genexus.Application.getClientPreferences().getNAME_SPACE() + "|DEFAULT";
			assertEquals("jdbc:postgresql://localhost/sample", packed.getProperty(section, "DB_URL"));
			assertNotEquals("s3cret", packed.getProperty(section, "USER_PASSWORD"));
			assertEquals("s3cret", packed.getPropertyEncrypted(section, "USER_PASSWORD", ""));
			assertEquals("sa", packed.getPropertyEncrypted(section, "USER_ID", ""));
		}
	}
}
