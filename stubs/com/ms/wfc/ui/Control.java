// Stand-in for the Microsoft VM class com.ms.wfc.ui.Control: keeps a control's state (children, bounds, text, colours, font, visibility, focus) and raises its events; nothing is drawn on screen.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.app.Application;
import com.ms.wfc.app.Message;
import com.ms.wfc.core.Component;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IComponent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Input comes as the window messages user input would send, through sendMessage: WM_KEYDOWN and
 * WM_KEYUP (wParam = key data), WM_CHAR (wParam = character), WM_LBUTTONDOWN, WM_LBUTTONUP (then
 * Click), WM_LBUTTONDBLCLK, WM_RBUTTONDOWN, WM_RBUTTONUP (lParam = x | y << 16), WM_MOUSEMOVE and
 * WM_MOUSELEAVE (MouseEnter and MouseLeave), WM_PAINT (Paint, over an in-memory bitmap). update()
 * paints a control that was invalidated.
 */
public class Control extends Component implements IComponent
{
	static final String CLICK = "Click", PAINT = "Paint", TEXTCHANGED = "TextChanged";
	static final Font DEFAULT_FONT = new Font("MS Sans Serif", 8, 8, 400, false, false, false);
	private static final HashMap handles = new HashMap();
	private static int lastHandle;
	private static Control focused;

	Control parent;
	private final ArrayList controls = new ArrayList();
	boolean visible = true;
	private boolean enabled = true, tabStop = true, invalid, hover, disposed;
	private int left, top, width, height, handle, anchor = 5, dock;
	private String text = "", name = "";
	private Color backColor, foreColor;
	private Font font;
	private Cursor cursor;

	public void addOnClick(EventHandler h)
	{
		addEventHandler(CLICK, h);
	}

	public void addOnDoubleClick(EventHandler h)
	{
		addEventHandler("DoubleClick", h);
	}

	public void addOnMouseDown(MouseEventHandler h)
	{
		addEventHandler("MouseDown", h);
	}

	public void addOnMouseUp(MouseEventHandler h)
	{
		addEventHandler("MouseUp", h);
	}

	public void addOnMouseEnter(EventHandler h)
	{
		addEventHandler("MouseEnter", h);
	}

	public void addOnMouseLeave(EventHandler h)
	{
		addEventHandler("MouseLeave", h);
	}

	public void addOnPaint(PaintEventHandler h)
	{
		addEventHandler(PAINT, h);
	}

	public void addOnGotFocus(EventHandler h)
	{
		addEventHandler("GotFocus", h);
	}

	public void addOnResize(EventHandler h)
	{
		addEventHandler("Resize", h);
	}

	public void addOnTextChanged(EventHandler h)
	{
		addEventHandler(TEXTCHANGED, h);
	}

	public void addOnDestroyHandle(EventHandler h)
	{
		addEventHandler("DestroyHandle", h);
	}

	/**
	 * Used by the WFC key and focus listeners, as the three below.
	 */
	public void addOnLostFocus(EventHandler h)
	{
		addEventHandler("LostFocus", h);
	}

	public void addOnKeyDown(KeyEventHandler h)
	{
		addEventHandler("KeyDown", h);
	}

	public void addOnKeyUp(KeyEventHandler h)
	{
		addEventHandler("KeyUp", h);
	}

	public void addOnKeyPress(KeyPressEventHandler h)
	{
		addEventHandler("KeyPress", h);
	}

	protected void onClick(Event e)
	{
		raiseEvent(CLICK, e);
	}

	public void add(Control c)
	{
		if (c.parent != null)
			c.parent.remove(c);
		controls.add(c);
		c.parent = this;
		layoutDocked();
	}

	public void remove(Control c)
	{
		if (controls.remove(c))
		{
			c.parent = null;
			layoutDocked();
		}
	}

	public Control[] getControls()
	{
		return (Control[]) controls.toArray(new Control[0]);
	}

	public Control getControl(int index)
	{
		return (Control) controls.get(index);
	}

	public Control getParent()
	{
		return parent;
	}

	/**
	 * The form this control lies in, or null.
	 */
	public Form getForm()
	{
		Control c = parent;
		while (c != null && !(c instanceof Form))
			c = c.parent;
		return (Form) c;
	}

