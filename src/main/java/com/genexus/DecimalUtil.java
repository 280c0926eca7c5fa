package com.genexus;

import java.math.BigDecimal;

/**
 * Decimal constants.
 */
public class DecimalUtil
{
	/**
	 * The empty value of a decimal control, with scale 0.
	 */
	public static final BigDecimal ZERO = BigDecimal.ZERO;
}
