/*
 * Row of a five-column grid: an int handle, protocol and address strings, a connection date and an
 * int idle count, in columns 0 to 4. clear sets the empty state that isEmpty tests, setColumn and
 * setField move values between fields and controls, compareTo orders rows by one column, and
 * getData and sendData serialise the fields in column order after the base class data.
 */
package com.genexus.gx.deployment;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.GXutil;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

import java.util.Date;

public final  class subU0700011 extends GXSubfileElement
{
	private int VHandle ;
	private String  VProtocol ;
	private String  VIp ;
	private Date  VConntime ;
	private int VIdle ;

	public  int getVHandle( )
	{
		 return VHandle;
	}

	public  void setVHandle( int setVHandle )
	{
		 VHandle= setVHandle;
	}

	public  String  getVProtocol( )
	{
		 return VProtocol;
	}

	public  void setVProtocol( String setVProtocol )
	{
		 VProtocol= setVProtocol;
	}

	public  String  getVIp( )
	{
		 return VIp;
	}

	public  void setVIp( String setVIp )
	{
		 VIp= setVIp;
	}

	public  Date  getVConntime( )
	{
		 return VConntime;
	}

	public  void setVConntime( Date setVConntime )
	{
		 VConntime= setVConntime;
	}

	public  int getVIdle( )
	{
		 return VIdle;
	}

	public  void setVIdle( int setVIdle )
	{
		 VIdle= setVIdle;
	}

	public  void  clear()
	{
		VHandle = 0;
		VProtocol = "";
		VIp = "";
		// The date is reset to GXutil.nullDate rather than null, because isEmpty calls equals on
		// it.
		VConntime = GXutil.nullDate();
		VIdle = 0;
	}

	public  int compareTo(GXSubfileElement element, int column)
	{
		switch(column)
		{
			case 0 :
				{
					// Ints are ordered with explicit comparisons and return only -1, 0 or 1.
					if (VHandle > ((subU0700011)element).getVHandle())
						return(1);
					else if (VHandle <  ((subU0700011)element).getVHandle())
						return(-1);
					else
						return(0);
				}
			case 1 :
				{
					// Strings are compared after upper-casing, so the order ignores case.
					return(GXutil.strcmp(GXutil.upper(VProtocol), GXutil.upper(((subU0700011)element).getVProtocol())));
				}
			case 2 :
				{
					return(GXutil.strcmp(GXutil.upper(VIp), GXutil.upper(((subU0700011)element).getVIp())));
				}
			case 3 :
				{
					// Dates are ordered through GXutil.datecmp.
					return(GXutil.datecmp(VConntime, ((subU0700011)element).getVConntime()));
				}
			case 4 :
				{
					if (VIdle > ((subU0700011)element).getVIdle())
						return(1);
					else if (VIdle <  ((subU0700011)element).getVIdle())
						return(-1);
					else
						return(0);
				}
		}
		return(0);
	}

	public  boolean isEmpty()
	{
		// A row counts as empty only when every field equals its clear value; VConntime must be
		// non-null, as set by clear, or equals throws.
		return (getVHandle()==0 && GXutil.strcmp(getVProtocol(), "")==0 && GXutil.strcmp(getVIp(), "")==0 && getVConntime().equals(GXutil.nullDate()) && getVIdle()==0);
	}

	public  void setColumn(GXComponent control, int column)
	{
		switch(column)
		{
			case 0 :
				control.setValue(VHandle);
				break;
			case 1 :
				control.setValue(VProtocol);
				break;
			case 2 :
				control.setValue(VIp);
				break;
			case 3 :
				control.setValue(VConntime);
				break;
			case 4 :
				control.setValue(VIdle);
				break;
			default :
				break;
		}
	}

	public  void setField(int column, GXComponent control)
	{
		switch(column)
		{
			case 0 :
				VHandle = control.getIntValue();
				break;
			case 1 :
				VProtocol = control.getStringValue();
				break;
			case 2 :
				VIp = control.getStringValue();
				break;
			case 3 :
				VConntime = control.getDateValue();
				break;
			case 4 :
				VIdle = control.getIntValue();
				break;
			default :
				break;
		}
	}

	protected  void getData(GXParameterUnpacker unpacker)
	{
		// The read order is int, string, string, date, int, matching sendData exactly; a mismatch
		// would shift every later field.
		super.getData( unpacker);
		setVHandle(unpacker.readInt());
		setVProtocol(unpacker.readString());
		setVIp(unpacker.readString());
		setVConntime(unpacker.readDate());
		setVIdle(unpacker.readInt());
	}

	protected  void sendData(GXParameterPacker packer)
	{
		super.sendData( packer);
		packer.writeInt(getVHandle());
		packer.writeString(getVProtocol());
		packer.writeString(getVIp());
		packer.writeDate(getVConntime());
		packer.writeInt(getVIdle());
	}

}
