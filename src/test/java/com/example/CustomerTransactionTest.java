package com.example;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.db.DBConnectionManagerTest;
import com.genexus.distributed.rmi.RemoteServerTest;
import com.genexus.ui.GUIObject;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example transaction (src/example) as a user drives it, on Swing as the README runs it, against an
 * application server started as RemoteServerTest starts it, whose namespace holds the example's
 * tables (schema.sql); the test writes the example's client.cfg for that server. Needs a display
 * (xvfb-run) and PostgreSQL (skipped without one).
 */
public class CustomerTransactionTest
{
	static final int ID = 4711;
	static File clientCfg;
	static Robot robot;
	static Connection db;

	@BeforeClass
	public static void serverAndModel() throws Exception
	{
		RemoteServerTest.startServer();
		db = DriverManager.getConnection(DBConnectionManagerTest.URL, DBConnectionManagerTest.USER, DBConnectionManagerTest.PASSWORD);
		try (Statement st = db.createStatement())
		{
			for (String sql : new String(Files.readAllBytes(Paths.get("src/example/schema.sql"))).replaceAll("--.*", "").split(";"))
				if (sql.trim().length() > 0)
					st.execute(sql);
			st.execute("DELETE FROM customer WHERE customer_id = " + ID);
		}
		clientCfg = new File(new File(tcustomer.class.getResource("").toURI()), "client.cfg");
		Files.writeString(clientCfg.toPath(), "[Client]\nPACKAGE=com.example\nNAME_SPACE=Remote\nREMOTE_CALLS=1\nGXDB_LOCATION=local\nNAME_HOST=" + Application.getClientPreferences().getNAME_HOST() + "\nPREFERRED_UI=2\n");
		Application.init(GXcfg.class);
		// Swing, which the README's run gets from PREFERRED_UI=0; the test class path holds the
		// Windows toolkit stand-in that 0 would pick here.
		assertEquals("JFC", UIFactory.getUIName());
		robot = new Robot();
		robot.setAutoDelay(5);
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		RemoteServerTest.stopServer();
		if (clientCfg != null)
			clientCfg.delete();
		if (db != null)
			db.close();
	}

	static void idle() throws Exception
	{
		for (int i = 0; i < 3; i++)
		{
			Toolkit.getDefaultToolkit().sync();
			Thread.sleep(50);
			EventQueue.invokeAndWait(() -> { });
		}
	}

	static void click(Component c, int x, int y) throws Exception
	{
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		idle();
	}

	static void key(int code) throws Exception
	{
		robot.keyPress(code);
		robot.keyRelease(code);
	}

	/** Clicks into the text (of an edit, or at x, y of the grid), clears it and types text. */
	static void type(Component c, int x, int y, String text) throws Exception
	{
		click(c, x, y);
		for (int i = 0; i < 100 && !javax.swing.SwingUtilities.isDescendingFrom(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner(), c); i++)
			Thread.sleep(50);
		key(KeyEvent.VK_END);
		for (int i = 0; i < 30; i++)
			key(KeyEvent.VK_BACK_SPACE);
		for (char ch : text.toCharArray())
		{
			if (ch == '-')
				key(KeyEvent.VK_MINUS);
			else if (Character.isUpperCase(ch))
			{
				robot.keyPress(KeyEvent.VK_SHIFT);
				key(ch);
				robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
				key(KeyEvent.getExtendedKeyCodeForChar(ch));
		}
		idle();
	}

	static void type(GUIObject edit, String text) throws Exception
	{
		type((Component) edit.getUIPeer(), 5, 5, text);
	}

	/** Chooses the item of that label in the frame's menu bar. */
	static void choose(Frame frame, String label) throws Exception
	{
		JMenuBar bar = ((JFrame) frame).getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
			{
				JMenuItem item = bar.getMenu(i).getItem(j);
				if (item != null && item.getText().equals(label))
				{
					EventQueue.invokeLater(() -> item.doClick());
					idle();
					return;
				}
			}
		fail("no item " + label);
	}

	/** Waits until the status bar shows a text, and returns it. */
	static String status(tcustomer t) throws Exception
	{
		ILabel label = (ILabel) ((Container) t.statusBar.getUIPeer()).getComponent(0);
		for (int i = 0; i < 200 && label.getCaption().length() == 0; i++)
			Thread.sleep(50);
		return label.getCaption();
	}

	/** The prompt: types the id into the dialog that Select opens, and presses Enter. */
	static void select(tcustomer t, int id) throws Exception
	{
		choose((Frame) t.getFrame().getUIPeer(), "Select");
		for (int i = 0; i < 200; i++)
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().equals("Select a customer"))
				{
					idle();
					type(field(f), 5, 5, "" + id);
					key(KeyEvent.VK_ENTER);
					idle();
					return;
				}
				else
					Thread.sleep(5);
		fail("no prompt");
	}

