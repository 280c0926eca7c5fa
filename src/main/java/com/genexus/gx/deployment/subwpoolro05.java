/*
 * Holds one row of a three-column integer subfile grid (a connection id and two counts) and
 * exchanges its values with the grid's cell components. Column indexes 0 to 2 mean the same field
 * in compareTo, setColumn and setField.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final class subwpoolro05 extends GXSubfileElement
{
	public subwpoolro05( )
	{
	}

	public int getVConnid( ) {
		return VConnid ;
	}

	public void setVConnid( int _val ) {
		VConnid = _val ;
	}

	public int getVConcount( ) {
		return VConcount ;
	}

	public void setVConcount( int _val ) {
		VConcount = _val ;
	}

	public int getVUsercount( ) {
		return VUsercount ;
	}

	public void setVUsercount( int _val ) {
		VUsercount = _val ;
	}

	/**
	 * Zeroes each column, which is the state isEmpty() reports as empty.
	 */
	public void clear( )
	{
		VConnid = 0 ;
		VConcount = 0 ;
		VUsercount = 0 ;
	}

	/**
	 * Sorts rows numerically by the chosen column, e.g. counts 3 against 7 give -1; the element
	 * must be another subwpoolro05 for the cast, and a column outside 0 to 2 compares equal.
	 */
	public int compareTo(GXSubfileElement _element, int _column)
	{
		switch(_column)
		{
			case 0 :
				if (VConnid > ((subwpoolro05) _element).getVConnid())
					return 1 ;
				else if (VConnid < ((subwpoolro05) _element).getVConnid())
					return -1 ;
				return 0 ;
			case 1 :
				if (VConcount > ((subwpoolro05) _element).getVConcount())
					return 1 ;
				else if (VConcount < ((subwpoolro05) _element).getVConcount())
					return -1 ;
				return 0 ;
			case 2 :
				if (VUsercount > ((subwpoolro05) _element).getVUsercount())
					return 1 ;
				else if (VUsercount < ((subwpoolro05) _element).getVUsercount())
					return -1 ;
				return 0 ;
		}
		return 0 ;
	}

	/**
	 * A row whose three values are all zero counts as empty, so a real row holding zeros
	 * everywhere is treated the same way.
	 */
	public boolean isEmpty()
	{
		return true &&
			VConnid == 0 &&
			VConcount == 0 &&
			VUsercount == 0 ;
	}

	public void setColumn( GXComponent _component, int _column)
	{
		switch(_column)
		{
			case 0 :
				_component.setValue(VConnid) ;
				break ;
			case 1 :
				_component.setValue(VConcount) ;
				break ;
			case 2 :
				_component.setValue(VUsercount) ;
				break ;
		}
	}

	/**
	 * Reads the cell component's integer back into the field that setColumn filled for that
	 * column.
	 */
	public void setField(int _column, GXComponent _component)
	{
		switch(_column)
		{
			case 0 :
				VConnid=(int)_component.getIntValue() ;
				break ;
			case 1 :
				VConcount=(int)_component.getIntValue() ;
				break ;
			case 2 :
				VUsercount=(int)_component.getIntValue() ;
				break ;
		}
	}

	private int VConnid ;
	private int VConcount ;
	private int VUsercount ;
}
