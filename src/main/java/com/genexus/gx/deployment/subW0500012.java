/*
 * Row of a three-column integer grid holding a connection id, a connection count and a user count,
 * in columns 0 to 2. setColumn and setField copy a column between the field and a control,
 * compareTo orders rows numerically by one column, and getData and sendData serialise the three
 * ints in column order after the base class data.
 */
package com.genexus.gx.deployment;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final  class subW0500012 extends GXSubfileElement
{
	private int VConnid ;
	private int VConcount ;
	private int VUsercount ;

	public  int getVConnid( )
	{
		 return VConnid;
	}

	public  void setVConnid( int setVConnid )
	{
		 VConnid= setVConnid;
	}

	public  int getVConcount( )
	{
		 return VConcount;
	}

	public  void setVConcount( int setVConcount )
	{
		 VConcount= setVConcount;
	}

	public  int getVUsercount( )
	{
		 return VUsercount;
	}

	public  void setVUsercount( int setVUsercount )
	{
		 VUsercount= setVUsercount;
	}

	public  void  clear()
	{
		VConnid = 0;
		VConcount = 0;
		VUsercount = 0;
	}

	public  int compareTo(GXSubfileElement element, int column)
	{
		switch(column)
		{
			case 0 :
				{
					// Returns only -1, 0 or 1 through explicit comparisons, and any other column
					// returns 0.
					if (VConnid > ((subW0500012)element).getVConnid())
						return(1);
					else if (VConnid <  ((subW0500012)element).getVConnid())
						return(-1);
					else
						return(0);
				}
			case 1 :
				{
					if (VConcount > ((subW0500012)element).getVConcount())
						return(1);
					else if (VConcount <  ((subW0500012)element).getVConcount())
						return(-1);
					else
						return(0);
				}
			case 2 :
				{
					if (VUsercount > ((subW0500012)element).getVUsercount())
						return(1);
					else if (VUsercount <  ((subW0500012)element).getVUsercount())
						return(-1);
					else
						return(0);
				}
		}
		return(0);
	}

	public  boolean isEmpty()
	{
		// A row is empty when all three counts are zero, the state clear leaves.
		return (getVConnid()==0 && getVConcount()==0 && getVUsercount()==0);
	}

	public  void setColumn(GXComponent control, int column)
	{
		// Column numbers outside 0 to 2 change nothing here or in setField.
		switch(column)
		{
			case 0 :
				control.setValue(VConnid);
				break;
			case 1 :
				control.setValue(VConcount);
				break;
			case 2 :
				control.setValue(VUsercount);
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
				VConcount = control.getIntValue();
				break;
			case 2 :
				VUsercount = control.getIntValue();
				break;
			default :
				break;
		}
	}

	protected  void getData(GXParameterUnpacker unpacker)
	{
		// The three ints are read in the same order sendData writes them; reordering one side
		// alone would swap the columns.
		super.getData( unpacker);
		setVConnid(unpacker.readInt());
		setVConcount(unpacker.readInt());
		setVUsercount(unpacker.readInt());
	}

	protected  void sendData(GXParameterPacker packer)
	{
		super.sendData( packer);
		packer.writeInt(getVConnid());
		packer.writeInt(getVConcount());
		packer.writeInt(getVUsercount());
	}

}
