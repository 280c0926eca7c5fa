/*
 * Lets AWT and Swing containers act as GX panels. The abstract declarations at the top match
 * java.awt.Container, so an implementing container provides them without code, and the default
 * methods reach the real component of an IComponent through getUIPeer. All positioning goes
 * through setShape, which records design bounds in an AWTLayoutManager when one is installed and
 * places the component at once. The single-coordinate setters read the other three coordinates
 * from designBounds, so every change stays in design pixels.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * The IPanel members a java.awt.Container does not have, for the AWT and Swing panels. Children
 * have bounds in design pixels: scaled with the panel by its AWTLayoutManager once GXPanel has
 * installed one, taken as they are before.
 */
public interface AWTContainer extends IPanel, AWTComponent
{
	public Component add(Component component);
	public void add(Component component, Object constraints);
	public void remove(Component component);
	public LayoutManager getLayout();
	public void setLayout(LayoutManager layout);
	public int getWidth();
	public Container getParent();
	public void setCursor(Cursor cursor);

	public default IComponent add(IComponent component)
	{
		add((Component) component.getUIPeer());
		return component;
	}

	public default IComponent add(IComponent component, String constraints)
	{
		add((Component) component.getUIPeer(), constraints);
		return component;
	}

	public default void add(IComponent component, int x, int y, int width, int height)
	{
		add((Component) component.getUIPeer());
		// Unlike add(IComponent), this gives the component explicit design bounds through
		// setShape.
		setShape(component, x, y, width, height);
	}

	public default void remove(IComponent component)
	{
		remove((Component) component.getUIPeer());
	}

	public default void setLayout(ILayoutManager layout)
	{
		setLayout((LayoutManager) layout);
	}

	/**
	 * Places the component at once as the layout will; a panel not sized yet gets the design bounds.
	 */
	public default void setShape(IComponent ctrl, int left, int top, int width, int height)
	{
		Component c = (Component) ctrl.getUIPeer();
		// The layout records the design bounds and getShape gives the scaled ones. A panel of
		// width 0 has not been laid out, so the design rectangle is used as it is.
		if (getLayout() instanceof AWTLayoutManager)
		{
			AWTLayoutManager layout = (AWTLayoutManager) getLayout();
			layout.setShape(c, left, top, width, height);
			c.setBounds(getWidth() == 0 ? new Rectangle(left, top, width, height) : layout.getShape(c));
		}
		else
			c.setBounds(left, top, width, height);
	}

	private Rectangle designBounds(IComponent ctrl)
	{
		Component c = (Component) ctrl.getUIPeer();
		// A component the layout has not recorded, such as one added without bounds, falls back to
		// its current on-screen bounds.
		Rectangle r = getLayout() instanceof AWTLayoutManager ? ((AWTLayoutManager) getLayout()).getDesignShape(c) : null;
		return r != null ? r : c.getBounds();
	}

	public default void setComponentLeft(IComponent ctrl, int left)
	{
		Rectangle r = designBounds(ctrl);
		// Only one coordinate changes: setComponentLeft(ctrl, 50) on design (10, 20, 100, 30)
		// calls setShape(50, 20, 100, 30).
		setShape(ctrl, left, r.y, r.width, r.height);
	}

	public default void setComponentTop(IComponent ctrl, int top)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, r.x, top, r.width, r.height);
	}

	public default void setComponentWidth(IComponent ctrl, int width)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, r.x, r.y, width, r.height);
	}

	public default void setComponentHeight(IComponent ctrl, int height)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, r.x, r.y, r.width, height);
	}

	public default void setLocation(IComponent ctrl, int x, int y)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, x, y, r.width, r.height);
	}

	public default int getComponentLeft(IComponent ctrl)
	{
		// The getters report design coordinates, not scaled ones, when the layout knows the
		// component.
		return designBounds(ctrl).x;
	}

	public default int getComponentTop(IComponent ctrl)
	{
		return designBounds(ctrl).y;
	}

	public default int getComponentWidth(IComponent ctrl)
	{
		return designBounds(ctrl).width;
	}

	public default int getComponentHeight(IComponent ctrl)
	{
		return designBounds(ctrl).height;
	}

	/**
	 * The setters place the component at once, so there is nothing left to do.
	 */
	public default void refreshResizeComponent()
	{
	}

	public default void validateParent()
	{
		getParent().validate();
	}

	public default void setWaitCursor()
	{
		// Children with no cursor of their own show this panel's cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public default void setNormalCursor()
	{
		setCursor(Cursor.getDefaultCursor());
	}
}
