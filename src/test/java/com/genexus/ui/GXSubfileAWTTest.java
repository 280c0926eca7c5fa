/*
 * Exercises GXSubfile and GXTabControl on the AWT toolkit, which Application.init selects from the
 * configuration found beside this class. Each grid test builds a two-column, three-row grid
 * through grid() and fills it with subudevelop02 rows. It then feeds synthetic mouse and key
 * events to the grid's peer and checks selection, current cell, top data row and sort order
 * through GXSubfile's own accessors. Painting is checked by rendering the peer into an image and
 * counting non-white pixels. The JFC and WFC grid tests reuse these static helpers and the shared
 * workpanel field, assigning their own workpanel first.
 */
package com.genexus.ui;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.gx.deployment.subudevelop02;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.awt.AWTScrollbar;
import com.genexus.uifactory.awt.AWTTabControl;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Enumeration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The grid and tab rules the windows rest on, through GXSubfile and GXTabControl on the AWT
 * toolkit (AWTSubfile, AWTScrollbar, AWTTabControl; client.cfg of this package: PREFERRED_UI=1).
 * Needs a display (xvfb-run).
 */
public class GXSubfileAWTTest
{
	/**
	 * Grid geometry in pixels: clicks at y 9 fall in the title row, and data row r starts at y 19
	 * + 18r, so row 1 starts at 37.
	 */
	static final int TOP = 19, ROW = 18;

	static GXWorkpanel workpanel;
	static ModelContext saved;

	@BeforeClass
	public static void awtToolkit()
	{
		// The current client context is kept so that restore() can put it back after this class,
		// because init replaces it.
		saved = Application.getClientContext();
		Application.init(GXSubfileAWTTest.class);
		assertEquals("AWT", UIFactory.getUIName());
		// The grid's workpanel; it must not become the main program of later tests.
		Object main = Application.realMainProgram;
		// realMainProgram is saved before the constructor and assigned back after it, so anything
		// the constructor stores there is undone.
		workpanel = new wabout(-1, new ModelContext(GXSubfileAWTTest.class));
		Application.realMainProgram = main;
	}

	@AfterClass
	public static void restore()
	{
		ClientContext.setModelContext(saved);
	}

	/**
	 * A grid flow whose callbacks do nothing and which does no load at startup. New rows are built
	 * as subudevelop02, the same type the tests add.
	 */
	static GXSubfileFlow flow = new GXSubfileFlow()
	{
		public boolean isLoadAtStartup() { return false; }
		public void autoRefresh(GXSubfile subfile, boolean force) {}
		public void resetSubfileConditions() {}
		public GXSubfileElement getNewSubfileElement() { return new subudevelop02(); }
		public void refreshScreen() {}
		public boolean getSearch(GXSubfileElement element) { return false; }
		public void setConditionalColor(GUIObject cell, GXSubfileElement row) {}
		public boolean getNoaccept(int col, GXSubfileElement row, boolean isProtect) { return true; }
		public void refresh() {}
	};

