/*
 * Holds one row of a five-column subfile grid (handle, protocol, IP, connection time, idle) and
 * lets the grid move values between the row and its cell components. Column indexes 0 to 4 name
 * the same field in compareTo, setColumn and setField, so all three must keep that order. clear()
 * sets exactly the values that isEmpty() treats as blank.
 */
package com.genexus.gx.deployment;

import com.genexus.GXutil;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final class subumonitor07 extends GXSubfileElement
{
	public subumonitor07( )
	{
	}

	public int getVHandle( ) {
		return VHandle ;
	}

	public void setVHandle( int _val ) {
		VHandle = _val ;
	}

	public String getVProtocol( ) {
		return VProtocol ;
	}

	public void setVProtocol( String _val ) {
		VProtocol = _val ;
	}

	public String getVIp( ) {
		return VIp ;
	}

	public void setVIp( String _val ) {
		VIp = _val ;
	}

	public java.util.Date getVConntime( ) {
		return VConntime ;
	}

	public void setVConntime( java.util.Date _val ) {
		VConntime = _val ;
	}

	public int getVIdle( ) {
		return VIdle ;
	}

	public void setVIdle( int _val ) {
		VIdle = _val ;
	}

	/**
	 * Resets each column to the values isEmpty() tests for; the date gets GXutil.nullDate() rather
	 * than null so that isEmpty() can call equals on it.
	 */
	public void clear( )
	{
		VHandle = 0 ;
		VProtocol = "" ;
		VIp = "" ;
		VConntime = (java.util.Date)GXutil.nullDate( ) ;
		VIdle = 0 ;
	}

	/**
	 * Orders this row against another subwpoolro-style row of the same class by the given column,
	 * for grid sorting; numeric columns give -1, 0 or 1, and any column outside 0 to 4 compares
	 * equal.
	 */
	public int compareTo(GXSubfileElement _element, int _column)
	{
		switch(_column)
		{
			case 0 :
				if (VHandle > ((subumonitor07) _element).getVHandle())
					return 1 ;
				else if (VHandle < ((subumonitor07) _element).getVHandle())
					return -1 ;
				return 0 ;
			case 1 :
				// Both sides are upper-cased first, so "tcp" and "TCP" compare equal.
				return (GXutil.strcmp(GXutil.upper(VProtocol),GXutil.upper(((subumonitor07) _element).getVProtocol()))) ;
			case 2 :
				return (GXutil.strcmp(GXutil.upper(VIp),GXutil.upper(((subumonitor07) _element).getVIp()))) ;
			case 3 :
				return (GXutil.datecmp(VConntime,((subumonitor07) _element).getVConntime())) ;
			case 4 :
				if (VIdle > ((subumonitor07) _element).getVIdle())
					return 1 ;
				else if (VIdle < ((subumonitor07) _element).getVIdle())
					return -1 ;
				return 0 ;
		}
		return 0 ;
	}

	/**
	 * True only when every column still holds its clear() value; expects VConntime to be non-null,
	 * as clear() leaves it.
	 */
	public boolean isEmpty()
	{
		return true &&
			VHandle == 0 &&
			GXutil.strcmp(VProtocol, "") == 0 &&
			GXutil.strcmp(VIp, "") == 0 &&
			VConntime.equals( GXutil.nullDate() ) &&
			VIdle == 0 ;
	}

	/**
	 * Copies the chosen column's value into the component for display; a column outside 0 to 4
	 * leaves the component untouched.
	 */
	public void setColumn( GXComponent _component, int _column)
	{
		switch(_column)
		{
			case 0 :
				_component.setValue(VHandle) ;
				break ;
			case 1 :
				_component.setValue(VProtocol) ;
				break ;
			case 2 :
				_component.setValue(VIp) ;
				break ;
			case 3 :
				_component.setValue(VConntime) ;
				break ;
			case 4 :
				_component.setValue(VIdle) ;
				break ;
		}
	}

	/**
	 * Reverse of setColumn: reads the edited cell back into the field for that column.
	 */
	public void setField(int _column, GXComponent _component)
	{
		switch(_column)
		{
			case 0 :
				VHandle=(int)_component.getIntValue() ;
				break ;
			case 1 :
				VProtocol=_component.getStringValue() ;
				break ;
			case 2 :
				VIp=_component.getStringValue() ;
				break ;
			case 3 :
				VConntime=_component.getDateValue() ;
				break ;
			case 4 :
				VIdle=(int)_component.getIntValue() ;
				break ;
		}
	}

	private int VHandle ;
	private String VProtocol ;
	private String VIp ;
	private java.util.Date VConntime ;
	private int VIdle ;
}
