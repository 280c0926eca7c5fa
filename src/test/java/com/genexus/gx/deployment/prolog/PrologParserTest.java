package com.genexus.gx.deployment.prolog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrologParserTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void printsEveryTermOfAnAriFile()
	throws Exception
	{
		File ari = tmp.newFile("sm11_3.ari");
		Files.writeString(ari.toPath(), "ij_main_object('wmain', 'Main menu', 'Client', 'main.ico').\n"
			+ "ij_object_dependency('wmain', [wmain, subwmain01], [clients], 4).\n");
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			new PrologParser().parse(ari.getPath());
		}
		finally
		{
			System.setOut(old);
		}
		assertEquals(Arrays.asList("wmain", "Main menu", "Client", "main.ico", "wmain", "wmain", "subwmain01", "clients", "4"),
			Arrays.asList(out.toString().split("\\R")));
	}

	/**
	 * Commas inside quotes or brackets do not split; single quotes go, double quotes stay; a
	 * bracketed term becomes a Vector; a fact without arguments gives only its prefix.
	 */
	@Test
	public void parseLineSplitsTerms()
	{
		Vector v = new Vector();
		assertEquals("fact", new PrologParser().parseLine(" fact('a, b', \"c\", [x, 'y z'], []). ", v));
		assertEquals(Arrays.asList("a, b", "\"c\"", new Vector(Arrays.asList("x", "y z")), new Vector()), v);
		v = new Vector();
		assertEquals("end_of_file", new PrologParser().parseLine("end_of_file.", v));
		assertTrue(v.isEmpty());
	}

	/**
	 * A blank line of an ARI file gives an empty prefix and no terms, so the rest is still read.
	 */
	@Test
	public void blankLineGivesNoTerms()
	{
		Vector v = new Vector();
		assertEquals("", new PrologParser().parseLine("  ", v));
		assertTrue(v.isEmpty());
	}

	/**
	 * Call facts are matched by value: a callee pair finds the caller pair with the same numbers.
	 */
	@Test
	public void calledProgramPairsAreKeysByValue()
	{
		CalledProgramObject call = new CalledProgramObject("4", "4", "1", "7");
		Hashtable ids = new Hashtable();
		ids.put(new CalledProgramObject("1", "7", "0", "0").getCaller(), call);
		assertSame(call, ids.get(call.getCallee()));
		assertEquals(call.getCaller(), new CalledProgramObject("4", "4", "0", "0").getCaller());
		assertNotEquals(call.getCaller(), call.getCallee());
		assertEquals("(1,7)", call.getCallee().toString());
	}
}
