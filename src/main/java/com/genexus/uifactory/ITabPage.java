package com.genexus.uifactory;

/**
 * Page of a tab control.
 */
public interface ITabPage
{
}
