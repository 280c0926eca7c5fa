/*
 * Wraps a GXComponent and its IComponent peer so form code can place, color, style, enable, show
 * and fill a control through one set of calls, with typed subclasses supplying value access and
 * the Clear reset. The full constructor adds the peer to a GXPanel, copies the panel's key
 * listeners onto it, applies colors, font, focus traversal, enabled state and cursor, then calls
 * Clear. Position and size calls go through the panel, so they need one set. Value, caption and
 * action listener calls go to the GXComponent, while look and state calls go to the peer. The last
 * colors set outright are kept so conditional colors can be undone.
 */
package com.genexus.ui;

import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXRadioButton;
import com.genexus.uifactory.IGetPanel;
import com.genexus.uifactory.IItemCollection;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;

public abstract class GUIObject implements IFocusableControl, Cloneable, IGetPanel
{
	private GXPanel panel ;
	/**
	 * Last background passed to setIBackground, kept as given (Integer.MAX_VALUE included) so that
	 * a false condition in setICondBackground can restore it; starts as white.
	 */
	private int lstBackground   = UIFactory.getColor(255, 255, 255);
	/**
	 * Last foreground set through setIForeground; starts as black and stays so when the
	 * constructor gets Integer.MAX_VALUE for fg.
	 */
	private int lstForeground   = UIFactory.getColor(0, 0, 0);
	/**
	 * Free text kept only in this field; the peer never sees it.
	 */
	private String p_Tag = "" ;
	private String cursor= "" ;
	/**
	 * Holds the value, caption and cursor; component below is its peer, fetched once in each
	 * constructor, so the two always refer to the same control.
	 */
	protected GXComponent control;
	protected IComponent  component;

	/**
	 * Each subclass writes its typed empty value here; both constructors call it as their last
	 * step.
	 */
	public abstract void Clear();
	/**
	 * Called by clone to build a wrapper of the same subclass around a copied control.
	 */
	public abstract GUIObject getNewInstance(GXComponent component);

	public Object clone()
	{
		// The new wrapper is built with the one-argument constructor, which calls Clear, so the
		// copy starts with an empty value and no panel; only colors and cursor are carried over
		// below.
		GUIObject clone = getNewInstance((GXComponent)this.control.copy());
		clone.setIForeground(this.component.getIForeground());
		clone.setIBackground(this.component.getIBackground());
		clone.getGXComponent().setGXCursor(this.getGXCursor());
		return clone;
	}

	/**
	 * Wraps a control with no panel or styling; the geometry methods and setContainerVisible need
	 * setPanel to be called first.
	 */
	public GUIObject(GXComponent control)
	{
		this.control =control;
		this.component =  control.getIComponent();
		Clear();
	}

	public GUIObject( GXComponent control, GXPanel panel, int x, int y, int w, int h, int bg, int fg, IFont ifont, boolean enabled, String cursor)
	{
		this.control =control;
		this.panel   =panel;
		this.component =  control.getIComponent();

		if (panel!=null)
		{
			// Radio buttons are not added to the panel here, but they still get the panel's key
			// listeners below.
			if (! (control instanceof IGXRadioButton))
			{
				panel.add(this.component, x, y, w, h);
			}
			// Copies each key listener already registered on the panel, so keys typed in this
			// control reach the same handlers.
			for (Enumeration enumeration = panel.getKeyListeners(); enumeration.hasMoreElements(); )
			{
				IKeyListener event = (IKeyListener)enumeration.nextElement();
				component.addKeyListener (event);
			}
		}
		// Integer.MAX_VALUE leaves both the peer's foreground and lstForeground untouched.
		if (fg != java.lang.Integer.MAX_VALUE)
		{
			setIForeground(fg);
		}

		if (ifont!=null)
		{
			this.component.setIFont(ifont);
		}

		// Background is always applied; Integer.MAX_VALUE resolves to the parent's color inside
		// setIBackground.
		setIBackground (bg);

		// When is14orGreater is true every control is focus traversable; otherwise it is
		// traversable only while UIFactory.isManagingFocus is false.
		if (NativeFunctions.is14orGreater())
			component.setFocusTraversable(true);
		else
			component.setFocusTraversable(!UIFactory.isManagingFocus);
		
		component.setEnabled( enabled );
		this.control.setGXCursor(cursor);
		// Runs after the peer is fully set up, so the subclass reset acts on a wired control.
		Clear();
	}

