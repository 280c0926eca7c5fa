package com.genexus.gx.deployment;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.wfc.WFCSubfile;
import com.genexus.uifactory.wfc.WFCWindowsTest;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import org.junit.Test;

/**
 * The Developer Menu on the Windows toolkit stand-in (the client.cfg of WFCWindowsTest:
 * PREFERRED_UI=3) lists in its grid the procedures without parameters of the tools model's object
 * list, which lies in the working directory; procedures are the type it starts with.
 */
public class DeveloperMenuWFCTest
{
	/** An object list record: name, description and whether it takes parameters. */
	static String record(String name, String description, char parameters)
	{
		return String.format("%3s%-30s %-29s%33s%c%n", "", name, description, "", parameters);
	}

	@Test(timeout = 60000)
	public void gridLoadsTheProcedures() throws Exception
	{
		Application.init(WFCWindowsTest.class);
		assertEquals("WFC", UIFactory.getUIName());
		// The tools model, as udevelop.main starts it; the window is not the process's main one.
		Application.init(GXcfg.class);
		Application.realMainProgram = this;
		final udevelop menu = new udevelop(-1);
		File objects = new File("gxPpgm11.001");
		Files.write(objects.toPath(), (record("Pprices", "Update prices", 'N') + record("Pbackup", "Back up the data", 'N') + record("Pinvoice", "Print an invoice", 'Y')).getBytes());
		final String[] rows = {null};
		try
		{
			// Runs in the menu's message loop, until the grid has loaded its rows.
			com.ms.wfc.app.Application.post(new Runnable()
			{
				public void run()
				{
					if (menu.subControl == null || !menu.subControl.loaderEof())
					{
						try
						{
							Thread.sleep(20);
						}
						catch (InterruptedException e)
						{
						}
						com.ms.wfc.app.Application.post(this);
						return;
					}
					rows[0] = "";
					for (Enumeration e = menu.subControl.elements(); e.hasMoreElements(); )
						rows[0] += ((subudevelop02) e.nextElement()).getVName().trim() + ";";
					assertTrue(menu.subControl.getUIPeer() instanceof WFCSubfile);
					assertSame(Form.getActiveForm(), ((Control) menu.subControl.getUIPeer()).getForm());
					com.ms.wfc.app.Application.exitThread();
				}
			});
			menu.execute();
		}
		finally
		{
			objects.delete();
		}
		assertEquals("Pbackup;Pprices;", rows[0]);
	}
}