	static Component field(Container c)
	{
		for (Component child : c.getComponents())
		{
			Component found = child instanceof JTextComponent ? child : child instanceof Container ? field((Container) child) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static String customer() throws Exception
	{
		try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery("SELECT customer_name, phone FROM customer LEFT JOIN customer_phone USING (customer_id) WHERE customer_id = " + ID))
		{
			return rs.next() ? rs.getString(1) + "|" + rs.getString(2) : null;
		}
	}

	/**
	 * Add a customer with a phone, read it back by its id and update it, get it with the prompt and
	 * delete it: each on the application server, the table showing it.
	 */
	@Test(timeout = 120000)
	public void addsGetsUpdatesAndDeletesThroughTheServer() throws Exception
	{
		Application.realMainProgram = null;
		tcustomer.main(new String[0]);
		tcustomer t = (tcustomer) Application.realMainProgram;
		for (int i = 0; i < 200 && (t.getFrame() == null || !((Component) t.getFrame().getUIPeer()).isShowing()); i++)
			Thread.sleep(50);
		Application.realMainProgram = new Object();
		idle();
		assertEquals("Add Alt-A", t.bttConfirm.getTooltip());

		type(t.edtCustomerId, "" + ID);
		key(KeyEvent.VK_TAB);
		type(t.edtCustomerName, "Ana");
		type((Component) t.subPhones.getUIPeer(), 50, 28, "555-1234");
		click((Component) t.bttConfirm.getUIPeer(), 10, 10);
		assertEquals("Data added successfully", status(t));
		assertEquals("Ana|555-1234", customer());
		assertEquals(0, t.edtCustomerId.getValue());

		// Read as a user does, by typing the id and leaving the field; an update keeps the name read.
		// Tab is let go once the customer is read, as a hand does: a release sent at once may carry
		// the press's time on a busy display, reach the key field and turn the form back to Add.
		type(t.edtCustomerId, "" + ID);
		robot.keyPress(KeyEvent.VK_TAB);
		for (int i = 0; i < 200 && !t.bttConfirm.getTooltip().equals("Update Alt-C"); i++)
			Thread.sleep(50);
		idle();
		robot.keyRelease(KeyEvent.VK_TAB);
		idle();
		assertEquals("Ana", t.edtCustomerName.getValue().trim());
		assertEquals("555-1234", ((subtcustomer02) t.subPhones.getElementAt(0)).getA3Phone().trim());
		click((Component) t.bttConfirm.getUIPeer(), 10, 10);
		assertEquals("Data updated successfully", status(t));
		assertEquals("Ana|555-1234", customer());

		select(t, ID);
		choose((Frame) t.getFrame().getUIPeer(), "Delete Record");
		assertEquals("Data deleted successfully", status(t));
		assertNull(customer());

		Frame frame = (Frame) t.getFrame().getUIPeer();
		EventQueue.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		for (int i = 0; i < 200 && frame.isShowing(); i++)
			Thread.sleep(50);
		assertFalse(frame.isShowing());
	}
}
