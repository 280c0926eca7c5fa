/*
 * Edit grid for transaction lines, built on GXSubfileBase, whose rows are loaded from and written
 * back to a parameter stream. readData calls startLoad to clear rows and the cursor, then builds
 * each element through the flow and adds it; addElement stores a clone of each element as its
 * original. endLoad then positions the cursor and leaves one empty line when nothing was loaded.
 * writeData sends the count and each element, but getItemCount first removes trailing empty rows.
 * Scrollbar events are turned into cursor moves. refresh and autoRefresh do nothing.
 */
package com.genexus.ui;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.uifactory.IAdjustmentEvent;

public class GXSubfileTRN extends GXSubfileBase
{
	public GXSubfileTRN( GXSubfileFlow flow, GXColumnDefinition[] columns,
						int screenRows, int rowHeight, GXPanel panel, int left, int top, int width, int spacing, int nCheckField)
	{
		super(flow, columns, screenRows, rowHeight, panel, left, top, width, spacing, nCheckField);
	}
	protected void autoRefresh()
	{}
	public void refresh()
	{}
	public GXSubfileElement getCurrentElement()
	{
		// A negative current row with data present falls back to the last element, e.g. row -1
		// with 3 elements returns element 2.
		if ((currentDataPoint.getRow()<0) && (subfData.size()>0))
		{
			return getElementAt(subfData.size()-1);
		}
		if ( inValidRow() )
		{
			// Writes the edit component's value for the current column into the selected element
			// before returning it, so callers see the pending edit.
			getSelectedElement().setField( currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent() );
			return getSelectedElement();
		}
		return null;
	}
	/**
	 * Same lookup as getCurrentElement but without writing the edited cell back into the element.
	 */
	GXSubfileElement getCurrentElementNoSet()
	{
		if ((currentDataPoint.getRow()<0) && (subfData.size()>0))
		{
			return getElementAt(subfData.size()-1);
		}
		if ( inValidRow() )
		{
			return getSelectedElement();
		}
		return null;
	}
	public void addElement(GXSubfileElement subfileElem)
	{
		super.addElement(subfileElem);
 		try
 		{
			// The clone is taken after the add, and if cloning is refused the exception is
			// swallowed and the element keeps no new original.
			subfileElem.setOriginal((GXSubfileElement) subfileElem.clone());
		}
		catch (java.lang.CloneNotSupportedException cloneNSExc) {}
	}
	protected boolean isRefreshKeep()
	{
		return false;
	}	
	protected void deleteLine()
	{
		if ( inValidRow() )
		{
 			// Toggles deletion: an isDeleted() of 0 passes true, so the row becomes deleted, and
 			// any other value passes false.
 			getSelectedElement().setDeleted( getSelectedElement().isDeleted()==0);
			repaint();
		}
	}

	public boolean loaderEof()
	{
		return true;
	}

	public void refreshLineValue(GXSubfileElement refreshElem)
	{
		// A negative reference means the element has no row slot, so nothing is replaced or
		// painted.
		if (refreshElem.getReference() >= 0)
		{
			subfData.setElementAt(refreshElem, refreshElem.getReference());
			if (isLineVisible(refreshElem.getReference()))
			{
				refreshElem.setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
				// The screen row is the data row minus the first visible line, e.g. reference 12
				// with firstLine 10 paints screen row 2.
				paintRow(refreshElem.getReference() - currentDataPoint.firstLine);
			}
		}
	}

	public void setFocus()
	{
		boolean editVisible = isCursorVisible;		
		hideEdit();	
		// hideEdit may change the cursor flag, so its earlier value is put back.
		isCursorVisible = editVisible;
		setCurrentPosition( new DataPoint(0,0,0,0) );
		//no usar en general porq mueve el focus a m_panal (RequestFocus())
		m_Panel.requestFocus();
		if (subfData.size()>0)
		{
			// The editor is shown only when there is at least one row.
			setEditVisible();
		}
		// endLoad passes this flag to changeCurrentCell.
		setFocusCalled = true;
	}

