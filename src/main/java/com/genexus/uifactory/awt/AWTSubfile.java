package com.genexus.uifactory.awt;

import com.genexus.ui.GUIObject;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.IGXSubfile;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ISubfileControl;
import com.genexus.util.FastVector;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

/**
 * The grid of a subfile: a lightweight component, so it serves AWT and Swing containers alike,
 * that paints the title row, the row buttons and the visible rows of the shared row vector. The
 * model (the GXSubfileBase) owns the rows, the current cell, the scroll bars and the cell editors,
 * and hit-tests the mouse events this grid reports in its own coordinates. Screen row r starts at
 * model.getTopBorderSize() + r * rowHeight and a column at model.getWidthToCol(c); each cell has
 * its grid line on its left and top edges, and its content inside them (where the editor goes).
 */
public class AWTSubfile extends Component implements ISubfile, AWTComponent
{
	private final GXColumna[] columns;
	private final FastVector rows;
	private final int titleHeight;
	private final IGXSubfile model;
	private Rectangle pressed;
	private ActionListener actionListener;

	public AWTSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model)
	{
		this.columns = columns;
		this.rows = rows;
		this.titleHeight = titleHeight;
		this.model = model;
		setBounds(left, top, width, height);
		// Tab and Shift+Tab move between cells, so they must reach the key listeners.
		setFocusTraversalKeysEnabled(false);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
	}

	public boolean canGetFocus()
	{
		return isVisible() && isEnabled() && isFocusable();
	}

	/**
	 * True when the grid can take the focus now, that is, it is also on screen.
	 */
	public boolean canGetFocusVisible()
	{
		return canGetFocus() && isShowing();
	}

	public void paint()
	{
		repaint();
	}

	public void paintClipped(Rectangle r)
	{
		repaint(r.x, r.y, r.width, r.height);
	}

	/**
	 * Shows a title or row button (the bounds the model gives) pressed or raised.
	 */
	public void drawButtonBorder(Rectangle bounds, boolean isPressed)
	{
		if (pressed != null)
			repaint(pressed.x, pressed.y, pressed.width, pressed.height);
		pressed = isPressed ? new Rectangle(bounds) : null;
		repaint(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	public void addMouseListener(IMouseListener listener)
	{
		AWTComponent.super.addMouseListener(listener);
	}

	public void addKeyListener(IKeyListener listener)
	{
		AWTComponent.super.addKeyListener(listener);
	}

	/**
	 * Listeners hear a double click on the grid, as those of a java.awt.List do.
	 */
	public void addActionListener(IActionListener listener)
	{
		actionListener = AWTEventMulticaster.add(actionListener, new AWTListener(listener, getUIPeer()));
	}

	public void setWaitCursor()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void setNormalCursor()
	{
		setCursor(Cursor.getDefaultCursor());
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2 && actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
	}

	/**
	 * The current cell's focus mark depends on the focus, so it is redrawn when the focus moves.
	 */
	protected void processFocusEvent(FocusEvent e)
	{
		super.processFocusEvent(e);
		repaint();
	}

	public void paint(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();
		int left = model.getLeftBorderSize();
		int top = model.getTopBorderSize();
		int rowHeight = model.getRowHeight();
		int visibleRows = model.getVisibleRows();
		Color face = SystemColor.control;
		Color line = SystemColor.controlShadow;
		g.setColor(face);
		g.fillRect(0, 0, width, height);
		drawButton(g, face, 0, 0, left, top);
		int end = left;
		for (int c = 0; c < columns.length; c++)
		{
			if (!columns[c].isShowing())
				continue;
			int x = model.getWidthToCol(c);
			if (x >= width)
				break;
			end = x + columns[c].getInternalWidth() + 1;
			drawTitle(g, columns[c], x, end - x);
		}
		for (int r = 0; r < visibleRows; r++)
		{
			int y = top + r * rowHeight;
			drawButton(g, face, 0, y, left, rowHeight);
			g.setColor(Color.white);
			g.fillRect(left, y, end - left, rowHeight);
			int dataRow = model.getDataRow(r);
			GXSubfileElement element = dataRow < rows.size() ? model.getElementAt(dataRow) : null;
			for (int c = 0; element != null && c < columns.length; c++)
			{
				int x = model.getWidthToCol(c);
				if (columns[c].isShowing() && x < width)
					drawCell(g, element, dataRow, c, new Rectangle(x + 1, y + 1, columns[c].getInternalWidth(), rowHeight - 1));
			}
			g.setColor(line);
			g.drawLine(left, y, end, y);
		}
		g.setColor(line);
		for (int c = 0; c < columns.length; c++)
		{
			int x = model.getWidthToCol(c);
			if (columns[c].isShowing() && x < width)
				g.drawLine(x, top, x, height);
		}
		g.drawLine(end, top, end, height);
		g.setColor(SystemColor.controlDkShadow);
		g.drawRect(0, 0, width - 1, height - 1);
	}

	private void drawTitle(Graphics g, GXColumna column, int x, int width)
	{
		drawButton(g, new Color(column.getTitleBackColor()), x, 0, width, titleHeight + 1);
		Graphics cg = g.create(x + 2, 1, width - 4, titleHeight - 1);
		Font font = column.getTitleFont() != null ? (Font) column.getTitleFont().getUIPeer() : g.getFont();
		FontMetrics fm = cg.getFontMetrics(font);
		cg.setFont(font);
		cg.setColor(new Color(column.getTitleForeColor()));
		cg.drawString(column.getTitle(), 1, (titleHeight - 1 - fm.getHeight()) / 2 + fm.getAscent());
		cg.dispose();
	}

	/**
	 * A button face; the one under the mouse (see drawButtonBorder) is drawn pressed.
	 */
	private void drawButton(Graphics g, Color face, int x, int y, int width, int height)
	{
		boolean down = pressed != null && pressed.contains(x + width / 2, y + height / 2);
		g.setColor(face);
		g.fillRect(x, y, width, height);
		g.draw3DRect(x, y, width - 1, height - 1, !down);
	}

	/**
	 * Loads the row's value into the column's drawing control with the program's conditional
	 * colours and lets it draw itself. The graphics is clipped to the cell, filled, and left with
	 * the cell's background colour and the control's font. Selected rows and the focused cell of a
	 * column without editor lend the control the highlight colours while it draws.
	 */
	private void drawCell(Graphics g, GXSubfileElement element, int dataRow, int col, Rectangle cell)
	{
		GUIObject pair = columns[col].getPairComponent();
		IComponent component = pair.getIComponent();
		ISubfileControl control = columns[col].getSubfileControl();
		element.setColumn(pair.getGXComponent(), col);
		model.setConditionalColor(pair, element);
		boolean focused = model.isCellSelectedAndNoaccepted(dataRow, col);
		int foreground = component.getIForeground();
		int background = component.getIBackground();
		Color back = background == Integer.MAX_VALUE ? Color.white : new Color(background);
		if (element.isSelected() || focused)
		{
			back = SystemColor.textHighlight;
			component.setIBackground(back.getRGB());
			component.setIForeground(SystemColor.textHighlightText.getRGB());
		}
		final Graphics cg = g.create();
		cg.clipRect(cell.x, cell.y, cell.width, cell.height);
		cg.setColor(back);
		cg.fillRect(cell.x, cell.y, cell.width, cell.height);
		Font font = ((Component) component.getUIPeer()).getFont();
		if (font != null)
			cg.setFont(font);
		int leftMargin = control.getLeftMargin();
		int topMargin = control.getTopMargin();
		control.drawValue(new IGraphics()
		{
			public Object getUIPeer()
			{
				return cg;
			}
		}, cell.x + leftMargin, cell.y + topMargin, cell.width - leftMargin, cell.height - topMargin - control.getBottomMargin());
		if (focused)
		{
			cg.setColor(SystemColor.textHighlightText);
			((Graphics2D) cg).setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1, new float[] {1, 1}, 0));
			cg.drawRect(cell.x, cell.y, cell.width - 1, cell.height - 1);
		}
		cg.dispose();
		component.setIBackground(background);
		component.setIForeground(foreground);
	}
}
