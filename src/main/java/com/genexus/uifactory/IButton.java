package com.genexus.uifactory;

/**
 * Push button. Workpanels tell button events apart by this type.
 */
public interface IButton extends IComponent
{
}
