/*
 * Adapts a WFC Form to the IFrame abstraction of the UI factory, forwarding listeners, colours,
 * fonts, menus, toolbars and sizing to the form and its Win32 handle. Most mutating calls first
 * assert the SYSTEM permission. Showing takes two steps: showFrame picks an owner form, then
 * gxShowDialog sets it as the Win32 owner and applies the stored window state. showModal pumps
 * messages until dispose sets the disposed flag. On each resize event, resize stacks toolbars and
 * non-main panels and gives the main panel the remaining client area; setScroll first shrinks a
 * frame that overflows the working area.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IWindowListener;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.app.Application;
import com.ms.wfc.app.Message;
import com.ms.wfc.app.SystemInformation;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.Sys;
import com.ms.wfc.core.WFCException;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Cursor;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.ToolBar;
import com.ms.wfc.ui.ToolTip;
import com.ms.wfc.win32.Windows;

public class WFCFrame extends Form implements IFrame
{
	/**
	 * The form is its own native peer, so callers that unwrap getUIPeer get this frame back.
	 */
	public Object getUIPeer()
	{
		return this;
	}

	public void addFocusListener(IFocusListener l)
	{
		// All focus listeners go through one WFCFocusListener bound to this frame, created on
		// first use; the key, window and mouse listeners follow the same pattern.
		getFocusListener().addListener(l);
	}
	/**
	 * For a modal frame, the parent is activeForm's handle when one is passed and otherwise the
	 * active window. No owner is set when that handle is zero or is this form itself.
	 */
	protected void gxShowDialog(com.ms.wfc.ui.Form activeForm)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		int hWndParent = Windows.GetActiveWindow();
				
		if (activeForm != null)
		{
			hWndParent = activeForm.getHandle();
		}				
		if (isModal && hWndParent != 0 && hWndParent != getHandle()) 
		{
			// -8 is GWL_HWNDPARENT (the owner window)
			int hWndOwner  = 
				Windows.GetWindowLong(hWndParent, -8);
			// If the parent is already owned by this form, making the parent this form's owner
			// would create a cycle, so the call fails instead.
			if (hWndOwner == getHandle()) 
			{
				throw new WFCException(Sys.getString("OwnsSelfOrOwner","showDialog"));
			}
					
			Windows.GetWindowLong(getHandle(), -8);
			Windows.SetWindowLong(
				getHandle(),
				-8, 
				hWndParent);                                // dialog owner
		}

		Windows.ShowWindow(getHandle(), 1);   // SW_SHOWNORMAL
		
		// State 0 is already covered by the first ShowWindow, so a second call runs only for
		// minimized or maximized; for example, state 2 maps to 3 and the form is shown maximized.
		if (gxWindowState != 0)
		{
			int showCommand=0;
			switch (gxWindowState)
			{
				case 0:
					showCommand = 1;   // SW_SHOWNORMAL
					break;
				case 1:
					showCommand = 6;   // SW_MINIMIZE
					break;
				case 2:
					showCommand = 3;   // SW_MAXIMIZE
					break;
			}
			
			Windows.ShowWindow(getHandle(), showCommand);
		}
		
	}
	private WFCKeyListener KeyListener;
	private WFCKeyListener getKeyListener()
		{if (KeyListener == null) KeyListener = new WFCKeyListener(this);
		return KeyListener;
	}
	public void removeWindowListener(IWindowListener l)
	{
		getWindowListener().removeListener(l);
	}
	public void removeMouseListener(IMouseListener l)
	{
		getMouseListener().removeListener(l);
	}

	/**
	 * comp itself is cast to Control, not its peer, so it must be a Control. The refresh hook
	 * called afterwards does nothing in this class.
	 */
	public void setComponentHeight(IComponent comp, int h)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		((Control)comp).setHeight(h);
		refreshResizeComponent();
	}
	/**
	 * Empty hook called after each setComponent* change; overriding it is the place to relayout
	 * after one.
	 */
	public void refreshResizeComponent()
	{
	}

	public int getIForeground()
	{
		// Returns the int from Color.getRGB, the same form setIForeground passes back to the Color
		// constructor.
		return getForeColor().getRGB();

	}

	public void setIForeground(int i)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
	    setForeColor(new com.ms.wfc.ui.Color(i));
	    // repaint is overridden below to call update.
	    this.repaint();
	}

	public boolean isVisible()
	{
	    return getVisible();
	}
       
	protected void enable(boolean b)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		super.setEnabled(b);
	}

	/**
	 * Set by the activate handler and cleared by deactivate; isFocused reports it.
	 */
	private boolean isActivated = false;

	public void setMenuBar(IMenuBar mbar)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setMenu((com.ms.wfc.ui.MainMenu)mbar.getUIPeer());
	}

	/**
	 * Set by dispose; showModal's loop runs until it becomes true.
	 */
	private boolean disposed = false;

	private ToolTip tooltip;
    private ToolTip getToolTip()
		{if(tooltip==null) tooltip = new ToolTip(container);
		return tooltip;}
    /**
     * Each control given a tooltip is also added here, and dispose disposes this container before
     * the form.
     */
    private Container container = new Container();

	public void setTooltip(com.ms.wfc.ui.Control c,String s)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		getToolTip().setToolTip(c,s);
		container.add(c);
	}
	/**
	 * Ignored; controls are placed by resize and the add overloads.
	 */
	public void setLayout(ILayoutManager lm)
	{
	}
	protected void wndProc(Message m)
	{
	   super.wndProc(m);
	} 

    public void setNormalCursor()
	{
		setCursor(Cursor.DEFAULT);
	}
	public void remove(IComponent c)
	{
		remove((Control) c.getUIPeer());
	}
    public void setFormIcon(String s)
	{
			PolicyEngine.assertPermission(PermissionID.SYSTEM);
			// An empty name keeps the current icon. Any failure while loading or setting the icon
			// is swallowed, so the frame still shows without it.
			if(s.length()==0) return; try{setIcon(WFCUIFactory.getIcon(s));}catch(Exception e){}
	}

	public boolean isEnabled()
	{
		return getEnabled();
	}	

	public IFont getIFont()
	{
		return new WFCFont(getFont());
	}
	public void setIFont(IFont f)
	{	
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setFont((com.ms.wfc.ui.Font)f.getUIPeer());
	}

	/**
	 * The constructor binds this handler, activate and resize(Object, Event) through EventHandler
	 * by method name, so renaming any of them breaks that binding at runtime.
	 */
	private void deactivate(Object sender, Event e) 
	{
		isActivated = false;
	}
	public boolean isFocusOwner(IComponent c)
	{
		return ((Control)c.getUIPeer()).getFocused();
	}
	public void addWindowListener(IWindowListener l)
	{
		getWindowListener().addListener(l);
	}
	public void addMouseListener(IMouseListener l)
	{
		getMouseListener().addListener(l);
	}
	/**
	 * A modal frame opened from a workpanel that has a frame is owned by that frame's form. Every
	 * other case passes null, and gxShowDialog falls back to the active window.
	 */
	public void showFrame(GXWorkpanel workPanel)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		
		if (isModal && workPanel != null && workPanel.getFrame() != null)
		{
			gxShowDialog((com.ms.wfc.ui.Form)workPanel.getFrame().getUIPeer());			
		}
		else
		{
			gxShowDialog(null);
		}		
	}
	public void removeKeyListener(IKeyListener l)
	{
		getKeyListener().removeListener(l);
	}
	public void setCtrlBox(boolean b)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setControlBox(b);
	}
	public void setComponentWidth(IComponent comp, int width)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		((Control)comp).setWidth(width);
		refreshResizeComponent();
	}
	public void addKeyListener(IKeyListener l)
	{
		getKeyListener().addListener(l);
	}
	private WFCFocusListener FocusListener;
	private WFCFocusListener getFocusListener()
		{if (FocusListener == null) FocusListener = new WFCFocusListener(this);
		return FocusListener;
	}
	public void setMinButton(boolean b)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setMinimizeBox(b);
	}

	/**
	 * The flag is set first so showModal's loop ends on its next pass. The frame is then hidden,
	 * with any error ignored, before the tooltip container and the form are released. This method
	 * takes the same lock that showModal holds around doEvents, so a dispose from another thread
	 * waits for the current pump to finish.
	 */
	public synchronized void dispose() 
	{
		disposed=true;
		setDialogResult(1);
		try{setVisible(false);}catch(Exception e){}
		if(container!=null) container.dispose();
		super.dispose();
	}
	
	/**
	 * Left and top both 0 mean the form is centred; otherwise it goes to the given point. In both
	 * cases the client height adds the menu bar's client height, so 400 plus a 20-pixel bar gives
	 * 420.
	 */
	public void setSizeAndPosition(int iLeft, int iTop, int iWidth, int iHeight, GXMenuBar menuBar)
{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		if (iLeft == 0 && iTop == 0)
		{
			setClientSize(new Point(iWidth,  iHeight + (menuBar==null ? 0 :menuBar.getClientHeight())));
			setStartPosition(1);   // centered on screen
		}
		else
		{			
			setLocation(new Point(iLeft, iTop));
			setClientSize(new Point(iWidth, iHeight +  (menuBar==null ? 0 :menuBar.getClientHeight())));
			setStartPosition(0);   // manual position
		}
		
		int left;
		
		left = (getDesktopLocation()).x;
		Point wa = new Point(SystemInformation.getWorkingArea().width,SystemInformation.getWorkingArea().height);
		// the requested width fits the working area but the outer frame size does not
		if ((left + iWidth <= wa.x ) && (left + getSize().x > wa.x))
		{
			// setGXHeight later passes this width field to setClientSize.
			width = getSize().x;
			height = getSize().y;
		}
		else
		{
			width = getSize().x;
			height = getSize().y;
			setScroll();	
		}
	}

	public int getIBackground()
	{
		return getBackColor().getRGB();
	}
	public void setIBackground(int i)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setBackColor(new com.ms.wfc.ui.Color(i));
	    this.repaint();
	}
	/**
	 * Mirrors the tab stop so that isFocusTraversable can report it.
	 */
	private boolean focusTraversable = false;
	public void setFocusTraversable(boolean focusTraversable)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		this.focusTraversable = focusTraversable;
		super.setTabStop(focusTraversable);
	}
	public void setComponentLeft(IComponent comp, int a)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		((Control)comp).setLeft(a);
		refreshResizeComponent();
	}
	public void setMaxButton(boolean b)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		setMaximizeBox(b);
	}

	public void setToolBar(IToolBar t)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		add((ToolBar) t.getUIPeer());
	}
	public void setComponentTop(IComponent comp, int a)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		((Control)comp).setTop(a);
		refreshResizeComponent();
	}	

	/**
	 * Accepts the call and does nothing, like the five-argument add below.
	 */
	public void doMDILayout(int type) 
	{
		
	}
	public void add(IComponent component, int left, int right, int width, int height) 
	{

	}
	/**
	 * "South" docks the panel across the full form width at the bottom, so client height 500 and
	 * panel height 20 give top 481. "Center" keeps the panel's size at the top-left, and other
	 * constraints leave its bounds alone. constraint must not be null. resize then sizes the main
	 * panel around the others.
	 */
	public void add(IPanel panel, String constraint)
	{
		Control ctrl = (Control)panel.getUIPeer();
		add(ctrl);
		if (constraint.equals("South"))
		{
			ctrl.setBounds(0, getClientRect().height - ctrl.getHeight() + 1, getWidth(), ctrl.getHeight());
		}
		else if (constraint.equals("Center"))
		{
			ctrl.setBounds(0, 0, ctrl.getWidth(), ctrl.getHeight());
		} 
		resize();
	}
    /**
     * Read only when the frame is shown, so setModal must be called before showFrame to take
     * effect.
     */
    protected boolean isModal;
    /**
     * Outer size captured by setSizeAndPosition; setGXHeight replaces height.
     */
    protected int width;
    protected int height;
    public IComponent add(IComponent toolbar)
	{
		add((Control)toolbar.getUIPeer());
		return toolbar;
	}
    
    /**
     * The constraint string is ignored.
     */
    public IComponent add(IComponent toolbar, java.lang.String a1)
	{
		return add(toolbar);
	}
    
	// 0 = normal, 1 = minimized, 2 = maximized
	public void setGXWindowState(int windowState)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		
		// Values outside 0 to 2 leave the stored state unchanged. While the frame is hidden, the
		// state is only recorded, and setVisible applies it once the frame becomes visible.
		switch (windowState)
		{
			case 0 :
				gxWindowState = 0;
				break;
			case 1 :
				gxWindowState = 1;
				break;
			case 2 :
				gxWindowState = 2;
				break;
		}
		
		if (getVisible())
			setWindowState(gxWindowState);
		else
			gxWindowStateDelayed = true;		
	}
	int gxWindowState = 0;
	public boolean gxWindowStateDelayed = false;
	public int getGXWindowState()
	{
		return gxWindowState;
	}

	public void setWaitCursor()
	{
		setCursor(Cursor.WAIT);
	}
    /**
     * The three handlers are registered before any show, so the first activation and resize
     * already reach them. Because KeyPreview is false, the focused control gets keys before the
     * form.
     */
    public WFCFrame(boolean isModal)
    {
        super();
        this.isModal = isModal;
		this.addOnResize(new com.ms.wfc.core.EventHandler(this, "resize"));  
		addOnActivate(new EventHandler(this, "activate"));
		addOnDeactivate(new EventHandler(this, "deactivate"));
		
		setKeyPreview(false);
    }
    public WFCFrame()
    {
        this(false);
    }
    
	/**
	 * xPos is ignored.
	 */
	public WFCFrame(java.lang.String xPos)
	{
		this();
	}
    
    /**
     * Only invalidates for repainting; no layout is done here.
     */
    public void validate()
	{
		invalidate();
	}
    
    /**
     * Claims keyboard focus and the foreground, paints pending regions, and only then marks the
     * frame activated.
     */
    protected void activate(Object sender, Event e) 
	{
		requestFocus();
	    this.update();
		isActivated = true;
	}
    public void setTitle(String L)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
	    setText(L);
	}
    public String getTitle()
	{
	    return getText();
	}
	public void removeFocusListener(IFocusListener l)
	{
		getFocusListener().removeListener(l);
	}
	private WFCWindowListener windowListener;
	private WFCWindowListener getWindowListener()
		{if (windowListener == null) windowListener = new WFCWindowListener(this);
		return windowListener;
	}
	private WFCMouseListener mouseListener;
	private WFCMouseListener getMouseListener()
		{if (mouseListener == null) mouseListener = new WFCMouseListener(this);
		return mouseListener;
	}
    public boolean isFocused()
	{
	return isActivated;
	}
    /**
     * Blocks the caller, pumping messages every 100 ms until dispose. It does not show the frame,
     * so showFrame must come first. Exceptions from sleep are ignored, so only dispose ends the
     * loop.
     */
    public void showModal()
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		while (!disposed)
		{
			synchronized (this)
			{
				com.ms.wfc.app.Application.doEvents();
			}
			try
			{
				Thread.sleep(100);
			}
			catch (Exception e)
			{
			}
		}
	}
    public void setModal(boolean status)
	{
		isModal = status;
	}
	public boolean isEventSource(Object sender)
	{
		if(sender!=this) return false; else return true;
	}
	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}
	/**
	 * The controls array is read once before the loop, and each entry is removed by its Control.
	 */
	public void removeAll()
	{
		Control[] controls = getControls();
		for (int i = 0; i < controls.length; i++)
		{
			remove(controls[i]);
		}
	}
    /**
     * Sets keyboard focus, foreground and active window in turn; activate and setEnabled both call
     * this.
     */
    public void requestFocus()
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		Windows.SetFocus(getHandle());		
		Windows.SetForegroundWindow(getHandle());
		Windows.SetActiveWindow(getHandle());
	}

	public void setGXHeight(int height, GXMenuBar menuBar)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		this.height = height;
		// Uses the width field from setSizeAndPosition plus the menu bar height, as
		// setSizeAndPosition does.
		setClientSize(new Point(width, height + (menuBar == null ? 0 : menuBar.getClientHeight())));		
	}
	public int getGXHeight()
	{
		return height;
	}

	/**
	 * The frame has no parent, so it reports its own background.
	 */
	public int getParentIBackground()
	{
		return getIBackground();
	}

	public void exitCurrentThread()
	{
		Application.exitThread();
	}
	
	
    public void repaint()
	{
	   super.update();
	}
	public IComponent getIComponent()
	{
		return this;
	}

	/**
	 * A state deferred by setGXWindowState is applied once, only when the frame is now visible and
	 * its current state differs; the flag is cleared either way.
	 */
	public void setVisible(boolean value)
	{
		super.setVisible(value);

		if (gxWindowStateDelayed && getVisible())
		{
			gxWindowStateDelayed = false;
			if (gxWindowState != getWindowState())
				setWindowState(gxWindowState);			
		}
	}

	/**
	 * Delegates to add(IPanel, String), so "South" docks the bar at the bottom.
	 */
	public void addStatusBar(IPanel arg1, String arg2)
	{
		add(arg1, arg2);
	}

	protected void resize(Object sender, Event e) 	{
			resize();		}

		/**
		 * The first pass sums the heights of every WFCToolBar and every non-main WFCPanel;
		 * toolbarAt keeps the last toolbar's height. The second pass sizes the first main panel to
		 * the full client width and the remaining height. For example, client 600 with a 30-pixel
		 * toolbar and a 20-pixel status panel gives a 550-high main panel at top 31.
		 */
		protected void resize() 	{
			PolicyEngine.assertPermission(PermissionID.SYSTEM);
			int totalHeight=0;			int toolbarAt=0;			for(int i=0;i<this.getControls().length;i++) 	{				if(this.getControl(i) instanceof WFCToolBar){					totalHeight+=this.getControl(i).getHeight();					toolbarAt=this.getControl(i).getHeight();				}				if(this.getControl(i) instanceof WFCPanel && !((WFCPanel)this.getControl(i)).getMainPanel()){					totalHeight+=this.getControl(i).getHeight();				}						}
			for(int i=0;i<this.getControls().length;i++) 	{
				Control c=this.getControl(i);
				if(c instanceof WFCPanel && ((WFCPanel)c).getMainPanel()){
					// The main panel must also be a ScrollPanel for this cast to succeed.
					WFCPanel scr=(WFCPanel)c;						((ScrollPanel)scr).setMode(2);
					// After setScroll shrinks the frame, the form widens once by the scroll bar
					// size and the flag is cleared. setting blocks a second widening when setWidth
					// fires resize again.
					scr.setClientSize(new Point(this.getClientRect().width,this.getClientRect().height-totalHeight));						 					if(isVScrollVisible && !setting){						setting=true;						this.setWidth(this.getWidth()+SystemInformation.getHorizScrollBarHeight());						setting=false;						isVScrollVisible=false;					}
					this.getControl(i).setTop(toolbarAt+1);
					break;				}			}
		}

		private boolean setting ;
		private boolean isVScrollVisible;
		/**
		 * Returns at once when the window state is 1, the value setGXWindowState uses for
		 * minimized.
		 */
		protected void setScroll() 	{			
			PolicyEngine.assertPermission(PermissionID.SYSTEM);			
			int top,left;			if (getWindowState()== 1) return;			int width =  (getSize()).x;			int height =  (getSize()).y;                        			left = (getDesktopLocation()).x;			top  = (getDesktopLocation()).y;			Point wa = new com.ms.wfc.ui.Point(SystemInformation.getWorkingArea().width,SystemInformation.getWorkingArea().height);			isVScrollVisible=false;
			// shrink the frame to the working area when it overflows
			if ((left + width > wa.x) || (top + height > wa.y))                        			{
				// Example: desktop left 300, outer width 900 and working width 1024 give 1200 >
				// 1024, so the width becomes 719. An overflowing height moves the top to 0 and
				// subtracts the old top and the caption height.
				if (left + width > wa.x) { width = wa.x - left -5;
					this.setWidth(width);}				if (top + height > wa.y) 	{setTop(0);this.setHeight(wa.y-top-SystemInformation.getCaptionHeight());}
				// Tells resize to widen the form by the scroll bar size on this run.
				isVScrollVisible=true;
				resize();
			}
		}

	/**
	 * Focus is requested after both enabling and disabling.
	 */
	public void setEnabled(boolean bool) 
	{
		enable(bool);
		requestFocus();
	}
	public void setBorderType(int innBorderTypeValue) 
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		// Inputs 1 and 3 map to the same style; any other value leaves the border unchanged.
		switch (innBorderTypeValue) 
		{
			case 1:
				setBorderStyle(3);
				break;
			case 2:
				setBorderStyle(4);
				break;
			case 3:
				setBorderStyle(3);
				break;
		}
	}
}
