package com.genexus.ui;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Control that holds a GX value, read and written through the typed getters and setters.
 */
public interface GXComponent
{
	public Object copy();
	public IComponent getIComponent();
	public String getGXCursor();
	public void setGXCursor(String cursor);
	public void onFocusLost();
	public void addActionListener(IActionListener listener);
	public void addFocusListener(IFocusListener listener);
	public byte getByteValue();
	public short getShortValue();
	public int getIntValue();
	public long getLongValue();
	public float getFloatValue();
	public double getDoubleValue();
	public BigDecimal getDecimalValue();
	public String getStringValue();
	public Date getDateValue();
	/**
	 * Also takes int, short and byte values: there is no narrower overload.
	 */
	public void setValue(long value);
	public void setValue(double value);
	public void setValue(BigDecimal value);
	public void setValue(Date value);
	public void setValue(String value);
	public void Clear();
	public void setCaption(String caption);
	public String getCaption();
	public void setHelpId(String helpId);
	public String getHelpId();
}
