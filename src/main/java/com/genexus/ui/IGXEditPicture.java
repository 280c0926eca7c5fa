/*
 * Contract for an edit control driven by a picture. Typed getters parse the current text, and all
 * but getDecimalValue may throw ParseException. The getValueString overloads format a value for
 * display, and the focus hooks reformat the text when focus is gained or lost.
 */
package com.genexus.ui;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

public interface IGXEditPicture
{	public Date getDateValue() throws ParseException;
	public String getStringValue() throws ParseException;
	public BigDecimal getDecimalValue();
	public byte getByteValue() throws ParseException;
	public short getShortValue() throws ParseException;
	public int getIntValue() throws ParseException;
	public long getLongValue() throws ParseException;
	public float getFloatValue() throws ParseException;
	public double getDoubleValue() throws ParseException;
	public String getValueString(long l);
	public String getValueString(double d);
	public String getValueString(Date date);
	public String getValueString(String str);
	public String getValueString(BigDecimal bd);
	public void formatOnFocusLost();
	public void formatOnFocusGained();
	public String getPicture();
	public void releasePicture();
	public void setFixedLength(boolean enabled);
}
