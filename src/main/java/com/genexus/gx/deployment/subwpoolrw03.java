/*
 * Holds one row of a five-column subfile grid (connection id, user id, two byte-sized values, a
 * time value) and exchanges its values with the grid's cell components. compareTo, setColumn and
 * setField share column indexes 0 to 4, and clear() sets exactly the zeros isEmpty() checks.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final class subwpoolrw03 extends GXSubfileElement
{
	public subwpoolrw03( )
	{
	}

	public int getVConnid( ) {
		return VConnid ;
	}

	public void setVConnid( int _val ) {
		VConnid = _val ;
	}

	/**
	 * The user id is a long, so column 1 is read back with getLongValue rather than getIntValue.
	 */
	public long getVUserid( ) {
		return VUserid ;
	}

	public void setVUserid( long _val ) {
		VUserid = _val ;
	}

	public byte getVIdle( ) {
		return VIdle ;
	}

	public void setVIdle( byte _val ) {
		VIdle = _val ;
	}

	public byte getVLocked( ) {
		return VLocked ;
	}

	public void setVLocked( byte _val ) {
		VLocked = _val ;
	}

	public int getVAtime( ) {
		return VAtime ;
	}

	public void setVAtime( int _val ) {
		VAtime = _val ;
	}

	public void clear( )
	{
		VConnid = 0 ;
		VUserid = 0L ;
		VIdle = 0 ;
		VLocked = 0 ;
		VAtime = 0 ;
	}

	/**
	 * Sorts numerically by column; the byte columns compare as signed values, so a stored -1 sorts
	 * below 0. Any other column index gives 0, leaving the order unchanged.
	 */
	public int compareTo(GXSubfileElement _element, int _column)
	{
		switch(_column)
		{
			case 0 :
				if (VConnid > ((subwpoolrw03) _element).getVConnid())
					return 1 ;
				else if (VConnid < ((subwpoolrw03) _element).getVConnid())
					return -1 ;
				return 0 ;
			case 1 :
				if (VUserid > ((subwpoolrw03) _element).getVUserid())
					return 1 ;
				else if (VUserid < ((subwpoolrw03) _element).getVUserid())
					return -1 ;
				return 0 ;
			case 2 :
				if (VIdle > ((subwpoolrw03) _element).getVIdle())
					return 1 ;
				else if (VIdle < ((subwpoolrw03) _element).getVIdle())
					return -1 ;
				return 0 ;
			case 3 :
				if (VLocked > ((subwpoolrw03) _element).getVLocked())
					return 1 ;
				else if (VLocked < ((subwpoolrw03) _element).getVLocked())
					return -1 ;
				return 0 ;
			case 4 :
				if (VAtime > ((subwpoolrw03) _element).getVAtime())
					return 1 ;
				else if (VAtime < ((subwpoolrw03) _element).getVAtime())
					return -1 ;
				return 0 ;
		}
		return 0 ;
	}

	/**
	 * Empty means all five fields are zero, the state clear() leaves.
	 */
	public boolean isEmpty()
	{
		return true &&
			VConnid == 0 &&
			VUserid == 0 &&
			VIdle == 0 &&
			VLocked == 0 &&
			VAtime == 0 ;
	}

	/**
	 * Pushes the column's value to the component; the byte and long fields go through whichever
	 * setValue overload matches their type.
	 */
	public void setColumn( GXComponent _component, int _column)
	{
		switch(_column)
		{
			case 0 :
				_component.setValue(VConnid) ;
				break ;
			case 1 :
				_component.setValue(VUserid) ;
				break ;
			case 2 :
				_component.setValue(VIdle) ;
				break ;
			case 3 :
				_component.setValue(VLocked) ;
				break ;
			case 4 :
				_component.setValue(VAtime) ;
				break ;
		}
	}

	/**
	 * Each column is read with the getter matching its field width and cast back; for the two byte
	 * columns a value outside -128 to 127 wraps in the cast.
	 */
	public void setField(int _column, GXComponent _component)
	{
		switch(_column)
		{
			case 0 :
				VConnid=(int)_component.getIntValue() ;
				break ;
			case 1 :
				VUserid=(long)_component.getLongValue() ;
				break ;
			case 2 :
				VIdle=(byte)_component.getByteValue() ;
				break ;
			case 3 :
				VLocked=(byte)_component.getByteValue() ;
				break ;
			case 4 :
				VAtime=(int)_component.getIntValue() ;
				break ;
		}
	}

	private int VConnid ;
	private long VUserid ;
	private byte VIdle ;
	private byte VLocked ;
	private int VAtime ;
}
