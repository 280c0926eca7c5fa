/*
 * Checks XMLReader's pull reading of elements, values, CDATA and end tags, along with its skip,
 * its DTD validation and its open errors, and checks XMLWriter's output to a string. The file
 * helper writes each input into the test's temporary folder and returns its path. The reader is
 * then opened on that path, read node by node, and closed.
 */
package com.genexus.xml;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLReaderTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String file(String name, String content) throws Exception
	{
		File f = new File(dir.getRoot(), name);
		Files.writeString(f.toPath(), content);
		return f.getPath();
	}

	@Test
	public void simpleElementsCarryTheirValueAndOthersNest() throws Exception
	{
		XMLReader doc = new XMLReader();
		doc.open(file("dt.xml", "<?xml version=\"1.0\"?>\n<DescriptorTypes>\n <Type Title=\"Servlet 2.3\">\n"
			+ "  <DTD><Name>web-app</Name><PubID/></DTD>\n  <Other><x>1</x></Other>\n"
			+ "  <EXTRA><![CDATA[<servlet>$$Main</servlet>]]></EXTRA>\n </Type>\n</DescriptorTypes>\n"));
		// Before the first read the node type is 0; read returns 1 while there is a node and 0 at
		// the end.
		assertEquals(0, doc.getNodeType());
		assertEquals(1, doc.read());
		assertEquals("DescriptorTypes", doc.getName());
		// An element with child elements has no value; one that holds only text, such as Name, is
		// read as a single node whose value is that text.
		assertNull(doc.getValue());
		doc.read();
		assertEquals("Servlet 2.3", doc.getAttributeByName("Title"));
		assertNull(doc.getAttributeByName("Nope"));
		doc.read();
		assertEquals("DTD", doc.getName());
		doc.read();
		assertEquals(1, doc.getNodeType());
		assertEquals("web-app", doc.getValue());
		doc.read();
		assertEquals("PubID", doc.getName());
		assertEquals("", doc.getValue());
		// skip on an empty element stays on it. On a start tag with children, as for Other below,
		// it moves to the matching end tag, type 2.
		doc.skip();
		assertEquals("PubID", doc.getName());
		doc.read();
		assertEquals(2, doc.getNodeType());
		assertEquals("DTD", doc.getName());
		doc.skip();
		doc.read();
		assertEquals("Other", doc.getName());
		doc.skip();
		assertEquals(2, doc.getNodeType());
		assertEquals("Other", doc.getName());
		doc.read();
		assertEquals("EXTRA", doc.getName());
		// EXTRA holds only CDATA, so its own value is null. The CDATA comes next as a separate
		// node, type 32, with its markup kept as text.
		assertNull(doc.getValue());
		doc.read();
		assertEquals(32, doc.getNodeType());
		assertEquals("<servlet>$$Main</servlet>", doc.getValue());
		doc.read();
		assertEquals(2, doc.getNodeType());
		// These two reads pass the end tags of Type and DescriptorTypes.
		doc.read();
		doc.read();
		assertEquals("DescriptorTypes", doc.getName());
		assertEquals(0, doc.read());
		assertEquals("", doc.getErrDescription());
		doc.close();
	}

	@Test
	public void dtdValidationReportsTheFirstError() throws Exception
	{
		file("a.dtd", "<!ELEMENT a (b)>\n<!ELEMENT b (#PCDATA)>\n");
		String valid = file("ok.xml", "<!DOCTYPE a SYSTEM \"a.dtd\">\n<a><b>x</b></a>\n");
		String invalid = file("bad.xml", "<!DOCTYPE a SYSTEM \"a.dtd\">\n<a>\n<c/></a>\n");
		XMLReader reader = new XMLReader();
		reader.setValidationType(2);
		reader.open(valid);
		while (reader.read() == 1);
		assertEquals("", reader.getErrDescription());
		assertEquals(0, reader.getErrCode());

		// The same reader is opened again. The undeclared element c, on the file's third line,
		// gives error code 1 along with its position.
		reader.open(invalid);
		while (reader.read() == 1);
		reader.close();
		assertEquals(1, reader.getErrCode());
		assertTrue(reader.getErrDescription(), reader.getErrDescription().contains("c"));
		assertEquals(3, reader.getErrLineNumber());
		assertTrue(reader.getErrLinePos() > 0);

		reader.setValidationType(0);
		// Without validation, malformed XML gives code 2 at open and a missing file gives code 3,
		// after which read returns 0.
		reader.open(file("broken.xml", "<a><b></a>"));
		assertEquals(2, reader.getErrCode());
		reader.open(new File(dir.getRoot(), "none.xml").getPath());
		assertEquals(3, reader.getErrCode());
		assertEquals(0, reader.read());
	}

	@Test
	public void writerBuildsAWebXml()
	{
		XMLWriter doc = new XMLWriter();
		doc.openToString();
		doc.writeStartDocument();
		doc.writeDocTypePublic("web-app", "-//Sun//DTD Web 2.3//EN", "http://localhost/web-app_2_3.dtd");
		doc.writeStartElement("web-app");
		doc.writeElement("display-name", "A & <B>");
		doc.writeRawText("<servlet/>\n");
		doc.writeEndElement();
		doc.close();
		// writeElement escapes &, < and >, while writeRawText writes its text as given.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<!DOCTYPE web-app PUBLIC \"-//Sun//DTD Web 2.3//EN\" \"http://localhost/web-app_2_3.dtd\">\n"
			+ "<web-app>\n<display-name>A &amp; &lt;B&gt;</display-name>\n<servlet/>\n</web-app>\n", doc.getResultingString());
	}
}
