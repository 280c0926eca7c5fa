/*
 * Tests the AWT widget wrappers on a real, visible frame, so key and mouse events pass through the
 * native peers as they would for a user. One frame with no layout manager is shown for the whole
 * class, or the class is skipped when there is no display. Each test places its widgets on that
 * frame with show and drives them with synthetic events through key and type. flush waits for the
 * event queue and the toolkit to settle before the assertions read text, selection or the log.
 * Listeners append single characters to the log, so the order of callbacks can be asserted as one
 * string. key, type, flush and altX are public static so the Swing tests can reuse them.
 */
package com.genexus.uifactory.awt;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.ModelContext;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyEvent;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The widgets on a shown frame, so the AWT peers do the typing (run under xvfb-run).
 */
public class AWTWidgetsTest
{
	/**
	 * Shared by every test in the class. It stays null when the headless assumption skips the
	 * class, which is why dispose checks it.
	 */
	private static Frame frame;
	/**
	 * JUnit makes a new instance for each test method, so each test starts with an empty log.
	 * Within a test, setLength(0) clears it between phases.
	 */
	private final StringBuilder log = new StringBuilder();

	@BeforeClass
	public static void showFrame() throws Exception
	{
		// On a headless JVM the whole class is reported as skipped instead of failing, because a
		// Frame cannot be created there.
		Assume.assumeFalse("needs a display: run under xvfb-run", GraphicsEnvironment.isHeadless());
		frame = new Frame();
		// With no layout manager, the bounds that show sets are kept exactly as given.
		frame.setLayout(null);
		frame.setBounds(0, 0, 400, 300);
		frame.setVisible(true);
	}

	@AfterClass
	public static void dispose()
	{
		if (frame != null)
			frame.dispose();
	}

	/**
	 * Adds the component at absolute coordinates and flushes, so its peer exists before any event
	 * is sent to it. It returns the same component with its own type so callers can keep using it.
	 */
	private static <T extends Component> T show(T c, int x, int y, int w, int h) throws Exception
	{
		c.setBounds(x, y, w, h);
		frame.add(c);
		flush();
		return c;
	}

	public static void flush() throws Exception
	{
		// Four rounds of: run an empty task on the event thread so everything queued before it is
		// handled, sync the toolkit, and sleep 40 ms. That is about 160 ms in all, which gives
		// peers time to handle any events they post in turn.
		for (int i = 0; i < 4; i++)
		{
			EventQueue.invokeAndWait(() -> { });
			Toolkit.getDefaultToolkit().sync();
			Thread.sleep(40);
		}
	}

