/*
 * Relays a WFC control's selection or check-state change to every registered IItemListener as a
 * WFCItemEvent. One of three constructors picks the source control: a CheckBox, a WFCList or a
 * WFCChoice. The first addListener call binds the matching WFC event to itemStateChanged. Changes
 * the list or combo made through its own select method are filtered out by asking the control
 * whether it is selecting.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IItemListener;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.ComboBox;
import com.ms.wfc.ui.ListBox;

import java.util.Enumeration;
import java.util.Vector;

public class WFCItemListener
{
   private CheckBox form;
   private Vector list = new Vector();
   private WFCList listBox;
   private WFCChoice comboBox;
   /**
    * Set on the first addListener call and never cleared, so the WFC event handler is registered
    * at most once however many listeners come and go.
    */
   private boolean handlerAttached;

   public WFCItemListener(WFCChoice comboBox)
   {
      this.comboBox = comboBox;
   }

   public void addListener(IItemListener itemListener)
   {
      list.addElement(itemListener);
      // The WFC handler is attached once, when the first listener is ever added. removeListener never
      // detaches it.
      if (!handlerAttached)
      {
         handlerAttached = true;
         // Exactly one of form, listBox or comboBox is set by the constructor used, so the first
         // non-null one decides which WFC event is hooked.
         if (form != null)
         {
            // The handler is bound by the method name string, so it must match the private
            // itemStateChanged method below.
            form.addOnCheckStateChanged(new EventHandler(this, "itemStateChanged"));
         }
         else if (listBox != null)
         {
            ((ListBox)listBox).addOnSelectedIndexChanged(new EventHandler(this, "itemStateChanged"));
         }
         else
         {
            ((ComboBox)comboBox).addOnSelectedIndexChanged(new EventHandler(this, "itemStateChanged"));
         }
      }
   }

   public WFCItemListener(CheckBox form)
   {
      this.form = form;
   }

   public WFCItemListener(WFCList listBox)
   {
      this.listBox = listBox;
   }

   /**
    * Each delivery builds a fresh WFCItemEvent per listener. Listeners are notified in the order
    * they were added.
    */
   private void itemStateChanged(Object sender, Event eventArgs)
   {
      // Ignore changes made programmatically through select()
      if (comboBox != null && comboBox.isSelectingState())
      {
         return;
      }
      if (listBox != null && listBox.isSelectingState())
      {
         return;
      }
      Enumeration enumeration = list.elements();
      while (enumeration.hasMoreElements())
      {
         ((IItemListener)enumeration.nextElement()).itemStateChanged(new WFCItemEvent(sender, eventArgs));
      }
   }

   public void removeListener(IItemListener itemListener)
   {
      list.removeElement(itemListener);
   }
}
