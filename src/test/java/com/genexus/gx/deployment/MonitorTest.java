package com.genexus.gx.deployment;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.db.DBConnectionManager;
import com.genexus.db.DBConnectionManagerTest;
import com.genexus.distributed.ClientAdmin;
import com.genexus.distributed.rmi.RemoteServerTest;
import com.genexus.ui.GXSubfile;
import com.genexus.ui.GXSubfileElement;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Monitor (wmonitor) as a user drives it, on the AWT toolkit (ServerConfigTest's helpers),
 * against an application server started as RemoteServerTest starts it, with one client session
 * of this process connected. Needs a display (xvfb-run) and PostgreSQL (skipped without one).
 */
public class MonitorTest
{
	static int handle;

	@BeforeClass
	public static void serverAndSession() throws Exception
	{
		RemoteServerTest.startServer();
		handle = Application.getNewRemoteHandle(Application.getClientContext());
		// The session holds a read/write connection, then a read-only one.
		DBConnectionManager.getInstance().commit(handle, "DEFAULT");
		DBConnectionManager.getInstance().getServerDateTime(handle, "DEFAULT");
		ServerConfigTest.awtToolkit();
	}

	@AfterClass
	public static void stopServer()
	{
		RemoteServerTest.stopServer();
	}

	/** The rows of the grid once it has loaded. */
	static List rows(GXSubfile grid) throws Exception
	{
		for (int i = 0; i < 200 && (grid.isLoading() || !grid.loaderEof()); i++)
			Thread.sleep(50);
		ServerConfigTest.idle();
		return Collections.list(grid.elements());
	}

	static GXSubfileElement row(GXSubfile grid) throws Exception
	{
		List rows = rows(grid);
		assertEquals(1, rows.size());
		return (GXSubfileElement) rows.get(0);
	}

	/** Presses the No button of the message box, once shown. */
	static void answerNo() throws Exception
	{
		for (int i = 0; i < 400; i++)
		{
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing())
				{
					Button no = (Button) ((Container) ((Container) w).getComponent(1)).getComponent(1);
					ServerConfigTest.onEventThread(() -> no.dispatchEvent(new ActionEvent(no, ActionEvent.ACTION_PERFORMED, no.getLabel())));
					return;
				}
			Thread.sleep(50);
		}
		fail("no message box");
	}

	@Test(timeout = 120000)
	public void listsUsersAndPoolsDisconnectsResetsAndShutsDown() throws Exception
	{
		Application.realMainProgram = null;
		new wmonitor(handle, Application.getClientContext()).execute();
		umonitor monitor = ServerConfigTest.shown((umonitor) Application.realMainProgram);
		Application.realMainProgram = new Object();
		assertEquals("localhost", monitor.edtServer.getValue());
		ServerConfigTest.type(monitor.edtPort, "" + RemoteServerTest.adminPort);
		ServerConfigTest.press(monitor.bttBtn1);
		assertEquals("Remote", monitor.cmbNs.getValue());
		subumonitor07 user = (subumonitor07) row(monitor.subSubf);
		assertEquals("RMI", user.getVProtocol().trim());
		assertEquals(1, monitor.edtTotal.getValue());
		assertEquals(1, monitor.edtTotserv.getValue());

		ServerConfigTest.press(monitor.bttRopi);
		wpoolro ro = ServerConfigTest.opened(monitor, wpoolro.class);
		assertEquals("DEFAULT", ro.cmbDs.getValue());
		assertEquals(DBConnectionManagerTest.USER, ro.cmbUser.getValue());
		subW0500012 roConnection = (subW0500012) row(ro.subGxsf5);
		assertEquals(1, roConnection.getVUsercount());
		assertEquals("no result set open", 0, roConnection.getVConcount());
		ServerConfigTest.press(ro.bttClos);
		ServerConfigTest.closed(ro);

		ServerConfigTest.press(monitor.bttRwpi);
		wpoolrw rw = ServerConfigTest.opened(monitor, wpoolrw.class);
		subW0300013 connection = (subW0300013) row(rw.subGxsf3);
		assertEquals(user.getVHandle(), connection.getVUserid());
		assertEquals(0, connection.getVIdle());
		ServerConfigTest.press(rw.bttClos);
		ServerConfigTest.closed(rw);

		// Select the user's row and disconnect it; its connections go back to the pools.
		Component grid = (Component) monitor.subSubf.getUIPeer();
		Point p = grid.getLocationOnScreen();
		ServerConfigTest.robot.mouseMove(p.x + 50, p.y + 28);
		ServerConfigTest.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		ServerConfigTest.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		ServerConfigTest.press(monitor.bttDisconnect);
		assertEquals("Are you sure?", ServerConfigTest.answer());
		assertEquals(0, rows(monitor.subSubf).size());
		ClientAdmin admin = RemoteServerTest.admin(RemoteServerTest.adminPort);
		assertTrue(admin.getRWConnectionIdle("Remote", "DEFAULT", DBConnectionManagerTest.USER, 1));
		assertEquals(0, admin.getROConnectionUserCount("Remote", "DEFAULT", DBConnectionManagerTest.USER, roConnection.getVConnid()));

		// With no one connected the reset asks nothing; it closes the pools.
		ServerConfigTest.press(monitor.bttReset);
		assertEquals(0, admin.getRWPoolList("Remote", "DEFAULT").size());

		// With no one connected, No to the shutdown leaves the server running.
		ServerConfigTest.press(monitor.bttShutdown);
		answerNo();
		assertFalse(RemoteServerTest.server.waitFor(5, TimeUnit.SECONDS));

		ServerConfigTest.press(monitor.bttShutdown);
		assertEquals("Do you really want to shut down the Application Server?", ServerConfigTest.answer());
		assertTrue(RemoteServerTest.server.waitFor(20, TimeUnit.SECONDS));
		assertEquals(0, RemoteServerTest.server.exitValue());

		ServerConfigTest.type(monitor.edtPort, "" + RemoteServerTest.freePort());
		ServerConfigTest.press(monitor.bttBtn1);
		assertEquals("Can't contact Application Server", ServerConfigTest.answer());
	}
}
