package com.genexus.uifactory;

/**
 * One item of a radio button group.
 */
public interface IRadioItem
{
}
