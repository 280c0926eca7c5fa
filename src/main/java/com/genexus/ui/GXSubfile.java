/*
 * Shows rows pulled from an ILoadProducer in a scrolling grid, and either loads them all at once
 * on the calling thread or in blocks on background threads. LoadNRows and LoadRest call
 * loader.next() off the event thread, clear the loading flag, and then post an end-of-load
 * Runnable (EndLoad, EndMoveDown, EndTrack or EndLoadRest) to the event thread. That Runnable
 * moves the cursor, repaints and releases the locks. Block loads are guarded by loadMutex and by a
 * permit from wkp's semaphore, which hasPermit tracks. The grid can also sort its rows with itself
 * as the Comparer, export visible columns to a spreadsheet, and reload on a timer.
 */
package com.genexus.ui;

import com.genexus.gxoffice.ExcelDocument;
import com.genexus.uifactory.IAdjustmentEvent;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.Comparer;
import com.genexus.util.Quicksort;

import java.util.Enumeration;

public final class GXSubfile extends GXSubfileBase
    implements Comparer, ITimerSink
{
    private final int        TRIGGER_ALWAYS = 0;
    private final int        TRIGGER_WHENFOCUS = 1;
    /**
     * Read by timerEvent; it starts at 0, which equals TRIGGER_ALWAYS.
     */
    private int              triggering;				/* timeout triggering */
    private boolean          oldLoadAll;

    private boolean          isLoading=false;
    private boolean          initialized=false;

    /**
     * True from refreshKeep() until endRefreshKeep(); while set, loads keep the saved position and
     * loadBlock reads rowsToLoad rows instead of gridRows + 2.
     */
    private boolean          refreshKeep=false;

    protected ILoadProducer  loader;			

    /**
     * Set by refreshKeep to firstLine + screen rows + 2, so the reload covers the page that was
     * visible; for example firstLine 40 and 10 screen rows gives 52.
     */
    private int              rowsToLoad;
    private boolean          loadAll;
    /**
     * Position saved by refreshKeep, then clamped and restored by endRefreshKeep.
     */
    private GXSubfileBase.DataPoint newDataPoint;
    private boolean          loadedFirstTime= true;

    /**
     * Serializes sorts so sortColumn and sortAscending stay fixed while Quicksort calls compare.
     */
    private Object			 sortLock= new Object();

    private int				 sortColumn;
    private boolean			 sortAscending;

    /**
     * Set by acquireWkpLock and cleared by releaseWkpLock; stopThread and loadAll release only
     * when it is set.
     */
    private boolean			 hasPermit= false;

    /**
     * Created lazily by getTimer, which happens only through a non-zero setTimeoutInterval; until
     * then startTimer does nothing.
     */
    private Timer			 timer;
    private int				 timeout;
    
    public GXSubfile(ILoadProducer loader,
                     GXSubfileFlow flow, boolean loadAll, GXColumnDefinition columnDef[],
                     int smallIncrement, int largeIncrement, GXPanel panel,
                     int panelX, int panelY, int panelW, int panelH, int borderThickness)
    {
        super(flow, columnDef, smallIncrement, largeIncrement,
              panel, panelX, panelY, panelW, panelH, borderThickness);
        this.loader= loader;
        this.loadAll= loadAll;
    }

    /**
     * Only the first appended row that the flow marks as a search row is remembered; later matches
     * leave currentSearchPoint alone until startLoad clears it.
     */
    public void addElement(GXSubfileElement ln)
    {
        super.addElement(ln);
        if (flow.getSearch(ln))
        {
            if (currentSearchPoint == null)
                currentSearchPoint= new Integer(subfData.size() - 1);
        }
    }

    synchronized public ExcelDocument toExcel(String Filename)
    {
        return toExcel(Filename, 1);
    }

    synchronized public ExcelDocument toExcel(String Filename, int FirstRow)
    {
        return toExcel(Filename, FirstRow, 1);
    }

    /**
     * Visible columns are packed from FirstCol with no gaps for hidden ones, and rows and columns
     * below 1 are raised to 1. For example, FirstRow 3 and FirstCol 2 with three of four columns
     * visible writes rows 3 onward into columns 2 to 4.
     */
    synchronized public ExcelDocument toExcel(String Filename, int FirstRow, int FirstCol)
    {
        int i;
        int currRow, currCol;

        ExcelDocument xls= new ExcelDocument();

        // New xls.
        xls.Open(Filename);

        if (FirstRow <= 0) FirstRow= 1;
        if (FirstCol <= 0) FirstCol= 1;

        currRow= FirstRow;

        // For each row.
        for (Enumeration e= elements(); e.hasMoreElements();)
        {
            GXSubfileElement ln1= (GXSubfileElement)e.nextElement();
            currCol= FirstCol;

            // For each column.
            for (i= 0; i < getColumns().length; i++)
            {
                GXColumna column= getColumns()[i];
                GUIObject comp= column.getPairComponent();

                if (column.isVisible())
                {
                    // Each value is read back from the column's shared component after the row is
                    // loaded into it, so the component must be filled before the type checks
                    // below.
                    getFlow().setConditionalColor(comp, ln1);

                    ln1.setColumn(comp.getGXComponent(), i);

                    // Set value.
                    if (comp instanceof GUIObjectString)
                        xls.Cells(currRow, currCol).setText(((GUIObjectString)comp).getValue());
                    else if (comp instanceof GUIObjectByte)
                        xls.Cells(currRow, currCol).setNumber(((GUIObjectByte)comp).getValue());
                    else if (comp instanceof GUIObjectShort)
                        xls.Cells(currRow, currCol).setNumber(((GUIObjectShort)comp).getValue());
                    else if (comp instanceof GUIObjectInt)
                        xls.Cells(currRow, currCol).setNumber(((GUIObjectInt)comp).getValue());
                    else if (comp instanceof GUIObjectLong)
                        xls.Cells(currRow, currCol).setNumber(((GUIObjectLong)comp).getValue());
                    else if (comp instanceof GUIObjectFloat)
                        xls.Cells(currRow, currCol).setNumber(((GUIObjectFloat)comp).getValue());
                    else if (comp instanceof GUIObjectDouble)
                        xls.Cells(currRow, currCol).setNumber(((GUIObjectDouble)comp).getValue());
                    else
                        xls.Cells(currRow, currCol).setDate(((GUIObjectDate)comp).getValue());

                    currCol++;
                }
            }

            currRow++;
        }

        // Return the object.
        return xls;
    }

    /**
     * After sorting, each element's reference is reset to its new index, because refreshLineValue
     * uses the reference as the slot to overwrite.
     */
    public void sort(int column, boolean ascending)
    {
        hideEdit();

        synchronized (sortLock)
        {
            sortColumn= column;
            sortAscending= ascending;

            Quicksort.sort(subfData, this);

            for (int i= subfData.size()-1; i >= 0 ; i--)
                ((GXSubfileElement)subfData.elementAt(i)).setReference(i);
        }

        repaint();
        showEdit();
    }

    /**
     * Descending order swaps the operands instead of negating the result.
     */
    public int compare(Object o1, Object o2)
    {
        if (sortAscending)
            return ((GXSubfileElement)o1).compareTo(((GXSubfileElement)o2), sortColumn);
        else
            return ((GXSubfileElement)o2).compareTo(((GXSubfileElement)o1), sortColumn);
    }

    public void resetSubfileConditions()
    {
        flow.resetSubfileConditions();
    }

    public boolean isLoadAtStartup()
    {
        return flow.isLoadAtStartup();
    }
 
    /**
     * When the move needs rows that are not loaded yet, loadMutex is taken here and released later
     * by EndMoveDown on the event thread, and null is returned because the position changes only
     * after the load ends.
     */
    protected GXSubfileBase.DataPoint rowDown()
    {
        Integer tempSearch = null;

        if (isMoveDownLoading(1))
        {
            loadMutex.getMutex();
            moveDownLoading(1);

            return null;
        }
        else
        {
            loadMutex.getMutex();
            GXSubfileBase.DataPoint p= moveDown(1);
            loadMutex.releaseMutex();

            return p;
        }
    }

    protected GXSubfileBase.DataPoint pageDown()
    {
        Integer tempSearch=null;

        // Same as rowDown, but it moves by the scrollbar's block increment.
        if (isMoveDownLoading(vbarVert.getBlockIncrement()))
        {
            loadMutex.getMutex();
            moveDownLoading(vbarVert.getBlockIncrement());
            return null;
        }
        else
        {
            loadMutex.getMutex();
            GXSubfileBase.DataPoint p= moveDown(vbarVert.getBlockIncrement());
            loadMutex.releaseMutex();

            return p;
        }
    }

    /**
     * Loads getVisibleRows() more rows, and EndMoveDown then moves by at most moveRows. The caller
     * must already hold loadMutex.
     */
    synchronized public void moveDownLoading(int moveRows)
    {
        setLoading(true);
        new LoadNRows(this, getVisibleRows(), new EndMoveDown(moveRows)).start();
    }

    public boolean loaderEof()
    { return loader.isEof(); }

    /**
     * Releases any permit held and stops the loader thread, then waits for the timer thread to
     * end.
     */
    public void dispose()
    {
        super.dispose();
        stopThread();
        stop();
    }

    /**
     * Loads the selected row's value into the current cell's component and swallows any exception
     * from that, so the row is still repainted, and then returns a fresh element from the flow.
     */
    public GXSubfileElement eventCleanup()
    {
        try
        {
            getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
        }
        catch (Exception ex)    {}

        paintRow(currentScreenPoint.row);

        return flow.getNewSubfileElement();
    }

    /**
     * Until the loader reaches EOF, this loads every remaining row in the background and
     * EndLoadRest then moves to the last row. If another load holds loadMutex, the call does
     * nothing.
     */
    public void moveBottom()
    {
        if(!loader.isEof())		// is everything loaded?
            {
                if (loadMutex.isAvailable())
                    {
                        loadMutex.getMutex();
                        m_Panel.setWaitCursor();
                        setLoading(true);
                        new LoadRest(this, new EndLoadRest()).start();
                    }
            }
        else
            super.moveBottom();
    }

    /**
     * True when the move passes the last screen row, the loaded rows would not fill the next
     * screen, and the loader has more rows. For example, with 10 screen rows, screen row 9, data
     * row 45, 50 rows loaded and increment 1: 1+9 >= 10 and 1+45+10 >= 50, so it loads.
     */
    public boolean isMoveDownLoading(int increment)
    {
        return (increment + currentScreenPoint.getRow() >= getScreenRows()) &&
            (increment + currentDataPoint.getRow() + getScreenRows() >= getDataRows()) &&
            !loader.isEof();
    }

    protected boolean isRefreshKeep()
    { return refreshKeep; }

    /**
     * Each true call raises wkp's busy count and each false call lowers it, with no check of the
     * old value, so calls must pair.
     */
    synchronized protected void setLoading(boolean b)
    {
        isLoading= b;

        if (isLoading)
            wkp.incBusy();
        else
            wkp.decBusy();
    }

    synchronized public boolean isLoading()
    {
        return isLoading;
    }

    /**
     * An unsynchronized read, so it can be called without taking this object's monitor.
     */
    public boolean isLoadingNS()
    {
        return isLoading;
    }

    public void startup()
    { setVisibleColumns(); }

    /**
     * Ignored while a load runs or when the element has no place yet (negative reference). A
     * visible row is repainted at screen row reference minus firstLine, and if it is the current
     * row and the cell is a GXEdit, the editor is reloaded from it.
     */
    public void refreshLineValue(GXSubfileElement ln)
    {
        if (!isLoading() && (ln.getReference() >= 0))
        {
            subfData.setElementAt(ln, ln.getReference());

            if (isLineVisible(ln.getReference()))
            {
                paintRow(ln.getReference() - currentDataPoint.firstLine);

                if (ln.getReference() == currentDataPoint.row &&
                    rowCells[currentDataPoint.col].getGXComponent() instanceof GXEdit)
                    ln.setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
            }
        }
    }

    /**
     * Same as refreshLineValue, but it reloads the current cell whatever its component type.
     */
    public void refreshLineValueFEL(GXSubfileElement ln)
    {
        if (!isLoading() && (ln.getReference() >= 0))
        {
            subfData.setElementAt(ln, ln.getReference());

            if (isLineVisible(ln.getReference()))
            {
                paintRow(ln.getReference() - currentDataPoint.firstLine);

                if (ln.getReference() == currentDataPoint.row)
                    ln.setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
            }
        }
    }

    /**
     * A negative current row with data present yields the last row. A valid row first takes the
     * edited cell's value into the element. Otherwise a new element from the flow is returned.
     */
    public GXSubfileElement getCurrentElement()
    {
        if (currentDataPoint.getRow() < 0 && subfData.size() > 0)
            return getElementAt(subfData.size() - 1);
        else if (inValidRow())
        {
            getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());

            return getSelectedElement();
        }
        else
            return flow.getNewSubfileElement();
    }

    /**
     * Same choices as getCurrentElement, without copying the edited cell into the element.
     */
    GXSubfileElement getCurrentElementNoSet()
    {
        if (currentDataPoint.getRow() < 0 && subfData.size() > 0)
            return getElementAt(subfData.size() - 1);
        else if (inValidRow())
            return getSelectedElement();
        else
            return flow.getNewSubfileElement();
    }

    /**
     * Errors from releasing the permit are ignored, so the loader thread is still stopped.
     */
    synchronized public void stopThread()
    {
        try
        {
            if (hasPermit)
                releaseWkpLock();
        }
        catch (Exception ignored) {}

        loader.stopThread();
    }

    /**
     * Blocks until a permit is free, and marks hasPermit only after the acquire succeeds.
     */
    private void acquireWkpLock() throws InterruptedException
    {
        wkp.getSemaphore().acquire();
        hasPermit= true;
    }

    private void releaseWkpLock()
    {
        wkp.getSemaphore().release();
        hasPermit= false;
    }

    /**
     * Any running loader thread is stopped before reloading, so two loads do not feed the same
     * grid.
     */
    public void timerEvent()
    {
        if (triggering == TRIGGER_ALWAYS || isFocusOwner())
        {
            stopThread();
            load();
        }
    }

    private Timer getTimer()
    {
        if (timer == null)
            timer = new Timer(this);

        return timer;
    }

    /**
     * Skips start when the timer thread is already alive.
     */
    public void startTimer()
    {
        if (timer != null)
        {
            if (!getTimer().isAlive())
                getTimer().start();
        }
    }

    public int getTimeoutInterval()
    {
        return timeout;
    }

    /**
     * The interval is in seconds and is passed on in milliseconds, so 30 becomes 30000. A value of
     * 0 is stored but leaves the timer alone and creates none.
     */
    public void setTimeoutInterval(int timeout)
    {
        this.timeout = timeout;

        if (timeout != 0)
            getTimer().setTimeout(timeout * 1000);
    }

    /**
     * Spins until the timer thread has ended, so no timer thread is still running when this
     * returns.
     */
    public void stop()
    {
        if (timer != null && timer.isAlive())
        {
            timer.stopTimer();
            timer.interrupt();

            while (timer.isAlive())
                Thread.yield();
        }
    }
    
    public void setTimeoutTriggering(int currentTrigger)
    {
    }
    
    /**
     * Runs the whole loader on the calling thread. If the wait for the permit is interrupted,
     * loading goes on without a permit, and hasPermit stays false, so nothing is released at the
     * end.
     */
    private void loadAll()
    {
        try
        {
            acquireWkpLock();
        }
        catch (InterruptedException e)
        {}

        // Reset for each load.
        resetSubfileConditions();

        // Loads everything.
        startLoad();
        loader.run();

        if (!refreshKeep)
        {        
            // Do refresh.
            boolean repainted= currentDataPoint.firstLine != 0;
            setCurrentPosition(new GXSubfileBase.DataPoint(0, 0, 0, 0));

            if (!repainted)
                repaint();
        }

        resetSubfileConditions();
        setScrollBarValues();
        setVisibleColumns();
        repaint();
        flow.refreshScreen();
        resetSubfileConditions();

        // After the load, a kept refresh restores the saved position; otherwise a pending focus
        // request jumps to the search row, or else the current cell is filled from the selected
        // row.
        if (refreshKeep)
            endRefreshKeep();
        else if (setFocusCalled && subfData.size() > 0)
        {
            setSearchPoint();
            showEdit();
        }
        else if (subfData.size() > 0)
            getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);

        startTimer();

        if (hasPermit)
            releaseWkpLock();
    }

    /**
     * Does nothing while a block load holds loadMutex. The previous loader thread is stopped
     * before clearing, and then the first block loads in the background.
     */
    private void loadOnRequest()
    {
        //Loading in blocks of rows.  Needs more blocks when EOF not reached and
        //the user hits the bottom.
        if (loadMutex.isAvailable())
        {
            // Reset for each load.
            resetSubfileConditions();
            stopThread();

            startLoad();
            loader.createThread();
            loadBlock();
        }
    }

    synchronized public void load()
    {
        // First time to set focus the first row.
        loadedFirstTime= true;
        // Sets lastRow to -1 before every load.
        lastRow= -1;

        // Load everything at once or in blocks.
        if (loadAll)
            loadAll();
        else
            loadOnRequest();
    }

    /**
     * In block mode, this asks for another block when the search row lies beyond the first visible
     * line; loadBlock does nothing while loadMutex is held.
     */
    synchronized protected void setSearchPoint()
    {
        if (currentSearchPoint != null)
        {
            if (!loadAll && currentSearchPoint.intValue() > currentDataPoint.getFirstLine())
                loadBlock();

            // setcursor().
            setColumnsVisibleLeft(0);
            setCurrentPosition(new GXSubfileBase.DataPoint(currentSearchPoint, 0, 0,
                                                           getFirstVisibleColumnLeft()));

            if (inValidRow())
                getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
        }
    }

    /**
     * setFirst(true) makes the loader start over, and the cells, rows and search point are cleared
     * so a new load fills an empty grid.
     */
    public void startLoad()
    {
        hideEdit();

        for (int i= 0; i < rowCells.length; i++)
            rowCells[i].Clear();

        subfData.removeAllElements();

        loader.setFirst(true);

        currentSearchPoint= null;
        gridRowsUsed= 0;
    }

    public void addRowVisible(GXSubfileElement subf)
    {
    }

    public void refreshKeep()
	{
        flow.refresh();

		newDataPoint= new GXSubfileBase.DataPoint(currentDataPoint.getRow(), currentDataPoint.col,
									  currentDataPoint.firstLine, currentDataPoint.firstColumn);
		hideEdit();
		rowsToLoad= currentDataPoint.firstLine + getScreenRows() + 2;
		refreshKeep= true;
		load();
    }

    /**
     * Both checks use the new row count. With 30 rows and 10 screen rows, a saved firstLine of 35
     * becomes 19, and a saved row of 30 steps back once to 29.
     */
    public void endRefreshKeep()
    {
        // In case the row deleted was the last row.
        if (newDataPoint.firstLine >= getDataRows())
            newDataPoint.firstLine= getDataRows() - getScreenRows() - 1;

        // In case the last row in the records are deleted.
        if (newDataPoint.getRow() >= getDataRows())
            newDataPoint= new GXSubfileBase.DataPoint(newDataPoint.getRow() - 1, newDataPoint.getCol(),
                                          newDataPoint.getFirstLine(), newDataPoint.getFirstColumn());

        // setCurrentPosition with old line.
        changeCurrentCell(newDataPoint);
        refreshKeep= false;
    }

    // refresh= true, the client will be notified.
    public void endLoad(boolean refresh)
    {
        if (refresh)
            flow.refreshScreen();
    }

    /**
     * Skips the call if loadMutex is held; otherwise it takes the mutex, which EndLoad releases on
     * the event thread.
     */
    protected void loadBlock()
    {
        if (loadMutex.isAvailable())
        {
            loadMutex.getMutex();
            m_Panel.setWaitCursor();
            setLoading(true);

            new LoadNRows(this, refreshKeep ? rowsToLoad : gridRows + 2, new EndLoad()).start();
        }
    }

    public void setInitialized(boolean newInitialized)
    {
        this.initialized= newInitialized;
    }

    // Everything relying on trackbar should be handled here.
    public void adjustmentValueChanged(IAdjustmentEvent e)
    {
        if (isManualScrolling)
        {
            isManualScrolling= false;

            return;
        }

        int newFirstLine= currentDataPoint.firstLine;

        switch (e.getAdjustmentType())
        {
        case 1:
            hideEdit();
            // The cursor goes to the last visible row, capped at the last loaded row, before
            // moveTo.
            setCurrentValue(new GXSubfileBase.DataPoint(Math.min(newFirstLine + getVisibleRows() - 1,
                                                    subfData.size() - 1),
                                            currentDataPoint.col, newFirstLine, currentDataPoint.firstColumn));
            moveTo(1, false, false);
            break;
        case 2:
        case 601:
            hideEdit();

            setCurrentValue(new GXSubfileBase.DataPoint(newFirstLine, currentDataPoint.col,
                                            newFirstLine, currentDataPoint.firstColumn));
            moveTo(3, false, false);
            break;
        case 3:
            moveTo(4, false, false);
            break;
        case 4:
            moveTo(2, false, false);
            break;
        case 5:
        case 200:
            int value= vbarVert.getValue();

            // Looking for special case here in order to load.
            if ((value + getScreenRows()) >= getDataRows())
            {
                if (!loader.isEof())
                {
                	if(!isLoading())
                	{
	                    setLoading(true);
	                    new LoadNRows(this, value + getScreenRows() - getDataRows(), new EndTrack(value)).start();
                	}
                    return;
                }
                else
                    value= getDataRows() - getScreenRows();
            }

            setEndTrack(value);
            break;
        }
    }

    private void setEndTrack(int firstLine)
    {
        hideEdit();
        // track is true only while the position changes.
        track= true;
        setCurrentPosition(new GXSubfileBase.DataPoint(firstLine, currentDataPoint.col,
                                           firstLine, currentDataPoint.firstColumn));

        // Display contents according to new first line value...
        if (getSelectedElement() != null)
            getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);

        track= false;
    }

    public void refresh()
    {
        flow.refresh();
        load();
    }

    public void loadCommand() throws GXLoadInterruptException
    { loader.nextLoad(); }

    /**
     * Ignored until setInitialized(true).
     */
    protected void autoRefresh()
    {
        if (initialized)
            flow.autoRefresh(this, loadedFirstTime);
    }

    /**
     * The hooks for adding and deleting lines do nothing, and canAddLines always answers false.
     */
    protected void deleteLine() {}

    protected boolean canAddLines() { return false; }

    protected void addNewLine() {}

    protected void deleteNewLine(GXSubfileElement subf) {}

    /**
     * Runs on the event thread after LoadNRows and releases the permit that the loading thread
     * took.
     */
    class EndTrack implements Runnable
    {
        private int firstLine;

        public EndTrack(int firstLine)
        {
            this.firstLine= firstLine;
        }

        public void run()
        {
            setEndTrack(firstLine);
            try
            {
                releaseWkpLock();
            }
            catch (Exception e)
            {}
        }
    }

    /**
     * The first line and row count are taken when this is built, before the load, so run can tell
     * how many rows arrived.
     */
    class EndMoveDown implements Runnable
    {
        private int firstLine;
        private int currentRow;
        private int moveRows;

        public EndMoveDown(int moveRows)
        {
            firstLine= currentDataPoint.firstLine;
            currentRow= getDataRows();
            this.moveRows= moveRows;
        }

        public void run()
        {
            // This make sure that the new data would not be missed out if returned.
            int serverRows= getDataRows() - currentRow;
            // The move is capped by the rows that arrived; for example, 50 rows before, 55 after
            // and moveRows 10 moves 5.
            int actualRowsMove= (moveRows < serverRows ? moveRows : serverRows);

            // To make sure the auto scroll works.
            firstLine+= actualRowsMove;

            GXSubfileBase.DataPoint p= new DataPoint(currentDataPoint.getRow() + actualRowsMove,
                                        currentDataPoint.col, firstLine, currentDataPoint.firstColumn);
            changeCurrentCell(p);
            loadMutex.releaseMutex();
            releaseWkpLock();
        }
    }

    /**
     * Positions the grid, restores the kept or search row, and only then releases loadMutex and
     * the permit, so a new load cannot start against a half-updated grid.
     */
    class EndLoad implements Runnable
    {
        public void run()
        {
            if (!refreshKeep)
            {
                // Reset variables.
                boolean repainted= currentDataPoint.firstLine != 0;
                setCurrentPosition(new GXSubfileBase.DataPoint(0, 0, 0, getFirstVisibleColumnLeft()));

                if (!repainted)
                    repaint();
            }

            setScrollBarValues();
            resetSubfileConditions();
            flow.refreshScreen();
            m_Panel.setNormalCursor();

            if (refreshKeep)
                endRefreshKeep();
            else
            {
                setSearchPoint();
                showEdit();
            }

            loadMutex.releaseMutex();
            startTimer();
            releaseWkpLock();
            wkp.afterLoadEvent();
        }
    }

    class EndLoadRest implements Runnable
    {
        public void run()
        {
            (new EndLoad()).run();
            changeCurrentCell(new GXSubfileBase.DataPoint(getDataRows() - 1, currentDataPoint.col,
                                              getDataRows() - rowsVisible, currentDataPoint.firstColumn));
        }
    }

    /**
     * Takes the permit in the background thread; the end Runnable releases it. It reads up to
     * recordsToLoad rows and stops early when next() returns false, and zero or a negative count
     * reads nothing.
     */
    static class LoadNRows extends Thread
    {
        private int recordsToLoad;
        private Runnable endLoad;
        private final GXSubfile subfile;

        public LoadNRows(GXSubfile subfile, int recordsToLoad, Runnable endLoad)
        {
            this.subfile= subfile;
            this.recordsToLoad= recordsToLoad;
            this.endLoad= endLoad;
        }

        public void run()
        {
            try
            {
            	subfile.acquireWkpLock();
            } 
            catch (InterruptedException ignored) {}

            int backupRowsToLoad= recordsToLoad;
            for( ;backupRowsToLoad > 0 && subfile.loader.next();backupRowsToLoad--);

            subfile.setLoading(false);
            UIFactory.invokeInEventThread(subfile.m_Panel.getUIPeer(), endLoad);
        }
    }

    /**
     * Takes the permit like LoadNRows, then reads until the loader has no more rows.
     */
    static class LoadRest extends Thread
    {
        private Runnable endLoad;
        private final GXSubfile subfile;

        public LoadRest(GXSubfile subfile, Runnable endLoad)
        {
            this.subfile= subfile;
            this.endLoad= endLoad;
        }

        public void run()
        {
            try
            {
                subfile.acquireWkpLock();
            }
            catch (InterruptedException ignored) {}

            while (subfile.loader.next());

            subfile.setLoading(false);
            UIFactory.invokeInEventThread(subfile.m_Panel.getUIPeer(), endLoad);
        }
    }
}
