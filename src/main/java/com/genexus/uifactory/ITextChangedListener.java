package com.genexus.uifactory;

/**
 * Told when the user changes a text control's text (not when code sets it).
 */
public interface ITextChangedListener
{
	public void onTextChanged(Object sender);
}
