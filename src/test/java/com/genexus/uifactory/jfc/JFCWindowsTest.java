/*
 * Tests windows under the Swing toolkit: modal frames, child frames of the single
 * JFCMDIFrame.instance, menus and tool bars built from a generated menu bar, the directory tree
 * control and the folder picker. Setup saves the client context, initializes Application for this
 * class and checks that the toolkit is Swing. Teardown restores the context. Calls that block,
 * such as showing a modal child or the folder dialog, are posted with invokeLater. The test thread
 * then polls for the window, answers it on the event thread, and waits on a CountDownLatch for the
 * blocked call to return.
 */
package com.genexus.uifactory.jfc;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.gx.deployment.WarDeployment;
import com.genexus.gx.deployment.bwizardm;
import com.genexus.gx.deployment.getvariables;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.wabout;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.awt.AWTFrameTest;
import com.genexus.util.IniFile;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Frames, MDI children, menus, the directory tree and the folder picker of the Swing toolkit (client.cfg of this
 * package: PREFERRED_UI=2). Needs a display (xvfb-run).
 */
public class JFCWindowsTest
{
	/**
	 * The context from before Application.init, restored after all tests.
	 */
	static ModelContext saved;

	@BeforeClass
	public static void swingToolkit()
	{
		saved = Application.getClientContext();
		Application.init(JFCWindowsTest.class);
		assertEquals("JFC", UIFactory.getUIName());
	}

	@AfterClass
	public static void restore()
	{
		ClientContext.setModelContext(saved);
	}

	@Test
	public void modalFrameBlocksItsCallerUntilDisposed() throws Exception
	{
		// Runs the shared AWT scenario, with JFCFrame's constructor as the frame factory.
		AWTFrameTest.modalFrameBlocksItsCaller(JFCFrame::new);
	}

	@Test
	public void mdiChildrenShareTheStatusBarAndShowTheActiveChildsBars() throws Exception
	{
		JFCChildFrame first = new JFCChildFrame();
		JFCChildFrame second = new JFCChildFrame();
		JFCMDIFrame mdi = JFCMDIFrame.instance;
		// Creating a child frame places it on the desktop of the shared MDI frame.
		assertSame(mdi.desktop, first.getParent());
		assertSame(mdi.desktop, second.getParent());
		JFCPanel status = new JFCPanel();
		JFCPanel another = new JFCPanel();
		first.addStatusBar(status, "South");
		second.addStatusBar(another, "South");
		((IFrame) second).remove(status);
		assertSame(mdi.getContentPane(), status.getParent());
		assertNull(another.getParent());

		JFCMenuBar firstMenu = new JFCMenuBar();
		JFCMenuBar secondMenu = new JFCMenuBar();
		JFCToolBar secondTools = new JFCToolBar();
		((IFrame) first).setMenuBar(firstMenu);
		((IFrame) second).setMenuBar(secondMenu);
		second.setToolBar(secondTools);
		// Showing a child makes its menu bar the MDI frame's bar and adds its tool bar to the MDI
		// content pane.
		EventQueue.invokeAndWait(() -> first.showFrame(null));
		assertSame(firstMenu, mdi.getJMenuBar());
		EventQueue.invokeAndWait(() -> second.showFrame(null));
		assertSame(secondMenu, mdi.getJMenuBar());
		assertSame(mdi.getContentPane(), ((Component) secondTools.getUIPeer()).getParent());
		// Activating the first child brings back its menu and takes the second child's tool bar
		// out again.
		EventQueue.invokeAndWait(first::requestFocus);
		assertSame(firstMenu, mdi.getJMenuBar());
		assertNull(((Component) secondTools.getUIPeer()).getParent());
		EventQueue.invokeAndWait(() ->
		{
			first.dispose();
			second.dispose();
		});
	}

