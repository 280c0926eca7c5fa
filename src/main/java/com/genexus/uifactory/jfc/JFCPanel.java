package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.awt.AWTComponent;
import com.genexus.uifactory.awt.AWTLayoutManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * Swing panel whose children have bounds in design pixels: scaled with the panel by its
 * JFCLayoutManager once GXPanel has installed one, taken as they are before.
 */
public class JFCPanel extends JPanel implements IPanel, AWTComponent
{
	private boolean mainPanel;

	public JFCPanel()
	{
		super(null);
	}

	public IComponent add(IComponent component)
	{
		add((Component) component.getUIPeer());
		return component;
	}

	public IComponent add(IComponent component, String constraints)
	{
		add((Component) component.getUIPeer(), constraints);
		return component;
	}

	public void add(IComponent component, int x, int y, int width, int height)
	{
		add((Component) component.getUIPeer());
		setShape(component, x, y, width, height);
	}

	public void remove(IComponent component)
	{
		remove((Component) component.getUIPeer());
	}

	public void setLayout(ILayoutManager layout)
	{
		setLayout((LayoutManager) layout);
	}

	/**
	 * Places the component at once as the layout will; a panel not sized yet gets the design bounds.
	 */
	public void setShape(IComponent ctrl, int left, int top, int width, int height)
	{
		Component c = (Component) ctrl.getUIPeer();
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
		Rectangle r = getLayout() instanceof AWTLayoutManager ? ((AWTLayoutManager) getLayout()).getDesignShape(c) : null;
		return r != null ? r : c.getBounds();
	}

	public void setComponentLeft(IComponent ctrl, int left)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, left, r.y, r.width, r.height);
	}

	public void setComponentTop(IComponent ctrl, int top)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, r.x, top, r.width, r.height);
	}

	public void setComponentWidth(IComponent ctrl, int width)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, r.x, r.y, width, r.height);
	}

	public void setComponentHeight(IComponent ctrl, int height)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, r.x, r.y, r.width, height);
	}

	public void setLocation(IComponent ctrl, int x, int y)
	{
		Rectangle r = designBounds(ctrl);
		setShape(ctrl, x, y, r.width, r.height);
	}

	public int getComponentLeft(IComponent ctrl)
	{
		return designBounds(ctrl).x;
	}

	public int getComponentTop(IComponent ctrl)
	{
		return designBounds(ctrl).y;
	}

	public int getComponentWidth(IComponent ctrl)
	{
		return designBounds(ctrl).width;
	}

	public int getComponentHeight(IComponent ctrl)
	{
		return designBounds(ctrl).height;
	}

	/**
	 * The setters place the component at once, so there is nothing left to do.
	 */
	public void refreshResizeComponent()
	{
	}

	public void validateParent()
	{
		getParent().validate();
	}

	public void setMainPanel(boolean main)
	{
		mainPanel = main;
	}

	public boolean getMainPanel()
	{
		return mainPanel;
	}

	public void setWaitCursor()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void setNormalCursor()
	{
		setCursor(Cursor.getDefaultCursor());
	}
}
