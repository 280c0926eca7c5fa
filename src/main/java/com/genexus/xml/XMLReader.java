package com.genexus.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML file node by node. An element holding only text is one start node (1) whose value
 * is that text. Any other element is a start node with a null value, then its children, then an
 * end node (2). CDATA sections, and text beside child elements, are text nodes (32). Whitespace
 * between elements, comments and processing instructions are not returned.
 */
public class XMLReader
{
	private static final int ELEMENT = 1;
	private static final int END_TAG = 2;
	private static final int TEXT = 32;
	/** The setValidationType value that validates the file against its DTD. */
	private static final int VALIDATION_DTD = 2;

	private static final Node EOF = new Node(0, "", "", null);

	private Vector nodes = new Vector();
	private int next;
	private Node current = EOF;
	private int validationType;
	private int errCode;
	private String errDescription = "";
	private int errLineNumber;
	private int errLinePos;

	private static class Node
	{
		int type;
		String name;
		String value;
		Attributes attributes;

		Node(int type, String name, String value, Attributes attributes)
		{
			this.type = type;
			this.name = name;
			this.value = value;
			this.attributes = attributes;
		}
	}

	public void setValidationType(int validationType)
	{
		this.validationType = validationType;
	}

	/**
	 * Parses the whole file. Nodes before an error can still be read; the first error is kept
	 * (code 1 invalid, 2 not well formed, 3 unreadable). A name that is no file is read as a
	 * class-path resource when there is one (the templates the program ships).
	 */
	public void open(String fileName)
	{
		close();
		errCode = 0;
		errDescription = "";
		errLineNumber = errLinePos = 0;
		try
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(validationType == VALIDATION_DTD);
			if (validationType != VALIDATION_DTD)
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			Handler handler = new Handler();
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
			InputStream resource = new File(fileName).isFile() ? null : XMLReader.class.getClassLoader().getResourceAsStream(fileName);
			if (resource != null)
				parser.parse(resource, handler);
			else
				parser.parse(new File(fileName), handler);
		}
		catch (SAXParseException e)
		{
			setError(2, e);
		}
		catch (IOException e)
		{
			setError(3, e.toString(), 0, 0);
		}
		catch (Exception e)
		{
			setError(2, e.toString(), 0, 0);
		}
	}

	private void setError(int code, SAXParseException e)
	{
		setError(code, e.getMessage(), e.getLineNumber(), e.getColumnNumber());
	}

	private void setError(int code, String description, int line, int pos)
	{
		if (errCode != 0)
			return;
		errCode = code;
		errDescription = description;
		errLineNumber = line;
		errLinePos = pos;
	}

	/**
	 * Moves to the next node: 1 if there was one, 0 at the end.
	 */
	public int read()
	{
		if (next >= nodes.size())
		{
			current = EOF;
			return 0;
		}
		current = (Node) nodes.elementAt(next++);
		return 1;
	}

	/**
	 * On the start node of an element with children, moves to its end node; otherwise does nothing.
	 */
	public void skip()
	{
		if (current.type != ELEMENT || current.value != null)
			return;
		int level = 1;
		while (level > 0 && read() > 0)
		{
			if (current.type == ELEMENT && current.value == null)
				level++;
			else if (current.type == END_TAG)
				level--;
		}
	}

	public void close()
	{
		nodes.removeAllElements();
		next = 0;
		current = EOF;
	}

	public int getNodeType()
	{
		return current.type;
	}

	public String getName()
	{
		return current.name;
	}

	public String getValue()
	{
		return current.value;
	}

	/**
	 * The attribute of the current start node, or null.
	 */
	public String getAttributeByName(String name)
	{
		return current.attributes == null ? null : current.attributes.getValue(name);
	}

	public int getErrCode()
	{
		return errCode;
	}

	/**
	 * "" when there was no error.
	 */
	public String getErrDescription()
	{
		return errDescription;
	}

	public int getErrLineNumber()
	{
		return errLineNumber;
	}

	public int getErrLinePos()
	{
		return errLinePos;
	}

	/**
	 * Turns the parser's events into nodes. The start node of an open element keeps a value
	 * until the element gets a child element or a CDATA section.
	 */
	private class Handler extends DefaultHandler implements LexicalHandler
	{
		private Stack open = new Stack();
		private StringBuffer text = new StringBuffer();

		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{
			hasChildren();
			Node node = new Node(ELEMENT, qName, "", new AttributesImpl(attributes));
			nodes.addElement(node);
			open.push(node);
		}

		public void endElement(String uri, String localName, String qName)
		{
			Node node = (Node) open.pop();
			if (node.value == null)
			{
				flushText();
				nodes.addElement(new Node(END_TAG, qName, null, null));
			}
			else
				node.value = text.toString();
			text.setLength(0);
		}

		public void characters(char[] ch, int start, int length)
		{
			text.append(ch, start, length);
		}

		public void startCDATA()
		{
			hasChildren();
		}

		public void endCDATA()
		{
			nodes.addElement(new Node(TEXT, "", text.toString(), null));
			text.setLength(0);
		}

		private void hasChildren()
		{
			if (!open.isEmpty())
				((Node) open.peek()).value = null;
			flushText();
		}

		private void flushText()
		{
			if (text.toString().trim().length() > 0 && !open.isEmpty())
				nodes.addElement(new Node(TEXT, "", text.toString(), null));
			text.setLength(0);
		}

		public void error(SAXParseException e)
		{
			setError(1, e);
		}

		public void startDTD(String name, String publicId, String systemId)
		{
		}

		public void endDTD()
		{
		}

		public void startEntity(String name)
		{
		}

		public void endEntity(String name)
		{
		}

		public void comment(char[] ch, int start, int length)
		{
		}
	}
}
