package com.alnovan.android.ActiveThermometer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class ActivityTest extends ThermometerTestCase
{
	@Test
	public void openShowsTemperatureOfSavedCity()
	{
		ActiveThermometerActivity activity = launch().get();
		assertEquals("Location: London", ((TextView) activity.findViewById(R.id.location)).getText().toString());
		assertEquals("54", ((TextView) activity.findViewById(R.id.temperatureF)).getText().toString());
		assertEquals("12", ((TextView) activity.findViewById(R.id.temperatureC)).getText().toString());
	}
}
