/*
 * Moves keyboard focus through an ordered array of controls in response to keys and mouse clicks,
 * keeping the focused position in currentFocus. The static initializer takes the next-field and
 * previous-field keys from the client FIELD_EXIT preference. On Java 1.4 or later it also empties
 * AWT's default traversal key sets, so those keys reach keyPressed. Key moves go through
 * setFocusNextComponent and clicks through setFocusMouseClicked. Both validate the control being
 * left and notify the workpanel, and both skip their own move when a call to setFocus during those
 * notifications raises focusSet. Without a workpanel, every notification and help call is skipped.
 */
package com.genexus.ui;

import com.genexus.GXutil;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.IGetPanel;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.UIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class FocusManager implements IMouseListener, IActionListener
{
	private IFocusableControl[] controlList;
	/**
	 * Index into controlList of the focused control; getCurrent checks its range, while the other
	 * methods index with it directly.
	 */
	private int currentFocus;
	private GXWorkpanel wkp;
	/**
	 * Recorded after each key or click move, and -1 until the first one; compared with
	 * currentFocus to detect a change made through setFocus.
	 */
	private int lastHardFocused;
	/**
	 * Raised by setFocus and cleared before workpanel focus events run, so a handler that sets
	 * focus itself cancels the pending move.
	 */
	private boolean focusSet;
	/**
	 * Used as a set: a control present as a key has no tab stop, whatever its value.
	 */
	private Hashtable noTabStop;
	Object lastPressed;


	private final static int SHIFT_DOWN = 1;
	/**
	 * Parallel arrays: each modif entry says whether the key at the same index needs Shift held
	 * (SHIFT_DOWN) or not held (0).
	 */
	private static int[] keysNextField;
	private static int[] modifNextField;
	private static int[] keysPreviousField;
	private static int[] modifPreviousField;

	// class initializer
	static {

		byte fieldExit = UIFactory.getClientPreferences().getFIELD_EXIT();
			if (fieldExit == 0) {
			keysNextField = new int[] { UIFactory.getKeyCodes().getTab() };
			// SHIFT_DOWN - 1 is 0, so Tab moves forward only without Shift.
			modifNextField = new int[] { SHIFT_DOWN - 1 };
			keysPreviousField = new int[] { UIFactory.getKeyCodes().getShiftTab() };
			modifPreviousField = new int[] { SHIFT_DOWN };
		}
		if (fieldExit == 1) {
			// Setting 1 adds Enter and Down as next-field keys and Up as a previous-field key;
			// setting 2 uses the Add key in place of Enter.
			keysNextField = new int[] {  UIFactory.getKeyCodes().getTab(), UIFactory.getKeyCodes().getEnter(),  UIFactory.getKeyCodes().getDown() };
			modifNextField = new int[] { 0, 0, 0 };
			keysPreviousField = new int[] { UIFactory.getKeyCodes().getShiftTab(), UIFactory.getKeyCodes().getUp() };
			modifPreviousField = new int[] { SHIFT_DOWN, 0 };
		}
		if (fieldExit == 2) {
			keysNextField = new int[] {  UIFactory.getKeyCodes().getTab(), UIFactory.getKeyCodes().getAdd(),  UIFactory.getKeyCodes().getDown() };
			modifNextField = new int[] { 0, 0, 0 };
			keysPreviousField = new int[] { UIFactory.getKeyCodes().getShiftTab(), UIFactory.getKeyCodes().getUp() };
			modifPreviousField = new int[] { SHIFT_DOWN, 0 };
		}
		if (NativeFunctions.is14orGreater()) {
			//	disable the default focus traversal keys
			try {
				// Reached through reflection, so nothing here links to KeyboardFocusManager
				// directly; any failure is only reported on stderr.
				Field set = Class.forName("java.util.Collections").getField("EMPTY_SET");
				Object manager = Class.forName("java.awt.KeyboardFocusManager").getDeclaredMethod("getCurrentKeyboardFocusManager", null).invoke(null,null);
				Method m = Class.forName("java.awt.KeyboardFocusManager").getDeclaredMethod("setDefaultFocusTraversalKeys", new Class[] { Integer.TYPE, Class.forName("java.util.Set")});
				// With both traversal sets empty, AWT no longer consumes Tab and Shift-Tab before
				// keyPressed sees them.
				m.invoke(manager, new Object[] { new Integer(Class.forName("java.awt.KeyboardFocusManager").getField("FORWARD_TRAVERSAL_KEYS").getInt(null)), set.get(null) });
				m.invoke(manager, new Object[] { new Integer(Class.forName("java.awt.KeyboardFocusManager").getField("BACKWARD_TRAVERSAL_KEYS").getInt(null)), set.get(null) });
			}
			catch(Throwable t) {
				System.err.println("FocusManager: Could not set focusTraversal keys for JDK1.4+");
			}
		}
	}

	FocusManager(GXWorkpanel wkp) {
		controlList = new IFocusableControl[0];
		currentFocus = 0;
		lastHardFocused = -1;
		noTabStop = new Hashtable();
		this.wkp = wkp;
	}

	/**
	 * Without a workpanel, every workpanel call is skipped. This constructor also registers no
	 * mouse listeners; only setControlList does that.
	 */
	FocusManager(IFocusableControl[] cl) {
		controlList = new IFocusableControl[0];
		currentFocus = 0;
		lastHardFocused = -1;
		noTabStop = new Hashtable();
		controlList = cl;
	}

	public void setControlList(IFocusableControl[] cl) {
		controlList = cl;

		// Listens to every control so that clicks reach setFocusMouseClicked.
		for (int i = controlList.length -1; i >= 0; i--) {
			controlList[i].addMouseListener(this);
		}

	}

	private void realSetFocus(IFocusableControl c) {
		c.requestFocus();
		runGotFocusEvent(c.getUIPeer());
	}

	/**
	 * Returns the highest matching index, or -1 when elem is not in the list.
	 */
	private int getComponentIndex(Object elem) {
		for (int i = controlList.length-1; i >= 0; i--) {
			if (controlList[i].isEventSource(elem)) {
				return i;
			}
		}
		return -1;
	}

	private void setConditionalNoaccepts() {
		if (wkp != null) {

			for (int i = 0; i < controlList.length; i++) {
				wkp.setNoAccept(((IFocusableControl)controlList[i]).getUIPeer());
			}
			wkp.setConditionalColor(true, "");
		}
	}

	/**
	 * Get next focusable component,
	 * i is current index.
	 */
	private int getNextFocusableComponent(int i, int d) {
		// Steps by d with wrap-around: with four controls, i = 3 and d = 1 gives 0, and i = 0 and
		// d = -1 gives 3. count ends the search after one full pass, so when nothing can take
		// focus the last index visited is returned.
		int count = 0;
		do {
			count ++;
			// find next or previous component from the list


			if ((i+d)<0)
				i = controlList.length - 1;
			else if ((i+d)>=controlList.length)
				i = 0;

			else
				i += d;
		} while (!canGetFocus(controlList[i]) && count < controlList.length);

		return i;
	}

	private boolean inFocusList(Object elem) {
		for (int i = controlList.length-1; i >= 0; i--) {
			if (controlList[i].isEventSource(elem)) {
				return true;
			}
		}
		return false;
	}

	/** Set focus to a component or its previous or next tabstop sibling
	 * depending on <b>next</b>. */
	void setFocus(IFocusableControl c, boolean next) {

		// Moving forward onto a control that cannot take focus goes on to the next one that can,
		// counting from that control's position; a control not in the list is ignored.
		if (next && !canGetFocus(c)) {
			int index=0;
			index = getComponentIndex(c.getUIPeer());
			if (index >= 0) {
				setFocusNextComponent(index,1);
			}
		} else
			setFocus(c);
	}

	void setFocus(IFocusableControl c) {
		if (canGetFocus(c)) {
			// currentFocus changes only when c is in the list, but focus is requested either way.
			for (int i = controlList.length-1; i >= 0; i--) {
				if (((IFocusableControl) controlList[i]).equals(c)) {
					setCurrent(i);
					setFocusSet(true);
					break;
				}
			}
			realSetFocus(c);
		}
	}

	public void setTabstop(IFocusableControl e, boolean set) {
		if (set) {
			if (noTabStop.get(e) != null)
				noTabStop.remove(e);
		}
		else {
			noTabStop.put(e, "");
		}
	}

	public boolean getTabstop(IFocusableControl e) {
		return (noTabStop.get(e) == null);
	}


	/**
	 * Each call refreshes the workpanel's conditional no-accept state. For a focusable control it
	 * also switches the tab control to that control's page, so asking has side effects. Every
	 * control checked must implement IGetPanel, or the cast throws ClassCastException.
	 */
	private boolean canGetFocus(IFocusableControl elem) {

		setConditionalNoaccepts();


		if (getTabstop(elem) && elem.isEnabled() && elem.isVisible()) {
			{
				IGetPanel gp = (IGetPanel) elem;
				if (gp.getPanel() != null) {
					if ((gp.getPanel().getTabControl() != null) &&
					  (gp.getPanel().getTabControl().getActivePage() != gp.getPanel().getTabPage()))
					  gp.getPanel().getTabControl().setActivePage(gp.getPanel().getTabPage());
				}
			}
			return true;
		}
		return false;
	}


	/**
	 * Up and Down on radio buttons and combo boxes are left to those controls.
	 */
	private boolean isExceptionKey(Object source, int code) {
			return (((UIFactory.isRadioButton(source)) || UIFactory.isCombobox(source)) &&
					(code == UIFactory.getKeyCodes().getDown() || code == UIFactory.getKeyCodes().getUp()));
	}


	void keyPressed(IKeyEvent e) {
		Object source = e.getSource();

	// Keys pressed in a subfile are not handled here.
	if (UIFactory.isSubfile(source))
			return;
		// down and up keys are left to RadioButton and Combobox controls
		if (isExceptionKey(source, e.getKeyCode()))
			return;
		if (UIFactory.getKeyCodes().getF1() == e.getKeyCode() && wkp != null) {

			GUIObject actual = null;
			// An index out of range or a control that is not a GUIObject leaves actual null, which
			// falls back to the workpanel's general help.
			try {
				actual = (GUIObject) controlList[currentFocus];
			} catch (Exception ex) {}

			if (actual != null && actual.getGXComponent().getHelpId().trim().length() > 0)
				Help.showHelp(wkp.getContext(), wkp.getFrame().getUIPeer(), actual.getGXComponent().getHelpId());
			else
				wkp.showHelp();

			return;
		}

		// Enter validates the current control first. If it is invalid, the message is shown, the
		// key is consumed and focus stays. If it is valid, processing goes on, so Enter can still
		// act as a next-field key.
		if (UIFactory.getKeyCodes().isEnter(e.getKeyCode())) {
			if (controlList[currentFocus] instanceof GUIObject) {
				((GUIObject) controlList[currentFocus]).onFocusLost();
				if (!((GUIObject) controlList[currentFocus]).isValid()) {
					GXutil.msg(this, ((GUIObject) controlList[currentFocus]).getInvalidMessage());
					e.consume();
					return;
				} else {
					if (wkp != null)
						wkp.updateAttributes(controlList[currentFocus].getUIPeer());
				}
			}

		}

		int index;
		// A listed key whose Shift state does not match its entry falls through to the
		// previous-field check. A source outside the list returns without consuming the key.
		if ((index = getArrayPos(keysNextField, e.getKeyCode())) >= 0) {
			if (modifNextField[index] == SHIFT_DOWN) {
				if (e.isShiftDown()) {
					int i;
					if ((i = getComponentIndex(source)) >= 0) {
						e.consume();
						setFocusNextComponent(i,1);
					}
					return;
				}
			} else {
				if (!e.isShiftDown()) {
					int i;
					if ((i = getComponentIndex(source)) >= 0) {
						e.consume();
						setFocusNextComponent(i,1);
					}
					return;
				}
			}
		}
		if ((index = getArrayPos(keysPreviousField, e.getKeyCode())) >= 0) {
			if (modifPreviousField[index] == SHIFT_DOWN) {
				if (e.isShiftDown()) {
					int i;
					if ((i = getComponentIndex(source)) >= 0) {
						e.consume();
						setFocusNextComponent(i,-1);
					}
					return;
				}
			} else {
				if (!e.isShiftDown()) {
					int i;
					if ((i = getComponentIndex(source)) >= 0) {
						e.consume();
						setFocusNextComponent(i,-1);
					}
					return;
				}
			}
		}
	}

	private int getArrayPos(int elems[], int elem) {
		for (int i = elems.length - 1; i >= 0; i--) {
			if (elems[i] == elem)
				return i;
		}
		return -1;
	}
	boolean getFocusSet() {
		return focusSet;
	}

	synchronized void setFocusSet(boolean b) {
		focusSet = b;
	}
	public void actionPerformed(IActionEvent e) {
	}

	private void setFocusMouseClicked(Object source)
	{
		// The control being left is validated; if it is invalid and the click landed elsewhere,
		// focus is forced back to it and the click does nothing more.
		if (controlList[currentFocus] instanceof GUIObject) {
			((GUIObject) controlList[currentFocus]).onFocusLost();
			if (wkp != null)
				wkp.updateAttributes(controlList[currentFocus].getUIPeer());
			if ((controlList[currentFocus].getUIPeer() != source)&&
				!(((GUIObject) controlList[currentFocus]).isValid())
				) {
				controlList[currentFocus].requestFocus();
				GXutil.msg(this, ((GUIObject) controlList[currentFocus]).getInvalidMessage());
				return;
			}
		}


		// When currentFocus differs from lastHardFocused, as after a move through setFocus, the
		// click only resynchronises lastHardFocused and is otherwise ignored.
		if (lastHardFocused != currentFocus && lastHardFocused != -1 ) {
			lastHardFocused = currentFocus;
			return;
		}
		// A click on the workpanel's cancel button fires its action without running focus events
		// or moving focus.
		if (wkp != null && wkp.getCancelButton() != null && wkp.getCancelButton().isEventSource(source)) {
			if (wkp != null)
				if (source instanceof IButton)
					wkp.buttonActionPerformed(source);

			return;

		}
		// A source not in the list leaves i at 0.
		int i = 0;
		for (int j = controlList.length-1; j >= 0; j--) {
			if (controlList[j].isEventSource(source)) {
				i = j;
				break;
			}
		}

		int from = currentFocus;
		if (i != currentFocus) {
			setFocusSet(false);
			// Runs focus events for each control from the current one up to the clicked one,
			// excluding the clicked one: clicking 5 while on 2 runs them for 2, 3 and 4. A
			// backward click runs none, and a handler calling setFocus stops the loop and keeps
			// its own target.
			for (int j = currentFocus; j < i; j++) {
				runFocusEvent(controlList[j].getUIPeer());
				if (focusSet)
					break;
			}
			if (!focusSet)
				setCurrent(i);
		}

		if (wkp != null)
			if (source instanceof IButton)
				wkp.buttonActionPerformed(source);

			try {
				if (wkp != null) {
					wkp.updateAttributes(controlList[currentFocus].getUIPeer());
				}
			setConditionalNoaccepts();
		}
		catch (Exception e) {
			return;
		}


		// Got-focus runs for the clicked control only when this click moved focus to it.
		if (i != from && controlList[currentFocus].getUIPeer() == source) {
			if (wkp != null) {
				runGotFocusEvent(source);

			}
		}
		lastHardFocused = currentFocus;

	}

	public void mouseClicked(IMouseEvent e)
	{
		// JFC clicks are handled on release and all others on click, so each click is processed
		// once.
		if (!UIFactory.isJFC())
			setFocusMouseClicked(e.getSource());
	}

	public void mousePressed(IMouseEvent e)
	{
		lastPressed = e.getSource();
	}

	public void mouseEntered(IMouseEvent e)
	{
	}

	public void mouseExited(IMouseEvent e)
	{
	}

	public void mouseReleased(IMouseEvent e)
	{
		if (UIFactory.isJFC())
			setFocusMouseClicked(e.getSource());
	}


	private void runFocusEvent(Object c) {
		if (wkp != null)
			wkp.runFocusEvent(c);
	}

	private void runGotFocusEvent(Object c) {
		if (wkp != null)
			wkp.runGotFocusEvent(c);
	}
	private void setFocusNextComponent(int i, int nxt)
	{
		int next;

		// The control at i is validated before focus leaves it; if it is invalid, focus stays put.
		if (controlList[i] instanceof GUIObject) {
			((GUIObject) controlList[i]).onFocusLost();
			if (!((GUIObject) controlList[i]).isValid()) {
				GXutil.msg(this, ((GUIObject) controlList[i]).getInvalidMessage());
				return;
			}
		}


		if (wkp != null)
			wkp.updateForm(controlList[currentFocus].getUIPeer());

		next = getNextFocusableComponent(i, nxt);
		if (canGetFocus(controlList[next])) {
			setFocusSet(false);
			// Focus events run only for forward moves; backward keys skip them.
			if (nxt>0)
				runFocusEvent(controlList[currentFocus].getUIPeer());
			try {
				if (!focusSet) {
					// Checked again because the focus event may have changed which controls are
					// enabled or visible.
					if (!canGetFocus(controlList[next]) )
						next = getNextFocusableComponent(i,nxt);

					realSetFocus(controlList[next]);
					setCurrent(next);
				}
			} catch (Exception e) {}
		}
		// Recording lastHardFocused keeps the next click from being read as an outside focus
		// change, and focusSet is cleared for the next move.
		lastHardFocused = currentFocus;
		setFocusSet(false);
	}

	private void setCurrent(int i) {
		currentFocus = i;
	}

	public IFocusableControl getCurrent() {
		// Returns null when the index is out of range, as with an empty list.
		if (currentFocus >=0 && currentFocus < controlList.length)
			return controlList[currentFocus];
		else return null;
	}

	}
