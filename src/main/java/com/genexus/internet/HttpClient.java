package com.genexus.internet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a resource named by a URL.
 */
public class HttpClient
{
	/**
	 * Opens the body of the resource at url for reading.
	 */
	public static InputStream getInputStream(String url) throws IOException
	{
		return new URL(url).openStream();
	}
}
