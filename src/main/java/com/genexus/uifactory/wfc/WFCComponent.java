package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IKeyListener;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;

/**
 * Base WFC control adapter for IComponent. Listener wrappers are created lazily, one per control.
 */
public class WFCComponent extends Control implements com.genexus.uifactory.IComponent
{
	/*****************************************************************************************
	*			GENEXUS INTERFACE
	*****************************************************************************************/

	public WFCComponent()
	{
		setAnchor(WFCUIFactory.defaultAnchor);
	}

	/**
	 * Get the color of the object.
	 * @return the Colors for this object.
	 */
	public int getIForeground()
	{
		return super.getForeColor().getRGB();
	}

	/**
	 * Forces an object to be validated.
	 */
	public void validate()
	{
		super.invalidate();
	}

	/**
	 * Get the visible state.
	 * @return true if the object is visible false otherwise.
	 */
	public boolean isVisible()
	{
		return super.getVisible();
	}
	/**
	 * Requests that the object get the focus (see Object.requestFocus)
	 */
	public void requestFocus()
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		// A control not yet placed on a form ignores the request instead of throwing.
		if (super.getForm()!=null)
		{
			super.getForm().setActiveControl(this);
		}
	}

	/**
	 * Get the enabled state.
	 * @return true if the object is enabled false otherwise.
	 */
	public boolean isEnabled()
	{
		return super.getEnabled();
	}
	/**
	 * Get the parent's background color.
	 * @return the background of the object's parent, or Integer.MAX_VALUE if there is no parent.
	 */
	public int getParentIBackground()
	{
		if (getParent() != null)
			return getParent().getBackColor().getRGB();
		else
			return Integer.MAX_VALUE;
	}
	/**
	 * Get the font.
	 * @return the uifactory font.
	 */
	public com.genexus.uifactory.IFont getIFont()
	{
		// Each call wraps a new WFCFont copy of the current font.
		return (com.genexus.uifactory.IFont)(com.genexus.uifactory.IFont) new WFCFont(super.getFont());
	}
			
	/**
	 * Perform a partial repaint of the object.
	 */
	public void repaint()
	{
		// Invalidating first makes update redraw the whole control at once. Update alone paints
		// only areas already invalid.
		super.invalidate();
		super.update();
	}

	/**
	 * Set the font used by the object.
	 * @param font The new font for this object.
	 */
	public void setIFont(com.genexus.uifactory.IFont font)
	{
		super.setFont((Font)font.getUIPeer());
	}
		
	/**
	 * Set the color of the object.
	 * @param foreground the new foreground for this object.
	 */
	public void setIForeground(int foreground)
	{
		super.setForeColor(new Color(foreground));
	}

	/**
	 * Get the ui peer on the object, which is this control itself.
	 * @return the Object representing the ui peer object.
	 */
	public Object getUIPeer()
	{
		return this;
	}

	/**
	 * Set the the waiting state on the object.
	 */
	public void setWaitCursor()
	{
		// The wait cursor stays until setNormalCursor is called.
		super.setCursor(com.ms.wfc.ui.Cursor.WAIT);
	}
	
	public void removeKeyListener(IKeyListener keyListener)
	{
		getKeyListener().removeListener(keyListener);
	}
	
	public void addMouseListener( com.genexus.uifactory.IMouseListener mouseListener)
	{
		getMouseListener().addListener(mouseListener);
	}
	
	public void removeMouseListener( com.genexus.uifactory.IMouseListener mouseListener)
	{
		getMouseListener().removeListener(mouseListener);
	}
	
	public void addFocusListener( com.genexus.uifactory.IFocusListener focusListener)
	{
		getFocusListener().addListener(focusListener);
	}
	
	public void removeFocusListener( com.genexus.uifactory.IFocusListener focusListener)
	{
		getFocusListener().removeListener(focusListener);
	}	
	
	public com.genexus.uifactory.IComponent getIComponent()
	{
		return this;
	}
		
	public boolean isEventSource(Object object)
	{
		// Identity check: only this exact instance counts as the source.
		return (object != this)?false:true;
	}

	/**
	 * Set the traversability of the object.
	 * focus to the next or previous components (see Component.setFocusTraversable)
	 * @param focusTraversable the focus traversability status
	 */
	public void setFocusTraversable(boolean focusTraversable)
	{
		this.focusTraversable = focusTraversable;
		// The stored flag and the tab stop are always set together, so isFocusTraversable matches
		// the tab behavior.
		super.setTabStop(focusTraversable);
	}

	/**
	 * gets the focus traversability of theobject.
	 * @return the focus traversability Status.
	 */
	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	public void addKeyListener( com.genexus.uifactory.IKeyListener keyListener)
	{
         getKeyListener().addListener(keyListener);
	}

	/**
	 * Protected so subclasses share the same lazily created key listener.
	 */
	protected WFCKeyListener getKeyListener()
	{
		if (KeyListener == null)
			KeyListener = new WFCKeyListener(this);
		return KeyListener;
	}
	
	private WFCFocusListener getFocusListener()
	{
		if (FocusListener == null)
			FocusListener = new WFCFocusListener(this);
		return FocusListener;
	}
	
	private WFCMouseListener getMouseListener()
	{
		if (mouseListener == null)
		{
			mouseListener = new WFCMouseListener(this);
		}
		return mouseListener;
	}

	public void setNormalCursor()
	{
		super.setCursor(com.ms.wfc.ui.Cursor.DEFAULT);
	}

	/**
	 * Get the color of the object.
	 * @return the background color for this object.
	 */
	public int getIBackground()
	{
		return super.getBackColor().getRGB();
	}

	/**
	 * Set the background object (see Object.setBackground)
	 * @param background the new background for this object.
	 */
	public void setIBackground(int background)
	{
		// getIBackground returns getRGB of this Color.
		super.setBackColor(new Color(background));
	}

	private boolean focusTraversable = false;
	private WFCFocusListener FocusListener;
	private WFCKeyListener KeyListener;
	private WFCMouseListener mouseListener;
}
