/*
 * Tests the Swing widgets behind the GeneXus picture editors, item lists, buttons and text areas,
 * reusing the AWT test's key, type, flush and altX helpers. Setup skips the class when there is no
 * display. Otherwise it saves the client context, initializes Application for this class, checks
 * that the Swing toolkit is active, and shows a JFrame on the event thread. Teardown disposes the
 * frame and restores the context. show adds each widget on the event thread and gives it focus, so
 * typed keys reach the widget shown last. field builds a GXEdit from a length, a picture and a
 * data type, and shows its Swing text field.
 */
package com.genexus.uifactory.jfc;

import static com.genexus.uifactory.awt.AWTWidgetsTest.altX;
import static com.genexus.uifactory.awt.AWTWidgetsTest.flush;
import static com.genexus.uifactory.awt.AWTWidgetsTest.key;
import static com.genexus.uifactory.awt.AWTWidgetsTest.type;
import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.ClientContext;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.ui.GUIObjectDecimal;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXEdit;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.UIFactory;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Swing widgets under the picture editors and the item collections (client.cfg of this
 * package: PREFERRED_UI=2), on a shown frame (run under xvfb-run).
 */
public class JFCWidgetsTest
{
	/**
	 * The context from before Application.init, restored in dispose.
	 */
	private static ModelContext saved;
	private static JFrame frame;
	private final StringBuilder log = new StringBuilder();

	@BeforeClass
	public static void showFrame() throws Exception
	{
		Assume.assumeFalse("needs a display: run under xvfb-run", GraphicsEnvironment.isHeadless());
		saved = Application.getClientContext();
		Application.init(JFCWidgetsTest.class);
		// The widgets that UIFactory and GXEdit create below are only Swing ones while this holds.
		assertEquals("JFC", UIFactory.getUIName());
		// The Swing frame is created and shown on the event thread.
		EventQueue.invokeAndWait(() ->
		{
			frame = new JFrame();
			frame.setLayout(null);
			frame.setBounds(0, 0, 400, 300);
			frame.setVisible(true);
		});
	}

	@AfterClass
	public static void dispose()
	{
		if (frame != null)
			frame.dispose();
		ClientContext.setModelContext(saved);
	}

	private static <T extends Component> T show(T c, int x, int y, int w, int h) throws Exception
	{
		EventQueue.invokeAndWait(() ->
		{
			c.setBounds(x, y, w, h);
			frame.getContentPane().add(c);
			// Focus moves to the newly shown widget, so key events and focus-dependent behaviour
			// apply to it.
			c.requestFocus();
		});
		flush();
		return c;
	}

	private static JFCTextField field(int length, String picture, int type, int y) throws Exception
	{
		GXEdit edit = new GXEdit(length, picture, UIFactory.getFont("Courier New", 0, 9), 0, 0, 120, 19, null, false, 2, type);
		// The cast only holds while the Swing toolkit is active.
		return show((JFCTextField) edit.getIComponent(), 10, y, 120, 22);
	}