	static GXColumnDefinition column(String title, int width)
	{
		GXEdit edit = new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 0, 0, width + 1, 19, null, false, 0, GXTypeConstants.CHAR, false);
		return new GXColumnDefinition(new GUIObjectString(edit, null, 0, 0, width, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), false, ""), title, UIFactory.getColor(18), UIFactory.getColor(15), width, UIFactory.getFont("MS Sans Serif", 1, 8), false, true);
	}

	/** Three visible rows: names at x 20..120, descriptions at 121..241; row r at y 19 + 18r. */
	static GXSubfile grid(IPanel panel, String... names)
	{
		// The load producer buffers nothing, so the grid holds only the rows that addElement adds
		// below. The grid sits at 0,0 with size 316x74 on a 400x200 panel.
		GXSubfile sf = new GXSubfile(new GXLoadProducerAll()
		{
			public void loadToBuffer() {}
			public void runLoad() {}
			public void closeCursors() {}
		}, flow, false, new GXColumnDefinition[] {column("Name", 100), column("Description", 120)}, 3, 18, new GXPanel(panel, 400, 200), 0, 0, 316, 74, ROW);
		sf.setWorkpanel(workpanel);
		for (int i = 0; i < names.length; i++)
		{
			// Names come from the arguments, and descriptions are "row i" by position; the Swing
			// editor test reads "row 1" back.
			subudevelop02 row = new subudevelop02();
			row.setVName(names[i]);
			row.setVDesc("row " + i);
			sf.addElement(row);
		}
		return sf;
	}

	static void mouse(Component c, int id, int x, int y, int clicks)
	{
		// Dispatched through the component so its registered AWT mouse listeners see the event, as
		// button 1 with the given click count.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, clicks, false, MouseEvent.BUTTON1));
	}

	static void click(Component c, int x, int y)
	{
		// Sends press, release and click at one point, in the order a real click produces.
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y, 1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 1);
		mouse(c, MouseEvent.MOUSE_CLICKED, x, y, 1);
	}

	/** To the key listeners, as AWT delivers keys to the focus owner. */
	static void key(Component c, int id, int code, int modifiers)
	{
		// Calling the listeners directly skips focus handling, so the key reaches the grid even
		// though it never owns focus. Any id other than KEY_PRESSED goes to keyReleased.
		KeyEvent e = new KeyEvent(c, id, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : c.getKeyListeners())
			if (id == KeyEvent.KEY_PRESSED)
				l.keyPressed(e);
			else
				l.keyReleased(e);
	}

	static BufferedImage paint(Component c)
	{
		// Paints straight into an image the size of the component, without showing it on screen.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(image.getGraphics());
		return image;
	}

	/** Pixels of an unselected cell's content that are not its white background: drawn text. */
	static int ink(BufferedImage image, int x, int row, int width)
	{
		int n = 0;
		// Skips the cell's first column and the row's top and bottom pixels. For row 1 at x 20
		// with width 100, it scans x 21..119 and y 38..53.
		for (int i = x + 1; i < x + width; i++)
			for (int j = TOP + row * ROW + 1; j < TOP + (row + 1) * ROW - 1; j++)
				if (image.getRGB(i, j) != Color.white.getRGB())
					n++;
		return n;
	}

	static String names(GXSubfile sf)
	{
		String s = "";
		// Joins the name of each element in the grid's current order, so a sort shows up as a
		// reordered string such as abc.
		for (Enumeration e = sf.elements(); e.hasMoreElements(); )
			s += ((subudevelop02) e.nextElement()).getVName();
		return s;
	}

	@Test
	public void appendedRowsArePaintedAndClicksSelect()
	{
		GXSubfile sf = grid(UIFactory.getPanel(), "b", "a");
		Component grid = (Component) sf.getUIPeer();
		assertTrue(UIFactory.isSubfile(grid));
		BufferedImage image = paint(grid);
		assertTrue(ink(image, 20, 0, 100) > 0);
		assertTrue(ink(image, 121, 1, 120) > 0);
		// Only two rows were added, so the third visible row draws no text in either column.
		assertEquals("no third row yet", 0, ink(image, 20, 2, 100) + ink(image, 121, 2, 120));

		// The row button toggles the row's selection, which paints the row highlighted.
		click(grid, 5, TOP + ROW + 5);
		GXSubfileElement second = sf.getElementAt(1);
		assertTrue(second.isSelected());
		// x 200 lies inside the description column (121..241) of row 1, two pixels below its top
		// edge.
		assertEquals(SystemColor.textHighlight.getRGB(), paint(grid).getRGB(200, TOP + ROW + 2));
		assertFalse(sf.getElementAt(0).isSelected());

		// A click on a cell makes it the current one: second column of the second row.
		click(grid, 150, TOP + ROW + 9);
		// Clicking a cell also makes its row the selected element; x 150 falls in the description
		// column.
		assertSame(second, sf.getSelectedElement());
		assertSame(sf.getColumn(1).getGXComponent(), sf.getCurrentCell());
		click(grid, 50, TOP + 9);
		assertSame(sf.getElementAt(0), sf.getSelectedElement());
		assertSame(sf.getColumn(0).getGXComponent(), sf.getCurrentCell());
	}

	@Test
	public void keysMoveTheCurrentCellAndScrollTheBar()
	{
		IPanel panel = UIFactory.getPanel();
		GXSubfile sf = grid(panel, "a", "b", "c", "d", "e", "f", "g", "h");
		Component grid = (Component) sf.getUIPeer();
		// Starts at row 0, column 0; each arrow key then moves the current cell by one.
		sf.setFocus(0, 0);
		key(grid, KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT, 0);
		assertSame(sf.getColumn(1).getGXComponent(), sf.getCurrentCell());
		for (int i = 0; i < 3; i++)
			key(grid, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, 0);
		assertSame(sf.getElementAt(3), sf.getSelectedElement());
		// With three visible rows, selecting row 3 scrolls the grid so that rows 1..3 show, making
		// the top data row 1.
		assertEquals("scrolled one row", 1, sf.getDataRow(0));

		// The bar's own move after the keys is skipped once; a click on its arrow still scrolls.
		AWTScrollbar bar = null;
		// The vertical scroll bar is a sibling of the grid in the panel and is found by type and
		// orientation.
		for (Component c : ((Container) panel).getComponents())
			if (c instanceof AWTScrollbar && ((AWTScrollbar) c).getOrientation() == Adjustable.VERTICAL)
				bar = (AWTScrollbar) c;
		// The bar's value matches the selected row index, 3, not the top row, 1.
		assertEquals(3, bar.getValue());
		// A unit increment to 4 selects row 4 and scrolls the top row to 2.
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT, 4));
		assertSame(sf.getElementAt(4), sf.getSelectedElement());
		assertEquals(2, sf.getDataRow(0));
	}

	@Test
	public void titleClickSortsByTheColumn()
	{
		GXSubfile sf = grid(UIFactory.getPanel(), "b", "c", "a");
		Component grid = (Component) sf.getUIPeer();
		// x 50 is in the Name column, so the rows sort by name.
		click(grid, 50, 9);
		assertEquals("abc", names(sf));
		// A second click on the same title reverses the order.
		click(grid, 50, 9);
		assertEquals("cba", names(sf));
		// A click on the title row past the columns sorts nothing.
		click(grid, 300, 9);
		assertEquals("cba", names(sf));
	}

	@Test
	public void tabPagesSwitchByClickAndCtrlPageKeys()
	{
		GXPanel parent = new GXPanel(UIFactory.getPanel(), 500, 300);
		// Tab pages are numbered from 1. The first page added is active and is the only one
		// visible.
		GXTabControl tabs = new GXTabControl(null, parent, 5, 10, 468, 275, UIFactory.getColor(5), UIFactory.getColor(8), 0, 0, 0, false);
		GXTabPage general = new GXTabPage(tabs, "General", 5, 29, 463, 246, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		GXTabPage names = new GXTabPage(tabs, "Namespaces", 5, 29, 463, 246, UIFactory.getColor(15), UIFactory.getColor(18), 0, 0);
		Component first = (Component) general.getGXPanel().getIPanel().getUIPeer();
		Component second = (Component) names.getGXPanel().getIPanel().getUIPeer();
		// Each page's panel peer is a child of the AWTTabControl, which is where the clicks and
		// keys are sent.
		AWTTabControl control = (AWTTabControl) first.getParent();
		assertEquals(1, tabs.getActivePage());
		assertTrue(first.isVisible() && !second.isVisible());
		// The page's peer sits at the position given to GXTabPage, with width and height each 2
		// pixels smaller: 463x246 becomes 461x244.
		assertEquals(new java.awt.Rectangle(5, 29, 461, 244), second.getBounds());

		// The second tab starts right of the first one's caption.
		mouse(control, MouseEvent.MOUSE_PRESSED, 2 + control.getFontMetrics((Font) control.getIFont().getUIPeer()).stringWidth("General") + 20, 8, 1);
		// The press above lands 20 pixels past the first caption's width plus a 2-pixel start, at
		// y 8 in the tab strip, which hits the second tab.
		assertEquals(2, tabs.getActivePage());
		assertTrue(second.isVisible() && !first.isVisible());
		// Ctrl+PageDown acts on key release and wraps from the last page to page 1. Ctrl+PageUp
		// from page 1 wraps to page 2, the last.
		key(control, KeyEvent.KEY_RELEASED, KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_DOWN_MASK);
		assertEquals("wraps to the first page", 1, tabs.getActivePage());
		key(control, KeyEvent.KEY_RELEASED, KeyEvent.VK_PAGE_UP, InputEvent.CTRL_DOWN_MASK);
		assertEquals(2, tabs.getActivePage());
		// Setting the page from code switches visibility the same way the input above does.
		tabs.setActivePage(1);
		assertTrue(first.isVisible() && !second.isVisible());
	}
}
