package com.genexus.uifactory;

/**
 * Focus change of a control.
 */
public interface IFocusEvent
{
	public Object getSource();
}
