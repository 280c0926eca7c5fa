/*
 * Compiles a small module with the system javac and checks which class references Disassembler
 * reports for the result; a second test checks how PoolEntry reads a long constant from raw bytes.
 */
package com.genexus.gx.deployment.classparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import javax.tools.ToolProvider;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DisassemblerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Places a source under src/ at its package path, creating directories as needed.
	 */
	private File write(String name, String text) throws Exception
	{
		File f = new File(tmp.getRoot(), "src/" + name);
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), text);
		return f;
	}

	/**
	 * A class compiled now by javac 17 carries method handles, method types and invokedynamic
	 * (lambda, string concatenation), module-info modules and packages, and long/double constants
	 * that take two slots. Only links outside java/, com/genexus/, arrays and itself are kept.
	 */
	@Test
	public void walksClassFilesOfJavac17()
	throws Exception
	{
		// A refers to q.B, com.genexus.X, an array class and itself; only q/B should survive the
		// filter.
		String[] src = {
			write("module-info.java", "module m { exports p; }").getPath(),
			write("p/A.java", "package p; public class A { static final long L = 1L << 40; static final double D = 2.5; String s;"
				+ " Object[] o = { q.B.class, com.genexus.X.class, Object[].class, A.class };"
				+ " Runnable r = () -> System.out.println(\"x\" + s + L + D); }").getPath(),
			write("q/B.java", "package q; public class B { }").getPath(),
			write("com/genexus/X.java", "package com.genexus; public class X { }").getPath() };
		File out = tmp.newFolder("out");
		String[] args = new String[src.length + 2];
		args[0] = "-d";
		args[1] = out.getPath();
		System.arraycopy(src, 0, args, 2, src.length);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));

		Disassembler a = new Disassembler(new File(out, "p/A.class"));
		// Vector equality compares elements in order, so this also demands no duplicate entry.
		assertEquals(new Vector(Arrays.asList("q/B")), a.disassemble());
		assertEquals("p/A", a.getCompleteClassName());
		assertTrue(new Disassembler(new File(out, "module-info.class").getPath()).disassemble().isEmpty());
	}

	@Test
	public void aLongConstantTakesAllEightBytes()
	throws Exception
	{
		// Tag 5 is the class-file CONSTANT_Long tag, and the next eight bytes read big-endian as
		// 0x0000010000000007, that is 2^40 + 7 = 1099511627783, so the final 7 only shows up if
		// all eight bytes are consumed.
		PoolEntry entry = new PoolEntry(new DataInputStream(new ByteArrayInputStream(new byte[] { 5, 0, 0, 1, 0, 0, 0, 0, 7 })));
		assertEquals("long               1099511627783", entry.toString());
	}
}
