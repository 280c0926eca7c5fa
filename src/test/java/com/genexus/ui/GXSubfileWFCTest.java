package com.genexus.ui;

import static com.genexus.ui.GXSubfileAWTTest.*;
import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.wfc.WFCFrame;
import com.genexus.uifactory.wfc.WFCSubfile;
import com.genexus.uifactory.wfc.WFCWindowsTest;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.PaintEventHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the grid of GXSubfileAWTTest does otherwise on the Windows toolkit stand-in (the client.cfg
 * of WFCWindowsTest: PREFERRED_UI=3): mouse and key input comes as window messages, and rows are
 * painted through the Paint event's Graphics.
 */
public class GXSubfileWFCTest
{
	static ModelContext saved;
	Color[] pixels;

	@BeforeClass
	public static void wfcToolkit()
	{
		saved = Application.getClientContext();
		Application.init(WFCWindowsTest.class);
		assertEquals("WFC", UIFactory.getUIName());
		Object main = Application.realMainProgram;
		workpanel = new wabout(-1, new ModelContext(WFCWindowsTest.class));
		Application.realMainProgram = main;
	}

	@AfterClass
	public static void restore()
	{
		ClientContext.setModelContext(saved);
	}

	/** Left button down and up at (x, y) of the grid: a click. */
	static void click(WFCSubfile grid, int x, int y)
	{
		grid.sendMessage(0x0201, 1, x | y << 16);
		grid.sendMessage(0x0202, 0, x | y << 16);
	}

	/** Reads, after the grid has painted, the second column's colour in each row. */
	private void painted(Object sender, PaintEvent e)
	{
		pixels = new Color[3];
		for (int r = 0; r < 3; r++)
			pixels[r] = e.graphics.getPixel(200, TOP + r * ROW + 2);
	}

	@Test
	public void messagesReachTheGridInItsCoordinates()
	{
		IPanel panel = UIFactory.getPanel();
		new WFCFrame().add(panel, "Center");
		GXSubfile sf = grid(panel, "b", "c", "a");
		WFCSubfile grid = (WFCSubfile) sf.getUIPeer();
		assertTrue(UIFactory.isSubfile(grid));
		grid.addOnPaint(new PaintEventHandler(this, "painted"));

		// The row button selects the row, which is painted highlighted.
		click(grid, 5, TOP + ROW + 5);
		assertTrue(sf.getElementAt(1).isSelected());
		grid.paint();
		assertEquals(Color.WINDOW.getRGB(), pixels[0].getRGB());
		assertEquals(Color.HIGHLIGHT.getRGB(), pixels[1].getRGB());

		// A cell, then the arrow down key.
		click(grid, 150, TOP + 9);
		assertSame(sf.getElementAt(0), sf.getSelectedElement());
		assertSame(sf.getColumn(1).getGXComponent(), sf.getCurrentCell());
		grid.sendMessage(0x0100, 40, 0);
		assertSame(sf.getElementAt(1), sf.getSelectedElement());

		// The title sorts on release; a double click is the Enter event.
		click(grid, 50, 9);
		assertEquals("abc", names(sf));
		final int[] enter = {0};
		sf.addActionListener((IActionEvent e) -> enter[0]++);
		click(grid, 50, TOP + ROW + 9);
		grid.sendMessage(0x0203, 1, 50 | TOP + ROW + 9 << 16);
		grid.sendMessage(0x0202, 0, 50 | TOP + ROW + 9 << 16);
		assertEquals(1, enter[0]);
	}
}
