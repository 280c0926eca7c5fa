package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;

/**
 * The IComponent members a WFC control does not have, worked on the control that getUIPeer()
 * returns (the control itself unless a class overrides getUIPeer). A class that extends a WFC
 * control and implements this gets the rest of IComponent (setVisible, setEnabled, setBounds,
 * setSize, setLocation, invalidate) from the control. The tab stop is the focus traversability.
 */
interface WFCControl extends IComponent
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
		return ((Control) getUIPeer()).getForeColor().getRGB();
	}

	public default void setIForeground(int color)
	{
		((Control) getUIPeer()).setForeColor(new Color(color));
	}

	public default int getIBackground()
	{
		return ((Control) getUIPeer()).getBackColor().getRGB();
	}

	/**
	 * Integer.MAX_VALUE gives the control its parent's background again.
	 */
	public default void setIBackground(int color)
	{
		((Control) getUIPeer()).setBackColor(color == Integer.MAX_VALUE ? null : new Color(color));
	}

	/**
	 * Integer.MAX_VALUE when the control has no parent.
	 */
	public default int getParentIBackground()
	{
		Control parent = ((Control) getUIPeer()).getParent();
		return parent == null ? Integer.MAX_VALUE : parent.getBackColor().getRGB();
	}

	public default IFont getIFont()
	{
		return new WFCFont(((Control) getUIPeer()).getFont());
	}

	public default void setIFont(IFont font)
	{
		((Control) getUIPeer()).setFont((Font) font.getUIPeer());
	}

	public default boolean isVisible()
	{
		return ((Control) getUIPeer()).getVisible();
	}

	public default boolean isEnabled()
	{
		return ((Control) getUIPeer()).getEnabled();
	}

	public default boolean isFocusTraversable()
	{
		return ((Control) getUIPeer()).getTabStop();
	}

	public default void setFocusTraversable(boolean traversable)
	{
		((Control) getUIPeer()).setTabStop(traversable);
	}

	/**
	 * A control not yet on a form ignores the request.
	 */
	public default void requestFocus()
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		Form form = ((Control) getUIPeer()).getForm();
		if (form != null)
			form.setActiveControl((Control) getUIPeer());
	}

	public default void repaint()
	{
		((Control) getUIPeer()).invalidate();
		((Control) getUIPeer()).update();
	}

	public default void validate()
	{
		((Control) getUIPeer()).invalidate();
	}

	/**
	 * Each listener gets its own adapter on the control.
	 */
	public default void addKeyListener(IKeyListener listener)
	{
		new WFCKeyListener((Control) getUIPeer()).addListener(listener);
	}

	public default void addFocusListener(IFocusListener listener)
	{
		new WFCFocusListener((Control) getUIPeer()).addListener(listener);
	}

	public default void addMouseListener(IMouseListener listener)
	{
		new WFCMouseListener((Control) getUIPeer()).addListener(listener);
	}
}
