/*
 * Turns the mouse events of one WFC control into calls on a list of IMouseListener objects. The
 * constructor stores the control. The first addListener call registers WFC handlers on it by
 * method name. Each handler then walks the shared list and gives every listener a new
 * WFCMouseEvent built from the sender and the WFC event. For an Edit control, mouse-up takes the
 * place of the click and release handlers, and also forwards the click to a parent WFCPanel.
 * Removing a listener only drops it from the list, and the handlers stay attached.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMouseListener;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;

import java.util.Enumeration;
import java.util.Vector;

public class WFCMouseListener {

    /**
     * Listeners in the order they were added, and every handler notifies them in that order. The
     * Vector allows duplicates, so a listener added twice is called twice per event, and
     * removeListener drops only its first occurrence.
     */
    Vector list = new Vector();

    Control control;

    /**
     * Never reset, so after every listener is removed the handlers stay registered and simply loop
     * over an empty list.
     */
    private boolean handlersAttached;

    public void addListener(IMouseListener al)
    {
        list.addElement (al);
        // WFC handlers are attached only once, for the first listener ever added; later
        // listeners share them.
        if (!handlersAttached)
        {
            handlersAttached = true;
            // The string names a public method of this class that must keep the matching
            // signature, or the handler cannot bind.
            control.addOnDoubleClick(new EventHandler(this, "mouseClicked2"));
            // For Edit controls, mouse-up is routed to mouseClickedEdit instead of the click and
            // release handlers. Listeners of an Edit therefore get a click on each button release
            // and never get mouseReleased.
            if (control instanceof Edit)
            {
            	control.addOnMouseUp(new MouseEventHandler(this, "mouseClickedEdit"));
            } 
            else
            {
            	control.addOnClick(new EventHandler(this, "mouseClicked"));
                control.addOnMouseUp(new MouseEventHandler(this, "mouseReleased"));
            }
            control.addOnMouseEnter(new EventHandler(this, "mouseEntered"));
            control.addOnMouseLeave(new EventHandler(this, "mouseExited"));
            control.addOnMouseDown(new MouseEventHandler(this, "mousePressed"));
        }
    }


    public void mousePressed(Object sender, MouseEvent e)
    {
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            // A fresh event is built for each listener, so no two listeners share one event
            // object.
            WFCMouseEvent me=new WFCMouseEvent(sender, e);
            listener.mousePressed (me);
        }
    }

    public void mouseClicked(Object sender, Event e)
    {
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            // The last argument is 1 here, 2 in mouseClicked2 and 0 for enter and exit, and it is
            // the only thing that separates single from double clicks.
            WFCMouseEvent me=new WFCMouseEvent(sender, e,1);
            listener.mouseClicked (me);
        }
    }


    /**
     * The control must be non-null before addListener, which registers handlers on it.
     */
    public WFCMouseListener(Control c )
    {
        control = c;
    }


    /**
     * Runs on mouse-up over an Edit. When the sender is a WFCTextField inside a WFCPanel, the
     * point is moved into panel coordinates and passed to the panel's lightweight components. For
     * example, an edit at left 10, top 20 clicked at (5, 3) sends (15, 23). Listeners are then
     * notified with the original, edit-relative event.
     */
    public void mouseClickedEdit(Object sender, MouseEvent e)
    {
    	// Forward the click to the parent panel's lightweight components, in panel coordinates
    	if ((sender instanceof WFCTextField) &&  (((WFCTextField) sender).getParent() instanceof WFCPanel))
    	{
    		WFCTextField edit = (WFCTextField)sender;
    		WFCPanel parent = (WFCPanel)edit.getParent();
        	MouseEvent me2 = new MouseEvent(e.button, e.clicks, edit.getLeft() + e.x, edit.getTop() + e.y, e.delta);
        	// The panel, not the text field, is passed on as the sender.
        	parent.clickOnMouseListener(((WFCTextField) sender).getParent(), me2);
    	}
        
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            WFCMouseEvent me=new WFCMouseEvent(sender, e,1);
            listener.mouseClicked (me);
        }
    }

    
    /**
     * Registered only for controls that are not Edit.
     */
    public void mouseReleased(Object sender, MouseEvent e)
    {
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            WFCMouseEvent me=new WFCMouseEvent(sender, e);
            listener.mouseReleased (me);
        }
    }

    public void mouseEntered(Object sender, Event e)
    {
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            WFCMouseEvent me=new WFCMouseEvent(sender, e,0);
            listener.mouseEntered (me);
        }
    }

    public void mouseExited(Object sender, Event e)
    {
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            WFCMouseEvent me=new WFCMouseEvent(sender, e,0);
            listener.mouseExited (me);
        }
    }

    /**
     * Double clicks arrive through mouseClicked like single ones, so listeners must read the
     * event's value to tell them apart.
     */
    public void mouseClicked2(Object sender, Event e)
    {
        Enumeration lightweightComponentsEnumeration = list.elements();
        while (lightweightComponentsEnumeration.hasMoreElements())
        {
            IMouseListener listener = (IMouseListener)lightweightComponentsEnumeration.nextElement();
            WFCMouseEvent me=new WFCMouseEvent(sender, e,2);
            listener.mouseClicked (me);
        }
    }

    public void removeListener(IMouseListener l)
    {
        list.removeElement(l);
    }
}
