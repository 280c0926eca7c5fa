/*
 * Base class for components that own no native window and are drawn by their parent WFCPanel
 * instead. Each one keeps its own bounds, colours, font and visibility. Any change that affects
 * appearance calls invalidateUpdate, which asks the parent control to repaint the affected
 * rectangle. setParent must come before anything that reaches the parent: repaint,
 * getParentIBackground, getPaintRect and addMouseListener. Mouse input arrives through a handler
 * on the parent and is filtered by a hit test against this component's bounds. Focus, keyboard and
 * enable state are accepted but ignored.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Rectangle;

import java.util.Enumeration;
import java.util.Vector;

public abstract class WFCLightweightComponent implements IComponent
{
   /**
    * Returns 0 while no foreground colour has been set. The same holds for getIBackground.
    */
   public int getIForeground()
   {
      if (foreground == null)
         return 0;
      return foreground.getRGB();
   }

   public void setIForeground(int color)
   {
      setForeColor(new Color(color));
   }

   protected void setBackColor(com.ms.wfc.ui.Color background)
   {
      // Repaints only when the colour really changes. setForeColor and setFont use the same check.
      if (!background.equals(this.background))
      {
         this.background = background;
         invalidateUpdate(getBounds());
      }
   }

   protected com.ms.wfc.ui.Color getBackColor()
   {
      return background;
   }

   public boolean isVisible()
   {
      return visible;
   }
   /**
    * Bounds are kept in the parent's unscrolled coordinates. getPaintRect shifts them by the
    * parent's scroll offset.
    */
   private int x, y, height, width;
   private boolean visible = true;

   /**
    * originalArea only grows in this method. setBounds then replaces it whenever the new bounds
    * differ from the current ones.
    */
   public void setSize(int width, int height)
   {
      if (width > originalArea.width)
         originalArea.width = width;
      if (height > originalArea.height)
         originalArea.height = height;
      setBounds(x, y, width, height);
   }

   public void setBounds(int x, int y, int width, int height)
   {
      // Setting the same bounds again does nothing, so no repaint is triggered. The union is taken
      // before the fields change so the vacated area is cleared as well.
      if (this.x != x || this.y != y || this.width != width || this.height != height)
      {
         // Repaint both the old and the new area
         Rectangle union = Rectangle.union(getBounds(), new Rectangle(x, y, width, height));
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
         originalArea = new Rectangle(x, y, width, height);
         invalidateUpdate(union);
      }
   }

   private void invalidateUpdate(Rectangle union)
   {
      // Before setParent is called, invalidation requests are dropped silently.
      if (parent != null)
         ((com.ms.wfc.ui.Control)parent).invalidate(union);
   }

   public Rectangle getBounds()
   {
      return new Rectangle(x, y, width, height);
   }

   public void setWidth(int width)
   {
      setBounds(x, y, width, height);
   }

   public int getWidth()
   {
      return width;
   }

   public void setEnabled(boolean enabled)
   {
   }

   public boolean isFocusTraversable()
   {
      return false;
   }

   public boolean isEventSource(Object source)
   {
      if (source != this)
         return false;
      return true;
   }
   /**
    * Filled by addMouseListener. The parent's mouse handler is attached when this holds its first
    * entry.
    */
   Vector mouseList = new Vector();

   public void requestFocus()
   {
      //Do Nothing
   }

   public boolean isEnabled()
   {
      return true;
   }

   public Object getUIPeer()
   {
      return this;
   }

   public int getParentIBackground()
   {
      return ((com.ms.wfc.ui.Control)parent).getBackColor().getRGB();
   }

   public void mouseClicked(Object sender, com.ms.wfc.ui.MouseEvent e)
   {
      // The parent receives the mouse events; only react when they fall inside this component
      if (e.x < x || e.y < y || e.x > x + width || e.y > y + height)
         return;
      Enumeration enumeration = mouseList.elements();
      while (enumeration.hasMoreElements())
      {
         ((IMouseListener)enumeration.nextElement()).mouseReleased(new WFCMouseEvent(this, e));
      }
   }

   public void repaint()
   {
      ((com.ms.wfc.ui.Control)parent).update();
   }

   public IFont getIFont()
   {
      return new WFCFont(font);
   }

   public void setIFont(IFont ifont)
   {
      setFont((Font)ifont.getUIPeer());
   }

   /**
    * Requires the parent to be a ScrollPanel. It throws when the component lies entirely above or
    * left of the visible origin, and otherwise clips the rectangle at 0. For example, y=10, dy=-30
    * and height=50 give abs_y=-20, which is clipped to a rectangle starting at 0 with height 30.
    */
   protected Rectangle getPaintRect() throws Exception
   {
      int abs_y = y + ((ScrollPanel)getParent()).dy;
      int abs_x = x + ((ScrollPanel)getParent()).dx;
      int real_height = height;
      int real_width = width;

      if (abs_y + real_height < 0 || abs_x + real_width < 0)
         throw new Exception();

      if (abs_y < 0)
      {
         real_height += abs_y;
         abs_y = 0;
      }

      if (abs_x < 0)
      {
         real_width += abs_x;
         abs_x = 0;
      }
      return new Rectangle(abs_x, abs_y, real_width, real_height);
   }

   /**
    * Called by the parent with its Graphics. Subclasses normally draw within getPaintRect.
    */
   public abstract void paint(com.ms.wfc.ui.Graphics g);

   public WFCLightweightComponent(int x, int y, int width, int height)
   {
      originalArea = new Rectangle(x, y, width, height);
   }

   public WFCPanel getParent()
   {
      return parent;
   }
   private WFCPanel parent;
   private Rectangle originalArea;

   public void addKeyListener(IKeyListener l)
   {
   }

   public void setVisible(boolean visible)
   {
      if (this.visible == visible)
         return;
      this.visible = visible;
      invalidateUpdate(getBounds());
   }

   /**
    * Also registers this component with the parent so the parent can paint it. The parent must be
    * non-null.
    */
   public void setParent(WFCPanel parent)
   {
      this.parent = parent;
      parent.add(this);
   }

   /**
    * Only the first listener attaches the handler to the parent, so every listener is served by
    * one mouseClicked handler. The parent must already be set.
    */
   public void addMouseListener(IMouseListener l)
   {
      mouseList.addElement(l);
      if (mouseList.size() == 1)
      {
         ((com.ms.wfc.ui.Control)getParent()).addOnMouseDown(new com.ms.wfc.ui.MouseEventHandler(this, "mouseClicked"));
      }
   }

   public IComponent getIComponent()
   {
      return this;
   }

   public void setTop(int top)
   {
      setBounds(x, top, width, height);
   }

   protected void setForeColor(com.ms.wfc.ui.Color foreground)
   {
      if (!foreground.equals(this.foreground))
      {
         this.foreground = foreground;
         invalidateUpdate(getBounds());
      }
   }

   public int getTop()
   {
      return y;
   }

   protected com.ms.wfc.ui.Color getForeColor()
   {
      return foreground;
   }

   protected void setFont(com.ms.wfc.ui.Font font)
   {
      if (!font.equals(this.font))
      {
         this.font = font;
         invalidateUpdate(getBounds());
      }
   }
   private com.ms.wfc.ui.Color background, foreground;
   private Font font;

   protected Font getFont()
   {
      return font;
   }

   public void setLeft(int left)
   {
      setBounds(left, y, width, height);
   }

   public void addFocusListener(IFocusListener l)
   {
      // Lightweight components do not take the focus
   }

   public void invalidate()
   {
      invalidateUpdate(getBounds());
   }

   public void validate()
   {
      invalidate();
   }

   public int getLeft()
   {
      return x;
   }

   public void setHeight(int height)
   {
      setBounds(x, y, width, height);
   }

   public int getHeight()
   {
      return height;
   }

   public int getIBackground()
   {
      if (background == null)
         return 0;
      return background.getRGB();
   }

   public void setIBackground(int color)
   {
      setBackColor(new com.ms.wfc.ui.Color(color));
   }

   public void setFocusTraversable(boolean focusable)
   {
      //Do nothing
   }

   public void setLocation(int x, int y)
   {
      setBounds(x, y, width, height);
   }
}
