// Stand-in for the Microsoft VM class com.ms.wfc.ui.TreeNode: a node with text, child nodes and an expanded state.
package com.ms.wfc.ui;

import java.util.ArrayList;

public class TreeNode
{
	private final ArrayList nodes = new ArrayList();
	private String text;
	private TreeNode parent;
	private boolean expanded;

	public TreeNode(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public TreeNode getParent()
	{
		return parent;
	}

	public TreeNode[] getNodes()
	{
		return (TreeNode[]) nodes.toArray(new TreeNode[0]);
	}

	public void addNode(TreeNode node)
	{
		insertNode(nodes.size(), node);
	}

	public void insertNode(int index, TreeNode node)
	{
		node.remove();
		nodes.add(index, node);
		node.parent = this;
	}

	public void remove()
	{
		if (parent != null)
			parent.nodes.remove(this);
		parent = null;
	}

	public void expand()
	{
		// Only sets an unread flag, unlike WFC, where expanding shows the node's children.
		expanded = true;
	}
}
