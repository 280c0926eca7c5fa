/*
 * Maps the toolkit-independent key questions and key constants onto java.awt.event.KeyEvent
 * virtual key codes. Each is* test compares its argument with one VK_ constant, and each get*
 * returns one, so a code read from an AWT key event can be passed straight in. isSpecialKey groups
 * the navigation and modifier keys in one switch.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.IKeyCodes;

import java.awt.event.KeyEvent;

/**
 * Key codes are the java.awt.event.KeyEvent VK_ codes. Modifiers are not part of a code: Shift+Tab
 * is VK_TAB with Shift down, Ctrl+PageUp is VK_PAGE_UP with Ctrl down, and callers test Shift and
 * Ctrl on the event.
 */
public class AWTKeyCodes implements IKeyCodes
{
	/**
	 * Navigation and modifier keys, as the Windows codes the other toolkit lists; a modifier key
	 * pressed alone is special there too.
	 */
	public boolean isSpecialKey(int keyCode)
	{
		// Any code not among the cases falls to default and is not special, such as a letter, a
		// digit, Enter, Delete or a function key. VK_ADD (keypad plus) and VK_PLUS (main keyboard
		// plus) are separate codes, and both are listed.
		switch (keyCode)
		{
			case KeyEvent.VK_TAB:
			case KeyEvent.VK_ESCAPE:
			case KeyEvent.VK_HOME:
			case KeyEvent.VK_END:
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_UP:
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_CONTROL:
			case KeyEvent.VK_SHIFT:
			case KeyEvent.VK_ALT:
			case KeyEvent.VK_ALT_GRAPH:
			case KeyEvent.VK_CAPS_LOCK:
			case KeyEvent.VK_ADD:
			case KeyEvent.VK_INSERT:
			case KeyEvent.VK_PLUS:
			case KeyEvent.VK_PAGE_DOWN:
			case KeyEvent.VK_PAGE_UP:
				return true;
			default:
				return false;
		}
	}

	public boolean isInsert(int keyCode)
	{
		return keyCode == KeyEvent.VK_INSERT;
	}

	public boolean isDelete(int keyCode)
	{
		return keyCode == KeyEvent.VK_DELETE;
	}

	public boolean isEscape(int keyCode)
	{
		return keyCode == KeyEvent.VK_ESCAPE;
	}

	public boolean isEnter(int keyCode)
	{
		return keyCode == KeyEvent.VK_ENTER;
	}

	public boolean isBackSpace(int keyCode)
	{
		return keyCode == KeyEvent.VK_BACK_SPACE;
	}

	public boolean isDown(int keyCode)
	{
		return keyCode == KeyEvent.VK_DOWN;
	}

	public boolean isUp(int keyCode)
	{
		return keyCode == KeyEvent.VK_UP;
	}

	public boolean isTab(int keyCode)
	{
		return keyCode == KeyEvent.VK_TAB;
	}

	/**
	 * Only the keypad plus matches here. The main-keyboard VK_PLUS returns false, although
	 * isSpecialKey treats both as special.
	 */
	public boolean isAdd(int keyCode)
	{
		return keyCode == KeyEvent.VK_ADD;
	}

	public boolean isPageUp(int keyCode)
	{
		return keyCode == KeyEvent.VK_PAGE_UP;
	}

	/**
	 * Same test as isPageUp, because Ctrl is not encoded in the code. A caller must also check
	 * isControlDown on the event to tell Ctrl+PageUp from a plain PageUp.
	 */
	public boolean isCtrlPageUp(int keyCode)
	{
		return keyCode == KeyEvent.VK_PAGE_UP;
	}

	public boolean isPageDown(int keyCode)
	{
		return keyCode == KeyEvent.VK_PAGE_DOWN;
	}

	/**
	 * As with isCtrlPageUp, this is true for any Page Down press; Ctrl has to be checked on the
	 * event.
	 */
	public boolean isCtrlPageDown(int keyCode)
	{
		return keyCode == KeyEvent.VK_PAGE_DOWN;
	}

	public boolean isRight(int keyCode)
	{
		return keyCode == KeyEvent.VK_RIGHT;
	}

	public boolean isLeft(int keyCode)
	{
		return keyCode == KeyEvent.VK_LEFT;
	}

	public boolean isHome(int keyCode)
	{
		return keyCode == KeyEvent.VK_HOME;
	}

	public boolean isEnd(int keyCode)
	{
		return keyCode == KeyEvent.VK_END;
	}

	/**
	 * True for a press of the Ctrl key itself, not for another key pressed while Ctrl is held.
	 */
	public boolean isCtrl(int keyCode)
	{
		return keyCode == KeyEvent.VK_CONTROL;
	}

	public boolean isShift(int keyCode)
	{
		return keyCode == KeyEvent.VK_SHIFT;
	}

	public int getEnter()
	{
		return KeyEvent.VK_ENTER;
	}

	public int getAdd()
	{
		return KeyEvent.VK_ADD;
	}

	public int getTab()
	{
		return KeyEvent.VK_TAB;
	}

	/**
	 * Equals getTab, so a caller comparing codes cannot tell Tab from Shift+Tab without checking
	 * isShiftDown.
	 */
	public int getShiftTab()
	{
		return KeyEvent.VK_TAB;
	}

	public int getLeft()
	{
		return KeyEvent.VK_LEFT;
	}

	public int getUp()
	{
		return KeyEvent.VK_UP;
	}

	public int getDown()
	{
		return KeyEvent.VK_DOWN;
	}

	public int getRight()
	{
		return KeyEvent.VK_RIGHT;
	}

	public int getF1()
	{
		return KeyEvent.VK_F1;
	}

	public int getF2()
	{
		return KeyEvent.VK_F2;
	}

	public int getF3()
	{
		return KeyEvent.VK_F3;
	}

	public int getF4()
	{
		return KeyEvent.VK_F4;
	}

	public int getF5()
	{
		return KeyEvent.VK_F5;
	}

	public int getF6()
	{
		return KeyEvent.VK_F6;
	}

	public int getF7()
	{
		return KeyEvent.VK_F7;
	}

	public int getF8()
	{
		return KeyEvent.VK_F8;
	}

	public int getF9()
	{
		return KeyEvent.VK_F9;
	}

	public int getF10()
	{
		return KeyEvent.VK_F10;
	}

	public int getF11()
	{
		return KeyEvent.VK_F11;
	}

	public int getF12()
	{
		return KeyEvent.VK_F12;
	}

	public int getF13()
	{
		return KeyEvent.VK_F13;
	}

	public int getF14()
	{
		return KeyEvent.VK_F14;
	}

	public int getF15()
	{
		return KeyEvent.VK_F15;
	}

	public int getF16()
	{
		return KeyEvent.VK_F16;
	}

	public int getF17()
	{
		return KeyEvent.VK_F17;
	}

	public int getF18()
	{
		return KeyEvent.VK_F18;
	}

	public int getF19()
	{
		return KeyEvent.VK_F19;
	}

	public int getF20()
	{
		return KeyEvent.VK_F20;
	}

	public int getF21()
	{
		return KeyEvent.VK_F21;
	}

	public int getF22()
	{
		return KeyEvent.VK_F22;
	}

	public int getF23()
	{
		return KeyEvent.VK_F23;
	}
}
