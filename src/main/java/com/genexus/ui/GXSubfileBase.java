/*
 * Implements an abstract scrollable data grid that draws its rows on a factory-made panel and
 * floats one shared editor component per column over the current cell. Rows live in subfData, and
 * the cursor is tracked twice: currentDataPoint holds data row and column plus the first visible
 * line and column, and currentScreenPoint holds the matching viewport position, which
 * setCurrentValue derives from it. Keys, mouse clicks and scroll bar events become moveTo
 * directions, which compute a target DataPoint and apply it through changeCurrentCell: hide the
 * editor, update the position and both scroll bars, repaint, then show the editor again.
 * Subclasses supply loading, paging, line insertion and deletion through the abstract methods, and
 * loadMutex blocks navigation while it is not available. The constructor runs init, which builds
 * the columns, editors, panel and scroll bars that every other method relies on.
 */
package com.genexus.ui;

import com.genexus.GXutil;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IAdjustmentEvent;
import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGetPanel;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IScrollbar;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ISubfileControl;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.FastVector;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

public abstract class GXSubfileBase implements IAdjustmentListener, IFocusableControl, IGetPanel, Observer, IGXSubfile
{
	protected Integer currentSearchPoint = null;
	protected GXSubfileFlow flow;
	/**
	 * Navigation entry points (moveTo, the key listener and the horizontal scroll listener) return
	 * at once while this mutex is not available.
	 */
	protected Mutex loadMutex = new Mutex();
	/**
	 * Direction codes passed to moveTo; the key listener and the horizontal scroll listener
	 * translate user input into them.
	 */
	static final byte DIR_DOWN=1; 
	static final byte DIR_PAGE_DOWN= 2;
	static final byte DIR_UP= 3;
	static final byte DIR_PAGE_UP=4;
	static final byte DIR_RIGHT=5;
	static final byte DIR_LEFT= 6;
	static final byte DIR_TOP=7;
	static final byte DIR_BOTTOM=8;
	protected ISubfile m_Panel;
	protected IScrollbar vbarVert;
	protected IScrollbar vbarHori;
	protected boolean sortOnClick= true; 
	/**
	 * Data coordinates of the current cell plus the first visible line and column; it is normally
	 * replaced through setCurrentValue so that currentScreenPoint stays derived from it.
	 */
	protected DataPoint currentDataPoint = new DataPoint(0,0,0,0);
	protected ScreenPoint currentScreenPoint = new ScreenPoint(0,0,0,0);
	/**
	 * Starts equal to gridRows and is reduced by one when a horizontal scroll bar is added,
	 * because that bar takes one row's worth of space; moveBottom uses it to place the last page.
	 */
	protected int rowsVisible;
	protected FastVector subfData; 
	protected java.util.Vector gridListeners = new java.util.Vector();
	protected boolean track;				
	/**
	 * One editor per column, shared by all rows: showEdit copies the current row's value into it
	 * with setColumn, and setField/hideEdit copy the edited value back into the row element.
	 */
	protected GUIObject rowCells[];
	protected int gridRows;
	/**
	 * Counts appended rows, capped at gridRows by addElement; doClick ignores clicks on screen
	 * rows beyond it.
	 */
	protected int gridRowsUsed;
	protected GXColumna columns[];
	protected GXPanel gxpanel;
	protected GXPanel gxparent;
	protected int titleHeight;
	protected IActionListener actionListener; 
	protected IItemListener itemListener;
	private int p_borderStyle;
	private int p_enabled= 1;
	private int p_fontBold;
	private int p_fontItalic;
	private int p_fontSize;
	private int p_fontStrikethru;
	private int p_fontUnderline;
	private int p_lineSelector;
	private int p_redraw;
	private String p_Tag= "";
	private String p_fontName;
	private int topMargin= 1;
	private int width;
	protected FocusContainer focusContainer= new FocusContainer();
	private int rowHeight;
	private boolean hasHorizontalScroll;
	/**
	 * While true, getWidth returns the width field instead of asking the parent for the panel's
	 * width; init clears it as its last step.
	 */
	boolean inStartup= true;
	protected boolean setFocusCalled=false;
	boolean focusTraversable= true;
	/**
	 * Set for the duration of hideEdit so that isCellSelectedAndNoaccepted reports false while the
	 * editor is being hidden.
	 */
	boolean acceptedFlag= false;
	protected boolean isManualScrolling;
	/**
	 * Set while the code itself updates the horizontal bar or replays a drag, so
	 * HorizontalScrollListener ignores the resulting events.
	 */
	protected boolean isManualHor;
	/**
	 * While a horizontal drag is replayed as single steps, setHorizontalScrollValues leaves the
	 * bar alone so the thumb is not reset in between.
	 */
	protected boolean isTracking;
	boolean showEditFlag= false;
	/**
	 * Set by setEditVisible; hideEdit does its save and repaint work only while this is true.
	 */
	boolean isCursorVisible= false;
	protected GXWorkpanel wkp;
	/**
	 * Starts at -1 so the first activation of any row fires the item event in onLineActivate.
	 */
	protected int lastRow = -1;
	String provider = "";
	/**
	 * The width handed to init excludes the vertical scroll bar, which always takes 16 pixels: a
	 * width of 400 gives a container width of 384.
	 */
	public GXSubfileBase(GXSubfileFlow subfileFlow, GXColumnDefinition cm[], int gridRows, int titleHeight,
					   GXPanel gxpanel, int left, int top, int width, int height, int rowHeight){
		this.titleHeight =titleHeight;
		this.gxparent= gxpanel;
		this.gridRows= gridRows;
		this.rowsVisible= gridRows;
		this.rowHeight= rowHeight;
		this.flow= subfileFlow;
		subfData = new FastVector(50,50);
		init( left, top,  width - getScrollbarSize(width),  height, cm) ;
	}
	

