/*
 * Holds a DTD name, public ID and URI, plus an ordered list of extra text lines, each set
 * independently.
 */
package com.genexus.gx.deployment;

import java.util.Vector;

class Descriptor
{
	private String DTDName, DTDPubId, DTDURI;
	private Vector extraText = new Vector();

	public void setDTDName(String s)
	{
		DTDName = s;
	}

	public void setDTDPubID(String s)
	{
		DTDPubId = s;
	}

	public void setDTDURI(String s)
	{
		DTDURI = s;
	}

	public String getDTDName()
	{
		return DTDName;
	}

	public String getDTDPubID()
	{
		return DTDPubId;
	}

	public String getDTDURI()
	{
		return DTDURI;
	}

	public void addExtraText(String s)
	{
		extraText.addElement(s);
	}

	/**
	 * Returns the live list, so additions through it show up in later calls.
	 */
	public Vector getExtraTextVector()
	{
		return extraText;
	}

}
