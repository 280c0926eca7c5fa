package com.genexus.gx.deployment;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.developermenu;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Developer Menu (com.genexus.developermenu <package>) on the AWT toolkit (ServerConfigTest's
 * helpers) over a small model that the test writes and compiles into the test classes: its
 * configuration class and client.cfg, two procedures and gxlred, each of which notes in a system
 * property that it ran, and the procedures' list file in the working directory. Needs a display
 * (xvfb-run).
 */
public class DeveloperMenuTest
{
	static final String MODEL = "com.genexus.gx.deployment.devmodel";
	/** The list of procedures and the files that the menu and the wizards write, in the working directory. */
	static final File[] FILES = {new File("gxPpgm11.001"), new File("developer.properties"), new File("deployment.ini")};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void awtToolkit() throws Exception
	{
		ServerConfigTest.awtToolkit();
	}

	@After
	public void removeFiles()
	{
		for (File f : FILES)
			f.delete();
	}

	void model() throws Exception
	{
		File classes = new File(DeveloperMenuTest.class.getResource("/").toURI());
		File dir = new File(classes, MODEL.replace('.', '/'));
		dir.mkdirs();
		Files.writeString(new File(dir, "client.cfg").toPath(), "[Client]\nPACKAGE=" + MODEL + "\nNAME_SPACE=Sample\nGENERATOR_NUM=11\nMODEL_NUM=1\nLANGUAGE=eng\nREMOTE_CALLS=0\nPREFERRED_UI=1\n");
		String[] args = {"-d", classes.getPath(), source("GXcfg", "public class GXcfg {}"), null, null, null, null};
		String[] objects = {"pgreet", "pbackup", "gxlred", "crtjdbccalls"};
		for (int i = 0; i < objects.length; i++)
			args[3 + i] = source(objects[i], "public class " + objects[i] + " { int h; public " + objects[i] + "(int h) { this.h = h; } public void execute() { System.setProperty(\"ran\", \"" + objects[i] + " \" + h); } }");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
		Files.writeString(FILES[0].toPath(), DeveloperMenuWFCTest.record("Pgreet", "Greets the user", 'N') + DeveloperMenuWFCTest.record("Pbackup", "Back up the data", 'N') + DeveloperMenuWFCTest.record("Pinvoice", "Print an invoice", 'Y'));
	}

	String source(String name, String body) throws Exception
	{
		File file = new File(tmp.getRoot(), name + ".java");
		Files.writeString(file.toPath(), "package " + MODEL + "; " + body);
		return file.getPath();
	}

	static String names(udevelop menu) throws Exception
	{
		String names = "";
		for (Iterator i = MonitorTest.rows(menu.subControl).iterator(); i.hasNext(); )
			names += ((subudevelop02) i.next()).getVName().trim() + ";";
		return names;
	}

	/** Chooses the item of that label in the window's menu bar. */
	static void choose(Frame window, String label) throws Exception
	{
		MenuBar bar = window.getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
		{
			Menu m = bar.getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++)
				if (m.getItem(j).getLabel().equals(label))
				{
					MenuItem item = m.getItem(j);
					EventQueue.invokeLater(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "")));
					ServerConfigTest.idle();
					return;
				}
		}
		fail("no item " + label);
	}

	/** The frame whose title holds that text, once shown. */
	static Frame frame(String title) throws Exception
	{
		for (int i = 0; i < 400; i++)
		{
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().contains(title))
					return f;
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + title);
	}

	/** Closes the window as its close box does, and waits until it is gone. */
	static void close(Frame f) throws Exception
	{
		Application.realMainProgram = new Object();
		EventQueue.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		gone(f);
	}

	static void gone(Frame f) throws Exception
	{
		for (int i = 0; i < 400 && f.isShowing(); i++)
			Thread.sleep(50);
		assertFalse(f.isShowing());
	}

	/**
	 * The saved description filter applies at start; the name filter lists the procedures (those
	 * without parameters) that match it. The Utilities open the tools (the Monitor's File > Exit
	 * closes only the Monitor); after them, a double-click runs the object of the menu's model and
	 * Rebuild Redundancy runs its gxlred; File > Exit keeps the filters.
	 */
	@Test(timeout = 180000)
	public void listsFiltersRunsAndOpensTheTools() throws Exception
	{
		for (File f : FILES)
			assertFalse(f + " would be lost", f.exists());
		model();
		Files.writeString(FILES[1].toPath(), "CondDesc=data\nType=P\n");
		Application.realMainProgram = null;
		developermenu.main(new String[] {MODEL});
		udevelop menu = ServerConfigTest.shown((udevelop) Application.realMainProgram);
		Application.realMainProgram = new Object();
		Frame window = (Frame) menu.getFrame().getUIPeer();
		int handle = ClientContext.getHandle();
		assertEquals("data", menu.edtConddesc.getValue().trim());
		assertEquals("Pbackup;", names(menu));
		ServerConfigTest.type(menu.edtConddesc, "");
		ServerConfigTest.type(menu.edtCondname, "gr");
		ServerConfigTest.key(KeyEvent.VK_TAB, false);
		ServerConfigTest.idle();
		assertEquals("Pgreet;", names(menu));

		// The Monitor's File > Exit closes only the Monitor.
		choose(window, "Application Server Monitor");
		Frame monitor = frame("GeneXus Application Server Monitor");
		choose(monitor, "Exit");
		gone(monitor);
		choose(window, "Advanced Deployment Wizard");
		close(frame("Deployment Wizard Advanced"));
		choose(window, "Deployment Wizard");
		close(frame("Deployment Wizard"));
		choose(window, "Application Server Configuration");
		close(frame("Application Server Configuration"));

		// The tools init their own model; the menu goes on running its own.
		Component grid = (Component) menu.subControl.getUIPeer();
		Point p = grid.getLocationOnScreen();
		ServerConfigTest.robot.mouseMove(p.x + 50, p.y + 28);
		for (int i = 0; i < 2; i++)
		{
			ServerConfigTest.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			ServerConfigTest.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		ServerConfigTest.idle();
		assertEquals("pgreet " + handle, System.getProperty("ran"));
		choose(window, "Rebuild Redundancy");
		assertEquals("gxlred " + handle, System.getProperty("ran"));
		// Create AS/400 Stored Procedures runs crtjdbccalls and leaves the selected row's name.
		ServerConfigTest.onEventThread(() -> menu.menuActionPerformed("id_as400_sp"));
		assertEquals("crtjdbccalls " + handle, System.getProperty("ran"));
		assertEquals("Pgreet;", names(menu));

		// File > Exit runs the menu's Exit event and cleanup, which keep the filters; the process
		// goes on, as the menu is not the main program here.
		choose(window, "Exit");
		Properties saved = new Properties();
		try (FileReader in = new FileReader(FILES[1]))
		{
			saved.load(in);
		}
		assertEquals("gr", saved.getProperty("CondName").trim());
		assertEquals("", saved.getProperty("CondDesc").trim());
		assertEquals("P", saved.getProperty("Type"));
	}
}
