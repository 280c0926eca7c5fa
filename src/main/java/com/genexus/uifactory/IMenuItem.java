/*
 * Declares a menu entry with a name, text and caption, checked, enabled and visible flags, and
 * action listeners, while getUIPeer returns the toolkit object behind it.
 */
package com.genexus.uifactory;

public interface IMenuItem
{
	/**
	 * The abstract modifier is implicit on interface methods, so it changes nothing here.
	 */
	public abstract String getName();
	public abstract Object getUIPeer();
	public abstract void addActionListener(IActionListener listener);
	public abstract String getText();
	public abstract void setText(String text);
	public abstract String getCaption();
	public abstract void setCaption(String caption);
	/**
	 * Visibility can be handled either through the int setter with its byte getter or through the
	 * boolean pair setVisible and getVisible.
	 */
	public abstract byte getGXVisible();
	public abstract void setGXVisible(int visible);
	public abstract byte getGXEnabled();
	public abstract void setGXEnabled(int enabled);
	public abstract byte getGXChecked();
	public abstract void setGXChecked(int checked);
	public abstract void setVisible(boolean visible);
	public abstract boolean getVisible();
}