	/**
	 * Builds the grid in a fixed order: columns and total width first, then the factory panel
	 * sized by getRealHeight, then the per-column editors, then the scroll bars and the initial
	 * visible-column layout.
	 */
	private void init( int xPos, int yPos, int cntrWdt, int cntrHgt,
					   GXColumnDefinition[] cm) 
	{
		this.width= cntrWdt;
		columns= new GXColumna[cm.length];
		int tempWidth= 0;
		for (int i= 0; i < columns.length; i++)	{
			columns[i]= new GXColumna(cm[i], i, this, cntrWdt);
			// Each column takes one extra pixel for its separator line, so two columns of 100 and
			// 160 give tempWidth 262.
			tempWidth+= columns[i].getWidth() + 1;
			columns[i].setAccept(cm[i].getAccept());
		}
		// When the columns plus the 20-pixel left border come to exactly 2 pixels more than the
		// container, the container grows to fit them. With tempWidth 262 and a width of 280, the
		// width becomes 282.
		if ((tempWidth + getLeftBorderSize() - 2) == this.width)
			cntrWdt= this.width= tempWidth + getLeftBorderSize();
		for (int i= 0; i < columns.length; i++)	
			columns[i].setOriginalWidth(this.width);
		setWidthToCols();
		
		// getRealHeight depends on getVisibleRows, which checks whether the columns fit, so it
		// must come after the columns are built.
		int totalHeight= getRealHeight(); 
		FocusCellListener focusCellListener= new FocusCellListener();
		KeyCellListener keyCellListener= new KeyCellListener();
		m_Panel= UIFactory.getSubfile(columns, subfData,xPos , yPos, cntrWdt,  totalHeight, titleHeight, rowsVisible, this);
		m_Panel.addMouseListener(new MouseCellListener());
		m_Panel.addKeyListener(keyCellListener);
		// The parent panel's key listeners are attached to the grid panel and to every editor, so
		// window-level keys keep working whichever of them holds focus.
		Enumeration e = gxparent.getKeyListeners();
		while (e.hasMoreElements()){
			m_Panel.addKeyListener((IKeyListener)e.nextElement());
		}
		m_Panel.addFocusListener(new SFFocusListener());
		rowCells= new GUIObject[columns.length];
		for ( int i = 0; i < columns.length; i++)	{
			rowCells[i]= columns[i].getGUIObject();
			rowCells[i].setPanel(gxparent);
			IComponent cellIComp= rowCells[i].getIComponent();
			GXComponent cellComp= columns[i].getGXComponent();
			// Editors start hidden; setEditVisible later positions and shows only the current
			// column's editor.
			cellIComp.setVisible(false);
			cellIComp.setIBackground(UIFactory.getColorConstants().getWhite());
			cellIComp.addKeyListener(keyCellListener);
			Enumeration ks = gxparent.getKeyListeners();
			while (ks.hasMoreElements()){
				cellIComp.addKeyListener((IKeyListener)ks.nextElement());
			}
			cellIComp.addFocusListener(focusCellListener);
			// Check boxes keep their natural size so they can be centred in the cell; other
			// editors are sized one pixel smaller than the column and the row.
			if (cellComp instanceof GXCheckBox){
				gxparent.add(cellIComp, 0, 0, ((GXCheckBox)cellComp).getRealWidth(),((GXCheckBox)cellComp).getRealHeight());	
			}else
				gxparent.add(cellIComp, 0, 0, cm[i].getWidth()-1, rowHeight-1);
			if (cellComp instanceof GXComboBox)
				((IChoice)cellComp.getIComponent()).setItemHeight(rowHeight-4);
		}
		gxparent.add(m_Panel,xPos, yPos, cntrWdt, totalHeight);
		vbarVert = UIFactory.getScrollbar(Adjustable.VERTICAL, 0, 0, 0, 0);
		// A page moves by the visible rows minus one, keeping one row of overlap. With gridRows
		// 10, the increment is 9, or 8 when a horizontal bar takes a row.
		if (hasHorizontalScrollStatic()){ 
			vbarVert.setBlockIncrement(gridRows-2);
		}
		else {
			vbarVert.setBlockIncrement(gridRows-1);
		}
		vbarVert.addAdjustmentListener(this);
		vbarVert.setUnitIncrement(1);
		// The vertical bar sits just right of the panel, and its height covers the title plus the
		// visible rows.
		gxparent.add(vbarVert, xPos + cntrWdt , topMargin + yPos + 1 ,getScrollbarSize(cntrWdt),(getRowHeight() * getVisibleRows()) + titleHeight -1); 
		// It stays disabled until setScrollBarValues finds more data rows than screen rows.
		vbarVert.setEnabled(false);
		addHorizontalScrollbar(xPos, yPos);
		setVisibleColumns();
		addGXGridListener(new GXGridListenerImp(this));	  
		// Cached once here; moveTo reads it to turn wrapping off when columns must be scrolled
		// horizontally.
		hasHorizontalScroll= hasHorizontalScroll();
		
		inStartup= false;
	}
	public abstract GXSubfileElement getCurrentElement();
	abstract GXSubfileElement getCurrentElementNoSet();
	public abstract boolean loaderEof();
	protected abstract boolean isRefreshKeep();
	protected abstract void deleteLine();
	protected abstract DataPoint pageDown();
	protected abstract DataPoint rowDown();
	protected abstract boolean canAddLines();
	protected abstract void addNewLine();
	protected abstract void deleteNewLine(GXSubfileElement elem);
	public abstract void adjustmentValueChanged(IAdjustmentEvent e);
	protected abstract void autoRefresh();
	/**
	 * The horizontal bar is updated with isManualHor set so its listener ignores the change this
	 * causes. The grid is repainted only when the first visible line changes, or when the subclass
	 * asks for a refresh to be kept.
	 */
	public void setCurrentPosition(DataPoint dP){
		boolean changeRow= (dP.firstLine != currentDataPoint.firstLine);
		setCurrentValue(dP);
		setScrollBarValues();
		isManualHor= true;
		setHorizontalScrollValues();
		isManualHor= false;
		if (changeRow || isRefreshKeep())
			repaint();
	}	
	public void graph(){}	
	public boolean isLoading(){
		return false;
	}
	public boolean inValidElement() {
		return currentDataPoint.getRow()<0 && subfData.size()>0 || inValidRow();
	}
	/**
	 * Asks the flow whether a cell may be edited; a null element always gives false.
	 */
	public boolean getNoaccept(int col, GXSubfileElement element, boolean isProtect){
		if (element!=null)
			return flow.getNoaccept(col, element,isProtect);
		else
			return false;
	}

	/**
	 * A PAGE_UP moves by the bar's block increment, for example 9 rows. DIR_BOTTOM applies its own
	 * move and returns. A direction that yields null, or any unknown code, leaves the cell
	 * unchanged.
	 */
	public void moveTo(int dir, boolean wrap, boolean allowCellsUnaccepted) {
		wrap = wrap & !hasHorizontalScroll;
		if (!loadMutex.isAvailable()) 
			return;
		DataPoint dP = null;
		switch(dir){
			case DIR_DOWN:
				dP= rowDown();
				break;
			case DIR_PAGE_DOWN:
				dP=pageDown();
				break;
			case DIR_UP:
				dP=moveUp(1);
				break;
			case DIR_PAGE_UP:
				dP=moveUp(vbarVert.getBlockIncrement());
				break;
			case DIR_RIGHT:
				dP=this.moveRight(wrap, allowCellsUnaccepted);
				break;
			case DIR_LEFT:
				dP=moveLeft(wrap, allowCellsUnaccepted);
				break;
			case DIR_TOP:
				dP=moveTop();
				break;
			case DIR_BOTTOM:
				moveBottom();
				return;			
		}
		if (dP != null)
			changeCurrentCell(dP);
	}


	public GXSubfileFlow getFlow(){
		return flow;
	}

	/**
	 * The bar is added only when the visible columns do not fit. Its block increment of 1 makes a
	 * page click move a single column like an arrow click. It is placed below the rows at
	 * getRealHeight.
	 */
	private void addHorizontalScrollbar(int xPos, int yPos) {
		if (hasHorizontalScrollStatic()) {
			vbarHori = UIFactory.getScrollbar(Adjustable.HORIZONTAL, 0, 0, 0, 0);
			vbarHori.setBlockIncrement(1);
			vbarHori.addAdjustmentListener(new HorizontalScrollListener());
			vbarHori.setUnitIncrement(1);
			vbarHori.setEnabled(true);
			setHorizontalScrollValues();
			gxparent.add(vbarHori, xPos , yPos + getRealHeight(), getWidth() + getScrollbarSize(Adjustable.VERTICAL), getScrollbarSize(Adjustable.VERTICAL));
			rowsVisible--;
		}
	}
	private int getGXVisibleColumnCount(){
		int count= 0;
		for ( int i = 0; i < columns.length; i++){
			if  (columns[i].getGXVisible() != 0)
				count++;
		}
		return count;
	}
	
	/**
	 * The value is the current data column, the visible amount is the screen columns minus one,
	 * and the maximum is the count plus one. With 8 visible columns, 5 on screen and column 2
	 * current, this calls setValues(2, 4, 0, 9).
	 */
	protected void setHorizontalScrollValues() {
		if (!hasHorizontalScroll() || vbarHori == null || isTracking)
			return;
		int count= getGXVisibleColumnCount();
		if (count > 0 ) {
			vbarHori.setEnabled(true);
			vbarHori.setValues(currentDataPoint.col,getScreenColumns()-1, 0, count + 1);
		}
		else
			vbarHori.setEnabled(false);
	}

	/**
	 * Top margin plus title plus the rows: 1 + 20 + 18 × 10 = 201 pixels.
	 */
	private int getRealHeight() {
		return (topMargin + titleHeight + (getRowHeight() * getVisibleRows()));
	}

	public void addMouseListener(IMouseListener mouseListener) {
		m_Panel.addMouseListener(mouseListener);
	}

	public void update(Observable o, Object arg) {
		repaint();
	}

	/**
	 * For the current column, the editor is hidden and shown again so that the new enabled state
	 * reaches the editor on screen.
	 */
	public void setEnabled(int col, boolean enabled) {
		if (currentDataPoint.col == col) {
			hideEdit();
			columns[col].setEnabledFlag(enabled);
			showEdit();
		}
		else {
			columns[col].setEnabledFlag(enabled);
		}
	}
	
	public void setWidthToCols() {
		return;			
	}
	/**
	 * Always 16, whatever the argument.
	 */
	public int getScrollbarSize(int i) {
		return 16;
	}
	/**
	 * After this, eventEnter and onLineActivate fire nothing, since both check their listener for
	 * null.
	 */
	public void dispose() {
	    	actionListener = null;
		itemListener = null;			
	}
	public void eventEnter() {
		if (actionListener!= null)
			actionListener.actionPerformed(UIFactory.getActionEvent(m_Panel, 1001, "Event Enter"));    		
	}
	public void requestFocus(){
			setFocus();
	}
	public IComponent getIComponent() {
		return m_Panel;
	}
	public Object getUIPeer() {
		return m_Panel.getUIPeer();
	}

	public int getIBackground() {
		return gxparent.getIPanel().getIBackground();
	}
	
	public void addFocusListener(IFocusListener focusListener) {
		m_Panel.addFocusListener(focusListener);
	}
	
	
	public synchronized void addGXGridListener(GXGridListener newListener) {
		gridListeners.addElement(newListener);
	}
	
	public synchronized void removeGXGridListener(GXGridListener target) {
		gridListeners.removeElement(target);
	}
	
	/**
	 * The subclass refresh runs first. The editor is then shown only if the current cell lies
	 * within the data and its column is showing; with no rows, row 0 fails the first test.
	 */
	protected void gotFocus(IFocusEvent fe){
		autoRefresh();
		if (currentDataPoint.getRow() < getDataRows() && currentDataPoint.getCol() < getDataColumns() && columns[currentDataPoint.getCol()].isShowing())
			showEdit();
	}
				
