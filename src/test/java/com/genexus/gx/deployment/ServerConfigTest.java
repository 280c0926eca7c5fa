package com.genexus.gx.deployment;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.ServerConfig;
import com.genexus.ui.GUIContext;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.IniFile;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Label;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.Vector;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Server Configuration job as a user does it, with mouse and keys (java.awt.Robot) on the AWT
 * toolkit that the ui tests' client.cfg picks (PREFERRED_UI=1). Needs a display (xvfb-run).
 */
public class ServerConfigTest
{
	static final String PG_URL = System.getProperty("gx.test.pg.url", "jdbc:postgresql://localhost:5432/gxtest");
	static final String PG_USER = System.getProperty("gx.test.pg.user", "gxtest");
	static final String PG_PASSWORD = System.getProperty("gx.test.pg.password", "gxtest");

	static Robot robot;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void awtToolkit() throws Exception
	{
		Assume.assumeFalse("needs a display: run under xvfb-run", GraphicsEnvironment.isHeadless());
		ClientContext.setModelContext(new ModelContext(GXWorkpanel.class));
		assertEquals("AWT", UIFactory.getUIName());
		robot = new Robot();
		robot.setAutoDelay(5);
	}

	/**
	 * Starts the program on cfg; its window, the main program's, is not modal. Its Exit is then
	 * to close the window only, not to end the process.
	 */
	static usrvcfg open(File cfg) throws Exception
	{
		Application.realMainProgram = null;
		ServerConfig.main(new String[] { cfg.getPath() });
		usrvcfg main = (usrvcfg) Application.realMainProgram;
		Application.realMainProgram = new Object();
		return shown(main);
	}

	/** Lets the keys and clicks sent reach the windows and their events run. */
	static void idle() throws Exception
	{
		for (int i = 0; i < 3; i++)
		{
			Toolkit.getDefaultToolkit().sync();
			Thread.sleep(30);
			EventQueue.invokeAndWait(() -> { });
		}
	}

	static boolean showing(GXWorkpanel w)
	{
		IFrame frame = w.getFrame();
		return frame != null && ((Component) frame.getUIPeer()).isShowing();
	}

	static <T extends GXWorkpanel> T shown(T w) throws Exception
	{
		for (int i = 0; i < 400 && !showing(w); i++)
			Thread.sleep(50);
		idle();
		return w;
	}

	/** The window that owner's event opened, in owner's context, once shown. */
	static <T extends GXWorkpanel> T opened(GXWorkpanel owner, Class<T> type) throws Exception
	{
		GUIContext context = (GUIContext) owner.getContext().getGUIContext();
		for (int i = 0; i < 400 && !type.isInstance(context.getWorkpanel()); i++)
			Thread.sleep(50);
		return shown(type.cast(context.getWorkpanel()));
	}

	/** Waits until the window w has closed. */
	static void closed(GXWorkpanel w) throws Exception
	{
		for (int i = 0; i < 400 && showing(w); i++)
			Thread.sleep(50);
		idle();
	}

	static void click(Object peer) throws Exception
	{
		Component c = (Component) peer;
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		idle();
	}

	static void press(IGXButton button) throws Exception
	{
		click(button.getUIPeer());
	}

	/** Clicks into the edit, clears it and types text. */
	static void type(GUIObject edit, String text) throws Exception
	{
		Component c = (Component) edit.getUIPeer();
		click(c);
		for (int i = 0; i < 100 && !c.isFocusOwner(); i++)
			Thread.sleep(50);
		key(KeyEvent.VK_END, false);
		for (int i = ((TextComponent) edit.getUIPeer()).getText().length(); i > 0; i--)
			key(KeyEvent.VK_BACK_SPACE, false);
		for (char ch : text.toCharArray())
			key(ch == ':' ? KeyEvent.VK_SEMICOLON : KeyEvent.getExtendedKeyCodeForChar(ch), ch == ':' || Character.isUpperCase(ch));
		for (int i = 0; i < 100 && !((TextComponent) c).getText().trim().equals(text); i++)
			Thread.sleep(50);
		idle();
	}

