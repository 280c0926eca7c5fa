/*
 * Holds the phone of one grid line, copies it between the cell's control and the field, and packs
 * it after the base element's data, so client and server must unpack in that same order.
 */
package com.example;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ui.GXComponent;
import com.genexus.ui.GXSubfileElement;

/**
 * A line of the customer's grid: one phone. It travels between client and server with the
 * line's flags.
 */
public final class subtcustomer02 extends GXSubfileElement
{
	private String A3Phone;

	public String getA3Phone()
	{
		return A3Phone;
	}

	public void setA3Phone(String value)
	{
		A3Phone = value;
	}

	public void clear()
	{
		A3Phone = "";
	}

	public boolean isEmpty()
	{
		// A phone of only spaces counts as empty, and tcustomer_srv.btn_enter skips such lines.
		return A3Phone.trim().length() == 0;
	}

	public void setColumn(GXComponent component, int column)
	{
		component.setValue(A3Phone);
	}

	public void setField(int column, GXComponent component)
	{
		A3Phone = component.getStringValue();
	}

	protected void sendData(GXParameterPacker packer)
	{
		super.sendData(packer);
		packer.writeString(A3Phone);
	}

	protected void getData(GXParameterUnpacker unpacker)
	{
		super.getData(unpacker);
		A3Phone = unpacker.readString();
	}
}
