/*
 * Places components at positions and sizes kept as fractions of the container's inner area, so the
 * layout follows the container's size. Shapes come in as percentage strings through
 * addLayoutComponent, or as pixel rectangles measured against the design size in m_width and
 * m_height, which setShape and setLocation divide down to fractions held in m_map. layoutContainer
 * and getShape multiply those fractions by the current inner size, while getGXShape multiplies
 * them by the design size. changeSize rescales every stored fraction to a new design size and lays
 * out again.
 */
package com.genexus.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

public class DialogLayout implements LayoutManager {

	protected Vector rects = new Vector(), comps = new Vector();
	protected Hashtable m_map = new Hashtable();
	/**
	 * Design size in pixels; the fractions in m_map are relative to it, and the preferred and
	 * minimum sizes report it truncated to int.
	 */
	protected double m_width, m_height;
	protected Container parent;
	private static final boolean RESIZE_COMPONENTS_ON_WINDOW_RESIZE = false;

	public DialogLayout(Container parent, int width, int height) {		
		m_width = width;
		m_height = height;
		this.parent = parent;
	}

			
	/**
	 * Expects four space-separated integers. A missing separator or a value outside 0..100 drops
	 * the component silently, while a non-numeric field makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public void addLayoutComponent(String key, Component component) {	
		int xa, ya, wa, ha;
		int ih, ih1;
		ih = key.indexOf(" ");          // "x y w h", each value in 0..100
		if (ih == -1)
			return;
		xa = Integer.valueOf(key.substring(0, ih)).intValue();

		if (xa < 0 || xa > 100)
			return;

		ih1 = key.indexOf(" ", ih + 1);
		if (ih1 == -1)
			return;
		ya = Integer.valueOf(key.substring(ih + 1, ih1)).intValue();
		if (ya < 0 || ya > 100)
			return;

		ih = key.indexOf(" ", ih1 + 1);
		if (ih == -1)
			return;
		wa = Integer.valueOf(key.substring(ih1 + 1, ih)).intValue();
		if (wa < 0 || wa > 100)
			return;

		ih1 = key.length();		

		// The height field runs to the end of key, so any trailing characters after it make the
		// parse throw.
		ha = Integer.valueOf(key.substring(ih + 1, ih1)).intValue();
		if (ha < 0 || ha > 100)
			return;

		rects.addElement(new Rectangle(xa, ya, wa, ha));
		comps.addElement(component);
		// Only m_map is read when laying out; "10 20 30 40" is stored as 0.1, 0.2, 0.3, 0.4.
		m_map.put(component, new RectangleReal(xa / 100.0, ya / 100.0, wa / 100.0, ha / 100.0));
	}


	public void removeLayoutComponent(Component component) {
		m_map.remove(component);
	}
 

	public Dimension preferredLayoutSize(Container container) {
		return new Dimension((int) m_width, (int) m_height);
	}
 
	public Dimension minimumLayoutSize(Container container) {
		return new Dimension((int) m_width, (int) m_height);
	}
	
	public void removeAllComponents() {
		m_map.clear();
		parent.removeAll();
	}
	
	public void layoutContainer(Container container) {
		
		double internalWidth, internalHeight, offsetLeft, offsetTop;
		int ncomponents;

		ncomponents = container.getComponentCount();

		Insets ins = container.getInsets();

		Dimension contSize = container.getSize();

		// The insets are excluded. For a 400x300 container with no insets and an x fraction of
		// 0.1, the left edge is (int)(0 + 40 + 0.5) = 40, where the 0.5 rounds to the nearest
		// pixel.
		internalWidth = contSize.width - (ins.left + ins.right);
		internalHeight = contSize.height - (ins.top + ins.bottom);

		offsetLeft = ins.left;
		offsetTop = ins.top;

		for(int i = 0 ; i < ncomponents ; i++) {
			Component currentComponent = container.getComponent(i);
			RectangleReal rect = (RectangleReal) m_map.get(currentComponent);
			// Children added without a shape keep whatever bounds they already have.
			if (rect==null)
				continue;
			currentComponent.setBounds((int)(offsetLeft + (internalWidth * rect.x) + 0.5),
							(int)(offsetTop + (internalHeight * rect.y) + 0.5),
							(int)(offsetLeft + (internalWidth  * rect.width) + 0.5),
							(int)(offsetTop + (internalHeight * rect.height) + 0.5));

		}
	}
	
	public void changeSize(int width, int height) {
		parent.setSize(width, height);

		// Converts each fraction back to design pixels and divides by the new size, so components
		// keep their pixel placement instead of stretching: 0.5 at width 200 becomes 0.5*200/400 =
		// 0.25 at width 400.
		for (int i = parent.getComponentCount() - 1 ; i >= 0 ; i--) {
			Component c1 = parent.getComponent(i);
			RectangleReal r1 = (RectangleReal) m_map.get(c1);
				
			m_map.put(c1, new RectangleReal((r1.x * m_width)/width,
						(r1.y * m_height)/height,
						(r1.width * m_width)/width,
						(r1.height * m_height)/height));
		}
		// Must come after the loop, which still needs the old design size.
		m_width = width;
		m_height = height;

		layoutContainer(parent);
	}

	public void setShape(Component c, int x, int y, int w, int h) {		
		m_map.put(c, new RectangleReal(x/m_width, y/m_height, w/m_width, h/m_height));	
	}

	public void setShape(Component c, Rectangle r) {
		
		m_map.put(c, new RectangleReal(	
							       r.x/m_width,
							       r.y/m_height,
							       r.width/m_width,
							       r.height/m_height));
		
	}

	public void setLocation(Component component, int x, int y) {
		RectangleReal r = (RectangleReal) m_map.get(component);
		// Keeps the existing width and height fractions; only the origin is converted from design
		// pixels.
		m_map.put(component, new RectangleReal(x/m_width, y/m_height, r.width, r.height));	
	}

	/**
	 * Uses the same arithmetic as layoutContainer, against the parent's current size.
	 */
	public Rectangle getShape(Component c) {
		RectangleReal r;

		r = (RectangleReal) m_map.get(c);

			Insets ins = parent.getInsets();

		    Dimension spanelsize = parent.getSize();

			double internalWidth = spanelsize.width - (ins.left + ins.right);
			double internalHeight = spanelsize.height - (ins.top + ins.bottom);

			double offsetLeft = ins.left;
			double offsetTop = ins.top;

		return (new Rectangle((int) (offsetLeft + (internalWidth * r.x + 0.5)),
							(int) (offsetTop + (internalHeight * r.y + 0.5)),
							(int) (offsetLeft + (internalWidth * r.width + 0.5)),
							(int) (offsetTop + (internalHeight * r.height + 0.5))));

	}	

		public Rectangle getGXShape(Component c) 	{
		RectangleReal r;

		r = (RectangleReal) m_map.get(c);



		// Reverses setShape, truncating to whole design pixels: 0.25 at design width 400 gives
		// 100.
		return (new Rectangle((int) (r.x * m_width),
							(int) (r.y * m_height),
							(int) (r.width * m_width),
							(int) (r.height * m_height)));

	}

	

}
