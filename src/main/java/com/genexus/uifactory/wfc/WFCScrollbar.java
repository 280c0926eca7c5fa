/*
 * Wraps one WFC ScrollBar behind IScrollbar: the constructor makes it vertical or horizontal, and
 * nearly every method forwards straight to it. Adjustment listeners go through a
 * WFCAdjustmentListener that is created around the bar on the first add or remove. Adding focus,
 * mouse or key listeners does nothing, and so does requestFocus. The tab stop starts off and
 * changes only through setFocusTraversable.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IScrollbar;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.HScrollBar;
import com.ms.wfc.ui.ScrollBar;
import com.ms.wfc.ui.VScrollBar;

public class WFCScrollbar implements IScrollbar
{

	/**
	 * Set once in the constructor; every other method assumes it is non-null.
	 */
	private ScrollBar bar;

	private boolean focusTraversable = false;
	private WFCAdjustmentListener AdjustmentListener;

	public void addFocusListener(IFocusListener al)
	{

	}

	private WFCAdjustmentListener getAdjustmentListener()
	{
		if (AdjustmentListener == null)
		{
			// Created once around the bar, so add and remove share it.
			AdjustmentListener = new WFCAdjustmentListener(bar);
		}
		return AdjustmentListener;
	}

	public void invalidate()
	{
		bar.invalidate();
	}

	/**
	 * Same as invalidate: it only marks the bar for repainting.
	 */
	public void validate()
	{
		bar.invalidate();
	}

	public int getIForeground()
	{
		return bar.getForeColor().getRGB();
	}

	public void setIForeground(int iforeground)
	{
		bar.setForeColor(new Color(iforeground));
	}

	public boolean isVisible()
	{
		return bar.getVisible();
	}

	/**
	 * Returns the WFC bar, while isEventSource compares against this wrapper.
	 */
	public Object getUIPeer()
	{
		return bar;
	}

	public String getName()
	{
		return bar.getName();
	}

	public void setSize(int iwidth, int iheight)
	{
		bar.setSize(iwidth,iheight);
	}

	public void setName(String strName)
	{
		bar.setName(strName);
	}

	public void setBounds(int ix,int iy,int iwidth,int iheight)
	{		
			bar.setBounds(ix,iy,iwidth,iheight);
	}

	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	/**
	 * True only for this wrapper object, not for the bar that getUIPeer returns.
	 */
	public boolean isEventSource(Object src)
	{
       if (src != this)
        return false;
       return true;
	}

	public void requestFocus()
	{
	}

	public int getValue()
	{
		return bar.getValue();
	}

	public void setValue(int iValue)
	{
		bar.setValue(iValue);
	}

   public boolean isEnabled()
   {
      return bar.getEnabled();
   }   

	/**
	 * Integer.MAX_VALUE is returned when the bar has no parent, so callers must test for it.
	 */
	public int getParentIBackground() {
	    if (((Control)bar).getParent() != null)
      	return ((Control)bar).getParent().getBackColor().getRGB();
	    else
      	return Integer.MAX_VALUE;
	}

	/**
	 * Block increment maps to WFC's LargeChange, and unit increment to SmallChange.
	 */
	public int getBlockIncrement()
	{		
		return bar.getLargeChange();
	}

	public void setBlockIncrement(int i)
	{
		bar.setLargeChange(i);
	}

	public void setUnitIncrement(int i)
	{		
			bar.setSmallChange(i);
	}

	public void repaint()
	{
		bar.update();
	}


	public IFont getIFont()
	{
		return new WFCFont(bar.getFont());
	}

	public void setIFont(IFont font)
	{
    	bar.setFont((Font)font.getUIPeer());
	}

	public void setVisible(boolean bshow)
	{
		bar.setVisible(bshow);
	}

	/**
	 * An orientation of 1 gives a vertical bar, and any other value a horizontal one.
	 * visibleAmount is ignored. Here maximum is set before minimum, and value last so it falls
	 * within the new range.
	 */
	public WFCScrollbar(int orientation, int value, int visibleAmount, int minimum, int maximum)
	{		
		
       if (orientation == 1)
          bar =  new VScrollBar();                        		
       else
          bar =  new HScrollBar();
          
		bar.setMaximum(maximum);
		bar.setMinimum(minimum);
     	bar.setValue(value);
		// inicialmente debe estar deshabilitado el foco, lo habilito cuando quieren
		bar.setTabStop(false);
     	
	}

   public void addMouseListener(IMouseListener l)
   {

   }
  
	public IComponent getIComponent()
	{
		return this;
	}

	/**
	 * Minimum is set before maximum here, and visibleAmount is ignored. Any exception is
	 * swallowed, so the calls after a failing step are skipped: if setMinimum throws, the maximum
	 * and value stay as they were.
	 */
	public void setValues(int value, int visibleAmount, int minimum, int maximum)
	{
      try
      {
			bar.setMinimum(minimum);
			bar.setMaximum(maximum);
			bar.setValue(value);
      } catch (java.lang.Exception eNP) { }
	}
   
	public void removeAdjustmentListener(IAdjustmentListener al)
	{
		getAdjustmentListener().removeListener(al);
	}

	public void addAdjustmentListener(IAdjustmentListener al)
	{
		getAdjustmentListener().addListener(al);
	}

	public void addKeyListener(IKeyListener l)
   {		
			
   }

	public void setEnabled(boolean b)
	{
		bar.setEnabled(b);
	}

	public int getIBackground()
	{
		return bar.getBackColor().getRGB();
	}

	public void setIBackground(int ibackground)
	{
		bar.setBackColor(new Color(ibackground));
	}
    
	/**
	 * Keeps the stored flag and the bar's tab stop in step.
	 */
	public void setFocusTraversable(boolean b)
	{
		this.focusTraversable = b;
		bar.setTabStop(b);
	}
	 
    public void setLocation(int iLeft, int iTop )
	 {
		 bar.setLocation(iLeft, iTop);
	 }
}
