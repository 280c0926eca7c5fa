// Stand-in for the Microsoft VM class com.ms.wfc.ui.Edit: a text box that keeps its text, selection and settings; WM_CHAR typing edits the text, within the maximum length, unless read-only.
package com.ms.wfc.ui;

public class Edit extends Control
{
	private static String clipboard = "";
	private int selectionStart, selectionLength, maxLength, textAlign, borderStyle = 2, scrollBars;
	private char passwordChar;
	private boolean readOnly, hideSelection = true, autoSize = true, multiline, wordWrap = true, acceptsReturn;

	Color defaultBackColor()
	{
		return Color.WINDOW;
	}

	Color defaultForeColor()
	{
		return Color.WINDOWTEXT;
	}

	/**
	 * Setting the text puts the caret at its start.
	 */
	public void setText(String value)
	{
		super.setText(value);
		selectionStart = selectionLength = 0;
	}

	void charTyped(char c)
	{
		if (readOnly || !getEnabled())
			return;
		if (c == '\b')
		{
			if (selectionLength == 0)
			{
				if (selectionStart == 0)
					return;
				selectionStart--;
				selectionLength = 1;
			}
			setSelectedText("");
		}
		else if (c >= ' ' || c == '\r' && multiline && acceptsReturn)
		{
			String t = getText();
			if (maxLength > 0 && t.length() - getSelectedText().length() >= maxLength)
				return;
			setSelectedText(c == '\r' ? "\r\n" : String.valueOf(c));
		}
	}

	/**
	 * Replaces the selection, raising TextChanged, and leaves the caret after the new text.
	 */
	public void setSelectedText(String s)
	{
		String t = getText();
		int start = Math.min(selectionStart, t.length()), end = Math.min(start + selectionLength, t.length());
		changeText(t.substring(0, start) + s + t.substring(end));
		selectionStart = start + s.length();
		selectionLength = 0;
	}

	public String getSelectedText()
	{
		String t = getText();
		int start = Math.min(selectionStart, t.length());
		return t.substring(start, Math.min(start + selectionLength, t.length()));
	}

	public int getSelectionStart()
	{
		return selectionStart;
	}

	public void setSelectionStart(int value)
	{
		int end = selectionStart + selectionLength;
		selectionStart = Math.max(0, Math.min(value, getText().length()));
		selectionLength = Math.max(0, end - selectionStart);
	}

	public int getSelectionEnd()
	{
		return selectionStart + selectionLength;
	}

	public void setSelectionEnd(int value)
	{
		selectionLength = Math.max(0, Math.min(value, getText().length()) - selectionStart);
	}

	public void selectAll()
	{
		selectionStart = 0;
		selectionLength = getText().length();
	}

	/**
	 * The clipboard is this process's own: there is no desktop.
	 */
	public void copy()
	{
		if (selectionLength > 0)
			clipboard = getSelectedText();
	}

	public void cut()
	{
		if (selectionLength > 0 && !readOnly)
		{
			copy();
			setSelectedText("");
		}
	}

	public void paste()
	{
		if (!readOnly)
			setSelectedText(clipboard);
	}

	public void setAutoSize(boolean value)
	{
		autoSize = value;
	}

	public void setBorderStyle(int value)
	{
		borderStyle = value;
	}

	public void setMaxLength(int value)
	{
		maxLength = value;
	}

	public void setPasswordChar(char value)
	{
		passwordChar = value;
	}

	public void setReadOnly(boolean value)
	{
		readOnly = value;
	}

	public void setTextAlign(int value)
	{
		textAlign = value;
	}

	public void setHideSelection(boolean value)
	{
		hideSelection = value;
	}

	/**
	 * Used by the WFC text area, as the three below.
	 */
	public void setMultiline(boolean value)
	{
		multiline = value;
	}

	public void setScrollBars(int value)
	{
		scrollBars = value;
	}

	public void setWordWrap(boolean value)
	{
		wordWrap = value;
	}

	public void setAcceptsReturn(boolean value)
	{
		acceptsReturn = value;
	}
}
