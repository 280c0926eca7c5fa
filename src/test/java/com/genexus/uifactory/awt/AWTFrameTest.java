/*
 * Checks AWTFrame in three areas. A modal frame blocks whichever thread shows it until the frame
 * is disposed. The tool bar, main panel and status bar are placed around a centred window, and the
 * main panel scrolls when the window shrinks. Menu items and tool bar buttons fire actions named
 * by their ids. The modal check is a public generic method taking a frame factory, so any Window
 * that is also an IFrame can run it.
 */
package com.genexus.uifactory.awt;

import static org.junit.Assert.*;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IPanel;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

/**
 * Needs a display (run under xvfb-run).
 */
public class AWTFrameTest
{
	@Test
	public void modalFrameBlocksItsCallerUntilDisposed() throws Exception
	{
		modalFrameBlocksItsCaller(AWTFrame::new);
	}

	/**
	 * A modal frame of the toolkit's (frame.apply(true)) blocks its caller, the event thread or
	 * another, until disposed, the other windows disabled meanwhile.
	 */
	public static <F extends Window & IFrame> void modalFrameBlocksItsCaller(Function<Boolean, F> frame) throws Exception
	{
		// The non-modal owner is shown first so that there is another window whose enabled state
		// the modal frame can change.
		F owner = frame.apply(false);
		owner.setSizeAndPosition(0, 0, 120, 80, null);
		owner.showFrame(null);
		F modal = frame.apply(true);
		modal.setSizeAndPosition(0, 0, 100, 60, null);
		List<String> order = new ArrayList<String>();
		// Runs on the event thread. The inner task is queued before showFrame blocks, so it can
		// run only if events keep being dispatched while the modal frame is up. It sees the owner
		// disabled and disposes the frame, and only after that is "returned" added.
		EventQueue.invokeAndWait(() ->
		{
			EventQueue.invokeLater(() ->
			{
				order.add(owner.isEnabled() ? "owner enabled" : "event");
				modal.dispose();
			});
			modal.showFrame(null);
			order.add("returned");
		});
		assertEquals(Arrays.asList("event", "returned"), order);
		// Disposing the modal frame enables the other windows again.
		assertTrue(owner.isEnabled());
		modal.showModal();

		F other = frame.apply(true);
		other.setSizeAndPosition(0, 0, 100, 60, null);
		// Shown from a plain thread, showFrame blocks that thread too; the thread is still alive
		// after 300 ms.
		Thread caller = new Thread(() -> other.showFrame(null));
		caller.start();
		caller.join(300);
		assertTrue("a thread other than the event thread waits too", caller.isAlive());
		// Disposing on the event thread ends the wait, and the caller finishes within 5 seconds.
		EventQueue.invokeAndWait(other::dispose);
		caller.join(5000);
		assertFalse(caller.isAlive());
		owner.dispose();
	}