	static void key(int code, boolean shift)
	{
		if (shift)
			robot.keyPress(KeyEvent.VK_SHIFT);
		robot.keyPress(code);
		robot.keyRelease(code);
		if (shift)
			robot.keyRelease(KeyEvent.VK_SHIFT);
	}

	/** The text of the message box shown, which is then closed with its first button. */
	static String answer() throws Exception
	{
		for (int i = 0; i < 400; i++)
		{
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing())
				{
					idle();
					StringBuilder text = new StringBuilder();
					Button ok = collect((Container) w, text);
					click(ok);
					for (int j = 0; j < 40 && w.isShowing(); j++)
						Thread.sleep(50);
					// Without a window manager the toolkit may misreport where the box is, and the click misses it
					if (w.isShowing())
						onEventThread(() -> ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel())));
					return text.toString();
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no message box");
	}

	static Button collect(Container c, StringBuilder text)
	{
		Button first = null;
		for (Component child : c.getComponents())
			if (child instanceof Label)
				text.append(((Label) child).getText());
			else if (child instanceof Button && first == null)
				first = (Button) child;
			else if (child instanceof Container && first == null)
				first = collect((Container) child, text);
		return first;
	}

	static void onEventThread(Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
		idle();
	}

	/**
	 * Open a server.cfg, add a namespace (refused while unnamed) with a data store whose
	 * connection is checked against PostgreSQL (skipped when none answers), Save; the file holds
	 * the edits, the passwords encrypted.
	 */
	@Test
	public void addNamespaceAndDataStoreThenSave() throws Exception
	{
		File cfg = tmp.newFile("server.cfg");
		Files.writeString(cfg.toPath(), "[Server]\nLocation=Local\nServerProtocol=SUN_RMI\nNameSpace1=Sales\n[Sales]\nDataSource1=DEFAULT\n");
		usrvcfg main = open(cfg);
		assertEquals("Local", main.edtLocation.getValue());
		onEventThread(() -> main.tctrltctrl2.setActivePage(2));
		press(main.bttbtt23);

		wnamespa ns = opened(main, wnamespa.class);
		press(ns.bttBtn_enter);
		assertEquals("The namespace name can't be empty.", answer());
		type(ns.edtNamespace, "Billing");
		onEventThread(() -> ns.tctrlPool.setActivePage(2));
		press(ns.bttAddds);

		wdatasto ds = opened(ns, wdatasto.class);
		type(ds.edtDatastore, "Orders");
		type(ds.edtJdbcdriver, "org.postgresql.Driver");
		type(ds.edtJdbcurl, PG_URL);
		type(ds.edtUser, PG_USER);
		type(ds.edtPassword, "wrong");
		boolean pg;
		try
		{
			DriverManager.getConnection(PG_URL, PG_USER, PG_PASSWORD).close();
			pg = true;
		}
		catch (Exception e)
		{
			pg = false;
		}
		if (pg)
		{
			press(ds.bttCheck);
			assertTrue(answer().startsWith("Connection failed:"));
		}
		type(ds.edtPassword, PG_PASSWORD);
		if (pg)
		{
			press(ds.bttCheck);
			assertEquals("Connection successful: " + PG_URL, answer());
		}
		press(ds.bttBtn_enter1);
		assertEquals("The read only pool size should be greater than zero.", answer());
		onEventThread(() -> ds.tctrlPool.setActivePage(2));
		type(ds.edtPoolro, "2");
		type(ds.edtPoolrw, "5");
		press(ds.bttBtn_enter1);

		closed(ds);
		assertEquals("Orders", ((GXListBox) ns.lstDatastore.getGXComponent()).getItemText(1));
		press(ns.bttBtn_enter);
		closed(ns);
		assertEquals("Billing", ((GXListBox) main.lstNamespace.getGXComponent()).getItemText(2));
		onEventThread(() -> main.tctrltctrl2.setActivePage(1));
		type(main.edtLocation, "Central");
		press(main.bttbtt41);
		press(main.bttbtt39);
		closed(main);
		assertNull("Exit closes the window", main.getFrame());

		IniFile saved = new IniFile(cfg.getPath());
		assertEquals("central", saved.getProperty("Server", "Location"));
		assertEquals("Billing", saved.getProperty("Server", "NameSpace2"));
		assertEquals("Orders", saved.getProperty("Billing", "DataSource1"));
		assertEquals(PG_URL, saved.getProperty("Billing|Orders", "DB_URL"));
		assertEquals("5", saved.getProperty("Billing|Orders", "POOLSIZE_RW"));
		assertNotEquals(PG_PASSWORD, saved.getProperty("Billing|Orders", "USER_PASSWORD"));
		assertEquals(PG_PASSWORD, saved.getPropertyEncrypted("Billing|Orders", "USER_PASSWORD", ""));
		assertEquals(PG_USER, saved.getPropertyEncrypted("Billing|Orders", "USER_ID", ""));
	}

	/**
	 * Tab follows the window's control list, passing over the controls its settings hide (the
	 * CORBA name under RMI, the log options with logging off) and turning to the page of the next
	 * control; Shift+Tab goes back. The protocol combo holds the code and shows its text; Location
	 * keeps to the 20 characters of its picture, the RMI port to digits (BackSpace deleting).
	 */
	@Test
	public void tabFollowsTheControlListAndEditsKeepToTheirPictures() throws Exception
	{
		File cfg = tmp.newFile("server.cfg");
		Files.writeString(cfg.toPath(), "[Server]\nLocation=x\nServerProtocol=SUN_RMI\nRMI_SERVER_PORT=8\nLogEnabled=0\nNameSpace1=Sales\n");
		usrvcfg main = open(cfg);
		assertEquals("SUN_RMI", main.cmbServerprotocol.getValue());
		assertEquals("RMI", ((Choice) main.cmbServerprotocol.getUIPeer()).getSelectedItem());
		type(main.edtLocation, "abcdefghijklmnopqrstuvwxyz");
		assertEquals("abcdefghijklmnopqrst", main.edtLocation.getValue());
		for (GUIObject next : new GUIObject[] { main.cmbServerprotocol, main.edtRmiport, main.chkOrblog, main.chkRemoteadm, main.edtPort, main.lstNamespace })
		{
			key(KeyEvent.VK_TAB, false);
			idle();
			assertSame(next.getUIPeer(), KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
		}
		assertEquals(2, main.tctrltctrl2.getActivePage());
		key(KeyEvent.VK_TAB, true);
		idle();
		assertSame(main.edtPort.getUIPeer(), KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
		assertEquals(1, main.tctrltctrl2.getActivePage());
		type(main.edtRmiport, "1a2");
		assertEquals(12, main.edtRmiport.getValue());
		press(main.bttbtt39);
		closed(main);
	}

	/**
	 * Importing from a .cfg with several namespaces asks for one in wselns, a modal list whose
	 * double-clicked item customExecute returns.
	 */
	@Test
	public void selectNamespaceReturnsTheDoubleClickedItem() throws Exception
	{
		Vector names = new Vector();
		names.add("Hr");
		names.add("Payroll");
		String[] picked = new String[1];
		wselns w = new wselns(-1);
		Thread caller = new Thread(() -> picked[0] = w.customExecute(names));
		caller.start();
		shown(w);
		Thread.sleep(200);
		assertTrue("the caller waits for the pick", caller.isAlive());
		java.awt.List list = (java.awt.List) w.lstNs.getUIPeer();
		assertArrayEquals(new String[] { "Hr", "Payroll" }, list.getItems());
		Point p = list.getLocationOnScreen();
		robot.mouseMove(p.x + 20, p.y + 2 + (list.getFontMetrics(list.getFont()).getHeight() + 2) * 3 / 2);
		for (int i = 0; i < 2; i++)
		{
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		caller.join(10000);
		assertEquals("Payroll", picked[0]);
	}
}