	@Test
	public void modalChildKeepsTheMouseFromTheOtherChildsTitleBar() throws Exception
	{
		JFCChildFrame other = new JFCChildFrame();
		JFCChildFrame modal = new JFCChildFrame(true);
		other.setSizeAndPosition(10, 10, 200, 100, null);
		modal.setSizeAndPosition(300, 10, 200, 100, null);
		EventQueue.invokeAndWait(() -> other.showFrame(null));
		CountDownLatch closed = new CountDownLatch(1);
		// The modal child's showFrame blocks until the child is disposed, so it runs later on the
		// event thread. The latch reports when it returns.
		EventQueue.invokeLater(() ->
		{
			modal.showFrame(null);
			closed.countDown();
		});
		// Polls for up to 100 × 50 ms, which is 5 s, until the modal child is active.
		for (int i = 0; i < 100 && !modal.isSelected(); i++)
			Thread.sleep(50);
		assertTrue(modal.isSelected());
		JFCMDIFrame mdi = JFCMDIFrame.instance;
		Component title = ((BasicInternalFrameUI) other.getUI()).getNorthPane();
		// The centre of the other child's title bar, converted to MDI frame coordinates so the
		// press and release can be sent there.
		Point p = SwingUtilities.convertPoint(title, title.getWidth() / 2, title.getHeight() / 2, mdi);
		Runnable click = () ->
		{
			mdi.dispatchEvent(new MouseEvent(mdi, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
			mdi.dispatchEvent(new MouseEvent(mdi, MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
		};
		EventQueue.invokeAndWait(click);
		// An empty task, so events posted while handling the click run before the check.
		EventQueue.invokeAndWait(() -> { });
		assertFalse("the other child stays inactive", other.isSelected());
		EventQueue.invokeAndWait(modal::dispose);
		// Disposing the modal child must let its showFrame return within 5 s. After that, the same
		// click activates the other child.
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		EventQueue.invokeAndWait(click);
		EventQueue.invokeAndWait(() -> { });
		assertTrue("once the modal child is gone", other.isSelected());
		EventQueue.invokeAndWait(other::dispose);
	}

	@Test
	public void menuAcceleratorsAndToolBarButtonsReportTheirCommands() throws Exception
	{
		GXMenuBar bar = new bwizardm(Integer.valueOf(0));
		List<String> commands = new ArrayList<String>();
		IActionListener listener = e -> commands.add(e.getActionCommand());
		// The menu item's peer is a JMenuItem. The test expects the label, the mnemonic O and the
		// Ctrl+O accelerator to come from the menu definition.
		JMenuItem open = (JMenuItem) bar.getMenuItem("id_open_configuration_file").getUIPeer();
		assertEquals("Open Configuration File", open.getText());
		assertEquals(KeyEvent.VK_O, open.getMnemonic());
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK), open.getAccelerator());
		assertNull(((JMenuItem) bar.getMenuItem("gx_exit").getUIPeer()).getAccelerator());
		assertEquals("File", ((JMenu) bar.getMenuItem("gx_file").getUIPeer()).getText());
		bar.getMenuItem("id_open_configuration_file").addActionListener(listener);
		bar.getToolBar().addActionListener(listener);

		JFCFrame frame = new JFCFrame();
		JFCPanel main = new JFCPanel();
		((IFrame) frame).add(main, "Center");
		frame.setMenuBar(bar.getMenuBar());
		frame.setToolBar(bar.getToolBar());
		frame.setSizeAndPosition(0, 0, 200, 100, bar);
		frame.showFrame(null);
		EventQueue.invokeAndWait(() ->
		{
			// Ctrl+O is processed as if pressed in the main panel and is expected to reach the
			// menu accelerator. The tool bar button's doClick then gives a second report of the
			// same command.
			SwingUtilities.processKeyBindings(new KeyEvent(main, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_O, KeyEvent.CHAR_UNDEFINED));
			((JFCToolBarButton) bar.getToolbarItem("id_open_configuration_file")).doClick();
		});
		assertEquals(Arrays.asList("id_open_configuration_file", "id_open_configuration_file"), commands);
		// The main panel must start bar.getClientHeight() pixels down the content pane and keep
		// the full requested height of 100.
		assertEquals("the main panel starts below the tool bar", bar.getClientHeight(), SwingUtilities.convertPoint(main, 0, 0, frame.getContentPane()).y);
		assertEquals(100, main.getHeight());
		frame.dispose();

		JFCMenuItem check = new JFCMenuItem("Shift && Ctrl", "id_check", "", KeyEvent.VK_S, true, true, true, 0x30000);
		// "&&" in the label shows as a single '&'.
		assertEquals("Shift & Ctrl", check.getText());
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK), ((JMenuItem) check.getUIPeer()).getAccelerator());
		// The item starts checked, and a click toggles it to 0.
		assertEquals(1, check.getGXChecked());
		((JMenuItem) check.getUIPeer()).doClick();
		assertEquals(0, check.getGXChecked());
	}