	public void setFocus(){
		m_Panel.requestFocus();
	}
	
	public void onFocusLost(){}
	/**
	 * Handles presses on the left-border row buttons and on column titles, both limited to the
	 * columns' total width. A release over a title sorts that column when sortOnClick is set, and
	 * the button border is drawn pressed or raised to match.
	 */
	public void buttonPressed(int x, int  y, boolean mouseButtonPressed) {
		if(((x < getLeftBorderSize() && y > titleHeight)||(x > getLeftBorderSize() && y<titleHeight)) && x < (getAllColumnsWidth()-1)){
			if (x < getLeftBorderSize() && y > titleHeight) {
				// Borde izquierdo
				Rectangle setPos= getBorderButtonBounds(gridYToRow(y));
				m_Panel.drawButtonBorder(setPos, mouseButtonPressed);
			}
			else {
				int col= gridXToCol(x);
				int dataCol= this.screenToDataColumn(currentDataPoint.firstColumn, col);
				// Cabecera
				if (dataCol < columns.length){
					Rectangle setPos= this.getTitleBounds(dataCol); 
					if (!mouseButtonPressed && getSortOnClick()){
						columns[dataCol].sort();
					}
					m_Panel.drawButtonBorder(setPos, mouseButtonPressed);
				}
			}
		}
	}    
	public void setSortOnClick(boolean value) {
		sortOnClick= value;
	}
	public boolean getSortOnClick() {
		   return sortOnClick;
	}
	public void sort(int column, boolean ascendent) {
	}
	public Enumeration elements()
	{
		return subfData.elements();	
	}

	public Enumeration selectedElements()
	{
		return new GXSubfileEnumerator(subfData);	
	}

	/**
	 * Listeners get event 4 before and event 2 after the append. The reference is the element's
	 * index: the first element gets 0, and the editor of column 0 is loaded from it.
	 */
	public void addElement(GXSubfileElement element){
		// 4: before append row
		createGXGridEvent( 4 );
		element.setReference(subfData.size());
		subfData.addElement(element);
		
		if (subfData.size() == 1) {
			element.setColumn(rowCells[0].getGXComponent(), 0);
		}
		if (gridRowsUsed < gridRows) {
			gridRowsUsed++;
		}
		
		// 2: after append row
		createGXGridEvent( 2 );
	}
    public void addRowVisible(GXSubfileElement element) {}
	
  	protected boolean isLineVisible(int l) {
  		return l >= currentDataPoint.firstLine && l < currentDataPoint.firstLine + getVisibleRows(); 
  	}
  
	public void setFocusTraversable(boolean focusTraversable) {
		this.focusTraversable= focusTraversable;
	}

	public boolean isFocusTraversable() {
		return focusTraversable;
	}
    public boolean isEnabled() {
    	return p_enabled != 0;
    }
    
	/**
	 * Converts the clicked screen row to a data row using the current first line, flips that row's
	 * selection and repaints only that strip; clicks below the last data row do nothing.
	 */
	protected void selectWholeRow(int row) {
		ScreenPoint scr = new ScreenPoint(row, 0, currentDataPoint.firstLine, currentDataPoint.firstColumn);
		DataPoint dat = scr.getDataPoint();
		if ((row = dat.getRow()) < getDataRows()) {
			GXSubfileElement elem = getElementAt(row);
			hideEdit();
			elem.setSelected(!(elem.isSelected()));
			paintRow(scr.getRow());
		}
	}
	/**
	 * Returns the screen row for clicks in the 20-pixel left border below the title, and -1 for
	 * anything else.
	 */
	protected int rowClick(int x, int y) {
		if (x < getLeftBorderSize() && y > titleHeight) {
			// Borde izquierdo
			return gridYToRow(y);
		}
		return -1;
	}
	/**
	 * True for clicks in the title strip to the right of the left border.
	 */
	public boolean colClick(int x, int y) {
		if (x > getLeftBorderSize() && y < titleHeight) {
			return true;
		}
		return false;
	}

	public GXColumna[] getColumns(){
		return columns;
	}
	public GXColumna getColumn(int i){
		return columns[i];
	}
 
	public GXPanel getPanel() {
		return this.gxparent;
	}

	/**
	 * Returns null if the lookup throws, for example when the current column index is out of
	 * range.
	 */
	public GXComponent getCurrentCell() {
		try
		{
			return rowCells[currentDataPoint.col].getGXComponent();		
		}
		catch( Exception e)
		{
			return null;
		}
	}
	public void addItemListener(IItemListener it) {
		itemListener = it;		
	}

	public void addActionListener(IActionListener ia) {
		this.actionListener= ia;		
	}

	public boolean isEventSource(Object source) {
		return source== m_Panel;
	}
	public boolean elementsEventSource(Object source) {
		for (int i= 0; i < rowCells.length; i++) {
			if (rowCells[i].isEventSource(source))
				return true;
		}
		return false;
	}
	public boolean isFocusOwner(){
		return focusContainer.hasFocus();
	}
	public boolean isInsertMode(){
		return false;
	}

	/**
	 * Attached to the panel and to every editor. It first saves the editor value, then validates
	 * it before any special key: an invalid value shows the editor's message and stops the move.
	 * Keys it does not map return without consuming, so the editor still handles them.
	 */
	public class KeyCellListener implements IKeyListener {
		
		public void keyTyped(IKeyEvent arg0) {}
		public void keyReleased(IKeyEvent arg0) {}		
		public void keyPressed(IKeyEvent e) {
			if (e.isConsumed())
				return;
			  
			if (!loadMutex.isAvailable())
			    return;
		    setField();
			int dir=-1;			
			int key= e.getKeyCode();
			if (UIFactory.getKeyCodes().isSpecialKey(key)){
				if (!rowCells[currentDataPoint.col].isValid()){
					GXutil.msg(this, rowCells[currentDataPoint.col].getInvalidMessage());
					return;
				}
				editFocusLost();   		
			}
			if (UIFactory.getKeyCodes().isDown(key)) {
				dir= DIR_DOWN;
			}
			else if (UIFactory.getKeyCodes().isPageDown(key) && !e.isControlDown()) {
				dir= DIR_PAGE_DOWN;
			}
			else if (UIFactory.getKeyCodes().isUp(key)) {
				dir= DIR_UP;
			}
			else if (UIFactory.getKeyCodes().isPageUp(key) && !e.isControlDown()) {
				dir= DIR_PAGE_UP;
			}
			else if (UIFactory.getKeyCodes().isRight(key)) {
				dir= DIR_RIGHT;
			}
			else if (UIFactory.getKeyCodes().isLeft(key)) {
				dir= DIR_LEFT;
			}
			else if (UIFactory.getKeyCodes().isHome(key)) {
				dir= DIR_TOP;
			}
			else if (UIFactory.getKeyCodes().isEnd(key)) {
				dir= DIR_BOTTOM;
			}
			else if (UIFactory.getKeyCodes().isTab(key)) {
				if (e.isShiftDown()){
					dir= DIR_LEFT;
				}
				else{
					dir= DIR_RIGHT;
				}
			}
			
			else if(UIFactory.getKeyCodes().isDelete(key)){
				deleteLine();
				e.consume();
				return;
			}
			
			else if (UIFactory.getKeyCodes().isEnter(key)){
			}
			else {
				return;
			} 
			
			e.consume();
			
			// A FIELD_EXIT preference of 0 makes Enter always fire the Enter event. Otherwise,
			// Enter on a column that does not accept input moves right when another accepted
			// column exists, and fires the event only when none does.
			boolean eventExit= UIFactory.getClientPreferences().getFIELD_EXIT() == 0;
			if (UIFactory.getKeyCodes().isEnter(key)) {
				if (eventExit) {
					eventEnter();
				}
				else {
					if (columns[currentDataPoint.col].isAccepted()) {
						eventEnter();						
					}
					else {
						boolean hasEditables= false;
						for (int i= 0; i < columns.length; i++) {
							if (columns[i].isAccepted() && i != currentDataPoint.col){
								hasEditables= true;
								break;
							}
						}
						if (hasEditables) {
							dir= DIR_RIGHT;
						}
						else {
							eventEnter();
						}
					}
				}
				if (dir == -1)
					return;
			}
			
			// Keyboard moves wrap between rows and skip cells that do not accept input.
			moveTo(dir, true, false);			
		}
	}
	
