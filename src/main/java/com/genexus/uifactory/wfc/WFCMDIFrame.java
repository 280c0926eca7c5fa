/*
 * Single top-level MDI container window, obtained through getInstance and created maximized and
 * visible on first use. Panels can be added and docked, a toolbar can be swapped in, and a status
 * bar can be set once. The closing event is intercepted: it either runs the application's MDI
 * client cleanup or cancels the close once disableMDIClose has been called.
 */
package com.genexus.uifactory.wfc;

import com.genexus.Application;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IToolBar;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DockStyle;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.FormWindowState;
import com.ms.wfc.ui.ToolBar;
import com.ms.win32.User32;

public class WFCMDIFrame extends Form
{
   /**
    * Created lazily by getInstance. Every later getInstance call returns this same frame.
    */
   static WFCMDIFrame instance = null;
   private ToolBar wfcToolbar;
   boolean statusBarSet = false;
   private boolean closeDisabled = false;

   public void disableMDIMaximizeButton()
   {
      super.setMaximizeBox(false);
   }

   public void setToolBar(IToolBar toolBar)
   {
      // Asserts the SYSTEM permission before the native User32 call. Window updates stay locked
      // while the old toolbar is removed and the new one added, and passing 0 releases the lock.
      PolicyEngine.assertPermission(PermissionID.SYSTEM);
      // Avoid flicker while the toolbar is replaced
      User32.LockWindowUpdate(super.getHandle());
      if (wfcToolbar != null)
         super.remove(wfcToolbar);
      wfcToolbar = (ToolBar)toolBar.getUIPeer();
      super.add(wfcToolbar);
      User32.LockWindowUpdate(0);
   }

   public WFCMDIFrame()
   {
      super.setIsMDIContainer(true);
      super.setWindowState(FormWindowState.MAXIMIZED);
      super.setVisible(true);
      super.setLocation(0, 0);
      super.addOnClosing(new CancelEventHandler(this, "windowClosing"));
   }

   public void add(IPanel panel, String constraints)
   {
      Control comp = (Control)panel.getUIPeer();
      super.add(comp);
      // Only the "South" constraint is acted on, and it docks the panel to the bottom. Any other
      // value leaves the default docking.
      if (constraints.equals("South"))
         comp.setDock(DockStyle.BOTTOM);
   }

   /**
    * Setting e.cancel keeps the window open. Otherwise the application's MDI client cleanup runs
    * and the close goes ahead.
    */
   private void windowClosing(Object sender, CancelEvent e)
   {
      if (!closeDisabled)
         Application.cleanupMDIClient();
      else
         e.cancel = true;
   }

   public void disableMDIClose()
   {
      closeDisabled = true;
   }

   public void disableMDIMinimizeButton()
   {
      super.setMinimizeBox(false);
   }

   /**
    * Only the first call adds and docks a panel. Later calls are ignored, even with a different
    * panel.
    */
   void setStatusBar(IPanel panel)
   {
      if (!statusBarSet)
      {
         Control comp = (Control)panel.getUIPeer();
         super.add(comp);
         comp.setDock(DockStyle.BOTTOM);
         statusBarSet = true;
      }
   }

   public static WFCMDIFrame getInstance()
   {
      if (instance == null)
         instance = new WFCMDIFrame();
      return instance;
   }
}
