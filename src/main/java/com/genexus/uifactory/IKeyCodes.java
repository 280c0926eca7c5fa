/*
 * Tells, for a raw key code, which special key it is, and returns the codes of named keys. Key
 * handling can then compare against these results instead of fixed numbers. Each is method tests
 * one code, and each get method returns one code to compare with.
 */
package com.genexus.uifactory;

public interface IKeyCodes
{
	public boolean isSpecialKey(int keyCode);
	public boolean isInsert(int keyCode);
	public boolean isDelete(int keyCode);
	public boolean isEscape(int keyCode);
	public boolean isEnter(int keyCode);
	public boolean isBackSpace(int keyCode);
	public boolean isDown(int keyCode);
	public boolean isUp(int keyCode);
	public boolean isTab(int keyCode);
	public boolean isAdd(int keyCode);
	public boolean isPageUp(int keyCode);
	/**
	 * Ctrl combinations are tested from the key code alone, since no modifier argument is taken.
	 */
	public boolean isCtrlPageUp(int keyCode);
	public boolean isPageDown(int keyCode);
	public boolean isCtrlPageDown(int keyCode);
	public boolean isRight(int keyCode);
	public boolean isLeft(int keyCode);
	public boolean isHome(int keyCode);
	public boolean isEnd(int keyCode);
	public boolean isCtrl(int keyCode);
	public boolean isShift(int keyCode);

	public int getEnter();
	public int getAdd();
	public int getTab();
	/**
	 * Shift-Tab is returned as a single int like every other getter here, with no separate
	 * modifier value.
	 */
	public int getShiftTab();
	public int getLeft();
	public int getUp();
	public int getDown();
	public int getRight();
	/**
	 * Function key codes run from F1 to F23, with one getter for each key.
	 */
	public int getF1();
	public int getF2();
	public int getF3();
	public int getF4();
	public int getF5();
	public int getF6();
	public int getF7();
	public int getF8();
	public int getF9();
	public int getF10();
	public int getF11();
	public int getF12();
	public int getF13();
	public int getF14();
	public int getF15();
	public int getF16();
	public int getF17();
	public int getF18();
	public int getF19();
	public int getF20();
	public int getF21();
	public int getF22();
	public int getF23();
}
