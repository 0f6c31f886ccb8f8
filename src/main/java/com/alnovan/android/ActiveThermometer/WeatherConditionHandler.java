/*
 * Keeps the integer temp attribute of the last condition element parsed, or null if none appears.
 */
package com.alnovan.android.ActiveThermometer;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Weather condition XML handler
 */
class WeatherConditionHandler extends DefaultHandler
{
	/**
	 * Stores temperature value.
	 */
	public Integer temperature = null;

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes)
	{
		if (localName.equals("condition"))
		{
			// A later condition element overwrites this value; a missing or non-numeric attribute
			// makes parseInt throw.
			temperature = Integer.parseInt(attributes.getValue("temp"));
		}
	}
}