	class HorizontalScrollListener implements IAdjustmentListener {
		public void adjustmentValueChanged( IAdjustmentEvent e ) {
			if( isManualHor )
				return;
			if (!loadMutex.isAvailable()) 
			    return;
			switch( e.getAdjustmentType() ) {
				case 1: // unit increment
					moveTo(DIR_RIGHT, false, true);
					break;
				case 2: // unit decrement
					moveTo(DIR_LEFT, false, true);
					break;
				case 3: // block decrement
					moveTo(DIR_LEFT, false, true);
					break;
				case 4: // block increment
					moveTo(DIR_RIGHT,false, true);
					break;
				case 200: // track
					isTracking= true;
					isManualHor= true;
					// Replays a drag as single steps: dragging from column 2 to value 5 runs three
					// right moves. The flags keep the bar from being reset, and its own events
					// from re-entering, meanwhile.
					if( e.getValue() >= currentDataPoint.col ) {
						for( int i = currentDataPoint.col; i < e.getValue(); i++ ) 
							moveTo(DIR_RIGHT, false, true);
					}
					else {
						for( int i = currentDataPoint.col; i > e.getValue(); i-- ) 
							moveTo(DIR_LEFT, false, true);
					}
					isTracking= false;
					isManualHor= false;
					break;
			}
		}
	}

