/*
 * Checks how WFC controls hand input to their listeners. Key and character messages sent to a text
 * field reach two listeners: an AWT-style key listener, whose consume keeps a character out of the
 * text, and a GX key listener, which hears presses, special keys and characters. A picture
 * listener removed and added again hears each character once. A checkbox tells item listeners of
 * changes made by setStateEvent or a click, but not by setState. Runtime settings are loaded once,
 * from this package's configuration, before any control is made.
 */
package com.genexus.uifactory.wfc;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The adapter rules the picture editors and the forms' loading rest on, with keys and clicks
 * sent to the stand-in controls as window messages (client.cfg of this package).
 */
public class WFCListenersTest
{
	@BeforeClass
	public static void wfcSettings()
	{
		Application.init(WFCListenersTest.class);
	}

	@Test
	public void keysCarryWFCKeyDataAndAConsumedCharacterIsNotTyped()
	{
		WFCTextField field = new WFCTextField(10);
		List<String> heard = new ArrayList<String>();
		field.addKeyListener(new IKeyListener()
		{
			public void keyPressed(IKeyEvent e)
			{
				// Records the key code with its modifiers; 0x20022 is 131106, so Ctrl+PageDown
				// gives "pressed 131106 ctrl".
				heard.add("pressed " + e.getKeyCode() + (e.isControlDown() ? " ctrl" : "") + (e.isShiftDown() ? " shift" : ""));
			}

			public void keyReleased(IKeyEvent e)
			{
			}

			public void keyTyped(IKeyEvent e)
			{
				// Consuming a non-digit keeps it out of the field's text, so typing "1x2" leaves
				// "12".
				if (!Character.isDigit(e.getKeyChar()))
					e.consume();
			}
		});
		field.addGXKeyListener(new IGXKeyListener()
		{
			public void awtKeyPressed(IKeyEvent e)
			{
				heard.add("down " + e.getKeyChar());
			}

			public void keySpecialTyped(IKeyEvent e, int keyCode)
			{
				heard.add("special " + keyCode);
			}

			public void keyCharTyped(IKeyEvent e, char ch)
			{
				heard.add("char " + ch);
			}
		});
		// Ctrl+PageDown (0x20000 | 34), as WFCKeyCodes reads it; Shift+A types a character.
		field.sendMessage(0x0100, 0x20022, 0);
		field.sendMessage(0x0100, 0x10041, 0);
		for (char c : "1x2".toCharArray())
			field.sendMessage(0x0102, c, 0);
		assertEquals("12", field.getText());
		assertEquals("[pressed 131106 ctrl, down \uffff, special 131106, pressed 65601 shift, down A, char 1, char x, char 2]", heard.toString());
		assertTrue(new WFCKeyCodes().isCtrlPageDown(131106));
	}

	@Test
	public void aPictureSetAgainHearsEachKeyOnce()
	{
		// A picture released and set again on the same field, as GXEdit's pictures do: it hears
		// each typed character once.
		WFCTextField field = new WFCTextField(10);
		List<String> heard = new ArrayList<String>();
		IGXKeyListener picture = new IGXKeyListener()
		{
			public void awtKeyPressed(IKeyEvent e)
			{
			}

			public void keySpecialTyped(IKeyEvent e, int keyCode)
			{
			}

			public void keyCharTyped(IKeyEvent e, char ch)
			{
				heard.add("char " + ch);
			}
		};
		field.addGXKeyListener(picture);
		// Removing and adding again must leave a single registration, so one character gives one
		// entry.
		field.removeGXKeyListener(picture);
		field.addGXKeyListener(picture);
		field.sendMessage(0x0102, '7', 0);
		assertEquals("[char 7]", heard.toString());
	}

	@Test
	public void aCheckBoxSetByTheProgramTellsNoItemListener()
	{
		WFCCheckbox box = new WFCCheckbox("Log");
		List<Object> heard = new ArrayList<Object>();
		box.addItemListener(e -> heard.add(e.getSource()));
		box.setState(true);
		assertTrue(box.getState());
		assertTrue(heard.isEmpty());
		// setStateEvent notifies the listener; the click message then toggles the box back to true
		// and notifies again, for two events.
		box.setStateEvent(false);
		box.sendMessage(0x0202, 0, 0);
		assertTrue("a click toggles it", box.getState());
		assertEquals(2, heard.size());
		assertSame(box, heard.get(0));
	}
}
