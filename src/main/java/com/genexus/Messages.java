package com.genexus;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The texts of one language, read from the bundle com.genexus.Resources. A language without a
 * bundle of its own, and a key its bundle lacks, fall back to the English base bundle; the
 * default locale is not consulted.
 */
public class Messages
{
	private ResourceBundle bundle;

	/**
	 * Messages for an ISO 639 language code such as "en" or "zh".
	 */
	public Messages(String language)
	{
		bundle = ResourceBundle.getBundle("com.genexus.Resources", new Locale(language),
			ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
	}

	public String getMessage(String key)
	{
		return bundle.getString(key);
	}

	/**
	 * The text with {0}, {1}, ... replaced by the arguments.
	 */
	public String getMessage(String key, Object[] args)
	{
		return MessageFormat.format(getMessage(key), args);
	}
}
