/*
 * Adapts the WFC Edit control to the UI factory's text area and password field interfaces. Focus,
 * key, GX key and mouse listeners go to wrapper objects that are created on first use, while
 * action and text-changed listeners are kept in local vectors and called from handlers hooked on
 * the edit's click and text-changed events. setText raises inSetText around the base call so that
 * changes made in code do not reach text-changed listeners. On destroy the current text is saved
 * in text, and from then on getText returns that saved value instead of asking the control.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Rectangle;

import java.util.Enumeration;
import java.util.Vector;

public class WFCTextField extends Edit implements ITextArea, IPasswordField {
	private boolean opaque = true;

	/**
	 * Null while the control is live; onDestroy fills it with the last text so getText can still
	 * answer afterwards.
	 */
	private String text;

	private int alignTextFormat = 0;

	private boolean focusTraversable = false;

	// Mantenemos en memoria el valor de Enable al using SetEnable
    private boolean enabled = true; 

    private WFCFocusListener FocusListener;
	protected WFCKeyListener KeyListener;
	private WFCGXKeyListener GXKeyListener;
	private WFCMouseListener mouseListener;
	/**
	 * Action listeners are called in the order they were added; the click handler is attached only
	 * once, when the first one is added, as tracked by clickHooked.
	 */
	Vector actionList = new Vector();
	private boolean clickHooked = false;
	private Vector onTextChangedListeners = new Vector();
	
	/**
	 * True only while setText runs, so onTextChanged ignores text-changed events raised by that
	 * base call.
	 */
	public boolean inSetText = false;
	
	private int width;
	/**
	 * Nonzero means password mode; getIsPassword narrows it to a byte.
	 */
	private int isPassword = 0;

	public void setText(String value) {
		inSetText = true;
		super.setText(value);
		update();
		inSetText = false;
	}

	public void removeTextChangedListener(ITextChangedListener listener) {
		onTextChangedListeners.removeElement(listener);
	}

	public java.lang.Object getUIPeer() {
		return this;
	}

	public void addFocusListener(com.genexus.uifactory.IFocusListener listener) {
		getFocusListener().addListener(listener);
	}

	/**
	 * Created on first use, so a field with no key listeners never builds the wrapper.
	 */
	private WFCKeyListener getKeyListener() {
		if (KeyListener == null) {
			KeyListener = new WFCKeyListener(this);
		}
		return KeyListener;
	}

	public void removeMouseListener(
			com.genexus.uifactory.IMouseListener listener) {
		getMouseListener().removeListener(listener);
	}

	public void doDelete() {
		setSelectedText("");
	}

	public void setGXWidth(int gxWidth) {
	}

	public void setColWidth(int width) {
		this.width = width;
	}

	public int getTopMargin() {
		return 0;
	}

	public byte getIsPassword() {
		return (byte) isPassword;
	}

	public void doSelectAll() {
		selectAll();
	}

	public int getIForeground() {
		return getForeColor().getRGB();
	}

	public void setIForeground(int color) {
		setForeColor(new Color(color));
	}

	public boolean isVisible() {
		return getVisible();
	}

	/**
	 * Collapses the selection to a caret at its start: a selection from 3 to 7 becomes a caret at
	 * 3.
	 */
	public void deselectAll() {
		setHideSelection(true);
		setCaretPosition(getSelectionStart());
	}

	/**
	 * Acts only on lowercase ASCII letters a to z (97 to 122). It sends uppercase key-down and
	 * char messages to the control itself, then consumes the original event so the lowercase
	 * letter is not also typed. Other keys pass through unchanged.
	 */
	public void toUpperCase(com.genexus.uifactory.IKeyEvent event) {
		int keyData = 0;

		keyData += 0x80000000;

		keyData += 1;

		if ((event.getKeyChar() >= 97) && (event.getKeyChar() <= 122)) {
			// 0x100 = WM_KEYDOWN, 0x102 = WM_CHAR
			sendMessage(0x100, new Character(Character
					.toUpperCase(event.getKeyChar())).charValue(), keyData);
			sendMessage(0x102, new Character(Character.toUpperCase(event
					.getKeyChar())).charValue(), keyData);

			event.consume();
		}

	}

	public void setColumns(int columns) {
		setMaxLength(columns);
	}

	public void setScrollbars(int x, int y, int width, int height) {

	}

	/**
	 * Any nonzero value masks input with '*'; zero passes the null char, which clears the mask.
	 */
	public void setIsPassword(int value) {
		isPassword = value;
		if (isPassword != 0)
			setEchoChar('*');
		else
			setEchoChar('\0');

	}

	public void doPaste() {
		paste();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Paints the text onto a graphics supplied by the caller rather than onto the control. It
	 * fills the area, then draws with the control's color and font, using the alignment flag from
	 * setAlignment plus 2048, in a rectangle one pixel narrower than richWidth.
	 */
	public void drawValue(com.genexus.uifactory.IGraphics graphics, int x,
			int y, int richWidth, int height) {
		Graphics uiPeer = (Graphics) graphics.getUIPeer();
		uiPeer.fill(x, y, richWidth, height);
		uiPeer.setTextColor(getForeColor());
		uiPeer.setFont(getFont());
		// 2048 (0x800): draw '&' literally instead of as a prefix
		uiPeer.drawString(getText(), new Rectangle(x, y, richWidth - 1, height),
				alignTextFormat + 2048
		);
	}

	public com.genexus.uifactory.IFont getIFont() {
		return new WFCFont(getFont());
	}

	public void setIFont(com.genexus.uifactory.IFont font) {
		setFont((Font) font.getUIPeer());
	}

	/**
	 * Hooked in the constructor. It saves the text before the control is destroyed and drops all
	 * text-changed listeners.
	 */
	public void onDestroy(java.lang.Object sender,
			com.ms.wfc.core.Event events) {
		text = getText();
		onTextChangedListeners.removeAllElements();
	}

	public boolean isFocusOwner() {
		return getFocused();
	}

	public void addMouseListener(com.genexus.uifactory.IMouseListener listener) {
		getMouseListener().addListener(listener);
	}

	public void removeKeyListener(com.genexus.uifactory.IKeyListener listener) {
		getKeyListener().removeListener(listener);
	}

	public void addTextChangedListener(
			com.genexus.uifactory.ITextChangedListener listener) {
		onTextChangedListeners.addElement(listener);
	}

	protected boolean processDialogKey(int keyCode) {
		return false;
	}

	private WFCGXKeyListener getGXKeyListener() {
		if (GXKeyListener == null) {
			GXKeyListener = new WFCGXKeyListener(this);
		}
		return GXKeyListener;
	}

	public void removeActionListener(com.genexus.uifactory.IActionListener listener) {
		actionList.removeElement(listener);
	}
	
	public void setFont(Font font) {
		super.setFont(font);
	}
	
	public void doCopy() {
		copy();
	}

	public void addActionListener(com.genexus.uifactory.IActionListener listener) {
		actionList.addElement(listener);
		if (!clickHooked) {
			clickHooked = true;
			addOnClick(new EventHandler(this, "actionPerformed"));
		}
	}

	public void removeGXKeyListener(
			com.genexus.uifactory.IGXKeyListener listener) {
		getGXKeyListener().removeListener(listener);
	}

	public void addKeyListener(com.genexus.uifactory.IKeyListener listener) {
		getKeyListener().addListener(listener);
	}

	private WFCFocusListener getFocusListener() {
		if (FocusListener == null) {
			FocusListener = new WFCFocusListener(this);
		}
		return FocusListener;
	}

	/**
	 * Maps codes 0, 1 and 2 both to the edit's alignment and to a drawString flag; codes 1 and 2
	 * are swapped between the two, so align 1 gives edit alignment 1 but draw flag 2. Any other
	 * code sets edit alignment 0 and leaves alignTextFormat at its previous value.
	 */
	public void setAlignment(int align) {

		int dAlign = 0;

		// dAlign is the edit's text alignment, alignTextFormat the drawString format flag
		switch (align) {
		case 0:
			dAlign = 0;
			alignTextFormat = 0;
			break;
		case 1:
			dAlign = 1;
			alignTextFormat = 2;
			break;
		case 2:
			dAlign = 2;
			alignTextFormat = 1;
			break;
		}

		super.setTextAlign(dAlign);
	}

	public void doCut() {
		cut();
	}

	public int getIBackground() {
		return getBackColor().getRGB();
	}

	/**
	 * Integer.MAX_VALUE means inherit: the parent's back color is copied at call time, and with no
	 * parent the color stays as it is.
	 */
	public void setIBackground(int color) {
		if (color != Integer.MAX_VALUE)
			setBackColor(new Color(color));
		else if (getParent() != null)
			setBackColor(getParent().getBackColor());
	}

	public void setFocusTraversable(boolean focusTraversable) {
		this.focusTraversable = focusTraversable;
		super.setTabStop(focusTraversable);
	}

	public void setEchoChar(char echoChar) {
		super.setPasswordChar(echoChar);
	}

	/**
	 * Pixel width divided by the font's average character width, rounded: 100 px at an average of
	 * 7 gives round(14.29) = 14.
	 */
	public int getWidthInChars() {
		return (Math.round((float) this.getWidth()
				/ this.getFont().getFontMetrics().averageWidth));
	}

	public void validate() {
		invalidate();
	}

	/**
	 * Reached through the EventHandler created with this name in addActionListener; each listener
	 * gets its own new WFCActionEvent.
	 */
	private void actionPerformed(Object sender, Event event) {
		Enumeration els = actionList.elements();
		while (els.hasMoreElements()) {
			((com.genexus.uifactory.IActionListener) els.nextElement())
					.actionPerformed(new WFCActionEvent(sender, event));
		}
	}

	public void addGXKeyListener(com.genexus.uifactory.IGXKeyListener listener) {
		getGXKeyListener().addListener(listener);
	}

	public void removeFocusListener(
			com.genexus.uifactory.IFocusListener listener) {
		getFocusListener().removeListener(listener);
	}

	private WFCMouseListener getMouseListener() {
		if (mouseListener == null) {
			mouseListener = new WFCMouseListener(this);
		}
		return mouseListener;
	}

	public int getLeftMargin() {
		return 0;
	}

	/**
	 * Passes only the sender to each listener, and does nothing while setText is running.
	 */
	public void onTextChanged(Object sender, com.ms.wfc.core.Event evt)
	{
		if (inSetText)
			return;
		Enumeration els = onTextChangedListeners.elements();
		while(els.hasMoreElements())
			((com.genexus.uifactory.ITextChangedListener) els.nextElement()).
			onTextChanged(sender);
	}
	
	/**
	 * True only when the sender is this very object, compared by identity.
	 */
	public boolean isEventSource(java.lang.Object eventSender) {
		if (eventSender != this)
			return false;
		return true;
	}

	public boolean isFocusTraversable() {
		return focusTraversable;
	}

	public void requestFocus() {
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		getForm().setActiveControl(this);
	}

	public int getCaretPosition() {
		return getSelectionStart();
	}

	/**
	 * A caret is an empty selection, so both ends are set to pos.
	 */
	public void setCaretPosition(int pos) {
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setSelectionEnd(pos);
		setSelectionStart(pos);
	}

	public int getBottomMargin() {
		return 0;
	}

	/**
	 * Returns Integer.MAX_VALUE when there is no parent, the same value that setIBackground treats
	 * as inherit.
	 */
	public int getParentIBackground() {
		if (getParent() != null)
			return getParent().getBackColor().getRGB();
		else
			return Integer.MAX_VALUE;
	}

	public void repaint() {
		update();
	}

	/**
	 * Hooks the handlers that drive onDestroy and onTextChanged, and leaves the field out of the
	 * tab order, matching the false default of focusTraversable.
	 */
	public WFCTextField(int columns) {
		super();
		
		setAnchor(WFCUIFactory.defaultAnchor);

		addOnDestroyHandle(new EventHandler(this, "onDestroy"));

		super.setTabStop(false);

		super.setAutoSize(false);

		super.addOnTextChanged(new EventHandler(this, "onTextChanged"));
	}

	/**
	 * Selects from 0 to the width in characters minus one, so a field 14 characters wide selects 0
	 * to 13. Empty text leaves the selection as it is.
	 */
	public void selectAllLeft() {
		if (getText().length() > 0) {
			PolicyEngine.assertPermission(PermissionID.SYSTEM);

			super.setSelectionStart(0);
			super.setSelectionEnd(getWidthInChars() - 1);
		}
	}

	/**
	 * Brings the control to the front on every call, whether it is being shown or hidden.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		super.bringToFront();
	}

	/**
	 * Any exception from finding or updating the form is swallowed, so the call then has no
	 * effect.
	 */
	public void parentUpdate() {
		try {
			getForm().update();
		} catch (Exception ex) {
		}
	}
	
	/**
	 * When the FC_READONLY preference is set, disabling makes the edit read-only and leaves it
	 * enabled; isEnabled reports the stored value in both cases.
	 */
	public void setEnabled(boolean value) {
		enabled = value;
		if (!com.genexus.uifactory.UIFactory.getClientPreferences().getFC_READONLY()) {
			super.setEnabled(value);
		} else {
			super.setReadOnly(!value);
		}
	}
	
	/**
	 * Returns the value saved by onDestroy if there is one, otherwise asks the control. If that
	 * call throws, it returns text, which is null at that point.
	 */
	public String getText() {
		if (text != null)	{
			return text;
		} else try {
			return super.getText();
		}
		catch (Exception e) {
		}
		
		return text;
	}
	
	/**
	 * Only 0, 1 and 2 are passed on; any other value leaves the border unchanged.
	 */
	public void setBorderType (int dType) {
		switch (dType) {
			case 0:
				super.setBorderStyle(0);
				break;
			case 1:
				super.setBorderStyle(1);
				break;
			case 2:
				super.setBorderStyle(2);
				break;
		}
	}


}
