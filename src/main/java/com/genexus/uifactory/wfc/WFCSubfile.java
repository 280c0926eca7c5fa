package com.genexus.uifactory.wfc;

import com.genexus.ui.GUIObject;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.IGXSubfile;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ISubfileControl;
import com.genexus.util.FastVector;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.PaintEventHandler;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Rectangle;

import java.util.Vector;

/**
 * The grid of a subfile: a control that paints, on its Paint event, the title row, the row
 * buttons and the visible rows of the shared row vector, each cell drawn by its column's control
 * (ISubfileControl.drawValue) with the event's Graphics. The model (the GXSubfileBase) owns the
 * rows, the current cell, the scroll bars and the cell editors, and hit-tests the mouse events
 * this grid reports in its own coordinates. Screen row r starts at model.getTopBorderSize() + r *
 * rowHeight and a column at model.getWidthToCol(c); each cell has its grid line on its left and
 * top edges, and its content inside them (where the editor goes).
 */
public class WFCSubfile extends WFCComponent implements ISubfile
{
	private GXColumna[] columns;
	private FastVector rows;
	private int titleHeight;
	private IGXSubfile model;
	private java.awt.Rectangle pressed;
	private Vector mouseListeners = new Vector();
	private Vector actionListeners = new Vector();
	private boolean focusHooked;
	private boolean doubleClicked;