	/** Presses (with modifiers), types ch unless undefined, and releases the key, as a user. */
	public static void key(Component c, int modifiers, int code, char ch) throws Exception
	{
		EventQueue.invokeAndWait(() ->
		{
			// Dispatched directly on the event thread as press, typed, release. The typed event
			// carries VK_UNDEFINED as its key code. Function keys such as Delete pass
			// CHAR_UNDEFINED, so they get only a press and a release.
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, ch));
			if (ch != KeyEvent.CHAR_UNDEFINED)
				c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, modifiers, KeyEvent.VK_UNDEFINED, ch));
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, modifiers, code, ch));
		});
		// Flushing here makes any text change the peer makes after dispatch visible before the
		// caller asserts.
		flush();
	}

	public static void type(Component c, String s) throws Exception
	{
		// Sends each character with no modifiers and its extended key code. For example, "cx"
		// gives press, typed and release for 'c', then the same three for 'x'.
		for (char ch : s.toCharArray())
			key(c, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
	}

	@Test
	public void textFieldKeysReachThePictureListenersAndConsumedKeysTypeNothing() throws Exception
	{
		// With a length of 5, the field accepts no more than five characters (see the assertion
		// below).
		AWTTextField field = show(new AWTTextField(5), 10, 30, 150, 24);
		// Logs 'p' on every press, 'D' or 'S' for special keys, and the character for typed keys.
		// It consumes 'x', and consumes Delete when the text starts with "k". On 'q' it calls
		// toUpperCase with the event.
		field.addGXKeyListener(new IGXKeyListener()
		{
			public void awtKeyPressed(IKeyEvent e)
			{
				log.append('p');
			}

			public void keySpecialTyped(IKeyEvent e, int keyCode)
			{
				log.append(keyCode == KeyEvent.VK_DELETE ? "D" : "S");
				if (e.getKeyCode() == KeyEvent.VK_DELETE && field.getText().startsWith("k"))
					e.consume();
			}

			public void keyCharTyped(IKeyEvent e, char ch)
			{
				log.append(ch);
				if (ch == 'x')
					e.consume();
				else if (ch == 'q')
					field.toUpperCase(e);
			}
		});
		// '!' marks a user-edit notification from this field; any other sender would log '?'.
		field.addTextChangedListener(sender -> log.append(sender == field ? '!' : '?'));

		field.setText("ab");
		flush();
		assertEquals("code sets text silently", "", log.toString());
		field.setCaretPosition(1);
		type(field, "cx");
		assertEquals("acb", field.getText());
		// Trace: 'c' logs p, c, then ! for the edit. 'x' logs p and x but no !, because the
		// listener consumed it, so the text stays "acb".
		assertEquals("pc!px", log.toString());

		log.setLength(0);
		// Selects the "c" in "acb". Typing 'q' replaces it with 'Q' and leaves the caret after it,
		// at 2, with a single notification.
		field.select(1, 2);
		type(field, "q");
		assertEquals("aQb", field.getText());
		assertEquals(2, field.getCaretPosition());
		assertEquals("toUpperCase is a user edit", "pq!", log.toString());

		log.setLength(0);
		// With the caret at 2 in "aQb", only "12" fits before the five-character limit, giving
		// "aQ12b".
		type(field, "12345");
		assertEquals("at most 5 characters", "aQ12b", field.getText());
		field.setText("kept");
		field.setCaretPosition(0);
		// "kept" starts with 'k', so the listener consumes Delete and the log gains "pD" with no
		// edit.
		key(field, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
		assertEquals("a consumed Delete deletes nothing", "kept", field.getText());
		field.setText("gone");
		field.setCaretPosition(0);
		// "gone" does not start with 'k', so Delete removes the 'g' and notifies. The two setText
		// calls add nothing, so the log ends "pDpD!".
		key(field, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
		assertEquals("one", field.getText());
		assertTrue(log.toString().endsWith("pDpD!"));

		field.select(1, 3);
		assertEquals("ne", field.getSelectedText());
		field.deselectAll();
		assertEquals("", field.getSelectedText());
		field.selectAllLeft();
		assertEquals("one", field.getSelectedText());
		// Setting the caret collapses the selection to the caret position.
		field.setCaretPosition(2);
		assertEquals(2, field.getSelectionStart());
		assertEquals(2, field.getSelectionEnd());
	}

	@Test
	public void disablingMakesTheTextReadOnlyUnderFcReadonly() throws Exception
	{
		AWTTextArea area = show(new AWTTextArea("", 2, 10, 3, null), 10, 60, 150, 40);
		// With the context already in place, disabling leaves the area editable.
		area.setEnabled(false);
		assertFalse(area.isEnabled());
		assertTrue(area.isEditable());
		area.setEnabled(true);
		// The current context is saved and put back in finally, so later tests see the context
		// they had before.
		ModelContext saved = Application.getClientContext();
		ClientContext.setModelContext(new ModelContext(AWTWidgetsTest.class));
		try
		{
			// Under this class's model context, disabling must also make the text read-only, and
			// enabling again must restore editing.
			area.setEnabled(false);
			assertFalse(area.isEnabled());
			assertFalse(area.isEditable());
			area.setEnabled(true);
			assertTrue(area.isEditable());
		}
		finally
		{
			ClientContext.setModelContext(saved);
		}
	}

	@Test
	public void selectingFromCodeTellsNoItemListener() throws Exception
	{
		AWTChoice choice = show(new AWTChoice(), 10, 110, 120, 24);
		AWTList list = show(new AWTList(), 140, 110, 120, 60);
		AWTCheckbox check = show(new AWTCheckbox("check"), 270, 110, 100, 20);
		// The listener logs 'c' only for the checkbox and '?' for any other source. The final "c"
		// therefore shows that only setStateEvent reached a listener.
		IItemListener listener = e -> log.append(e.getSource() == check ? 'c' : '?');
		choice.addItemListener(listener);
		list.addItemListener(listener);
		check.addItemListener(listener);
		// "one  " has trailing blanks, which the choice is expected to drop (asserted below).
		for (String item : new String[] { "one  ", "two", "three" })
		{
			choice.addItem(item);
			list.addItem(item);
		}
		choice.select(1);
		list.select(1);
		// Inserting a blank row at 0 moves "two" from index 1 to 2. The selection must follow the
		// item without notifying anyone.
		choice.insertItemAt(0, "");
		list.insertItemAt(0, "");
		assertEquals("two", choice.getText());
		assertEquals("the same item stays selected", 2, list.getSelectedIndex());
		choice.changeItemAt(2, "TWO");
		list.changeItemAt(2, "TWO");
		assertEquals("TWO", choice.getText());
		assertEquals(2, list.getSelectedIndex());
		assertEquals("trailing blanks dropped", "one", choice.getItem(1));
		// setState from code notifies no one, while setStateEvent below notifies the listener
		// once.
		check.setState(true);
		flush();
		assertEquals("", log.toString());
		check.setStateEvent(false);
		assertFalse(check.getState());
		assertEquals("c", log.toString());
	}

	@Test
	public void radioHoldsTheSelectedKey() throws Exception
	{
		// A group captioned " Startup " with three options, placed on the frame at 200,150 with a
		// size of 140 by 118.
		AWTGXRadioButton radio = show(new AWTGXRadioButton(" Startup ", 3, new AWTGXRectangle(null, 1, 0, 0, 140, 118, Integer.MAX_VALUE, 0, 2), null, 0, 0, 140, 118), 200, 150, 140, 118);
		// Keys are Byte values. The '&' in "&Manual" is dropped from the description read back
		// below.
		radio.addButton(Byte.valueOf((byte) 1), "Automatic");
		radio.addButton(Byte.valueOf((byte) 2), "&Manual");
		radio.addButton(Byte.valueOf((byte) 3), "Disabled");
		IActionListener listener = e -> log.append(e.getSource() == radio ? 'a' : '?');
		radio.addActionListener(listener);
		// With no option selected, the value reads as 0.
		assertEquals(0, radio.getByteValue());
		radio.setValue(2);
		assertEquals(2, radio.getByteValue());
		assertEquals("Manual", radio.getDescription());
		assertEquals(" Startup ", radio.getCaption());
		// A key that no option holds clears the selection to 0.
		radio.setValue(9);
		assertEquals("no option holds 9", 0, radio.getIntValue());
		// The double 3.0 matches the Byte key 3.
		radio.setValue(3.0);
		assertEquals(3L, radio.getLongValue());
		assertEquals("", log.toString());

		// A press at (30,110) falls on the third option, which is already selected, so no action
		// is logged. The press at (30,30) below picks the first option and logs 'a'.
		EventQueue.invokeAndWait(() -> radio.dispatchEvent(new MouseEvent(radio, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 110, 1, false, MouseEvent.BUTTON1)));
		assertEquals("the same option again changes nothing", "", log.toString());
		EventQueue.invokeAndWait(() -> radio.dispatchEvent(new MouseEvent(radio, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 30, 1, false, MouseEvent.BUTTON1)));
		assertEquals(1, radio.getShortValue());
		// Up from the first option wraps to the third and logs the second 'a'.
		key(radio, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		assertEquals("Up from the first wraps to the last", 3, radio.getByteValue());
		assertEquals("aa", log.toString());
		radio.Clear();
		assertEquals(0, radio.getByteValue());

		// This group is never added to the frame.
		AWTGXRadioButton named = new AWTGXRadioButton("", 2, new AWTGXRectangle(null, 1, 0, 0, 100, 60, Integer.MAX_VALUE, 0, 2), null, 0, 0, 100, 60);
		// String keys. The test expects " R" to match "R " despite the blanks, and the stored key
		// "R " to be returned.
		named.addButton("R ", "RMI");
		named.addButton("C", "CORBA");
		named.setValue(" R");
		assertEquals("R ", named.getStringValue());
		// On no panel (as a copy) the group keeps its own geometry.
		named.setLeft(5);
		named.setTop(7);
		named.setWidth(80);
		named.setHeight(50);
		assertEquals(new Rectangle(5, 7, 80, 50), named.getBounds());
	}

	@Test
	public void radioMatchesADecimalKeyOfAnotherScale() throws Exception
	{
		// The two scales are unequal under BigDecimal.equals but equal under compareTo. The test
		// expects a match that returns the stored key 2.5.
		AWTGXRadioButton radio = new AWTGXRadioButton("", 2, new AWTGXRectangle(null, 1, 0, 0, 100, 60, Integer.MAX_VALUE, 0, 2), null, 0, 0, 100, 60);
		radio.addButton(new BigDecimal("1"), "One");
		radio.addButton(new BigDecimal("2.5"), "Two and a half");
		radio.setValue(new BigDecimal("2.50"));
		assertEquals(new BigDecimal("2.5"), radio.getDecimalValue());
	}

	@Test
	public void mnemonicClicksTheButton() throws Exception
	{
		// The '&' marks x as the mnemonic and is not shown in the label.
		AWTButton button = show(new AWTButton("E&xit"), 10, 260, 80, 24);
		assertEquals("Exit", button.getLabel());
		button.addActionListener(e -> log.append("action "));
		// Under AWT the mnemonic reaches the button as a mouse click: the log reads "click " and
		// then the action.
		assertEquals("click action ", altX(button, show(new AWTTextField(0), 100, 260, 80, 24), log));
	}

	/**
	 * Alt+X typed into the field, which types nothing, clicks the button "E&xit": log, with the
	 * button's mouse clicks and releases added to it.
	 */
	public static String altX(Component button, AWTTextComponent field, StringBuilder log) throws Exception
	{
		// Logs clicks and releases on the button, so callers can tell which mouse events the
		// mnemonic produced.
		button.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				log.append("click ");
			}

			public void mouseReleased(MouseEvent e)
			{
				log.append("release ");
			}
		});
		// Alt+X goes to the text field, not the button. The field must stay empty, so the 'x' is
		// not inserted as text.
		key((Component) field, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_X, 'x');
		assertEquals("", field.getText());
		// The returned string also holds whatever the caller's listeners logged before and during
		// the key press.
		return log.toString();
	}
}
