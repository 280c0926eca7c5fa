/*
 * Row of a two-column grid holding a name (column 0) and a description (column 1), with clear,
 * case-insensitive compareTo, isEmpty, and setColumn and setField to copy values to and from
 * controls. This class has no serialisation methods of its own.
 */
package com.genexus.gx.deployment;

import com.genexus.GXutil;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

public final  class subudevelop02 extends GXSubfileElement
{
	private String VName;
	private String VDesc;

	public String getVName()
	{
		return VName;
	}

	public void setVName (String setVName)
	{
		VName = setVName;
	}

	public String getVDesc()
	{
		return VDesc;
	}

	public void setVDesc (String setVDesc)
	{
		VDesc = setVDesc;
	}

	public void clear()
	{
		VDesc = "";
		VName = "";
	}

	public int compareTo(GXSubfileElement element, int column)
	{
		switch (column)
		{
			case 0:
				// Both names are upper-cased before strcmp, so the order ignores case; other
				// columns compare as 0.
				return(GXutil.strcmp(GXutil.upper(VName), GXutil.upper(((subudevelop02)element).getVName())));
			case 1:
				return(GXutil.strcmp(GXutil.upper(VDesc), GXutil.upper(((subudevelop02)element).getVDesc())));
		}
		return(0);
	}

	public boolean isEmpty()
	{
		// Empty means both strings compare equal to "", the state clear leaves.
		return (GXutil.strcmp(VName , "") == 0 && GXutil.strcmp(VDesc, "") == 0 );
	}

	public void setColumn(GXComponent component, int column)
	{
		// Columns other than 0 and 1 are ignored here and in setField.
		switch (column)
		{
			case 0:
				component.setValue(VName);
				break;
			case 1:
				component.setValue(VDesc);
				break;
		}
	}

	public void setField(int column, GXComponent component)
	{
		switch (column)
		{
			case 0:
				VName = component.getStringValue();
				break;
			case 1:
				VDesc = component.getStringValue();
				break;
		}
	}
}
