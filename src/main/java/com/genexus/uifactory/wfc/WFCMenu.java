/*
 * Wraps a WFC MenuItem behind the IMenu interface and translates between the GX integer flags and
 * WFC booleans. The eight-argument constructor builds a clickable item that reports clicks to a
 * single IActionListener, tagged with the menu's name. It can also add a shortcut and a check
 * toggle. The five-argument constructor sets only text and enabled state and registers no click
 * handler. Sub-items and separators are appended to the wrapped item.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Menu;
import com.ms.wfc.ui.MenuItem;

public class WFCMenu implements IMenu
{
   MenuItem menu;
   String name;
   /**
    * Only one listener is kept. Each addActionListener call replaces the previous one.
    */
   IActionListener actionListener;

   public Object getUIPeer()
   {
      return menu;
   }

   public String getCaption()
   {
      return menu.getText();
   }

   public void setCaption(String caption)
   {
      menu.setText(caption);
   }

   /**
    * The GX getters return 1 for true and 0 for false. The matching setters treat any non-zero
    * value as true.
    */
   public byte getGXEnabled()
   {
      if (menu.getEnabled())
         return 1;
      return 0;
   }

   public void setGXEnabled(int enabled)
   {
      menu.setEnabled(enabled != 0);
   }

   public WFCMenu(String text, String name, String description, int key, boolean checked, boolean enabled, boolean visible, int shortcutModifier)
   {
      this.name = name;
      menu = new MenuItem();
      setText(text);
      // Only items created already checked get the toggle handler, so each click flips their check
      // mark. Items created unchecked never toggle on click.
      if (checked)
      {
         menu.setChecked(true);
         menu.addOnClick(new EventHandler(this, "checkmenu_click"));
      }
      // The key is combined with the modifier only when a modifier is given. With a modifier of 0,
      // the key is ignored and no shortcut is shown.
      if (shortcutModifier != 0)
      {
         menu.setShortcut(key | shortcutModifier);
         menu.setShowShortcut(true);
      }
      menu.setEnabled(enabled);
      menu.setVisible(visible);
      // Reports clicks through menu_click, which needs addActionListener to have been called
      // first.
      menu.addOnClick(new EventHandler(this, "menu_click"));
   }

   public IMenuItem add(IMenuItem item)
   {
      ((Menu)menu).add((MenuItem)item.getUIPeer());
      return item;
   }

   /**
    * Appends an item whose text is "-", which WFC draws as a separator line.
    */
   public void addSeparator()
   {
      ((Menu)menu).add(new MenuItem("-"));
   }

   public byte getGXChecked()
   {
      if (menu.getChecked())
         return 1;
      return 0;
   }

   public void setGXChecked(int checked)
   {
      menu.setChecked(checked != 0);
   }

   /**
    * Registers no click handler, so an action listener added to a menu built this way is never
    * called.
    */
   public WFCMenu(String text, String name, String description, int key, boolean enabled)
   {
      this.name = name;
      menu = new MenuItem();
      menu.setText(text);
      menu.setEnabled(enabled);
   }

   public void setVisible(boolean visible)
   {
      menu.setVisible(visible);
   }

   public boolean getVisible()
   {
      return menu.getVisible();
   }

   public byte getGXVisible()
   {
      if (menu.getVisible())
         return 1;
      return 0;
   }

   public void setGXVisible(int visible)
   {
      menu.setVisible(visible != 0);
   }

   public void addActionListener(IActionListener listener)
   {
      actionListener = listener;
   }

   public String getName()
   {
      return name;
   }

   private void checkmenu_click(Object sender, Event e)
   {
      menu.setChecked(!menu.getChecked());
   }

   /**
    * Passes this menu's name as the action command, so the listener can tell menus apart by name.
    */
   private void menu_click(Object sender, Event e)
   {
      actionListener.actionPerformed(new WFCActionEvent(this, 0, name));
   }

   public String getText()
   {
      return menu.getText();
   }

   public void setText(String text)
   {
      menu.setText(text);
   }
}
