package com.alnovan.android.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML parsing.
 */
public final class XmlUtils
{
	/**
	 * Parses data with SAX, namespaces on, so that handlers match local names.
	 */
	public static void parse(byte[] data, DefaultHandler handler)
			throws ParserConfigurationException, SAXException, IOException
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new ByteArrayInputStream(data), handler);
	}
}
