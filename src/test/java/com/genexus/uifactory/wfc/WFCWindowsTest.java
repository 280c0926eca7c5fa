/*
 * Drives WFC windows on their message loop as a user would and checks what results. A frame fitted
 * to the desktop keeps its width through later height changes, and an animated image changes
 * frames until its window is disposed. The server configuration program, started on its own
 * thread, saves typed values to its file. onLoop posts work to the window loop and waits for it,
 * find searches the control tree depth first, and type sends one character message per character.
 */
package com.genexus.uifactory.wfc;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ServerConfig;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.IniFile;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Server Configuration window on the Windows toolkit stand-in (client.cfg of this package:
 * PREFERRED_UI=3), driven as a user would: typed characters and clicks reach its controls as
 * window messages.
 */
public class WFCWindowsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void wfcToolkit()
	{
		Application.init(WFCWindowsTest.class);
		// Confirms that the package configuration chose the WFC toolkit before any window is
		// built.
		assertEquals("WFC", UIFactory.getUIName());
	}

	/** Runs task in the window's message loop (once it runs) and waits for it. */
	static void onLoop(Runnable task) throws Exception
	{
		FutureTask<Object> f = new FutureTask<Object>(task, null);
		com.ms.wfc.app.Application.post(f);
		// get rethrows an assertion that fails inside the task, wrapped in an ExecutionException,
		// so the test fails; if the loop does not run the task within 30 seconds, a
		// TimeoutException fails it instead.
		f.get(30, TimeUnit.SECONDS);
	}

	/** The first control under root, depth first, of the type that matches. */
	static <T> T find(Control root, Class<T> type, Predicate<T> matches)
	{
		for (Control c : root.getControls())
		{
			// A control is checked before its children, so the first match in that order wins; no
			// match anywhere gives null.
			if (type.isInstance(c) && matches.test(type.cast(c)))
				return type.cast(c);
			T found = find(c, type, matches);
			if (found != null)
				return found;
		}
		return null;
	}

	static void type(Control c, String text)
	{
		for (char ch : text.toCharArray())
			c.sendMessage(0x0102, ch, 0);
	}

	@Test
	public void aFrameFittedToTheDesktopKeepsItsWidthAsItIsResized()
	{
		WFCFrame frame = new WFCFrame();
		WFCPanel panel = new WFCPanel();
		panel.setMainPanel(true);
		frame.add(panel, "Center");
		// Wider than the 1024 desktop from left 100: fitted to 919, plus a scroll bar's 17.
		frame.setSizeAndPosition(100, 50, 1000, 600, null);
		assertEquals(936, frame.getWidth());
		// Two height changes in a row must leave the width fitted by the first call unchanged.
		frame.setHeight(500);
		frame.setHeight(450);
		assertEquals(936, frame.getWidth());
	}

	@Test
	public void anAnimatedImageStopsWithItsWindow() throws Exception
	{
		File gif = tmp.newFile("spin.agif");
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(gif))
		{
			writer.setOutput(out);
			writer.prepareWriteSequence(null);
			// Three frames whose first pixel differs make a three-frame animation.
			for (int rgb : new int[] { 0xff0000, 0x00ff00, 0x0000ff })
			{
				BufferedImage frame = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
				frame.setRGB(0, 0, rgb);
				writer.writeToSequence(new IIOImage(frame, null, null), null);
			}
			writer.endWriteSequence();
		}
		WFCFrame frame = new WFCFrame();
		IPanel panel = UIFactory.getPanel();
		frame.add(panel, "Center");
		WFCGXImage image = (WFCGXImage) UIFactory.getGXImage(new GXPanel(panel, 400, 200), gif.getPath(), 0, 0, 4, 4);
		// The panel measures its drawn children as its controls.
		panel.setComponentLeft(image, 2);
		assertEquals(2, panel.getComponentLeft(image));
		Set<Object> shown = new HashSet<Object>();
		// Five samples taken 100 ms apart must see more than one image while the window is open.
		for (int i = 0; i < 5; i++, Thread.sleep(100))
			shown.add(image.image);
		assertTrue(shown.size() > 1);
		frame.dispose();
		// After dispose and a 150 ms wait, five more samples must all see the same image, which
		// shows that the animation stopped.
		Thread.sleep(150);
		shown.clear();
		for (int i = 0; i < 5; i++, Thread.sleep(100))
			shown.add(image.image);
		assertEquals(1, shown.size());
	}

	@Test
	public void typedValuesAreSavedToServerCfg() throws Exception
	{
		File cfg = tmp.newFile("server.cfg");
		Files.write(cfg.toPath(), "[Server]\nLocation=local\nRemoteAdmin=0\nRemoteAdminPort=1999\nNameSpace1=Sales\n".getBytes());
		// ServerConfig.main runs on its own daemon thread, so the test goes on while the window is
		// open, and the thread cannot keep the JVM alive afterwards.
		Thread program = new Thread(() -> ServerConfig.main(new String[] {cfg.getPath()}));
		program.setDaemon(true);
		program.start();
		onLoop(() ->
		{
			WFCFrame frame = (WFCFrame) Form.getActiveForm();
			assertTrue(frame.getTitle().endsWith(cfg.getPath()));
			// The two text fields are told apart by their position: location at 214,16 and port at
			// 301,174.
			WFCTextField location = find(frame, WFCTextField.class, c -> c.getLeft() == 214 && c.getTop() == 16);
			WFCTextField port = find(frame, WFCTextField.class, c -> c.getLeft() == 301 && c.getTop() == 174);
			assertEquals("local", location.getText().trim());
			location.focus();
			location.selectAll();
			type(location, "Host2");
			port.focus();
			port.selectAll();
			type(port, "2001");
			// One click turns Enable Remote Monitoring on, so RemoteAdmin goes from 0 to 1.
			find(frame, WFCCheckbox.class, c -> c.getText().equals("Enable Remote Monitoring")).sendMessage(0x0202, 0, 0);
			find(frame, WFCButton.class, c -> c.getText().equals("&Save")).performClick();
		});
		// The file is read only after onLoop has returned, so Save has already run. The typed
		// Host2 comes back as host2, and the untouched NameSpace1 is kept.
		IniFile saved = new IniFile(cfg.getPath());
		assertEquals("host2", saved.getProperty("Server", "Location", ""));
		assertEquals("2001", saved.getProperty("Server", "RemoteAdminPort", ""));
		assertEquals("1", saved.getProperty("Server", "RemoteAdmin", ""));
		assertEquals("Sales", saved.getProperty("Server", "NameSpace1", ""));
	}
}