	/**
	 * Colours, font and cursor not set are the parent's.
	 */
	public Color getBackColor()
	{
		return backColor != null ? backColor : defaultBackColor();
	}

	Color defaultBackColor()
	{
		return parent != null ? parent.getBackColor() : Color.CONTROL;
	}

	public void setBackColor(Color c)
	{
		backColor = c;
		invalidate();
	}

	public Color getForeColor()
	{
		return foreColor != null ? foreColor : defaultForeColor();
	}

	Color defaultForeColor()
	{
		return parent != null ? parent.getForeColor() : Color.CONTROLTEXT;
	}

	public void setForeColor(Color c)
	{
		foreColor = c;
		invalidate();
	}

	public Font getFont()
	{
		return font != null ? font : parent != null ? parent.getFont() : DEFAULT_FONT;
	}

	public void setFont(Font f)
	{
		font = f;
		invalidate();
	}

	public void setCursor(Cursor c)
	{
		cursor = c;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		changeText(value);
	}

	/**
	 * Sets the text as typing does, without going through an overriding setText.
	 */
	void changeText(String value)
	{
		if (value == null)
			value = "";
		if (!value.equals(text))
		{
			text = value;
			raiseEvent(TEXTCHANGED, new Event());
		}
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	public boolean getFocused()
	{
		return focused == this;
	}

	/**
	 * Moves the keyboard focus here (LostFocus on the control that had it, then GotFocus); a
	 * hidden or disabled control cannot take it.
	 */
	public boolean focus()
	{
		if (!visible || !enabled || disposed)
			return false;
		Control old = focused;
		if (old != this)
		{
			focused = this;
			if (old != null)
				old.raiseEvent("LostFocus", new Event());
			raiseEvent("GotFocus", new Event());
		}
		return true;
	}

	public void setTabStop(boolean value)
	{
		tabStop = value;
	}

	/**
	 * Used by the WFC buttons, check boxes and radio buttons.
	 */
	public boolean getTabStop()
	{
		return tabStop;
	}

	public void setAnchor(int value)
	{
		anchor = value;
	}

	public void setDock(int value)
	{
		dock = value;
		if (parent != null)
			parent.layoutDocked();
	}

	/**
	 * Lays out docked children in order, each taking its side of what the ones before left.
	 */
	private void layoutDocked()
	{
		int l = 0, t = 0, r = width, b = height;
		for (Object o : controls)
		{
			Control c = (Control) o;
			switch (c.dock)
			{
				case DockStyle.TOP:
					c.setBounds(l, t, r - l, c.height);
					t += c.height;
					break;
				case DockStyle.BOTTOM:
					c.setBounds(l, b - c.height, r - l, c.height);
					b -= c.height;
					break;
				case DockStyle.LEFT:
					c.setBounds(l, t, c.width, b - t);
					l += c.width;
					break;
				case DockStyle.RIGHT:
					c.setBounds(r - c.width, t, c.width, b - t);
					r -= c.width;
					break;
				case DockStyle.FILL:
					c.setBounds(l, t, r - l, b - t);
			}
		}
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setLeft(int value)
	{
		setBounds(value, top, width, height);
	}

	public void setTop(int value)
	{
		setBounds(left, value, width, height);
	}

	public void setWidth(int value)
	{
		setBounds(left, top, value, height);
	}

	public void setHeight(int value)
	{
		setBounds(left, top, width, value);
	}

	/**
	 * A change of size lays out the docked children and raises Resize.
	 */
	public void setBounds(int x, int y, int w, int h)
	{
		boolean resized = w != width || h != height;
		left = x;
		top = y;
		width = w;
		height = h;
		if (resized)
		{
			layoutDocked();
			raiseEvent("Resize", new Event());
		}
	}

	public void setLocation(int x, int y)
	{
		setBounds(x, y, width, height);
	}

	public void setLocation(Point p)
	{
		setBounds(p.x, p.y, width, height);
	}

	public void setSize(int w, int h)
	{
		setBounds(left, top, w, h);
	}

	/**
	 * The client area is the whole control (there are no borders here).
	 */
	public Point getSize()
	{
		return new Point(width, height);
	}

	public void setClientSize(Point size)
	{
		setBounds(left, top, size.x, size.y);
	}

	public Rectangle getClientRect()
	{
		return new Rectangle(0, 0, width, height);
	}

	public void invalidate()
	{
		invalid = true;
	}

	public void invalidate(Rectangle r)
	{
		invalid = true;
	}

	/**
	 * Paints now if the control was invalidated.
	 */
	public void update()
	{
		if (invalid && visible && !disposed)
		{
			invalid = false;
			sendMessage(0x000F, 0, 0);
		}
	}

	public void updateZOrder()
	{
	}

	public void bringToFront()
	{
		if (parent != null)
		{
			parent.controls.remove(this);
			parent.controls.add(0, this);
		}
	}

	/**
	 * A unique handle, by which fromHandle finds the control again.
	 */
	public int getHandle()
	{
		synchronized (handles)
		{
			if (handle == 0)
				handles.put(handle = ++lastHandle * 4, this);
		}
		return handle;
	}

	public static Control fromHandle(int handle)
	{
		synchronized (handles)
		{
			return (Control) handles.get(handle);
		}
	}

	/**
	 * True when the UI loop (Application.run) runs on another thread.
	 */
	public boolean getInvokeRequired()
	{
		return Application.isInvokeRequired();
	}

	/**
	 * Queues the call for the UI loop, or makes it at once when this thread may.
	 */
	public Object invokeAsync(final Delegate d, final Object[] args)
	{
		if (getInvokeRequired())
			Application.post(new Runnable()
			{
				public void run()
				{
					d.dynamicInvoke(args);
				}
			});
		else
			d.dynamicInvoke(args);
		return null;
	}

	public int sendMessage(int msg, int wParam, int lParam)
	{
		Message m = new Message(getHandle(), msg, wParam, lParam);
		wndProc(m);
		return m.result;
	}

	protected void wndProc(Message m)
	{
		int x = (short) m.lParam, y = (short) (m.lParam >> 16);
		switch (m.msg)
		{
			case 0x000F:
				if (paints())
					onPaint(new PaintEvent(new Bitmap(Math.max(width, 1), Math.max(height, 1)).getGraphics(), getClientRect()));
				break;
			case 0x0100:
				KeyEvent down = new KeyEvent(m.wParam);
				raiseEvent("KeyDown", down);
				if (!down.handled)
					processDialogKey(m.wParam);
				break;
			case 0x0101:
				raiseEvent("KeyUp", new KeyEvent(m.wParam));
				break;
			case 0x0102:
				KeyPressEvent press = new KeyPressEvent((char) m.wParam);
				raiseEvent("KeyPress", press);
				if (!press.handled)
					charTyped(press.keyChar);
				break;
			case 0x0200:
				if (!hover)
					raiseEvent("MouseEnter", new Event());
				hover = true;
				break;
			case 0x02A3:
				if (hover)
					raiseEvent("MouseLeave", new Event());
				hover = false;
				break;
			case 0x0201:
			case 0x0204:
				raiseEvent("MouseDown", new MouseEvent(m.msg == 0x0201 ? MouseButton.LEFT : MouseButton.RIGHT, 1, x, y, 0));
				break;
			case 0x0202:
			case 0x0205:
				raiseEvent("MouseUp", new MouseEvent(m.msg == 0x0202 ? MouseButton.LEFT : MouseButton.RIGHT, 1, x, y, 0));
				if (m.msg == 0x0202)
					onClick(new Event());
				break;
			case 0x0203:
				raiseEvent("DoubleClick", new Event());
		}
	}

	boolean paints()
	{
		return hasEventHandler(PAINT);
	}

	void onPaint(PaintEvent e)
	{
		raiseEvent(PAINT, e);
	}

	/**
	 * A character typed and not handled by KeyPress; Edit inserts it.
	 */
	void charTyped(char c)
	{
	}

	/**
	 * A key down not handled by KeyDown; the parents get it in turn.
	 */
	protected boolean processDialogKey(int keyData)
	{
		return parent != null && parent.processDialogKey(keyData);
	}

	/**
	 * Disposes the children, raises DestroyHandle and leaves the parent.
	 */
	public void dispose()
	{
		if (disposed)
			return;
		disposed = true;
		for (Control c : getControls())
			c.dispose();
		raiseEvent("DestroyHandle", new Event());
		if (focused == this)
			focused = null;
		if (parent != null)
			parent.remove(this);
		synchronized (handles)
		{
			handles.remove(handle);
		}
	}
}
