/*
 * Row of a two-column grid holding a name (column 0) and a description (column 1). The grid reads
 * and writes it through setColumn and setField, sorts it with compareTo and serialises it with
 * getData and sendData.
 */
package com.genexus.gx.deployment;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.GXutil;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final  class subU0200005 extends GXSubfileElement
{
	private String  VName ;
	private String  VDesc ;

	public  String  getVName( )
	{
		 return VName;
	}

	public  void setVName( String setVName )
	{
		 VName= setVName;
	}

	public  String  getVDesc( )
	{
		 return VDesc;
	}

	public  void setVDesc( String setVDesc )
	{
		 VDesc= setVDesc;
	}

	public  void  clear()
	{
		VName = "";
		VDesc = "";
	}

	public  int compareTo(GXSubfileElement element, int column)
	{
		switch(column)
		{
			case 0 :
				{
					// Comparison upper-cases both sides first, so "abc" and "ABC" compare as
					// equal; any other column returns 0.
					return(GXutil.strcmp(GXutil.upper(VName), GXutil.upper(((subU0200005)element).getVName())));
				}
			case 1 :
				{
					return(GXutil.strcmp(GXutil.upper(VDesc), GXutil.upper(((subU0200005)element).getVDesc())));
				}
		}
		return(0);
	}

	public  boolean isEmpty()
	{
		return (GXutil.strcmp(getVName(), "")==0 && GXutil.strcmp(getVDesc(), "")==0);
	}

	public  void setColumn(GXComponent control, int column)
	{
		switch(column)
		{
			case 0 :
				control.setValue(VName);
				break;
			case 1 :
				control.setValue(VDesc);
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
				VName = control.getStringValue();
				break;
			case 1 :
				VDesc = control.getStringValue();
				break;
			default :
				break;
		}
	}

	protected  void getData(GXParameterUnpacker unpacker)
	{
		// The base data comes first and then name and description, the same order sendData writes
		// them, so both methods must change together.
		super.getData( unpacker);
		setVName(unpacker.readString());
		setVDesc(unpacker.readString());
	}

	protected  void sendData(GXParameterPacker packer)
	{
		super.sendData( packer);
		packer.writeString(getVName());
		packer.writeString(getVDesc());
	}

}
