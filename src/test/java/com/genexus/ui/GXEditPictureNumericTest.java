/*
 * Drives the picture editors against a text box made with java.lang.reflect.Proxy, whose text,
 * caret and selection live in state. Tests set the box's contents by writing state and read the
 * editor's output from it. Key events are proxies too.
 */
package com.genexus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.genexus.GXTypeConstants;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.ITextArea;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

import org.junit.Test;

public class GXEditPictureNumericTest
{
	/** Text, caret and selection of a text box: [text, caret, selection start, selection end]. */
	private final Object[] state = {"", 0, 0, 0};
	/**
	 * Set by any key event's consume and never cleared, so it records that at least one key was
	 * consumed.
	 */
	private boolean consumed;

	/**
	 * Each call makes a new proxy over the same state array. setText and setCaretPosition collapse
	 * caret and selection to one position. Any other method returns null, which the proxy turns
	 * into a NullPointerException for a primitive return type.
	 */
	private ITextArea box()
	{
		return (ITextArea) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ITextArea.class}, (p, m, a) ->
		{
			switch (m.getName())
			{
				case "getText": return state[0];
				case "setText": state[0] = a[0]; state[1] = state[2] = state[3] = 0; return null;
				case "setCaretPosition": state[1] = state[2] = state[3] = a[0]; return null;
				case "getSelectionStart": return state[2];
				case "getSelectionEnd": return state[3];
				case "getCaretPosition": return state[1];
				case "getSelectedText": return ((String) state[0]).substring((Integer) state[2], (Integer) state[3]);
				case "isEnabled": return true;
				default: return null;
			}
		});
	}

	private void type(GXEditPictureNumeric editor, String keys)
	{
		IKeyEvent event = (IKeyEvent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IKeyEvent.class}, (p, m, a) ->
		{
			if (m.getName().equals("consume"))
				consumed = true;
			return null;
		});
		for (char c : keys.toCharArray())
			editor.keyCharTyped(event, c);
	}

	@Test
	public void formatsWithZeroSuppressionThousandsDecimalsAndSign() throws Exception
	{
		GXEditPictureNumeric editor = new GXEditPictureNumeric(box(), "ZZZ,ZZ9.99", true);
		// 1234.5 in ZZZ,ZZ9.99 gives 1,234.50, padded with blanks on the left to the picture's 10
		// characters.
		assertEquals("  1,234.50", editor.getValueString(1234.5));
		assertEquals("      0.00", editor.getValueString(0L));
		assertEquals("     -5.00", editor.getValueString(new BigDecimal("-5")));
		assertEquals("      2.35", editor.getValueString(2.345));
		// Eight integer digits do not fit six places, so the whole width fills with asterisks.
		assertEquals("**********", editor.getValueString(12345678L));
		// A zero under an all-Z picture blanks the separator too.
		assertEquals("    ", new GXEditPictureNumeric(box(), "Z,ZZ", false).getValueString(0L));
		assertEquals("000,042", new GXEditPictureNumeric(box(), "999,999", false).getValueString(42L));
		assertEquals("-1,234", new GXEditPictureNumeric(box(), "Z,ZZ9", true).getValueString(-1234L));
		try
		{
			new GXEditPictureNumeric(box(), "99.99.9", false);
			fail("two decimal points");
		}
		catch (InvalidPictureValue expected)
		{
		}
	}

	@Test
	public void readsTheNumberAndReformatsOnFocus() throws Exception
	{
		GXEditPictureNumeric editor = new GXEditPictureNumeric(box(), "ZZZ,ZZ9.99", true);
		state[0] = " -1,234.50";
		assertEquals(-1234.5, editor.getDoubleValue(), 0);
		assertEquals(new BigDecimal("-1234.50"), editor.getDecimalValue());
		editor.formatOnFocusGained();
		assertEquals("-1234.50", state[0]);
		state[0] = "7.1";
		editor.formatOnFocusLost();
		assertEquals("      7.10", state[0]);
		state[0] = "       ";
		assertEquals(0, new GXEditPictureNumeric(box(), "ZZZ,ZZ9", false).getIntValue());
	}

	@Test
	public void typingKeepsToWhatThePictureHolds() throws Exception
	{
		GXEditPictureNumeric editor = new GXEditPictureNumeric(box(), "Z,ZZ9.99", false);
		state[0] = "";
		// With the unsigned Z,ZZ9.99 picture, the minus is refused and 1234 fills the four integer
		// places, so 5 is dropped. The first point is taken and 6 and 7 fill the decimals; the
		// second point, 8, 9 and x are refused.
		type(editor, "-12345.6.789x");
		assertEquals("1234.67", state[0]);
		assertTrue(consumed);
		GXEditPictureNumeric signed = new GXEditPictureNumeric(box(), "ZZ9", true);
		state[0] = "";
		// Clears the selection left by the earlier typing, so the signed editor starts with an
		// empty selection.
		state[2] = state[3] = 0;
		type(signed, "-5");
		assertEquals("-5", state[0]);
		assertEquals(-5, signed.getIntValue());
		assertFalse(signed.accepts("1-"));
	}

	@Test
	public void fixedPictureTypesOverTheSelectionFromItsStart() throws Exception
	{
		GXEditPictureFixed editor = new GXEditPictureFixed(box(), "XXXX", GXTypeConstants.CHAR);
		IKeyEvent x = (IKeyEvent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IKeyEvent.class}, (p, m, a) ->
			m.getName().equals("getKeyChar") ? (Object) 'x' : m.getName().equals("getKeyCode") ? (Object) 0 : null);
		// "BC" selected from left to right: the caret stands at its end.
		state[0] = "ABCD";
		state[1] = state[3] = 3;
		state[2] = 1;
		// The selection covers BC (1 to 3); x replaces its first character and the rest of the
		// selection turns to blanks, so the length stays 4.
		editor.keyReleased(x);
		assertEquals("Ax D", state[0]);
	}
}
