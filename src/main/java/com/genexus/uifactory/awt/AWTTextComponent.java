package com.genexus.uifactory.awt;

import com.genexus.uifactory.GXActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

/**
 * The ITextArea members the text controls share (AWTTextField, AWTTextArea and the Swing ones),
 * worked on the text control they are, with the state of their AWTTextSupport. The heavyweight
 * AWT text controls cannot change their border or alignment; the alignment is kept for drawing
 * subfile cells.
 */
public interface AWTTextComponent extends ITextArea, AWTSubfileControl
{
	AWTTextSupport getTextSupport();

	/**
	 * Both java.awt.TextComponent and javax.swing.text.JTextComponent have these.
	 */
	void select(int start, int end);

	void setEditable(boolean editable);

	/**
	 * The component that gets the keys, the mouse and the focus: the control itself, unless it
	 * holds its text component inside another (a scroll pane).
	 */
	default Component textBox()
	{
		return (Component) this;
	}

	default void addMouseListener(IMouseListener listener)
	{
		textBox().addMouseListener(new AWTListener(listener, getUIPeer()));
	}

	default void addKeyListener(IKeyListener listener)
	{
		textBox().addKeyListener(new AWTListener(listener, getUIPeer()));
	}

	default void addFocusListener(IFocusListener listener)
	{
		textBox().addFocusListener(new AWTListener(listener, getUIPeer()));
	}

	/**
	 * A click is the action, as with the other toolkit's edit control.
	 */
	default void addActionListener(IActionListener listener)
	{
		textBox().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				listener.actionPerformed(new GXActionEvent(getUIPeer(), getText()));
			}
		});
	}

	default void removeKeyListener(IKeyListener listener)
	{
		textBox().removeKeyListener((KeyListener) AWTListener.find(textBox().getKeyListeners(), listener));
	}

	default void addGXKeyListener(IGXKeyListener listener)
	{
		getTextSupport().gxKeyListeners.add(listener);
	}

	default void removeGXKeyListener(IGXKeyListener listener)
	{
		getTextSupport().gxKeyListeners.remove(listener);
	}

	default void addTextChangedListener(ITextChangedListener listener)
	{
		getTextSupport().textChangedListeners.add(listener);
	}

	default void removeTextChangedListener(ITextChangedListener listener)
	{
		getTextSupport().textChangedListeners.remove(listener);
	}

	/**
	 * 0 left, 1 right, 2 centre: how drawValue places the text.
	 */
	default void setAlignment(int align)
	{
		getTextSupport().alignment = align;
	}

	/**
	 * The panel gives the control its width.
	 */
	default void setGXWidth(int chars)
	{
	}

	/**
	 * GXEdit passes the bounds; the AWT control carries its own scroll bars.
	 */
	default void setScrollbars(int x, int y, int width, int height)
	{
	}

	/**
	 * The AWT control draws its own border.
	 */
	default void setBorderType(int value)
	{
	}

	/**
	 * Selects from the start as many characters as the control shows (less one), so the start
	 * of the text stays in view.
	 */
	default void selectAllLeft()
	{
		if (getText().length() > 0)
			select(0, Math.round((float) textBox().getWidth() / textBox().getFontMetrics((Font) getIFont().getUIPeer()).charWidth('x')) - 1);
	}

	/**
	 * Leaves the caret where it is, with nothing selected.
	 */
	default void deselectAll()
	{
		int caret = getCaretPosition();
		select(caret, caret);
	}

	/**
	 * A typed 'a' to 'z' goes in upper case in its place; the key itself is consumed.
	 */
	default void toUpperCase(IKeyEvent event)
	{
		char c = event.getKeyChar();
		if (c >= 'a' && c <= 'z')
		{
			getTextSupport().replaceSelection(String.valueOf(Character.toUpperCase(c)));
			event.consume();
		}
	}

	default void doCopy()
	{
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(getSelectedText()), null);
	}

	default void doCut()
	{
		doCopy();
		getTextSupport().replaceSelection("");
	}

	/**
	 * Clipboard contents that are not text paste nothing.
	 */
	default void doPaste()
	{
		try
		{
			getTextSupport().replaceSelection((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		}
		catch (UnsupportedFlavorException | IOException e)
		{
		}
	}

	default void doSelectAll()
	{
		selectAll();
	}

	default void doDelete()
	{
		getTextSupport().replaceSelection("");
	}

	default void setIsPassword(int isPassword)
	{
		getTextSupport().isPassword = isPassword;
	}

	default byte getIsPassword()
	{
		return (byte) getTextSupport().isPassword;
	}

	/**
	 * A password field shows its echo character for each character.
	 */
	default void drawValue(IGraphics graphics, int x, int y, int width, int height)
	{
		String text = getText();
		if (this instanceof TextField && ((TextField) this).echoCharIsSet())
			text = text.replaceAll(".", String.valueOf(((TextField) this).getEchoChar()));
		AWTTextField.drawCell((Graphics) graphics.getUIPeer(), text, (Font) getIFont().getUIPeer(), textBox().getForeground(), getTextSupport().alignment, x, y, width, height);
	}
}
