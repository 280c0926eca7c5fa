package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.UIFactory;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ComboBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DrawItemEventHandler;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Graphics;

/**
 * ComboBox adapter behind IChoice. Items are owner-drawn by comboBox1_drawItem, and each listener
 * wrapper is created the first time it is needed.
 */
public class WFCChoice extends ComboBox implements IChoice
{
	/*****************************************************************************************
	*			GENEXUS INTERFACE
	*****************************************************************************************/
   /**
    * Constructs an empty <code>Choice</code>.
    */
	public WFCChoice()
	{
		super();
		setAnchor(WFCUIFactory.defaultAnchor);
		setStyle(2);
		addOnClick(new EventHandler(this, "doDropDown"));
		setTabStop(false);
		setIntegralHeight(false);
		setDrawMode(1);
		// Every row is painted by comboBox1_drawItem, with colors taken from this control's own
		// fore and back colors.
		addOnDrawItem( new DrawItemEventHandler(this, "comboBox1_drawItem"));
		// gotFocus opens the drop-down list only when gxStyle is 1.
		addOnGotFocus(new EventHandler(this, "gotFocus"));
	}

	public void setColWidth(int value)
	{
		width = value;
	}

	/**
	 * Selects the item at the specified index.
	 * @param index the index of the item to be selected.
	 */
	public void select(int index)
	{
		// The flag is true only while the base class applies this programmatic selection, so
		// isSelectingState() can tell that change apart from a user pick.
		isSelectingState = true;
		super.setSelectedIndex(index);
		isSelectingState = false;
	}
	/**
	 * Get the color of the object.
	 * @return the Colors for this object.
	 */
	public int getIForeground()
	{
		return super.getForeColor().getRGB();
	}
	/**
	 * Get the top margin of the object.
	 * @return the top margin for this object.
	 */
	public int getTopMargin()
	{
		return 0;
	}
	/**
	 * Forces an object to be validated.
	 */
	public void validate()
	{
		super.invalidate();
	}
	/**
	 * gets the left margin of the object.
	 * @return the left margin for this object.
	 */
	public int getLeftMargin()
	{
		return 0;
	}

	/**
	 * Get the visible state.
	 * @return true if the object is visible false otherwise.
	 */
	public boolean isVisible()
	{
		return super.getVisible();
	}
	/**
	 * Requests that the object get the focus (see Object.requestFocus)
	 */
	public void requestFocus()
	{
		// The SYSTEM permission is asserted before focus is moved by making this the form's active
		// control.
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		getForm().setActiveControl(this);
	}

	/**
	 * Get the enabled state.
	 * @return true if the object is enabled false otherwise.
	 */
	public boolean isEnabled()
	{
		return super.getEnabled();
	}
	/**
	 * Get the parent's background color.
	 * @return the background of the object's parent, or Integer.MAX_VALUE if there is no parent.
	 */
	public int getParentIBackground()
	{
		if (getParent() != null)
			return getParent().getBackColor().getRGB();
		else
			return Integer.MAX_VALUE;
	}
	/**
	 * Get the font.
	 * @return the uifactory font.
	 */
	public com.genexus.uifactory.IFont getIFont()
	{
		// Each call wraps a new WFCFont copy of the current font, not the font itself.
		return (com.genexus.uifactory.IFont)(com.genexus.uifactory.IFont) new WFCFont(super.getFont());
	}
	/**
	 * Draws the entire value of the choice to the graphics object at the specified coordinates and within
	 * the specified size.
	 * @param graphics the graphics object to paint into.
	 * @param px the x location to paint into.
	 * @param py the y location to paint into.
	 * @param width the width of the area to paint into.
	 * @param height the height of the area to paint into.
	 */
	public void drawValue(final com.genexus.uifactory.IGraphics graphics, final int px, final int py, final int width, final int height)
	{
		// The peer must be a WFC Graphics or the cast throws ClassCastException. The area is
		// filled with the graphics' current brush before the text is drawn.
		Graphics graph = (Graphics) graphics.getUIPeer();
		graph.fill(px, py, width, height);
		graph.setTextColor(this.getForeColor());
		graph.setFont(this.getFont());
		String s = this.getText();
		// Text starts at (px, py). Width and height only bound the fill, not the text.
		graph.drawString(s, px,py,2048);
	}
	/**
	 * Get the bottom margin of the component.
	 * @return the bottom margin of the component.
	 */
	public int getBottomMargin()
	{
      return 0;
	}
	/**
	 * Perform a partial repaint of the object.
	 */
	public void repaint()
	{
		// Only calls update, so areas not already invalid are not redrawn. WFCComponent.repaint
		// invalidates first.
		super.update();
	}
	/**
	 * Updates the form that contains this object.
	 */
	public void parentUpdate()
	{
		((Control)super.getForm() ).update();
	}
	/**
	 * Get the color of the object.
	 * @return the background color for this object.
	 */
	public int getIBackground()
	{
		return super.getBackColor().getRGB();
	}
	/**
	 * Set the background object (see Object.setBackground)
	 * @param color the new background for this object.
	 */
	public void setIBackground(int color)
	{
		super.setBackColor(new Color(color));
	}