	/**
	 * Copies the editor's value into the current row element, but only while the current row lies
	 * within the data.
	 */
	protected void setField() {
		if ( inValidRow() ) 
			this.getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());
	}
		
	/**
	 * Targets outside the data or in a hidden column are ignored. If the first visible column
	 * stays the same, only the old cell is restored through hideEdit. Otherwise the whole grid is
	 * repainted after the move.
	 */
	protected void changeCurrentCell(DataPoint dP, boolean showEditOrNot) {
		if (!validChangeCell(dP))
			return;
		int oldFirstColumn= currentDataPoint.firstColumn;
		if (dP.firstColumn == oldFirstColumn)
			hideEdit();
		rowCells[currentDataPoint.col].getIComponent().setVisible(false);		
		setCurrentPosition(dP);
		if (dP.firstColumn != oldFirstColumn)
			repaint();
		if (showEditOrNot) 
			showEdit();
	}
	protected void changeCurrentCell(DataPoint dP) {
		changeCurrentCell(dP, true);		
	}
	
	/**
	 * hideEdit uses this to decide whether the cell needs repainting to remove its focus border
	 * instead of updating an editor.
	 */
	public boolean isCellSelectedAndNoacceptedPlain(int row, int col){
		return currentDataPoint.getRow() == row &&  currentDataPoint.col == col && !columns[col].isAccepted(); 
	}
	public boolean isCellSelectedAndNoaccepted(int row, int col){
		return isFocusOwner() && !acceptedFlag && currentDataPoint.getRow() == row &&  currentDataPoint.col == col && !columns[col].isAccepted(); 
	}
	/**
	 * The target is clamped at row 0, and the view scrolls only when the target goes above the
	 * first visible line. From row 12 with firstLine 10, moving 9 lines gives row 3 with firstLine
	 * 3.
	 */
	public DataPoint moveUp(int lines) {
		int dataFrstLin= currentDataPoint.firstLine;
		if (currentDataPoint.getRow()-lines < dataFrstLin) {
			dataFrstLin= Math.max(currentDataPoint.getRow()-lines, 0); // max(0, row-lines)		
		}
		return new DataPoint(Math.max(0, currentDataPoint.getRow() - lines), currentDataPoint.col, dataFrstLin, currentDataPoint.firstColumn);
	}	
	/**
	 * Only on the last data row, and only if the subclass allows it, a new line is appended; the
	 * caller then moves exactly one line.
	 */
	private boolean moveDownAddLine(int row)
	{
		boolean moveDownReachedLastRow= row == getDataRows() - 1; 
		if (moveDownReachedLastRow && canAddLines()) 
		{
			addNewLine();
			return true;
		}
		return false; 
	}
	/**
	 * Scrolls once the target screen row reaches the visible row count, clamping the first line so
	 * the last page is full. With 30 rows, 10 visible, firstLine 18 and screen row 5, moving 9
	 * lines gives firstLine 20 and row min(32, 29) = 29. A negative first line is clamped to 0 by
	 * DataPoint.
	 */
	public synchronized DataPoint moveDown(int lines) {
		int dataFrstLin= currentDataPoint.firstLine;
		if (moveDownAddLine(currentDataPoint.getRow()))
			lines= 1;		
		if ((lines + currentScreenPoint.getRow()) >= getVisibleRows()) {
			dataFrstLin+= lines;				
			if (dataFrstLin + getVisibleRows() > getDataRows()) {
				dataFrstLin= getDataRows() - getVisibleRows();
			}
		}
		return new DataPoint(Math.min(currentDataPoint.getRow()+lines, getDataRows()-1), currentDataPoint.col, dataFrstLin, currentDataPoint.firstColumn);
	}
	private int getCountAccepted(){
		int acceptCount= 0;
		for (int i= 0; i < this.columns.length; i++) {
			if (columns[i].isAccepted() && columns[i].getGXVisible() != 0)
				acceptCount++;
		}			
		return acceptCount;
	}  
	/**
	 * Steps one screen column at a time in the given direction until it finds an editable cell, or
	 * any visible cell when unaccepted cells are allowed or none accept input. At the right edge
	 * it scrolls to bring the next column in, or with wrap goes to the first visible column,
	 * moving down a row when lines can be added. At the left edge it scrolls back one column, or
	 * with wrap goes to the last columns of the same row. If nothing is found, the current
	 * position is returned.
	 */
	public DataPoint moveHorizontal(int row, int col, int direction, int dataCol, boolean wrap, boolean allowCellsUnaccepted) {
		// The screen row plus the first visible line gives the data row; dataCol holds the first
		// displayed data column throughout the loop.
		int newRow= row +currentScreenPoint.firstLine;
		int newCol= col;
		int dataFrstLin= currentDataPoint.firstLine;
		int dataFrstCol= currentDataPoint.firstColumn;
		if (this.getCountAccepted() == 0)
			allowCellsUnaccepted= true;
		int cantColumns= this.getDataColumns();
		while (true) {
			int screenColumns= getScreenColumns();
			if (newCol + direction < screenColumns && newCol + direction >= 0) {
				newCol= newCol + direction;			
			}
			else {
				if (newCol + direction >= screenColumns) {
					// prevCol is the data column now at the last screen column, and nextCol the
					// one that would be there after scrolling one column. The loop stops without
					// moving when everything already fits.
					int prevCol= screenToDataColumnPre(dataCol, newCol);
					int nextCol= screenToDataColumnPre(dataCol + 1, newCol);
					if (prevCol + direction < cantColumns && nextCol < cantColumns) {						
						nextCol= getFirstVisibleColumnRight(nextCol, allowCellsUnaccepted);						
						if (nextCol != dataCol || !fitsAllFrom(dataFrstCol)) {
							if (nextCol <= dataCol)
								nextCol= dataCol + 1;
							// Shifts the screen column left by the number of columns scrolled,
							// then backs off further while that screen position maps past the last
							// column.
							newCol= getScreenColumns() - (nextCol - dataCol);
							dataCol= nextCol;
							while (screenToDataColumnPre(dataCol, newCol) >= cantColumns) {
								newCol--; 
							}
						}
						else
							break;						
					} 
					else if( wrap ){
						newCol= 0;
						dataCol= 0;
						while (dataCol < columns.length && columns[dataCol].getGXVisible() == 0)
							dataCol++;
						if( canAddLines() )
						{
							DataPoint nextPoint = this.moveDown( 1 );
							dataFrstCol = nextPoint.firstColumn;
							newRow = nextPoint.getRow();
							dataFrstLin = nextPoint.firstLine;
						}
					}
					else
						break;
				} 
				else {
					// When the first displayed column is already the first visible one, the view
					// cannot scroll further left; otherwise it scrolls back one column and the
					// same screen column is tested again.
					if (dataCol == getFirstVisibleColumn()) {
						if (wrap) { 
							dataCol= getFirstVisibleColumnRight(cantColumns-1, allowCellsUnaccepted);
							newCol= screenColumns - 1;
							while (screenToDataColumnPre(dataCol, newCol) >= cantColumns)
								newCol--; 
						}
						else
							break;
					}
					else {
						dataCol--;
					}
				}
			}
			if (canEditInRowCol(newRow, newCol, dataCol, allowCellsUnaccepted) || newRow >= getDataRows() || newRow < 0 )
				break;
		}
		if (canEditInRowCol(newRow, newCol, dataCol, allowCellsUnaccepted))	{
			// The column visibility flags are updated before the conversion, because getDataPoint
			// counts showing columns.
			if (dataCol != dataFrstCol)
				setColumnsVisibleLeft(dataCol);
			return new ScreenPoint(newRow - dataFrstLin, newCol, dataFrstLin, dataCol).getDataPoint();
		}
		else 
			return new ScreenPoint(row, col, currentDataPoint.firstLine, currentDataPoint.firstColumn).getDataPoint();
	}
	public DataPoint moveLeft(boolean wrap, boolean allowCellsUnaccepted) {
		return moveHorizontal(currentScreenPoint.getRow(), currentScreenPoint.getCol(), -1, currentDataPoint.firstColumn, wrap, allowCellsUnaccepted);
	}
	public DataPoint moveRight(boolean wrap, boolean allowCellsUnaccepted) {
		return moveHorizontal(currentScreenPoint.getRow(), currentScreenPoint.getCol(), 1, currentDataPoint.firstColumn, wrap, allowCellsUnaccepted);
	}	
	public DataPoint moveTop() {
		return new DataPoint(0, currentDataPoint.col, 0, currentDataPoint.firstColumn);
	}

	/**
	 * Puts the first line one page above the end: with 30 rows and 10 visible rows, the first line
	 * becomes 20. Fewer rows than a page give a negative value, which DataPoint clamps to 0.
	 */
	public void moveBottom() {
		changeCurrentCell(new DataPoint(getDataRows() - 1, currentDataPoint.col, getDataRows() - this.rowsVisible, currentDataPoint.firstColumn));
	}
	
	/**
	 * Returns columns.length when no column is visible.
	 */
	private int getFirstVisibleColumn(){
		int i= 0;
		while (i < columns.length ) {
			if ( columns[i].getGXVisible() != 0)
				break;
			i++;  
		}
		return i;
	}  

	/**
	 * Only GXEdit editors are notified; other editor types are left alone.
	 */
	protected void editFocusLost() {
		if (rowCells[currentDataPoint.col].getGXComponent() instanceof GXEdit) {
			GXEdit edit= (GXEdit) rowCells[currentDataPoint.col].getGXComponent();
			edit.onFocusLost();
		}
	}  

	public GXSubfileElement getElementAt(int i){
		return ((GXSubfileElement)subfData.elementAt(i));
	}
	
	/**
	 * Returns null when the current row lies outside the data, for example when there are no rows.
	 */
	public GXSubfileElement getSelectedElement()
	{
		if (currentDataPoint.getRow() >= subfData.size() || currentDataPoint.getRow() < 0)
			return null;
		return getElementAt(currentDataPoint.getRow());
	}
	
	public void repaint(){
		this.m_Panel.paint();
	}
	
	public void paintColumn(int col){
		m_Panel.paintClipped(getColumnBounds(col));
	}
	
	public void paintTitle(int col){
		m_Panel.paintClipped(this.getTitleBounds(col));
	}
	
	/**
	 * Re-lays out the grid after column col is shown or hidden. The editor is hidden first if its
	 * column sits at or right of col, since its x position shifts. A hidden column at or left of
	 * the first displayed column only needs its flag cleared. Otherwise the first column is
	 * recomputed, the layout redone, and the area from col's x to the right edge repainted.
	 */
	public void showDeletedColumn( int col ) {	
		if (currentDataPoint.col >= col)
			hideEdit(); 
 		int firstColPrev= currentDataPoint.firstColumn;
 		if (this.columns[col].getGXVisible() == 0) {
			if (firstColPrev < this.columns.length) {
				if (col <= firstColPrev){
					columns[col].setVisible(false);
					setHorizontalScrollValues();
					repaint();
					return;
				} 
			}
			else {
				firstColPrev= col;
				setCurrentValue(new DataPoint(currentDataPoint.row, currentDataPoint.col, currentDataPoint.firstLine, firstColPrev));
			}
		}
		else {
			if (col == firstColPrev) {
				// When the changed column was the first displayed one, the first displayed column
				// moves to the first showing column from there on.
				for (;firstColPrev < columns.length && !columns[firstColPrev].isShowing(); firstColPrev++) {}
				if (firstColPrev < columns.length)
					currentDataPoint.firstColumn =firstColPrev;
			}
			else if ( firstColPrev >= columns.length)
				firstColPrev= col;
			setCurrentValue(new DataPoint(currentDataPoint.row, currentDataPoint.col, currentDataPoint.firstLine, firstColPrev));
		}
		setColumnsVisibleLeft(firstColPrev);							
		setWidthToCols();
		int startWidth = getWidthToCol(col);			
		Rectangle area = new Rectangle(startWidth, topMargin, m_Panel.getWidth() - startWidth, topMargin + titleHeight + getRowHeight() * getVisibleRows());
		m_Panel.paintClipped(area);
		setHorizontalScrollValues();
	}
	/**
	 * Spans the title and all visible rows of one column, starting at its x from getWidthToCol.
	 */
	public Rectangle getColumnBounds(int column) {
			return new Rectangle(getWidthToCol(column), topMargin, columns[column].getInternalWidth(), titleHeight + getRowHeight() * getVisibleRows());
	}
	
	public Rectangle getTitleBounds(int column) {
			return new Rectangle(getWidthToCol(column), topMargin, columns[column].getInternalWidth(), titleHeight);
	}

	/**
	 * The row's button lies in the 20-pixel left border, starting below the title and its
	 * one-pixel line.
	 */
	public Rectangle getBorderButtonBounds(int row) {
			return new Rectangle(0, getTopBorderSize() + row * getRowHeight(), getLeftBorderSize(), getRowHeight());
	}
	
	public Rectangle getCellBounds(ScreenPoint point) {
			return new Rectangle(getWidthToCol(point.getDataPoint().col), getTopBorderSize() + point.getRow() * getRowHeight(), columnWidth(point.getDataPoint().col),  getRowHeight()); 
	}

	/**
	 * Both this and paintBorder request the same clipped repaint. They differ only in the state at
	 * the call: hideEdit clears isCursorVisible before unpainting, and setEditVisible sets it
	 * before painting.
	 */
	public void unpaintBorder(ScreenPoint point) {
		m_Panel.paintClipped(getCellBounds(point));
	}	
	
	public void paintBorder(ScreenPoint point) {
		m_Panel.paintClipped(getCellBounds(point));
	}
	
	/**
	 * With a 20-pixel title, 18-pixel rows and topMargin 1, row 2 spans y 57 to 75 across the
	 * whole panel width.
	 */
	public void paintRow(int row) {
		Rectangle r = new Rectangle(0, topMargin + titleHeight + row * getRowHeight(), m_Panel.getWidth(), getRowHeight());
		m_Panel.paintClipped(r);
	}	
	protected int getDataRows() {
		return subfData.size();
	}
	private int getFilledScreenRows() {
		return gridRowsUsed;
	}
	
	private int getGXVisibleDataColumns(){
		int count= 0;
		for ( int i= (columns.length - 1 ); i >= 0; i--){
			if  (columns[i].getGXVisible() != 0)
				count++;
		}
		return count;
	}

	protected int getDataColumns() {
		return columns.length;
	}
	protected IComponent currentEditIComponent(){
		return rowCells[currentDataPoint.col].getIComponent();
	}
	/**
	 * With a 20-pixel title, y 60 gives (60 - 21) / 18 = row 2. Clicks inside the title give a
	 * small negative value that the int cast truncates to 0.
	 */
	public int gridYToRow(int y) {
		float h= y - getTopBorderSize();
		return (int) (h / getRowHeight());
	}
	/**
	 * Returns a screen-column index, counting columns flagged visible whose right edge lies left
	 * of x, clamped to the last index. With widths 100 and 80, x 150 gives 1.
	 */
	public int gridXToCol(int x) {
		int i= 0;
		int xWidth= getLeftBorderSize();
		for ( int j = 0; j < columns.length; j++){
			if (columns[j].isVisible()){
				xWidth= xWidth + columns[j].getInternalWidth();
				if (xWidth >= x)
					break;
				i++;
			}
		}
		return i > columns.length-1? columns.length-1: i;
	}
	/**
	 * Moves to the clicked cell without showing the editor, and returns whether the cell was
	 * valid; doClick shows the editor itself afterwards.
	 */
	protected boolean calcGridCell( int x, int y ) {
		ScreenPoint point = new ScreenPoint(gridYToRow(y), gridXToCol(x), currentScreenPoint.firstLine, currentScreenPoint.firstColumn);
		if (validChangeCell(point.getDataPoint())) {
			hideEdit();
			setCurrentPosition(point.getDataPoint());
			return true;
		}
		return false;
	}
	protected void setCurrentValue(DataPoint dP){
		currentDataPoint= dP;
		currentScreenPoint= dP.getScreenPoint();
	} 
	public boolean isTracking() {
		return track;
	}

	/**
	 * While the loader is not at its end, the maximum is padded by 10 rows so the thumb leaves
	 * room for rows still to load. With 50 rows, 10 screen rows and row 12, this calls
	 * setValues(12, 10, 0, 60).
	 */
	protected void setScrollBarValues() {		
		int rows= getDataRows();
		if (rows <= getScreenRows()) {
			vbarVert.setEnabled(false);
		}
		else {
			vbarVert.setEnabled(true);
			// isManualScrolling flags that the next value change comes from this code rather than
			// from the user.
			if (vbarVert.getValue() !=currentDataPoint.getRow())
				isManualScrolling= true;
			boolean loaderEOF= loaderEof();
			vbarVert.setValues(currentDataPoint.getRow(), getScreenRows(), 0, 
										loaderEOF? rows: rows + 10);
		}
	}
	public void setConditionalColor(GUIObject component, GXSubfileElement elem){
		this.getFlow().setConditionalColor(component,elem);
	}
	public int getDataRow(int screenRow) {
		if (screenRow < 0)
			return -1;
		return currentDataPoint.firstLine + screenRow;
	}

	/**
	 * Rows beyond the first page become the bottom visible line: with row 25 and 10 visible rows,
	 * firstLine is 16. The first column is reset to 0.
	 */
	public void setFocus( int row, int col ) {	
		int firstLine= 0;
		if (row >= getVisibleRows()) 
			firstLine= row - getVisibleRows() + 1;
		setCurrentPosition(new DataPoint(row, col, firstLine, 0));
		showEdit();
	}

	/**
	 * Saves the editor value into the row and hides the editor. Then it either repaints the cell
	 * to remove the focus border (column not accepting input) or tells the editor control to
	 * update. The cast assumes every editor component implements ISubfileControl.
	 */
	protected void hideEdit() {
		acceptedFlag= true;
		
		if (isCursorVisible) {
			isCursorVisible= false;
			if ( inValidRow() ) {
				this.getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());
			}
			rowCells[currentDataPoint.col].getIComponent().setVisible(false);
			if (isCellSelectedAndNoacceptedPlain(currentDataPoint.getRow(), currentDataPoint.col)) {
				unpaintBorder(currentScreenPoint);
			}
			else {
				ISubfileControl s = (ISubfileControl) rowCells[currentDataPoint.col].getIComponent();
				s.parentUpdate();
			}
		}
		acceptedFlag= false;  
	} 
	protected boolean inValidRow(){
		return currentDataPoint.getRow()>=0 && currentDataPoint.getRow()<subfData.size();
	}
	
	/**
	 * For accepting columns, the editor is placed in parent coordinates one pixel inside the cell,
	 * with check boxes centred. A panel at (10, 10) with column x 120, a 20-pixel title, row 2 and
	 * 18-pixel rows gives (131, 68). Otherwise the panel takes focus and the cell border is
	 * painted. setWorkpanel must have been called, since wkp is used without a check.
	 */
	protected void setEditVisible() {
		if( !isVisible() )
			return;
		isCursorVisible= true; 			
		if (columns[currentDataPoint.col].isAccepted()) {
			int left= gxparent.getComponentLeft(m_Panel) + getWidthToCol(currentDataPoint.col);
			int top= gxparent.getComponentTop(m_Panel) + this.getTopBorderSize() + currentScreenPoint.getRow() * getRowHeight();
			left= left +1;
			top= top +1;
			if (rowCells[currentDataPoint.col].getGXComponent() instanceof GXCheckBox)
			{
				GXCheckBox cb = (GXCheckBox)rowCells[currentDataPoint.col].getGXComponent();
				int wc= columns[currentDataPoint.col].getInternalWidth();
				int hc= getRowHeight();	
				int widthCheckBox= cb.getRealWidth();
				int heightCheckBox= cb.getRealHeight();  
				// Centres the check box: a 100-pixel column holding a 14-pixel box gives an offset
				// of 43.
				int	dxd= (wc-widthCheckBox)/2;
				int	dyd= (hc-heightCheckBox)/2;				
				left= left + dxd;
				top= top + dyd;
			}			
			gxparent.setLocation(currentEditIComponent(), left, top);
			currentEditIComponent().setLocation(left, top);
			setConditionalColor(rowCells[currentDataPoint.col], getCurrentElementNoSet());
			currentEditIComponent().setVisible(true);
		}
		else { 
			if (m_Panel.canGetFocusVisible())
				m_Panel.requestFocus();
			focusContainer.setSubfileFocus(true);
			paintBorder(currentScreenPoint);
		}
		wkp.setGXCursor(rowCells[currentDataPoint.col].getGXComponent().getGXCursor());

		this.onLineActivate();
		
	}
	public void setWorkpanel(GXWorkpanel wkp){
		this.wkp= wkp;
	}

    /**
     * The item event fires once per row change, not once per cell move within a row.
     */
    private void onLineActivate(){
    	if ((lastRow != currentDataPoint.row) && (itemListener != null)) {
    		lastRow= currentDataPoint.row;
    		itemListener.itemStateChanged(UIFactory.getItemEvent(m_Panel));
    	}			
	}
	
	/**
	 * Loads the current row's value into the editor before it becomes visible; only accepting
	 * columns give their editor keyboard focus.
	 */
	protected void showEdit() {		
		if ( !m_Panel.canGetFocus() )
			return;
		if ( inValidRow() )  
			this.getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
		setEditVisible();
		if (columns[currentDataPoint.col].isAccepted()) {
			currentEditIComponent().requestFocus();
			focusContainer.setComponentFocus(true);
		}
	}
	/**
	 * Converts the screen column to a data column using col as the first column; the validity
	 * check uses the current first line.
	 */
	public boolean canEditInRowCol(int newRow, int screenCol, int col, boolean allowCellsUnaccepted) {
		int dataCol= screenToDataColumnPre(col, screenCol); 
		return validChangeCell(new DataPoint(newRow, dataCol, currentDataPoint.firstLine, col)) && (allowCellsUnaccepted || columns[dataCol].isAccepted());
	}
	public boolean validChangeCell(DataPoint dP) {
		return ((dP.getRow() < getDataRows()) && (dP.col < getDataColumns()) && (dP.getRow() >= 0) && (dP.col >= 0) && columns[dP.col].getGXVisible() != 0);
	}
	/**
	 * Rows start one pixel below the title, leaving room for its separator line.
	 */
	public int getTopBorderSize( ) {
		return this.titleHeight + 1;
	}
	public int getLeftBorderSize() {
		return (20);
	}

	/**
	 * One row fewer when a horizontal bar is needed; this is re-evaluated from the current first
	 * column on each call.
	 */
	public int getVisibleRows() {
		return gridRows - (hasHorizontalScrollStatic()? 1:0);
	}	
	protected int getScreenRows() {
		return getVisibleRows();
	}
	
	public int getRowHeight() {
		return rowHeight;
	}	
	private int getColumnAreaWidth() {
		return getWidth() - getLeftBorderSize();
	}
	/**
	 * Counts columns, from the first displayed one, that fit into the width field minus the
	 * border, at their width plus one. With a 260-pixel area and three visible 99-pixel columns,
	 * only two fit, so it returns true.
	 */
	private boolean hasHorizontalScrollStatic(){
		int col= 0;
		int maxWidth= this.width - getLeftBorderSize(); 
		int curWidth= 0;
		for ( int i = currentDataPoint.firstColumn; i < columns.length; i++){
			int newWidth= columns[i].getWidth() + 1;	
			if (columns[i].isVisible() && curWidth + newWidth <= maxWidth){
				col++;
				curWidth= curWidth + newWidth;
			}
		}
		return col < this.getGXVisibleDataColumns();
	}

	/**
	 * Compares the columns that fit on screen with every column, hidden ones included.
	 */
	private boolean hasHorizontalScroll() {
		int screenColumns= this.getScreenColumns();
		return screenColumns != getDataColumns();    
	}

	/**
	 * A column that does not fit is skipped, but the loop does not stop, so narrower columns after
	 * it can still be counted.
	 */
	protected int getScreenColumns() {
		int col= 0;
		int maxWidth= getColumnAreaWidth(); 
		int curWidth= 0;
		for ( int i = currentDataPoint.firstColumn; i < columns.length; i++){
			int newWidth= columnWidth(i);
			if (columns[i].isVisible() && curWidth + newWidth <= maxWidth){
				col++;
				curWidth= curWidth + newWidth;
			}
		}
		return col;
	}

	/**
	 * Starts from the nearest GX-visible column at or left of frstCol, or failing that the first
	 * one to its right, and hides every column before it. Width is checked before each column is
	 * added, so the last column marked visible may run past the area. With 260 pixels and
	 * 100-pixel columns, three are marked visible.
	 */
	protected void setColumnsVisibleLeft(int frstCol) {
		setWidthToCols();
		int col= frstCol;
		while (col >= 0 && columns[col].getGXVisible() == 0) {
			col--;	
		}
		if (col < 0) {
			do {
				col++;	
			} while (col < columns.length && columns[col].getGXVisible() == 0);
		}
		if (col == columns.length)
			return;
		for (int i=0; i < col; i++) 
			columns[i].setVisible(false);
		int columnAreaWidth = getColumnAreaWidth();
		int curWidth= 0;
		boolean visible= true;		
		for (int i=col; i < columns.length; i++) {
			if (visible && curWidth > columnAreaWidth)
				visible= false;
			if (!visible)
				columns[i].setVisible(false);
			else if (columns[i].getGXVisible() != 0) {
				curWidth= curWidth + columnWidth(i);
				columns[i].setVisible(true);
			}
		}
		setWidthToCols();	
	}
	
	/**
	 * True when every GX-visible column from firstCol onward fits into the column area together.
	 */
	protected boolean fitsAllFrom(int firstCol){
		int remainWidth= getColumnAreaWidth(); 
		for (int i= firstCol; i < columns.length; i++){
			if (columns[i].getGXVisible() != 0)
				remainWidth= remainWidth - columnWidth(i);
		}
		return remainWidth >= 0;		
	}
	
	/**
	 * Walks left from lastCol, summing GX-visible widths, and returns the leftmost index that
	 * still fits, or 0 if even lastCol does not. With 260 pixels and 101-pixel columns 3, 4 and 5,
	 * lastCol 5 gives 4.
	 */
	protected int getFirstVisibleColumnRight(int lastCol, boolean allowCellsUnaccepted) {
		int maxAreaWidth= getColumnAreaWidth();
		int frstCol= 0; 
		int remainWidth= 0;
		int curWidth= 0;
		for (int i=lastCol; i >= 0; i--) {
			int colW= columnWidth(i);
			if (columns[i].getGXVisible() != 0) {
				if (curWidth + colW <= maxAreaWidth) {
					frstCol= i;
				}					
				curWidth+= colW;
			}			
		}
		return frstCol;
	}
		
	private void setColumnsVisibleRight(int lastCol) {
		while( lastCol < columns.length && columns[lastCol].getGXVisible() == 0) 
			lastCol++;
		if (lastCol == columns.length) {	
			while (lastCol >= 0 && columns[lastCol].getGXVisible() == 0) {
				lastCol--;	
			}
		}
		if (lastCol < 0)
			return;
		for (int i=lastCol; i < columns.length; i++) 
			columns[i].setVisible(false);
		int maxWidth= getWidth() - getLeftBorderSize() - getScrollbarSize(Adjustable.VERTICAL);
		int curWidth= 0;
		int j= lastCol;
		while (j >= 0){
			if ((curWidth+columnWidth(j)) > maxWidth && columns[j].getGXVisible() != 0) {
				columns[j].setVisible(true);
				curWidth= curWidth + columnWidth(j);
			}
			else
				columns[j].setVisible(false);
			j--;
		}
	}
	
	protected void setVisibleColumns() {
		this.setColumnsVisibleLeft(0);
	}

	public int getAllColumnsWidth() {
		return getWidthToCol(columns.length);
	}
	/**
	 * Left border plus the widths of the showing columns before limCol: with columns 0 and 1
	 * showing at 101 and 81, column 2 starts at 202.
	 */
	public int getWidthToCol(int limCol) {
		int xPos= getLeftBorderSize();
		for (int i= 0; i < limCol; i++) {
			if (columns[i].isShowing()) {
				xPos+= columnWidth(i);
			}
		}
		return xPos; 
	}
	
	/**
	 * Internal width plus the one-pixel separator.
	 */
	public int columnWidth(int i){
		return  columns[i].getInternalWidth() + 1;
	}

    public void setBorderStyle( int bS )
    {
    	p_borderStyle = bS;
    }    
    public int getBorderStyle(){
    	return p_borderStyle;
    }
    public void setEnabled(boolean b) {
    }
    /**
     * Besides storing the value, any nonzero value lets every column accept input and 0 stops them
     * all.
     */
    public void setEnabled(int e) {
    	p_enabled = e;
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setAccept(e != 0); 
		}
    }
    public byte getEnabled(){
		return (byte)p_enabled;
    }
    /**
     * Each font setter stores the value for its getter and passes it on to every column.
     */
    public void setFontBold(int fB){
    	p_fontBold = fB;
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setFontBold(fB); 
		}
    }
    public byte getFontBold(){
    	return (byte) p_fontBold;
    }
    public void setFontItalic(int fI){
    	p_fontItalic = fI;    	
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setFontItalic(fI); 
		}
    }
	public byte getFontItalic(){
    	return (byte) p_fontItalic;  
    }
	public void setFontName(String fNo){
		p_fontName = fNo;
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setFontName(fNo); 
		}
    }
	public String getFontName(){
    	return p_fontName;   
    }
	public void setFontSize(int fSi){
    	p_fontSize = fSi;
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setFontSize(fSi); 
		}
    }
	public int getFontSize(){
		return p_fontSize;   
    }
	public void setFontStrikethru(int fSt){
		p_fontStrikethru = fSt;
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setFontStrikethru(fSt); 
		}
    }
	public byte getFontStrikethru(){
    	return (byte) p_fontStrikethru;
    } 
	public void setFontUnderline(int fU){
    	p_fontUnderline = fU;   	
		for (short i= 0; i < columns.length; i++){
			this.columns[i].setFontUnderline(fU); 
		}
    }
	public byte getFontUnderline(){
    	return (byte) p_fontUnderline;
    } 
	/**
	 * Only the panel and the vertical bar are resized; the horizontal bar is not touched.
	 */
	public void setHeight(int height){
		gxparent.setComponentHeight(m_Panel, height);
		gxparent.setComponentHeight(vbarVert, height);
    }	
	public int getHeight(){
		return gxparent.getComponentHeight(m_Panel);
    }
	/**
	 * The editor is hidden and shown again so that setEditVisible repositions it against the moved
	 * panel.
	 */
	public void setLeft(int left){
		this.hideEdit();
		gxparent.setComponentLeft(m_Panel, left);
		gxparent.setComponentLeft(vbarVert, left + getWidth());
		gxparent.setComponentLeft(vbarHori, left + getLeftBorderSize());
		this.showEdit();
	}
	public int getLeft(){
		return gxparent.getComponentLeft(m_Panel);
    }
	public void setTop(int top){
		this.hideEdit();
		gxparent.setComponentTop(m_Panel, top);
		gxparent.setComponentTop(vbarVert, top);
		this.showEdit();		
	}
	public int getTop(){
		return gxparent.getComponentTop(m_Panel);
    }
	
	/**
	 * Moves the vertical bar to the new right edge and passes the new width to every column before
	 * repainting.
	 */
	public void setWidth( int width ) 
	{
		gxparent.setComponentWidth(m_Panel, width);
		gxparent.setComponentLeft(vbarVert, getLeft() + width);
		if (vbarHori != null){
			gxparent.setComponentWidth(vbarHori,  width - getLeftBorderSize() - getScrollbarSize(Adjustable.VERTICAL));
		}
		for (int i= 0; i < columns.length; i++) {
			columns[i].setOriginalWidth(width);
		}
		repaint();
    }	
	
	/**
	 * During init this reads the width field; afterwards it reads the panel's width from the
	 * parent.
	 */
	public int getWidth(){
		if (inStartup)
			return width;
		else
			return gxparent.getComponentWidth(m_Panel);
    }
	public void setLineSelector(int lS) {
    	p_lineSelector = lS;  	
    }
	public byte getLineSelector(){
    	return (byte) p_lineSelector; 
    }
	  public void setRedraw(int redraw) {
	    	p_redraw = redraw;  	
	    }
	  public int getRedraw(){
	    	return p_redraw; 
	    }

	/**
	 * Nonzero shows the panel and its scroll bars; 0 also hides the current editor, which is a
	 * separate component on the parent.
	 */
	public void setVisible(int v)
	{ 
		m_Panel.setVisible(v != 0); 
		vbarVert.setVisible(v != 0);
		if (vbarHori != null)
			vbarHori.setVisible(v != 0);
		if (v == 0)
			this.currentEditIComponent().setVisible(false); 
    }
	public boolean isVisible(){
		   return m_Panel.isVisible();
	}
	public void setContainerVisible(){
		   this.m_Panel.setVisible(true);
	}
	public byte getVisible(){
		   return  (byte) ((m_Panel.isVisible())? 1 : 0);
	}
    public void setTag(String tag)
    {
    	p_Tag = tag;
    }
    public String getTag()
    {
		return p_Tag;
	}
	/**
	 * Only ids 4 (before append) and 2 (after append) are dispatched; other ids do nothing.
	 */
	private void createGXGridEvent( int id ) {
		GXGridEvent ev = new GXGridEvent( this, id );
		switch ( id ) {
			case 4: // before append row
				for ( Enumeration e = gridListeners.elements(); e.hasMoreElements(); ) {
					GXGridListener gxgl = ( GXGridListener ) e.nextElement();
					gxgl.gxgridBeforeAppendRow ( ev );
				}
				break;
			case 2: // after append row
				for ( Enumeration e = gridListeners.elements(); e.hasMoreElements(); ) {
					GXGridListener gxgl = ( GXGridListener ) e.nextElement();
					gxgl.gxgridAfterAppendRow ( ev );
				}
				break;
		}
	}
 
	/**
	 * Tracks focus on the grid panel itself; losing focus saves the editor value into the current
	 * row.
	 */
	class SFFocusListener implements IFocusListener{
		public void focusGained(IFocusEvent fe) {
			focusContainer.setSubfileFocus(true);
			gotFocus(fe);			 
		} 
		public void focusLost(IFocusEvent fe) {
			focusContainer.setSubfileFocus(false);
			if ( inValidRow() ) 
				getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());			
		}
	}
	/**
	 * Attached to every editor. If the grid already had focus and the current column does not
	 * accept input, the painted border is removed first. Losing focus notifies a GXEdit and saves
	 * its value.
	 */
	public class FocusCellListener implements IFocusListener { 
		public void focusGained(IFocusEvent fe) {
			if (focusContainer.hasFocus() && !columns[currentDataPoint.col].isAccepted())
				hideEdit();
			focusContainer.setComponentFocus(true);
			gotFocus(fe);
		} 
		public void focusLost(IFocusEvent fe) {
			focusContainer.setComponentFocus(false);
			editFocusLost();
			if ( inValidRow() ) 
				getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());			
		}
	}
	class MouseCellListener implements IMouseListener {

		public void mouseClicked(IMouseEvent me) {
		    doClick(me);
		}
		
		/**
		 * Ignores clicks below the last screen row, and toggles selection for left-border clicks.
		 * Title clicks, an invalid editor value, or a click outside a valid cell give the panel
		 * focus; in those cases, when lines can be added, the grid goes to the last row and first
		 * visible column and then moves down. Otherwise the subclass refresh runs.
		 */
		private void doClick(IMouseEvent me) {
			if (me.getY() > (titleHeight + getScreenRows() * getRowHeight())) {
				return;
			}
			
			int row = rowClick(me.getX(), me.getY());
			if (row >= 0) {
				selectWholeRow(row);
				me.consume();
				return;
			}
			if (colClick(me.getX(), me.getY()) ||
					(!rowCells[currentDataPoint.col].isValid() || !calcGridCell(me.getX(), me.getY())))	{
				m_Panel.requestFocus();				
			if (me.getX() > getLeftBorderSize() &&  canAddLines()){
				moveTo(DIR_BOTTOM, false, false);
				for (int i= currentDataPoint.col;i > getFirstVisibleColumn(); i--){
					moveTo(DIR_LEFT, false, false);
				}
				moveTo(DIR_DOWN, false, false);
				repaint();
			}
			else {
				autoRefresh();
			}
				me.consume();
				return;
			}
			int col= gridXToCol(me.getX());
			int dataCol= screenToDataColumn(currentDataPoint.firstColumn, col);
			if (currentScreenPoint.getRow() > getFilledScreenRows()) {
				return;  
			}
			if ( me.isPopupTrigger() )
				return;
			
			int dataFC= currentDataPoint.firstColumn;
			// A column that would extend past the grid's width scrolls the view so that this
			// column ends at the right edge.
			if (getWidthToCol(dataCol) + columnWidth(dataCol) > getWidth()) {
				dataFC= getFirstVisibleColumnRight(dataCol, true);
				setColumnsVisibleLeft(dataFC);
			}
			changeCurrentCell(new DataPoint(currentDataPoint.row, dataCol, currentDataPoint.firstLine, dataFC));			
			showEdit();
			// A click on an enabled, accepting check-box column toggles it directly.
			if (rowCells[currentDataPoint.col].getGXComponent() instanceof GXCheckBox && columns[currentDataPoint.col].getEnabled() !=0 && columns[currentDataPoint.col].isAccepted()){
				GXCheckBox cb= ((GXCheckBox) rowCells[currentDataPoint.col].getGXComponent());
				cb.setStateEvent(!cb.getState());
			}
			if (me.getClickCount()>=2) {
					eventEnter();
					me.consume();
			}
			else 
			{			
				columns[dataCol].doAction();			
			}
		}
		public void mouseEntered(IMouseEvent me) {
		}
		public void mouseExited(IMouseEvent me) {
		}
		public void mousePressed(IMouseEvent me) {
			buttonPressed(me.getX(), me.getY(), true);
		}
		public void mouseReleased(IMouseEvent me) {
			buttonPressed(me.getX(), me.getY(), false); 
		}
	}
	/**
	 * Viewport coordinates: row counts from the first visible line, and col counts showing columns
	 * from the first displayed one. A negative first column is clamped to 0.
	 */
	class ScreenPoint {
		public ScreenPoint(int row, int col, int firstLine,int firstColumn){
			this.row= row;
			this.col= col;
			this.firstLine= firstLine;
			this.firstColumn= firstColumn < 0? 0: firstColumn;
		}
		protected int col;
		protected int row;
		protected int firstLine;
		protected int firstColumn;
		public int getRow(){
			return row;
		}
		public int getCol(){
			return col;
		}
		public int getFirstLine(){
			return firstLine;
		}
		public int getFirstColumn(){
			return firstColumn;
		}
		public DataPoint getDataPoint(){
			return new DataPoint(row + firstLine, screenToDataColumn(firstColumn, col), firstLine, firstColumn);  
		}
		public String toString(){				  
			return "Screen [row="+row+", col="+col+" first row="+firstLine+" first col="+firstColumn+"]";
		}
	}
	/**
	 * Data coordinates plus the viewport origin. Only firstLine and firstColumn are clamped at 0;
	 * row and col are kept as given.
	 */
	class DataPoint {
		protected int row;
		protected int col;
		protected int firstLine;
		protected int firstColumn;
		public DataPoint(int row, int col, int dfl, int dfc){
			this.row= row;
			this.col= col;
			this.firstLine= dfl < 0? 0: dfl;
			this.firstColumn= dfc < 0? 0: dfc;
		}
		/**
		 * Takes a DataPoint parameter, so it overloads rather than overrides Object.equals, and
		 * calls typed as Object do not reach it.
		 */
		public boolean equals(DataPoint dP){
			return dP.getRow()==row && dP.getCol()==col && dP.getFirstLine()==firstLine && dP.getFirstColumn()==firstColumn;
		}
		public int getRow(){
			return row;
		}
		public int getCol(){
			return col;
		}
		public int getFirstLine(){
			return firstLine;
		}
		public int getFirstColumn(){
			return firstColumn;
		}
		/**
		 * Counts showing columns from firstColumn through col, minus one. With first column 2, col
		 * 5 and column 3 hidden, columns 2, 4 and 5 show, giving screen column 2. col must be
		 * below columns.length.
		 */
		public ScreenPoint getScreenPoint(){ 
			int curCol= -1;
			int i= firstColumn;
			for (; i <= col; i++){
				if (columns[i].isShowing())
					curCol++;
			}
			if (curCol < 0)
				curCol= 0;
			return new ScreenPoint(row - firstLine, curCol, firstLine, firstColumn);
		}
		public String toString(){				  
			return "Data [row="+row+", col="+col+" first row="+firstLine+" first col="+firstColumn+"]";
		}
	}
	/**
	 * Maps a screen column to a data column by counting GX-visible columns from fstCol, and falls
	 * back to fstCol past the end. With fstCol 1, col 2 and column 2 hidden, screen columns 0, 1
	 * and 2 are data columns 1, 3 and 4, so it returns 4.
	 */
	public int screenToDataColumnPre(int fstCol, int col){
		fstCol= fstCol < 0? 0: fstCol;  
		int prevCol= 0;
		int newCol = fstCol;
		while (prevCol <= col){
			if (prevCol != col){
				if (newCol < columns.length && columns[newCol].getGXVisible() == 0)
					newCol++;
				else{
					prevCol++;
					newCol++;
				}
				continue;
			}
			while (newCol < columns.length && columns[newCol].getGXVisible() == 0)
				newCol++;
			break;
		}
		if (newCol < columns.length)
			return newCol;
		return fstCol;
	}
	/**
	 * The same mapping, but counting columns whose isShowing flag is set and stopping at the last
	 * column.
	 */
	public int screenToDataColumn(int fstCol, int col) {
		int prevCol= 0;
		int newCol = fstCol;
		while (prevCol <= col && newCol < columns.length){
			if (prevCol != col){
				if (newCol < columns.length && columns[newCol].isShowing())
					prevCol++;
				newCol++;
				continue;
			}
			while (newCol < columns.length && !columns[newCol].isShowing())
				newCol++;
			break;
		}
		if (newCol < columns.length)
			return newCol;
		return fstCol;
	}
	
	/**
	 * Returns columns.length when no column is showing.
	 */
	public int getFirstVisibleColumnLeft() {
		int cont= 0;
		while (cont < columns.length && !columns[cont].isShowing())
			cont++;
		return cont;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProvider() {
		return provider;
	}
}
