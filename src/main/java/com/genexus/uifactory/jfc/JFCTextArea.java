package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.awt.AWTTextComponent;
import com.genexus.uifactory.awt.AWTTextSupport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Multi-line text control: a scroll pane, which is what the panel holds and what its events
 * report, around the text area that takes the keys. Lines wrap at the width. Enter types a line
 * break even when a listener consumed the key (workpanels do, so that it raises no GX event).
 * isEnabled is the GX flag, as in JFCTextField.
 */
public class JFCTextArea extends JScrollPane implements AWTTextComponent
{
	private final JTextArea area;
	private final AWTTextSupport support;

	/**
	 * scrollbars 1 shows a vertical bar (ITextArea.SCROLLBARS_VERTICAL_ONLY), any other none;
	 * panel is where GXEdit will place the control.
	 */
	public JFCTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
	{
		area = new JTextArea(text, rows, columns)
		{
			private boolean bound;

			protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
			{
				bound = true;
				return super.processKeyBinding(ks, e, condition, pressed);
			}

			protected void processKeyEvent(KeyEvent e)
			{
				bound = false;
				super.processKeyEvent(e);
				if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ENTER && e.isConsumed() && !bound && isEditable() && JFCTextArea.this.isEnabled())
					JFCTextArea.this.support.replaceSelection("\n");
			}
		};
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		setViewportView(area);
		setVerticalScrollBarPolicy(scrollbars == SCROLLBARS_VERTICAL_ONLY ? VERTICAL_SCROLLBAR_ALWAYS : VERTICAL_SCROLLBAR_NEVER);
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
		support = new AWTTextSupport(this, 0);
		JFCTextField.listen(area, support);
	}

	public AWTTextSupport getTextSupport()
	{
		return support;
	}

	public Component textBox()
	{
		return area;
	}

	/**
	 * Text-changed listeners are not told.
	 */
	public void setText(String text)
	{
		support.textSet = text == null ? "" : text;
		area.setText(text);
	}

	public String getText()
	{
		return area.getText();
	}

	/**
	 * "" when nothing is selected, as in AWT.
	 */
	public String getSelectedText()
	{
		String text = area.getSelectedText();
		return text == null ? "" : text;
	}

	public int getSelectionStart()
	{
		return area.getSelectionStart();
	}

	public int getSelectionEnd()
	{
		return area.getSelectionEnd();
	}

	public void setSelectionStart(int pos)
	{
		area.setSelectionStart(pos);
	}

	public void setSelectionEnd(int pos)
	{
		area.setSelectionEnd(pos);
	}

	public int getCaretPosition()
	{
		return area.getCaretPosition();
	}

	public void setCaretPosition(int pos)
	{
		area.setCaretPosition(pos);
	}

	public void select(int start, int end)
	{
		area.select(start, end);
	}

	public void selectAll()
	{
		area.selectAll();
	}

	public void setEditable(boolean editable)
	{
		area.setEditable(editable);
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
		{
			super.setEnabled(enabled);
			area.setEnabled(enabled);
		}
	}

	public boolean isEnabled()
	{
		return support.enabled;
	}

	public void requestFocus()
	{
		area.requestFocus();
	}

	public boolean isFocusOwner()
	{
		return area.isFocusOwner();
	}

	public boolean isFocusTraversable()
	{
		return area.isFocusable();
	}

	public void setFocusTraversable(boolean traversable)
	{
		area.setFocusable(traversable);
	}

	public void setBorderType(int type)
	{
		setBorder(JFCTextField.border(type));
	}

	/**
	 * Colours and font are the text's; the pane keeps the same ones.
	 */
	public void setIFont(IFont font)
	{
		AWTTextComponent.super.setIFont(font);
		area.setFont((Font) font.getUIPeer());
	}

	public void setIForeground(int color)
	{
		AWTTextComponent.super.setIForeground(color);
		area.setForeground(color == Integer.MAX_VALUE ? null : new Color(color));
	}

	public void setIBackground(int color)
	{
		AWTTextComponent.super.setIBackground(color);
		area.setBackground(color == Integer.MAX_VALUE ? null : new Color(color));
	}
}