	@Test
	public void pictureEditorsAloneTypeIntoTheField() throws Exception
	{
		// The fixed mask types every key itself: Swing inserts and deletes nothing.
		JFCTextField date = field(8, "99/99/99", GXTypeConstants.DATE, 10);
		// An empty date mask shows its separators, with blanks in the digit slots.
		assertEquals("  /  /  ", date.getText());
		date.setCaretPosition(0);
		// Four digits typed from caret 0 fill the slots and skip each '/'.
		type(date, "1231");
		assertEquals("12/31/  ", date.getText());
		// Backspace blanks the slot before the caret and keeps the length and the separators.
		key(date, 0, KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals("12/3 /  ", date.getText());

		// '!' upper-cases, the picture's length stops typing, code sets the text silently.
		JFCTextField upper = field(5, "!!!!!", GXTypeConstants.CHAR, 40);
		upper.addTextChangedListener(sender -> log.append(sender == upper ? '!' : '?'));
		// Seven characters are typed but only five are kept, upper-cased. Each accepted character
		// notifies once, and the two extra characters notify nothing.
		type(upper, "abcdefg");
		assertEquals("ABCDE", upper.getText());
		assertEquals("a user edit per character typed", "!!!!!", log.toString());
		upper.setText("xy");
		flush();
		assertEquals("!!!!!", log.toString());

		// Insert switches the picture to overwrite; a digit position takes nothing else.
		JFCTextField digits = field(5, "99999", GXTypeConstants.CHAR, 70);
		// "123" is typed, then the caret goes to 0 and Insert switches to overwrite. '9' replaces
		// '1', and 'x' is refused at a digit slot, giving "923".
		type(digits, "123");
		digits.setCaretPosition(0);
		key(digits, 0, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED);
		type(digits, "9x");
		assertEquals("923", digits.getText());
	}

	@Test
	public void selectingFromCodeTellsNoItemListener() throws Exception
	{
		JFCChoice choice = show(new JFCChoice(), 10, 110, 120, 24);
		JFCList list = show(new JFCList(), 140, 110, 120, 60);
		JFCCheckbox check = show(new JFCCheckbox("check"), 270, 110, 100, 20);
		// Logs h, l or c for the choice, the list or the checkbox, so the final "hlc" shows the
		// order of the three notifications.
		IItemListener listener = e -> log.append(e.getSource() == choice ? 'h' : e.getSource() == list ? 'l' : e.getSource() == check ? 'c' : '?');
		choice.addItemListener(listener);
		list.addItemListener(listener);
		check.addItemListener(listener);
		// The first and third items have equal text once the trailing blanks are dropped.
		// Selecting index 2 must stay on that third item when the rows shift, not jump to the
		// first.
		for (String item : new String[] { "one  ", "two", "one" })
		{
			choice.addItem(item);
			list.addItem(item);
		}
		choice.select(2);
		list.select(1);
		choice.insertItemAt(0, "");
		list.insertItemAt(0, "");
		assertEquals("equal texts stay apart", 3, choice.getSelectedIndex());
		assertEquals("the same item stays selected", 2, list.getSelectedIndex());
		choice.changeItemAt(3, "ONE");
		list.removeItem(0);
		assertEquals("ONE", choice.getText());
		// Nothing done from code so far has notified a listener.
		check.setState(true);
		flush();
		assertEquals("", log.toString());

		// The user's picks: the list reports itself, the pane the panel holds.
		choice.setSelectedIndex(1);
		// JFCList is a scroll pane around a JList. The press and release land 2 px inside row 2,
		// taken from indexToLocation.
		JList inner = (JList) list.getViewport().getView();
		EventQueue.invokeAndWait(() ->
		{
			inner.dispatchEvent(new MouseEvent(inner, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, inner.indexToLocation(2).y + 2, 1, false, MouseEvent.BUTTON1));
			inner.dispatchEvent(new MouseEvent(inner, MouseEvent.MOUSE_RELEASED, 0, 0, 5, inner.indexToLocation(2).y + 2, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals(2, list.getSelectedIndex());
		check.setStateEvent(false);
		// setSelectedIndex on the choice is reported like a user pick, then the list click, then
		// setStateEvent.
		assertEquals("hlc", log.toString());
	}

	@Test
	public void copyOfAnUnsignedEditTakesNoMinus() throws Exception
	{
		GXEdit edit = new GXEdit(5, "Z,ZZ9", UIFactory.getFont("Courier New", 0, 9), 0, 0, 120, 19, null, false, 2, GXTypeConstants.NUMERIC, false);
		// The edit is numeric with picture "Z,ZZ9", and its last constructor argument is false.
		// The test types "-5" into the component of its copy and expects the minus to be refused.
		JFCTextField copy = show((JFCTextField) ((GXEdit) edit.copy()).getIComponent(), 10, 230, 120, 22);
		type(copy, "-5");
		assertEquals("5", copy.getText());
	}

	@Test
	public void aNewPictureAloneEditsTheBox() throws Exception
	{
		GXEdit edit = new GXEdit(5, "!!!!!", UIFactory.getFont("Courier New", 0, 9), 0, 0, 120, 19, null, false, 2, GXTypeConstants.CHAR);
		// After setPicture, "!!!!!" no longer applies, so the typed letters stay lower case.
		edit.setPicture("XXXXX");
		JFCTextField field = show((JFCTextField) edit.getIComponent(), 10, 260, 120, 22);
		type(field, "ab");
		assertEquals("ab", field.getText());
	}

	@Test
	public void decimalZeroOfAnyScaleIsEmpty() throws Exception
	{
		GUIObjectDecimal amount = new GUIObjectDecimal(new GXEdit(6, "ZZ9.99", UIFactory.getFont("Courier New", 0, 9), 0, 0, 120, 19, null, false, 2, GXTypeConstants.NUMERIC));
		// 0.00 has scale 2 but still counts as empty; 0.01 does not.
		amount.setValue(new BigDecimal("0.00"));
		assertTrue(amount.Empty());
		amount.setValue(new BigDecimal("0.01"));
		assertFalse(amount.Empty());
	}

	@Test
	public void comboBlankFloatRowAndDoubleKeysMatch() throws Exception
	{
		GXComboBox floats = new GXComboBox();
		floats.addItem(new Float(1.5f), "One and a half");
		floats.setTransactionMode(Float.class);
		// The second call must not add another row: the count is one blank row plus the item, 2.
		floats.setTransactionMode(Float.class);
		// The double 1.5 matches the Float key 1.5.
		floats.setValue(1.5);
		assertEquals(1.5f, floats.getFloatValue(), 0);
		assertEquals(2, floats.getItemCount());

		GXComboBox doubles = new GXComboBox();
		doubles.addItem(0.1, "Tenth");
		doubles.addItem(0.2, "Fifth");
		// Removing by the double key 0.1 leaves one row, whose text is read at index 1.
		doubles.removeItem(0.1);
		assertEquals(1, doubles.getItemCount());
		assertEquals("Fifth", doubles.getItemText(1));
	}

	@Test
	public void mnemonicClicksTheButtonAsTheMouse() throws Exception
	{
		JFCButton button = show(new JFCButton("E&xit"), 10, 200, 80, 24);
		assertEquals("Exit", button.getText());
		button.addActionListener(e -> log.append("action "));
		// Under Swing the mnemonic fires the action before a mouse release, and no click is
		// logged, unlike AWT.
		assertEquals("action release ", altX(button, show(new JFCTextField(0), 100, 200, 80, 24), log));
	}

	@Test
	public void enterTypesOneLineBreakWhetherOrNotAListenerConsumedIt() throws Exception
	{
		JFCTextArea area = show(new JFCTextArea("", 3, 20, 1, null), 10, 230, 200, 60);
		key(area.textBox(), 0, KeyEvent.VK_ENTER, '\n');
		assertEquals("\n", area.getText());
		// This listener consumes every key press. Enter must still insert exactly one line break.
		area.textBox().addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				e.consume();
			}
		});
		key(area.textBox(), 0, KeyEvent.VK_ENTER, '\n');
		assertEquals("\n\n", area.getText());
	}
}
