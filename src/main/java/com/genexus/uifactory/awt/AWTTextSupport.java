package com.genexus.uifactory.awt;

import com.genexus.Application;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.ITextChangedListener;

import java.awt.TextComponent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

/**
 * State and listeners of a text control, AWT or Swing. Its key listener, the control's first,
 * hands each key to the GX key listeners (a press to awtKeyPressed and, when it types no
 * printable character, to keySpecialTyped; a typed printable character to keyCharTyped) and
 * keeps typing within the maximum length. Text-changed listeners hear the user's edits only: a
 * change to the text code set last is not one.
 */
public class AWTTextSupport extends KeyAdapter implements TextListener
{
	private final AWTTextComponent box;
	final Vector gxKeyListeners = new Vector();
	final Vector textChangedListeners = new Vector();
	/**
	 * The text set by code, until the user changes it.
	 */
	public String textSet;
	/**
	 * Characters the user may type; 0 is no limit.
	 */
	public int maxLength;
	/**
	 * The GX enabled flag, which isEnabled reports.
	 */
	public boolean enabled = true;
	public int alignment;
	int isPassword;

	/**
	 * A Swing control has no text events: it calls textValueChanged itself after its edits.
	 */
	public AWTTextSupport(AWTTextComponent box, int maxLength)
	{
		this.box = box;
		this.maxLength = maxLength;
		textSet = box.getText();
		box.textBox().addKeyListener(this);
		if (box instanceof TextComponent)
			((TextComponent) box).addTextListener(this);
	}

	/**
	 * Keeps the GX flag; true when the control itself is to be enabled or disabled, false when
	 * the FC_READONLY preference asks for a read-only control instead, which this has made.
	 */
	public boolean setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		if (!Application.getClientPreferences().getFC_READONLY())
			return true;
		box.setEditable(enabled);
		return false;
	}

	public void keyPressed(KeyEvent e)
	{
		AWTKeyEvent event = new AWTKeyEvent(e, box.getUIPeer());
		boolean special = e.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(e.getKeyChar());
		Vector listeners = (Vector) gxKeyListeners.clone();
		for (int i = 0; i < listeners.size(); i++)
		{
			((IGXKeyListener) listeners.elementAt(i)).awtKeyPressed(event);
			if (special)
				((IGXKeyListener) listeners.elementAt(i)).keySpecialTyped(event, e.getKeyCode());
		}
	}

	/**
	 * A control character (BackSpace, Enter, Escape, Ctrl+key) was a special key when pressed, so
	 * it is left to the control.
	 */
	public void keyTyped(KeyEvent e)
	{
		if (Character.isISOControl(e.getKeyChar()))
			return;
		AWTKeyEvent event = new AWTKeyEvent(e, box.getUIPeer());
		Vector listeners = (Vector) gxKeyListeners.clone();
		for (int i = 0; i < listeners.size(); i++)
			((IGXKeyListener) listeners.elementAt(i)).keyCharTyped(event, e.getKeyChar());
		if (!e.isConsumed() && maxLength > 0 && box.getText().length() - (box.getSelectionEnd() - box.getSelectionStart()) >= maxLength)
			e.consume();
	}

	public void textValueChanged(TextEvent e)
	{
		if (!box.getText().equals(textSet))
		{
			textSet = null;
			textChanged();
		}
	}

	void textChanged()
	{
		Vector listeners = (Vector) textChangedListeners.clone();
		for (int i = 0; i < listeners.size(); i++)
			((ITextChangedListener) listeners.elementAt(i)).onTextChanged(box);
	}

	/**
	 * An edit on the user's behalf: s replaces the selection (as much of it as the maximum length
	 * lets in), the caret goes after it and the text-changed listeners are told.
	 */
	public void replaceSelection(String s)
	{
		String text = box.getText();
		int start = box.getSelectionStart(), end = box.getSelectionEnd();
		if (maxLength > 0)
			s = s.substring(0, Math.max(0, Math.min(s.length(), maxLength - text.length() + end - start)));
		box.setText(text.substring(0, start) + s + text.substring(end));
		box.setCaretPosition(start + s.length());
		textChanged();
	}
}
