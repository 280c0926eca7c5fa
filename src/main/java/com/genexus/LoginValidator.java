package com.genexus;

import java.util.Properties;

/**
 * Checks a user's login. The properties carry the user, the password and the validator's settings.
 */
public interface LoginValidator
{
	/**
	 * True when the login is accepted.
	 */
	boolean login(Properties properties);
	/**
	 * The message to show when a login is refused.
	 */
	String getMessage();
}
