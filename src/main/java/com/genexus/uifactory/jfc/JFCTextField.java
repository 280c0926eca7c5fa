package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.awt.AWTTextComponent;
import com.genexus.uifactory.awt.AWTTextField;
import com.genexus.uifactory.awt.AWTTextSupport;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Single-line text and password field (echo char 0 shows the text), the box of the picture
 * editors, driven as AWTTextField: keys a listener consumes type nothing, the user types at most
 * maxLength characters, text-changed listeners hear the user's edits only, and isEnabled is the
 * GX flag (with FC_READONLY a disabled field is read-only instead).
 */
public class JFCTextField extends JPasswordField implements IPasswordField, AWTTextComponent
{
	private final AWTTextSupport support;

	public JFCTextField(int maxLength)
	{
		support = new AWTTextSupport(this, maxLength);
		listen(this, support);
	}

	/**
	 * The text-changed listeners are told after the edit, as AWT posts its text events: one of
	 * them may set the text, which a document does not allow while it notifies. Changes made off
	 * the event thread are the program's, never the user's, and are not looked at (a check run
	 * in the middle of one would see half of it).
	 */
	static void listen(JTextComponent text, AWTTextSupport support)
	{
		text.getDocument().addDocumentListener(new DocumentListener()
		{
			private boolean posted;

			private void changed()
			{
				if (!posted && SwingUtilities.isEventDispatchThread())
				{
					posted = true;
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							posted = false;
							support.textValueChanged(null);
						}
					});
				}
			}

			public void insertUpdate(DocumentEvent e)
			{
				changed();
			}

			public void removeUpdate(DocumentEvent e)
			{
				changed();
			}

			public void changedUpdate(DocumentEvent e)
			{
			}
		});
	}

	/**
	 * 0 none, 1 single line, any other the 3-D border; none and 3-D keep the same insets.
	 */
	static Border border(int type)
	{
		return type == 0 ? JFCUIFactory.BorderNone : type == 1 ? BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(1, 1, 1, 1)) : JFCUIFactory.Border3d;
	}

	public AWTTextSupport getTextSupport()
	{
		return support;
	}

	/**
	 * Text-changed listeners are not told.
	 */
	public void setText(String text)
	{
		support.textSet = text == null ? "" : text;
		super.setText(text);
	}

	/**
	 * "" when nothing is selected, as in AWT.
	 */
	public String getSelectedText()
	{
		String text = super.getSelectedText();
		return text == null ? "" : text;
	}

	/**
	 * The most characters the user may type.
	 */
	public void setColumns(int columns)
	{
		support.maxLength = columns;
	}

	public void setEnabled(boolean enabled)
	{
		if (support.setEnabled(enabled))
			super.setEnabled(enabled);
	}

	/**
	 * Swing asks while the field is being built, before the GX flag exists.
	 */
	public boolean isEnabled()
	{
		return support == null ? super.isEnabled() : support.enabled;
	}

	/**
	 * 0 left, 1 right, 2 centre.
	 */
	public void setAlignment(int align)
	{
		AWTTextComponent.super.setAlignment(align);
		setHorizontalAlignment(align == 1 ? SwingConstants.RIGHT : align == 2 ? SwingConstants.CENTER : SwingConstants.LEFT);
	}

	public void setBorderType(int type)
	{
		setBorder(border(type));
	}

	/**
	 * Non-zero shows '*' for each character.
	 */
	public void setIsPassword(int isPassword)
	{
		AWTTextComponent.super.setIsPassword(isPassword);
		setEchoChar(isPassword != 0 ? '*' : 0);
	}

	/**
	 * A password field shows its echo character for each character.
	 */
	public void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		String text = echoCharIsSet() ? getText().replaceAll(".", String.valueOf(getEchoChar())) : getText();
		AWTTextField.drawCell((Graphics) graphics.getUIPeer(), text, (Font) getIFont().getUIPeer(), getForeground(), support.alignment, x, y, width, height);
	}

	/**
	 * A password field copies nothing to the clipboard; a plain text field does.
	 */
	public void copy()
	{
		if (echoCharIsSet())
			super.copy();
		else
			doCopy();
	}

	public void cut()
	{
		if (echoCharIsSet())
			super.cut();
		else
			doCut();
	}
}
