package com.genexus.uifactory.awt;

import com.genexus.ui.DialogLayout;
import com.genexus.uifactory.IContainer;
import com.genexus.uifactory.ILayoutManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * DialogLayout of a panel of the given design size. It also keeps each component's bounds in
 * design pixels, which the fractions it places by do not always give back exactly.
 */
public class AWTLayoutManager extends DialogLayout implements ILayoutManager
{
	private final Hashtable design = new Hashtable();

	public AWTLayoutManager(IContainer container, int width, int height)
	{
		super((Container) container.getUIPeer(), width, height);
	}

	public void setShape(Component c, int x, int y, int width, int height)
	{
		design.put(c, new Rectangle(x, y, width, height));
		super.setShape(c, x, y, width, height);
	}

	public void removeLayoutComponent(Component c)
	{
		design.remove(c);
		super.removeLayoutComponent(c);
	}

	/**
	 * Makes height the design height of the panel, its components keeping their design bounds,
	 * as when code makes the form taller or shorter.
	 */
	public void setDesignHeight(int height)
	{
		m_height = height;
		for (Enumeration e = design.keys(); e.hasMoreElements(); )
		{
			Component c = (Component) e.nextElement();
			super.setShape(c, (Rectangle) design.get(c));
		}
	}

	/**
	 * The bounds last given to c in design pixels, or null when it has none here.
	 */
	public Rectangle getDesignShape(Component c)
	{
		return (Rectangle) design.get(c);
	}
}
