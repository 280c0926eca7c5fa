/*
 * Builds the viewer's native library with gcc and loads it into this JVM. It then calls
 * MSGXReportViewer's natives one after another in a print job's order, expecting each to return
 * true.
 */
package com.genexus.reports;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The viewer's natives reach the report viewer's stand-in (stubs/MSGXReportViewer.c, built here
 * with gcc) and return.
 */
public class MSGXReportViewerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void callsReachTheStandInAndReturn() throws Exception
	{
		// The JNI headers sit in the JDK's include directory with a linux subfolder; the C source
		// path is relative, so the test must run from the project directory.
		String include = System.getProperty("java.home") + "/include";
		File lib = new File(tmp.getRoot(), "libmsgxreportviewer.so");
		Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + include, "-I" + include + "/linux", "-o", lib.getPath(), "stubs/MSGXReportViewer.c").inheritIO().start();
		assertEquals(0, gcc.waitFor());
		// System.load takes a file path, so java.library.path plays no part; it must run before
		// the first native call.
		System.load(lib.getPath());

		IGXReportViewerImpl viewer = new MSGXReportViewer();
		// One four-int array serves for every array argument.
		int[] attr = new int[4];
		// The && chain stops at the first false, and the assertion does not say which call gave
		// it.
		assertTrue(viewer.gxIsAlive() && viewer.gxRVSetLanguage("eng") && viewer.gxRptSilentMode() && viewer.gxPrnCfg("")
				&& viewer.gxPrInit(attr, 96, attr, attr, 0, "", "", "", 0, 0, 0, 0, 9, 1, 0, 0, 0, 0, 0)
				&& viewer.gxPrTextInit(attr, 96, attr, attr, "", "", "", 0, 1, 0, 0, 0, 0) && viewer.gxOpenDoc("report.gxr")
				&& viewer.gxStartDoc(1) && viewer.gxSetDocName(1, "Report") && viewer.gxSetDocFormat(1, 0) && viewer.gxIsAliveDoc(1)
				&& viewer.gxStartPg(1, 1) && viewer.gxSetTextMode(1, 0, 0, 0) && viewer.gxPrnCmd(1, "")
				&& viewer.gxDwText(1, "Total", 10, 10, 90, 20, "Arial", 8, 0, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0)
				&& viewer.gxDwTextNB(1, "Total", 10, 10, 90, 20, "Arial", 8, 0, false, false, false, false, 0, 0, 0, 0)
				&& viewer.gxDwLine(1, 10, 30, 90, 30, 0, 1, 0, 0) && viewer.gxDwRect(1, 5, 5, 95, 95, 0, 1, 0, 0, 0, 0, 0, 0)
				&& viewer.gxDwRectNB(1, 5, 5, 95, 95, 0, 0, 0, 0) && viewer.gxDwBMap(1, "logo.bmp", 0, 0, 10, 10)
				&& viewer.gxEndPg(1, 1) && viewer.gxEndDoc(1, 1) && viewer.gxEndPrn(1, 1) && viewer.gxRptWndMaximize()
				&& viewer.gxRptWndNormal() && viewer.gxRptWndOnTop() && viewer.gxRptMng() && viewer.gxShutdown());
	}
}
