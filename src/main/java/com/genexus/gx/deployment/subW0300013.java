/*
 * Row of a five-column grid of numbers: an int connection id, a long user id, two byte flags and
 * an int time, in columns 0 to 4. The grid moves values between fields and controls with setColumn
 * and setField, sorts rows with compareTo and serialises them with getData and sendData. clear
 * sets every field to 0, which is also the state isEmpty tests for.
 */
package com.genexus.gx.deployment;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final  class subW0300013 extends GXSubfileElement
{
	private int VConnid ;
	private long VUserid ;
	private byte VIdle ;
	private byte VLocked ;
	private int VAtime ;

	public  int getVConnid( )
	{
		 return VConnid;
	}

	public  void setVConnid( int setVConnid )
	{
		 VConnid= setVConnid;
	}

	public  long getVUserid( )
	{
		 return VUserid;
	}

	public  void setVUserid( long setVUserid )
	{
		 VUserid= setVUserid;
	}

	public  byte getVIdle( )
	{
		 return VIdle;
	}

	public  void setVIdle( byte setVIdle )
	{
		 VIdle= setVIdle;
	}

	public  byte getVLocked( )
	{
		 return VLocked;
	}

	public  void setVLocked( byte setVLocked )
	{
		 VLocked= setVLocked;
	}

	public  int getVAtime( )
	{
		 return VAtime;
	}

	public  void setVAtime( int setVAtime )
	{
		 VAtime= setVAtime;
	}

	public  void  clear()
	{
		VConnid = 0;
		VUserid = 0;
		VIdle = 0;
		VLocked = 0;
		VAtime = 0;
	}

	public  int compareTo(GXSubfileElement element, int column)
	{
		switch(column)
		{
			case 0 :
				{
					if (VConnid > ((subW0300013)element).getVConnid())
						return(1);
					else if (VConnid <  ((subW0300013)element).getVConnid())
						return(-1);
					else
						return(0);
				}
			case 1 :
				{
					// The long ids are compared with branches rather than by subtracting and
					// casting to int, so large ids such as 5000000000 keep their order.
					if (VUserid > ((subW0300013)element).getVUserid())
						return(1);
					else if (VUserid <  ((subW0300013)element).getVUserid())
						return(-1);
					else
						return(0);
				}
			case 2 :
				{
					// The byte fields compare as signed numbers, so -1 sorts before 0.
					if (VIdle > ((subW0300013)element).getVIdle())
						return(1);
					else if (VIdle <  ((subW0300013)element).getVIdle())
						return(-1);
					else
						return(0);
				}
			case 3 :
				{
					if (VLocked > ((subW0300013)element).getVLocked())
						return(1);
					else if (VLocked <  ((subW0300013)element).getVLocked())
						return(-1);
					else
						return(0);
				}
			case 4 :
				{
					if (VAtime > ((subW0300013)element).getVAtime())
						return(1);
					else if (VAtime <  ((subW0300013)element).getVAtime())
						return(-1);
					else
						return(0);
				}
		}
		// Any column outside 0 to 4 compares as equal.
		return(0);
	}

	public  boolean isEmpty()
	{
		// A row whose values are all zero, even a real connection id 0, is treated as empty.
		return (getVConnid()==0 && getVUserid()==0 && getVIdle()==0 && getVLocked()==0 && getVAtime()==0);
	}

	public  void setColumn(GXComponent control, int column)
	{
		switch(column)
		{
			case 0 :
				control.setValue(VConnid);
				break;
			case 1 :
				control.setValue(VUserid);
				break;
			case 2 :
				control.setValue(VIdle);
				break;
			case 3 :
				control.setValue(VLocked);
				break;
			case 4 :
				control.setValue(VAtime);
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
				VConnid = control.getIntValue();
				break;
			case 1 :
				VUserid = control.getLongValue();
				break;
			case 2 :
				// getByteValue is used so the control value fits the byte fields.
				VIdle = control.getByteValue();
				break;
			case 3 :
				VLocked = control.getByteValue();
				break;
			case 4 :
				VAtime = control.getIntValue();
				break;
			default :
				break;
		}
	}

	protected  void getData(GXParameterUnpacker unpacker)
	{
		// The types must appear in the order int, long, byte, byte, int on both the read and write
		// side, after the base class data.
		super.getData( unpacker );
		setVConnid(unpacker.readInt());
		setVUserid(unpacker.readLong());
		setVIdle(unpacker.readByte());
		setVLocked(unpacker.readByte());
		setVAtime(unpacker.readInt());
	}

	protected  void sendData(GXParameterPacker packer)
	{
		super.sendData( packer);
		packer.writeInt(getVConnid());
		packer.writeLong(getVUserid());
		packer.writeByte(getVIdle());
		packer.writeByte(getVLocked());
		packer.writeInt(getVAtime());
	}

}