	public void setContainerVisible() 
	{ 
		// Shows the whole panel, not just this control.
		panel.getIPanel().setVisible(true);
	} 
	
	public IFocusableControl getFocusableControl()
	{
		return component;
	}

	public boolean isFocusTraversable() 
	{ 
		return component.isFocusTraversable();
	} 
	/**
	 * The argument only takes effect when is14orGreater is false; otherwise traversal is kept on.
	 */
	public void setFocusTraversable(boolean FocusTraversable) 
	{ 
		if (NativeFunctions.is14orGreater())
			component.setFocusTraversable(true);
		else
			component.setFocusTraversable(FocusTraversable);
	} 

    public void setPanel( GXPanel value) { panel = value; }
    public GXPanel getPanel()  {return panel; }

	public void    onFocusLost() { control.onFocusLost(); }
	public Object getUIPeer() { return component.getUIPeer();}

    public void addActionListener( IActionListener event ) { this.control.addActionListener(event); }
	public void addFocusListener ( IFocusListener event )  { this.control.addFocusListener(event); }

	public void addMouseListener ( IMouseListener event ) { this.control.getIComponent().addMouseListener(event); }
    
    public int  getIForeground() { return component.getIForeground();}
    public int  getIBackground() { return component.getIBackground(); }

	// Integer.MAX_VALUE means the parent's background is used
	public void setIBackground (int bg)
	{ 
		if (bg==java.lang.Integer.MAX_VALUE){
		  this.component.setIBackground(component.getParentIBackground());
		}
		else{
		  this.component.setIBackground(bg);
          }
		// Stores bg as passed, not the resolved parent color, so a later restore re-reads the
		// parent's background at that time.
		this.lstBackground = bg;
		
	}
	public void setIForeground(int fg) 
	{ 
		this.lstForeground = fg;
		this.component.setIForeground(fg);
	}
	public int getLastBackground()      { return lstBackground;}
	public int getLastForeground()      { return lstForeground;}
	/**
	 * Colors the peer without updating the last-set color, so the change is temporary.
	 */
	public void setICondBackground(int bg) { component.setIBackground(bg);}
	public void setICondForeground(int fg) { component.setIForeground(fg);}
	/**
	 * Example: after setIBackground(red), a true condition with yellow shows yellow, and a later
	 * false condition calls setIBackground(red) again; bg is ignored when the condition is false.
	 */
	public void setICondBackground(boolean condition, int bg)
	{
		if(condition) {
			component.setIBackground(bg);
		} else {
			setIBackground(lstBackground);
		}
	}

	/**
	 * Same scheme as setICondBackground, restoring lstForeground when the condition is false.
	 */
	public void setICondForeground(boolean condition, int fg)
	{
		if(condition) {
			component.setIForeground(fg);
		} else {
			setIForeground(lstForeground);
		}
	}

	public void setIFont(IFont ifont)  { this.component.setIFont(ifont);}

	public boolean     isEventSource(Object event)   { return this.component.isEventSource(event);}

	public String      getGXCursor() { return this.control.getGXCursor();}

    public IComponent  getIComponent() { return this.component;}
	public GXComponent getGXComponent() { return this.control;}

	public void requestFocus() { component.requestFocus();}
	/**
	 * Casts its argument, so anything other than an IFocusListener throws ClassCastException;
	 * unlike the typed overload it registers on the peer rather than on the GXComponent.
	 */
	public void addFocusListener(Object event) { component.addFocusListener((IFocusListener)event); }

	/**
	 * Only checkbox and item-collection peers take item listeners; for any other peer the listener
	 * is dropped without notice.
	 */
	public void addItemListener(IItemListener event)
    {
        if (component instanceof ICheckbox)
          ((ICheckbox)component).addItemListener(event);
        else if (component instanceof IItemCollection)
          ((IItemCollection)component).addItemListener(event);

    }
	public void setEnabled(boolean enabled) {component.setEnabled(enabled);}
	/**
	 * Only 1 enables, so 0, 2 or -1 all disable; setVisible instead shows on any nonzero value.
	 */
	public void setEnabled(int enabled)  {component.setEnabled(enabled==1);}