	public WFCSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model)
	{
		this.columns = columns;
		this.rows = rows;
		this.titleHeight = titleHeight;
		this.model = model;
		setBounds(left, top, width, height);
		addOnPaint(new PaintEventHandler(this, "paintEvent"));
		addOnDoubleClick(new EventHandler(this, "doubleClick"));
	}

	public boolean canGetFocus()
	{
		return getVisible() && getEnabled();
	}

	/**
	 * True when the grid can take the focus now, that is, it and its parents up to a form are
	 * shown.
	 */
	public boolean canGetFocusVisible()
	{
		for (Control c = this; c != null; c = c.getParent())
			if (!c.getVisible())
				return false;
		return getEnabled() && getForm() != null;
	}

	public void paint()
	{
		repaint();
	}

	public void paintClipped(java.awt.Rectangle r)
	{
		invalidate(new Rectangle(r.x, r.y, r.width, r.height));
		update();
	}

	/**
	 * Shows a title or row button (the bounds the model gives) pressed or raised.
	 */
	public void drawButtonBorder(java.awt.Rectangle bounds, boolean isPressed)
	{
		if (pressed != null)
			invalidate(new Rectangle(pressed.x, pressed.y, pressed.width, pressed.height));
		pressed = isPressed ? new java.awt.Rectangle(bounds) : null;
		paintClipped(bounds);
	}

	/**
	 * Listeners hear each press and release where it happened, and a click on each release; the
	 * release that ends a double click counts two clicks.
	 */
	public void addMouseListener(IMouseListener listener)
	{
		mouseListeners.addElement(listener);
		if (mouseListeners.size() == 1)
		{
			addOnMouseDown(new MouseEventHandler(this, "mouseDown"));
			addOnMouseUp(new MouseEventHandler(this, "mouseUp"));
		}
	}

	/**
	 * Listeners hear a double click on the grid, as those of a list do.
	 */
	public void addActionListener(IActionListener listener)
	{
		actionListeners.addElement(listener);
	}

	/**
	 * The current cell's focus mark depends on the focus, so the grid is painted again once the
	 * listeners have heard of the change.
	 */
	public void addFocusListener(IFocusListener listener)
	{
		super.addFocusListener(listener);
		if (!focusHooked)
		{
			focusHooked = true;
			addOnGotFocus(new EventHandler(this, "focusChanged"));
			addOnLostFocus(new EventHandler(this, "focusChanged"));
		}
	}

	/**
	 * Tab, Shift+Tab and the arrows move between cells: the key listeners have them, not the
	 * dialog.
	 */
	protected boolean processDialogKey(int keyData)
	{
		return false;
	}

	private void mouseDown(Object sender, MouseEvent e)
	{
		for (int i = 0; i < mouseListeners.size(); i++)
			((IMouseListener) mouseListeners.elementAt(i)).mousePressed(new WFCMouseEvent(this, e));
	}

	private void mouseUp(Object sender, MouseEvent e)
	{
		MouseEvent click = new MouseEvent(e.button, doubleClicked ? 2 : 1, e.x, e.y, e.delta);
		doubleClicked = false;
		for (int i = 0; i < mouseListeners.size(); i++)
			((IMouseListener) mouseListeners.elementAt(i)).mouseReleased(new WFCMouseEvent(this, e));
		for (int i = 0; i < mouseListeners.size(); i++)
			((IMouseListener) mouseListeners.elementAt(i)).mouseClicked(new WFCMouseEvent(this, click));
	}

	private void doubleClick(Object sender, Event e)
	{
		doubleClicked = true;
		for (int i = 0; i < actionListeners.size(); i++)
			((IActionListener) actionListeners.elementAt(i)).actionPerformed(new WFCActionEvent(this, e));
	}

	private void focusChanged(Object sender, Event e)
	{
		repaint();
	}

	private void paintEvent(Object sender, PaintEvent e)
	{
		Graphics g = e.graphics;
		int width = getWidth();
		int height = getHeight();
		int left = model.getLeftBorderSize();
		int top = model.getTopBorderSize();
		int rowHeight = model.getRowHeight();
		g.setBrush(new Brush(Color.CONTROL));
		g.fill(0, 0, width, height);
		drawButton(g, Color.CONTROL, new Rectangle(0, 0, left, top));
		int end = left;
		for (int c = 0; c < columns.length; c++)
		{
			int x = model.getWidthToCol(c);
			if (columns[c].isShowing() && x < width)
			{
				end = x + columns[c].getInternalWidth() + 1;
				drawTitle(g, columns[c], x, end - x);
			}
		}
		for (int r = 0; r < model.getVisibleRows(); r++)
		{
			int y = top + r * rowHeight;
			drawButton(g, Color.CONTROL, new Rectangle(0, y, left, rowHeight));
			g.setBrush(new Brush(Color.WINDOW));
			g.fill(left, y, end - left, rowHeight);
			int dataRow = model.getDataRow(r);
			for (int c = 0; dataRow < rows.size() && c < columns.length; c++)
			{
				int x = model.getWidthToCol(c);
				if (columns[c].isShowing() && x < width)
					drawCell(g, model.getElementAt(dataRow), dataRow, c, new Rectangle(x + 1, y + 1, columns[c].getInternalWidth(), rowHeight - 1));
			}
			g.setPen(new Pen(Color.CONTROLDARK));
			g.drawLine(left, y, end, y);
		}
		for (int c = 0; c < columns.length; c++)
		{
			int x = model.getWidthToCol(c);
			if (columns[c].isShowing() && x < width)
				g.drawLine(x, top, x, height);
		}
		g.drawLine(end, top, end, height);
		g.setPen(new Pen(Color.CONTROLDARKDARK));
		g.drawRect(new Rectangle(0, 0, width, height));
	}

	private void drawTitle(Graphics g, GXColumna column, int x, int width)
	{
		drawButton(g, new Color(column.getTitleBackColor()), new Rectangle(x, 0, width, titleHeight + 1));
		g.setTextColor(new Color(column.getTitleForeColor()));
		if (column.getTitleFont() != null)
			g.setFont((Font) column.getTitleFont().getUIPeer());
		else
			g.setFont(getFont());
		// 0x824: one line, centred vertically, '&' drawn as it is
		g.drawString(column.getTitle(), new Rectangle(x + 3, 1, width - 6, titleHeight - 1), 0x824);
	}

	/**
	 * A button face; the one under the mouse (see drawButtonBorder) is drawn pressed.
	 */
	private void drawButton(Graphics g, Color face, Rectangle r)
	{
		boolean down = pressed != null && pressed.contains(r.x + r.width / 2, r.y + r.height / 2);
		int right = r.x + r.width - 1;
		int bottom = r.y + r.height - 1;
		g.setBrush(new Brush(face));
		g.fill(r);
		g.setPen(new Pen(down ? Color.CONTROLDARK : Color.CONTROLLIGHTLIGHT));
		g.drawLine(r.x, r.y, right, r.y);
		g.drawLine(r.x, r.y, r.x, bottom);
		g.setPen(new Pen(down ? Color.CONTROLLIGHTLIGHT : Color.CONTROLDARK));
		g.drawLine(right, r.y, right, bottom);
		g.drawLine(r.x, bottom, right, bottom);
	}

	/**
	 * Loads the row's value into the column's drawing control with the program's conditional
	 * colours and lets it draw itself, clipped to the cell, with the brush of the cell's
	 * background. Selected rows and the focused cell of a column without editor lend the control
	 * the highlight colours while it draws.
	 */
	private void drawCell(final Graphics g, GXSubfileElement element, int dataRow, int col, Rectangle cell)
	{
		GUIObject pair = columns[col].getPairComponent();
		IComponent component = pair.getIComponent();
		ISubfileControl control = columns[col].getSubfileControl();
		element.setColumn(pair.getGXComponent(), col);
		model.setConditionalColor(pair, element);
		boolean focused = model.isCellSelectedAndNoaccepted(dataRow, col);
		int foreground = component.getIForeground();
		int background = component.getIBackground();
		if (element.isSelected() || focused)
		{
			component.setIBackground(Color.HIGHLIGHT.getRGB());
			component.setIForeground(Color.HIGHLIGHTTEXT.getRGB());
		}
		int back = component.getIBackground();
		g.setClip(cell);
		g.setBrush(new Brush(back == Integer.MAX_VALUE ? Color.WINDOW : new Color(back)));
		g.fill(cell);
		int leftMargin = control.getLeftMargin();
		int topMargin = control.getTopMargin();
		control.drawValue(new IGraphics()
		{
			public Object getUIPeer()
			{
				return g;
			}
		}, cell.x + leftMargin, cell.y + topMargin, cell.width - leftMargin, cell.height - topMargin - control.getBottomMargin());
		if (focused)
		{
			g.setPen(new Pen(Color.HIGHLIGHTTEXT, Pen.DOT, 1));
			g.drawRect(cell);
		}
		g.setClip(getClientRect());
		component.setIBackground(background);
		component.setIForeground(foreground);
	}
}
