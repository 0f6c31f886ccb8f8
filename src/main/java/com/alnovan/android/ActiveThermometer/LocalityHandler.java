/*
 * SAX handler that keeps the trimmed text of the first woeid element. startElement opens a buffer,
 * characters fills it and endElement stores placeId and closes it. Once placeId is set, later
 * woeid elements are ignored. Matching uses localName, which the namespace-aware parser in
 * XmlUtils supplies.
 */
package com.alnovan.android.ActiveThermometer;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Locality XML handler
 */
class LocalityHandler extends DefaultHandler
{
	/**
	 * Text of the first woeid element, or null when there is none.
	 */
	public String placeId = null;

	private StringBuilder text = null;

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes)
	{
		if (placeId == null && localName.equals("woeid"))
			text = new StringBuilder();
	}

	@Override
	public void characters(char[] ch, int start, int length)
	{
		if (text != null)
			text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
	{
		if (text != null && localName.equals("woeid"))
		{
			// Trimming drops the whitespace and line breaks that surround the id inside the
			// element.
			placeId = text.toString().trim();
			text = null;
		}
	}
}