	/**
	 * Set the font used by the object.
	 * @param font The new font for this object.
	 */
	public void setIFont(com.genexus.uifactory.IFont font)
	{
		super.setFont((Font)font.getUIPeer());
	}

	/**
	 * Set the color of the object.
	 * @param foreground the new foreground for this object.
	 */
	public void setIForeground(int foreground)
	{
		super.setForeColor(new Color(foreground));
	}
	/**
	 * Set the traversability of the object.
	 * focus to the next or previous components (see Component.setFocusTraversable)
	 * @param focusTraversable the focus traversability status
	 */
	public void setFocusTraversable(boolean focusTraversable)
	{
		// The flag is kept separately so isFocusTraversable returns exactly what was last set
		// here.
		this.focusTraversable = focusTraversable;
		setTabStop(focusTraversable);
	}

	/**
	 * gets the focus traversability of theobject.
	 * @return the focus traversability Status.
	 */
	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	/**
	 * Set the GeneXus style of the object, which selects the combo box style.
	 * @param value The gx style value for this object.
	 */
	public void setGXStyle(int value)
	{
		// Only 0 and 1 change the combo style; any other value is stored without touching it.
		// Value 1 also makes gotFocus drop the list down.
		gxStyle = value;
		if (gxStyle == 0)
		{
			setStyle(2);
		}
		else
			if (gxStyle == 1)
			{
				setStyle(1);
			}
	}
	/**
	 * Get the ui peer on the object, which is this control itself.
	 * @return the Object representing the ui peer object.
	 */
	public Object getUIPeer()
	{
		return this;
	}

	/**
	 * Insert an Item in the Choice list.
	 * @param item the value of the item to be inserted.
	 * @param index the index at which to insert the item.
	 */
	public void insertItemAt(int index, String item)
	{
		// Unlike addItem, the text is stored as given, without trimming trailing blanks.
		super.insertItem(index, item);
	}

	/**
	 * change the Item at the specified index.
	 * @param item the new value of the item.
	 * @param index the index of the item to change.
	 */
	public void changeItemAt(int index, String item)
	{
		super.setItem(index, item);
	}

	public void removeKeyListener(IKeyListener keyListener)
	{
		getKeyListener().removeListener(keyListener);
	}

	public void addMouseListener( com.genexus.uifactory.IMouseListener mouseListener)
	{
		getMouseListener().addListener(mouseListener);
	}

	// Click handler registered in the constructor; does nothing.
	public void doDropDown(Object sender, Event e)
   {
   }

	public void removeMouseListener( com.genexus.uifactory.IMouseListener mouseListener)
	{
		getMouseListener().removeListener(mouseListener);
	}

	public void addFocusListener( com.genexus.uifactory.IFocusListener focusListener)
	{
		getFocusListener().addListener(focusListener);
	}

	public void removeFocusListener( com.genexus.uifactory.IFocusListener focusListener)
	{
		getFocusListener().removeListener(focusListener);
	}

	public void addItemListener( com.genexus.uifactory.IItemListener itemListener)
	{
		getItemListener().addListener(itemListener);
	}

