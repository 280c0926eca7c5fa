package com.genexus.uifactory.wfc;

import com.genexus.ui.GXComboBox;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IItemCollection;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.ITree;
import com.ms.wfc.ui.TreeNode;
import com.ms.wfc.ui.TreeView;
import com.ms.wfc.ui.TreeViewEvent;
import com.ms.wfc.ui.TreeViewEventHandler;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A combo box of paths shown as a tree (the additional files of a WAR deployment). Keys are paths,
 * a directory's ending with the file separator. An item goes under the node selected when it is
 * added; the root node, with the given caption, is no item: while it is selected no row is, and
 * the value is the empty key. The buttons (Add Directory, Remove Directory, Add Files, Remove
 * Files) are enabled as the selection allows.
 */
public class GXTreeControlUIWFC extends GXComboBox implements ITree
{
	private IGXButton[] buttons;

	/**
	 * Copies the combo's rows, each under the row of its parent directory, or the root.
	 */
	public GXTreeControlUIWFC(GXComboBox combo, String rootCaption, IGXButton[] buttons)
	{
		super(new Tree(rootCaption));
		this.buttons = buttons;
		Enumeration keys = combo.getKeys();
		Enumeration descriptions = combo.getDescriptions();
		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			String path = key.endsWith(File.separator) ? key.substring(0, key.length() - 1) : key;
			selectRootNode();
			if (path.lastIndexOf(File.separator) >= 0)
				setValue(path.substring(0, path.lastIndexOf(File.separator) + 1));
			addItem(key, descriptions.nextElement());
		}
		((Tree) choice).owner = this;
		selectRootNode();
		selected();
	}

	public void selectRootNode()
	{
		((Tree) choice).setSelectedNode(((Tree) choice).root);
	}

	/**
	 * Follows the selection: a directory (or the root) takes directories and files, a file can
	 * only be removed.
	 */
	void selected()
	{
		currentIdx = choice.getSelectedIndex();
		String key = getStringValue();
		boolean directory = key.length() == 0 || key.endsWith(File.separator);
		buttons[0].setGXEnabled(directory ? 1 : 0);
		buttons[1].setGXEnabled(directory && key.length() > 0 ? 1 : 0);
		buttons[2].setGXEnabled(directory ? 1 : 0);
		buttons[3].setGXEnabled(directory ? 0 : 1);
	}

	/**
	 * The tree view behind the combo box: item i is the i-th node added that is still there.
	 */
	static class Tree extends TreeView implements IItemCollection, WFCControl
	{
		final TreeNode root;
		GXTreeControlUIWFC owner;
		private Vector items = new Vector();
		private Vector itemListeners = new Vector();
		private boolean sorted;
		private boolean selecting;

		Tree(String rootCaption)
		{
			setAnchor(WFCUIFactory.defaultAnchor);
			setTabStop(false);
			root = new TreeNode(rootCaption);
			addNode(root);
			root.expand();
			addOnAfterSelect(new TreeViewEventHandler(this, "afterSelect"));
		}

		public void addItem(String item)
		{
			insertItemAt(items.size(), item);
		}

		/**
		 * The node goes under the selected one (the root when none is), in order of text when
		 * sorted.
		 */
		public void insertItemAt(int index, String item)
		{
			TreeNode parent = getSelectedNode() != null ? getSelectedNode() : root;
			TreeNode[] siblings = parent.getNodes();
			int at = siblings.length;
			while (sorted && at > 0 && siblings[at - 1].getText().compareToIgnoreCase(item) > 0)
				at--;
			TreeNode node = new TreeNode(item);
			parent.insertNode(at, node);
			parent.expand();
			items.insertElementAt(node, index);
		}

		public void changeItemAt(int index, String item)
		{
			((TreeNode) items.elementAt(index)).setText(item);
		}

		/**
		 * The node goes with the nodes under it, which stay items until they are removed too; a
		 * selection among them falls back to the root.
		 */
		public void removeItem(int index)
		{
			TreeNode node = (TreeNode) items.elementAt(index);
			for (TreeNode n = getSelectedNode(); n != null; n = n.getParent())
				if (n == node)
					select(-1);
			node.remove();
			items.removeElementAt(index);
		}

		public void removeAll()
		{
			TreeNode[] nodes = root.getNodes();
			for (int i = 0; i < nodes.length; i++)
				nodes[i].remove();
			items.removeAllElements();
			select(-1);
		}

		/**
		 * -1 selects the root. Item listeners are not told.
		 */
		public void select(int index)
		{
			selecting = true;
			setSelectedNode(index < 0 ? root : (TreeNode) items.elementAt(index));
			selecting = false;
		}

		/**
		 * -1 while the root is selected.
		 */
		public int getSelectedIndex()
		{
			return items.indexOf(getSelectedNode());
		}

		public void setSorted(boolean sorted)
		{
			this.sorted = sorted;
		}

		public void addItemListener(IItemListener listener)
		{
			itemListeners.addElement(listener);
		}

		private void afterSelect(Object sender, TreeViewEvent e)
		{
			if (owner != null)
				owner.selected();
			for (int i = 0; !selecting && i < itemListeners.size(); i++)
				((IItemListener) itemListeners.elementAt(i)).itemStateChanged(new WFCItemEvent(this));
		}
	}
}
