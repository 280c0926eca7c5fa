package com.genexus.uifactory.awt;

import com.genexus.ui.GXPanel;

import java.awt.TextArea;
import java.awt.event.KeyEvent;

/**
 * Multi-line text control. Enter types a line break even when a listener consumed the key
 * (workpanels do, so that it raises no GX event), as the other toolkit's edit control does.
 * isEnabled is the GX flag, as in AWTTextField.
 */
public class AWTTextArea extends TextArea implements AWTTextComponent
{
	private final AWTTextSupport support;

	/**
	 * scrollbars are java.awt.TextArea's (SCROLLBARS_VERTICAL_ONLY, SCROLLBARS_NONE, ...); panel
	 * is where GXEdit will place the area.
	 */
	public AWTTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
	{
		super(text, rows, columns, scrollbars);
		support = new AWTTextSupport(this, 0);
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

	public boolean isEnabled()
	{
		return support.enabled;
	}

	protected void processKeyEvent(KeyEvent e)
	{
		super.processKeyEvent(e);
		if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ENTER && e.isConsumed() && isEditable() && isEnabled())
			support.replaceSelection("\n");
	}
}
