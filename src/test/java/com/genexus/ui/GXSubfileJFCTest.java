/*
 * Reruns the grid scenarios of the AWT grid test on the Swing toolkit, reusing that test's helpers
 * and its static workpanel field, which this class reassigns before its tests run. One test checks
 * how the scroll bar follows key moves, ignores a change of its range, and scrolls on a unit step
 * or a direct model value. The other checks that the grid paints cell text and that an accepting
 * column places a visible Swing text field over the focused cell.
 */
package com.genexus.ui;

import static com.genexus.ui.GXSubfileAWTTest.*;
import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.gx.deployment.subudevelop02;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.jfc.JFCScrollbar;
import com.genexus.uifactory.jfc.JFCTextField;
import com.genexus.uifactory.jfc.JFCWidgetsTest;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the grid of GXSubfileAWTTest does otherwise on Swing (the client.cfg of the jfc tests:
 * PREFERRED_UI=2): the scroll bar's steps, and the cell editor lying above the grid. Needs a
 * display (xvfb-run).
 */
public class GXSubfileJFCTest
{
	static ModelContext saved;

	@BeforeClass
	public static void swingToolkit()
	{
		saved = Application.getClientContext();
		// Initialising from JFCWidgetsTest's class picks up that package's configuration, which
		// selects Swing; the workpanel's context uses the same class.
		Application.init(JFCWidgetsTest.class);
		assertEquals("JFC", UIFactory.getUIName());
		Object main = Application.realMainProgram;
		workpanel = new wabout(-1, new ModelContext(JFCWidgetsTest.class));
		Application.realMainProgram = main;
	}

	@AfterClass
	public static void restore()
	{
		ClientContext.setModelContext(saved);
	}

	@Test
	public void barStepsScrollAndRangeChangesMoveNothing()
	{
		IPanel panel = UIFactory.getPanel();
		GXSubfile sf = grid(panel, "a", "b", "c", "d", "e", "f", "g", "h");
		Component grid = (Component) sf.getUIPeer();
		JFCScrollbar bar = null;
		for (Component c : ((Container) panel).getComponents())
			if (c instanceof JFCScrollbar && ((JFCScrollbar) c).getOrientation() == JFCScrollbar.VERTICAL)
				bar = (JFCScrollbar) c;
		sf.setFocus(0, 0);
		// One step down selects row 1 while rows 0..2 still show, so the top row stays 0.
		key(grid, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, 0);
		subudevelop02 row = new subudevelop02();
		row.setVName("i");
		// Adding a ninth row raises the bar's maximum, and the next key must not treat that change
		// as a user scroll.
		sf.addElement(row);
		key(grid, KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT, 0);
		assertEquals("the bar's new maximum scrolls nothing", 0, sf.getDataRow(0));
		assertSame(sf.getElementAt(1), sf.getSelectedElement());

		key(grid, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, 0);
		key(grid, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, 0);
		assertEquals(1, sf.getDataRow(0));
		// Two more steps reach row 3 and scroll the top row to 1, and the bar's value equals the
		// selected row index.
		assertEquals(3, bar.getValue());
		// An arrow click, as the look makes it: a unit step.
		bar.setValue(bar.getValue() + bar.getUnitIncrement(1));
		assertSame(sf.getElementAt(4), sf.getSelectedElement());
		assertEquals(2, sf.getDataRow(0));
		// The thumb dragged.
		bar.getModel().setValue(5);
		assertEquals(5, sf.getDataRow(0));
	}

	@Test
	public void theCellEditorLiesAboveTheGrid()
	{
		IPanel panel = UIFactory.getPanel();
		// Without a size, Container.getComponentAt below would return null for any point.
		panel.setSize(400, 200);
		GXSubfile sf = grid(panel, "b", "a");
		BufferedImage image = paint((Component) sf.getUIPeer());
		int text = 0;
		// Scans the description column along the middle of row 1, at y 46.
		for (int x = 122; x < 240; x++)
			text += image.getRGB(x, TOP + ROW + 9) != Color.white.getRGB() ? 1 : 0;
		assertTrue("the Swing field draws the cell's text", text > 0);
		// Once the column accepts input, focusing its cell in row 1 shows an editor holding that
		// row's description, "row 1".
		sf.getColumn(1).setAccept(true);
		sf.setFocus(1, 1);
		Component editor = ((Container) panel).getComponentAt(150, TOP + ROW + 9);
		assertTrue(editor instanceof JFCTextField && editor.isVisible());
		assertEquals("row 1", ((JFCTextField) editor).getText().trim());
	}
}
