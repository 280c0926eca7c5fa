package com.genexus.xml;

import java.util.Stack;

/**
 * Writes an XML document into a string, one element per line.
 */
public class XMLWriter
{
	private StringBuffer buffer = new StringBuffer();
	private Stack open = new Stack();

	public void openToString()
	{
		buffer.setLength(0);
		open.removeAllElements();
	}

	public void writeStartDocument()
	{
		buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
	}

	public void writeDocTypePublic(String name, String pubId, String uri)
	{
		buffer.append("<!DOCTYPE " + name + " PUBLIC \"" + pubId + "\" \"" + uri + "\">\n");
	}

	public void writeStartElement(String name)
	{
		buffer.append("<" + name + ">\n");
		open.push(name);
	}

	/**
	 * An element holding the value as escaped text.
	 */
	public void writeElement(String name, String value)
	{
		buffer.append("<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">\n");
	}

	/**
	 * Appends text as it is, without escaping.
	 */
	public void writeRawText(String text)
	{
		buffer.append(text);
	}

	/**
	 * Closes the innermost open element.
	 */
	public void writeEndElement()
	{
		buffer.append("</" + open.pop() + ">\n");
	}

	/**
	 * Ends the writing; elements still open stay open, and the string is kept for
	 * getResultingString.
	 */
	public void close()
	{
		open.removeAllElements();
	}

	public String getResultingString()
	{
		return buffer.toString();
	}
}
