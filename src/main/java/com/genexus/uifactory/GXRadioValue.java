package com.genexus.uifactory;

import com.genexus.DecimalUtil;
import com.genexus.GXutil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The GX value of a radio group of any toolkit: the key of its selected option. setValue selects
 * the option whose key matches (as numbers, trimmed strings, or equal dates and decimals), or
 * none; the getters give the selected key (0, "" or the null date when none).
 */
public interface GXRadioValue extends IGXRadioButton
{
	/**
	 * The key of the selected option, none when no option is selected.
	 */
	public Object selectedKey(Object none);

	/**
	 * Selects the first option whose key matches the value, or none; tells no listener. A Long or
	 * Double value matches a key of the same number, a String a key equal once both are trimmed.
	 */
	public void selectKey(Object value);

	public default boolean matches(Object key, Object value)
	{
		if (value instanceof Long)
			return ((Number) key).longValue() == ((Long) value).longValue();
		if (value instanceof Double)
			return ((Number) key).doubleValue() == ((Double) value).doubleValue();
		if (value instanceof String)
			return ((String) key).trim().equals(((String) value).trim());
		if (value instanceof BigDecimal && key instanceof BigDecimal)
			return ((BigDecimal) key).compareTo((BigDecimal) value) == 0;
		return key.equals(value);
	}

	public default IComponent getIComponent()
	{
		return this;
	}

	public default void refresh()
	{
		repaint();
	}

	/**
	 * The value is always the selected option's key, so there is nothing to take in.
	 */
	public default void onFocusLost()
	{
	}

	private Number number()
	{
		return (Number) selectedKey(Integer.valueOf(0));
	}

	public default byte getByteValue()
	{
		return number().byteValue();
	}

	public default short getShortValue()
	{
		return number().shortValue();
	}

	public default int getIntValue()
	{
		return number().intValue();
	}

	public default long getLongValue()
	{
		return number().longValue();
	}

	public default float getFloatValue()
	{
		return number().floatValue();
	}

	public default double getDoubleValue()
	{
		return number().doubleValue();
	}

	public default BigDecimal getDecimalValue()
	{
		return (BigDecimal) selectedKey(DecimalUtil.ZERO);
	}

	public default String getStringValue()
	{
		return (String) selectedKey("");
	}

	public default Date getDateValue()
	{
		return (Date) selectedKey(GXutil.nullDate());
	}

	public default void setValue(long value)
	{
		selectKey(Long.valueOf(value));
	}

	public default void setValue(double value)
	{
		selectKey(Double.valueOf(value));
	}

	public default void setValue(BigDecimal value)
	{
		selectKey(value);
	}

	public default void setValue(Date value)
	{
		selectKey(value);
	}

	public default void setValue(String value)
	{
		selectKey(value);
	}
}
