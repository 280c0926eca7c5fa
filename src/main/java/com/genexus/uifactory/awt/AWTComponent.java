package com.genexus.uifactory.awt;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

/**
 * The IComponent members a java.awt.Component does not have, worked on the Component that
 * getUIPeer() returns (the control itself unless a class overrides getUIPeer). A class that
 * extends an AWT or Swing component and implements this gets the rest of IComponent from it.
 */
public interface AWTComponent extends IComponent
{
	public default Object getUIPeer()
	{
		return this;
	}

	public default boolean isEventSource(Object source)
	{
		return source == getUIPeer();
	}

	public default int getIForeground()
	{
		Color c = ((Component) getUIPeer()).getForeground();
		return c == null ? Integer.MAX_VALUE : c.getRGB();
	}

	public default void setIForeground(int color)
	{
		((Component) getUIPeer()).setForeground(color == Integer.MAX_VALUE ? null : new Color(color));
	}

	/**
	 * Integer.MAX_VALUE when neither the control nor any parent has a colour.
	 */
	public default int getIBackground()
	{
		Color c = ((Component) getUIPeer()).getBackground();
		return c == null ? Integer.MAX_VALUE : c.getRGB();
	}

	/**
	 * Integer.MAX_VALUE clears the colour, so the control shows its parent's background.
	 */
	public default void setIBackground(int color)
	{
		((Component) getUIPeer()).setBackground(color == Integer.MAX_VALUE ? null : new Color(color));
	}

	public default int getParentIBackground()
	{
		Container parent = ((Component) getUIPeer()).getParent();
		return parent == null || parent.getBackground() == null ? Integer.MAX_VALUE : parent.getBackground().getRGB();
	}

	/**
	 * A control without a font of its own or of a parent reports the AWT default font.
	 */
	public default IFont getIFont()
	{
		Font f = ((Component) getUIPeer()).getFont();
		if (f instanceof AWTFont)
			return (AWTFont) f;
		return new AWTFont(f != null ? f : new Font(Font.DIALOG, Font.PLAIN, 12));
	}

	public default void setIFont(IFont font)
	{
		((Component) getUIPeer()).setFont((Font) font.getUIPeer());
	}

	public default void setFocusTraversable(boolean traversable)
	{
		((Component) getUIPeer()).setFocusable(traversable);
	}

	public default void addKeyListener(IKeyListener listener)
	{
		((Component) getUIPeer()).addKeyListener(new AWTListener(listener, getUIPeer()));
	}

	public default void addFocusListener(IFocusListener listener)
	{
		((Component) getUIPeer()).addFocusListener(new AWTListener(listener, getUIPeer()));
	}

	public default void addMouseListener(IMouseListener listener)
	{
		((Component) getUIPeer()).addMouseListener(new AWTListener(listener, getUIPeer()));
	}
}
