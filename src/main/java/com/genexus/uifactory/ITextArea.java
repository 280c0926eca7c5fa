/*
 * Declares an editable text control usable in a subfile. It covers text, caret and selection
 * positions, alignment, columns and border, clipboard commands, and key, GX key, text-changed,
 * mouse and action listeners. It also carries a password flag and an upper-case conversion applied
 * to a key event.
 */
package com.genexus.uifactory;

public interface ITextArea extends IComponent, ISubfileControl
{

	/**
	 * Only the scrollbar codes 1 and 3 are named, and 2 has no constant here.
	 */
	public static final int SCROLLBARS_VERTICAL_ONLY = 1;
	public static final int SCROLLBARS_NONE          = 3;

	public void setAlignment(int align);
	public void setGXWidth(int chars);
	public void setScrollbars(int x, int y, int width, int height);
	public void setBorderType(int value);
	public void requestFocus();
	public int getCaretPosition();
	public void setCaretPosition(int pos);
	public void setText(String text);
	public String getText();
	public String getSelectedText();
	public int getSelectionStart();
	public int getSelectionEnd();
	public void setSelectionEnd(int pos);
	public void setSelectionStart(int pos);
	public void selectAll();
	public void selectAllLeft();
	public void setColumns(int columns);
	public boolean isFocusOwner();
	public void addMouseListener(IMouseListener listener);
	public void addActionListener(IActionListener listener);

	/**
	 * The key, GX key and text-changed listeners each have a remove method, so a listener can be
	 * taken off again after it was added.
	 */
	public void removeKeyListener(IKeyListener listener);
	public void addGXKeyListener(IGXKeyListener listener);
	public void removeGXKeyListener(IGXKeyListener listener);
	public void addTextChangedListener(ITextChangedListener listener);
	public void removeTextChangedListener(ITextChangedListener listener);
	public void deselectAll();
	public void toUpperCase(IKeyEvent e);
	public void doCut();
	public void doCopy();
	public void doPaste();
	public void doSelectAll();
	public void doDelete();
	/**
	 * The password flag is set as an int and read back as a byte.
	 */
	public void setIsPassword(int isPassword);
	public byte getIsPassword();

}