	@Test
	public void treeControlPutsEachEntryUnderItsDirectory() throws Exception
	{
		// The main program is saved around the wabout constructor and put back afterwards.
		Object main = Application.realMainProgram;
		GXWorkpanel workpanel = new wabout(-1, new ModelContext(JFCWindowsTest.class));
		Application.realMainProgram = main;
		GXPanel panel = new GXPanel(UIFactory.getPanel(), 400, 300);
		// Four buttons, 25 px apart. The tree enables or disables them according to what is
		// selected.
		IGXButton[] buttons = new IGXButton[4];
		for (int i = 0; i < buttons.length; i++)
			buttons[i] = UIFactory.getGXButton(panel, "b" + i, 0, 25 * i, 90, 23);
		GXTreeControlUIJFC tree = (GXTreeControlUIJFC) UIFactory.getGXTreeControl(new GXComboBox(), "<Root>", buttons, workpanel);

		// Stored in any order; parents are read first (getvariables sorts by key length).
		String s = File.separator;
		// getvariables.ini is replaced with an ini file in a fresh temporary directory.
		File dir = Files.createTempDirectory("tree").toFile();
		getvariables.ini = new IniFile(new File(dir, "deployment.ini").getPath());
		// Directories end with the separator. The file under lib is listed before its parents, so
		// the order it is read in is what is tested.
		String[] rows = { "WEB-INF" + s + "lib" + s + "a.jar", "WEB-INF" + s + "lib" + s, "index.html", "WEB-INF" + s };
		for (int i = 0; i < rows.length; i++)
		{
			// Each row i is stored as AdditionalFiles{i}obj for the path and AdditionalFiles{i}dsc
			// for its last name component, such as "lib".
			getvariables.ini.setProperty("Loc", "AdditionalFiles" + i + "obj", rows[i]);
			getvariables.ini.setProperty("Loc", "AdditionalFiles" + i + "dsc", new File(rows[i]).getName());
		}
		getvariables.getTreeProperty("Loc", "AdditionalFiles", new GUIObjectString(tree));
		tree.setValue(rows[1]);
		// Added after loading, with the full path, and expected to land under lib next to a.jar.
		tree.addItem("WEB-INF" + s + "lib" + s + "b.jar", "b.jar", 0);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((JTree) ((JScrollPane) tree.getIComponent()).getViewport().getView()).getModel().getRoot();
		// text drops separators, so "WEB-INF/" prints as "WEB-INF".
		assertEquals("<Root> [WEB-INF [lib [a.jar, b.jar]], index.html]", text(root));
		// A directory selected enables the first three buttons. A file selected reverses this, and
		// the root gives 1,0,1,0.
		assertEquals("[1, 1, 1, 0]", enabled(buttons));

		tree.setValue(rows[0]);
		assertEquals("[0, 0, 0, 1]", enabled(buttons));
		tree.selectRootNode();
		assertEquals("the root stands for the empty key", "", tree.getStringValue());
		assertEquals("[1, 0, 1, 0]", enabled(buttons));
		// Removing lib also removes its entries, leaving two items.
		WarDeployment.removeSubTree(new GUIObjectString(tree), rows[1]);
		assertEquals("<Root> [WEB-INF, index.html]", text(root));
		assertEquals(2, tree.getItemCount());
		dir.delete();
	}

	/**
	 * Builds a node's name with separators removed, followed by its children in List.toString
	 * brackets, for example "lib [a.jar, b.jar]".
	 */
	private static String text(TreeNode node)
	{
		List<String> children = new ArrayList<String>();
		for (int i = 0; i < node.getChildCount(); i++)
			children.add(text(node.getChildAt(i)));
		String name = node.toString().replace(File.separator, "");
		return children.isEmpty() ? name : name + " " + children;
	}

	/**
	 * Each button's getGXEnabled byte in button order, as a list string such as "[1, 1, 1, 0]".
	 */
	private static String enabled(IGXButton[] buttons)
	{
		List<Byte> states = new ArrayList<Byte>();
		for (IGXButton b : buttons)
			states.add(b.getGXEnabled());
		return states.toString();
	}

	@Test
	public void folderPickerGivesTheFolderChosenAndKeepsTheValueOnCancel() throws Exception
	{
		File start = Files.createTempDirectory("seldir").toFile();
		File target = new File(start, "target");
		target.mkdir();
		// A one-element array through which gxseldir hands back the chosen folder. On cancel it
		// must still hold "unchanged".
		String[] dir = { "unchanged" };
		pick(dir, start, chooser ->
		{
			assertEquals("Select Target Directory", chooser.getDialogTitle());
			assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
			assertEquals(start.getAbsoluteFile(), chooser.getCurrentDirectory().getAbsoluteFile());
			chooser.cancelSelection();
		});
		assertEquals("unchanged", dir[0]);
		pick(dir, start, chooser ->
		{
			chooser.setSelectedFile(target);
			chooser.approveSelection();
		});
		assertEquals(target.getPath(), dir[0]);
		target.delete();
		start.delete();
	}

	/**
	 * Called on the event thread with the file chooser that gxseldir shows.
	 */
	interface Answer
	{
		void on(JFileChooser chooser);
	}

	/**
	 * Runs gxseldir on the event thread, as workpanel events do, and answers the chooser it shows.
	 */
	private static void pick(String[] dir, File start, Answer answer) throws Exception
	{
		CountDownLatch done = new CountDownLatch(1);
		// gxseldir shows a dialog and blocks, so it runs later on the event thread and counts down
		// once it returns.
		EventQueue.invokeLater(() ->
		{
			JFCCommonDialogs.gxseldir(dir, start.getPath(), "Select Target Directory");
			done.countDown();
		});
		JFileChooser chooser = null;
		// Polls for up to 5 s for a showing JDialog whose first content component is a
		// JFileChooser.
		for (int i = 0; i < 100 && chooser == null; i++)
		{
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
					chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
		}
		assertNotNull(chooser);
		JFileChooser shown = chooser;
		EventQueue.invokeAndWait(() -> answer.on(shown));
		// After the answer, gxseldir must return within 5 s.
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}
}