	@Test
	public void toolBarOnTopStatusBarBelowMainPanelAtDesignSize()
	{
		AWTFrame frame = new AWTFrame();
		AWTToolBar bar = new AWTToolBar();
		bar.add(new AWTToolBarButton("Open", "", "id_open", true, false));
		frame.setToolBar(bar);
		AWTPanel main = panel(300, 200);
		AWTPanel status = panel(300, 22);
		frame.add((IPanel) main, "Center");
		frame.addStatusBar(status, "South");
		// The height is the tool bar's plus 222: 200 for the main panel and 22 for the status bar.
		frame.setSizeAndPosition(0, 0, 300, bar.getHeight() + 222, null);
		frame.validate();
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// With these arguments the frame ends up centred horizontally in the screen's usable area
		// rather than at x 0.
		assertEquals(screen.x + (screen.width - frame.getWidth()) / 2, frame.getX());
		Insets insets = frame.getInsets();
		// The main panel sits inside a parent placed right below the tool bar, and it keeps its
		// design size of 300x200.
		assertEquals(insets.top + bar.getHeight(), main.getParent().getY());
		assertEquals(new Dimension(300, 200), main.getSize());
		assertEquals(frame.getHeight() - insets.bottom - 22, status.getY());
		frame.setSize(frame.getWidth() - 100, frame.getHeight());
		frame.validate();
		// Narrowing the frame by 100 leaves the panel 300 wide inside a parent now under 200 wide,
		// so the panel scrolls instead of shrinking.
		assertEquals("a smaller window scrolls the main panel", 300, main.getWidth());
		assertTrue(main.getParent().getWidth() < 200);

		// 1/49 of 49 pixels reads back from the layout's fractions as 0.999...
		AWTPanel child = new AWTPanel();
		((IPanel) main).setLayout(new AWTLayoutManager(main, 49, 49));
		// The child is placed at 1,1 with size 10x10 in a 49x49 design. Widening it to 20 must
		// keep left and top at 1, not reduce them to 0.
		main.add(child, 1, 1, 10, 10);
		main.setComponentWidth(child, 20);
		assertEquals(new Rectangle(1, 1, 20, 10), new Rectangle(main.getComponentLeft(child), main.getComponentTop(child), main.getComponentWidth(child), main.getComponentHeight(child)));
		frame.dispose();
	}

	private static AWTPanel panel(int width, int height)
	{
		// A panel whose layout has the given design size, used for both the main and the status
		// areas.
		AWTPanel panel = new AWTPanel();
		((IPanel) panel).setLayout(new AWTLayoutManager(panel, width, height));
		return panel;
	}

	@Test
	public void menuItemsAndToolBarButtonsReportTheirNames()
	{
		AWTMenu file = new AWTMenu("&File", "gx_file", "", 0, true);
		// A single & marks the mnemonic and && is a literal ampersand, so the label reads "Open &
		// Save"; key 79 becomes the AWT shortcut.
		AWTMenuItem open = new AWTMenuItem("&Open && Save", "id_open", "O", 79, false, true, true, 0x20000);
		AWTMenuItem exit = new AWTMenuItem("E&xit", "gx_exit", "", 0, false, true, true, 0);
		file.add(open);
		file.add(exit);
		MenuItem peer = (MenuItem) open.getUIPeer();
		assertEquals("Open & Save", peer.getLabel());
		assertEquals(79, peer.getShortcut().getKey());
		assertFalse(peer.getShortcut().usesShiftModifier());
		// With the last argument 0x30000 the shortcut uses Shift; with 0x20000 above it does not.
		assertTrue(((MenuItem) new AWTMenuItem("x", "x", "", 83, false, true, true, 0x30000).getUIPeer()).getShortcut().usesShiftModifier());
		// An item with key 0 gets no shortcut.
		assertNull(((MenuItem) exit.getUIPeer()).getShortcut());

		List<String> commands = new ArrayList<String>();
		// Records action commands, which are the ids of the items and buttons, not their labels.
		IActionListener listener = e -> commands.add(e.getActionCommand());
		open.addActionListener(listener);
		// Although the AWT event carries the label as its command, the listener receives id_open.
		peer.dispatchEvent(new ActionEvent(peer, ActionEvent.ACTION_PERFORMED, peer.getLabel()));
		// Hiding the item removes it from the AWT menu, and showing it again puts the same peer
		// back at its old index 0.
		open.setVisible(false);
		assertEquals(1, ((Menu) file.getUIPeer()).getItemCount());
		open.setVisible(true);
		assertSame(peer, ((Menu) file.getUIPeer()).getItem(0));

		AWTToolBar bar = new AWTToolBar();
		// The bar's listener receives the actions of the buttons added to it.
		bar.addActionListener(listener);
		AWTToolBarButton help = new AWTToolBarButton("Help", "", "gx_about", true, false);
		bar.add(help);
		// Gives the button its preferred size so that the press and release at 5,5 fall inside it.
		help.setSize(help.getPreferredSize());
		help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		assertEquals(Arrays.asList("id_open", "gx_about"), commands);
	}
}
