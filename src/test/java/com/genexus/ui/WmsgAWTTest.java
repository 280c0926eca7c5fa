package com.genexus.ui;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The error window on the AWT toolkit (client.cfg of this package: PREFERRED_UI=1), clicked with
 * java.awt.Robot. Needs a display (xvfb-run).
 */
public class WmsgAWTTest
{
	static ModelContext saved;
	static Robot robot;

	@BeforeClass
	public static void awtToolkit() throws Exception
	{
		Assume.assumeFalse("needs a display: run under xvfb-run", GraphicsEnvironment.isHeadless());
		saved = Application.getClientContext();
		Application.init(WmsgAWTTest.class);
		assertEquals("AWT", UIFactory.getUIName());
		// Not the main program, whose end would end the process.
		Application.realMainProgram = new Object();
		robot = new Robot();
	}

	@AfterClass
	public static void restore()
	{
		ClientContext.setModelContext(saved);
	}

	static void idle() throws Exception
	{
		for (int i = 0; i < 3; i++)
		{
			Toolkit.getDefaultToolkit().sync();
			Thread.sleep(30);
			EventQueue.invokeAndWait(() -> { });
		}
	}

	static void press(IGXButton button) throws Exception
	{
		Component c = (Component) button.getUIPeer();
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		idle();
	}

	/**
	 * Details makes the window taller and shows the text below the buttons, which stay where they
	 * were; pressed again it folds back. Quit closes the modal window, whose caller then reads 2.
	 */
	@Test
	public void detailsOpenBelowTheButtonsAndQuitAnswersTwo() throws Exception
	{
		byte[] result = new byte[1];
		wmsg w = new wmsg(-1);
		Thread caller = new Thread(() -> w.execute("Error", "It failed", "the stack trace", (byte) 1, result));
		caller.start();
		for (int i = 0; i < 400 && !(w.getFrame() != null && ((Component) w.getFrame().getUIPeer()).isShowing()); i++)
			Thread.sleep(50);
		idle();
		Component window = (Component) w.getFrame().getUIPeer();
		Component text = (Component) w.edtText.getUIPeer();
		Rectangle buttons = ((Component) w.bttDetails.getUIPeer()).getBounds();
		int folded = window.getHeight();
		assertFalse(text.isVisible());

		press(w.bttDetails);
		assertEquals(folded + 155, window.getHeight());
		assertEquals(buttons, ((Component) w.bttDetails.getUIPeer()).getBounds());
		assertTrue(text.isVisible());
		assertEquals(140, text.getY());
		assertEquals(295 - 140 - 10, text.getHeight());
		assertTrue("inside the window", text.getParent().getHeight() >= text.getY() + text.getHeight());

		press(w.bttDetails);
		assertEquals(folded, window.getHeight());
		assertFalse(text.isVisible());

		press(w.bttQuit);
		caller.join(10000);
		assertFalse(caller.isAlive());
		assertEquals(2, result[0]);
	}

	/**
	 * A handler that fails leaves the window listening: the next event still reaches it. The
	 * About window's Ok handler fails while its screen is not built.
	 */
	@Test
	public void anEventAfterAFailedHandlerStillRuns() throws Exception
	{
		wabout w = new wabout(-1);
		int failures = 0;
		for (int i = 0; i < 2; i++)
			try
			{
				w.new runEvent(GXWorkpanel.ACTION_EVENT, 0, null).run();
			}
			catch (NullPointerException expected)
			{
				failures++;
			}
		GXWorkpanel.deleteCaller(w);
		assertEquals(2, failures);
	}
}