	public void readData(GXParameterUnpacker upk)
	{
		// Clears the old rows and position so loaded elements start at row 0.
		startLoad();
		int elemCount = upk.readInt();
		for (int i = 0; i < elemCount; i++)
		{
			GXSubfileElement newElem = flow.getNewSubfileElement();
			newElem.getData(upk);
			addElement(newElem);
		}
		endLoad();
	}
	public void writeData(GXParameterPacker packer)
	{		
		// Both the written count and the loop use the trimmed size, so the receiver gets exactly
		// as many elements as are sent.
		packer.writeInt(getItemCount());
		for (int i = 0; i < getItemCount(); i++)
		{
			((GXSubfileElement) subfData.elementAt(i)).sendData(packer);
		}
	}
	public void startLoad()
	{
		hideEdit();
		subfData.removeAllElements();
		for( int i= 0; i< rowCells.length; i++)
			rowCells[i].Clear();		

		
		currentDataPoint=new DataPoint(0, 0, 0, 0);
		currentScreenPoint = new ScreenPoint(0, 0, 0, 0);
	}
	public void endLoad()
	{
		changeCurrentCell (moveTop(), setFocusCalled);
		repaint();
		if (getItemCount() == 0)
		{
			// Ensures at least one editable line after an empty load.
			addNewLine();
		}
		if (getSelectedElement() != null)
			getSelectedElement().setColumn( rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
	}
	/**
	 * Example: [A, empty, B, empty, empty] removes the last two and returns 3, and the inner empty
	 * row stays.
	 */
	public int getItemCount()
	{
		// Trailing empty elements are dropped before counting
		for (int i = subfData.size() - 1; i >= 0; --i)
		{
			if (((GXSubfileElement) subfData.elementAt(i)).isEmpty())
			{
				subfData.removeElementAt(i);
			}
			else
			{
				break;
			}
		}
		return subfData.size();

	}
	public GXSubfileElement elementAt(int i)
	{
		return (GXSubfileElement) subfData.elementAt(i);
	}
	protected DataPoint rowDown()
	{
		return moveDown(1);
	}
	protected DataPoint pageDown()
	{
		return moveDown(vbarVert.getBlockIncrement());
	}
	public void adjustmentValueChanged(IAdjustmentEvent evt)
	{

		// The first event after a code-driven scroll is ignored and the flag cleared.
		if (isManualScrolling)
		{
			isManualScrolling = false;
			return;
		}
		final int	OFFSET = currentDataPoint.firstLine;
		switch (evt.getAdjustmentType())
		{
			case 1:
				hideEdit();				
				setCurrentValue(new DataPoint(Math.min(OFFSET + getVisibleRows() - 1, subfData.size() - 1), currentDataPoint.col, OFFSET, currentDataPoint.firstColumn));
				moveTo(1, false, false);
			break;
			case 2:
			case 601:
				hideEdit();
				setCurrentValue(new DataPoint(OFFSET, currentDataPoint.col, OFFSET,currentDataPoint.firstColumn));
				moveTo(3, false,false);
			break;
			case 3:
				moveTo(4, false,false);
			break;
			case 4:
				moveTo(2, false,false);
			break;
			case 5:
			case 200:
				int delta = vbarVert.getValue();
				// Keeps the last page full, e.g. value 18 with 5 screen rows and 20 data rows
				// gives delta 15.
				if (delta + getScreenRows() >= getDataRows())
				{
					delta = getDataRows() - getScreenRows();
				}
				hideEdit();
				track = true;
				setCurrentPosition(new DataPoint(delta, currentDataPoint.col, delta, currentDataPoint.firstColumn));
				track = false;
			break;
			default:
			break;
		}
	}
	protected boolean canAddLines()
	{
		if (getEnabled()==0)
			return false;
		if (getDataRows() == 0)
			return true;
		// A new line is allowed only when the last row is not empty, so at most one blank line
		// trails the data.
		return !((GXSubfileElement) subfData.elementAt(getDataRows() - 1)).isEmpty();
	}
	protected void addNewLine()
	{
		GXSubfileElement newElem = flow.getNewSubfileElement();
		addElement(newElem);
		// Marked inserted after addElement, so the stored original is the state before
		// setInserted.
		newElem.setInserted();
		repaint();
		
	}
	protected void deleteNewLine( GXSubfileElement newElem )
	{
	}
}
