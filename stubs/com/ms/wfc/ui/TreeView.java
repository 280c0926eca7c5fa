// Stand-in for the Microsoft VM class com.ms.wfc.ui.TreeView: keeps the top nodes and the selected node; selecting raises AfterSelect.
package com.ms.wfc.ui;

public class TreeView extends Control
{
	private final TreeNode root = new TreeNode("");
	private TreeNode selected;

	Color defaultBackColor()
	{
		return Color.WINDOW;
	}

	public void addOnAfterSelect(TreeViewEventHandler h)
	{
		addEventHandler("AfterSelect", h);
	}

	public TreeNode[] getNodes()
	{
		return root.getNodes();
	}

	public void addNode(TreeNode node)
	{
		root.addNode(node);
	}

	public void insertNode(int index, TreeNode node)
	{
		root.insertNode(index, node);
	}

	/**
	 * Removes all nodes; the selection goes with them.
	 */
	public void removeAll()
	{
		for (TreeNode n : root.getNodes())
			n.remove();
		selected = null;
	}

	public TreeNode getSelectedNode()
	{
		return selected;
	}

	public void setSelectedNode(TreeNode node)
	{
		if (node != selected)
		{
			selected = node;
			raiseEvent("AfterSelect", new TreeViewEvent(node));
		}
	}
}