	public void removeItemListener( com.genexus.uifactory.IItemListener itemListener)
	{
		getItemListener().removeListener(itemListener);
	}

	public com.genexus.uifactory.IComponent getIComponent()
	{
		return this;
	}

	public void addItem(String item)
	{
		// Trailing blanks are removed first, so getItem returns the trimmed text.
		super.addItem(com.genexus.GXutil.rtrim(item));
	}

	boolean isSelectingState()
	{
		return isSelectingState;
	}

	public boolean isEventSource(Object object)
	{
		// Identity check: only this exact instance is a source, never an equal object.
		return (object != this)?false:true;
	}

	// Item states that are drawn as selected.
	private boolean isSelected(int itemState)
	{
		// Only these two state values draw as selected; every other state draws as unselected.
		return ((itemState == 17) || (itemState == 4113));
	}

	private Color getSelectedForeground()
	{
		// Selected text uses the background color, so a selected row shows the control's colors
		// swapped.
		return getBackColor();
	}

	private Color getSelectedBackground()
	{
		// When the colors equal UIFactory colors 8 and 5, the selection is drawn in
		// Color.HIGHLIGHT instead of the foreground.
		if (getForeColor().equals( new Color(UIFactory.getColor(8))) && getBackColor().equals(new Color(UIFactory.getColor(5))))
			return Color.HIGHLIGHT;
		else
			return getForeColor();
	}

	private Color getUnselectedForeground()
	{
		return getForeColor();
	}

	private Color getUnselectedBackground()
	{
		return getBackColor();
	}

	private void comboBox1_drawItem(Object sender, com.ms.wfc.ui.DrawItemEvent e)
	{
		e.drawFocusRect();
		e.drawBackground();
		String text = "";
		// A negative index draws item 0, or an empty string when the list has no items.
		if( e.index < 0 )
		{
			if( getItemCount() > 0 )
				text = (String)getItem( 0 );
		}
		else
			text = (String) getItem( e.index );
		e.graphics.setTextColor((isSelected(e.state)) ? getSelectedForeground() : getUnselectedForeground() );
		e.graphics.setBackColor((isSelected(e.state)) ? getSelectedBackground() : getUnselectedBackground() );
		e.graphics.setBrush(new Brush((isSelected(e.state)) ? getSelectedBackground() : getUnselectedBackground() ));
		// The row is filled with the chosen background before the text, over what drawBackground
		// painted.
		e.graphics.fill(e.rect);
		e.graphics.drawString(text, e.rect, 2080);
	}

	protected boolean processDialogKey(int keyval)
	{
		// The base class is never called, so every dialog key is reported as not processed.
		return false;
	}

	private WFCFocusListener getFocusListener()
	{

		if (FocusListener == null)
		{
			FocusListener = new WFCFocusListener(this);
		}
		return FocusListener;
	}

	public void gotFocus(Object sender, Event eventObj)
	{
		if( gxStyle == 1 )
			setDroppedDown(true);
	}

	private WFCItemListener getItemListener()
	{
		if (ItemListener == null)
			ItemListener = new WFCItemListener(this);
		return ItemListener;
	}

	private WFCKeyListener getKeyListener()
	{
		if (KeyListener == null)
			KeyListener = new WFCKeyListener(this);
		return KeyListener;
	}

	public void addKeyListener( com.genexus.uifactory.IKeyListener keyListener)
	{
         getKeyListener().addListener(keyListener);
	}

	/////////////////////////////////////////////////////////////////////////////

	private WFCMouseListener mouseListener;
	private WFCItemListener ItemListener;
	private WFCKeyListener KeyListener;
	private WFCFocusListener FocusListener;

	private int gxStyle = 0;
	private boolean focusTraversable = false;
	private int width;
	private boolean isSelectingState = false;
	/**
	 * One listener wrapper per control, created on first use. A remove call before any add still
	 * creates it.
	 */
	private WFCMouseListener getMouseListener()
	{
		if (mouseListener == null)
		{
			mouseListener = new WFCMouseListener(this);
		}
		return mouseListener;
	}


}
