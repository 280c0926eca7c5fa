package com.genexus.uifactory;

/**
 * Item collection shown as a tree.
 */
public interface ITree
{
	public void selectRootNode();
}
