/*
 * ListBox subclass that exposes the WFC list through the IList interface. Item, focus and key
 * listeners are each collected in a helper object created lazily on first use. Mouse listeners are
 * kept directly and fed from a single mouse-down handler. A selection made through select raises
 * isSelectingState for the duration of the call, and WFCItemListener checks that flag so
 * programmatic changes are not reported as user input. The list starts out of the tab order, and
 * setFocusTraversable is the only way to put it back.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IList;
import com.genexus.uifactory.IMouseListener;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.ListBox;
import com.ms.wfc.ui.MouseEventHandler;

import java.util.Enumeration;
import java.util.Vector;

public class WFCList extends ListBox implements IList
{
   /**
    * True only while select is running. WFCItemListener reads it through isSelectingState to
    * ignore the change event it causes.
    */
   private boolean isSelectingState = false;
   private WFCItemListener ItemListener;
   private WFCFocusListener FocusListener;
   private WFCKeyListener KeyListener;
   private boolean focusTraversable = false;

   /**
    * Created on first use and then reused, so add and remove calls reach the same listener
    * collection. getFocusListener and getItemListener follow the same pattern.
    */
   private WFCKeyListener getKeyListener()
   {
      if (KeyListener == null)
         KeyListener = new WFCKeyListener(this);
      return KeyListener;
   }

   boolean isSelectingState()
   {
      return isSelectingState;
   }

   /**
    * The flag has to be raised before setSelectedIndex, because the selection-changed event fires
    * during that call.
    */
   public void select(int index)
   {
      // Flag the change as programmatic so item listeners are not notified
      isSelectingState = true;
      super.setSelectedIndex(index);
      isSelectingState = false;
   }

   /**
    * Only requests a repaint through invalidate. No layout is redone here.
    */
   public void validate()
   {
      super.invalidate();
   }

   public int getIForeground()
   {
      return super.getForeColor().getRGB();
   }

   public void setIForeground(int color)
   {
      super.setForeColor(new com.ms.wfc.ui.Color(color));
   }

   public boolean isVisible()
   {
      return super.getVisible();
   }

   /**
    * Overridden to return false for every key without consulting the base class, so no dialog key
    * is treated as processed by this list.
    */
   protected boolean processDialogKey(int keyData)
   {
      return false;
   }
   private Vector mouseList = new Vector();

   public void addItem(String item)
   {
      super.addItem(item);
   }

   public WFCList()
   {
      // Integral height is turned off so the list keeps the exact height it is given. The tab stop
      // is turned off to match focusTraversable starting as false.
      super.setIntegralHeight(false);
      super.setTabStop(false);
   }

   public void addItemListener(IItemListener l)
   {
      getItemListener().addListener(l);
   }

   public Object getUIPeer()
   {
      return this;
   }

   public void addFocusListener(IFocusListener l)
   {
      getFocusListener().addListener(l);
   }

   public boolean isFocusTraversable()
   {
      return focusTraversable;
   }

   public boolean isEventSource(Object source)
   {
      if (source != this)
         return false;
      return true;
   }

   /**
    * Asserts the SYSTEM permission before changing the form's active control. The list must be on
    * a form.
    */
   public void requestFocus()
   {
      PolicyEngine.assertPermission(PermissionID.SYSTEM);
      super.getForm().setActiveControl(this);
   }

   public boolean isEnabled()
   {
      return super.getEnabled();
   }

   public int getParentIBackground()
   {
      if (super.getParent() != null)
         return super.getParent().getBackColor().getRGB();
      // Integer.MAX_VALUE stands for "no parent", since there is no parent colour to return.
      return Integer.MAX_VALUE;
   }

   /**
    * Mouse-down events from WFC are delivered to each listener through mouseReleased, wrapped in a
    * WFCMouseEvent whose source is this list.
    */
   public void mouseClicked(Object sender, com.ms.wfc.ui.MouseEvent e)
   {
      Enumeration enumeration = mouseList.elements();
      while (enumeration.hasMoreElements())
      {
         ((IMouseListener)enumeration.nextElement()).mouseReleased(new WFCMouseEvent(this, e));
      }
   }

   public void repaint()
   {
      super.update();
   }

   public IFont getIFont()
   {
      return new WFCFont(super.getFont());
   }

   public void setIFont(IFont ifont)
   {
      super.setFont((Font)ifont.getUIPeer());
   }

   public void addMouseListener(IMouseListener l)
   {
      mouseList.addElement(l);
      // The WFC handler is attached only when the first listener is added, so one handler serves
      // all listeners.
      if (mouseList.size() == 1)
         super.addOnMouseDown(new MouseEventHandler(this, "mouseClicked"));
   }

   public boolean isValid()
   {
      return true;
   }

   public void removeKeyListener(IKeyListener l)
   {
      getKeyListener().removeListener(l);
   }

   public void addKeyListener(IKeyListener l)
   {
      getKeyListener().addListener(l);
   }

   public void removeItemListener(IItemListener l)
   {
      getItemListener().removeListener(l);
   }
   private WFCFocusListener getFocusListener()
   {
      if (FocusListener == null)
         FocusListener = new WFCFocusListener(this);
      return FocusListener;
   }

   public void changeItemAt(int index, String item)
   {
      super.setItem(index, item);
   }

   private WFCItemListener getItemListener()
   {
      if (ItemListener == null)
         ItemListener = new WFCItemListener(this);
      return ItemListener;
   }

   public void insertItemAt(int index, String item)
   {
      super.insertItem(index, item);
   }

   public int getIBackground()
   {
      return super.getBackColor().getRGB();
   }

   public void setIBackground(int color)
   {
      super.setBackColor(new com.ms.wfc.ui.Color(color));
   }

   /**
    * Keeps the reported traversable state and the native tab stop in step.
    */
   public void setFocusTraversable(boolean focusable)
   {
      focusTraversable = focusable;
      super.setTabStop(focusable);
   }
}
