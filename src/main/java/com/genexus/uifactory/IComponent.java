package com.genexus.uifactory;

import com.genexus.ui.IFocusableControl;

/**
 * Control of the toolkit in use. Events it raises report getUIPeer() as their source.
 */
public interface IComponent extends IFocusableControl
{
	public int getIForeground();
	public void setIForeground(int color);
	public int getIBackground();
	/**
	 * Integer.MAX_VALUE stands for the parent's background.
	 */
	public void setIBackground(int color);
	/**
	 * Integer.MAX_VALUE when the control has no parent.
	 */
	public int getParentIBackground();
	public IFont getIFont();
	public void setIFont(IFont font);
	public void setVisible(boolean visible);
	public boolean isFocusTraversable();
	public void addKeyListener(IKeyListener listener);
	public void addFocusListener(IFocusListener listener);
	public void repaint();
	public void validate();
	public void invalidate();
	public void setBounds(int x, int y, int width, int height);
	public void setSize(int width, int height);
	public void setLocation(int x, int y);
}
