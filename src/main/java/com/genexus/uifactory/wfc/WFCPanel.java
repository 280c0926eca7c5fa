/*
 * A scrollable panel that holds two kinds of children. WFC Controls are added both to the panel
 * and to a separate Container that getContainer exposes. WFCLightweightComponent objects are only
 * kept in a Vector, and this panel paints them and passes them clicks. The constructor registers
 * paintEvent for drawing, and clickOnMouseListener is how WFCMouseListener.mouseClickedEdit relays
 * text-field clicks. Focus, key and mouse adapters are created lazily on the first add or remove
 * call. getUIPeer returns the panel itself, so the styling methods act on this control directly.
 * The per-child position and size methods branch on whether the child's peer is a Control.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPanel;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.IContainer;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Cursor;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.PaintEventHandler;

import java.util.Vector;

public class WFCPanel extends ScrollPanel implements IPanel {

    /**
     * Only stored and returned by this class.
     */
    private boolean isMainPanel = false;


    /**
     * The order matters: painting and click forwarding both walk this list from last to first.
     */
    private Vector lightweightComponents = new Vector();


    private boolean focusTraversable = false;


    private WFCFocusListener FocusListener;


    private WFCMouseListener mouseListener;


    private WFCKeyListener KeyListener;


    /**
     * Mirrors the heavyweight children; add and remove update it together with the panel.
     */
    private Container container = new Container();


    /**
     * Adds the component first, then sizes it through its peer. A Control peer gets setBounds, and
     * any other peer must be a WFCLightweightComponent or the cast throws.
     */
    public void add(IComponent c, int x, int y, int width, int height)
    {
        add(c);
        Object peer = c.getUIPeer();
        if (peer instanceof Control)
            ((Control)peer).setBounds(x, y, width, height);
        else
        {
            WFCLightweightComponent lw = (WFCLightweightComponent) peer;
            lw.setLeft(x);
            lw.setTop(y);
            lw.setWidth(width);
            lw.setHeight(height);
        }
    }


    /**
     * Lightweight components only join the Vector. For any other component the peer must be a
     * Control, and it is added both to this panel and to the container.
     */
    public IComponent add(IComponent c)
    {

        if (c instanceof WFCLightweightComponent)
            add((WFCLightweightComponent) c);
        else
        {
            add((Control)c.getUIPeer());
            container.add((Control)c.getUIPeer());
        }
        return c;
    }


    /**
     * The constraints are ignored, because placement comes only from explicit bounds.
     */
    public IComponent add(IComponent c, String constraints)
    {
        return add(c);
    }


    public void add(WFCLightweightComponent c)
    {
         lightweightComponents.addElement(c);
    }


    public void addFocusListener(IFocusListener al)
    {
        getFocusListener().addListener(al);
    }


    public void addKeyListener(IKeyListener al)
    {
        getKeyListener().addListener(al);
    }


    public void addMouseListener(IMouseListener al)
    {
        getMouseListener().addListener(al);
    }


    /**
     * Bound by name in the constructor. Nothing is drawn while the panel is hidden. Painting from
     * last to first means components added earlier draw over later ones where they overlap.
     */
    private void paintEvent(Object source, PaintEvent e)
    {

        if (!isVisible ())
            return;

        // Lightweight components are visited from last added to first
        for (int i = lightweightComponents.size()-1; i >= 0 ; i--)
        {
            WFCLightweightComponent comp = (WFCLightweightComponent) lightweightComponents.elementAt(i);
            if (comp.isVisible())
                comp.paint(e.graphics);
        }
    }


    /**
     * Every visible lightweight component receives the click, not just the one under the point, so
     * any hit testing is up to each component's mouseClicked.
     */
    public void clickOnMouseListener(Object sender, MouseEvent e)
    {
        // Lightweight components are visited from last added to first
        for (int i = lightweightComponents.size()-1; i >= 0 ; i--)
        {
    		WFCLightweightComponent comp = (WFCLightweightComponent) lightweightComponents.elementAt(i);
    		if (comp.isVisible())
    			comp.mouseClicked(sender, e);
    	}

    }


    /**
     * The adapter is created once and bound to this panel, so repeated adds share it.
     */
    private WFCFocusListener getFocusListener()
    {
        if (FocusListener == null) {
            FocusListener = new WFCFocusListener(this);
        }
        return FocusListener;
    }


    private WFCKeyListener getKeyListener()
    {

        if (KeyListener == null) {
            KeyListener = new WFCKeyListener(this);

        }
        return KeyListener;
    }


    private WFCMouseListener getMouseListener()
    {
        if (mouseListener == null) {
        	
            mouseListener = new WFCMouseListener(this);
        }
        return mouseListener;
    }


    public IContainer getContainer()
    {
        return container;
    }


    public boolean getMainPanel()
    {
        return isMainPanel;
    }


    /**
     * Only invalidates the panel, which marks it for repainting and does no layout.
     */
    public void validate()
    {
        ((Control)getUIPeer()).invalidate();
    }


    public boolean isFocusTraversable()
    {
        return focusTraversable;
    }


    public boolean isManagingFocus()
    {
        return true;
    }


    /**
     * Read by paintEvent to skip drawing while hidden.
     */
    public boolean isVisible()
    {
        return ((Control)getUIPeer()).getVisible();
    }


    public void removeFocusListener(IFocusListener al)
    {
        getFocusListener().removeListener(al);
    }


    public void removeKeyListener(IKeyListener al)
    {
        getKeyListener().removeListener(al);
    }


    public void removeMouseListener(IMouseListener al)
    {
        getMouseListener().removeListener(al);
    }


    /**
     * Invalidate, reorder, then update, so the invalid region is repainted immediately and not
     * left for later.
     */
    public void repaint()
    {

        ((Control)getUIPeer()).invalidate();
        ((Control)getUIPeer()).updateZOrder();
         ((Control)getUIPeer()).update();
    }


    /**
     * Keeps the stored flag and the control's tab stop in step.
     */
    public void setFocusTraversable(boolean focusTraversable)
    {
        this.focusTraversable = focusTraversable;
        ((Control)getUIPeer()).setTabStop(focusTraversable);

    }


    public int getIBackground()
    {
        return ((Control)getUIPeer()).getBackColor().getRGB();
    }


    public void setIBackground(int ibackground)
    {
         ((Control)getUIPeer()).setBackColor(new Color(ibackground));
    }


    public IFont getIFont()
    {
        return new WFCFont(((Control)getUIPeer()).getFont());
    }


    public void setIFont(IFont ifont)
    {
           ((Control)getUIPeer()).setFont((Font) ifont.getUIPeer());
    }


    public int getIForeground()
    {
        return ((Control)getUIPeer()).getForeColor().getRGB();
    }


    public void setIForeground(int iforeground)
    {
        ((Control)getUIPeer()).setForeColor(new Color(iforeground));
    }


    /**
     * Deliberately empty, since children are placed only by explicit coordinates.
     */
    public void setLayout(ILayoutManager interfaceLayoutManager)
    {
    }


    public void setMainPanel(boolean ismain)
    {
        this.isMainPanel = ismain;
    }


    public void setWaitCursor()
    {
         ((Control)getUIPeer()).setCursor(Cursor.WAIT);
    }


    public void setNormalCursor()
    {
         ((Control)getUIPeer()).setCursor(Cursor.DEFAULT);
    }


    /**
     * The paint handler's string must match the private paintEvent method.
     */
    public WFCPanel()
    {
        super();
       ((Control)getUIPeer()).addOnPaint(new PaintEventHandler(this,"paintEvent"));
    }

	/**
	 * A lightweight component only leaves the Vector. Any other component must have a Control
	 * peer, which is removed from both the panel and the container.
	 */
	public void remove(IComponent uiPeer)
    {
    	if (uiPeer instanceof WFCLightweightComponent)
    		lightweightComponents.removeElement(uiPeer);
    	else
    	{
    		((Control) getUIPeer()).remove((Control)uiPeer.getUIPeer());
    		container.remove((Control)uiPeer.getUIPeer());
    	}
    }

	/**
	 * True only when src is this panel, since getUIPeer returns this.
	 */
	public boolean isEventSource(Object src)
    {
		
       if (src != (Control) getUIPeer())
        return false;
       return true;
    }

	public Object getUIPeer()
    {		
      return this;
    }

    public void requestFocus()
    {
         ((Control)getUIPeer()).focus();
    }

    public boolean isEnabled()
    {
          return ((Control)getUIPeer()).getEnabled();
    }


    public void validateParent()
    {
        ((Control)getUIPeer()).getParent().invalidate();
    }


	/**
	 * Integer.MAX_VALUE is returned when there is no parent, so callers must test for it before
	 * treating the result as a colour.
	 */
	public int getParentIBackground() {
        if (((Control)getUIPeer()).getParent() != null)
        	return ((Control)getUIPeer()).getParent().getBackColor().getRGB();
        else
        	return Integer.MAX_VALUE;
	}    

	/**
	 * refreshResizeComponent has an empty body in this class, and setComponentHeight does not call
	 * it.
	 */
	public void setComponentLeft(IComponent uiControl, int ileft) {
		Object uiControlPeer = uiControl.getUIPeer();
		if (uiControlPeer instanceof Control)
			((Control)uiControlPeer).setLeft(ileft);
		else
			((WFCLightweightComponent)uiControlPeer).setLeft(ileft);
		refreshResizeComponent();
	}

	public void setComponentTop(IComponent uiControl, int itop) {
		Object uiControlPeer = uiControl.getUIPeer();
		if (uiControlPeer instanceof Control)
			((Control)uiControlPeer).setTop(itop);
		else
			((WFCLightweightComponent)uiControlPeer).setTop(itop);
		refreshResizeComponent();
	}

	public void setComponentHeight(IComponent uiControl, int height) {
		Object uiControlPeer = uiControl.getUIPeer();
		if (uiControlPeer instanceof Control)
			((Control)uiControlPeer).setHeight(height);
		else
			((WFCLightweightComponent)uiControlPeer).setHeight(height);
	}

	public void setComponentWidth(IComponent uiControl, int width) {
		Object uiControlPeer = uiControl.getUIPeer();
		if (uiControlPeer instanceof Control)
			((Control)uiControlPeer).setWidth(width);
		else
			((WFCLightweightComponent)uiControlPeer).setWidth(width);
		refreshResizeComponent();
	}

	/**
	 * Position and size getters branch on the peer the same way as the setters.
	 */
	public int getComponentLeft(IComponent uiControl) {
		if (uiControl.getUIPeer() instanceof Control)
			return ((Control)uiControl.getUIPeer()).getLeft();
		return ((WFCLightweightComponent)uiControl.getUIPeer()).getLeft();
	}

	public int getComponentTop(IComponent uiControl) {
		if (uiControl.getUIPeer() instanceof Control)
			return ((Control)uiControl.getUIPeer()).getTop();
		return ((WFCLightweightComponent)uiControl.getUIPeer()).getTop();
	}

	public int getComponentHeight(IComponent uiControl) {
		if (uiControl.getUIPeer() instanceof Control)
			return ((Control)uiControl.getUIPeer()).getHeight();
		return ((WFCLightweightComponent)uiControl.getUIPeer()).getHeight();
	}

	public int getComponentWidth(IComponent uiControl) {
		if (uiControl.getUIPeer() instanceof Control)
			return ((Control)uiControl.getUIPeer()).getWidth();
		return ((WFCLightweightComponent)uiControl.getUIPeer()).getWidth();
	}

	public void refreshResizeComponent() { }
	
	/**
	 * Only works for components whose peer is a Control; other peers throw ClassCastException.
	 */
	public void setLocation(IComponent c, int ileft, int itop) {
		((Control)c.getUIPeer()).setLocation(ileft, itop);
	}

	/**
	 * Delegates to the component's own setBounds, without checking its peer type.
	 */
	public void setShape(IComponent c, int ileft, int itop, int iwidth, int iheight) {
		c.setBounds(ileft, itop, iwidth, iheight);
	}

}
