package com.genexus.uifactory.jfc;

import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IItemCollection;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.ITree;
import com.genexus.uifactory.awt.AWTComponent;
import com.genexus.uifactory.awt.AWTItemEvent;
import com.genexus.uifactory.awt.AWTListener;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A combo box shown as a tree under a root node. Rows keep the combo's keys; an item added goes
 * under the selected node (the root when none is), so a directory is selected before its entries
 * are added. Selecting the root gives the empty key. The buttons (add directory, remove directory,
 * add files, remove file) are enabled for what the selection allows: keys ending in a separator
 * are directories.
 */
public class GXTreeControlUIJFC extends GXComboBox implements ITree
{
	private final IGXButton[] buttons;

	/**
	 * Takes combo's rows; the workpanel hears the tree's selection and focus changes.
	 */
	public GXTreeControlUIJFC(GXComboBox combo, String rootCaption, IGXButton[] buttons, GXWorkpanel workpanel)
	{
		super(new Tree(rootCaption));
		this.buttons = buttons;
		((Tree) choice).tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				currentIdx = choice.getSelectedIndex();
				enableButtons();
			}
		});
		combo.copyElements(this);
		choice.addItemListener(workpanel);
		choice.addFocusListener(workpanel);
		enableButtons();
	}

	public void selectRootNode()
	{
		((Tree) choice).selectRoot();
	}

	private void enableButtons()
	{
		int at = choice.getSelectedIndex();
		String key = at < 0 ? "" : getStringValue(at + 1);
		boolean directory = at < 0 || key.endsWith("/") || key.endsWith("\\");
		boolean[] enabled = { directory, directory && at >= 0, directory, !directory };
		for (int i = 0; i < buttons.length && i < enabled.length; i++)
			buttons[i].setGXEnabled(enabled[i] ? 1 : 0);
	}

	/**
	 * The items as nodes of a JTree in a scroll pane, item i being nodes[i]. Only the user's
	 * selections reach the item listeners.
	 */
	static class Tree extends JScrollPane implements IItemCollection, AWTComponent
	{
		final DefaultMutableTreeNode root;
		final DefaultTreeModel model;
		final JTree tree;
		private final Vector nodes = new Vector();
		private boolean selecting;

		Tree(String rootCaption)
		{
			root = new DefaultMutableTreeNode(rootCaption);
			model = new DefaultTreeModel(root);
			tree = new JTree(model);
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			setViewportView(tree);
		}

		public void addItem(String item)
		{
			insertItemAt(nodes.size(), item);
		}

		/**
		 * As the last child of the selected node, or of the root.
		 */
		public void insertItemAt(int index, String item)
		{
			TreePath path = tree.getSelectionPath();
			DefaultMutableTreeNode parent = path == null ? root : (DefaultMutableTreeNode) path.getLastPathComponent();
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(item);
			nodes.insertElementAt(node, index);
			selecting = true;
			model.insertNodeInto(node, parent, parent.getChildCount());
			tree.expandPath(new TreePath(parent.getPath()));
			selecting = false;
		}

		public void changeItemAt(int index, String item)
		{
			((DefaultMutableTreeNode) nodes.get(index)).setUserObject(item);
			model.nodeChanged((DefaultMutableTreeNode) nodes.get(index));
		}

		/**
		 * The node leaves the tree with the nodes under it, which stay items until removed.
		 */
		public void removeItem(int index)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.remove(index);
			selecting = true;
			if (node.getRoot() == root)
				model.removeNodeFromParent(node);
			else
				node.removeFromParent();
			selecting = false;
		}

		public void removeAll()
		{
			nodes.clear();
			selecting = true;
			root.removeAllChildren();
			model.reload();
			selecting = false;
		}

		public void select(int index)
		{
			show(new TreePath(((DefaultMutableTreeNode) nodes.get(index)).getPath()));
		}

		void selectRoot()
		{
			show(new TreePath(root));
		}

		private void show(TreePath path)
		{
			selecting = true;
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
			selecting = false;
		}

		/**
		 * -1 for the root or no selection.
		 */
		public int getSelectedIndex()
		{
			TreePath path = tree.getSelectionPath();
			return path == null ? -1 : nodes.indexOf(path.getLastPathComponent());
		}

		/**
		 * A tree keeps its nodes in the order they come.
		 */
		public void setSorted(boolean sorted)
		{
		}

		public void addItemListener(final IItemListener listener)
		{
			tree.addTreeSelectionListener(new TreeSelectionListener()
			{
				public void valueChanged(TreeSelectionEvent e)
				{
					if (!selecting)
						listener.itemStateChanged(new AWTItemEvent(Tree.this));
				}
			});
		}

		public void addKeyListener(IKeyListener listener)
		{
			tree.addKeyListener(new AWTListener(listener, this));
		}

		public void addFocusListener(IFocusListener listener)
		{
			tree.addFocusListener(new AWTListener(listener, this));
		}

		public void addMouseListener(IMouseListener listener)
		{
			tree.addMouseListener(new AWTListener(listener, this));
		}

		public void requestFocus()
		{
			tree.requestFocus();
		}
	}
}