	public byte getEnabled()
    {
        if (component.isEnabled())
          return 1;
        else
          return 0;
    }
	public boolean isEnabled()
    {
        return component.isEnabled();
	}

	public void setValue(long lValue) { this.control.setValue( lValue);}
	public void setValue(BigDecimal bdValue) { this.control.setValue( bdValue);}
	public void setValue(double dValue) { this.control.setValue( dValue);}
	public void setValue(Date dValue) { this.control.setValue( dValue);}
	public void setValue( String sValue) { this.control.setValue( sValue);}

	/**
	 * The panel stores geometry per component, so these calls need a panel set.
	 */
	public void setHeight(int value) { this.panel.setComponentHeight (component, value);}
	public int  getHeight()          { return this.panel.getComponentHeight(component); }

	public void setLeft(int value) { this.panel.setComponentLeft (component, value);}
	public int getLeft()           { return this.panel.getComponentLeft (component); }

	public void setTop(int value) { this.panel.setComponentTop (component, value);}
	public int  getTop()          { return this.panel.getComponentTop(component); }

	public void setWidth(int value) { this.panel.setComponentWidth (component, value);}
	public int  getWidth()          { return this.panel.getComponentWidth (component); }

	public void setFontBold (int value)
    {
        UIFactory.setFontBold(this.component, value);
    }
	public byte getFontBold()         { return this.component.getIFont().getGXBold(); }

	public void setFontItalic(int value)          { UIFactory.setFontItalic(this.component, value); }
	public byte getFontItalic()                   { return this.component.getIFont().getGXItalic(); }

	public void   setFontName(String value)          { UIFactory.setFontName(this.component, value); }
	public String getFontName()                      { return this.component.getIFont().getName(); }

	public void   setFontSize(int value)
    {
        // Zero or negative sizes are reported on standard error, and the font is left as it was.
        if (value <=0)
          System.err.println("Can't set font size to "+ value);
        else
          UIFactory.setFontSize(this.component, value);
    }
	public byte   getFontSize()                      { return(byte)this.component.getIFont().getGXSize(); }

	public void setFontUnderline(int value)          { UIFactory.setFontUnderline(this.component, value); }
	public byte getFontUnderline()                   { return this.component.getIFont().getGXUnderline(); }

	public void setFontStrikethru(int value)         { UIFactory.setFontStrikethru(this.component, value); }
	public byte getFontStrikethru()                  { return this.component.getIFont().getGXStrikethru(); }

	public void setCaption(String sValue)            { this.control.setCaption( sValue);}
	public String getCaption()                       { return this.control.getCaption(); }

	public void setFocus()                           { this.component.requestFocus(); }
	public void repaint()                            { this.component.repaint(); }
	public void refresh()                            { this.component.repaint(); }

	public byte getVisible()
    {
        if (this.component.isVisible())
          return 1;
        else
          return 0;
    }
	public void setVisible(int value) {this.component.setVisible(value!=0); }
	public boolean isVisible()         { return this.component.isVisible(); }

	public void setTag(String value)                 { this.p_Tag  = value; }
	public String  getTag()                          { return(this.p_Tag);}

	public void setTooltip(String sValue) {}
	public String getTooltip()                       { return ""; }

   
	/**
	 * Controls that don't implement IGUIObjectDescription read as empty here and ignore
	 * setDescription.
	 */
	public String getDescription()
	{
		return (control instanceof IGUIObjectDescription) ? ((IGUIObjectDescription) control).getDescription() : "";
	}
	
	public void setDescription(String sValue)
	{
		if (control instanceof IGUIObjectDescription)
			((IGUIObjectDescription) control).setDescription(sValue);			
	}

	/**
	 * Only GXEdit controls can report themselves invalid; any other control counts as valid.
	 */
	public boolean isValid()                                { return (control instanceof GXEdit) ? ((GXEdit) control).isValid() : true; }
	/**
	 * Returns an empty message here; GUIObjectDate supplies its own.
	 */
	public String getInvalidMessage()                       { return ""; }

}
