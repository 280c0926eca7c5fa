package com.genexus.gx.deployment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Fills a text template: each %NAME% whose NAME was given to addPattern becomes its value; any
 * other text, including a %NAME% that was not given, is copied as it is.
 */
class Template
{
	private Hashtable patterns = new Hashtable();

	/**
	 * A later value for the same name replaces the earlier one.
	 */
	void addPattern(String name, String value)
	{
		patterns.put(name, value);
	}

	/**
	 * Copies in to out line by line, substituting the patterns, and closes both.
	 */
	void applyTemplate(BufferedReader in, BufferedWriter out) throws IOException
	{
		try
		{
			for (String line; (line = in.readLine()) != null; )
			{
				int start, end, from = 0;
				StringBuffer text = new StringBuffer();
				while ((start = line.indexOf('%', from)) >= 0 && (end = line.indexOf('%', start + 1)) >= 0)
				{
					String value = (String) patterns.get(line.substring(start + 1, end));
					text.append(line, from, start);
					if (value == null)
					{
						text.append('%');
						from = start + 1;
					}
					else
					{
						text.append(value);
						from = end + 1;
					}
				}
				out.write(text.append(line.substring(from)).toString());
				out.newLine();
			}
		}
		finally
		{
			in.close();
			out.close();
		}
	}
}
